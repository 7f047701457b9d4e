/*
 * Shows the topics of one subject in a three-column grid. onCreate reads course, subject,
 * semester, plan and subject name from the launching intent, hides the content layout and opens a
 * wait dialog. It then calls initListener, which wires the back button and starts the topic query
 * in initApi using course, subject and semester. The query's callback runs its view work on the UI
 * thread: only a non-empty topic list builds the adapter and reveals the content, and the callback
 * paths shown close the dialog. The call is kept in a field so onDestroy can cancel it.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.CustomView.GradientTextView
import com.dranetra.HomeActivity.Adapter.TopicsAdapter
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import tb.omtut.tokenuser.TopicListQuery

class TopicsActivity : BaseActivity() {
    /**
     * These ids come from intent extras that default to 0 when absent, so a launch without them
     * queries with zero ids.
     */
    private var courseId = 0
    private var subjectId = 0
    private var semester = 0
    private var planId = 0
    private var subjectName: String? = null
    /**
     * The wait dialog is shown in onCreate and dismissed in the error, success, empty and failure
     * branches of the query callback.
     */
    val progressBar = CustomProgressBar()
    /** The topic list call, cancelled when the screen goes so that its answer reaches nothing. */
    private var topicCall: ApolloCall<TopicListQuery.Data>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topics)
        val sp = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // A missing locale preference counts as Arabic, so the images are mirrored unless another
        // locale was stored.
        val locale = sp.getString("locale", "ar")
        // Mirror the toolbar images for the right-to-left Arabic layout
        if (locale == "ar") {
            val ivBackToolbar = findViewById<ImageView>(R.id.ivBackToolbar)
            ivBackToolbar.scaleX = -1f
            val imageView = findViewById<ImageView>(R.id.imageView)
            imageView.scaleX = -1f
        }
        val mainTopic = findViewById<ConstraintLayout>(R.id.mainTopic)
        // The content stays hidden until the query returns at least one topic, so an empty or
        // failed load leaves it hidden.
        mainTopic.visibility = View.GONE
        progressBar.show(this, getString(R.string.Please_wait__))
        courseId = intent.getIntExtra("CourseId", 0)
        subjectId = intent.getIntExtra("SubjectId", 0)
        semester = intent.getIntExtra("Semester", 0)
        planId = intent.getIntExtra("PlanId", 0)
        subjectName = intent.getStringExtra("SubjectName")
        val tvSubjectName = findViewById<GradientTextView>(R.id.tvSubjectName)
        tvSubjectName.text = subjectName
        // This runs after the extras are read, because initApi builds the query from those fields.
        initListener()
    }

    private fun initListener() {
        val ivBackToolbar = findViewById<ImageView>(R.id.ivBackToolbar)
        ivBackToolbar.setOnClickListener { finish() }
        initApi()
    }

    private fun initApi() {
        val apolloClient = MyApolloSecondClient(this).secondMyApolloClient
        // Without a client, or later without a query, the method returns before any call is stored
        // or sent.
        if (apolloClient == null) return
        val query =
            apolloClient.query(
                TopicListQuery.builder().course_id(courseId)
                    .subject_id(subjectId)
                    .semester(semester)
                    .build()
            )
        if (query == null) return
        // The call is stored before enqueue so onDestroy can cancel it while it is still in
        // flight.
        topicCall = query
        query.enqueue(object : ApolloCall.Callback<TopicListQuery.Data>() {
            override fun onResponse(response: Response<TopicListQuery.Data>) {
                // The callback may arrive on a background thread, so dialog and view changes are
                // posted to the UI thread.
                runOnUiThread {
                    if (response.hasErrors()) {
                        progressBar.getDialog().dismiss()
                        return@runOnUiThread
                    } else if (response.data()!!.topics()!!.size > 0) {
                        initSetUpView(response.data()!!.topics()!!)
                        progressBar.getDialog().dismiss()
                        val mainTopic = findViewById<ConstraintLayout>(R.id.mainTopic)
                        mainTopic.visibility = View.VISIBLE
                    }
                    // This is reached after both the non-empty and the empty case, so the dialog
                    // closes whatever the list size.
                    progressBar.getDialog().dismiss()
                }
            }

            override fun onFailure(e: ApolloException) {
                runOnUiThread ({
                    progressBar.getDialog().dismiss()
                })
            }
        })
    }

    override fun onDestroy() {
        topicCall?.cancel()
        super.onDestroy()
    }

    fun initSetUpView(data: List<TopicListQuery.Topic>) {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // With three columns, ten topics lay out as rows of 3, 3, 3 and 1.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        val mainTopic = findViewById<ConstraintLayout>(R.id.mainTopic)
        // planId is not part of the query and reaches only the adapter, along with the content
        // layout.
        val topicsAdapter = TopicsAdapter(
            this,
            data,
            planId,
            mainTopic
        )
        recyclerView.adapter = topicsAdapter
        topicsAdapter.notifyDataSetChanged()
    }
}
