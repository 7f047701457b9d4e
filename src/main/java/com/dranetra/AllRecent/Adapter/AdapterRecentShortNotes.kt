/*
 * Shows recent-activity rows of the short-notes kind in a RecyclerView, using the layout_exam item
 * layout. Each bind chooses the title text from the locale stored in shared preferences, then
 * fills the subject and class labels. A click on a row with a non-zero id first reports it through
 * ApiController with type 1. It then opens ShortNotesDetailsActivity with the note's file, title
 * and ad data, but only when permission is already granted.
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

import com.dranetra.HomeActivity.Activity.ShortNotesDetailsActivity
import com.dranetra.R
import com.dranetra.Retrofit.ApiController
import com.dranetra.Utils.permissionAlreadyGranted
import com.dranetra.Utils.requestPermission

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.layout_exam.view.*

import tb.omtut.tokenuser.RecentActivitiesListNewQuery

/**
 * subjectId, semester and planId are shared by all rows and are used only in the click-time
 * initAddRecentApi call; the course and activity ids come from the clicked row.
 */
class AdapterRecentShortNotes(
    var context: Context?,
    var notesList: ArrayList<RecentActivitiesListNewQuery.Recent_activity_lists_new>,
    var  subjectId: Int,
    var  semester: Int,
    var  planId: Int,
) : RecyclerView.Adapter<AdapterRecentShortNotes.ViewHolder>() {
    // Inflates the item layout and wraps it in a ViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_exam, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notesList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A new animation is loaded and set on every bind, including for recycled views.
        holder.itemView.animation = AnimationUtils.loadAnimation(context, R.anim.left_to_right)

        // The locale key defaults to "ar" when unset; with a null context lang is null,
        // equals("ar") is false and the non-Arabic branch runs.
        val sharedPreferences = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val lang = sharedPreferences?.getString("locale", "ar")
        if (lang.equals("ar")) {

            // Arabic rows show arabic_name when present and not empty and fall back to
            // activity_name. The Subject and Class labels show the row's subject and course names.
            if (!notesList[position].arabic_name().isNullOrEmpty()) {
                holder.itemView.tvPractice.text = notesList[position].arabic_name()
            } else {
                holder.itemView.tvPractice.text = notesList[position].activity_name()
            }

            holder.itemView.tvSubject.text =
                context?.getString(R.string.Subject) + "  " + notesList[position].subjectData()?.subject_name()

            holder.itemView.tvClass.text =
                "" + context?.getString(R.string.Class) + "  " + notesList[position].courseData()?.course_name()

        } else {
            // Outside Arabic the title is always activity_name and arabic_name is ignored.
            holder.itemView.tvPractice.text = notesList[position].activity_name()
            holder.itemView.tvSubject.text =
                context?.getString(R.string.Subject) + "  " + notesList[position].subjectData()?.subject_name()

            holder.itemView.tvClass.text =
                "" + context?.getString(R.string.Class) + "  " + notesList[position].courseData()?.course_name()
        }


        // The listener closes over the position from this bind and looks the row up in notesList
        // when clicked.
        holder.itemView.setOnClickListener {
            when (notesList[position].id()) {
                // A row with id 0 reports nothing and opens nothing.
                0 -> {}
                else -> {
                    // This adapter sends type 1 where the video adapter sends 2; course_id and id
                    // are unwrapped with !!.
                    val apiController = ApiController(context!!)
                    apiController.initAddRecentApi(1,subjectId,notesList[position].course_id()!!,semester,
                        notesList[position].id()!!,
                        planId
                    )

                    // Ad extras are added only when noteRules is present, and each can still be
                    // null if adImageData or adVideoData is missing.
                    if (permissionAlreadyGranted(context!!)) {
                    val intent = Intent(context!!, ShortNotesDetailsActivity::class.java)
                    intent.putExtra("Id", notesList[position].id() as Serializable?)
                    intent.putExtra("file",  notesList[position].file())
                    intent.putExtra("title", notesList[position].title())
                    if (notesList[position].noteRules() != null) {
                        intent.putExtra("ImageAds",  notesList[position].noteRules()?.adImageData()?.image())
                        intent.putExtra("VideoAds",  notesList[position].noteRules()?.adVideoData()?.vimeo_id())
                    }
                    context!!.startActivity(intent)
                     }
                    requestPermission(context!!)
                }
            }

        }
    }

    /**
     * Holds only the item view; the labels are reached through synthetic accessors on itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
