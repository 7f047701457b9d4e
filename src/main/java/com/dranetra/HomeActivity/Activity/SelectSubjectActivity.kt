/*
 * Fetches the subjects of one course with a GraphQL query and shows them in a two-column grid, or
 * a not-found view when there are none. onCreate mirrors the arrow icons for the Arabic locale,
 * shows a progress dialog, reads CourseId and PlanId from the intent and enqueues
 * SubjectListQuery. The callback switches to the UI thread and either builds the adapter or swaps
 * the list for the not-found view. planId is only passed on to the adapter, together with the
 * mainSubject layout.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterChooseSubject
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import tb.omtut.tokenuser.SubjectListQuery

class SelectSubjectActivity : BaseActivity() {

    /**
     * Shared by onCreate and the query callbacks, which dismiss its dialog once a response or
     * failure arrives.
     */
    val progressBar = CustomProgressBar()
    private var courseId = 0
    private var planId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_subject)

        val preferences: SharedPreferences = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // The default "ar" means a missing locale preference is treated as Arabic, so both arrows
        // get mirrored.
        if (preferences.getString("locale", "ar").equals("ar")) {
            val backArrowImageView = findViewById<ImageView>(R.id.ivBackToolbar)
            backArrowImageView.scaleX = -1F // Flip horizontally
            val nextArrowImageView = findViewById<ImageView>(R.id.imageView)
            nextArrowImageView.scaleX = -1F // Flip horizontally
        }

        progressBar.show(this, getString(R.string.Please_wait__))
        // Missing extras fall back to 0, and that 0 is then sent as the courseId of the query.
        courseId = intent.getIntExtra("CourseId", 0)
        planId = intent.getIntExtra("PlanId", 0)
        initApiWithCourseId()
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivBackToolbar).setOnClickListener { finish() }
    }

    private fun initApiWithCourseId() {
        // If the client is null, the ?. chain skips the query and no callback runs.
        val apolloClient = MyApolloSecondClient(this).secondMyApolloClient

        apolloClient?.query(SubjectListQuery.builder().courseId(courseId).build())?.enqueue(
            object : ApolloCall.Callback<SubjectListQuery.Data>() {
                override fun onResponse(response: Response<SubjectListQuery.Data>) {
                    // View changes are made inside runOnUiThread because the callback is not
                    // assumed to run on the main thread.
                    runOnUiThread {
                        if (response.hasErrors()) {
                            Log.e("HomeFragment", response.errors().toString())
                            progressBar.dialog.dismiss()
                            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                            findViewById<View>(R.id.dataNotFounds).visibility = View.VISIBLE

                        } else {
                            // A null data or subject list throws here instead of reaching the
                            // not-found branch; a list of size 3, for example, goes to
                            // initSetUpView.
                            if ((response.data()?.course_subjects()?.size
                                    ?: throw NullPointerException()) > 0
                            ) {
                                initSetUpView(response.data()?.course_subjects()!!)
                                Log.e("HomeFragment", response.data().toString())
                            } else {
                                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                                findViewById<View>(R.id.dataNotFounds).visibility = View.VISIBLE
                            }
                            progressBar.dialog.dismiss()
                        }
                    }
                }

                // On failure the dialog is dismissed and the error logged; neither the grid nor
                // the not-found view changes visibility.
                override fun onFailure(e: ApolloException) {
                    progressBar.dialog.dismiss()
                    Log.e("HomeFragment", e.toString())
                }
            })
    }

    fun initSetUpView(
        courseSubjects: List<SubjectListQuery.Course_subject>
    ) {
        // A span count of 2 means, for example, that 5 subjects fill three rows, with one cell in
        // the last row.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2)
        val listAdapter = AdapterChooseSubject(
            this,
            courseSubjects,
            planId, findViewById<ConstraintLayout>(R.id.mainSubject)
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter
        listAdapter.notifyDataSetChanged()
    }
}
