/*
 * Shows courses as single-choice rows: the row whose course id equals courseId gets the checked
 * drawable and every other row gets the unchecked one. Binding stores each row's position in its
 * view tag and registers the adapter itself as the click listener. onClick reads that position
 * back, replaces courseId, rebinds every row and passes the new id to the hosting
 * AddSingleCourseActivity. The list is only read, never changed, so positions stay valid between
 * binds.
 */
package com.dranetra.HomeActivity.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranetra.HomeActivity.Activity.AddSingleCourseActivity
import com.dranetra.R

import kotlinx.android.synthetic.main.layout_select_course.view.*

import tb.omtut.tokenuser.CourseListQuery

class AdapterEditSubject(
    var context: Context?,
    var list: List<CourseListQuery.Course>,
    var courseId: Int
) :

    RecyclerView.Adapter<AdapterEditSubject.ViewHolder>(), View.OnClickListener {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterEditSubject.ViewHolder {

        return AdapterEditSubject.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_select_course, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: AdapterEditSubject.ViewHolder, position: Int) {
        holder.itemView.apply {
            tvCheckBox.text = list[position].course_name()
            holder.itemView.setOnClickListener(this@AdapterEditSubject)
            // The tag is reset on every bind because recycled views move between positions;
            // onClick casts it back to an Int index into list.
            holder.itemView.tag = position


            // Selection goes by id, not position, so with courseId 7 whichever row holds the
            // course with id 7 is checked; if no course matches, every row shows unchecked.
            if (list[position].id() == courseId) {
                holder.itemView.tvCheckBox?.apply {
                    this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0)
                    this.isSelected = true
                }
            } else {
                holder.itemView.tvCheckBox?.apply {
                    this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_uncheckbox, 0, 0, 0)
                    this.isSelected = false
                }
            }
        }


    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onClick(v: View?) {
        val pos: Any? = v?.tag
        /**
         * The clicked row is marked at once; the rebind below then redraws all rows from the new
         * courseId.
         */
        v?.tvCheckBox?.apply{
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0)
        }
        v?.tvCheckBox?.apply{
           this.isSelected = true
        }

        /**
         * Storing the id and rebinding checks this row and unchecks the one checked before.
         */
        courseId = list[pos as Int].id()
        notifyDataSetChanged()
        /**
         * The adapter must be built with an AddSingleCourseActivity as context, since any other
         * context, or null, makes this cast throw.
         */
        val activity = context as AddSingleCourseActivity
        activity.updateCourseId(courseId)


    }
}
