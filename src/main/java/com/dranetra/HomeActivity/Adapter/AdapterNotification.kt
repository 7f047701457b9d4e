/*
 * Shows a user's notifications as rows of layout_notification. Title and message come from the
 * Arabic fields or the default fields, based on a saved locale. Rows with status 0 also show a
 * marker icon. Tapping the marker while connected sends an UpdateNotificationMutation for that row
 * through the second Apollo client, and a reply with no errors hides the marker. Both callbacks
 * cast context to Activity, so context must be a non-null Activity whenever a marker is tapped.
 */
package com.dranetra.HomeActivity.Adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.isConnected
import kotlinx.android.synthetic.main.layout_notification.view.*
import tb.omtut.tokenuser.UpdateNotificationMutation
import tb.omtut.tokenuser.UserNotificationQuery

/**
 * mainNotification is handed to isConnected on every tap, and userId goes into every mutation.
 */
class AdapterNotification(var context: Context?,
                          val userNotificationsList: List<UserNotificationQuery.User_notification>, val mainNotification: LinearLayout, val userId: Int) : RecyclerView.Adapter<AdapterNotification.ViewHolder>() {


    /**
     * It holds no fields because rows reach their views through synthetic accessors on itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_notification, parent, false)
        return AdapterNotification.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return userNotificationsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The locale is read on every bind and defaults to "ar" when unset. If context is null,
        // the nullable equals returns false and the default fields are used.
        val sharedPreferences = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        if (sharedPreferences?.getString("locale", "ar").equals("ar")) {
            // In Arabic mode each field falls back on its own, so a row can show an Arabic title
            // next to a default message.
            if (userNotificationsList[position].notificationData()?.arabic_title() != null) {
                holder.itemView.tvTitle.text = userNotificationsList[position].notificationData()?.arabic_title()
            } else {
                holder.itemView.tvTitle.text = userNotificationsList[position].notificationData()?.title()
            }
            if (userNotificationsList[position].notificationData()?.arabic_message() != null) {
                holder.itemView.tvMessage.text = userNotificationsList[position].notificationData()?.arabic_message()
            } else {
                holder.itemView.tvMessage.text = userNotificationsList[position].notificationData()?.message()
            }
        } else {
            holder.itemView.tvTitle.text = userNotificationsList[position].notificationData()?.title()
            holder.itemView.tvMessage.text = userNotificationsList[position].notificationData()?.message()
        }

        holder.itemView.tvDate.text = userNotificationsList[position].date()

        // Status 0 shows the marker for this row; any other status hides it.
        if (userNotificationsList[position].status() == 0) {
            holder.itemView.ivNotification.visibility = View.VISIBLE
        } else {
            holder.itemView.ivNotification.visibility = View.GONE
        }

        // The listener captures the bind-time position and looks up that row's id when tapped.
        holder.itemView.ivNotification.setOnClickListener {
            if (isConnected(context!!, mainNotification)) {
                val myApolloClient = MyApolloSecondClient(context!!)
                val apolloClient = myApolloClient.getSecondMyApolloClient()
                // When getSecondMyApolloClient returns null, the safe call skips the request and
                // the tap has no effect.
                apolloClient?.mutate(
                        UpdateNotificationMutation.builder()
                                .id(userNotificationsList[position].id())
                                .isAll(0)
                                .userId(userId)
                                .build()
                )?.enqueue(object : ApolloCall.Callback<UpdateNotificationMutation.Data>() {

                    override fun onFailure(e: ApolloException) {
                        (context as Activity).runOnUiThread {
                            Log.e("OnFailure:", e.toString())
                        }
                    }

                    // Apollo calls back off the main thread, so view changes are posted with
                    // runOnUiThread. A reply with errors only logs them and leaves the marker
                    // visible.
                    override fun onResponse(response: Response<UpdateNotificationMutation.Data>) {
                        (context as Activity).runOnUiThread {
                            if (response.hasErrors())
                                Log.e("OnFailure:", response.errors().toString())
                            else {
                                holder.itemView.ivNotification.visibility = View.GONE
                            }
                        }
                    }
                })
            }

        }
    }


}
