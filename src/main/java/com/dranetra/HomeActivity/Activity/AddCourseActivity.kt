/*
 * Lets the user pick courses and save them to their account. On create the screen is hidden behind
 * a progress dialog while a GraphQL course-list query runs; when the query answers, the dialog
 * closes and the screen appears, with courses of class_type 0 shown in a three-column grid. The
 * grid adapter is given the same selectedIds list that the Apply button later reads. Apply turns
 * those ids into Child_courses entries and sends them with the stored UserId in an add-course
 * mutation. Success opens HomeActivity and finishes this screen, while a failure only reverts the
 * button animation so the user can tap again.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterAddClass
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.showDialogLogout
import com.dranetra.Utils.showSnackbarValidation

import kotlinx.android.synthetic.main.activity_add_course.*

import tb.omtut.tokenuser.AddUserCourseMutation
import tb.omtut.tokenuser.CourseListQuery
import tb.omtut.tokenuser.type.Child_courses

class AddCourseActivity : BaseActivity(){

    /**
     * The adapter holds this same list instance, so whatever it contains when Apply is tapped is
     * what gets sent; an empty list only shows a snackbar.
     */
    private  lateinit var  selectedIds : MutableList<Int>

    val progressBar = CustomProgressBar()

   /**
    * Course entries for the mutation, rebuilt from selectedIds on each Apply that has a selection.
    */
   lateinit var  data: MutableList<Child_courses>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_course)

        // If no locale is stored, the default "ar" applies, so the image is mirrored in that case
        // too.
        val sharedPreferences = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // Mirror the image for the right-to-left (Arabic) locale
        if (sharedPreferences.getString("locale", "ar").equals("ar", false)) {
            imageView.scaleX = -1f
        }
        // The content stays hidden until the course query's callback makes it visible, on success
        // and on failure alike.
        mainLayout.visibility = View.GONE
        progressBar.show(this, getString(R.string.Please_wait__))
        selectedIds = ArrayList()
        data = ArrayList()
        initListener()
    }

    /**
     * Sets the Apply click handler first, then starts the course-list request.
     */
    private fun initListener(){
        btnApply.setOnClickListener {
            initCheckClassCourse()
        }
        getResultApi()
    }

    private fun initCheckClassCourse(){

        if (selectedIds.isNotEmpty()){

            // One builder is reused, and each build() takes the current course_id; selected ids
            // [3, 7] add two entries with course_id 3 and 7 and a null child_name. The entries of
            // an earlier, failed Apply are dropped first.
            data.clear()
            val builder = Child_courses.builder()
            selectedIds.forEach {
                builder.course_id(it).child_name(null)
                data.add(builder.build())
            }
            // The button animation keeps running until a mutation callback reverts it or the
            // screen finishes.
            btnApply.startAnimation()
            initApiWithClassCourse()

        }else{
            showSnackbarValidation(this, mainLayout, getString(R.string.Please_select_class_or_course_))
        }
    }

    private fun initApiWithClassCourse(){
        // The user id is read from preferences under the key UserId on every Apply.
        val userId = MySharedPreference(this).getValueInt("UserId")
        val apolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()
        // If no client is returned, the let block is skipped and no request is sent.
        apolloClient?.let {
            val addUserCourse = AddUserCourseMutation.builder()
                .user_id(userId)
                .courses(data)
               .build()
            val query = it.mutate(addUserCourse)
            query.enqueue(object : ApolloCall.Callback<AddUserCourseMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    // View changes in the callbacks are posted to the main thread with
                    // runOnUiThread.
                    runOnUiThread {
                        btnApply.revertAnimation()
                        Log.e("AddCourseActivity",e.toString() )
                    }
                }

                override fun onResponse(response: Response<AddUserCourseMutation.Data>) {

                        runOnUiThread {
                            // A response carrying GraphQL errors is handled like a failure: the
                            // button is restored and the user stays on this screen.
                            if (response.hasErrors()) {
                                btnApply.revertAnimation()
                                Log.e("AddCourseActivity",response.errors().toString() )
                            } else {
                                Log.e("AddCourseActivity","${response.data()}" )
                                startActivity(
                                    Intent(
                                        this@AddCourseActivity,
                                        HomeActivity::class.java
                                    )
                                )
                                // Finishing removes this screen from the back stack, so Back from
                                // HomeActivity does not return here.
                                finish()
                            }
                        }

                }
            })
        }
    }

    private fun getResultApi(){
        val apolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()
        apolloClient?.let {
            val query = it.query(CourseListQuery.builder().build())
            query.enqueue(object : ApolloCall.Callback<CourseListQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    runOnUiThread {
                        Log.e("AddCourse",e.toString() )
                        progressBar.dialog.dismiss()
                        mainLayout.visibility = View.VISIBLE
                    }
                }

                override fun onResponse(response: Response<CourseListQuery.Data>) {
                        runOnUiThread {
                            if (response.hasErrors()) {

                                // Only the custom attributes of the first error are logged.
                                Log.e("AddCourse",response.errors()[0].customAttributes().toString() )

                                progressBar.dialog.dismiss()
                                mainLayout.visibility = View.VISIBLE
                            } else {

                                if (  response.data()?.courses()?.size!! > 0) {
                                    initSetUpView(response.data()?.courses()!!)
                                    Log.e("AddCourse","${response.data()!!.courses()}" )
                                }
                                // An empty list also closes the dialog and shows the screen.
                                progressBar.dialog.dismiss()
                                mainLayout.visibility = View.VISIBLE
                            }
                        }

                }
            })
        }
    }

    /**
     * Both grids get three columns, but only the class grid receives an adapter, built from the
     * filtered list and the shared selectedIds.
     */
    internal fun initSetUpView(addCoursesData: List<CourseListQuery.Course>){

            recyclerViewClass.layoutManager = GridLayoutManager(this@AddCourseActivity, 3)
        recyclerViewCourse.layoutManager = GridLayoutManager(this@AddCourseActivity, 3)

        // Only courses with class_type 0 are listed as classes
        val list = ArrayList<CourseListQuery.Course>()
        addCoursesData.forEach {
            if (it.class_type() == 0){
                list.add(it)
            }
        }

        val adapterAddClass = AdapterAddClass (this@AddCourseActivity, list, selectedIds)
            recyclerViewClass.adapter = adapterAddClass
            adapterAddClass.notifyDataSetChanged()



    }
    /**
     * super is not called, so Back does not close the screen; it shows the logout dialog instead.
     */
    override fun onBackPressed() {
        showDialogLogout(this)
    }
}
