/*
 * Shows one child's recent activities for a single subject and semester of a plan, picking a
 * default subject first when none was passed in. onCreate mirrors the toolbar icons for the Arabic
 * locale and then starts a fixed chain: initView binds views, initObject reads the intent extras
 * and the stored user id, and initListener wires the toolbar and chooses a query path. Without a
 * semester and subject, SubjectListQuery selects the course's first subject and stores the whole
 * list in the companion for the filter screen before RecentActivitiesQuery runs. Otherwise
 * RecentActivitiesQuery runs straight away, and its results fill the RecyclerView through
 * AdapterRecent.
 */
package com.dranetra.AllRecent.Fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.AllRecent.Adapter.AdapterRecent
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.isConnected

import tb.omtut.tokenuser.RecentActivitiesQuery
import tb.omtut.tokenuser.SubjectListQuery

class RecentActivity : BaseActivity() {

    private lateinit var tvStudentName: TextView
    private lateinit var mySharedPreference: MySharedPreference
    private val progressBar = CustomProgressBar()

    /**
     * A value of 0 means no extra was passed. The pair subjectId == 0 and semester == 0 is what
     * sends initListener to the subject-list path.
     */
    internal var subjectId = 0
    private var planId = 0
    private var userId = 0
    internal var courseId = 0
    internal var subjectName: String = ""
    internal var semester: Int = 0
    private var childName: String = ""
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var tvSemester: TextView
    internal lateinit var tvSubjectName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recent)

        val sharedPreferences = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val locale = sharedPreferences.getString("locale", "ar")

        // The stored locale defaults to "ar", so a missing setting also flips the back and filter
        // icons horizontally with scaleX = -1.
        if (locale == "ar") {
            val ivBack: ImageView = findViewById(R.id.ivBackToolbar)
            ivBack.scaleX = -1f
            val ivFilter: ImageView = findViewById(R.id.ivFilter)
            ivFilter.scaleX = -1f
        }
        initView()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        tvStudentName = findViewById(R.id.tvStudentName)
        tvSemester = findViewById(R.id.tvSemester)
        tvSubjectName = findViewById(R.id.tvSubjectName)

        initObject()
    }

    private fun initObject() {
        // The dialog stays up until one of the query callbacks dismisses it. If the Apollo client
        // is null, no query is enqueued and nothing dismisses it.
        progressBar.show(this@RecentActivity, getString(R.string.Please_wait__))

        planId = intent.getIntExtra("PlanId", 0)
        courseId = intent.getIntExtra("CourseId", 0)
        subjectId = intent.getIntExtra("SubjectId", 0)
        semester = intent.getIntExtra("Semester", 0)
        // subjectName stays "" when the extra is absent.
        if (intent.getStringExtra("SubjectName") != null) {
            subjectName = intent.getStringExtra("SubjectName") ?: ""
        }

        val childNameString = intent.getStringExtra("ChildName")
        // The literal text "null" counts as no name, so the student name view keeps its layout
        // text and childName stays "".
        if (childNameString != null && childNameString != "null") {
            childName = childNameString
            tvStudentName.text = childName
        }

        mySharedPreference = MySharedPreference(this@RecentActivity)
        // This user id goes with every recent activities query.
        userId = mySharedPreference.getValueInt("UserId")

        initListener()
    }

    private fun initListener() {

        findViewById<ImageView>(R.id.ivBackToolbar).setOnClickListener {
            this@RecentActivity.finish()
        }

        findViewById<ImageView>(R.id.ivFilter).setOnClickListener {

            // The filter screen opens only when isConnected returns true. It receives the plan id
            // and child name, and this activity finishes, so Back from the filter screen does not
            // return here.
            if (isConnected(
                    this@RecentActivity,
                    findViewById<ConstraintLayout>(R.id.mainRecent)
                )
            ) {
                val i = Intent(this@RecentActivity, FilterActivity::class.java)
                i.putExtra("PlanId", planId)
                i.putExtra("StudentName", childName)
                startActivity(i)
                finish()
            }

        }
        // For example, extras Semester 3 and SubjectId 12 set the labels from the extras and query
        // directly. With neither extra, the subject list is fetched first to find a default.
        if (semester == 0 && subjectId == 0) {
            initFilterApi()
        } else {
            tvSemester.text = semester.toString()
            tvSubjectName.text = subjectName
            initApi()
        }
    }

    private fun initFilterApi() {
        val apolloClient = MyApolloSecondClient(this@RecentActivity).secondMyApolloClient

        // Fetches the subjects of courseId; courseId is 0 when the extra was missing.
        apolloClient?.query(SubjectListQuery.builder().courseId(courseId).build())
            ?.enqueue(object :
                ApolloCall.Callback<SubjectListQuery.Data>() {

                override fun onFailure(e: ApolloException) {
                    progressBar.dialog.dismiss()
                    Log.e("HomeFragment", e.toString())
                }

                override fun onResponse(response: Response<SubjectListQuery.Data>) {

                    // The callback switches to the UI thread before touching views and the shared
                    // list.
                    this@RecentActivity.runOnUiThread {
                        if (response.hasErrors()) {
                            Log.e("HomeFragment", response.errors().toString())
                            progressBar.dialog.dismiss()
                        } else {
                            // The !! throws when the response has no errors but also no subject
                            // data.
                            val list = response.data()?.course_subjects()!!
                            // Shared across the whole process; assigned even when empty, so the
                            // filter screen never shows an earlier course's subjects.
                            courseList = list

                            // The first subject becomes the default: its course, semester and
                            // subject id replace the current values and feed initApi. When the
                            // list is empty, semester and subjectId stay 0, and initApi still runs
                            // with them.
                            if (list.isNotEmpty()) {
                                courseId = list[0].course_id()
                                semester = list[0].semester()
                                subjectId = list[0].subject_id()

                                val sp = getSharedPreferences("OMT", Context.MODE_PRIVATE)
                                val locale = sp.getString("locale", "ar")

                                // The locale decides whether the Arabic or the default subject
                                // name is shown; a missing Arabic name falls back to the default.
                                if (locale == "ar") {
                                    // The !! throws if subjectData is null or both of its names
                                    // are missing.
                                    subjectName = list[0].subjectData()?.arabic_name() ?: list[0].subjectData()?.subject_name()!!
                                    tvSubjectName.text = subjectName
                                } else {
                                    subjectName = list[0].subjectData()?.subject_name()!!
                                    tvSubjectName.text = subjectName
                                }
                            }
                            tvSemester.text = semester.toString()
                            initApi()
                            // This runs right after initApi has only enqueued its query, so the
                            // dialog closes before the recent activities arrive.
                            progressBar.dialog.dismiss()
                        }
                    }
                }
            })
    }

    /**
     * Uses the current userId, subjectId, planId and semester, which may have just been set by
     * initFilterApi.
     */
    fun initApi() {
        val apolloClient = MyApolloSecondClient(this@RecentActivity).secondMyApolloClient

        apolloClient?.query(
            RecentActivitiesQuery.builder()
                .userId(userId)
                .subjectId(subjectId)
                .planId(planId)
                .semester(semester)
                .build()
        )?.enqueue(object : ApolloCall.Callback<RecentActivitiesQuery.Data>() {

            // A failure only closes the dialog; the list and the no-data view are left as they
            // are.
            override fun onFailure(e: ApolloException) {
                this@RecentActivity.runOnUiThread {
                    progressBar.dialog.dismiss()
                }
            }

            override fun onResponse(response: Response<RecentActivitiesQuery.Data>) {

                this@RecentActivity.runOnUiThread {

                    if (response.hasErrors()) {
                        Log.e("Error", response.errors().toString())
                        progressBar.dialog.dismiss()

                    } else {
                        // A non-empty list goes to the adapter. An empty one hides the
                        // RecyclerView and shows the dataNotFound view instead.
                        val list = response.data()?.recent_activities()!!
                        if (list.isNotEmpty()) {
                            initSetUpView(list)
                        } else {
                            recyclerView.visibility = View.GONE
                            val dataNotFound = findViewById<View>(R.id.dataNotFound)
                            dataNotFound.visibility = View.VISIBLE
                        }
                        progressBar.dialog.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Each call builds a new LinearLayoutManager and AdapterRecent. The adapter also receives the
     * ids, the root layout and the child name.
     */
    internal fun initSetUpView(recentList: List<RecentActivitiesQuery.Recent_activity>) {
        recyclerView.layoutManager = LinearLayoutManager(this@RecentActivity)
        val recent = AdapterRecent(
            this,
            recentList,
            subjectId,
            semester,
            planId,
            findViewById<ConstraintLayout>(R.id.mainRecent),
            childName
        )
        recyclerView.adapter = recent
        recent.notifyDataSetChanged()

    }

    /**
     * Finishes directly, with the same effect as the toolbar back icon.
     */
    override fun onBackPressed() {
        this@RecentActivity.finish()
    }

    /**
     * courseList lives in the companion, so it outlives this activity instance and is shared by
     * every screen in the process that reads it.
     */
    companion object {
        // Empty until a subject list has been fetched (none is when this screen opens on a subject).
        var courseList: List<SubjectListQuery.Course_subject> = ArrayList()
    }

}
