/*
 * Fetches the subjects of the course from the "CourseId" extra and shows them in a two-tab pager,
 * one fragment per semester. Both fragments get the full subject list plus planId and courseId.
 * The progress dialog shown in onCreate is dismissed in every callback branch. A GraphQL error or
 * an empty list reveals dataNotFounds, and the "Semester" extra picks which tab opens first.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Fragment.SubjectOneFragment
import com.dranetra.HomeActivity.Fragment.SubjectTwoFragment
import com.dranetra.HomeActivity.TabLayout.ViewPagerAdapter
import com.dranetra.HomeActivity.TabLayout.dropRestoredPages
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient

import kotlinx.android.synthetic.main.activity_choose_subject.*

import tb.omtut.tokenuser.SubjectListQuery

class ChooseSubjectActivity : BaseActivity() {

    val progressBar = CustomProgressBar()
    private var courseId=0
    /**
     * 1 opens the first tab; any other value, including the default 0, opens the second.
     */
    private var semester=0
    private var planId=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_subject)
        val sp = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val locale = sp.getString("locale", "ar")
        if (locale == "ar") {
            ivBackToolbar.scaleX = -1f
            imageView.scaleX = -1f

        }

        progressBar.show(this, getString(R.string.Please_wait__))
         // Extras default to 0 when absent, and the query is built with that course id.
         courseId=intent.getIntExtra("CourseId",0)
        planId=intent.getIntExtra("PlanId",0)
        semester=intent.getIntExtra("Semester",0)
        initListener()

    }

    private fun initListener() {

        ivBackToolbar.setOnClickListener {
            finish()
        }
        initApiWithCourseId()
    }


    private fun initApiWithCourseId() {

        MyApolloSecondClient(this).getSecondMyApolloClient()?.query(
            SubjectListQuery.builder().courseId(
                courseId
            ).build()
        )
            ?.enqueue(object : ApolloCall.Callback<SubjectListQuery.Data>() {
                // A network failure only dismisses the dialog and logs; dataNotFounds stays
                // hidden.
                override fun onFailure(e: ApolloException) {

                    progressBar.dialog.dismiss()
                    Log.e("HomeFragment", e.toString())
                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<SubjectListQuery.Data>) {

                    // View changes are posted to the main thread because the callback may arrive
                    // on another thread.
                    runOnUiThread {
                        if (response.hasErrors()) {
                            Log.e("HomeFragment", response.errors().toString())
                            progressBar.dialog.dismiss()
                            dataNotFounds.visibility=View.VISIBLE

                        } else {

                            // A non-empty list builds the pager; an empty one shows dataNotFounds
                            // instead.
                            if (response.data()?.course_subjects()?.size!!>0) {
                                initSetUpView(response.data()?.course_subjects()!!)
                                Log.e("HomeFragment", "${response.data()}")
                            }else{


                                dataNotFounds.visibility=View.VISIBLE
                            }
                            progressBar.dialog.dismiss()

                        }
                    }

                }
            })
    }


    fun initSetUpView(courseSubjects: List<SubjectListQuery.Course_subject>) {

        supportFragmentManager.dropRestoredPages(viewPager)
        val adapter =
            ViewPagerAdapter(supportFragmentManager)
        // Both fragments receive the same unfiltered list. Tab index 0 is semester one and index 1
        // is semester two, which the currentItem choice below relies on.
        adapter.addFragment(SubjectOneFragment(courseSubjects,planId,courseId), getString(R.string.semester_one))
        adapter.addFragment(SubjectTwoFragment(courseSubjects,planId,courseId), getString(R.string.semester_two))
        if (viewPager != null) {
            viewPager.adapter = adapter
        }
        adapter.notifyDataSetChanged()
        // Runs after the adapter is attached, so the tabs are created from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        // For example, Semester 2 selects index 1, the semester-two tab.
        if (semester==1){
            viewPager.currentItem = 0
        }else{
            viewPager.currentItem = 1
        }
    }



}
