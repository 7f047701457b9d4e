/*
 * Binds sponsor records into rows showing a title, a short description and a logo. Text is chosen
 * by the "locale" value in the "OMT" preferences, read on every bind with "ar" as the default. The
 * logo is loaded through Glide, with a placeholder drawable shown first.
 */
package com.dranetra.HomeActivity.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranetra.R

import tb.omtut.user.SponsorsQuery

class AdapterSponcers(var context: Context?, var sponsors: List<SponsorsQuery.Sponsor>) :
    RecyclerView.Adapter<AdapterSponcers.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_sponcers, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return sponsors.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val sharedPreferences = context?.getSharedPreferences("OMT",Context.MODE_PRIVATE)
        val locale = sharedPreferences?.getString("locale","ar")

        if (locale.equals("ar"))
        {
            // In the Arabic branch, a field falls back to English only when its Arabic value is
            // null. An empty Arabic string is shown as is, so that view is left blank.
            if (sponsors.get(position).title_ar()!=null)
            {
                holder.itemView.findViewById<TextView>(R.id.tvSponcerTitle).setText(sponsors.get(position).title_ar())
            }else{
                holder.itemView.findViewById<TextView>(R.id.tvSponcerTitle).setText(sponsors.get(position).title())
            }
            if (sponsors.get(position).short_description_ar()!=null)
            {
                holder.itemView.findViewById<TextView>(R.id.tvSponcerdesc).setText(sponsors.get(position).short_description_ar())
            }else{
                holder.itemView.findViewById<TextView>(R.id.tvSponcerdesc).setText(sponsors.get(position).short_description())
            }
        }else{
            // Outside Arabic, the English title and description are used with no fallback to the
            // Arabic ones.
            holder.itemView.findViewById<TextView>(R.id.tvSponcerTitle).setText(sponsors.get(position).title())
            holder.itemView.findViewById<TextView>(R.id.tvSponcerdesc).setText(sponsors.get(position).short_description())
        }

        // Context must be non-null here. The placeholder drawable shows until the logo loads.
        // Because each bind loads into the row's own ImageView, a recycled row's new request
        // replaces the one started for its previous sponsor.
        Glide.with(context!!)
            .load(sponsors.get(position).logo())
            .placeholder(R.drawable.logo)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivImageSponcer))

    }
}
