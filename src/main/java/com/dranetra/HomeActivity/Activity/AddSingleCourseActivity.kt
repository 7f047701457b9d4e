/*
 * Loads the course list with a GraphQL query, shows only courses whose class_type is 0 in a
 * three-column grid, and lets the user pick one and submit it with AddSingleCourseMutation. The
 * layout stays hidden behind a progress dialog until the list query answers. The adapter reports a
 * pick through updateCourseId, which sets the courseId that btnApply checks and sends. A
 * successful mutation opens HomeActivity and closes this screen.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterEditClass
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.showSnackbarValidation

import kotlinx.android.synthetic.main.activity_add_single_course.*

import tb.omtut.tokenuser.AddSingleCourseMutation
import tb.omtut.tokenuser.CourseListQuery
import tb.omtut.tokenuser.type.Child_courses

class AddSingleCourseActivity : BaseActivity() {

    /**
     * Shown in onCreate; each branch of both initApi callbacks dismisses it.
     */
    val progressBar=CustomProgressBar()
    /**
     * Read from the "Id" extra, 0 when absent, and sent as the mutation's id.
     */
    private var extraId = 0
    lateinit var data: List<Child_courses>
    /**
     * Starts from the "CourseId" extra, so a course can already be chosen on entry; 0 means
     * nothing is chosen, and btnApply then only shows a snackbar.
     */
    private var courseId = 0
    /**
     * Assigned only in initSetUpView, which runs only when the course list is non-empty;
     * updateCourseId needs it to be set.
     */
    lateinit var adapterClass: AdapterEditClass
    private lateinit var mySharedPreference: MySharedPreference
    private var userId = 0
    /**
     * The "ChildName" extra may be missing, so this can become null, and it is sent to the
     * mutation as it is.
     */
    private var childName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_single_course)
        val sp = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val locale = sp.getString("locale", "ar")
        // With no stored locale the default is "ar", so the arrow and image are mirrored unless
        // another locale was saved.
        if (locale == "ar") {
            ivBack.scaleX = -1f
            imageView.scaleX = -1f
        }
        mainLayout.visibility=View.GONE
        progressBar.show(this, getString(R.string.Please_wait__))

        // The call chain onCreate → initObject → initListener → initApi reads the extras before
        // the listeners use them and before the list request goes out.
        initObject()
    }

    private fun initObject() {
        mySharedPreference = MySharedPreference(this)
        userId = mySharedPreference.getValueInt("UserId")
        extraId=intent.getIntExtra("Id",0)
        courseId=intent.getIntExtra("CourseId",0)
        childName=intent.getStringExtra("ChildName")
        initListener()
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            finish()
        }

        btnApply.setOnClickListener {
            if (courseId!=0){
                // The failure path reverts this animation; a GraphQL error stops it instead.
                btnApply.startAnimation()
                initCourseApi()
            }else{
                showSnackbarValidation(this@AddSingleCourseActivity,mainLayout,getString(R.string.Please_select_class_or_course_))
            }
        }
        initApi()
    }

    private fun initCourseApi() {

        // If getSecondMyApolloClient returns null, the ?. chain sends no request and neither
        // callback runs.
        MyApolloSecondClient(this).getSecondMyApolloClient()?.mutate(
            AddSingleCourseMutation.builder().user_id(userId).course_id(courseId).id(extraId).child_name(childName).build()
        )
            ?.enqueue(object : ApolloCall.Callback<AddSingleCourseMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    // Apollo callbacks can arrive off the main thread, so every view change is
                    // posted through runOnUiThread.
                    this@AddSingleCourseActivity.runOnUiThread {
                        Log.e("OnFailure", e.toString())
                        btnApply.revertAnimation()
                    }

                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<AddSingleCourseMutation.Data>) {
                    this@AddSingleCourseActivity.runOnUiThread {
                        if (response.hasErrors()) {
                            btnApply.stopAnimation()
                            Log.e("Error", response.errors().toString())
                        } else {
                            Log.i("Success", "${response.data()}")
                            // On success, setActive(false) is called on HomeActivity, HomeActivity
                            // is started, and finish removes this screen from the back stack.
                            HomeActivity.setActive(false)
                            startActivity(
                                Intent(
                                    this@AddSingleCourseActivity,
                                    HomeActivity::class.java
                                )
                            )
                            finish()
                        }
                    }
                }
            })
    }

    private fun initApi() {
        MyApolloSecondClient(this).getSecondMyApolloClient()?.query(
            CourseListQuery.builder().build()
        )
            ?.enqueue(object : ApolloCall.Callback<CourseListQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    this@AddSingleCourseActivity.runOnUiThread {
                        Log.e("AddCourse", e.toString())
                        // The layout is revealed even on failure, leaving an empty grid.
                        progressBar.dialog.dismiss()
                        mainLayout.visibility=View.VISIBLE

                    }

                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<CourseListQuery.Data>) {
                    this@AddSingleCourseActivity.runOnUiThread {
                        if (response.hasErrors()) {
                            Log.e("AddCourse", response.errors()[0].customAttributes().toString())
                            progressBar.dialog.dismiss()
                            mainLayout.visibility=View.VISIBLE
                        } else {
                            // Only a non-empty list builds the grid; with an empty list the
                            // recycler keeps no adapter, but the dialog is still dismissed and the
                            // layout shown.
                            if (response.data()?.courses()?.size!!>0) {
                                initSetUpView(response.data()?.courses()!!)
                                Log.e("AddCourse", "${response.data()!!.courses()}")
                            }
                            progressBar.dialog.dismiss()
                            mainLayout.visibility=View.VISIBLE
                        }
                    }

                }
            })
    }

    /**
     * Keeps only class_type 0 courses: a list with types 0, 1, 0 gives an adapter of two items, in
     * their original order.
     */
    fun initSetUpView(courses:List<CourseListQuery.Course>) {
        recyclerViewClass.layoutManager = GridLayoutManager(this, 3)
        val filter=ArrayList<CourseListQuery.Course>()
        for (course in courses){
            if (course.class_type()==0){
                filter.add(course)
            }

        }
        // The adapter gets the courseId current at load time along with the filtered list.
        adapterClass = AdapterEditClass(this, filter, courseId)
        recyclerViewClass.adapter = adapterClass
    }


    /**
     * Called with the picked course id; stores it for btnApply and forwards it to the adapter.
     */
    fun updateCourseId(id: Int) {
        courseId=id
        adapterClass.updateCourse(id)
    }
}
