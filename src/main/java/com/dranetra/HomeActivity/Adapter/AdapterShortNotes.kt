/*
 * Binds note records into RecyclerView rows showing a title, subject, class and view count in
 * Arabic or English, chosen by a stored locale. Tapping a row with a non-zero id checks a
 * permission. When it is granted, the tap sends a recent-item call through ApiController and opens
 * ShortNotesDetailsActivity with the note's id, file, title and, if present, the first rule's ad
 * image and video id. The list and planId are kept as given and read on every bind and click.
 */
package com.dranetra.HomeActivity.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dranetra.HomeActivity.Activity.ShortNotesDetailsActivity
import com.dranetra.R
import com.dranetra.Retrofit.ApiController
import com.dranetra.Utils.permissionAlreadyGranted
import com.dranetra.Utils.requestPermission

import tb.omtut.tokenuser.NotesNewQuery

class AdapterShortNotes(var context: Context?, var shortList: List<NotesNewQuery.Notes_new>, var planId: Int, mainShortNotes: ConstraintLayout) : RecyclerView.Adapter<AdapterShortNotes.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_shortnotes, parent, false)
        )

    }

    override fun getItemCount(): Int {
        return shortList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // The locale is read from the "OMT" preferences on every bind, and a missing key defaults
        // to "ar", so a user who never saved a language gets the Arabic branch.
        val sharedPreferences = context?.getSharedPreferences("OMT",Context.MODE_PRIVATE)
        val locale = sharedPreferences?.getString("locale","ar")
        if (locale.equals("ar"))
        {
            // The Arabic name is used only when it is non-empty; an empty or missing one falls
            // back to the English title.
            if (shortList.get(position).arabic_name()?.isNotEmpty() == true)
            {
                holder.itemView.findViewById<TextView>(R.id.tvPractice).setText(shortList.get(position).arabic_name())
            }else{
                holder.itemView.findViewById<TextView>(R.id.tvPractice).setText(shortList.get(position).title())
            }
            if (shortList.get(position).subjectData()?.arabic_name()?.isNotEmpty() == true)
            {
                // Subject and class lines are the localized label, a space, then the name; label
                // "Subject" with name "Math" gives "Subject Math". Context must be non-null here.
                holder.itemView.findViewById<TextView>(R.id.tvSubject).setText(context!!.getString(R.string.Subject)+" "+shortList.get(position).subjectData()?.arabic_name())
            }else{
                holder.itemView.findViewById<TextView>(R.id.tvSubject).setText(context!!.getString(R.string.Subject)+" "+shortList.get(position).subjectData()?.subject_name())
            }
            if (shortList.get(position).courseData()?.arabic_name()?.isNotEmpty() == true)
            {
                holder.itemView.findViewById<TextView>(R.id.tvClass).setText(context!!.getString(R.string.Class)+" "+shortList.get(position).courseData()?.arabic_name())
            }else{
                holder.itemView.findViewById<TextView>(R.id.tvClass).setText(context!!.getString(R.string.Class)+" "+shortList.get(position).courseData()?.course_name())
            }
        }else{
            // Outside Arabic, the English names are used with no fallback to the Arabic ones.
            holder.itemView.findViewById<TextView>(R.id.tvPractice).setText(shortList.get(position).title())
            holder.itemView.findViewById<TextView>(R.id.tvSubject).setText(context!!.getString(R.string.Subject)+" "+shortList.get(position).subjectData()?.subject_name())
            holder.itemView.findViewById<TextView>(R.id.tvClass).setText(context!!.getString(R.string.Class)+" "+shortList.get(position).courseData()?.course_name())
        }
        // The view count is shown as the raw number from views(), with no formatting.
        holder.itemView.findViewById<TextView>(R.id.tvViewCount).setText(shortList.get(position).views().toString())
        // The handler uses the position captured at this bind rather than re-reading it at click
        // time.
        holder.itemView.setOnClickListener {
            // Rows whose id is 0 do nothing on tap.
            if (shortList.get(position).id()!=0)
            {
                if (context?.let { it1 -> permissionAlreadyGranted(it1) }!!)
                {
                    // The recent-item call carries the note's subject, course, semester and id
                    // plus this adapter's planId, and is made before the details screen opens.
                    context?.let { it1 -> ApiController(it1).initAddRecentApi(1,shortList.get(position).subject_id(),shortList.get(position).course_id(),shortList.get(position).semester(),shortList.get(position).id(),planId) }
                    var intent = Intent(context!!, ShortNotesDetailsActivity::class.java)
                    intent.putExtra("Id",shortList.get(position).id())
                    intent.putExtra("file",shortList.get(position).file())
                    intent.putExtra("title",shortList.get(position).title())
                    // Only the first rule's ad data is passed. With no rules, the ImageAds and
                    // VideoAds extras are left out.
                    if (shortList.get(position).noteRules()?.size!! > 0)
                    {
                        var image = shortList.get(position).noteRules()?.get(0)?.adImageData()?.image()
                        intent.putExtra("ImageAds",image)
                        var video = shortList.get(position).noteRules()?.get(0)?.adVideoData()?.vimeo_id()
                        intent.putExtra("VideoAds",video)
                    }
                    context!!.startActivity(intent)
                }
                // This call is outside the permission check, so it runs on every tap of a non-zero
                // row, including after the details screen was started.
                requestPermission(context!!)
            }
        }
    }
}
