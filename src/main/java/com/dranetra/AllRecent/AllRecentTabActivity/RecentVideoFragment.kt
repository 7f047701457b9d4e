/*
 * Shows recent video activities in a RecyclerView and lets a caller narrow them by text. The list
 * and the subject, semester and plan ids come in through the constructor and are passed unchanged
 * to each AdapterRecentVideos built here. onCreateView shows a progress dialog, binds the full
 * list and then closes the dialog. filter can be called after that: each call searches the full
 * list again and swaps in a new adapter, so a search replaces the previous result rather than
 * narrowing it.
 */
package com.dranetra.AllRecent.AllRecentTabActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.AllRecent.Adapter.AdapterRecentVideos
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.R
import java.util.Locale
import tb.omtut.tokenuser.RecentActivitiesListNewQuery.Recent_activity_lists_new

class RecentVideoFragment(
    var videoList: ArrayList<Recent_activity_lists_new> = ArrayList(),
    var subjectId: Int = 0,
    var semester: Int = 0,
    var planId: Int = 0
) : Fragment() {
    /**
     * Once set, this points to the same list object as videoList, not a copy. filter never changes
     * it, so every search starts from all items.
     */
    private lateinit var videoListFilter: ArrayList<Recent_activity_lists_new>
    lateinit var dataNotFound: View
    lateinit var recyclerView: RecyclerView
    val progressBar = CustomProgressBar()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_recent_video, container, false)
        initView(v)
        return v
    }

    private fun initView(v: View) {
        // context!! throws if the fragment has no context. This runs from onCreateView, while the
        // fragment is attached.
        FireBaseEventClass(context!!, "Android_videos")
        progressBar.show(context!!, getString(R.string.Please_wait__))
        recyclerView = v.findViewById(R.id.recyclerView)
        dataNotFound = v.findViewById(R.id.dataNotFound)
        initSetUpView()
    }

    private fun initSetUpView() {
        // With an empty list, only the not-found view is shown and videoListFilter stays unset.
        // Later filter calls then do nothing.
        if (videoList.size > 0) {
            videoListFilter = videoList
            recyclerView.visibility = View.VISIBLE
        } else {
            dataNotFound.visibility = View.VISIBLE
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter =
            AdapterRecentVideos(context, videoList, subjectId, semester, planId)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // The dialog opened in initView is closed in the same pass, right after the adapter is
        // bound.
        progressBar.dialog.dismiss()
    }

    fun filter(newText: String) {
        // videoListFilter is only set when the initial list was not empty
        if (::videoListFilter.isInitialized && videoListFilter.size > 0) {
            val filteredList =
                ArrayList<Recent_activity_lists_new>()
            for (video in videoListFilter) {
                // Both sides are uppercased with Locale.ROOT, so matching ignores case and the
                // device locale. An item matches on either name. An empty newText matches every
                // item and restores the full list. A null Arabic name falls through to the activity
                // name check.
                if (video.arabic_name()?.uppercase(Locale.ROOT)
                        ?.contains(newText.uppercase(Locale.ROOT)) == true ||
                    video.activity_name()!!.uppercase(Locale.ROOT)
                        .contains(newText.uppercase(Locale.ROOT))
                ) {
                    filteredList.add(video)
                }
            }
            // Example: newText "ab" becomes "AB", and an item named "Lab 1" becomes "LAB 1", which
            // contains it, so the item is kept. A fresh adapter replaces the old one on every
            // call.
            val adapter =
                AdapterRecentVideos(
                    context,
                    filteredList,
                    subjectId,
                    semester,
                    planId
                )
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }
}
