/*
 * Shows a list of guest book entries, each with a name, date, star rating, optional description,
 * optional reply and a round avatar. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder fills it from the entry at that position. Because rows are recycled, each
 * optional field sets its visibility in both branches so a row never keeps a previous entry's
 * state.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranetra.R

import de.hdodenhof.circleimageview.CircleImageView

import tb.omtut.tokenuser.GuestBookQuery

class AdapterMoreGuestBook(var context: Context, var guestList: List<GuestBookQuery.Data1>) :
    RecyclerView.Adapter<AdapterMoreGuestBook.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.layoutmore_guest, parent, false)
        return ViewHolder(view)
    }


    override fun getItemCount() = guestList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row that has no reply hides both the reply label and the reply text, so neither
        // appears empty.
        if (guestList.get(position).reply() != null) {
            holder.itemView.findViewById<TextView>(R.id.tvReplayAdmin).setText(guestList[position].reply())
            holder.itemView.findViewById<TextView>(R.id.tvReplay).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvReplayAdmin).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvReplay).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvReplayAdmin).visibility = View.GONE
        }

        if (guestList.get(position).description() != null) {
            // The non-null value is turned into a string and trimmed before display, so
            // surrounding whitespace doesn't shift the text.
            var description = guestList.get(position).description().toString()
            holder.itemView.findViewById<TextView>(R.id.tvActivity).setText(description.trim())
            holder.itemView.findViewById<TextView>(R.id.tvActivity).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvActivity).visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.tvName).setText(guestList.get(position).userData()?.firstname())
        holder.itemView.findViewById<TextView>(R.id.tvDate).setText(guestList.get(position).posted_on())
        // A null rating falls back to 0f, leaving the bar empty instead of showing the previous
        // row's stars.
        holder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating =
            guestList.get(position).rating()?.toFloat() ?: 0f
        // The placeholder icon appears while the avatar loads.
        Glide.with(context).load(guestList.get(position).userData()?.image())
            .placeholder(R.drawable.ic_male)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.ivProfileImage))
    }

    /**
     * Holds no view references, so every bind repeats its findViewById lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
