/*
 * Shows recent exam activities in a RecyclerView and lets a caller narrow them with filter().
 * onCreateView inflates the layout and calls initView, which finds the views, shows a progress
 * dialog and runs initSetUpView. That step shows either the list or the empty-state text, attaches
 * an AdapterRecentExam and dismisses the dialog. filter() reads examListFilter, which
 * initSetUpView sets, so it only has an effect once the view exists with a non-empty list.
 */
package com.dranetra.AllRecent.AllRecentTabActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.AllRecent.Adapter.AdapterRecentExam
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.R
import tb.omtut.tokenuser.RecentActivitiesListNewQuery.Recent_activity_lists_new

/**
 * The list and the three ids come from the constructor, and the ids are passed unchanged to each
 * AdapterRecentExam built here.
 */
class RecentExamFragment(
    var examList: ArrayList<Recent_activity_lists_new> = ArrayList(),
    var subjectId: Int = 0,
    var semester: Int = 0,
    var planId: Int = 0
) : Fragment() {
lateinit var tvNoRecordFound: TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val fragmentView: View = inflater.inflate(R.layout.fragment_recent_exam, container, false)
        initView(fragmentView)
        return fragmentView
    }

    private fun initView(fragmentView: View) {
        // The dialog is shown before initSetUpView runs and is dismissed at its end, all within
        // this one call.
        FireBaseEventClass(context!!, "Android_exams")
        progressBar.show(context!!, getString(R.string.Please_wait__))
        recyclerView = fragmentView.findViewById(R.id.recyclerView)
        tvNoRecordFound = fragmentView.findViewById(R.id.tvNoRecordFound)
        initSetUpView()

    }

    private var examListFilter: ArrayList<Recent_activity_lists_new> = ArrayList()
    private fun initSetUpView() {
        // Reset on each view creation, so a re-created view with an empty examList turns filtering
        // off again.
        examListFilter = ArrayList()
        if (examList.size > 0){
            // This shares the same list object instead of copying it.
            examListFilter = examList
            recyclerView.visibility=View.VISIBLE
        }else
            tvNoRecordFound.visibility=View.VISIBLE

        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapterRecentExam =
            AdapterRecentExam(context, examList, subjectId, semester, planId)
        recyclerView.adapter = adapterRecentExam
        adapterRecentExam.notifyDataSetChanged()

        progressBar.getDialog().dismiss()
    }

    // Keeps the items whose Arabic name or activity name contains the text, ignoring case
    fun filter(newText: String) {
        // examListFilter points at the same list as examList only when that list had items.
        // Otherwise (also before the view is made) it stays empty, and filtering leaves the
        // current adapter untouched.
        if (examListFilter.size > 0){
            val  filteredList: ArrayList<Recent_activity_lists_new> = ArrayList()
            for (item in examListFilter){
                // Both sides are upper-cased, so "bio" matches "Biology Exam". A null Arabic name
                // gives null rather than true, which leaves the activity name to decide. An empty
                // newText matches every item.
                if (item.arabic_name()?.uppercase()?.contains(newText.uppercase()) == true
                    || item.activity_name()!!.uppercase().contains(newText.uppercase())) {
                    filteredList.add(item)
                }
            }

            // A new adapter replaces the old one on every call, so each search starts from the
            // full list and not from the previous result.
            val  adapterRecentExam = AdapterRecentExam(
                context,
                filteredList,
                subjectId,
                semester,
                planId
            )
            recyclerView.adapter = adapterRecentExam
            adapterRecentExam.notifyDataSetChanged()
        }
    }

    private lateinit var recyclerView: RecyclerView
    val progressBar = CustomProgressBar()



}
