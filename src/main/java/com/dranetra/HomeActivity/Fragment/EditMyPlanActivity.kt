/*
 * Shows the signed-in user's course entries in a list, fetched through a GraphQL query sent with
 * the Apollo client. Each entry's image can be replaced with a camera or gallery photo, and an
 * entry can be deleted. Setup runs as one chain from onCreate: views, then listeners, then the
 * stored user id, then the query, so the id is read before the query is built. Tapping camera or
 * gallery stores the tapped entry in three fields, which the result handler and the upload read
 * later. One progress dialog is shown before each request and dismissed from its callbacks.
 */
package com.dranetra.HomeActivity.Fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Activity.AddSingleCourseActivity
import com.dranetra.HomeActivity.Adapter.AdapterEditMyPlan
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.getImageUri
import com.dranetra.Utils.getRealPathFromURI
import com.dranetra.Utils.saveBitmap
import java.io.File
import java.io.IOException
import tb.omtut.tokenuser.AddSingleCourseMutation
import tb.omtut.tokenuser.Remove_child_courseMutation
import tb.omtut.tokenuser.UserDataQuery

/**
 * Implements OnClickPosition so the list adapter can hand camera and gallery taps back here
 * together with the tapped entry's data.
 */
class EditMyPlanActivity : BaseActivity(), OnClickPosition {
    private lateinit var ivBackToolbar: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var mySharedPreference: MySharedPreference

    private var userId = 0
    private lateinit var userCourses: List<UserDataQuery.User_course>
    private lateinit var adapter: AdapterEditMyPlan
    private lateinit var myEditPlan: ConstraintLayout
    /**
     * Path the captured or picked bitmap is written to before upload.
     */
    private var selectedPath: String? = ""
    /**
     * Assigned in onActivityResult before initAddImageApi runs, so the upload always reads the
     * file just written.
     */
    lateinit var file: File

    /**
     * One dialog instance shared by the load, upload and delete requests; each request's callbacks
     * dismiss it.
     */
    val progressBar = CustomProgressBar()

    private lateinit var imageView: ImageView
    /**
     * These three start as "", 0 and 0 until an entry is tapped or the values are restored from
     * saved state.
     */
    private var selectedChildName: String = ""
    private var selectedId: Int = 0
    private var selectedCourseId: Int = 0
    private lateinit var ivBtnAdd: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_my_plan)
        // A screen recreated while the camera or gallery is open gets back the tapped entry.
        if (savedInstanceState != null) {
            selectedChildName = savedInstanceState.getString("childNames", "")
            selectedId = savedInstanceState.getInt("ids")
            selectedCourseId = savedInstanceState.getInt("courseIds")
        }
        initView()
    }

    /**
     * The keys must match the ones read back in onCreate, or a recreated screen uploads with the
     * default values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("childNames", selectedChildName)
        outState.putInt("ids", selectedId)
        outState.putInt("courseIds", selectedCourseId)
    }

    private fun initView() {
        // Empty placeholder so the lateinit list is set before the query answers.
        userCourses = ArrayList()
        recyclerView = findViewById(R.id.recyclerView)
        imageView = findViewById(R.id.imageView)
        ivBackToolbar = findViewById(R.id.ivBackToolbar)
        myEditPlan = findViewById(R.id.myEditPlan)
        ivBtnAdd = findViewById(R.id.ivBtnAdd)

        // Stays hidden until the query returns at least one course.
        myEditPlan.visibility = View.GONE
        val prefs = this.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // With no stored locale this falls back to "ar", so the icons are mirrored for
        // right-to-left layout by default.
        val locale = prefs?.getString("locale", "ar")
        if (locale.equals("ar")) {
            ivBackToolbar.scaleX = -1f
            imageView.scaleX = -1f

        }

        initListener()
    }

    private fun initListener() {
        ivBackToolbar.setOnClickListener {
            finish()
        }

        // The add screen opens on top of this one, which stays on the back stack.
        ivBtnAdd.setOnClickListener {
            startActivity(Intent(this, AddSingleCourseActivity::class.java))
        }
        initInstance()
    }

    private fun initInstance() {
        // Shown here; every path of initApi's callbacks dismisses it.
        progressBar.show(this, getString(R.string.Please_wait__))
        mySharedPreference = MySharedPreference(this)
        userId = mySharedPreference.getValueInt("UserId")

        initApi()
    }

    /**
     * Internal so delete can call it again to reload the list after a removal.
     */
    internal fun initApi() {
        val apolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()
        apolloClient?.query(UserDataQuery.builder().userId(userId).build())?.enqueue(
            object : ApolloCall.Callback<UserDataQuery.Data>() {
                // Apollo calls these callbacks off the main thread, so all dialog and view work is
                // posted with runOnUiThread.
                override fun onFailure(e: ApolloException) {
                    runOnUiThread { // Do something on main thread
                        progressBar.dialog.dismiss()
                        Log.e("MyPlan", e.toString())
                    }
                }

                override fun onResponse(response: Response<UserDataQuery.Data>) {
                    runOnUiThread { // Do something on main thread
                        if (response.hasErrors()) {
                            progressBar.dialog.dismiss()
                            Log.e("MyPlan", response.errors().toString())

                        } else if (response.data()?.user_courses()?.size!! > 0) {
                            // Replaces the placeholder list; initSetUpView then builds an adapter
                            // over it.
                            userCourses = response.data()?.user_courses()!!
                            initSetUpView()
                            Log.i("MyPlan", response.data()?.user_courses().toString())
                            myEditPlan.visibility = View.VISIBLE

                        } else {
                            // With no entries left, for example after the last one is deleted, the
                            // user is sent to the add screen and this screen closes.
                            startActivity(Intent(this@EditMyPlanActivity, AddSingleCourseActivity::class.java))
                            finish()
                        }
                        progressBar.dialog.dismiss()
                    }
                }
            }
        )
    }

    /**
     * Builds a new adapter on each call, so a reload after delete shows the fresh list rather than
     * updating the old adapter.
     */
    internal fun initSetUpView() {

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AdapterEditMyPlan(this, userCourses, myEditPlan)
        recyclerView.adapter = adapter
        // Routes the adapter's camera and gallery taps to onClickCamera and onClickGallery below.
        adapter.setClickListener(this)
        adapter.notifyDataSetChanged()

    }


    //   For Add Image
    override fun onClickCamera(view: View, childName: String, id: Int, courseId: Int) {
        // Stored before the camera opens so that onActivityResult and the upload know which entry
        // the photo belongs to.
        selectedChildName = childName
        selectedId = id
        selectedCourseId = courseId
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Request code 10 selects the camera branch in onActivityResult.
        startActivityForResult(intent, 10)

    }

    override fun onClickGallery(view: View, childName: String, id: Int, courseId: Int) {
        selectedChildName = childName
        selectedId = id
        selectedCourseId = courseId

        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Request code 20 selects the gallery branch in onActivityResult.
        startActivityForResult(intent, 20)

    }

    /**
     * Both branches re-encode the image with saveBitmap and upload only when the written file is
     * non-empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == RESULT_OK) {
            val extras = data!!.extras
            // When ACTION_IMAGE_CAPTURE is sent without an output Uri, the camera returns only a
            // small thumbnail bitmap in the "data" extra.
            val bitmap = extras!!.get("data") as Bitmap
            // getImageUri and getRealPathFromURI give the path that saveBitmap writes the
            // thumbnail to.
            selectedPath = getRealPathFromURI(this, getImageUri(this, bitmap))
            file = saveBitmap(bitmap, selectedPath!!)!!
            // A zero-length file means nothing was written, so no dialog is shown and no upload is
            // sent.
            if (file.length() > 0) {
                progressBar.show(this, getString(R.string.Please_wait__))
                initAddImageApi()
                // This refresh runs right after the upload is queued, not after the server
                // answers, and only once the list has loaded.
                if (::adapter.isInitialized) adapter.notifyDataSetChanged()

            }

        } else if (requestCode == 20 && data != null) {
            // Content Uri of the image chosen in the picker.
            val selectedImage = data.data
            if (selectedImage != null) {
                try {
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImage)
                    // The picked photo stays as it is; its re-encoded copy goes to the app's cache.
                    selectedPath = File(cacheDir, "image.jpg").path
                    // The fixed name means each gallery pick overwrites the previous cached copy.
                    file = saveBitmap(bitmap, selectedPath!!)!!
                    if (file.length() > 0) {
                        progressBar.show(this, getString(R.string.Please_wait__))
                        initAddImageApi()
                        if (::adapter.isInitialized) adapter.notifyDataSetChanged()

                    }

                } catch (e: IOException) {
                    // A failed read only logs the trace; no dialog was shown yet, so nothing needs
                    // dismissing.
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Sends the stored entry fields with the saved file as the profile image in one mutation.
     */
    private fun initAddImageApi() {
        val apolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()

        // selectedChildName, selectedId and selectedCourseId hold whichever entry was tapped last
        // before the picker opened.
        apolloClient
            ?.mutate(AddSingleCourseMutation.builder().user_id(userId).course_id(selectedCourseId).id(selectedId)
                .child_name(selectedChildName).profile_image((FileUpload("", file))).build())
            ?.enqueue(object : ApolloCall.Callback<AddSingleCourseMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    runOnUiThread {
                        progressBar.dialog.dismiss()
                        Log.e("OnFailure", e.toString())
                    }
                }

                // Success and server errors are only logged; the list is not reloaded from the
                // server here.
                override fun onResponse(response: Response<AddSingleCourseMutation.Data>) {
                    runOnUiThread {
                        if (response.hasErrors()) {
                            Log.e("Error", response.errors().toString())
                        } else {
                            Log.i("Success", "${response.data()}")
                        }
                        // Runs on both branches, so the dialog closes whether or not the server
                        // reported errors.
                        progressBar.dialog.dismiss()
                    }
                }
            })

    }

    /**
     * Keeps the progress dialog up through both the delete and the reload that follows it; on
     * success, initApi's callbacks dismiss it.
     */
    fun delete(id: Int) {
        progressBar.show(this, getString(R.string.Please_wait__))
        val apolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()
        apolloClient?.mutate(Remove_child_courseMutation.builder().id(id).build())
            ?.enqueue(object : ApolloCall.Callback<Remove_child_courseMutation.Data>() {
                override fun onResponse(response: Response<Remove_child_courseMutation.Data>) {
                    runOnUiThread {
                        if (response.hasErrors()) {
                            progressBar.dialog.dismiss()
                            Log.e("OnError:", response.errors().toString())
                        } else {
                            // Reloads the list; if it comes back empty, initApi sends the user to
                            // the add screen.
                            initApi()
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {
                    runOnUiThread {
                        progressBar.dialog.dismiss()
                        Log.e("Onfailure:", e.toString())
                    }
                }

            })
    }


}
