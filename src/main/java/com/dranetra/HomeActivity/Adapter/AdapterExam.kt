/*
 * Lists exams, labelling each row with the exam, subject and class names in the language stored in
 * shared preferences. In Arabic it prefers the arabic_name fields and falls back to the plain
 * names. A tap on a row with a non-zero id records a recent-activity entry through ApiController,
 * together with planId. It then opens a confirmation dialog whose start button launches
 * ExamDetailsActivity with the exam id. A non-null context is required both to bind rows and to
 * handle taps.
 */
package com.dranetra.HomeActivity.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import com.dranetra.HomeActivity.Activity.ExamDetailsActivity
import com.dranetra.R
import com.dranetra.Retrofit.ApiController

import kotlinx.android.synthetic.main.layout_exam.view.*

import tb.omtut.tokenuser.ExamListQuery

class AdapterExam(
    var context: Context?,
    var examList: List<ExamListQuery.Exam>,
    var planId: Int
) :

    RecyclerView.Adapter<AdapterExam.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterExam.ViewHolder {

        return AdapterExam.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_exam, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return examList.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AdapterExam.ViewHolder, position: Int) {
        holder.itemView.apply {
            // The locale is read again on every bind; a missing "locale" key defaults to "ar", so
            // the Arabic branch runs unless another value has been stored.
            if (this@AdapterExam.context?.getSharedPreferences("OMT", MODE_PRIVATE)?.getString("locale", "ar") == "ar") {
                // An empty or missing arabic_name falls back to the title.
                if (examList[position].arabic_name()?.isNotEmpty() == true) {
                    tvPractice.text = examList[position].arabic_name()
                } else {
                    tvPractice.text = examList[position].title()
                }

                // An empty or missing subject arabic_name falls back to subject_name; the same
                // holds for courseData below.
                if (examList[position].subjectData()?.arabic_name()?.isNotEmpty() == true) {
                    tvSubject.text = this@AdapterExam.context!!.getString(R.string.Subject) + " " +
                            examList[position].subjectData()?.arabic_name()
                } else {
                    tvSubject.text = this@AdapterExam.context!!.getString(R.string.Subject) + " " +
                            examList[position].subjectData()?.subject_name()
                }

                if (examList[position].courseData()?.arabic_name()?.isNotEmpty() == true) {
                    tvClass.text = this@AdapterExam.context!!.getString(R.string.Class) + " " +
                            examList[position].courseData()?.arabic_name()
                } else {
                    tvClass.text = this@AdapterExam.context!!.getString(R.string.Class) + " " +
                            examList[position].courseData()?.course_name()
                }

            } else {
                // Outside Arabic the arabic_name fields are ignored entirely and only title,
                // course_name and subject_name are shown.
                tvPractice.text = examList[position].title()
                tvClass.text = this@AdapterExam.context!!.getString(R.string.Class) + " " + examList[position].courseData()?.course_name()
                tvSubject.text = this@AdapterExam.context!!.getString(R.string.Subject) + " " + examList[position].subjectData()?.subject_name()
            }



            // A new listener is attached on each bind and captures this bind's position, so a tap
            // reads examList at that index.
            holder.itemView.setOnClickListener {
                // An exam id of 0 makes the row inert: nothing is recorded and no dialog opens.
                if (examList[position].id() != 0) {
                    val controller = ApiController(this@AdapterExam.context!!)
                    // The recent entry is sent on the tap, before the user confirms, so it is
                    // recorded even if the dialog is then cancelled; semester must be non-null or
                    // the !! throws.
                    controller.initAddRecentApi(
                        3,
                        examList[position].subject_id(),
                        examList[position].course_id(),
                        examList[position].semester()!!,
                        examList[position].id(),
                        planId
                    )


                    val context = this@AdapterExam.context!!

                    // A fresh dialog is built on each tap. Its view is inflated without a parent
                    // because the dialog supplies the window.
                    val builder = AlertDialog.Builder(context)
                    val dialogView =
                        LayoutInflater.from(context).inflate(R.layout.dialog_start_exam, null)
                    builder.setView(dialogView)
                    val dialog: AlertDialog = builder.create()
                    // Tapping outside does not close the dialog, so it closes through the start or
                    // cancel buttons or through the back key, since it stays cancelable.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation_2
                    // Replacing the default window background with a transparent one leaves only
                    // the inflated view visible.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    dialogView.findViewById<CircularProgressButton>(R.id.btnStart).setOnClickListener {

                        // Dismissing first means the dialog is no longer showing when the user
                        // returns from the exam details screen.
                        dialog.dismiss()
                        val intent = Intent(context, ExamDetailsActivity::class.java)
                        intent.putExtra("ExamId", examList[position].id())
                        context.startActivity(intent)
                    }
                    dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        dialog.dismiss()
                    }

                    dialog.show()
                }
            }
        }
    }


    /**
     * Holds no fields; rows are reached through the synthetic view accessors on itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
