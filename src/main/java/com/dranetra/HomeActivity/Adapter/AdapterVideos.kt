/*
 * Lists videos as rows showing a localized title, subject and class, a thumbnail, the view count
 * and the average rating, and routes taps to rating, sharing or playback. Which names are shown is
 * decided on each bind from the locale stored in shared preferences, which defaults to Arabic. The
 * rating and share actions first pass a connectivity check that is given the mainVideo view.
 * Opening a video records it as recent through ApiController before starting VideoActivity with
 * the video id.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranetra.HomeActivity.Activity.VideoActivity
import com.dranetra.R
import com.dranetra.Retrofit.ApiController
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.openDialogRating

import kotlinx.android.synthetic.main.layout_video.view.*

import tb.omtut.tokenuser.VideoListQuery

/**
 * subjectId and planId are not shown in the row; they are passed unchanged to the recent-video
 * call on each row tap.
 */
class AdapterVideos(var context: Context?, var videoList: List<VideoListQuery.Video>, val subjectId: Int, var planId: Int, val mainVideo: View) : RecyclerView.Adapter<AdapterVideos.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The locale is read again on each bind, and a missing "locale" key defaults to "ar", so
        // rows use Arabic names unless another value is stored.
        val sharedPreferences = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val language = sharedPreferences?.getString("locale", "ar")
        if (language.equals("ar", false)) {
            // An empty or missing Arabic name falls back to the title.
            if (videoList[position].arabic_name()?.isNotEmpty() == true) {
                holder.itemView.tvPractice.text = videoList[position].arabic_name()
            } else {
                holder.itemView.tvPractice.text = videoList[position].title()
            }
            // For subject and class, a non-empty Arabic name wins; otherwise the English
            // subject_name or course_name follows the localized label, joined by one space.
            if (videoList[position].subjectData() != null) {
                if (videoList[position].subjectData()?.arabic_name()?.isNotEmpty() == true) {
                    holder.itemView.tvSubject.text = context!!.getString(R.string.Subject) + " " + videoList[position].subjectData()?.arabic_name()
                } else {
                    holder.itemView.tvSubject.text = context!!.getString(R.string.Subject) + " " + videoList[position].subjectData()?.subject_name()
                }
            } else {
                holder.itemView.tvSubject.text = context!!.getString(R.string.Subject) + " " + videoList[position].subjectData()?.subject_name()
            }
            if (videoList[position].courseData() != null) {
                if (videoList[position].courseData()?.arabic_name()?.isNotEmpty() == true) {
                    holder.itemView.tvClass.text = context!!.getString(R.string.Class) + " " + videoList[position].courseData()?.arabic_name()
                } else {
                    holder.itemView.tvClass.text = context!!.getString(R.string.Class) + " " + videoList[position].courseData()?.course_name()
                }
            } else {
                holder.itemView.tvClass.text = context!!.getString(R.string.Class) + " " + videoList[position].courseData()?.course_name()
            }
        } else {
            // Any locale other than "ar" uses title, subject_name and course_name with no Arabic
            // fallback.
            holder.itemView.tvPractice.text = videoList[position].title()
            holder.itemView.tvSubject.text = context!!.getString(R.string.Subject) + " " + videoList[position].subjectData()?.subject_name()
            holder.itemView.tvClass.text = context!!.getString(R.string.Class) + " " + videoList[position].courseData()?.course_name()
        }
        Glide.with(context!!).load(videoList[position].thumbnail()).placeholder(R.drawable.ic_video).into(holder.itemView.ivImage)
        holder.itemView.tvViewCount.text = videoList[position].views().toString()
        val rating = videoList[position].avg_rating()
        holder.itemView.ratingBar.rating = rating?.toFloat() ?: 0.0F
        // Listeners are set again on every bind. The id check skips rows whose id is 0, so such
        // rows can be neither rated nor opened.
        holder.itemView.lineRating.setOnClickListener {
            if (isConnected(context!!, mainVideo)) {
                if (videoList[position].id() != 0) {
                    openDialogRating(context!!, videoList[position].id(), videoList[position].avg_rating())
                }
            }
        }
        holder.itemView.ivShare.setOnClickListener {
            if (isConnected(context!!, mainVideo)) {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dranetra")
                context!!.startActivity(Intent.createChooser(share, "Omtut"))
            }
        }
        // Opening a video has no connectivity check, unlike rating and share. The recent entry is
        // sent with the constant 2 as first argument, then the course, semester and video ids, and
        // VideoActivity receives the video id under the "Id" extra.
        holder.itemView.setOnClickListener {
            if (videoList[position].id() != 0) {
                ApiController(context!!).initAddRecentApi(2, subjectId, videoList[position].course_id(), videoList[position].semester(), videoList[position].id(), planId)
                val i = Intent(context!!, VideoActivity::class.java)
                i.putExtra("Id", videoList[position].id())
                context!!.startActivity(i)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
