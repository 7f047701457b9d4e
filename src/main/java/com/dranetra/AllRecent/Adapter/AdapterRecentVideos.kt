/*
 * Shows recent-activity rows of the video kind in a RecyclerView, using the layout_video_recent
 * item layout. Titles and labels are chosen by the stored locale, the same way as in the
 * short-notes adapter. A click on a row with a non-zero id reports it through ApiController with
 * type 2. It then opens VideoActivity and passes only the row id, with no permission check.
 */
package com.dranetra.AllRecent.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.dranetra.HomeActivity.Activity.VideoActivity
import com.dranetra.R
import com.dranetra.Retrofit.ApiController

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.layout_video_recent.view.*

import tb.omtut.tokenuser.RecentActivitiesListNewQuery

/**
 * subjectId, semester and planId apply to every row and are used only in the recent-activity call
 * made on click.
 */
class AdapterRecentVideos(
    var context: Context?,
    var videoList: ArrayList<RecentActivitiesListNewQuery.Recent_activity_lists_new>,
    var  subjectId: Int,
    var  semester: Int,
    var  planId: Int,
) : RecyclerView.Adapter<AdapterRecentVideos.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_video_recent, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A fresh animation is set on every bind, recycled views included.
        holder.itemView.animation = AnimationUtils.loadAnimation(context, R.anim.left_to_right)

        // Defaults to "ar" when the key is unset; a null context leaves lang null, which fails the
        // equals test and selects the non-Arabic branch.
        val sharedPreferences = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val lang = sharedPreferences?.getString("locale", "ar")

        if (lang.equals("ar")) {
            // In Arabic, arabic_name is preferred over activity_name when present and not empty.
            // The Subject and Class labels show the row's subject and course names.
            if (!videoList.get(position).arabic_name().isNullOrEmpty()) {
                holder.itemView.tvPractice.text = videoList.get(position).arabic_name()
            } else {
                holder.itemView.tvPractice.text = videoList.get(position).activity_name()
            }

            holder.itemView.tvSubject.text =
                context?.getString(R.string.Subject) + "  " + videoList.get(position).subjectData()?.subject_name()

            holder.itemView.tvClass.text =
                "" + context?.getString(R.string.Class) + "  " + videoList.get(position).courseData()?.course_name()
        } else {
            // Non-Arabic rows always use activity_name.
            holder.itemView.tvPractice.text = videoList.get(position).activity_name()
            holder.itemView.tvSubject.text =
                context?.getString(R.string.Subject) + "  " + videoList.get(position).subjectData()?.subject_name()

            holder.itemView.tvClass.text =
                "" + context?.getString(R.string.Class) + "  " + videoList.get(position).courseData()?.course_name()
        }

        // The listener uses the position captured at bind time to read videoList on click; id 0
        // falls into an empty branch.
        holder.itemView.setOnClickListener {
            when (videoList.get(position).id()) {
                0 -> {
                }
                else -> {
                    // Type 2 is sent here where the short-notes adapter sends 1; course_id and id
                    // are unwrapped with !!.
                    val apiController = ApiController(context!!)
                    apiController.initAddRecentApi(2,subjectId,videoList.get(position).course_id()!!,semester,
                        videoList.get(position).id()!!,
                        planId
                    )
                    // Only the id is passed, as a Serializable extra under the key Id.
                    val intent = Intent(context!!, VideoActivity::class.java)
                    intent.putExtra("Id", videoList.get(position).id() as Serializable?)
                    context!!.startActivity(intent)
                }
            }

        }
    }

    /**
     * Holds just the item view; labels are reached through synthetic accessors.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
