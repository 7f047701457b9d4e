/*
 * Shows recent short notes in a RecyclerView and supports a text filter over them. onCreateView
 * inflates the layout and calls initView, which finds the list and empty-state views, then shows a
 * progress dialog before initSetUpView runs. initSetUpView chooses which view is visible, attaches
 * an AdapterRecentShortNotes built on shortNotesList and closes the dialog. Later filter() calls
 * read notesListFilter and swap in a new adapter holding only the matching notes.
 */
package com.dranetra.AllRecent.AllRecentTabActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.AllRecent.Adapter.AdapterRecentShortNotes
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.R
import tb.omtut.tokenuser.RecentActivitiesListNewQuery.Recent_activity_lists_new

/**
 * The notes and the three ids arrive through the constructor, and every adapter built here
 * receives the ids unchanged.
 */
class RecentShortNotesFragment(
    var shortNotesList: ArrayList<Recent_activity_lists_new> = ArrayList(),
    var subjectId: Int = 0,
    var semester: Int = 0,
    var planId: Int = 0
) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val fragmentView: View = inflater.inflate(R.layout.fragment_recent_short_notes, container, false)
        initView(fragmentView)
        return fragmentView
    }

    lateinit var dataNotFound: View
    private fun initView(fragmentView: View) {
        // The views are looked up before the dialog is shown, and the dialog is closed again at
        // the end of initSetUpView.
        FireBaseEventClass(context!!, "Android_short_notes")
        recyclerView = fragmentView.findViewById(R.id.recyclerView)
        dataNotFound = fragmentView.findViewById(R.id.dataNotFound)

        progressBar.show(context!!, getString(R.string.Please_wait__))
        initSetUpView()

    }
    private var notesListFilter: ArrayList<Recent_activity_lists_new> = ArrayList()
    private fun initSetUpView() {
        // Only visibility changes between the two cases. The adapter is attached either way and
        // holds an empty list when there are no notes.
        if (shortNotesList.size > 0){
            notesListFilter = shortNotesList
            recyclerView.visibility=View.VISIBLE
        }else
            dataNotFound.visibility=View.VISIBLE

        recyclerView.layoutManager = LinearLayoutManager(context)
        val  adapterRecentShortNotes = AdapterRecentShortNotes(
            context,
            shortNotesList,
            subjectId,
            semester,
            planId
        )
        recyclerView.adapter = adapterRecentShortNotes
        adapterRecentShortNotes.notifyDataSetChanged()

        progressBar.getDialog().dismiss()
    }

    // Keeps the notes whose Arabic name or activity name contains the text, ignoring case
    fun filter(newText: String) {

        // notesListFilter starts empty and only shares shortNotesList when that list had items.
        // Filtering an empty tab therefore does nothing and keeps the current adapter.
        if (notesListFilter.size > 0){
            val  filteredList: ArrayList<Recent_activity_lists_new> = ArrayList()
            for (item in notesListFilter){
               // Matching ignores case on both sides, so "chem" keeps "Chemistry Notes". When the
               // Arabic name is null, the null-safe chain gives null rather than true, and the
               // activity name decides instead.
               if (item.arabic_name()?.uppercase()?.contains(newText.uppercase()) == true
                   || item.activity_name()!!.uppercase().contains(newText.uppercase())) {
                   filteredList.add(item)
               }
            }

            // The filtered notes get their own adapter each time, so clearing the text back to an
            // empty string shows every note again.
            val  adapterRecentShortNotes = AdapterRecentShortNotes(
                context,
                filteredList,
                subjectId,
                semester,
                planId
            )
            recyclerView.adapter = adapterRecentShortNotes
            adapterRecentShortNotes.notifyDataSetChanged()
        }
    }


    lateinit var recyclerView: RecyclerView
    /**
     * Created along with the fragment and used for both the show and the dismiss step.
     */
    val progressBar = CustomProgressBar()



}
