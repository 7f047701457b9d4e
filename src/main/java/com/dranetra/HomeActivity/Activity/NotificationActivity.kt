/*
 * Lists the user's notifications and lets them mark all as read. onCreate opens the progress
 * dialog, then initObject caches the stored UserId before initListener wires the buttons and fires
 * the first UserNotificationQuery, so every request is built with the stored id and not the
 * initial 0. A successful query passes the list to initSetUpView, which reveals btnRead when
 * something is unread. Pressing btnRead reopens the dialog and sends UpdateNotificationMutation;
 * on success the button hides and the list is fetched again, so the mutation and the reload run
 * one after the other.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterNotification
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient

import tb.omtut.tokenuser.UpdateNotificationMutation
import tb.omtut.tokenuser.UserNotificationQuery

class NotificationActivity : BaseActivity() {

    /**
     * Starts at 0 and is set once in initObject; both requests and the adapter read it.
     */
    private var userId = 0
    /**
     * Assigned in initObject, so it must not be read before onCreate reaches that call.
     */
    private lateinit var mySharedPreference: MySharedPreference
    val progressBar = CustomProgressBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)

        val sharedPreferences = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // Mirror the back arrow for the Arabic (right-to-left) locale
        if (sharedPreferences.getString("locale", "ar").equals("ar")) {
            findViewById<ImageView>(R.id.ivBack).scaleX = -1f
        }

        progressBar.show(this, getString(R.string.Please_wait__))
        initObject()
    }

    private fun initObject() {
        mySharedPreference = MySharedPreference(this)
        userId = mySharedPreference.getValueInt("UserId")
        initListener()
    }

    private fun initListener() {
        // Each click shows the dialog again; the mutation's callbacks dismiss it.
        findViewById<Button>(R.id.btnRead).setOnClickListener {
            progressBar.show(this, getString(R.string.Please_wait__))
            initAllReadNotificationApi()
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        getAllNotification()
    }

    private fun initAllReadNotificationApi() {
        val secondMyApolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()
        if (secondMyApolloClient != null) {
            secondMyApolloClient.mutate(
                UpdateNotificationMutation.builder().id(0).isAll(1).userId(userId).build()
            )
                ?.enqueue(object : ApolloCall.Callback<UpdateNotificationMutation.Data>() {
                    override fun onFailure(e: ApolloException) {
                        progressBar.dialog.dismiss()
                        Log.e("OnFailure:", e.toString())
                    }

                    override fun onResponse(response: Response<UpdateNotificationMutation.Data>) {
                        // Errors are only logged. Otherwise btnRead hides and the list loads again,
                        // now all read.
                        if (response.hasErrors()) {
                            Log.e("OnFailure:", response.errors().toString())
                        } else {
                            runOnUiThread {
                                findViewById<Button>(R.id.btnRead).visibility = View.GONE
                                getAllNotification()
                            }
                        }
                        progressBar.dialog.dismiss()
                    }
                })
        }
    }

    private fun getAllNotification() {
        val secondMyApolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()
        if (secondMyApolloClient != null) {
            // The query takes only userId, and the same call serves the first load and the reload
            // after the mutation.
            secondMyApolloClient.query(UserNotificationQuery.builder().userID(userId).build())
                ?.enqueue(object : ApolloCall.Callback<UserNotificationQuery.Data>() {
                    override fun onFailure(e: ApolloException) {
                        runOnUiThread {
                            Log.e("OnFailure", e.toString())
                            progressBar.dialog.dismiss()
                        }
                    }

                    override fun onResponse(response: Response<UserNotificationQuery.Data>) {
                        runOnUiThread {
                            if (response.hasErrors()) {
                                Log.e("Error:", response.errors().toString())
                            } else {
                                // Only a non-empty list reaches initSetUpView; an empty one leaves
                                // the RecyclerView and btnRead as they were, while the dialog is
                                // still dismissed below.
                                if (response.data()?.user_notifications()?.size!! > 0) {
                                    val notificationList = response.data()?.user_notifications()
                                    initSetUpView((notificationList)!!)
                                }
                            }
                            progressBar.dialog.dismiss()
                        }
                    }
                })
        }
    }

    /**
     * The loop only ever sets btnRead to VISIBLE and never hides it, so otherwise its state comes
     * from the layout or the mutation callback. For example, statuses 1, 0, 1 show the button,
     * while statuses 1, 1 leave it unchanged.
     */
    fun initSetUpView(userNotificationsList: List<UserNotificationQuery.User_notification>) {
        // Show the "mark all read" button if any notification is unread
        for (notification in userNotificationsList) {
            if (notification.status() == 0) {
                findViewById<Button>(R.id.btnRead).visibility = View.VISIBLE
            }
        }
        // A new layout manager and AdapterNotification replace any earlier ones on every call,
        // which is how the reload after marking all read refreshes the list.
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapterNotification = AdapterNotification(
            this,
            userNotificationsList,
            findViewById<LinearLayout>(R.id.mainNotification),
            userId
        )
        recyclerView.adapter = adapterNotification
        adapterNotification.notifyDataSetChanged()
    }
}
