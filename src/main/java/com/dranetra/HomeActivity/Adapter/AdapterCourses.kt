/*
 * Lists courses as tappable rows and opens subject selection for the chosen one. Each bind picks
 * the Arabic or the default course name from the "locale" preference in the "OMT" store. Tapping
 * the const1 area starts SelectSubjectActivity with the course id as "CourseId", the only data
 * passed on.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dranetra.HomeActivity.Activity.SelectSubjectActivity
import com.dranetra.R

import tb.omtut.tokenuser.CourseListQuery

/**
 * context may be null; the name check then takes the course_name branch because the null-safe
 * equals returns false.
 */
class AdapterCourses(
        var context: Context?,
        var list: List<CourseListQuery.Course>
) : RecyclerView.Adapter<AdapterCourses.ViewHolder>() {

    /**
     * Keeps no view references; each bind finds its views by id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_courses, parent, false)
        return ViewHolder(view)
    }

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A missing "locale" preference counts as Arabic. An empty or missing Arabic name falls
        // back to course_name.
        if (context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
                ?.getString("locale", "ar").equals("ar")) {

            if (list[position].arabic_name()?.isNotEmpty() == true) {

                holder.itemView.findViewById<TextView>(R.id.tvNameCourse).text = list[position].arabic_name()

            } else {

                holder.itemView.findViewById<TextView>(R.id.tvNameCourse).text = list[position].course_name()


            }

        } else {

            holder.itemView.findViewById<TextView>(R.id.tvNameCourse).text = list[position].course_name()

        }

        // Only the const1 area responds to taps, and the listener keeps the position from this
        // bind.
        holder.itemView.findViewById<ConstraintLayout>(R.id.const1).setOnClickListener {

            val intent = Intent(context, SelectSubjectActivity::class.java)
            intent.putExtra("CourseId", list[position].id())
            context?.startActivity(intent)

        }
    }
}
