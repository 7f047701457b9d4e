/*
 * Runs a forgot-password flow: the user enters an email or mobile number, which is checked and
 * sent as a forget-password mutation through the Apollo client. When the response carries both an
 * OTP and a token, the token is kept and a dialog with four single-character code boxes is opened.
 * The activity is itself the TextWatcher for those boxes, joins the filled boxes in order, and
 * only shows the verify button once all four are filled. Verifying sends the code with the stored
 * token, and on success opens ResetPasswordActivity with the user id and finishes. Both network
 * callbacks hop to the UI thread before touching views, and the shared progress dialog is
 * dismissed on every response.
 */
package com.dranetra.Activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.api.Response
import com.google.android.material.textfield.TextInputEditText
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloClient
import com.dranetra.Utils.getErrors
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.showSnackbarValidation

import kotlinx.android.synthetic.main.activity_forgot_password.*

import tb.omtut.user.ForgetPasswordMutation
import tb.omtut.user.VerifyOtpQuery

class ForgotPassword : BaseActivity(),TextWatcher {

    /**
     * One progress dialog is shared by send, resend and verify; each show is closed by
     * dialog.dismiss inside the matching callback.
     */
    val progressBar=CustomProgressBar()
    /**
     * Set only after a forget-password response that carries both otp and token; initVerifyOtp
     * sends it back with the entered code.
     */
    private var token=""
    var mobile=""
    /**
     * Assigned on every Send tap before validation, so initApi and later resends always use the
     * last submitted input.
     */
    lateinit var emailId: String
    private lateinit var tvCancel: TextView
    private lateinit var tvResendOtp: TextView
    private lateinit var edOtp1: TextInputEditText
    private lateinit var edOtp2: TextInputEditText
    private lateinit var edOtp3: TextInputEditText
    private lateinit var edOtp4: TextInputEditText
    private lateinit var btnVerifyOtp: CircularProgressButton
    /**
     * Holds the OTP dialog now on screen so that a resend can dismiss it before its replacement is
     * shown.
     */
    private var otpDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        val pref=getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // With no stored locale the default is "ar", so the image is mirrored unless another
        // locale was saved.
        val lang= pref.getString("locale","ar")
        if(lang=="ar"){
            ivImage.scaleX=-1F
        }
        tvLogin.paintFlags=Paint.UNDERLINE_TEXT_FLAG
        // Prefills the field from the "Email" extra passed by the launching screen.
        edMobile.setText(intent.getStringExtra("Email"))
        initListener()
    }

    private fun initListener() {
        btnSend.setOnClickListener {
            val input = edMobile.text.toString().trim()
            emailId =input
            if (input.isNullOrEmpty()) {
                showSnackbarValidation(this, mainForgot, getString(R.string.Please_enter_email_id_or_mobile_number))
                edMobile.requestFocus()

            }
            else if(Patterns.PHONE.matcher(input).matches()) {

                // Input that matches the phone pattern but has 7 or fewer characters is rejected;
                // for example "1234567" stops here, while "12345678" goes on.
                if(input.length<=7){
                    showSnackbarValidation(this, mainForgot, getString(R.string.Please_enter_valid_mobile_number_))
                    edMobile.requestFocus()

                }
                else{
                    // The request starts only when isConnected returns true.
                    if (isConnected(mainForgot)) {
                        btnSend.startAnimation()
                        progressBar.show(this,this.getString(R.string.Please_wait__))

                        FireBaseEventClass(this,"Android_forgot_password")
                        initApi()

                    }
                }

            }

            else if (!Patterns.PHONE.matcher(input).matches()&& !(Patterns.EMAIL_ADDRESS.matcher(input).matches())) {

                // Reached when the input is neither a phone number nor an email address, for
                // example "abc".
                showSnackbarValidation(this, mainForgot, getString(R.string.Please_enter_a_valid_Email_address_))
                edMobile.requestFocus()

            }

            else {
                // A valid email takes the same steps as a valid phone number.
                if (isConnected(mainForgot)) {
                    btnSend.startAnimation()
                    progressBar.show(this,this.getString(R.string.Please_wait__))
                    FireBaseEventClass(this,"Android_forgot_password")
                    initApi()

                }
            }
        }

           tvLogin.setOnClickListener {
               // The screen is finished so Back does not return to it from the login screen.
               startActivity(Intent(this, LoginActivity::class.java))
               finish()

        }

    }

    private fun initApi() {


        // The request is sent only when getMyApolloClient returns a client.
        val apolloClient = MyApolloClient.getMyApolloClient()
        if (apolloClient != null) {
            // The input goes into the mutation's mobile field whether it is an email or a phone
            // number.
            apolloClient.mutate(ForgetPasswordMutation.builder().mobile(emailId).build()).enqueue(object: ApolloCall.Callback<ForgetPasswordMutation.Data>(){
                override fun onFailure(e: ApolloException) {
                    // Apollo callbacks may run off the main thread, so every view update is posted
                    // with runOnUiThread.
                    this@ForgotPassword.runOnUiThread {
                        btnSend.revertAnimation()
                        Log.e("ForgotPassword",e.toString())
                        progressBar.dialog.dismiss()
                        showSnackbarValidation(this@ForgotPassword, mainForgot, getString(R.string.Please_check_your_internet_connection))
                    }
                }

                override fun onResponse(response: Response<ForgetPasswordMutation.Data>) {

                    this@ForgotPassword.runOnUiThread {
                        if (response.hasErrors()){
                            progressBar.dialog.dismiss()
                            btnSend.revertAnimation()
                            val err=response.errors()
                            val error= getErrors(err)
                            // Only the first message produced by getErrors is shown.
                            showSnackbarValidation(this@ForgotPassword,mainForgot,error[0])

                        }
                        else {
                            // The OTP value itself is not kept; only the token is stored, and the
                            // server checks the typed code against it.
                            if (response.data()?.forgetPassword()?.otp() != null && response.data()?.forgetPassword()?.token()!=null) {

                                token = response.data()!!.forgetPassword()!!.token().toString()
                                initDialog()

                            }



                                // The progress dialog and button are reset after every error-free
                                // response, whether or not the dialog was opened.
                                progressBar.dialog.dismiss()
                                btnSend.revertAnimation()

                            }

                    }

                }
            })

        }

    }

    @SuppressLint("InflateParams")
    internal fun initDialog() {
        //AlertDialogBuilder
        val builder= AlertDialog.Builder(this)
        //Inflate the dialog with custom view
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_verify_otp, null)
        builder.setView(dialogView)
        //create dialog
        val  dialog = builder.create()

        // Touching outside does not close the dialog; only Cancel or a new dialog replacing it
        // does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation_2
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        edOtp1=dialogView.findViewById(R.id.otp1)
        edOtp2=dialogView.findViewById(R.id.otp2)
        edOtp3=dialogView.findViewById(R.id.otp3)
        edOtp4=dialogView.findViewById(R.id.otp4)
        btnVerifyOtp=dialogView.findViewById(R.id.btnVerifyOtp)
        tvCancel=dialogView.findViewById(R.id.tvCancel)
        tvResendOtp=dialogView.findViewById(R.id.tvResendOtp)
        tvCancel.setOnClickListener { dialog.dismiss() }
        // A successful resend runs initApi again, which closes this dialog, builds and shows
        // another one and rebinds the OTP fields to it.
        tvResendOtp.setOnClickListener{
            if(isConnected(mainForgot)) {
                progressBar.show(this,this.getString(R.string.Please_wait__))
                initApi()
            }
        }

        // One watcher serves all four boxes, so afterTextChanged re-reads every box no matter
        // which one changed.
        edOtp1.addTextChangedListener(this)
        edOtp2.addTextChangedListener(this)
        edOtp3.addTextChangedListener(this)
        edOtp4.addTextChangedListener(this)

        // Dismissing the previous dialog first keeps at most one OTP dialog tracked after a
        // resend.
        otpDialog?.dismiss()
        otpDialog = dialog
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Required by TextWatcher; all work happens in afterTextChanged.
     */
    override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {



    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    /**
     * Each box counts only when all boxes before it are filled, and the last matching step's focus
     * request wins. For example, boxes "1","2","","" give "12", move focus to the third box and
     * keep the verify button hidden; "","5","","" gives nothing because the first box is empty.
     */
    override fun afterTextChanged(s: Editable?) {

        val entry1 = edOtp1.text.toString().trim()
        val entry2 = edOtp2.text.toString().trim()
        val entry3 = edOtp3.text.toString().trim()
        val entry4 = edOtp4.text.toString().trim()
        val sb = StringBuilder()
        if(entry1.isNotEmpty()) {
            sb.append(entry1)
            edOtp2.requestFocus()
            btnVerifyOtp.visibility=View.INVISIBLE
        }
        if(entry2.isNotEmpty() && entry1.isNotEmpty()) {
            sb.append(entry2)
            edOtp3.requestFocus()
            btnVerifyOtp.visibility=View.INVISIBLE
        }
        if(entry3.isNotEmpty() && entry2.isNotEmpty() && entry1.isNotEmpty()) {
            sb.append(entry3)
            edOtp4.requestFocus()
            btnVerifyOtp.visibility=View.INVISIBLE
        }
        if(entry4.isNotEmpty() && entry3.isNotEmpty() && entry2.isNotEmpty() && entry1.isNotEmpty()) {
            sb.append(entry4)
            val otpCode=sb.toString()
            btnVerifyOtp.visibility=View.VISIBLE
            // The click listener captures otpCode as it was at that moment and is replaced each
            // time all four boxes are filled again.
            btnVerifyOtp.setOnClickListener {
                // If a box holds more than one character the joined code is longer than 4 and the
                // click does nothing.
                if (otpCode.length==4) {
                    if (isConnected(mainForgot)) {
                        btnVerifyOtp.startAnimation()
                        progressBar.show(this, this.getString(R.string.Please_wait__))
                        initVerifyOtp(otpCode)

                    }
                }
            }
        }



    }
    private fun initVerifyOtp(otpCode: String) {
        val apolloClient = MyApolloClient.getMyApolloClient()
        if (apolloClient != null) {
            // The code is sent as an Int, so leading zeros are lost; "0123" becomes 123.
            apolloClient.query(VerifyOtpQuery.builder().otp(otpCode.toInt()).token(token).build()).enqueue(object:
                    ApolloCall.Callback<VerifyOtpQuery.Data>(){
                override fun onFailure(e: ApolloException) {

                    this@ForgotPassword.runOnUiThread {
                        Log.e("OnFailure",e.toString())
                        progressBar.dialog.dismiss()
                        btnVerifyOtp.revertAnimation()
                        Toast.makeText(this@ForgotPassword, getString(R.string.Please_check_your_internet_connection), Toast.LENGTH_SHORT).show()
                    }

                }

                override fun onResponse(response: Response<VerifyOtpQuery.Data>) {
                    this@ForgotPassword.runOnUiThread {

                        if (response.hasErrors()){
                            progressBar.dialog.dismiss()
                            btnVerifyOtp.revertAnimation()
                            Log.i("Error:",response.errors().toString())
                            // Only the first server error message is shown, in a toast rather than
                            // a snackbar.
                            Toast.makeText(this@ForgotPassword,response.errors().get(0).message().toString(), Toast.LENGTH_SHORT).show()
                        }
                        else {

                            val i = Intent(this@ForgotPassword, ResetPasswordActivity::class.java)
                            // The id is null if verify_otp, userDataMobile or id is missing from
                            // the response.
                            i.putExtra("Id", response.data()?.verify_otp()?.userDataMobile()?.id() )
                            startActivity(i)
                            // The progress dialog is dismissed after finish is called, because
                            // finishing does not close it.
                            finish()
                            progressBar.dialog.dismiss()

                        }





                    }

                }
            })

        }



    }

}
