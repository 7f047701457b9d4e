/*
 * Fetches the FAQ list from the first Apollo client and shows it in an expandable RecyclerView.
 * onCreate mirrors the back arrow for Arabic, opens the progress dialog and calls initListener,
 * which wires the back button and then starts the query through initApi. The callback hands a
 * non-empty list to initSetUpView and dismisses the dialog on success, on GraphQL errors and on
 * network failure alike.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterExpandable
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloClient

import tb.omtut.user.FaqsQuery

class FaqActivity : BaseActivity() {
    val progressBar = CustomProgressBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        val sharedPreferences = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // Mirror the back arrow for the Arabic (right-to-left) locale
        if (sharedPreferences.getString("locale", "ar").equals("ar")) {
            findViewById<ImageView>(R.id.ivBack).scaleX = -1f
        }

        progressBar.show(this,getString(R.string.Please_wait__))
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        initApi()
    }

    /**
     * The query needs no arguments and no user id; only a non-null client sends it.
     */
    private fun initApi() {
        val myApolloClient = MyApolloClient.getMyApolloClient()
        if (myApolloClient != null){
            myApolloClient.query(FaqsQuery.builder().build())
                ?.enqueue(object : ApolloCall.Callback<FaqsQuery.Data>() {
                    override fun onFailure(e: ApolloException) {
                        runOnUiThread {
                            progressBar.dialog.dismiss()
                            Log.e("OnFailure",e.toString())
                        }
                    }

                    override fun onResponse(response: Response<FaqsQuery.Data>) {
                        runOnUiThread {
                            // A response with GraphQL errors is only logged, so the list is built
                            // from error-free responses alone.
                            if (response.hasErrors()) {
                                Log.e("Error:", response.errors().toString())
                                progressBar.dialog.dismiss()
                            } else {
                                // An empty list skips initSetUpView and leaves the RecyclerView
                                // without an adapter, but the dialog is still dismissed below.
                                if (response.data()?.faqs()?.size!! > 0) {
                                    val faqsList = response.data()!!.faqs()
                                    initSetUpView((faqsList)!!)
                                }
                                progressBar.dialog.dismiss()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Each call builds a new LinearLayoutManager and AdapterExpandable, replacing any earlier
     * adapter; notifyDataSetChanged then asks the fresh adapter to bind every row.
     */
    fun initSetUpView(faqsList:List<FaqsQuery.Faq>){
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapterExpandable = AdapterExpandable(this, faqsList)
        recyclerView.adapter = adapterExpandable
        adapterExpandable.notifyDataSetChanged()
    }
}
