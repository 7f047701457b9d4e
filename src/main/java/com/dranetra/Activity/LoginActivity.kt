/*
 * Runs the login screen: on creation it asks Firebase for a device token, flips the main image for
 * Arabic, shows a greeting and starts entry animations, which then attach the click listeners.
 * Pressing login checks the two fields and sends a GraphQL login mutation through the Apollo
 * client. On success the returned profile is stored in shared preferences and the user is sent to
 * the home screen or the course-adding screen. GraphQL errors and failed calls stop the button
 * animation and show a snackbar.
 */
package com.dranetra.Activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.iid.FirebaseInstanceId
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.HomeActivity.Activity.AddCourseActivity
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloClient
import com.dranetra.Utils.getErrors
import com.dranetra.Utils.showGreeting
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.showSnackbarValidation

import kotlinx.android.synthetic.main.activity_login.*

import tb.omtut.user.LoginUserMutation

class LoginActivity : BaseActivity() {
    /**
     * Starts empty and is replaced only when the Firebase token request succeeds; initLogin sends
     * whatever value it holds at that moment.
     */
    var deviceToken: String = ""
    private lateinit var firstAnimation: Animation
    private lateinit var secondAnimation: Animation
    private lateinit var smallToBig: Animation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // The listener runs asynchronously, so a login pressed before it fires sends the empty
        // token.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
            deviceToken = it.token
            Log.i("DeviceToken", deviceToken)
        }
        val sharedPreference = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // A missing "locale" entry defaults to "ar", so the image is also mirrored when no
        // language has been saved.
        if (sharedPreference.getString("locale", "ar") == "ar") {
            img_main.scaleX = -1f
        }
        showGreeting(tvGdMorning, this)
        initAnimation()
    }

    private fun initAnimation() {
        firstAnimation = AnimationUtils.loadAnimation(this, R.anim.first_down)
        secondAnimation = AnimationUtils.loadAnimation(this, R.anim.second_down)
        smallToBig = AnimationUtils.loadAnimation(this, R.anim.smalltobig)
        ivLogo.animation = smallToBig
        tvGdMorning.animation = firstAnimation
        // One Animation instance is shared by line, btnLogin, tvForgot and tvRegister, so all four
        // move together.
        line.animation = secondAnimation
        btnLogin.animation = secondAnimation
        tvForgot.animation = secondAnimation
        tvRegister.animation = secondAnimation
        // Listeners are attached only from here, so they exist only once initAnimation has run
        // from onCreate.
        initListener()
    }

    private fun initListener() {

        tvRegister.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        btnLogin.setOnClickListener {
            initValidation()
        }
        tvRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
            overridePendingTransition(R.anim.slide_right_auth, R.anim.stay_auth)
        }
        tvForgot.setOnClickListener {
            val intent = Intent(this, ForgotPassword::class.java)
            // Whatever is typed in the mobile field is passed as "Email", whether it is digits or
            // an address.
            intent.putExtra("Email", tilMobile.text.toString())
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            startActivity(intent)
        }
    }

    private fun initValidation() {

        // Trimming makes input of only spaces count as empty and fail the check below.
        var mobile = tilMobile.text.toString().trim()
        val password = tilPassword.text.toString().trim()
        var email = ""

        if (mobile.isEmpty()) {

            showSnackbarValidation(
                this,
                mainLogin,
                getString(R.string.Please_enter_mobile_email)
            )
            tilMobile.requestFocus()
        } else if (password.isEmpty()) {
            showSnackbarValidation(
                this,
                mainLogin,
                getString(R.string.Please_enter_password_)
            )
            tilPassword.requestFocus()
        } else {
            // Input that is not all digits is sent as an email instead of a mobile number
            if (!TextUtils.isDigitsOnly(mobile)) {
                email = mobile
                mobile = ""
            }
            // When not connected nothing is sent and the button is not animated.
            if (isConnected(mainLogin)) {
                // The button animation runs until onFailure or the error branch of onResponse
                // reverts it.
                btnLogin.startAnimation()
                FireBaseEventClass(this, "Android_doLogin")
                initLogin(mobile, password, email)
            }
        }
    }

    private fun initLogin(mobile: String, password: String, email: String) {

        val apolloClient = MyApolloClient.getMyApolloClient()
        // The safe calls mean that if no client is returned, no request is made and neither
        // callback runs.
        apolloClient?.mutate(
            LoginUserMutation.builder()
                .mobile(mobile)
                .password(password)
                .email(email)
                .device_token(deviceToken)
                .device_type("android")
                .build()
        )?.enqueue(object : ApolloCall.Callback<LoginUserMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                // Apollo callbacks may arrive off the main thread, so view changes are posted with
                // runOnUiThread.
                runOnUiThread {
                    btnLogin.revertAnimation()
                    showSnackbarValidation(this@LoginActivity, mainLogin, getString(R.string.Please_check_your_internet_connection))
                }

            }

            override fun onResponse(response: Response<LoginUserMutation.Data>) {

                runOnUiThread {

                    if (response.hasErrors()) {
                        btnLogin.revertAnimation()

                        // Only the first message from getErrors is shown, even when the response
                        // holds several errors.
                        showSnackbarValidation(
                            this@LoginActivity,
                            mainLogin,
                            getErrors(
                                response.errors()
                            )[0]
                        )
                    } else {

                        val myShared = MySharedPreference(this@LoginActivity)
                        // The !! throws if data, login or id is null; for the string fields below,
                        // a null value becomes the text "null" through toString().
                        myShared.saveInt("UserId", response.data()?.login()?.id()!!)
                        myShared.save("mobile", response.data()?.login()?.mobile().toString())
                        myShared.save("email", response.data()?.login()?.email().toString())
                        myShared.save("Firstname", response.data()?.login()?.firstname().toString())
                        myShared.save("Lastname", response.data()?.login()?.lastname().toString())
                        myShared.save("token", response.data()?.login()?.token().toString())
                        myShared.save("ProfileImage", response.data()?.login()?.image().toString())

                        when {
                            // A non-empty course list leads to HomeActivity, an empty one to
                            // AddCourseActivity, and a null list throws. Both paths finish this
                            // activity, so Back does not return to login.
                            response.data()?.login()?.user_courses()?.size!! > 0 -> {
                                startActivity(Intent(this@LoginActivity, HomeActivity::class.java))
                                finish()
                            }
                            else -> {
                                startActivity(Intent(this@LoginActivity, AddCourseActivity::class.java))
                                finish()
                            }
                        }

                    }

                }
            }


        })

    }
}
