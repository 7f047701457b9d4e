/*
 * Shows a list of courses where the row whose id equals courseId is drawn as selected. Each bind
 * picks the label from the locale saved in the "OMT" preferences, styles the row and stores its
 * position in the view tag. A click reads that tag, stores the course id and hands it to the
 * hosting AddSingleCourseActivity, so the context must be that activity. updateCourse then redraws
 * every row around the new id.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.HomeActivity.Activity.AddSingleCourseActivity
import com.dranetra.R
import kotlinx.android.synthetic.main.layout_select_class.view.*
import tb.omtut.tokenuser.CourseListQuery

class AdapterEditClass(
    var context: Context?,
    var list: List<CourseListQuery.Course>,
    var courseId: Int
) : RecyclerView.Adapter<AdapterEditClass.ViewHolder>(), View.OnClickListener {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_select_class, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val sharedPreferences =
            context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // Defaults to "ar" when no locale is saved; with a null context the locale is null and the
        // course name is used.
        val locale = sharedPreferences?.getString("locale", "ar")

        // Arabic locale shows the Arabic name when present, otherwise the default name
        if (locale.equals("ar")) {
            if (!list[position].arabic_name().isNullOrEmpty())
                holder.itemView.tvSelectClass.text = list[position].arabic_name()
            else
                holder.itemView.tvSelectClass.text = list[position].course_name()

        } else {
            holder.itemView.tvSelectClass.text = list[position].course_name()
        }

        // One shared listener serves every row, so the tag tells onClick which position was
        // tapped; it is reset on each bind because views are recycled.
        holder.itemView.tag = position
        // Both branches set the background and text colour, so a recycled row never keeps the
        // previous row's styling.
        if (courseId == list[position].id()) {
            holder.itemView.classLiner.background =
                ContextCompat.getDrawable(context!!, R.drawable.ic_selected)
            holder.itemView.tvSelectClass.setTextColor(ContextCompat.getColor(context!!,R.color.colorWhite))
        } else {
            holder.itemView.classLiner.background =
                ContextCompat.getDrawable(context!!, R.drawable.ic_unselecte)
            holder.itemView.tvSelectClass.setTextColor(ContextCompat.getColor(context!!,R.color.colorBlack))
        }
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicking row 2 whose id is 7 sets courseId to 7, but rows are not redrawn here.
        courseId = list[v?.tag as Int].id()
        (context as AddSingleCourseActivity).updateCourseId(courseId)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun updateCourse(id: Int) {
        this.courseId = id
        /**
         * Rebinds all rows so the old and the new selection both restyle.
         */
        this.notifyDataSetChanged()

    }


}
