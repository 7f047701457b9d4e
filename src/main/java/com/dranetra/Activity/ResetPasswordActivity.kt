/*
 * Checks a new password against its confirmation, sends a reset-password GraphQL mutation for the
 * user id passed in the launching intent, and opens the login screen when the server reports no
 * errors. The button's click listener validates the fields and, only when they pass, shows the
 * progress dialog and calls initApi. The progress bar is shared: the click listener shows it, and
 * the Apollo callbacks dismiss it once the request fails or returns.
 */
package com.dranetra.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloClient

import kotlinx.android.synthetic.main.activity_reset_password.*

import tb.omtut.user.ResetPasswordMutation

class ResetPasswordActivity : BaseActivity() {

    /**
     * Shown by the click listener and dismissed by the failure or response callback of the request
     * started in initApi.
     */
    val progressBar = CustomProgressBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)

        // If no locale is stored, the default "ar" applies, so the background is mirrored.
        val pref = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // Mirror the background for the Arabic (right-to-left) locale
        if (pref.getString("locale", "ar").equals("ar")) {
            ivBG.scaleX = -1f
        }

        btnResetPassword.setOnClickListener {

            // The checks run in order and only the first failing one sets an error. Both fields
            // are trimmed before comparing, so "abc " and "abc" count as a match.
            if (edPassword.text.toString().trim().isEmpty()) {
                edPassword.error = getString(R.string.Please_enter_password_)
                edPassword.requestFocus()
            } else if (edConfirmPassword.text.toString().trim().isEmpty()) {
                edConfirmPassword.error = getString(R.string.Please_enter_confirm_password_)
            } else if (!TextUtils.equals(edConfirmPassword.text.toString().trim(), edPassword.text.toString().trim())) {
                edConfirmPassword.error = getString(R.string.Password_do_not_match_)
                edConfirmPassword.requestFocus()
            } else {
                progressBar.show(
                    this@ResetPasswordActivity,
                    getString(R.string.Please_wait__)
                )
                initApi()
            }
        }
    }

    private fun initApi() {
        // If the intent has no "Id" extra, the id is 0 and is sent to the mutation as the string
        // "0".
        val id = intent.getIntExtra("Id", 0).toString()
        val apolloClient = MyApolloClient.getMyApolloClient()
        apolloClient?.mutate(
            ResetPasswordMutation.builder().userId(id).password(edPassword.text.toString().trim())
                .build()
        )
            ?.enqueue(object : ApolloCall.Callback<ResetPasswordMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    // Apollo may run this callback off the main thread, so the dialog and toast
                    // are handled inside runOnUiThread.
                    runOnUiThread {
                        progressBar.dialog.dismiss()
                        Log.e("OnFailure", e.toString())
                        Toast.makeText(this@ResetPasswordActivity, getString(R.string.Please_check_your_internet_connection), Toast.LENGTH_SHORT).show()

                    }

                }

                override fun onResponse(response: Response<ResetPasswordMutation.Data>) {
                    runOnUiThread {
                        if (response.hasErrors()) {
                            progressBar.dialog.dismiss()
                            Log.e("Error:", response.errors().toString())
                            // Only the first error's message is shown to the user; the whole list
                            // goes to the log.
                            Toast.makeText(this@ResetPasswordActivity, response.errors()[0].message(), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(
                                this@ResetPasswordActivity,
                                getString(R.string.password_successfully_reset),
                                Toast.LENGTH_SHORT
                            ).show()
                            startActivity(Intent(this@ResetPasswordActivity, LoginActivity::class.java))
                            finish()
                            progressBar.dialog.dismiss()
                        }
                    }
                }

            })
    }

}
