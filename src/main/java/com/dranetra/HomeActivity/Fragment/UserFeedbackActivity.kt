/*
 * Shows the current user's feedback entries. onCreate sets the layout, opens a progress dialog and
 * sends UserFeedbackQuery through MyApolloSecondClient, using the id stored under "UserId". The
 * response is handled on the UI thread. A non-empty list fills the RecyclerView, while an empty
 * one hides the list and shows the dataNotFound view. GraphQL errors and transport failures are
 * only logged. The dialog is dismissed in both callbacks.
 */
package com.dranetra.HomeActivity.Fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterUserFeedBack
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import tb.omtut.tokenuser.UserFeedbackQuery

class UserFeedbackActivity : AppCompatActivity() {

    /**
     * Shown in initView and dismissed in the callbacks, so dismiss relies on show having run
     * first.
     */
    val progressBar = CustomProgressBar()
    private lateinit var recyclerView: RecyclerView
    private lateinit var dataNotFound: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_user_feedback)
        initView()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        dataNotFound = findViewById(R.id.dataNotFound)
        // The dialog stays up until a response or failure arrives; it must be shown before
        // initApi, whose callbacks dismiss it.
        progressBar.show(this, getString(R.string.Please_wait__))
       
        initApi()
    }

    private fun initApi() {
        // Read from preferences on each request; what comes back when "UserId" was never stored
        // depends on MySharedPreference.
        var userId = MySharedPreference(this).getValueInt("UserId")

        // The client is obtained with this activity's context; if it is null, the ?. chain sends
        // no query and no callback follows.
        val myApolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()
        myApolloClient?.query(
            UserFeedbackQuery.builder()
                    .userId(userId)
                    .build()
        )
            ?.enqueue(object : ApolloCall.Callback<UserFeedbackQuery.Data>() {
                override fun onResponse(response: Response<UserFeedbackQuery.Data>) {
                    // The response is posted to the UI thread because it changes view visibility
                    // and the adapter.
                    runOnUiThread(Runnable {
                        if (!response.hasErrors()) {
                            val feedbacks: List<UserFeedbackQuery.User_feedback> =
                                response.data()?.user_feedbacks()!!
                            // Zero entries swap the list for dataNotFound. On the error branch,
                            // both views keep whatever visibility the layout gave them.
                            if (feedbacks.size > 0) {
                                initSetupView(response.data()?.user_feedbacks()!!)
                            } else {
                                recyclerView.visibility = View.GONE
                                dataNotFound.visibility = View.VISIBLE
                            }
                        } else {
                            Log.i("Error", response.errors().toString())
                        }
                        progressBar.dialog.dismiss()
                    })
                }

                override fun onFailure(e: ApolloException) {
                    runOnUiThread(Runnable {
                        progressBar.dialog.dismiss()
                        Log.e("OnFailure", e.toString())
                    })
                }
            })
    }

    fun initSetupView(userFeedback: List<UserFeedbackQuery.User_feedback>){
        // The adapter is attached only once data is in, so the list stays empty behind the dialog
        // until then.
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = AdapterUserFeedBack(this, userFeedback)
        recyclerView.adapter = adapter

    }
}
