/*
 * Shows each course entry of a user's plan as a row, with the course name in the saved language,
 * the child's photo or a default avatar, the child's name and three activity counts. Every bind
 * also attaches four tap handlers. The row opens AddSingleCourseActivity, the name opens the
 * add-student dialog, the photo area opens a camera/gallery sheet that reports to the
 * OnClickPosition listener, and the delete icon confirms and then calls back into
 * EditMyPlanActivity. Actions that need the network run only when isConnected, given myEditPlan,
 * returns true.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dranetra.HomeActivity.Activity.AddSingleCourseActivity
import com.dranetra.HomeActivity.Fragment.EditMyPlanActivity
import com.dranetra.HomeActivity.Fragment.OnClickPosition
import com.dranetra.R
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.permissionAlreadyGranted
import com.dranetra.Utils.requestPermission
import com.dranetra.Utils.showDialogAddStudent

import de.hdodenhof.circleimageview.CircleImageView

import tb.omtut.tokenuser.UserDataQuery

/**
 * The adapter keeps the same list object it is given, and every handler reads it by index. If the
 * list changes, it must be rebound before any tap.
 */
class AdapterEditMyPlan(
    var context: Context,
    var list: List<UserDataQuery.User_course>,
    var myEditPlan: ConstraintLayout
) : RecyclerView.Adapter<AdapterEditMyPlan.ViewHolder>() {

    /**
     * This stays null until setClickListener runs. While it is null, Camera and Gallery only close
     * the sheet and send nothing.
     */
    private var onClickPosition: OnClickPosition? = null
    // Alternates the default avatar between rows without a profile image
    private var isMale = true

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each row inflates layout_edit_my_plan. All later lookups use findViewById on
     * holder.itemView, because ViewHolder caches no views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_edit_my_plan, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Preferences are read on every bind, so a language change shows up the next time a row binds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val sharedPreferences: SharedPreferences? = context.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // A missing "locale" key defaults to "ar". Kotlin's equals on a nullable String returns
        // false for null, so a null here takes the course_name branch. For example, "en" shows
        // course_name().
        val locale = sharedPreferences?.getString("locale", "ar")
        if (locale.equals("ar")) {
            // An empty or missing Arabic name falls back to course_name().
            if (list[position].courseData()?.arabic_name()?.isNotEmpty() == true) {

                holder.itemView.findViewById<TextView>(R.id.tClass)
                    .text = context.getString(R.string.Class)
                holder.itemView.findViewById<TextView>(R.id.tvClassName)
                    .text = list[position].courseData()?.arabic_name()

            } else {
                holder.itemView.findViewById<TextView>(R.id.tClass)
                    .text = context.getString(R.string.Class)
                holder.itemView.findViewById<TextView>(R.id.tvClassName)
                    .text = list[position].courseData()?.course_name()
            }
        } else {

            holder.itemView.findViewById<TextView>(R.id.tClass)
                .text = context.getString(R.string.Class)
            holder.itemView.findViewById<TextView>(R.id.tvClassName)
                .text = list[position].courseData()?.course_name()
        }

        // Both null and empty image strings fall through to the default avatar.
        if (list[position].profile_image() != null && list[position].profile_image() != "") {
            Glide.with(context).load(list[position].profile_image()).into(holder.itemView.findViewById<CircleImageView>(R.id.ivProfileImage))
        } else {
            // Which avatar appears depends on how many image-less rows were bound before this one,
            // not on the row's own data.
            if (isMale) {
                holder.itemView.findViewById<CircleImageView>(R.id.ivProfileImage)
                    .setImageResource(R.drawable.ic_male)
                isMale = false
            } else {
                holder.itemView.findViewById<CircleImageView>(R.id.ivProfileImage)
                    .setImageResource(R.drawable.ic_female)
                isMale = true
            }
        }
        // Both a null name and the literal string "null" clear the view, so the hint shows.
        if (list[position].child_name() != null && list[position].child_name() != "null") {
            holder.itemView.findViewById<TextView>(R.id.tvStudentName)
                .text = list[position].child_name()
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvStudentName).text = ""
        }
        // Kotlin's toString on a null receiver gives the text "null". So a row with no
        // activity_data shows that word in all three count fields.
        holder.itemView.findViewById<TextView>(R.id.tvShortNotes).text = list[position].activity_data()?.notes_count().toString()
        holder.itemView.findViewById<TextView>(R.id.tvVideo).text = list[position].activity_data()?.video_count().toString()
        holder.itemView.findViewById<TextView>(R.id.tvExams).text = list[position].activity_data()?.exam_count().toString()

        // Each listener captures the position that was current at bind time, so it acts on
        // list[position] as it stood then.
        holder.itemView.setOnClickListener {
            if (context.isConnected(myEditPlan)) {
                val intent = Intent(context, AddSingleCourseActivity::class.java)
                // These string keys are the only data handed to AddSingleCourseActivity; the other
                // screen must use the same key names.
                intent.putExtra("CourseId", list[position].course_id())
                intent.putExtra("Id", list[position].id())
                intent.putExtra("ChildName", list[position].child_name())
                context.startActivity(intent)
            }
        }


        holder.itemView.findViewById<TextView>(R.id.tvStudentName).setOnClickListener {

            if (context.isConnected(myEditPlan)) {
                // The dialog opens only for rows whose course_id is not 0.
                if (list[position].course_id() != 0) {
                    context.showDialogAddStudent(
                        list[position].id(),
                        list[position].course_id(),
                        list[position].child_name(), "", myEditPlan
                    )
                }
            }
        }


        holder.itemView.findViewById<ConstraintLayout>(R.id.constImage).setOnClickListener {

            // A new bottom sheet is built for each tap, so nothing carries over between opens.
            if (context.permissionAlreadyGranted()) {

                val dialog = BottomSheetDialog(context, R.style.CameraDialog)
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null)
                dialog.setContentView(view)

                view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                    dialog.dismiss()
                }

                view.findViewById<TextView>(R.id.tvCamera).setOnClickListener {
                    if (onClickPosition != null) {
                        // child_name() is turned into text with toString(), so a null name arrives
                        // as "null". The listener gets the tapped view, that name, the row id and
                        // the course id.
                        onClickPosition!!.onClickCamera(
                            it,
                            list[position].child_name().toString(),
                            list[position].id()!!,
                            list[position].course_id()
                        )
                    }
                    dialog.dismiss()
                }

                view.findViewById<TextView>(R.id.tvGallery).setOnClickListener {
                    if (onClickPosition != null) {
                        onClickPosition!!.onClickGallery(
                            it,
                            list[position].child_name().toString(),
                            list[position].id()!!,
                            list[position].course_id()
                        )
                    }

                    dialog.dismiss()
                }
                dialog.show()

            }

            // This runs after the permission check on every tap of the image area.
            context.requestPermission()


        }

        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {

            if (context.isConnected(myEditPlan)) {
                // A zero id skips the confirmation dialog entirely.
                if (list[position].id() != 0) {
                    AlertDialog.Builder(context).apply {
                        setTitle(R.string.Warning)
                        setMessage(this@AdapterEditMyPlan.context.getString(R.string.are_you_sure_you_want_to_delete_this_plan))
                        setPositiveButton(this@AdapterEditMyPlan.context.getString(R.string.Yes)) { dialog, which ->
                            (this@AdapterEditMyPlan.context as EditMyPlanActivity).delete(list[position].id()!!)
                            dialog.dismiss()
                        }
                        setNegativeButton(this@AdapterEditMyPlan.context.getString(R.string.No)) { dialog, which ->
                            dialog.cancel()
                        }
                    }.create().apply {


                        // A tap outside cannot dismiss the dialog, so the user must choose Yes or
                        // No.
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                }
            }
        }

    }

    /**
     * This can be called at any time. The new listener applies to sheets opened from then on, and
     * passing null turns the Camera and Gallery forwarding off.
     */
    fun setClickListener(onClickPosition: OnClickPosition?) {
        this.onClickPosition = onClickPosition
    }

}
