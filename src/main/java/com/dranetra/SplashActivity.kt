/*
 * Gates app start on a translations query sent through the shared Apollo client. A successful
 * response loads the translations into Restring, applies either the Arabic or the English locale,
 * and then reads a stored user id to choose the next screen. Any callback outcome, whether a
 * failure, a network error or an error response, ends in the server error dialog instead. All work
 * inside the callbacks is moved onto the UI thread before it touches the activity.
 */
package com.dranetra

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.ice.restring.Restring
import com.ice.restring.RestringConfig
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.Retrofit.MyApolloClient
import com.dranetra.Utils.LocaleUtils
import com.dranetra.Utils.SampleStringsLoader
import com.dranetra.Utils.dialogServerError
import com.dranetra.WelcomeActivity.WelcomeActivity
import java.util.Locale
import tb.omtut.user.TranslationsQuery

class SplashActivity : AppCompatActivity() {

    /**
     * Assigned only inside the successful response branch, so reading it before a translations
     * response with no errors would throw.
     */
    lateinit var mySharedPreference: MySharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The app leaves the splash only after a translations response with no errors. A failure
        // or an error response shows the server error dialog, whose OK starts the splash again.
        MyApolloClient.getMyApolloClient()?.query(TranslationsQuery.builder()
            .build())
            ?.enqueue(object : ApolloCall.Callback<TranslationsQuery.Data>(){
                // Covers non-network failures. Logging happens here for every failure, including
                // network ones that reach this method.
                override fun onFailure(e: ApolloException) {
                    runOnUiThread {
                        Log.e("onFailure", e.toString())
                        // onNetworkError shows the dialog itself and passes its failure on here.
                        if (e !is ApolloNetworkException) dialogServerError(this@SplashActivity, e.toString())
                    }
                }

                override fun onNetworkError(e: ApolloNetworkException) {
                    // For a dropped connection, this call leads to onFailure, which logs the error
                    // but skips the dialog. The dialog is then shown once, by the line below.
                    super.onNetworkError(e)
                    runOnUiThread {
                        dialogServerError(this@SplashActivity, e.toString())
                    }
                }

                override fun onResponse(response: Response<TranslationsQuery.Data>) {
                    runOnUiThread {
                        // GraphQL errors come back through onResponse, not onFailure, so they need
                        // their own check before the data is used.
                        if (response.hasErrors()) {
                            Log.e("OnError", response.errors().toString())
                            dialogServerError(this@SplashActivity, response.errors().toString())

                        } else {

                            //Translation
                            Restring.init(
                                this@SplashActivity,
                                RestringConfig.Builder()
                                    .persist(false)
                                    .stringsLoader(SampleStringsLoader(response.data()?.translations()))
                                    .build()
                            )

                            // Restring was just initialised with persist(false), so the fetched
                            // translations are not stored between launches. Any stored locale
                            // other than "ar" falls back to English. updateConfig then pushes the
                            // updated base configuration to the application.
                            if (LocaleUtils.getLocale(this@SplashActivity) == "ar") {
                                LocaleUtils.setLocale(this@SplashActivity, Locale("ar"))
                                LocaleUtils.updateConfig(
                                    this@SplashActivity.application,
                                    this@SplashActivity.baseContext.resources.configuration
                                )
                            } else {
                                LocaleUtils.setLocale(this@SplashActivity, Locale("en"))
                                LocaleUtils.updateConfig(
                                    this@SplashActivity.application,
                                    this@SplashActivity.baseContext.resources.configuration
                                )
                            }

                        // Created here because it needs the activity context.
                        mySharedPreference = MySharedPreference(this@SplashActivity)

                        // For example, a stored UserId of 42 opens HomeActivity, while 0 opens
                        // WelcomeActivity.
                        if (mySharedPreference.getValueInt("UserId") != 0) {

                            val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                            startActivity(intent)
                            // Finishing removes the splash from the back stack, so pressing back
                            // does not return to it.
                            finish()
                        } else {
                            val intent = Intent(this@SplashActivity, WelcomeActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }
                }}
            })

    }
}
