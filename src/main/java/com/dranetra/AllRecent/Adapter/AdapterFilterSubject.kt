/*
 * RecyclerView adapter that shows one card per course subject from the subject list query. Each
 * card gets a name chosen by the stored locale and two images loaded with Glide. Tapping a card
 * checks connectivity, opens RecentActivity for that subject and then finishes the current
 * activity. The constructor values are copied into mutable fields by the init block.
 */
package com.dranetra.AllRecent.Adapter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranetra.AllRecent.Fragment.RecentActivity
import com.dranetra.R
import com.dranetra.Utils.isConnected
import kotlinx.android.synthetic.main.layout_home.view.*
import tb.omtut.tokenuser.SubjectListQuery

class AdapterFilterSubject(
    context: Context?,
    filterList: List<SubjectListQuery.Course_subject>,
    planId: Int,
    mainFilter: ConstraintLayout,
    childName: String
) :
    RecyclerView.Adapter<AdapterFilterSubject.ViewHolder>() {
    /**
     * This starts as null and is then overwritten in init. It must be non-null, and an
     * AppCompatActivity, by the time items are bound or clicked, because both paths dereference it
     * with !!.
     */
    var context: Context? = null
    var filterList: List<SubjectListQuery.Course_subject>
    var planId: Int
    var mainFilter: ConstraintLayout
    var childName: String
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_home, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectedPref: SharedPreferences = context!!.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // The locale is read from the "OMT" preferences on every bind and falls back to "ar" when
        // unset, so Arabic display is the default.
        val languageToLoad = selectedPref.getString("locale", "ar")
        if (languageToLoad == "ar") {
            // Mirror the background image for the right-to-left layout
            holder.itemView.ivImageBg.scaleX = -1f
            // The Arabic name is used only when it is both non-null and non-empty. For example, an
            // empty arabic_name falls back to subject_name.
            if (filterList[position].subjectData()?.arabic_name() != null && filterList[position].subjectData()?.arabic_name() != "") {
                holder.itemView.tvSubName.text = filterList[position].subjectData()?.arabic_name()
            } else {
                holder.itemView.tvSubName.text = filterList[position].subjectData()?.subject_name()
            }
        } else {
            // Every non-Arabic locale always shows subject_name, which is null if subjectData is
            // missing.
            holder.itemView.tvSubName.text = filterList[position].subjectData()?.subject_name()
        }
        Glide.with(context!!).load(filterList[position].subjectData()?.subject_image())
            .into(holder.itemView.ivImage)
        // The animation is reassigned each time a holder is bound, including when recycled holders
        // are reused.
        holder.itemView.animation =
            AnimationUtils.loadAnimation(context, R.anim.up_to_down)
        Glide.with(context!!).load(filterList[position].subjectData()?.background_image())
            .into(holder.itemView.ivImageBg)
        holder.itemView.setOnClickListener {
            // Navigation happens only when isConnected returns true; otherwise the tap does
            // nothing in this method.
            if (isConnected(
                    context!!,
                    mainFilter
                )
            ) {
                val intent = Intent(context, RecentActivity::class.java)
                intent.putExtra("CourseId", filterList[position].course_id())
                intent.putExtra("SubjectId", filterList[position].subject_id())
                intent.putExtra("Semester", filterList[position].semester())
                intent.putExtra("PlanId", planId)
                intent.putExtra("ChildName", childName)
                // Unlike the display code, this line requires subjectData to be present.
                intent.putExtra(
                    "SubjectName",
                    filterList[position].subjectData()!!.subject_name()
                )
                // The cast below requires the context to be an AppCompatActivity. Finishing it
                // after the launch leaves the new screen in its place.
                context!!.startActivity(intent)
                (context as AppCompatActivity).finish()
            }
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * The init block runs after the `context = null` initializer, so the constructor value is what
     * remains.
     */
    init {
        this.context = context
        this.filterList = filterList
        this.planId = planId
        this.mainFilter = mainFilter
        this.childName = childName
    }
}
