/*
 * Shows and edits the signed-in user's profile (first and last name, email, mobile and picture),
 * filling the fields from MySharedPreference when the screen opens. Saving checks the two name
 * fields and sends UpdateProfileMutation through the client from MyApolloSecondClient. On success,
 * the returned names are stored back in preferences and the screen closes. Tapping the picture or
 * the camera icon opens a bottom sheet that starts the camera (request 10) or the gallery (request
 * 20). onActivityResult writes the chosen bitmap to a file, and initProfileImageApi uploads it
 * with UpdateImageMutation, then stores and shows the returned image. The callbacks share the
 * file, userId and progressBar fields, and every callback wraps its view changes in runOnUiThread.
 */
package com.dranetra.HomeActivity.Fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.getImageUri
import com.dranetra.Utils.getRealPathFromURI
import com.dranetra.Utils.getErrors
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.permissionAlreadyGranted
import com.dranetra.Utils.requestPermission
import com.dranetra.Utils.saveBitmap
import com.dranetra.Utils.showSnackbarUpdate
import com.dranetra.Utils.showSnackbarValidation

import java.io.File
import java.io.IOException

import tb.omtut.tokenuser.UpdateImageMutation
import tb.omtut.tokenuser.UpdateProfileMutation

class AccountActivity : AppCompatActivity() {

    /**
     * One dialog shared by the profile save and the image upload; it is opened before a mutation
     * and dismissed in that mutation's callbacks.
     */
    val progressBar = CustomProgressBar()
    /**
     * Path the bitmap is written to before upload; onActivityResult sets it for both camera and
     * gallery results.
     */
    private var selectedPath: String? = ""
    lateinit var btnDetailsUpdate : CircularProgressButton
    /**
     * Stored integer id kept as text, e.g. 42 becomes "42". The profile mutation sends it as a
     * string, and the image mutation parses it back with toInt.
     */
    private lateinit var userId: String
    lateinit var mainAccount : ConstraintLayout
    private lateinit var firstname : TextInputEditText
    private lateinit var lastname : TextInputEditText
    private lateinit var email : TextInputEditText
    private lateinit var mobile : TextInputEditText
    private lateinit var ivBack : ImageView
    private lateinit var ivImage : ImageView
    private lateinit var ivCamera : ImageView
    /**
     * Assigned only in onActivityResult, so initProfileImageApi must not run before a picture has
     * been saved.
     */
    lateinit var file: File
    lateinit var mySharedPreference: MySharedPreference
    lateinit var progress : ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        initView()
    }

    private fun initView() {
        firstname = findViewById(R.id.edFirstName)
        lastname = findViewById(R.id.edLastName)
        email = findViewById(R.id.edEmail)
        mobile = findViewById(R.id.edMobile)
        btnDetailsUpdate = findViewById(R.id.btnDetailsUpdate)
        ivBack = findViewById(R.id.ivBack)
        mainAccount = findViewById(R.id.mainAccount)
        ivCamera = findViewById(R.id.ivCamera)
        progress = findViewById(R.id.progress)
        ivImage = findViewById(R.id.ivImage)

        // Language comes from the "OMT" preferences and falls back to "ar" when unset; for Arabic
        // the back arrow is flipped horizontally so it points the right-to-left way.
        val sh = getSharedPreferences("OMT", AppCompatActivity.MODE_PRIVATE)
        val strLanguage = sh?.getString("locale", "ar")
        if ( strLanguage == "ar"){
            ivBack.scaleX = -1f
        }

        mySharedPreference = MySharedPreference(this)

        userId = mySharedPreference.getValueInt("UserId").toString()
        email.setText(mySharedPreference.getValueString("email").toString())
        mobile.setText(mySharedPreference.getValueString("mobile").toString())
        firstname.setText(mySharedPreference.getValueString("Firstname").toString())
        lastname.setText(mySharedPreference.getValueString("Lastname").toString())

        // The stored image URL is loaded into the avatar, with ic_male shown until it arrives.
        Glide.with(this)
            .load(mySharedPreference.getValueString("ProfileImage"))
            .placeholder(R.drawable.ic_male)
            .into(ivImage)

        initListener()
    }

    private fun initListener() {
        ivBack.setOnClickListener(View.OnClickListener { finish() })

        ivImage.setOnClickListener ( View.OnClickListener { initCameraDialog() } )

        ivCamera.setOnClickListener ( View.OnClickListener {  initCameraDialog() } )

        // The unbraced if makes the whole validation chain the body of the connectivity check, so
        // nothing happens when isConnected returns false. Only the names are checked, first name
        // before last name; email and mobile go as typed. A name of spaces passes isEmpty but is
        // trimmed to "" when sent.
        btnDetailsUpdate.setOnClickListener {
            if (isConnected(this@AccountActivity, mainAccount))
            if (firstname.text.toString().isEmpty()){
                showSnackbarValidation(this@AccountActivity, mainAccount, getString(R.string.Please_enter_your_first_name_))
                firstname.requestFocus()
            }
            else if (lastname.text.toString().isEmpty()){
                showSnackbarValidation(this@AccountActivity, mainAccount, getString(R.string.Please_enter_your_last_name_))
                lastname.requestFocus()
            }
            else{
                // The dialog and the button animation started here are undone only by the
                // callbacks in initApi.
                progressBar.show(this, getString(R.string.Please_wait__))
                btnDetailsUpdate.startAnimation()
                FireBaseEventClass(this@AccountActivity, "Android_profile_updated")
                initApi()
            }
        }
    }

    /**
     * The bottom sheet opens only when permissionAlreadyGranted and isConnected are both true;
     * requestPermission runs after the if block in every case, including after the sheet is shown.
     */
    private fun initCameraDialog() {
        if (permissionAlreadyGranted(this)) {
            if (isConnected(this@AccountActivity, mainAccount)) {

                val dialog = BottomSheetDialog(this, R.style.CameraDialog)
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_camera, null)

                dialog.setContentView(view)

                val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
                val tvCamera = view.findViewById<TextView>(R.id.tvCamera)
                val tvGallery = view.findViewById<TextView>(R.id.tvGallery)

                tvCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })

                tvCamera.setOnClickListener(View.OnClickListener {
                    dialog.dismiss()
                    // No output URI is passed, so the camera returns only a small bitmap under the
                    // "data" extra, which the request-10 branch reads.
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(takePictureIntent, 10)
                })

                tvGallery.setOnClickListener(View.OnClickListener {
                    dialog.dismiss()
                    // The picked image comes back as a content URI in the result's data, read by
                    // the request-20 branch.
                    val intentImage = Intent(Intent.ACTION_PICK).setType("image/*")
                    startActivityForResult(intentImage, 20)
                })

                dialog.show()
            }
        }
        requestPermission(this)
    }

    /**
     * Nothing is sent when the client is null; dismissing the dialog and resetting the button
     * happen only inside the callbacks below.
     */
    private fun initApi() {
        val apolloClient = MyApolloSecondClient(this).secondMyApolloClient

        if (apolloClient != null) {
            // The mutation is built from the fields as they are at send time, with names trimmed
            // and email and mobile untrimmed.
            apolloClient.mutate(
                UpdateProfileMutation.builder().email(email.text.toString()).userid(userId)
                    .firstname(firstname.text.toString().trim()).lastname(lastname.text.toString().trim())
                    .mobile(mobile.text.toString()).build()

            )?.enqueue(object : ApolloCall.Callback<UpdateProfileMutation.Data>() {
                // On a transport failure the dialog closes and the button returns to its normal
                // state, so the user stays on the screen and can retry; the error is only logged.
                override fun onFailure(e: ApolloException) {
                    runOnUiThread {
                        Log.e("OnFailure", e.toString())
                        progressBar.dialog.dismiss()
                        btnDetailsUpdate.revertAnimation()
                    }
                }

                override fun onResponse(response: Response<UpdateProfileMutation.Data>) {
                    runOnUiThread {
                        // On GraphQL errors, the first message from getErrors is shown and the
                        // screen stays open.
                        if (response.hasErrors()) {
                            btnDetailsUpdate.revertAnimation()
                            Log.e("OnFailure", response.errors().toString())
                            progressBar.dialog.dismiss()
                            btnDetailsUpdate.revertAnimation()
                            showSnackbarValidation(this@AccountActivity, mainAccount, getErrors(response.errors())[0])
                        } else {
                            Log.i("AccountResponse", response.data()?.updateProfile().toString())
                            showSnackbarUpdate(this@AccountActivity, mainAccount, getString(R.string.Profile_updated_successfully_))

                            // Only the names are written back, taken from the server's reply
                            // rather than from the fields; email and mobile preferences are left
                            // as they were.
                            mySharedPreference.save("Firstname", response.data()?.updateProfile()?.firstname().toString())
                            mySharedPreference.save("Lastname", response.data()?.updateProfile()?.lastname().toString())

                            progressBar.dialog.dismiss()
                            btnDetailsUpdate.stopAnimation()

                            // The screen closes right after the success snackbar is posted.
                            finish()
                        }
                    }
                }
            })
        }
    }

    /**
     * The camera branch needs both RESULT_OK and code 10. The gallery branch tests only code 20
     * and goes on only when the result data and its URI are non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == 10) {
            val imageBitmap = data!!.extras!!["data"] as Bitmap
            // getImageUri and getRealPathFromURI supply the path that saveBitmap then writes the
            // camera bitmap to.
            val imageUri = getImageUri(this, imageBitmap)
            selectedPath = getRealPathFromURI(this, imageUri)
            file = saveBitmap(imageBitmap, selectedPath!!)!!
            // An empty file is not uploaded and no dialog is shown.
            if (file.length() > 0) {
                progressBar.show(this, getString(R.string.Please_wait__))
                initProfileImageApi()
            }
        } else if (requestCode == 20) {
            if (data != null) {
                val contentURI = data.data
                if (contentURI != null) try {
                    // Decodes the full picked image; an IOException here is printed and nothing is
                    // uploaded.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, contentURI)
                    // The picked photo stays as it is; its re-encoded copy goes to the app's cache.
                    selectedPath = File(cacheDir, "image.jpg").path
                    // The fixed name means each pick overwrites the previous cached copy.
                    file = saveBitmap(bitmap, selectedPath!!)!!
                    if (file.length() > 0) {
                        progressBar.show(this, getString(R.string.Please_wait__))
                        initProfileImageApi()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The upload sends whatever file currently holds, with the user id converted back to Int.
     */
    private fun initProfileImageApi() {
        val apolloClient = MyApolloSecondClient(this).secondMyApolloClient

        if (apolloClient != null) {
            apolloClient
                .mutate(
                    UpdateImageMutation.builder()
                        .image(FileUpload("",file))
                        .userId(userId.toInt())
                        .build()

                )
                ?.enqueue(object : ApolloCall.Callback<UpdateImageMutation.Data>() {
                    // On failure the dialog closes with no message to the user; the avatar keeps
                    // its old image.
                    override fun onFailure(e: ApolloException) {
                        runOnUiThread {
                            Log.e("OnFailureImage", e.toString())
                            progressBar.dialog.dismiss()
                        }
                    }

                    override fun onResponse(response: Response<UpdateImageMutation.Data>) {
                        runOnUiThread {
                            // Errors are only logged; the dialog is still dismissed by the line
                            // after this if/else.
                            if (response.hasErrors()){
                                Log.e("OnError:",response.errors().toString())
                            }else{
                                // The returned URL is saved so initView shows the new picture the
                                // next time the screen opens. The small spinner stays visible
                                // until Glide's listener reports success or failure.
                                mySharedPreference.save("ProfileImage",response.data()?.updateImage()?.image().toString())
                                progress.visibility = View.VISIBLE

                                val path: String? = response.data()?.updateImage()?.image()
                                Glide.with(this@AccountActivity)
                                    .load(path)
                                    .listener(object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            progress.visibility = View.GONE
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            progress.visibility = View.GONE
                                            return false
                                        }

                                    })
                                    .into(ivImage)

                            }
                            // Runs after either branch, so a successful reply or a reply with
                            // errors both close the dialog.
                            progressBar.dialog.dismiss()
                        }
                    }
                })
        }
    }
    
}
