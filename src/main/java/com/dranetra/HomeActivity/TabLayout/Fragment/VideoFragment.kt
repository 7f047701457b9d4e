/*
 * Loads a list of videos for the given course, semester, subject and topic with an Apollo GraphQL
 * query and shows them in a RecyclerView. initView finds the views and shows a progress dialog,
 * then initApi starts the query. The response callback either passes the videos to initSetUpView
 * or reveals the not-found view. initSetUpView keeps the full list in list, and filter later
 * searches that list to build a narrower adapter.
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
import com.dranetra.HomeActivity.Adapter.AdapterVideos
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import java.util.ArrayList
import java.util.Locale
import tb.omtut.tokenuser.VideoListQuery

/**
 * The first four values become the query's filters, while planId is only handed on to each
 * AdapterVideos.
 */
class VideoFragment(
    val courseId: Int = 0,
    val subjectId: Int = 0,
    val semester: Int = 0,
    val topicId: Int = 0,
    var planId: Int = 0
) : Fragment() {
 val progressBar = CustomProgressBar()
 lateinit var recyclerView: RecyclerView
 lateinit var dataNotFound: View
 private lateinit var mainVideo: ConstraintLayout
 lateinit var adapterVideos: AdapterVideos
 /**
  * Holds the full unfiltered result for filter and stays empty until a non-empty response arrives.
  */
 var list: MutableList<VideoListQuery.Video>? = null

 override fun onCreateView(
     inflater: LayoutInflater, container: ViewGroup?,
     savedInstanceState: Bundle?
 ): View {
  val view = inflater.inflate(R.layout.fragment_video, container, false)
  initView(view)
  return view
 }

 /**
  * The views must be looked up before initApi, because the response callback writes to
  * recyclerView and dataNotFound.
  */
 private fun initView(view: View) {
  list = ArrayList()
  FireBaseEventClass(context!!, "Android_videos")
  // Every callback branch dismisses this dialog, including failures and error responses.
  progressBar.show(context!!, getString(R.string.Please_wait__))
  recyclerView = view.findViewById(R.id.recyclerView)
  dataNotFound = view.findViewById(R.id.dataNotFound)
  mainVideo = view.findViewById(R.id.mainVideo)
  initApi()
 }

 private fun initApi() {
  // The query runs asynchronously and its callbacks are not on the main thread, so each one posts
  // its UI work through activity, which does nothing once the fragment has no activity.
  MyApolloSecondClient(context!!).secondMyApolloClient?.query(
      VideoListQuery.builder().course_id(courseId)
          .semester(semester).subject_id(subjectId).topic_id(topicId).build()
  )
      ?.enqueue(object : ApolloCall.Callback<VideoListQuery.Data>() {
       override fun onFailure(e: ApolloException) {
        activity?.runOnUiThread {
         progressBar.dialog.dismiss()
        }
       }

       override fun onResponse(response: Response<VideoListQuery.Data>) {
        activity?.runOnUiThread {
         // An error response only closes the dialog and shows neither the list nor the not-found
         // view.
         if (response.hasErrors()) {
          progressBar.dialog.dismiss()
         } else {

          val data = response.data()
          if ((data?.videos()?.size)!! > 0) {
           recyclerView.visibility = View.VISIBLE
           initSetUpView(response.data()?.videos()!!)
           progressBar.dialog.dismiss()
          } else {
           dataNotFound.visibility = View.VISIBLE

          }
          progressBar.dialog.dismiss()
         }
        }
       }

      })

 }


 /**
  * Passes mainVideo and planId through to the adapter, and the stored list becomes the source that
  * filter searches.
  */
 internal fun initSetUpView(videosList: MutableList<VideoListQuery.Video>) {
  list = ArrayList()
  this.list = videosList
  recyclerView.layoutManager =
      LinearLayoutManager(context)
  this.adapterVideos = AdapterVideos(context, videosList, subjectId, planId, mainVideo)
  recyclerView.adapter = adapterVideos
  adapterVideos.notifyDataSetChanged()
 }


 // Shows only the videos whose Arabic name or title contains the text, ignoring case.
 fun filter(newText: String) {
  // For example, "ab" keeps a video titled "Lab 1", since "LAB 1" contains "AB", and an empty
  // string keeps every video.
  list?.let {
   if ((list?.size)!! > 0) {
    val filteredList = ArrayList<VideoListQuery.Video>()
    for (video: VideoListQuery.Video in list!!) {
     if (video.arabic_name()?.toUpperCase(Locale.ROOT)?.contains(newText.toUpperCase(Locale.ROOT)) == true || video.title().toUpperCase(Locale.ROOT)
      .contains(newText.toUpperCase(Locale.ROOT))
     ) {
      filteredList.add(video)
     }
    }
    // A new adapter replaces the current one on each call, while adapterVideos still holds the
    // full list.
    val adapter = AdapterVideos(context, filteredList, subjectId, planId, mainVideo)
    recyclerView.adapter = adapter
    adapter.notifyDataSetChanged()
   }
  }
 }
}
