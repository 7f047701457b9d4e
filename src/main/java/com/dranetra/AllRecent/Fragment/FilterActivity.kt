/*
 * Lets the user pick a subject to filter by, shown in a grid. onCreate sets the layout and then
 * calls initView. initView reads the plan id and student name extras and runs initObject,
 * initListener and initSetUpView in turn, which wire the back button and build the grid. Both
 * extras and the mainFilter layout are handed to AdapterFilterSubject.
 */
package com.dranetra.AllRecent.Fragment

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.Activity.BaseActivity
import com.dranetra.AllRecent.Adapter.AdapterFilterSubject
import com.dranetra.R

class FilterActivity : BaseActivity() {
    private var planId = 0
    private var childName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        initView()
    }

    private fun initView() {
        // A missing PlanId extra leaves the id at 0.
        planId = intent.getIntExtra("PlanId", 0)
        // Without a StudentName extra, childName stays an empty string.
        if (intent.getStringExtra("StudentName") != null) {
            childName = intent.getStringExtra("StudentName")!!
        }

        val share =
            this.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // Because the default is "ar", a missing locale preference also counts as Arabic. In that
        // case both images are mirrored horizontally by setting scaleX to -1.
        if (share?.getString("locale", "ar") == "ar") {
            val ivBack = findViewById<ImageView>(R.id.ivBackToolbar)
            ivBack.scaleX = -1f
            val imageView = findViewById<ImageView>(R.id.imageView)
            imageView.scaleX = -1f
        }
        initObject()
    }

    private fun initObject() {
        initListener()
    }

    private fun initListener() {
        // The back arrow closes this activity. It sets no result for the caller.
        findViewById<ImageView>(R.id.ivBackToolbar).setOnClickListener { finish() }
        initSetUpView()
    }

    private fun initSetUpView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(this, 2)

        // Subjects come from the shared RecentActivity.courseList rather than the intent, shown
        // two per row by the grid above; it is empty when no subject list has been fetched.
        val adapterSubject =
            AdapterFilterSubject(
                this,
                RecentActivity.courseList,
                planId, findViewById<ConstraintLayout>(R.id.mainFilter),
                childName
            )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapterSubject
        adapterSubject.notifyDataSetChanged()
    }
}
