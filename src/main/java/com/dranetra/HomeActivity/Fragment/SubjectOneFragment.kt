/*
 * Lists the semester-1 subjects from courseSubjects in a two-column grid. onCreateView inflates
 * the layout, and initView binds the grid and the root ConstraintLayout. initSetUpView then
 * filters the list and hands the result to AdapterChooseSubject. The filtering runs each time the
 * view is created, using whatever the fields hold at that moment.
 */
package com.dranetra.HomeActivity.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.HomeActivity.Adapter.AdapterChooseSubject
import com.dranetra.R
import tb.omtut.tokenuser.SubjectListQuery

/**
 * Subjects and ids come in through the constructor; when the system recreates the fragment it gets
 * the defaults, an empty list and 0. Only planId is passed on. courseId is not read in this class.
 */
class SubjectOneFragment(
    var courseSubjects: List<SubjectListQuery.Course_subject> = emptyList(),
    var planId: Int = 0,
    var courseId: Int = 0
) : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var mainSubjectOne: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_subject_one, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        mainSubjectOne = view.findViewById(R.id.mainSubjectOne)
        initSetUpView()
    }

    private fun initSetUpView() {

        // Keeps only the entries whose semester() is 1, in their original order. For example,
        // semesters 1, 2, 1 give a list holding the first and third subjects, and an empty input
        // gives an empty grid.
        var subjectList = ArrayList<SubjectListQuery.Course_subject>()
        for (subject in courseSubjects) {
            if (subject.semester() == 1) {
                subjectList.add(subject)
            }
        }
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The root layout and planId go to the adapter together with the filtered list and the
        // context, which may be null if the fragment is detached.
        val adapter =
            AdapterChooseSubject(context, subjectList, planId, mainSubjectOne)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

}
