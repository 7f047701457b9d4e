/*
 * Shows a sign-up form, checks its fields one at a time, and sends a GraphQL sign-up mutation that
 * includes this device's Firebase token. onCreate starts the token request and calls
 * initAnimation. initAnimation then calls initListener, which makes the sign-up button run
 * initValidation, which calls initRegister once every check passes. On success the returned user
 * fields are saved to shared preferences and AddCourseActivity replaces this screen. On failure
 * the button animation is reverted and a snackbar explains why.
 */
package com.dranetra.Activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.iid.FirebaseInstanceId
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.HomeActivity.Activity.AddCourseActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloClient
import com.dranetra.Utils.getErrors
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.showSnackbarValidation

import kotlinx.android.synthetic.main.activity_register.*

import tb.omtut.user.RegisterUserMutation

class RegisterActivity : BaseActivity() {

    /**
     * Written by the Firebase success listener in onCreate and read by initRegister. If sign-up
     * runs before that listener fires, or the token request never succeeds, the mutation sends
     * this initial empty value.
     */
    var deviceToken:String = ""

    /**
     * Assigned in initAnimation; reading any of these three before onCreate has run throws because
     * they are lateinit.
     */
    lateinit var firstAnimation: Animation
    lateinit var secondAnimation: Animation
    lateinit var smallToBig: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // The request is asynchronous and only a success listener is attached, so a failed request
        // leaves deviceToken unchanged.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            deviceToken = instanceIdResult.token
            Log.i("DeviceTokenRegistration", "device token received")
        }
        // initAnimation ends by calling initListener, so click handlers are only attached through
        // this call.
        initAnimation()
    }

    private fun initAnimation() {

        firstAnimation = AnimationUtils.loadAnimation(this@RegisterActivity, R.anim.first_down)
        secondAnimation = AnimationUtils.loadAnimation(this@RegisterActivity, R.anim.second_down)
        smallToBig = AnimationUtils.loadAnimation(this@RegisterActivity, R.anim.smalltobig)

        ivLogo.animation = smallToBig
        // One secondAnimation instance is shared by line, btnSignUp and tvLogin.
        line.animation = secondAnimation
        btnSignUp.animation = secondAnimation
        tvLogin.animation = secondAnimation

        initListener()
    }

    private fun initListener() {
        // Assigning rather than OR-ing replaces any existing paint flags with underline alone.
        tvLogin.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        btnSignUp.setOnClickListener {
            initValidation()
        }

        tvLogin.setOnClickListener {
            // This activity is not finished here, so pressing back from the login screen returns
            // to this form.
            startActivity(Intent(this@RegisterActivity, LoginActivity::class.java))
            overridePendingTransition(R.anim.slide_left_auth, R.anim.stay_auth)
        }
    }

    /**
     * Fields are trimmed before checking, so passwords are compared, length-checked and sent
     * without leading or trailing spaces. The when branches run in order and stop at the first
     * failure, so only one message and one focus change happen per tap.
     */
    private fun initValidation() {
        val firstName = edFirstName.text.toString().trim()
        val lastName = edLastName.text.toString().trim()
        val email = edEmail.text.toString().trim()
        val mobile = edMobile.text.toString().trim()
        val password = edPassword.text.toString().trim()
        val confirmPassword = edConfirmPassword.text.toString().trim()

        when {
            firstName.isEmpty() -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Please_enter_your_first_name_)
                )

                edFirstName.requestFocus()
            }

            lastName.isEmpty() -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Please_enter_your_last_name_)
                )

                edLastName.requestFocus()
            }

            email.isEmpty() -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Please_enter_email_address_)
                )

                edEmail.requestFocus()
            }

            // Runs only after the empty check above, so an empty email always gets the "enter
            // email" message rather than the "valid email" one.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Please_enter_a_valid_Email_address_)
                )

                edEmail.requestFocus()
            }

            mobile.isEmpty() -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Please_enter_mobile_number_)
                )
                edMobile.requestFocus()
            }

            // Only length is checked, so any 8 or more characters pass: "1234567" (7) is rejected
            // and "12345678" is accepted.
            mobile.length <= 7 -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Please_enter_valid_mobile_number_)
                )
                edMobile.requestFocus()
            }



            password.isEmpty() -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Please_enter_password_)
                )
                edPassword.requestFocus()
            }

            // Requires at least 6 characters: "abcde" (5) is rejected and "abcdef" passes.
            password.length <= 5 -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Password_must_be_6_characters_long_)
                )
                edPassword.requestFocus()
            }

            confirmPassword.isEmpty() -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Please_enter_confirm_password_)
                )
                edConfirmPassword.requestFocus()
            }

            // Compares the two trimmed strings by content, so "secret1 " and "secret1" count as
            // matching.
            !TextUtils.equals(confirmPassword, password) -> {
                showSnackbarValidation(
                    this,
                    mainRegister,
                    getString(R.string.Password_do_not_match_)
                )
                edConfirmPassword.requestFocus()
            }

            else -> {
                // When isConnected returns false, nothing further happens in this method.
                if (isConnected(this, mainRegister)) {
                    // Starts the button's progress animation; the failure and error callbacks
                    // below revert it, while the success path leaves it and finishes the activity.
                    btnSignUp.startAnimation()
                    FireBaseEventClass(this, "Android_doSignUp")
                    initRegister(firstName, lastName, email, mobile, password)
                }
            }
        }
    }

    private fun initRegister(
        firstName: String,
        lastName: String,
        email: String,
        mobile: String,
        password: String
    ) {
        // Both the client and the call are nullable; if the client is null, enqueue is skipped
        // through the safe call and no request is sent.
        val apolloClient = MyApolloClient.getMyApolloClient()
        val registerUserMutation: ApolloMutationCall<RegisterUserMutation.Data>? = apolloClient?.mutate(
            RegisterUserMutation.builder()
                .firstname(firstName)
                .lastname(lastName)
                .email(email)
                .mobile(mobile)
                .password(password)
                .device_token(deviceToken)
                .device_type("android")
                .build()
        )
        // Each callback wraps its work in runOnUiThread before touching views or starting
        // activities.
        registerUserMutation?.enqueue(object : ApolloCall.Callback<RegisterUserMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                runOnUiThread {
                    btnSignUp.revertAnimation()
                    // Every ApolloException, whatever its cause, shows the same
                    // internet-connection message.
                    showSnackbarValidation(this@RegisterActivity, mainRegister, getString(R.string.Please_check_your_internet_connection))
                }
            }

            override fun onResponse(response: Response<RegisterUserMutation.Data>) {
                runOnUiThread {
                    if (response.hasErrors()) {
                        btnSignUp.revertAnimation()
                        // Only the first message returned by getErrors is shown.
                        val errors = getErrors(response.errors())
                        showSnackbarValidation(
                            this@RegisterActivity,
                            mainRegister,
                            errors[0]
                        )
                    } else {
                        val sharedPreference = MySharedPreference(this@RegisterActivity)
                        // If signUp or its id is null this throws, before anything is written to
                        // preferences.
                        val userId = response.data()?.signUp()?.id()
                            ?: throw NullPointerException()
                        sharedPreference.saveInt("UserId", userId)
                        // Kotlin's toString on a null value yields the text "null", so a missing
                        // field is stored as that string rather than skipped.
                        sharedPreference.save("Firstname", response.data()?.signUp()?.firstname().toString())
                        sharedPreference.save("Lastname", response.data()?.signUp()?.lastname().toString())
                        sharedPreference.save("mobile", response.data()?.signUp()?.mobile().toString())
                        sharedPreference.save("email", response.data()?.signUp()?.email().toString())
                        sharedPreference.save("token", response.data()?.signUp()?.token().toString())
                        Log.e("Register", "sign up succeeded")
                        Toast.makeText(this@RegisterActivity, getString(R.string.Registration_successfully_), Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this@RegisterActivity,
                            AddCourseActivity::class.java))
                        // Finishing removes the registration form from the back stack, so back
                        // from AddCourseActivity does not return here.
                        finish()
                    }
                }
            }
        })
    }
}
