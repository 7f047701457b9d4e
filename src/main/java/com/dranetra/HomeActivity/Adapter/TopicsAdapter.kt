/*
 * Shows a list of topics, each as a row with a name in the stored locale and an image loaded by
 * Glide. Tapping a row opens TabLayoutActivity with the topic's ids, the plan id, the semester and
 * the display name. The tap does nothing unless the connectivity check on the context, given
 * mainTopic, returns true. The same language rule picks both the shown name and the name sent to
 * the next screen.
 */
package com.dranetra.HomeActivity.Adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranetra.HomeActivity.TabLayout.TabLayoutActivity
import com.dranetra.R
import com.dranetra.Utils.isConnected

import kotlinx.android.synthetic.main.layout_topic.view.*

import tb.omtut.tokenuser.TopicListQuery

/**
 * context must be a non-null Activity whenever rows are bound or tapped, because it is
 * dereferenced with !! and cast to Activity.
 */
class TopicsAdapter(var context: Context?, var topics: List<TopicListQuery.Topic>, var planId: Int, var mainTopic: ConstraintLayout) : RecyclerView.Adapter<TopicsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_topic, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return topics.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The locale comes from the "OMT" preferences and defaults to "ar" when unset. A null
        // context gives a null lang, which takes the English branch.
        val lang = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)?.getString("locale", "ar")
        if (lang == "ar") {
            // The Arabic name is used only when it is non-null and non-empty. For example,
            // arabic_name "" falls back to name().
            if (topics[position].arabic_name()?.isNotEmpty() == true) {
                holder.itemView.tvtext.text = topics[position].arabic_name()
            } else {
                holder.itemView.tvtext.text = topics[position].name()
            }
        } else {
            holder.itemView.tvtext.text = topics[position].name()
        }

        Glide.with(context!!)
                .load(topics[position].topic_image())
                .into(holder.itemView.ivImage)

        holder.itemView.setOnClickListener {
            val isConnected = context!!.isConnected(mainTopic)
            if (isConnected) {
                val intent = Intent(context!!, TabLayoutActivity::class.java)
                intent.putExtra("CourseId", topics[position].course_id())
                intent.putExtra("SubjectId", topics[position].subject_id())
                intent.putExtra("TopicId", topics[position].id())
                intent.putExtra("PlanId", planId)
                // The semester is forwarded from the hosting activity's own intent, and is 0 when
                // that intent carries none.
                intent.putExtra("Semester", (context as Activity).intent.getIntExtra("Semester", 0))

                // SubjectName repeats the display rule above, so the next screen's title matches
                // the tapped row.
                val lang = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)?.getString("locale", "ar")
                if (lang == "ar") {
                    if (topics[position].arabic_name()?.isNotEmpty() == true) {
                        intent.putExtra("SubjectName", topics[position].arabic_name())
                    } else {
                        intent.putExtra("SubjectName", topics[position].name())
                    }
                } else {
                    intent.putExtra("SubjectName", topics[position].name())
                }

                context!!.startActivity(intent)
            }
        }
    }

    /**
     * The holder keeps no fields, and binding reaches the row's views through synthetic properties
     * on itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
