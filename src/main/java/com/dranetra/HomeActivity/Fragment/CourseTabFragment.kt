/*
 * Builds a dashboard screen from three pieces: a two-tab pager with a plan page and a courses
 * page, a quote slider that advances on its own and shows one dot per quote, and a notification
 * badge. Setup is one chain of calls: onCreateView calls initView, then initObject, initListener,
 * initSetUpView and initViewPagerListener, and the last of these starts two Apollo queries. Each
 * query hands its result to the UI thread through activity, so a result that arrives after the
 * fragment has lost its activity is dropped. The slider code shares list and handler across
 * initSetUpSlider, changePage, addDots and onDestroyView.
 */
package com.dranetra.HomeActivity.Fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dranetra.CustomView.GradientTextView
import com.dranetra.HomeActivity.Activity.NotificationActivity
import com.dranetra.HomeActivity.Adapter.AdapterSlider
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloClient
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.ZoomOutPageTransformer
import com.dranetra.Utils.isConnected
import tb.omtut.tokenuser.UserNotificationCountQuery
import tb.omtut.user.QuotesQuery

class CourseTabFragment : Fragment() {

    /**
     * Shared by changePage, the slider's page callback and onDestroyView;
     * removeCallbacksAndMessages(null) drops any auto-advance that is still waiting.
     */
    private var handler = Handler()
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerSlide: ViewPager2
    private lateinit var imageView: ImageView
    private lateinit var tvName: GradientTextView
    private lateinit var constNotification: ConstraintLayout
    private lateinit var tvCountNotification: TextView
    private lateinit var mainDashboard: ConstraintLayout
    /**
     * Starts empty in initObject and is later replaced by the server's quotes; until then, addDots
     * draws no dots.
     */
    private lateinit var list: List<QuotesQuery.Quote>
    private lateinit var mySharedPreference: MySharedPreference
    /**
     * Rebuilt on every addDots call, with one entry per quote.
     */
    private lateinit var dots: Array<TextView?>
    private lateinit var lineDot: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dash_board_tab, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager = view.findViewById(R.id.viewPager)
        viewPagerSlide = view.findViewById(R.id.viewPagerSlide)
        tvName = view.findViewById(R.id.tvName)
        imageView = view.findViewById(R.id.imageView)
        constNotification = view.findViewById(R.id.constNotification)
        tvCountNotification = view.findViewById(R.id.tvCountNotification)
        mainDashboard = view.findViewById(R.id.mainDashboard)
        lineDot = view.findViewById(R.id.lineDot)
        // language is null when there is no context, and Kotlin's nullable equals then returns
        // false, so the image is not mirrored; a missing stored locale falls back to "ar".
        val sharedPreferences = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val language = sharedPreferences?.getString("locale", "ar")
        if (language.equals("ar")) {
            // A scaleX of -1 mirrors the image around the view's pivot, which is its centre by
            // default, so the image stays in place.
            imageView.setScaleX(-1F)
        }
        initObject()
    }

    private fun initObject() {
        list = ArrayList()
        // initObject runs from inside onCreateView, while the fragment is attached, so context is
        // available here.
        mySharedPreference = MySharedPreference(context!!)
        initListener()
    }

    private fun initListener() {
        constNotification.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // NotificationActivity opens only when the isConnected extension, which is given
                // mainDashboard, returns true.
                if (context!!.isConnected(mainDashboard)) {
                    startActivity(Intent(context!!, NotificationActivity::class.java))
                }
            }

        })
        initSetUpView()
    }

    private fun initSetUpView() {
        // The two tab fragments belong to this fragment's child fragment manager and lifecycle,
        // so they go with its view.
        viewPager.adapter = PagerAdapter(this)
        // Tab labels follow position: position 0 is the plan tab and any other position is
        // courses, the same order PagerAdapter uses to create pages.
        TabLayoutMediator(tabLayout, viewPager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                when (position) {
                    0 -> tab.setText(context?.getString(R.string.My_plan))
                    else -> {
                        tab.setText(context?.getString(R.string.Courses))
                    }
                }
            }

        }).attach()
        // The page callback is registered before currentItem changes, so moving from page 0 to
        // page 1 fires onPageSelected and sets tvName to the courses label.
        initViewPagerListener()
        viewPager.currentItem = 1
    }

    private fun initViewPagerListener() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> tvName.setText(context?.getString(R.string.My_plan))
                    else -> {
                        tvName.setText(context?.getString(R.string.Courses))
                    }
                }
            }
        })
        // Both queries start here once for each created view and run at the same time, so their
        // results can arrive in either order.
        initApi()
        getCountNotificationApi()
    }

    private fun getCountNotificationApi() {
        val userId = mySharedPreference.getValueInt("UserId")
        val myApolloClient = MyApolloSecondClient(context!!).getSecondMyApolloClient()
        myApolloClient?.query(UserNotificationCountQuery.builder().userID(userId).build())
            ?.enqueue(object : ApolloCall.Callback<UserNotificationCountQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    // The callback may run off the main thread, so its work is posted to the UI
                    // thread; only a log line is written on failure.
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            Log.e("OnFailure:", e.toString())
                        }
                    })
                }

                override fun onResponse(response: Response<UserNotificationCountQuery.Data>) {
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            if (response.hasErrors()) {
                                Log.e("Error:", response.errors().toString())
                            } else {
                                val userCount =
                                    response.data()?.user_notification_counts()?.count()
                                // The badge is only ever made visible here. A later zero or
                                // missing count leaves an earlier badge showing.
                                if (userCount != null && userCount != 0) {
                                    tvCountNotification.visibility = View.VISIBLE
                                    tvCountNotification.setText(userCount.toString())
                                }
                                Log.e("Success:", response.errors().toString())
                            }
                        }
                    })
                }
            })
    }

    private fun initApi() {
        MyApolloClient.getMyApolloClient()?.query(QuotesQuery.builder().build())
            ?.enqueue(object : ApolloCall.Callback<QuotesQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            Log.d("DashBoardFailure", e.toString())
                        }

                    })
                }

                override fun onResponse(response: Response<QuotesQuery.Data>) {
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            if (response.hasErrors()) {
                                Log.d("DashBoardFailure", response.errors().toString())
                            } else {
                                val dataList = response.data()?.quotes()
                                // When the list is empty, the slider is never set up, so no dots
                                // are drawn and no timer starts.
                                if (dataList!!.size > 0) {
                                    initSetUpSlider(dataList)
                                }
                            }
                        }
                    })
                }
            })
    }

    /**
     * The quotes are kept in list because changePage and addDots size themselves from it.
     */
    fun initSetUpSlider(dataList: List<QuotesQuery.Quote>) {
        // list is assigned before addDots runs, because addDots sizes the dot row from it.
        list = dataList
        viewPagerSlide.setPageTransformer(ZoomOutPageTransformer())
        val adapterSlider: AdapterSlider = AdapterSlider(context!!, dataList)
        viewPagerSlide.setAdapter(adapterSlider)
        // Draws the first dot as active before any page callback has fired.
        addDots(0)
        viewPagerSlide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                addDots(position)
                // Clearing first means each selection restarts one 5-second timer, whether the
                // user swiped or the timer moved the page, so timers never pile up.
                handler.removeCallbacksAndMessages(null)
                changePage()
            }
        })
        // Starts the first timer; every later timer is scheduled from onPageSelected.
        changePage()
    }

    fun changePage() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                // With 3 quotes, item 0 moves to 1 after 5 seconds; that selection restarts the
                // timer, and item 1 then moves to 2.
                if (viewPagerSlide.currentItem < list.size) {
                    // Smooth scrolling to the next item fires onPageSelected, which schedules the
                    // next step.
                    viewPagerSlide.setCurrentItem(viewPagerSlide.currentItem + 1, true)
                }
            }
        }, 5000)
    }

    override fun onDestroyView() {
        // The pending auto-advance goes with the view it moves.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun addDots(current: Int) {
        if (context != null) {
            // Replaces the previous dots with one TextView per quote in lineDot.
            dots = arrayOfNulls(list.size)
            // Both palettes are indexed by the current page. For current = 2, every dot takes
            // inActiveColor[2], and then dot 2 takes activeColor[2].
            val activeColor = resources.getIntArray(R.array.array_dot_active)
            val inActiveColor = resources.getIntArray(R.array.array_dot_inactive)
            lineDot.removeAllViews()
            for (i in dots.indices) {
                dots[i] = TextView(context)
                dots[i]!!.text = (HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_LEGACY))
                dots[i]!!.textSize = 25f
                dots[i]!!.setTextColor(inActiveColor[current])
                lineDot.addView(dots[i])
            }
            // When list is empty, dots has no element at index current, so this step is skipped.
            if (dots.size != 0) {
                dots[current]!!.setTextColor(activeColor[current])
            }

        }
    }

    /**
     * Serves exactly two pages: position 0 creates MyPlanFragment and any other position creates
     * CoursesFragment, matching the tab labels set in initSetUpView.
     */
    class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> MyPlanFragment()
                else -> CoursesFragment()
            }
    }
}
