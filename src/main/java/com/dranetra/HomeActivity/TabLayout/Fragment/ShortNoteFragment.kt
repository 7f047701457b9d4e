/*
 * Loads short notes for one course, semester, subject and topic through an Apollo GraphQL query
 * and lists them in a RecyclerView. Creating the view runs initView, which logs an analytics
 * event, binds views, shows a progress dialog and starts initApi. The query callback then either
 * fills the list through initSetUpView or reveals the empty-state view. The fetched notes stay in
 * list so filter can rebuild the adapter from a subset, while the unfiltered adapter sits in the
 * companion object, shared by every instance.
 */
package com.dranetra.HomeActivity.TabLayout.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.HomeActivity.Adapter.AdapterShortNotes
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import java.util.Locale
import tb.omtut.tokenuser.NotesNewQuery

/**
 * courseId, semester, subjectId and topicId become the query arguments; planId is only handed to
 * each adapter.
 */
class ShortNoteFragment(val courseId: Int = 0, val subjectId: Int = 0, val semester: Int = 0, val topicId: Int = 0, var planId: Int = 0) : Fragment() {

    lateinit var mainShortNotes: ConstraintLayout
    lateinit var dataNotFound: View
    lateinit var recyclerView: RecyclerView
    /**
     * Set to an empty list in initView and replaced by the fetched notes, so filter needs
     * onCreateView to have run first.
     */
    private lateinit var list: List<NotesNewQuery.Notes_new>
    /**
     * Shown in initView and dismissed on failure, on an error response and after a successful
     * response.
     */
    val progressBar = CustomProgressBar()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_short_note, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        list = ArrayList()
        FireBaseEventClass(context!!, "Android_short_notes")
        recyclerView=view.findViewById(R.id.recyclerView)
        dataNotFound = view.findViewById(R.id.dataNotFound)
        mainShortNotes = view.findViewById(R.id.mainShortNotes)
        progressBar.show(context!!, getString(R.string.Please_wait__))
        initApi()
    }

    private fun initApi() {
        val myApolloClient = MyApolloSecondClient(context!!)
        val client = myApolloClient.secondMyApolloClient
        // A null client leaves call null, and then no request is enqueued.
        val call = client?.query(
            NotesNewQuery.builder()
                .courseId(courseId)
                .semester(semester)
                .subjectId(subjectId)
                .topicId(topicId)
                .build()
        )
        if (call != null) {
            call.enqueue(object : ApolloCall.Callback<NotesNewQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    progressBar.dialog.dismiss()

                }

                override fun onResponse(response: Response<NotesNewQuery.Data>) {
                    // The views are changed here, so the work is posted to the UI thread; with no
                    // activity attached the block is skipped.
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            if (response.hasErrors()) {
                                progressBar.dialog.dismiss()

                            } else {
                                // A non-empty result fills the RecyclerView; an empty one only
                                // reveals dataNotFound.
                                if (response.data()?.notes_new()?.size!! > 0) {
                                    recyclerView.visibility = View.VISIBLE
                                    val list = response.data()?.notes_new()
                                    initSetUpView(list!!)
                                    progressBar.dialog.dismiss()
                                } else {
                                    dataNotFound.visibility = View.VISIBLE
                                }
                                progressBar.dialog.dismiss()
                            }
                        }
                    })
                }
            })
        }
    }

    fun initSetUpView(listNotes: List<NotesNewQuery.Notes_new>) {
        list = ArrayList()
        list = listNotes
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        // Assigned to the companion adapter, so it holds the full list of whichever instance
        // loaded data last.
        adapter = AdapterShortNotes(context, listNotes, planId, mainShortNotes)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    // Shows only the notes whose arabic name or title contains the text, ignoring case
    fun filter(newText: String) {
        // While list is empty, before data arrives or after an empty result, the current adapter
        // is left untouched.
        if (list.size > 0) {
            val filteredList = ArrayList<NotesNewQuery.Notes_new>()
            for (note in list) {
                // Locale.ROOT makes the case folding independent of the device language. A null
                // arabic name falls through to the title.
                if (note.arabic_name()?.toUpperCase(Locale.ROOT)?.contains((newText.toUpperCase(Locale.ROOT))) == true ||
                    note.title().toUpperCase(Locale.ROOT).contains((newText.toUpperCase(Locale.ROOT)))) {
                    filteredList.add(note)
                }
            }
            // A new adapter is built on each call and the companion adapter keeps the full list;
            // an empty query matches every note because contains("") is true, which shows all
            // notes again.
            val adapter = AdapterShortNotes(context, filteredList, planId, mainShortNotes)
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    companion object{
        lateinit var adapter: AdapterShortNotes
    }

}
