/*
 * Shows recent exam activities as RecyclerView rows, with the title, subject and course labels
 * picked by the language saved in preferences. Tapping a row whose id is not 0 first sends a
 * recent-activity call through ApiController. It then opens a confirmation dialog. Its Start
 * button launches ExamDetailsActivity with the exam id and finishes the host screen. Its Cancel
 * button only closes the dialog.
 */
package com.dranetra.AllRecent.Adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.HomeActivity.Activity.ExamDetailsActivity
import com.dranetra.R
import com.dranetra.Retrofit.ApiController
import java.io.Serializable
import kotlinx.android.synthetic.main.dialog_start_exam.view.*
import kotlinx.android.synthetic.main.layout_exam.view.*
import tb.omtut.tokenuser.RecentActivitiesListNewQuery

/**
 * subjectId, semester and planId are passed unchanged into the recent-activity call for every row,
 * while examList is read directly by adapter position.
 */
class AdapterRecentExam(
    var context: Context?,
    var examList: ArrayList<RecentActivitiesListNewQuery.Recent_activity_lists_new>,
    var subjectId: Int,
    var semester: Int,
    var planId: Int
) : RecyclerView.Adapter<AdapterRecentExam.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_exam, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return examList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The slide-in animation is set on every bind, so recycled rows animate again while
        // scrolling.
        holder.itemView.animation =
            AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val prefs = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // When the "locale" key was never saved, the default "ar" sends the row down the Arabic
        // branch.
        val appLanguage = prefs?.getString("locale", "ar")

        // In Arabic mode arabic_name() must be non-null, or the !! throws. An empty Arabic name
        // falls back to the activity name. The Subject and Class labels show the row's subject and
        // course names in either language.
        if (appLanguage == "ar") {
            if (examList[position].arabic_name()!!.isNotEmpty())
                holder.itemView.tvPractice.text = examList[position].arabic_name()
            else
                holder.itemView.tvPractice.text = examList[position].activity_name()

            holder.itemView.tvSubject.text =
                context!!.getString(R.string.Subject) + " " + examList[position].subjectData()?.subject_name()
            holder.itemView.tvClass.text =
                context!!.getString(R.string.Class) + " " + examList[position].courseData()?.course_name()
        } else {
            holder.itemView.tvPractice.text = examList[position].activity_name()
            holder.itemView.tvSubject.text =
                context!!.getString(R.string.Subject) + " " + examList[position].subjectData()?.subject_name()
            holder.itemView.tvClass.text =
                context!!.getString(R.string.Class) + " " + examList[position].courseData()?.course_name()
        }

        // The listener indexes examList with the position captured at bind time.
        holder.itemView.setOnClickListener {
            // A row whose id is 0 ignores taps, so no API call is sent and no dialog opens.
            if (examList[position].id() != 0) {
                val apiController = ApiController(context!!)
                // The call is sent before the dialog appears, so it still happens if the user then
                // cancels.
                apiController.initAddRecentApi(
                    3,
                    subjectId,
                    examList[position].course_id()!!,
                    semester,
                    examList[position].id()!!,
                    planId
                )
                val builder = AlertDialog.Builder(context!!)
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_start_exam, null)
                builder.setView(view)
                val dialog = builder.create()
                // Outside touches do not close the dialog, leaving its Start and Cancel buttons as
                // the intended ways out.
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation_2
                // A transparent window background lets the inflated layout's own shape and corners
                // show.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                view.btnStart.setOnClickListener {
                    val intent = Intent(context!!, ExamDetailsActivity::class.java)
                    // The id is stored as a Serializable extra, so the receiving screen must read
                    // "ExamId" the same way.
                    intent.putExtra("ExamId", examList[position].id() as Serializable?)
                    context!!.startActivity(intent)
                    (context as Activity).finish()
                    dialog.dismiss()
                }
                view.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

}
