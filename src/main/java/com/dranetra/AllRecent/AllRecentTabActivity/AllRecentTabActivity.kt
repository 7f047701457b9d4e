/*
 * Shows a user's recent activity as three tabs: videos, short notes and exams. onCreate sets the
 * layout, mirrors icons for Arabic and shows a progress dialog. It then chains initObject,
 * initListener and initApi in that order. initApi sends an asynchronous GraphQL query. On a
 * non-empty result, initTabWithViewPager sorts the items by activity type into three lists, builds
 * the pager's fragments from them, selects a starting tab and animates the tabs in. The search box
 * filters whichever fragment is on the current page; before the response arrives those fragment
 * fields are null, so typing does nothing.
 */
package com.dranetra.AllRecent.AllRecentTabActivity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.TabLayout.ViewPagerAdapter
import com.dranetra.HomeActivity.TabLayout.dropRestoredPages
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import kotlinx.android.synthetic.main.activity_all_recent_tab.*
import tb.omtut.tokenuser.RecentActivitiesListNewQuery

class AllRecentTabActivity : BaseActivity() {


    private lateinit var mySharedPreference: MySharedPreference
    private var userId = 0
    var planId = 0
    private var courseId = 0
    val progressBar = CustomProgressBar()
    var subjectId = 0
    var semester = 0


    /**
     * Assigned only in initTabWithViewPager, so reading them before the query succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var examList : ArrayList<RecentActivitiesListNewQuery.Recent_activity_lists_new>
    private lateinit var videoList : ArrayList<RecentActivitiesListNewQuery.Recent_activity_lists_new>
    private lateinit var shortNotesList : ArrayList<RecentActivitiesListNewQuery.Recent_activity_lists_new>

    /**
     * Kept so the search listener can reach the live page fragments; they stay null when the
     * response is empty or fails.
     */
    var recentShortNotesFragment: RecentShortNotesFragment? = null
    var recentVideoFragment: RecentVideoFragment? = null
    var recentExamFragment: RecentExamFragment? = null

   
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.activity_all_recent_tab)

        val sharedPreferences = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // If no locale has been saved, the default is "ar", so the icons are mirrored.
        val locale = sharedPreferences.getString("locale", "ar")
        // Mirror the directional icons for right-to-left layout
        if (locale == "ar"){
            ivBackToolbar.scaleX = -1f
            imageView.scaleX = -1f
            iv_search_btn.scaleX = -1f
        }


        // The error, success and failure branches of the query callback each dismiss this dialog.
        progressBar.show(this, getString(R.string.Please_wait__))
        
        initObject()

    }

    private fun initObject() {
        mySharedPreference = MySharedPreference(this )
         // The user id comes from the app's preferences; the plan, course, subject and semester
         // ids come from intent extras.
         userId = mySharedPreference.getValueInt("UserId")
        // A missing extra gives 0 rather than failing.
        planId = intent.getIntExtra("PlanId", 0)
        courseId = intent.getIntExtra("CourseId", 0)

        tvSubjectName.text = intent.getStringExtra("Name")
        subjectId = intent.getIntExtra("SubjectId", 0)
        semester = intent.getIntExtra("Semester", 0)

        initListener()
    }

    private fun initListener() {

        ivBackToolbar.setOnClickListener {
            finish()
        }

        iv_search_btn.setOnClickListener {
            // Setting iconified to false expands the search field so the user can type at once.
            ivSearch.isIconified = false
        }

        ivSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override
            fun onQueryTextChange(newText: String): Boolean {
                // Page positions follow the order of addFragment in setupViewPager: 0 is videos, 1
                // is short notes, and 2 is exams.
                val tabPosition = viewPager.currentItem
                when (tabPosition) {
                    0 -> recentVideoFragment?.filter(newText)
                    1 -> recentShortNotesFragment?.filter(newText)
                    else -> {
                        recentExamFragment?.filter(newText)
                    }
                }
                // Returning false leaves the SearchView's own handling in place.
                return false
            }
        })
        

        initApi()
    }

    private fun initApi() {
        
            // If the client is null, the safe calls skip the query, and the progress dialog is
            // never dismissed.
            val apolloClient = MyApolloSecondClient(this).secondMyApolloClient
            apolloClient?.query(RecentActivitiesListNewQuery.builder()
                    .userId(userId)
                    .courseId(planId)
                    .build()
            )?.enqueue(object : ApolloCall.Callback<RecentActivitiesListNewQuery.Data>() {


                override fun onResponse(response: Response<RecentActivitiesListNewQuery.Data>) {

                    // The Apollo callback may run off the main thread, so views and the dialog are
                    // touched only inside runOnUiThread.
                    runOnUiThread {
                        if (response.hasErrors()) {
                            progressBar.dialog.dismiss()
                            Log.e("Error", response.errors().toString())

                        } else {

                            val recentActivityLists =
                                response.data()?.recent_activity_lists_new()
                            // An empty list skips building the pager, so no tabs appear, but the
                            // dialog is still dismissed below.
                            if (recentActivityLists!!.size > 0) {
                                initTabWithViewPager(recentActivityLists)
                            }
                            progressBar.dialog.dismiss()
                        }
                    }

                }

                override fun onFailure(e: ApolloException) {
                    // handle a failure to fetch data.
                    runOnUiThread {
                        progressBar.dialog.dismiss()
                        Log.e("OnFailure", e.toString())
                    }



                }
            })
        
    }


     fun initTabWithViewPager(recentActivityLists : List<RecentActivitiesListNewQuery.Recent_activity_lists_new>) {

        // The three lists are rebuilt on each call, so items from an earlier response do not carry
        // over.
        shortNotesList = ArrayList()
        examList =  ArrayList()
        videoList = ArrayList()

         // Activity types: 1 = short notes, 2 = videos, 3 = exams; others are skipped
         for (recentActivity in recentActivityLists){

             // Activity types 1, 2 and 3 go to short notes, videos and exams; any other type is
             // dropped.
             if (recentActivity.activity_type() == 1){
                 shortNotesList.add(recentActivity)

             }
             else if (recentActivity.activity_type() == 2){
                 videoList.add(recentActivity)

             }
             else if (recentActivity.activity_type() == 3){
                     examList.add(recentActivity)

                 }


         }

        setupViewPager(viewPager)
        tabLayout.setupWithViewPager(viewPager)
        // Type uses the same codes as activity_type. For example, Type 2 (videos) selects tab 0,
        // Type 1 selects tab 1, and 0, 3 or any other value selects the exams tab.
        val type = intent.getIntExtra("Type", 0)
        when (type) {
            1 -> tabLayout.getTabAt(1)?.select()
            2 -> tabLayout.getTabAt(0)?.select()
            else -> {
                tabLayout.getTabAt(2)?.select()
            }
        }
        for (i in 0 until tabLayout.tabCount) {
            // The first child of the TabLayout holds the tab views, so child i is the view for tab
            // i.
            val vg = tabLayout.getChildAt(0) as ViewGroup
            val tab = vg.getChildAt(i)
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(10, 0, 10, 0)
            tab.requestLayout()
            // Each tab starts at zero scale and grows to full size. Tab 0 starts after 750 ms, tab
            // 1 after 900 ms and tab 2 after 1050 ms, and each takes 450 ms.
            tab.scaleX = 0f
            tab.scaleY = 0f
            tab.animate().scaleX(1f).scaleY(1f).setStartDelay((i * 150 + 750).toLong())
                .setInterpolator(FastOutSlowInInterpolator()).setDuration(450).start()

        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // The adapter shows, and the search reaches, the pages made below.
        supportFragmentManager.dropRestoredPages(viewPager)
        val adapter = ViewPagerAdapter(
            supportFragmentManager
        )
        // Each fragment gets its own filtered list plus the subject, semester and plan ids read in
        // initObject.
        recentVideoFragment = RecentVideoFragment( videoList, subjectId, semester, planId)
        recentShortNotesFragment = RecentShortNotesFragment(shortNotesList, subjectId, semester, planId)
        recentExamFragment = RecentExamFragment( examList, subjectId, semester, planId)
        
        
        adapter.addFragment(recentVideoFragment!!, getString(R.string.Videos))
        adapter.addFragment(recentShortNotesFragment!!, getString(R.string.Short_notes))
        adapter.addFragment(recentExamFragment!!, getString(R.string.Exams))
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
