/*
 * Shows recent activities as rows: type 1 is notes, 2 is videos and 3 is exams. Each row gets its
 * own icon, and the first row of each type also gets a section header and a watch-more link.
 * Tapping a video or exam row opens its screen at once with the activity id. Tapping a notes row
 * shows a progress dialog and queries the note details over Apollo; only the query's callbacks
 * open the notes screen and close the dialog. Watch-more opens a tabbed screen, and every click
 * first checks connectivity against mainRecent.
 */
package com.dranetra.AllRecent.Adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.dranetra.AllRecent.AllRecentTabActivity.AllRecentTabActivity
import com.dranetra.HomeActivity.Activity.ExamDetailsActivity
import com.dranetra.HomeActivity.Activity.ShortNotesDetailsActivity
import com.dranetra.HomeActivity.Activity.VideoActivity
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.getProgressBar
import com.dranetra.Utils.isConnected
import kotlinx.android.synthetic.main.layout_recent.view.*
import tb.omtut.tokenuser.NotesNewQuery
import tb.omtut.tokenuser.RecentActivitiesQuery

/**
 * The context must be an AppCompatActivity, since the query callbacks cast it to post work onto
 * the UI thread. subjectId and semester go into both the note query and the tab screen, while
 * planId and childName go only to the tab screen.
 */
class AdapterRecent(
    private var context: Context,
    private var recentList: List<RecentActivitiesQuery.Recent_activity>,
    var subjectId:Int,
    var semester:Int,
    var planId:Int,
    var mainRecent:ConstraintLayout,
    var childName:String,
) : RecyclerView.Adapter<AdapterRecent.ViewHolder>() {

    // Position of the first row of each activity type, the row that shows its section header
    var firstNotesPosition=recentList.indexOfFirst { it.activity_type() == 1 }
    /**
     * indexOfFirst gives -1 when no row has the type, so no position matches and that type shows
     * no header. For example, types [2,1,1,3] give notes 1, video 0 and exam 3.
     */
    var firstVideoPosition=recentList.indexOfFirst { it.activity_type() == 2 }
    var firstExamPosition=recentList.indexOfFirst { it.activity_type() == 3 }
    /**
     * Every type shares one layout, and onBindViewHolder switches the header on or off, so rows
     * never need separate view types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_recent, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type picks the header text and icon; the header text is set even on rows where it
        // stays hidden.
        if (recentList[position].activity_type() == 1) {
            // The header and watch-more link show only on the first row of this type in the list,
            // however often and in whatever order rows are bound.
            if (firstNotesPosition==position) {
                holder.itemView.tvNameType.visibility=View.VISIBLE
                holder.itemView.tvWatchMore.visibility=View.VISIBLE
            }else {
                holder.itemView.tvNameType.visibility=View.GONE
                holder.itemView.tvWatchMore.visibility=View.GONE
            }
            holder.itemView.tvNameType.text = context.getString(R.string.Recent_short_notes)
            holder.itemView.tvRecentName.text = recentList[position].activity_name()
            Glide.with(context).load(R.drawable.ic_notes)
                .into(holder.itemView.ivRecentImage)
        }else if (recentList[position].activity_type() == 2) {
            if (firstVideoPosition==position) {
                holder.itemView.tvNameType.visibility=View.VISIBLE
                holder.itemView.tvWatchMore.visibility=View.VISIBLE
            }else {
                holder.itemView.tvNameType.visibility=View.GONE
                holder.itemView.tvWatchMore.visibility=View.GONE
            }
            holder.itemView.tvNameType.text = context.getString(R.string.Recent_videos)
            holder.itemView.tvRecentName.text = recentList[position].activity_name()
            Glide.with(context).load(R.drawable.ic_video)
                .into(holder.itemView.ivRecentImage)
        }else if (recentList[position].activity_type() == 3) {
            if (firstExamPosition==position) {
                holder.itemView.tvNameType.visibility=View.VISIBLE
                holder.itemView.tvWatchMore.visibility=View.VISIBLE
            }else {
                holder.itemView.tvNameType.visibility=View.GONE
                holder.itemView.tvWatchMore.visibility=View.GONE
            }
            holder.itemView.tvNameType.text = context.getString(R.string.Recent_exams)
            holder.itemView.tvRecentName.text = recentList[position].activity_name()
            Glide.with(context).load(R.drawable.ic_exam_icon)
                .into(holder.itemView.ivRecentImage)
        }

        // The listener reads recentList at the position captured when the row was bound.
        holder.itemView.consts.setOnClickListener {
            if (isConnected(context, mainRecent)) {
                    if (recentList[position].activity_type() == 1) {
                        // Notes rows are gated on the row's own id being non-zero, but they send
                        // activity_id as the note id; the !! on activity_id and course_id throws
                        // if either is null.
                        if (recentList[position].id() != 0) {
                            // This dialog is closed only inside initNoteDetailsApi's callbacks.
                            getProgressBar().show(
                                context,
                                context.getString(R.string.Please_wait__)
                            )
                            initNoteDetailsApi(
                                recentList[position].activity_id()!!,
                                recentList[position].course_id()!!,
                                semester,
                                subjectId,
                            )

                        }
                    } else if (recentList[position].activity_type() == 2) {
                        // A zero activity_id makes the tap do nothing; otherwise the id travels
                        // under the key "Id".
                        if (recentList[position].activity_id() != 0) {
                            val intent = Intent(context, VideoActivity::class.java)
                            intent.putExtra(
                                "Id", recentList[position].activity_id()
                            )
                            context.startActivity(intent)
                        }
                    } else if (recentList[position].activity_type() == 3) {
                        // Exam rows follow the same zero check as videos but pass the id under
                        // "ExamId".
                        if (recentList[position].activity_id() != 0) {
                            val intent = Intent(context, ExamDetailsActivity::class.java)
                            intent.putExtra(
                                "ExamId", recentList[position].activity_id()
                            )
                            context.startActivity(intent)
                        }
                    }

            }
        }

        holder.itemView.tvWatchMore.setOnClickListener {
            if (isConnected(context, mainRecent)) {
                // Watch-more does nothing when course_id is 0. It forwards the row's activity
                // type, so the tab screen knows which kind of row was tapped, along with the
                // adapter's subject, semester, plan and name values.
                if (recentList[position].course_id() != 0) {
                    val intent = Intent(context, AllRecentTabActivity::class.java)
                    intent.putExtra(
                        "CourseId", recentList[position].course_id()
                    )
                    intent.putExtra("SubjectName",recentList[position].subjectData()?.subject_name())
                    intent.putExtra("SubjectId",subjectId)
                    intent.putExtra("Semester",semester)
                    intent.putExtra("PlanId",planId)
                    intent.putExtra("Name",childName)
                    intent.putExtra(
                        "Type", recentList[position].activity_type()
                        )
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * A plain holder; rows reach their views through the synthetic layout properties on itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * One row per list entry, since headers live inside rows rather than as rows of their own.
     */
    override fun getItemCount(): Int {
        return recentList.size
    }

    /**
     * Builds the note query with topicId fixed at 0 and enqueues it. The response arrives through
     * the callback, which posts back to the UI thread before touching views or starting
     * activities.
     */
    private fun initNoteDetailsApi(noteId: Int, courseId: Int, semester: Int, subjectId: Int) {
        val apolloClient = MyApolloSecondClient(context).getSecondMyApolloClient()
        apolloClient?.query(
            NotesNewQuery.builder()
                .noteId(noteId)
                .courseId(courseId)
                .semester(semester).subjectId(subjectId)
                .topicId(0)

                .build()
        )?.enqueue(object :
            ApolloCall.Callback<NotesNewQuery.Data>() {
            override fun onResponse(response: Response<NotesNewQuery.Data>) {
                (context as AppCompatActivity).runOnUiThread {
                    // A GraphQL error closes the dialog and logs the errors without opening
                    // anything.
                    if (response.hasErrors()) {
                        getProgressBar().dialog.dismiss()
                        Log.e("Error:", response.errors().toString())
                    } else {
                        // Only the first entry of notes_new is used. An empty list skips the
                        // intent and falls through to the dismiss below; for example, size 0 goes
                        // straight to the dismiss.
                        if (response.data()?.notes_new()?.size!! > 0) {
                            val intent = Intent(context, ShortNotesDetailsActivity::class.java)
                            intent.putExtra(
                                "Id",
                                response.data()?.notes_new()?.get(0)?.id()
                            )
                            intent.putExtra(
                                "file",
                                response.data()?.notes_new()?.get(0)?.file()
                            )

                            intent.putExtra(
                                "title",
                                response.data()?.notes_new()?.get(0)?.title()
                            )
                            // Ad extras are added only when the first note has at least one rule,
                            // taken from that first rule's image and vimeo_id, either of which may
                            // be null.
                            if (response.data()?.notes_new()?.get(0)?.noteRules()?.size!! > 0) {

                                intent.putExtra(
                                    "ImageAds",
                                    response.data()?.notes_new()?.get(0)?.noteRules()?.get(0)?.adImageData()?.image()
                                )


                                intent.putExtra(
                                    "VideoAds",
                                    response.data()?.notes_new()?.get(0)?.noteRules()?.get(0)?.adVideoData()?.vimeo_id()
                                )

                            }

                          context.startActivity(intent)
                        }
                        // Runs on both the empty and the non-empty path, after any startActivity
                        // call.
                        getProgressBar().dialog.dismiss()

                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                (context as AppCompatActivity).runOnUiThread {
                    // Closes the dialog, as the error path does, so the screen is usable again.
                    getProgressBar().dialog.dismiss()
                    Log.e("OnFailure", e.toString())
                }
            }
        })
    }

}
