/*
 * Lists the semester-2 subjects from courseSubjects in a two-column grid. onCreateView inflates
 * the layout, initView binds the grid and the root ConstraintLayout, and initSetUpView filters and
 * attaches AdapterChooseSubject. It follows the same path as SubjectOneFragment, with a different
 * semester value and layout.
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
 * The values arrive only through the constructor, so a system-recreated instance gets the
 * defaults, which give an empty grid and planId 0; courseId is not read in this class.
 */
class SubjectTwoFragment(
    var courseSubjects: List<SubjectListQuery.Course_subject> = emptyList(),
    var planId: Int = 0,
    var courseId: Int = 0
) : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var mainSubjectTwo: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_subject_two, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        mainSubjectTwo = view.findViewById(R.id.mainSubjectTwo)
        initSetUpView()
    }

    private fun initSetUpView() {
        // Keeps only the entries whose semester() is 2, in their original order. For example,
        // semesters 1, 2, 2 give a list holding the second and third subjects.
        var subjectList = ArrayList<SubjectListQuery.Course_subject>()
        for (subject in courseSubjects) {
            if (subject.semester() == 2) {
                subjectList.add(subject)
            }
        }


        recyclerView.layoutManager = GridLayoutManager(context, 2)
        val adapter =
            AdapterChooseSubject(context, subjectList, planId, mainSubjectTwo)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
