/*
 * Shows the sponsor list. onCreateView inflates the layout and then opens a progress dialog. It
 * sends SponsorsQuery through MyApolloClient, and its callback fills the RecyclerView with an
 * AdapterSponcers. Both callbacks do their view work through activity?.runOnUiThread, so once the
 * fragment has no activity nothing runs, and that includes the dialog dismissal. Errors and
 * failures are only logged, and no retry is made.
 */
package com.dranetra.HomeActivity.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterSponcers
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloClient
import tb.omtut.user.SponsorsQuery

class SponcerFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    /**
     * One dialog holder per fragment: show is called in initView and dialog.dismiss in the
     * callbacks, so the dismiss calls rely on show having run first.
     */
    val progressBar = CustomProgressBar()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sponcer, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        // Shown before the query is sent so it covers the whole request; context!! needs the
        // fragment to be attached, which holds during onCreateView.
        progressBar.show(context!!, getString(R.string.Please_wait__))
        initListener()
    }

    private fun initListener() {
            initApi()
    }

    private fun initApi() {
        val myApolloClient = MyApolloClient.getMyApolloClient()
        // If getMyApolloClient returns null, the ?. chain sends no query and no callback follows.
        myApolloClient?.query(SponsorsQuery.builder().build())
            ?.enqueue(object : ApolloCall.Callback<SponsorsQuery.Data>() {
                override fun onResponse(response: Response<SponsorsQuery.Data>) {
                    // Views may only be touched on the UI thread, so the response handling is
                    // posted there instead of running on the callback's thread.
                    activity?.runOnUiThread(Runnable {
                        if (!response.hasErrors()) {
                            val sponsors: List<SponsorsQuery.Sponsor> = response.data()!!.sponsors()!!
                            // An empty list leaves the RecyclerView with no adapter, so only a
                            // non-empty list reaches initSetUpView.
                            if (sponsors.size > 0) {
                                initSetUpView(response.data()!!.sponsors()!!)
                            }
                        } else {
                            Log.e("OnError", response.errors().toString())
                        }
                        progressBar.dialog.dismiss()
                    })
                }

                override fun onFailure(e: ApolloException) {
                    activity?.runOnUiThread(Runnable {
                        progressBar.dialog.dismiss()
                        Log.e("OnFailure", e.toString())
                    })
                }
            })
    }

    fun initSetUpView(sponsors: List<SponsorsQuery.Sponsor>){
        // The layout manager and adapter are set only here, after data arrives, so the list stays
        // blank until the first successful response.
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        val adapter = AdapterSponcers(context!!, sponsors)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }


}
