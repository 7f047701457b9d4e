/*
 * Shows a list of user course plans as cards with the course name, the student's name and avatar,
 * and counts of notes, videos and exams. On each bind, the adapter reads the "locale" entry from
 * the "OMT" shared preferences to choose between the Arabic and the plain course name. Taps on the
 * card, the student name, the view-more link and the image area each check the connection against
 * myPlanMain. They then open ChooseSubjectActivity, the add-student dialog, RecentActivity, or a
 * camera and gallery sheet. The sheet's choices go to the OnClickPosition set through
 * setClickListener, so until it is set those choices only close the sheet.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dranetra.AllRecent.Fragment.RecentActivity
import com.dranetra.HomeActivity.Activity.ChooseSubjectActivity
import com.dranetra.HomeActivity.Fragment.OnClickPosition
import com.dranetra.R
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.permissionAlreadyGranted
import com.dranetra.Utils.requestPermission
import com.dranetra.Utils.showDialogAddStudent

import de.hdodenhof.circleimageview.CircleImageView

import tb.omtut.tokenuser.UserDataQuery

class AdapterMyPlan(
    var context: Context?, var list: List<UserDataQuery.User_course>,
    var myPlanMain: LinearLayout
) : RecyclerView.Adapter<AdapterMyPlan.ViewHolder>() {

    // Alternates the default avatar between items that have no profile image
    private var isMale = true
    /**
     * Receives camera and gallery choices from the image sheet; it stays null until
     * setClickListener is called.
     */
    private var onClickPosition: OnClickPosition? = null


    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_my_plan, parent,
                false
            )
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When no locale has been saved the language defaults to "ar", so Arabic names are
        // preferred unless another locale was stored.
        val sharedPreferences = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val lang = sharedPreferences?.getString("locale", "ar")

        if (lang.equals("ar")) {
            // In Arabic mode a null or empty arabic_name falls back to course_name; the label text
            // is the same in all three branches.
            if (!list[position].courseData()?.arabic_name().isNullOrEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.tClass).text = context!!.getString(R.string.Class)
                holder.itemView.findViewById<TextView>(R.id.tvClassName).text = list[position].courseData()?.arabic_name()
            } else {
                holder.itemView.findViewById<TextView>(R.id.tClass).text = context!!.getString(R.string.Class)
                holder.itemView.findViewById<TextView>(R.id.tvClassName).text = list[position].courseData()?.course_name()
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tClass).text = context!!.getString(R.string.Class)
            holder.itemView.findViewById<TextView>(R.id.tvClassName).text = list[position].courseData()?.course_name()
        }

        // isMale belongs to the adapter, not the item, so the default avatar depends on bind
        // order: three image-less rows bound in turn get male, female, male, and rebinding after a
        // scroll can swap them.
        if(!list[position].profile_image().isNullOrEmpty()){
            Glide.with(context!!).load(list[position].profile_image()).into(holder.itemView.findViewById<CircleImageView>(R.id.ivProfileImage))
        }else if(isMale){
            holder.itemView.findViewById<CircleImageView>(R.id.ivProfileImage).setImageResource(R.drawable.ic_male)
            isMale = false
        }else{
            holder.itemView.findViewById<CircleImageView>(R.id.ivProfileImage).setImageResource(R.drawable.ic_female)
            isMale = true
        }

        // A null name or the literal "null" string clears the text, so the hint shows.
        if(list[position].child_name()  != null && list[position].child_name() != "null")
            holder.itemView.findViewById<TextView>(R.id.tvStudentName).text = list[position].child_name()
        else
            holder.itemView.findViewById<TextView>(R.id.tvStudentName).text = ""

        // Each count is turned into text with toString, so a null activity_data shows the literal
        // text "null" in all three fields.
        holder.itemView.findViewById<TextView>(R.id.tvShortNotes).text = list[position].activity_data()?.notes_count().toString()
        holder.itemView.findViewById<TextView>(R.id.tvVideo).text = list[position].activity_data()?.video_count().toString()
        holder.itemView.findViewById<TextView>(R.id.tvExams).text = list[position].activity_data()?.exam_count().toString()

        // Offline, a tap does nothing beyond what isConnected does with myPlanMain; online, the
        // course id, plan id and semester go to ChooseSubjectActivity.
        holder.itemView.setOnClickListener {
            if(context!!.isConnected(myPlanMain)) {
                val intent = Intent(context, ChooseSubjectActivity::class.java)
                intent.putExtra("CourseId",list[position].course_id())
                intent.putExtra("PlanId",list[position].id())
                intent.putExtra("Semester",list[position].courseData()?.semester())
                context?.startActivity(intent)
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tvStudentName).setOnClickListener {
            // A course id of 0 blocks the add-student dialog; the dialog receives the plan id,
            // course id, current child name, the "myPlan" tag and myPlanMain.
            if(context!!.isConnected(myPlanMain) && list[position].course_id() != 0){
                context!!.showDialogAddStudent(list[position].id(),list[position].course_id(),list[position].child_name(), "myPlan",myPlanMain)
            }
        }

        // The link shows when any count is non-zero, and is hidden otherwise; a null activity_data
        // also counts, because null != 0 is true.
        if(list[position].activity_data()?.notes_count() != 0 || list[position].activity_data()?.video_count() != 0 || list[position].activity_data()?.exam_count() != 0) {
            holder.itemView.findViewById<TextView>(R.id.tvViewMore).visibility = View.VISIBLE
            // The listener is set only while the link is visible; a gone view takes no taps, so a
            // recycled holder's older listener never fires while the link is hidden.
            holder.itemView.findViewById<TextView>(R.id.tvViewMore).setOnClickListener {
                if(context!!.isConnected(myPlanMain) && list[position].course_id() != 0){
                    // RecentActivity gets the course id, plan id and child name; like the name
                    // tap, it needs a non-zero course id.
                    val intent = Intent(context, RecentActivity::class.java)
                    intent.putExtra("CourseId",list[position].course_id())
                    intent.putExtra("PlanId",list[position].id())
                    intent.putExtra("ChildName",list[position].child_name())
                    context?.startActivity(intent)
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvViewMore).visibility = View.GONE
        }


        // The camera sheet opens only when permission is already granted and the device is
        // connected.
        holder.itemView.findViewById<ConstraintLayout>(R.id.constImage).setOnClickListener {
            if (context!!.permissionAlreadyGranted() ) {
                if (context!!.isConnected(myPlanMain)) {
                    val dialogCamera = BottomSheetDialog(context!!, R.style.CameraDialog)
                    val viewCamera = LayoutInflater.from(context!!).inflate(R.layout.dialog_camera, null)
                    dialogCamera.setContentView(viewCamera)

                    viewCamera.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        dialogCamera.dismiss()
                    }
                    viewCamera.findViewById<TextView>(R.id.tvCamera).setOnClickListener {
                        if(onClickPosition != null) {
                            // A null child name reaches the listener as the text "null" through
                            // toString, and id() is asserted non-null here.
                            onClickPosition!!.onClickCamera(
                                it,
                                list[position].child_name().toString(),
                                list[position].id()!!,
                                list[position].course_id()
                            )
                        }
                        dialogCamera.dismiss()
                    }
                    viewCamera.findViewById<TextView>(R.id.tvGallery).setOnClickListener {
                        if(onClickPosition != null) {
                            onClickPosition!!.onClickGallery(
                                it,
                                list[position].child_name().toString(),
                                list[position].id()!!,
                                list[position].course_id()
                            )
                        }
                        dialogCamera.dismiss()
                    }
                    dialogCamera.show()

                }
            }
            // requestPermission runs on every tap of the image area, whether the sheet was shown
            // or skipped.
            context!!.requestPermission()
        }
    }

    /**
     * Call this before the user picks camera or gallery, otherwise those choices only dismiss the
     * sheet.
     */
    fun setClickListener(onClickPosition: OnClickPosition?) {
        this.onClickPosition = onClickPosition
    }


    /**
     * Holds only the row view; onBindViewHolder looks up every child with findViewById on each
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
