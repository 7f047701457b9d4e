/*
 * Binds courses to selectable rows in a RecyclerView, showing each course's Arabic name or plain
 * name according to the stored locale. Each bind restores a row's selected look from selectedIds.
 * A tap on the row text changes that look and adds or removes the course's id in selectedIds,
 * logging the list after each change. Selection is held in that shared list rather than in the row
 * views, so a recycled row repaints to match the course it now shows.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.R
import tb.omtut.tokenuser.CourseListQuery

/**
 * Lists courses as selectable classes. selectedIds is the caller's own list and is changed in place
 * as rows are tapped, so the caller reads the chosen course ids from it.
 */
class AdapterAddClass
    (
    var context: Context?,
    var list: List<CourseListQuery.Course>,
    var selectedIds: MutableList<Int>
) : RecyclerView.Adapter<AdapterAddClass.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_select_class, parent, false)
        )
    }

    // There is one row per course, and an empty list shows no rows.
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The locale is read on every bind with Arabic as the default, so a missing preference
        // shows Arabic names when they exist.
        val sp = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val locale = sp?.getString("locale", "ar")
        if (locale == "ar") {
            // Fall back to the course name when the Arabic name is empty or missing
            if (list[position].arabic_name()?.isNotEmpty() == true) {
                holder.itemView.findViewById<TextView>(R.id.tvSelectClass)
                    .text = list[position].arabic_name()
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvSelectClass)
                    .text = list[position].course_name()
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvSelectClass)
                .text = list[position].course_name()
        }

        // A recycled row shows the selection of the course it is bound to now, held in selectedIds.
        val selected = selectedIds.contains(list[position].id())
        holder.itemView.findViewById<LinearLayout>(R.id.classLiner).isSelected = selected
        // The drawable and the text colour follow the same flag: selected rows get ic_selected
        // with white text, and the others get ic_unselecte with black text.
        holder.itemView.findViewById<LinearLayout>(R.id.classLiner).background =
            ContextCompat.getDrawable(context!!, if (selected) R.drawable.ic_selected else R.drawable.ic_unselecte)
        holder.itemView.findViewById<TextView>(R.id.tvSelectClass)
            .setTextColor(ContextCompat.getColor(context!!, if (selected) R.color.colorWhite else R.color.colorBlack))

        // Toggle the class selection and keep the selected course ids in selectedIds
        holder.itemView.findViewById<TextView>(R.id.tvSelectClass).setOnClickListener {
            if (holder.itemView.findViewById<TextView>(R.id.tvSelectClass).isSelected) {
                holder.itemView.findViewById<LinearLayout>(R.id.classLiner).background =
                    ContextCompat.getDrawable(context!!, R.drawable.ic_unselecte)
                holder.itemView.findViewById<LinearLayout>(R.id.classLiner).isSelected = false
                holder.itemView.findViewById<TextView>(R.id.tvSelectClass)
                    .setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                // On a MutableList<Int>, remove takes the element, so this drops the first entry
                // equal to the course id, not the item at that index.
                selectedIds.remove(list[position].id())
                Log.e("GetClassAddRemove", selectedIds.toString())
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.classLiner).isSelected = true
                holder.itemView.findViewById<LinearLayout>(R.id.classLiner).background =
                    ContextCompat.getDrawable(context!!, R.drawable.ic_selected)
                holder.itemView.findViewById<TextView>(R.id.tvSelectClass)
                    .setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
                // Ids are appended in tap order, so the caller sees them in the order they were
                // chosen.
                selectedIds.add(list[position].id())
                Log.e("GetClassAddAdd", selectedIds.toString())
            }
            // This logs the full list after either branch, giving the current selection after
            // every tap.
            Log.e("GetClassAddTotal", selectedIds.toString())
        }
    }

    // The holder keeps no view references; each bind and click looks its views up again with
    // findViewById.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
