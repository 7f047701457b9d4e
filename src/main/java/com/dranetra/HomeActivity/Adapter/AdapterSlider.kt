/*
 * Binds quote records into slider rows, each showing a single title picked by the stored locale.
 * The locale is read from the "OMT" preferences on every bind, and the adapter keeps the context
 * and list it was given.
 */
package com.dranetra.HomeActivity.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranetra.R

import tb.omtut.user.QuotesQuery

class AdapterSlider(var context: Context, private val dataList: List<QuotesQuery.Quote>) :
    RecyclerView.Adapter<AdapterSlider.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_slider, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // A missing "locale" key defaults to "ar", so the Arabic-first branch is used until a
        // language is saved.
        val sharedPreferences = context.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val locale = sharedPreferences?.getString("locale", "ar")

        if (locale.equals("ar")) {
            // Each branch prefers its own language and falls back to the other when that title is
            // empty or missing. A quote filled in for only one language still shows text.
            if (dataList.get(position).arabic_title()?.isNotEmpty() == true && dataList.get(position).arabic_title()!="") {
                holder.itemView.findViewById<TextView>(R.id.tvtitle).setText(dataList.get(position).arabic_title())
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvtitle).setText(dataList.get(position).title())
            }
        }else{
            // For example, with locale "en", an empty title and a set arabic_title, the row shows
            // the Arabic title. If both titles are empty or null, the row shows no text.
            if (dataList.get(position).title()?.isNotEmpty() == true && dataList.get(position).title()!="") {
                holder.itemView.findViewById<TextView>(R.id.tvtitle).setText(dataList.get(position).title())
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvtitle).setText(dataList.get(position).arabic_title())
            }
        }



    }


}
