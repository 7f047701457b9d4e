/*
 * Shows one subject's material as swipeable tabs for videos, short notes and, when a plan id is
 * present, exams, under a toolbar with a back button and a search field. onCreate sets up the
 * toolbar and sends each search text change to the fragment on the visible page. It then calls
 * setupViewPager, which reads the ids from the launching intent and builds the fragments and
 * adapter. Tabs are linked and animated only after that. The fragment fields are shared:
 * setupViewPager fills them and the search listener reads them.
 */
package com.dranetra.HomeActivity.TabLayout

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.GradientTextView
import com.dranetra.HomeActivity.TabLayout.Fragment.ExamsFragment
import com.dranetra.HomeActivity.TabLayout.Fragment.ShortNoteFragment
import com.dranetra.HomeActivity.TabLayout.Fragment.VideoFragment
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R

class TabLayoutActivity : BaseActivity() {
    var courseId: Int = 0
    /**
     * Like the other ids, this is 0 when the intent lacks the extra. A planId of 0 leaves out the
     * Exams tab.
     */
    var planId: Int = 0
    var subjectId: Int = 0
    var semester: Int = 0
    private var topicId: Int = 0
    /**
     * These stay null until setupViewPager runs, and the search listener reaches them through safe
     * calls.
     */
    var examsFragment: ExamsFragment? = null
    var shortNoteFragment: ShortNoteFragment? = null
    var videoFragment: VideoFragment? = null

    private lateinit var mySharedPreference: MySharedPreference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_layout)
        findViewById<GradientTextView>(R.id.tvSubjectName).text = intent.getStringExtra("SubjectName")
        setSupportActionBar(findViewById(R.id.toolbar_search))
        // The locale defaults to "ar" when none is saved. Setting scaleX to -1 mirrors these icons
        // horizontally for right-to-left reading.
        val language = getSharedPreferences("OMT", Context.MODE_PRIVATE).getString("locale", "ar")
        if (language=="ar"){
            findViewById<ImageView>(R.id.ivBackToolbar).scaleX = -1f
            findViewById<ImageView>(R.id.imageView).scaleX = -1f
            findViewById<ImageView>(R.id.iv_search_btn).scaleX = -1f
        }
        findViewById<ImageView>(R.id.ivBackToolbar).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<ImageView>(R.id.iv_search_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Setting isIconified to false expands the search field so the user can type in
                // it.
                findViewById<SearchView>(R.id.ivSearch).isIconified = false
            }
        })
        findViewById<SearchView>(R.id.ivSearch).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Page indexes follow the order of addFragment calls: 0 is videos and 1 is short
                // notes. Index 2, reached here by else, exists only when planId is not 0.
                when (findViewById<ViewPager>(R.id.viewPager).currentItem) {
                    0 -> videoFragment?.filter(newText)
                    1 -> shortNoteFragment?.filter(newText)
                    else -> examsFragment?.filter(newText)
                }
                return false
            }
        })
        // This must run before setupWithViewPager, because the tabs are built from the adapter's
        // titles. Without an adapter, tabCount would be 0 and the loop would do nothing.
        setupViewPager(findViewById(R.id.viewPager))
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        for (i in 0 until findViewById<TabLayout>(R.id.tabLayout).tabCount) {
            // Child 0 of the TabLayout is the strip that holds the tab views, so its child i is
            // the i-th tab.
            val tab = (findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(i)
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(10, 0, 10, 0)
            tab.requestLayout()
            // Each tab grows from zero size after a delay of 750 + i*150 ms. Tab 0 starts at 750
            // ms and tab 2 at 1050 ms, and each runs for 450 ms.
            tab.scaleX = 0f
            tab.scaleY = 0f
            tab.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(0 + 250 * 3 + i * 150L)
                .setInterpolator(FastOutSlowInInterpolator())
                .setDuration(450)
                .start()
        }
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        mySharedPreference = MySharedPreference(this)
        courseId = intent.getIntExtra("CourseId", 0)
        planId = intent.getIntExtra("PlanId", 0)
        subjectId = intent.getIntExtra("SubjectId", 0)
        semester = intent.getIntExtra("Semester", 0)
        topicId = intent.getIntExtra("TopicId", 0)
        // Of the three fragments, only ExamsFragment receives the user id.
        val userId = mySharedPreference.getValueInt("UserId")
        // The adapter shows, and the search reaches, the pages made below.
        supportFragmentManager.dropRestoredPages(viewPager)
        val adapter = ViewPagerAdapter(supportFragmentManager)
        examsFragment = ExamsFragment(courseId, subjectId, semester, topicId, userId, planId)
        shortNoteFragment = ShortNoteFragment(courseId, subjectId, semester, topicId, planId)
        videoFragment = VideoFragment(courseId, subjectId, semester, topicId, planId)

        // The fragments were assigned just above, so they are non-null here. This order fixes the
        // page indexes the search listener relies on.
        adapter.addFragment(videoFragment!!, getString(R.string.Videos))
        adapter.addFragment(shortNoteFragment!!, getString(R.string.Short_notes))
        if (planId != 0) {
            adapter.addFragment(examsFragment!!, getString(R.string.Exams))
        }
        viewPager?.adapter = adapter
        adapter.notifyDataSetChanged()
    }

}
