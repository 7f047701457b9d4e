/*
 * Top-level helpers shared across the app's screens: a time-of-day greeting, a random avatar,
 * connectivity and camera permission checks, image conversion between bitmaps, files, media URIs
 * and Base64, GraphQL error flattening, and styled snackbars and dialogs. Most UI helpers cast
 * their Context to Activity or AppCompatActivity, so they must be called with one. Each
 * context-first helper has a Context extension twin that forwards to it under its own JVM name.
 * The student-name and rating dialogs pass their AlertDialog to ApiController. The name dialog
 * also shows the single shared progressBar before making that call.
 */
package com.dranetra.Utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import com.apollographql.apollo.api.Error
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.ApiController
import com.dranetra.SplashActivity

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

/**
 * One progress indicator for the whole process, created when this file's class is first loaded;
 * showDialogAddStudent shows it before its network call.
 */
val progressBar = CustomProgressBar()

/**
 * The property already compiles to a JVM getter named getProgressBar, so this function needs a
 * different JVM name to avoid a signature clash.
 */
@JvmName("progressBarOf") fun getProgressBar(): CustomProgressBar = progressBar

/**
 * Picks a greeting from the device's local hour, 0 to 23, and writes it into the view.
 */
fun showGreeting(view: TextView, context: Context) {
    val now = Date()
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = now
    val hours: Int = calendar.get(Calendar.HOUR_OF_DAY)

    // The else-if chain stops at the first match, so hour 16 gets the afternoon text and hour 21
    // the evening text. Hours 0 to 4 match no branch and leave the view's text unchanged.
    if (5 <= hours && 11 >= hours) {
        view.setText(context.getString(R.string.Good_morning))
    } else if (12 <= hours && 16 >= hours) {
        view.setText(context.getString(R.string.Good_afternoon))
    } else if (16 <= hours && 21 >= hours) {
        view.setText(context.getString(R.string.Good_evening))
    } else if (21 <= hours && 24 >= hours) {
        view.setText(context.getString(R.string.Good_night))
    }
}

fun setRandomImage(imageView: ImageView) {
    val imageArray = arrayOf(R.drawable.ic_female, R.drawable.ic_male)
    // nextInt(2) returns 0 or 1, so each of the two drawables is picked with equal chance.
    imageView.setImageResource(imageArray[Random().nextInt(imageArray.size)])
}

fun isConnected(context: Context, view: View): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // && binds tighter than ||, so this is true when either the mobile or the Wi-Fi network exists
    // and reports CONNECTED.
    if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!!.state == NetworkInfo.State.CONNECTED || connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!.state == NetworkInfo.State.CONNECTED) {
        return true
    } else {
        val msg: String = context.getString(R.string.Please_check_your_internet_connection)
        // On no connection the user is told through a top snackbar on the given view before false
        // is returned.
        showSnackbarValidation(context, view, msg)
    }
    return false
}

/**
 * An extension compiles to a static method taking the receiver first, the same JVM signature as
 * the plain function, hence the distinct JVM name.
 */
@JvmName("isConnectedOf") fun Context.isConnected(view: View) = isConnected(this, view)

fun String?.removeLast(n: Int): String? {
    // Drops the last n characters, for example "abc,".removeLast(1) gives "abc". Null and empty
    // strings come back unchanged, and n must not exceed the length or substring throws.
    return if (this != null && this.isNotEmpty()) this.substring(0, this.length - n) else this
}

fun getCurrentDate(): String {
    // Formats as two-digit day, two-digit month and four-digit year separated by hyphens, using
    // the default locale and time zone.
    val sdf = SimpleDateFormat("dd-MM-yyyy")
    val c = Calendar.getInstance()
    return sdf.format(c.getTime())
}

// we are here creating a
// function to check permission
fun permissionAlreadyGranted(context: Context): Boolean {
    // we are here checking if the camera permission is granted or not
    val result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
    // Checks only CAMERA, although requestPermission also asks for the two storage permissions.
    return result == PackageManager.PERMISSION_GRANTED
}


/**
 * Distinct JVM name for the same reason as the other Context extensions: its static form would
 * clash with the plain function.
 */
@JvmName("permissionAlreadyGrantedOf") fun Context.permissionAlreadyGranted() = permissionAlreadyGranted(this)

// this function is to request a permission
fun requestPermission(context: Context): Boolean {
    // asks whether a rationale should be shown; the result is not used
    ActivityCompat.shouldShowRequestPermissionRationale(
            context as Activity, Manifest.permission.CAMERA
    )
    // this function will request the permission
    ActivityCompat.requestPermissions(
              context,
            arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            1
    )
    // always returns true once the request has been made
    return true
}

/**
 * Forwards to requestPermission, so the receiver must be an Activity or the cast there throws.
 */
@JvmName("requestPermissionOf") fun Context.requestPermission() = requestPermission(this)

fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
    val proj = arrayOf(MediaStore.Images.Media.DATA)
    // managedQuery lives on Activity, hence the cast, which throws for any other Context.
    val cursor: Cursor? = (context as AppCompatActivity).managedQuery(contentUri, proj, null, null, null)
    return if (cursor != null) {
        val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        // Returns the file path from the first row's DATA column. A null cursor gives null.
        cursor.getString(columnIndex)
    } else null
}

fun getImageUri(context: Context, bitmap: Bitmap?): Uri {
    val bytes = ByteArrayOutputStream()
    // Throws if bitmap is null.
    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    // insertImage stores the bitmap in the shared image collection under the title "Title" and
    // returns the new entry's URI as a string, which is then parsed.
    val path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null)
    return Uri.parse(path)
}

fun showDialogLogout(context: Context) {
    AlertDialog.Builder(context).apply {
        setTitle(context.getString(R.string.Logout))
        setMessage(context.getString(R.string.Are_you_sure_you_want_to_logout))
        setPositiveButton(context.getString(R.string.Logout)) { dialog, _ ->
            MySharedPreference(context).onLogOut(context)
            dialog.dismiss()
            (context as Activity).finish()
        }
        setNegativeButton(context.getString(R.string.Cancel)) { dialog, _ ->
            dialog.cancel()
        }
    }.create()
            .apply {
                // Only outside touches are blocked; the back key can still cancel the dialog.
                setCanceledOnTouchOutside(false)
            }.show()
}

@JvmName("showDialogLogoutOf") fun Context.showDialogLogout() = showDialogLogout(this)

/**
 * Confirms leaving an exam: Yes finishes the calling Activity, No just closes the dialog.
 */
fun showDialogExamBack(context: Context) {
    AlertDialog.Builder(context).apply {
        setTitle(context.getString(R.string.Warning))
        setMessage(context.getString(R.string.Are_you_sure_you_want_to_close_exam))
        setPositiveButton(context.getString(R.string.Yes)) { dialog, _ ->
            dialog.dismiss()
            (context as Activity).finish()
        }
        setNegativeButton(context.getString(R.string.No)) { dialog, _ ->
            dialog.cancel()
        }
    }.create()
            .apply {
                setCanceledOnTouchOutside(false)
            }.show()
}

/**
 * Shows a name-entry dialog, prefilled with childName when one is given. On Done, a non-blank
 * trimmed name is sent with id, courseId and type through ApiController.updateName, together with
 * the dialog.
 */
fun showDialogAddStudent(context: Context, id: Int?, courseId: Int, childName: String?,type:String, snackbarParent: View) {
    var name = ""
    val builder = AlertDialog.Builder(context)
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_addname, null)
    builder.setView(view)
    val dialog: AlertDialog = builder.create()
    dialog.setCanceledOnTouchOutside(false);
    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation_2
    // Removes the default window background so the inflated layout's own shape is what shows.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    name=childName.toString()
    // toString turns a null childName into the text "null", so this comparison is what detects a
    // missing name.
    if(name != "null"){
        view.findViewById<TextInputEditText>(R.id.edStudentName).setText(name)
    }
    view.findViewById<CircularProgressButton>(R.id.btnDone).setOnClickListener {
        name = view.findViewById<TextInputEditText>(R.id.edStudentName).text.toString().trim()
        if (name.isEmpty()) {
            val msg = context.getString(R.string.Please_enter_student_name_)
            // The snackbar goes on snackbarParent, not on the dialog view, so it appears over the
            // screen behind the dialog.
            showSnackbarValidation(context, snackbarParent, msg)
            view.findViewById<TextInputEditText>(R.id.edStudentName).requestFocus()
        } else {
            // Shown before the request; this file never hides it.
            progressBar.show(context, context.resources.getString(R.string.Please_wait__))
            val apiController = ApiController(context)
            // id must be non-null by the time a non-empty name is submitted, or `!!` throws.
            apiController.updateName(id!!, courseId, name, dialog,type)
        }
    }
    view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

@JvmName("showDialogAddStudentOf") fun Context.showDialogAddStudent(id: Int?, courseId: Int, childName: String?, type: String, snackbarParent: View) =
    showDialogAddStudent(this, id, courseId, childName, type, snackbarParent)

/**
 * Shows a long, top-aligned snackbar with bold centred text on the red background, used for
 * validation and connectivity messages.
 */
fun showSnackbarValidation(context: Context, view: View, msg: String) {
    val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
    val snackbarView = snackbar.view
    // The cast assumes the snackbar's parent layout uses FrameLayout layout params; any other
    // params type throws here.
    val params: FrameLayout.LayoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.TOP
    snackbarView.layoutParams = params
    val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    textView.setTypeface(Typeface.DEFAULT_BOLD)
    // getDrawable on a color resource yields a plain color drawable that fills the whole bar.
    snackbarView.background = ContextCompat.getDrawable(context, R.color.colorRed)
    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
    // While one before it leaves, the snackbar manager holds this one only weakly, so a collection
    // dropped it unshown; the view it is made on keeps it.
    view.setTag(R.id.snackbar_text, snackbar)
    snackbar.show()
}

/**
 * Same styling as showSnackbarValidation but on the colorText background, for update messages.
 */
fun showSnackbarUpdate(context: Context, view: View, msg: String) {
    val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
    val snackbarView = snackbar.view
    val params: FrameLayout.LayoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.TOP
    snackbarView.layoutParams = params
    val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    textView.setTypeface(Typeface.DEFAULT_BOLD)
    snackbarView.background = ContextCompat.getDrawable(context, R.color.colorText)
    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
    // Uses the same tag key as the validation snackbar, so a newer snackbar on this view replaces
    // the reference to the older one.
    view.setTag(R.id.snackbar_text, snackbar)
    snackbar.show()
}

/**
 * Writes the bitmap as full-quality JPEG to path. A null bitmap returns null. Otherwise the File
 * is returned even when opening or writing failed, since exceptions are only printed.
 */
fun saveBitmap(bitmap: Bitmap?, path: String): File? {
    var file: File? = null
    if (bitmap != null) {
        file = File(path)
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Runs even after a failed write, so the stream is closed whenever it was opened.
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return file
}

/**
 * Always shows the connection message. OK starts SplashActivity and finishes the caller, which
 * must be an AppCompatActivity.
 */
fun dialogServerError(context: Context, error: String) {
    AlertDialog.Builder(context).apply {
        setTitle(context.getString(R.string.opps))
        setMessage(context.getString(R.string.Please_check_your_internet_connection))
        setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
            context.startActivity(Intent(context, SplashActivity::class.java))
            (context as AppCompatActivity).finish()
            dialog.dismiss()
        }
    }.create()
            .apply {
                setCanceledOnTouchOutside(false)
            }.show()
}

/**
 * Flattens GraphQL errors into user-facing strings. For an error with message "validation" and
 * extensions {category: "validation", validation: {email: [a, b]}}, the result is [a, b]; any
 * other non-empty message is added first.
 */
fun getErrors(errors: MutableList<Error>): ArrayList<String> {
    val arrayString = ArrayList<String>()
    for (err: Error in errors) {
        if (err.message() != null && err.message() != "" && err.message() != "validation") arrayString.add(err.message()!!)
        for ((key, value) in err.customAttributes()) {
            if (key == "extensions") {
                val extensions = value as LinkedHashMap<*, *>
                // Every "extensions" value must be a map with a string category; a missing or
                // non-string category makes the cast throw.
                if (extensions["category"] as String == "validation") {
                    // Field names are ignored, and each field's message list is appended in map
                    // order.
                    for ((_, fieldMessages) in extensions["validation"] as LinkedHashMap<*, *>) {
                        for (message in fieldMessages as ArrayList<String>){
                            arrayString.add(message)
                        }

                    }
                }
            }
        }
    }
    return arrayString
}

/**
 * Rating dialog for one video. The bar starts at avgRating, and Done sends the chosen whole-star
 * count through ApiController.addRatingVideo along with the dialog.
 */
fun openDialogRating(context: Context, videoId: Int, avgRating: Double?) {
    val inflater = LayoutInflater.from(context)
    val myBuilder =AlertDialog.Builder(context)
    val view = inflater.inflate(R.layout.dialog_rating, null)
    myBuilder.setView(view)
    val dialog: AlertDialog = myBuilder.create()
    dialog.setCanceledOnTouchOutside(false);
    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation_2
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Starts at the rating the bar shows, so submitting without touching it sends that rating.
    var ratingCount = avgRating?.toInt() ?: 0
    // A null avgRating also passes this test and sets the bar to 0. An average of 3.7 shows as 3.7
    // stars, but ratingCount starts at 3 because toInt truncates.
    if(avgRating !=0.0 ){
        view.findViewById<RatingBar>(R.id.ratingBar).rating = avgRating?.toFloat() ?: 0f
    }
    view.findViewById<RatingBar>(R.id.ratingBar).onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                ratingCount = rating.toInt()
                Log.i("Rating:", ratingCount.toString())
            }
    view.findViewById<CircularProgressButton>(R.id.btnDone)
            .setOnClickListener {
                    val apiController = ApiController(context)
                    apiController.addRatingVideo(videoId, ratingCount, dialog)
            }
    view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

fun decodeBase64(input: String?): Bitmap? {
    // Malformed input throws IllegalArgumentException. Bytes that
    // are not an image give a null Bitmap.
    val decodedBytes = Base64.decode(input, Base64.DEFAULT)
    // Decodes the whole byte array with default options.
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}

// encodes the image as PNG into a base 64 string
fun encodeToBase64(image: Bitmap): String? {
    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument has no effect on the output.
    image.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val b: ByteArray = baos.toByteArray()

    // DEFAULT adds line breaks within the output, so decoders must accept wrapped Base64;
    // decodeBase64 uses the same flag.
    val imageEncoded: String = Base64.encodeToString(b, Base64.DEFAULT)
    // Writes the full encoded image to the debug log.
    Log.d("Image Log:", imageEncoded)
    return imageEncoded
}
