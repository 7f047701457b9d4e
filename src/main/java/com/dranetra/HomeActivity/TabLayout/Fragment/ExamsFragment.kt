/*
 * Fetches exams with an Apollo GraphQL query built from the constructor's course, semester,
 * subject, topic and user ids, and shows them in a RecyclerView. onCreateView inflates the layout,
 * and initView opens a progress dialog, binds the views and starts the query. The callback
 * switches to the UI thread and then either fills the list through initSetUpView or shows the
 * no-record text. The list field holds the last fetched exams, and filter rebuilds the adapter
 * from it for each search string, doing nothing until it holds entries.
 */
package com.dranetra.HomeActivity.TabLayout.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.HomeActivity.Adapter.AdapterExam
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient

import java.util.Locale

import tb.omtut.tokenuser.ExamListQuery

/**
 * The id arguments feed only the query in initApi, while planId is passed through to every
 * AdapterExam this fragment builds.
 */
class ExamsFragment(
    val courseId: Int = 0,
    val subjectId: Int = 0,
    val semester: Int = 0,
    val topicId: Int = 0,
    val userId: Int = 0,
    var planId: Int = 0
) : Fragment() {
    lateinit var recyclerView: RecyclerView
    val progressBar = CustomProgressBar()
    /**
     * Starts null, is set to an empty list by initView, and is replaced by the fetched exams,
     * which filter uses as its source.
     */
    var list: List<ExamListQuery.Exam>? = null
    lateinit var adapterExam: AdapterExam
    lateinit var tvNoRecordFound: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_exams, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        list = ArrayList()
        FireBaseEventClass(context!!, "Android_exams")
        // Both callbacks dismiss this dialog, on success and on failure alike.
        progressBar.show(context!!, getString(R.string.Please_wait__))
        recyclerView = view.findViewById(R.id.recyclerView)
        tvNoRecordFound = view.findViewById(R.id.tvNoRecordFound)
        initApi()
    }

    private fun initApi() {
        MyApolloSecondClient(context!!).getSecondMyApolloClient()?.query(
            ExamListQuery.builder().course_id(courseId).semester(semester).subject_id(subjectId)
                .topic_id(topicId).user_id(userId).build()
        )?.enqueue(object : ApolloCall.Callback<ExamListQuery.Data>() {
            override fun onResponse(response: Response<ExamListQuery.Data>) {
                // The Apollo callback can run off the main thread, so view changes are posted to
                // the UI thread; if the fragment has no activity, the whole block is skipped.
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        if (response.hasErrors()) {
                            Log.e("Error", response.errors().toString())
                            progressBar.dialog.dismiss()
                        } else {
                            // A non-empty result reveals the RecyclerView, while an empty one
                            // leaves it as laid out and reveals the no-record text instead.
                            if (response.data()?.exams()?.size!! > 0) {
                                recyclerView.visibility = View.VISIBLE
                                initSetUpView(response.data()?.exams()!!)
                                progressBar.dialog.dismiss()
                            } else {
                                tvNoRecordFound.visibility = View.VISIBLE
                            }
                            progressBar.dialog.dismiss()
                        }
                    }
                })
            }

            override fun onFailure(e: ApolloException) {
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        progressBar.dialog.dismiss()
                    }
                })
            }
        })
    }

    internal fun initSetUpView(examList: List<ExamListQuery.Exam>) {
        // The stored list is replaced with examList so that later filter calls search the fetched
        // exams.
        this.list = ArrayList()
        this.list = examList
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapterExam = AdapterExam(context, examList, planId)
        recyclerView.adapter = adapterExam
        adapterExam.notifyDataSetChanged()
    }

    fun filter(newText: String) {
        if (list != null) {
            if (list!!.size > 0) {
                var filteredList: MutableList<ExamListQuery.Exam> = ArrayList()
                if (list != null) {
                    run getStudiesList@{
                        list!!.forEach {
                            // Matching is case-insensitive on either name, so "mat" becomes "MAT"
                            // and matches a title of "Maths" ("MATHS"); a null arabic_name falls
                            // through to the title check.
                            if (it.arabic_name()
                                    ?.toUpperCase(Locale.ROOT)?.contains(newText.uppercase(
                                        Locale.ROOT
                                    )) == true || it.title().uppercase(Locale.ROOT)
                                    .contains(newText.uppercase(Locale.ROOT))
                            )
                                filteredList.add(it)
                        }
                    }
                }

                // A new adapter is built for each query, an empty one when nothing matches.
                val adapter = AdapterExam(context, filteredList, planId)
                // Replacing the adapter leaves list untouched, so each later query is filtered
                // against the full fetched set.
                recyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }
    }
}
