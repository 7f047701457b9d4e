/*
 * Shows a progress dialog while an Apollo query fetches the course list, then fills a vertical
 * RecyclerView with only the courses whose class_type is 1. Results come back on a callback
 * thread, so every view change is posted to the UI thread. The dialog is dismissed on failure, on
 * a response with errors, and after a successful response.
 */
package com.dranetra.HomeActivity.Fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterCourses
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient

import androidx.recyclerview.widget.RecyclerView

import tb.omtut.tokenuser.CourseListQuery

class CoursesFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    /**
     * One dialog per fragment, shown in initView and dismissed only through its dialog property in
     * the query callbacks.
     */
    val progressBar = CustomProgressBar()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_courses, container, false)
        initView(v)

        return v
    }

    private fun initView(v: View) {
        // The dialog is shown before the query is enqueued, so it covers the whole network call.
        // This needs the fragment to be attached.
        progressBar.show(context!!, getString(R.string.Please_wait__))

        recyclerView = v.findViewById(R.id.recyclerView)

        val lang = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)?.getString("locale", "ar")
        if (lang == "ar") {
        } else {
        }

        initApi()
    }

    private fun initApi() {
        // enqueue returns at once, and onFailure or onResponse runs later.
        MyApolloSecondClient(context!!).getSecondMyApolloClient()?.query(CourseListQuery.builder().build())?.enqueue(object : ApolloCall.Callback<CourseListQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // The block is posted only while the fragment still has an activity.
                activity?.runOnUiThread {
                    progressBar.dialog.dismiss()
                    Log.e("OnFailure", e.toString())
                }
            }

            override fun onResponse(response: Response<CourseListQuery.Data>) {
                activity?.runOnUiThread {
                    if (response.hasErrors()) {
                        progressBar.dialog.dismiss()
                        Log.d("CoursesError", response.errors().toString())
                    } else {
                        // The adapter is set only when at least one course came back. With an
                        // empty list the RecyclerView is left unchanged.
                        if (response.data()?.courses()?.size!! > 0) {
                            initSetUpView(response.data()?.courses()!!)
                        }
                    }
                    // This dismissal runs after both the error branch and the success branch.
                    progressBar.dialog.dismiss()
                }
            }
        })
    }

    private fun initSetUpView(courses: List<CourseListQuery.Course>) {

        // Courses are filtered while keeping their order. For example, class types [1, 2, 1] leave
        // the first and third courses.
        val newCourses = mutableListOf<CourseListQuery.Course>()
        for (j in 0 until courses.size) {
            if (courses[j].class_type() == 1) {
                newCourses.add(courses[j])
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = AdapterCourses(context, newCourses)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
