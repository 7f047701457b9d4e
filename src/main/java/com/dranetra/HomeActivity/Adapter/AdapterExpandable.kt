/*
 * Fills one row per FAQ entry with its question and answer, showing Arabic text when the stored
 * locale is "ar" and the entry has an Arabic field. Tapping a row toggles the answer's visibility
 * and swaps the arrow icon. The row view's selected flag holds the open or closed state. The
 * locale is read from the "OMT" shared preferences on every bind.
 */
package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.R
import tb.omtut.user.FaqsQuery

class AdapterExpandable(var context: Context, var faqs: List<FaqsQuery.Faq>) :
    RecyclerView.Adapter<AdapterExpandable.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_expandable, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return faqs.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A missing key defaults to "ar", so Arabic text is shown where the entry has it unless
        // another locale has been stored.
        var locale =
            context.getSharedPreferences("OMT", Context.MODE_PRIVATE).getString("locale", "ar")

        if (!locale.equals("ar")) {
            holder.itemView.findViewById<TextView>(R.id.tvQuestion)
                .setText(faqs[position].question())
            holder.itemView.findViewById<TextView>(R.id.tvAnswer)
                .setText(faqs[position].answer())
        } else {
            // Each Arabic field falls back to its English one on its own, so a row can show an
            // Arabic question with an English answer, or the reverse.
            if (faqs[position].arabic_answer() != null) {
                holder.itemView.findViewById<TextView>(R.id.tvAnswer)
                    .setText(faqs[position].arabic_answer())

            } else {
                holder.itemView.findViewById<TextView>(R.id.tvAnswer)
                    .setText(faqs[position].answer())

            }
            if (faqs[position].arabic_question() != null) {
                holder.itemView.findViewById<TextView>(R.id.tvQuestion)
                    .setText(faqs[position].arabic_question())

            } else {
                holder.itemView.findViewById<TextView>(R.id.tvQuestion)
                    .setText(faqs[position].question())

            }
        }


        // The view's isSelected flag is the open state; each tap flips it together with the
        // answer's visibility and the icon, keeping the three in step.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closing an open row hides the answer and sets faq_up; opening a closed row shows
                // it and sets faq_down.
                if (holder.itemView.isSelected) {
                    holder.itemView.findViewById<TextView>(R.id.tvAnswer)
                        .setVisibility(View.GONE)
                    holder.itemView.findViewById<ImageView>(R.id.imageview)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.faq_up
                            )
                        )
                    holder.itemView.isSelected = false
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvAnswer)
                        .setVisibility(View.VISIBLE)
                    holder.itemView.isSelected = true
                    holder.itemView.findViewById<ImageView>(R.id.imageview)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.faq_down
                            )
                        )
                }
            }
        })
    }

}
