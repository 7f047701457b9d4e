/*
 * Shows a course's subjects as cards and opens the next screen for the tapped one. Each bind reads
 * the "locale" preference from the "OMT" store. That value picks between the Arabic and the
 * default subject name, and decides whether the background art is mirrored. Images load through
 * Glide. A tap must first pass isConnected with mainSubject, then goes to TopicsActivity when the
 * subject has topics or to TabLayoutActivity when it has none, with the same five extras either
 * way.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranetra.HomeActivity.Activity.TopicsActivity
import com.dranetra.HomeActivity.TabLayout.TabLayoutActivity
import com.dranetra.R
import com.dranetra.Utils.isConnected

import tb.omtut.tokenuser.SubjectListQuery

/**
 * planId is never shown; it only travels to the next screen as the "PlanId" extra. mainSubject is
 * handed to isConnected on every tap.
 */
class AdapterChooseSubject(
        var context: Context?,
        var subjects: List<SubjectListQuery.Course_subject>,
        var planId: Int,
        var mainSubject: View
) :
        RecyclerView.Adapter<AdapterChooseSubject.ViewHolder>() {

    /**
     * Holds no view references, so each bind looks its views up with findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_home, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return subjects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null context leaves the whole chain null, and Kotlin's null-safe equals then returns
        // false, so the subject_name branch runs.
        if (context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
                        ?.getString("locale", "ar").equals("ar")
        ) {

            // An empty or missing Arabic name falls back to subject_name. A null subjectData
            // throws here rather than falling back.
            if (subjects[position].subjectData()!!.arabic_name()?.isNotEmpty() == true) {

                holder.itemView.findViewById<TextView>(R.id.tvSubName).text =
                        subjects[position].subjectData()?.arabic_name()

            } else {

                holder.itemView.findViewById<TextView>(R.id.tvSubName).text =
                        subjects[position].subjectData()?.subject_name()


            }

        } else {

            holder.itemView.findViewById<TextView>(R.id.tvSubName).text =
                    subjects[position].subjectData()?.subject_name()

        }

        // Glide loads subject_image asynchronously into ivImage; a null value from a missing
        // subjectData is handed to load as is.
        Glide.with(context!!)
                .load(subjects[position].subjectData()?.subject_image())
                .into(holder.itemView.findViewById<ImageView>(R.id.ivImage))

        // The listener captures this bind's position, so a tap indexes subjects with the position
        // the row had when it was last bound.
        holder.itemView.setOnClickListener {

            // Nothing happens on a tap unless isConnected returns true.
            if (isConnected(context!!, mainSubject)) {

                // A subject whose topics list has size 3 opens TopicsActivity, and size 0 opens
                // TabLayoutActivity. A null topics list throws here.
                if (subjects[position].subjectData()!!.topics()!!.size > 0) {

                    val intent = Intent(context!!, TopicsActivity::class.java)
                    intent.putExtra("CourseId", subjects[position].course_id())
                    intent.putExtra("SubjectId", subjects[position].subject_id())
                    intent.putExtra("Semester", subjects[position].semester())
                    intent.putExtra("PlanId", planId)

                    // SubjectName follows the same locale and fallback rule as the card title, so
                    // the next screen's label matches the row.
                    if (context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
                                    ?.getString("locale", "ar").equals("ar")
                    ) {

                        if (subjects[position].subjectData()!!.arabic_name()?.isNotEmpty() == true) {

                            intent.putExtra("SubjectName", subjects[position].subjectData()?.arabic_name())

                        } else {

                            intent.putExtra("SubjectName", subjects[position].subjectData()?.subject_name())

                        }

                    } else {

                        intent.putExtra("SubjectName", subjects[position].subjectData()?.subject_name())

                    }

                    context!!.startActivity(intent)


                } else {

                    // Carries the same extras as the topics branch; only the target activity
                    // differs.
                    val intent = Intent(context!!, TabLayoutActivity::class.java)
                    intent.putExtra("CourseId", subjects[position].course_id())
                    intent.putExtra("SubjectId", subjects[position].subject_id())
                    intent.putExtra("Semester", subjects[position].semester())
                    intent.putExtra("PlanId", planId)

                    if (context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
                                    ?.getString("locale", "ar").equals("ar")
                    ) {

                        if (subjects[position].subjectData()!!.arabic_name()?.isNotEmpty() == true) {

                            intent.putExtra("SubjectName", subjects[position].subjectData()?.arabic_name())

                        } else {

                            intent.putExtra("SubjectName", subjects[position].subjectData()?.subject_name())

                        }

                    } else {

                        intent.putExtra("SubjectName", subjects[position].subjectData()?.subject_name())

                    }

                    context!!.startActivity(intent)

                }

            }

        }

        // This chain has no safe calls. A fresh install with no stored locale gets the "ar"
        // default and is mirrored.
        if (context!!.getSharedPreferences("OMT", Context.MODE_PRIVATE)
                        .getString("locale", "ar")
                        .equals("ar")
        ) {

            // A scaleX of -1 flips the background image horizontally for right-to-left display.
            holder.itemView.findViewById<ImageView>(R.id.ivImageBg).scaleX = -1f
        }

        // english_icon_bg shows while background_image loads into the ivImageBg mirrored above, so
        // the loaded image is mirrored too.
        Glide.with(context!!)
                .load(subjects[position].subjectData()?.background_image())
                .placeholder(R.drawable.english_icon_bg)
                .into(holder.itemView.findViewById<ImageView>(R.id.ivImageBg))
    }


}
