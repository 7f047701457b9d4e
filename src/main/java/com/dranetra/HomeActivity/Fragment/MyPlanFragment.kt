/*
 * Loads the signed-in user's courses with UserDataQuery and lists them through AdapterMyPlan; a
 * user with no courses is sent to AddCourseActivity and the host activity is finished. The
 * fragment registers itself as the adapter's OnClickPosition, so a row's camera or gallery tap
 * records that row's ids and opens the matching picker. onActivityResult turns the returned image
 * into a File and initAddImageApi uploads it with AddSingleCourseMutation for the recorded row.
 * The selected-row fields, file and the single progressBar are the state shared between these
 * steps, so the tap must come before the result handler and the upload.
 */
package com.dranetra.HomeActivity.Fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Activity.AddCourseActivity
import com.dranetra.HomeActivity.Adapter.AdapterMyPlan
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.getImageUri
import com.dranetra.Utils.getRealPathFromURI
import com.dranetra.Utils.saveBitmap

import java.io.File
import java.io.IOException

import tb.omtut.tokenuser.AddSingleCourseMutation
import tb.omtut.tokenuser.UserDataQuery

class MyPlanFragment : Fragment(), OnClickPosition {

    private lateinit var mySharedPreference: MySharedPreference
    /**
     * Read from the "UserId" preference in initInstance; both the course query and the image
     * mutation send this value.
     */
    private var userId: Int = 0
    /**
     * selectedId, selectedCourseId and selectedChildName hold the tapped row until onActivityResult
     * uploads its image; a later tap overwrites them.
     */
    private var selectedId: Int = 0
    private var selectedCourseId: Int = 0
    private var selectedChildName: String? = null
    private lateinit var adapter: AdapterMyPlan
    private lateinit var recyclerView: RecyclerView
    /**
     * For a camera photo this holds the path resolved from the image's Uri; for a gallery pick it
     * is always cacheDir/image.jpg, so each pick replaces the last cached copy.
     */
    private var selectedPath: String? = ""
    /**
     * Assigned in onActivityResult just before initAddImageApi reads it for the upload.
     */
    lateinit var file: File
    /**
     * One dialog serves both requests; each callback path dismisses progressBar.dialog on the UI
     * thread.
     */
    val progressBar = CustomProgressBar()
    /**
     * Hidden in initView and shown only once a non-empty course list arrives; it is also handed to
     * the adapter.
     */
    private lateinit var myPlanMain: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_plan, container, false)
        // A page recreated while the camera or gallery is open gets back the tapped row.
        if (savedInstanceState != null) {
            selectedChildName = savedInstanceState.getString("childNames")
            selectedId = savedInstanceState.getInt("ids")
            selectedCourseId = savedInstanceState.getInt("courseIds")
        }
        initView(view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match those read back in onCreateView, or the restored row would be
        // lost.
        outState.putString("childNames", selectedChildName)
        outState.putInt("ids", selectedId)
        outState.putInt("courseIds", selectedCourseId)
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        myPlanMain = view.findViewById(R.id.myEditPlan)
        myPlanMain.visibility = LinearLayout.GONE
        initInstance()
    }

    private fun initInstance() {
        mySharedPreference = MySharedPreference(context!!)
        userId = mySharedPreference.getValueInt("UserId")
        initApi()
    }

    private fun initApi() {

        // Shown before the query is queued and dismissed by the failure, error and success paths.
        progressBar.show(context!!, getString(R.string.Please_wait__))
        val apolloClient = MyApolloSecondClient(context!!).secondMyApolloClient
        if (apolloClient != null) {
            val call = apolloClient.query(UserDataQuery.builder().userId(userId).build())
            if (call != null) {
                call.enqueue(object : ApolloCall.Callback<UserDataQuery.Data>() {

                    override fun onFailure(e: ApolloException) {
                        // Apollo can deliver callbacks off the main thread, so UI work is posted
                        // here; if the fragment has no activity by then, nothing runs.
                        activity?.runOnUiThread {
                            progressBar.dialog.dismiss()
                            Log.e("MyPlan", e.toString())
                        }
                    }

                    override fun onResponse(response: Response<UserDataQuery.Data>) {

                        activity?.runOnUiThread {
                            if (response.hasErrors()) {
                                val error: List<Error> = response.errors()
                                progressBar.dialog.dismiss()
                                Log.e("MyPlan", error.toString())

                            } else {

                                // With one or more courses the list is built and shown; with zero
                                // the user is moved to AddCourseActivity instead.
                                if (response.data()?.user_courses()?.size!! > 0) {

                                    initSetUpView(response.data()?.user_courses()!!)
                                    Log.i("MyPlan", response.data()?.user_courses().toString())
                                    progressBar.dialog.dismiss()
                                    myPlanMain.visibility = LinearLayout.VISIBLE
                                } else {
                                    // No courses yet: send the user to add one
                                    startActivity(Intent(context!!, AddCourseActivity::class.java))
                                    activity?.finish()
                                }
                                progressBar.dialog.dismiss()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Each call builds a fresh layout manager and adapter. Registering this fragment as the
     * listener routes row taps to onClickCamera and onClickGallery.
     */
    fun initSetUpView(data: List<UserDataQuery.User_course>) {
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        adapter = AdapterMyPlan(context!!, data, myPlanMain)
        recyclerView.adapter = adapter
        adapter.setClickListener(this)
        adapter.notifyDataSetChanged()

    }

    override fun onClickCamera(view: View, childName: String, id: Int, courseId: Int) {
        selectedChildName = childName
        selectedId = id
        selectedCourseId = courseId
        // Request code 10 matches the camera branch of onActivityResult.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 10)
    }

    override fun onClickGallery(view: View, childName: String, id: Int, courseId: Int) {
        selectedChildName = childName
        selectedId = id
        selectedCourseId = courseId
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Request code 20 matches the gallery branch; the chosen image comes back as a content Uri
        // in data.data.
        startActivityForResult(intent, 20)
    }

    // Request code 10 is the camera capture, 20 the gallery pick
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The camera branch needs RESULT_OK. The gallery branch below checks only that data is
        // non-null.
        if (resultCode == RESULT_OK && requestCode == 10) {
            val bundle = data!!.extras
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap under the
            // "data" extra, and that thumbnail is what gets uploaded.
            val bitmap = bundle!!.get("data") as Bitmap
            val tempUri = getImageUri(context!!, bitmap)
            selectedPath = getRealPathFromURI(context!!, tempUri)
            // The !! throws if saveBitmap returns null; its File becomes the upload for the
            // recorded row.
            file = saveBitmap(bitmap, selectedPath!!)!!
            // Only a non-empty file starts the upload; a zero-length file leaves the page as it is
            // and sends no request.
            if (file.length() > 0) {
                progressBar.show(context!!, getString(R.string.Please_wait__))
                initAddImageApi()
                // Runs as soon as the upload is queued, before the server answers, and only once
                // the list has loaded.
                if (::adapter.isInitialized) adapter.notifyDataSetChanged()
            }
        } else if ((requestCode == 20) && data != null) {
            val selectedImage = data.data

            if (selectedImage != null) {
                val bitmap: Bitmap
                try {
                    // Decodes the full image through the content resolver. An IOException from
                    // this or the save is caught below, and no upload is made.
                    bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, selectedImage)
                    // The picked photo stays as it is; its re-encoded copy goes to the app's cache.
                    selectedPath = File(context!!.cacheDir, "image.jpg").path
                    file = saveBitmap(bitmap, selectedPath!!)!!
                    if (file.length() > 0L) {
                        progressBar.show(context!!, getString(R.string.Please_wait__))
                        initAddImageApi()
                        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends the row recorded by the last camera or gallery tap, together with file as
     * profile_image. A tap between picking and this call would change which row is updated.
     */
    private fun initAddImageApi() {
        val apolloClient = MyApolloSecondClient(context!!).secondMyApolloClient
        if (apolloClient != null) {
            val call = apolloClient.mutate(AddSingleCourseMutation.builder().user_id(userId)
                    .course_id(selectedCourseId).id(selectedId).child_name(selectedChildName)
                    .profile_image(FileUpload("", file)).build())
            if (call != null) {
                call.enqueue(object : ApolloCall.Callback<AddSingleCourseMutation.Data>() {

                    override fun onFailure(e: ApolloException) {
                        activity?.runOnUiThread {
                            progressBar.dialog.dismiss()
                            Log.e("OnFailure", e.toString())
                        }
                    }

                    override fun onResponse(response: Response<AddSingleCourseMutation.Data>) {

                        activity?.runOnUiThread {
                            // An error response is only logged and the page stays put; success
                            // opens HomeActivity without finishing the current activity here.
                            if (response.hasErrors()) {
                                Log.e("Error", response.errors().toString())
                            } else {
                                Log.i("Success", response.data().toString())
                                startActivity(Intent(context, HomeActivity::class.java))
                            }
                            progressBar.dialog.dismiss()
                        }
                    }
                })
            }
        }
    }

}
