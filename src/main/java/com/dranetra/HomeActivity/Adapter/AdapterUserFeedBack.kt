/*
 * Turns a list of user feedback records into rows built from the layoutmore_guest layout. Each row
 * shows the poster's first name, the posted date, a star rating and a profile picture, plus the
 * reply and description when those are present. The adapter only reads the list it is given, and
 * RecyclerView calls onCreateViewHolder once per recycled holder and onBindViewHolder for every
 * position shown.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranetra.R

import kotlinx.android.synthetic.main.layoutmore_guest.view.*

import tb.omtut.tokenuser.UserFeedbackQuery

/**
 * Binds user feedback rows; each row's reply and description views are shown only when those fields
 * are present, and hidden otherwise.
 */
class AdapterUserFeedBack(var context: Context, var guestList: List<UserFeedbackQuery.User_feedback>) : RecyclerView.Adapter<AdapterUserFeedBack.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layoutmore_guest, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return guestList.size
    }

    /**
     * Each optional view is set to VISIBLE or GONE on every bind because a recycled holder keeps
     * the state the previous row left; a row without a reply, bound after one with a reply, would
     * otherwise still show the old reply text.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (guestList[position].reply() != null) {
            holder.itemView.tvReplayAdmin.text = guestList[position].reply()
            holder.itemView.tvReplayAdmin.visibility = View.VISIBLE
            holder.itemView.tvReplay.visibility = View.VISIBLE
        } else {
            holder.itemView.tvReplayAdmin.visibility = View.GONE
            holder.itemView.tvReplay.visibility = View.GONE
        }
        if (guestList[position].description() != null) {
            holder.itemView.tvActivity.text = guestList[position].description().toString().trim()
            holder.itemView.tvActivity.visibility = View.VISIBLE
        } else {
            holder.itemView.tvActivity.visibility = View.GONE
        }
        holder.itemView.tvName.text = guestList[position].userData()?.firstname()
        holder.itemView.tvDate.text = guestList[position].posted_on()?.toString()
        // A missing rating shows zero stars instead of keeping the previous row's value.
        holder.itemView.ratingBar.rating = guestList[position].rating()?.toFloat() ?: 0.0F
        Glide.with(context).load(guestList[position].userData()?.image()).placeholder(R.drawable.ic_male).into(holder.itemView.ivProfileImage)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
