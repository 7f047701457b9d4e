/*
 * Builds a dashboard screen that shows a plan tab and a courses tab in a ViewPager2 linked to a
 * TabLayout, a title that follows the selected tab, a notification count badge, and a quote slider
 * that turns its own pages with dot indicators. Setup runs as one chain from onCreateView through
 * initView, initObject, initListener, initSetUpView and initViewPagerListener, and ends by sending
 * two GraphQL queries. The quotes response feeds initSetUpSlider, which stores the list and starts
 * a loop in which changePage and the slider's page callback keep re-arming each other on a 5
 * second delay. The handler, list and currentPosition are shared by that callback, changePage and
 * addDots, and onDestroyView clears whatever the handler still has pending.
 */
package com.dranetra.HomeActivity.DashboardTab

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
import com.dranetra.HomeActivity.Fragment.CoursesFragment
import com.dranetra.HomeActivity.Fragment.MyPlanFragment
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloClient
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.ZoomOutPageTransformer
import tb.omtut.tokenuser.UserNotificationCountQuery
import tb.omtut.user.QuotesQuery

class DashBoardTabFragment : Fragment() {

    /**
     * Last slider page reported by onPageSelected; changePage compares it with list.size to tell
     * when the last quote is showing.
     */
    private  var currentPosition  = 0
    private lateinit var viewPager :  ViewPager2
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * every auto-advance runnable is posted here so removeCallbacksAndMessages(null) can cancel
     * them all at once.
     */
    private var handler: Handler = Handler()
    private lateinit var  tabLayout : TabLayout
    private lateinit var  sliderAdapter : AdapterSlider
    /**
     * Starts empty in initObject and is replaced by initSetUpSlider once quotes arrive; dot count
     * and the last-page check both come from its size.
     */
    private lateinit var  list : List<QuotesQuery.Quote>
    private lateinit var  viewPagerSlide : ViewPager2
    private lateinit var  tvName : GradientTextView
    private lateinit var  imageView : ImageView
    private lateinit var  mainDashboard : ConstraintLayout
    private lateinit var  constNotification : ConstraintLayout
    private lateinit var  dots : Array<TextView>
    private lateinit var  lineDot : LinearLayout
    private lateinit var  mySharedPreference: MySharedPreference
    lateinit var  tvCountNotification : TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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

        // With no context, sharedPref and languageCode are null, and Kotlin's nullable equals
        // returns false for null against "ar", so the image stays unflipped.
        val sharedPref = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)
        val languageCode = sharedPref?.getString("locale", "ar")

        if(languageCode.equals("ar")){
            // Mirrors the image horizontally for the Arabic locale, which is also the default when
            // no locale is stored.
            imageView.scaleX = -1F
        }

        initObject()
    }

    private fun initObject() {
        list = arrayListOf()
        mySharedPreference = MySharedPreference(context!!)
        initListener()
    }

    private fun initListener() {

        constNotification.setOnClickListener {
            // The notification screen opens only when isConnected returns true for this context
            // and root layout.
            if(isConnected(context!!,mainDashboard))
                startActivity(Intent(context!!,NotificationActivity::class.java))
        }

         // Call Tab Adapter
         initSetUpView()

    }

    private fun initSetUpView() {

           // Tab pages are owned by this fragment's child fragment manager, so they go with its view.
           val pagerAdapter = PagerAdapter(this)
           viewPager.adapter = pagerAdapter

           // Titles tabs by position: 0 gets My_plan and any other gets Courses, so with two pages
           // position 1 reads Courses.
           val tabLayoutMediator: TabLayoutMediator = TabLayoutMediator(tabLayout, viewPager,TabLayoutMediator.TabConfigurationStrategy { tab, position ->

            when(position){
                0 -> { tab.text = context?.getString(R.string.My_plan) }
                else -> { tab.text = context?.getString(R.string.Courses) }
            }
        })

        // attach needs the adapter already set on viewPager, because TabLayoutMediator throws when
        // the ViewPager2 has no adapter.
        tabLayoutMediator.attach()
        //  Call View Pager Listener
        initViewPagerListener()
    }

    private fun initViewPagerListener() {

        viewPager.registerOnPageChangeCallback(object  : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Keeps the header title in step with the selected tab, using the same
                // position-to-string rule as the tab titles.
                when(position){
                    0 -> { tvName.text = context?.getString(R.string.My_plan) }
                    else -> { tvName.text = context?.getString(R.string.Courses) }
                }
            }
        })
        // Both queries go out each time the view is created, after all listeners are in place.
        initApi()
        getCountNotificationApi()
    }

    private fun getCountNotificationApi() {

         val userId = mySharedPreference.getValueInt("UserId")

         val apolloClient = MyApolloSecondClient(context!!).getSecondMyApolloClient()

         // When the client is null, the count query is skipped and the badge keeps its layout
         // state.
         apolloClient?.let {

            val call = apolloClient.query(UserNotificationCountQuery.builder().userID(userId).build())

             call?.enqueue(object : ApolloCall.Callback<UserNotificationCountQuery.Data>() {
                 override fun onFailure(e: ApolloException) {
                     // activity?.runOnUiThread drops the work when the fragment is no longer
                     // attached to an activity.
                     activity?.runOnUiThread {
                         Log.e("OnFailure:", e.toString())
                     }
                 }
                 override fun onResponse(response: Response<UserNotificationCountQuery.Data>) {
                     activity?.runOnUiThread {

                         if(response.hasErrors()){
                             Log.e("Error:", response.errors().toString())
                         } else{

                             // The badge is made visible only when the count differs from 0; a
                             // count of 3 shows the text "3".
                             if(response.data()?.user_notification_counts()?.count() != 0){
                                 tvCountNotification.visibility = View.VISIBLE
                                tvCountNotification.text = response.data()?.user_notification_counts()?.count().toString()
                             }

                             Log.e("Success:", response.errors().toString())
                         }
                     }
                 }
             })
         }
    }

    private fun initApi() {

        val apolloClient = MyApolloClient.getMyApolloClient()

        apolloClient?.let {

            val call = apolloClient.query(QuotesQuery.builder().build())

           call?.enqueue(object : ApolloCall.Callback<QuotesQuery.Data>(){
               override fun onFailure(e: ApolloException) {
                   activity?.runOnUiThread {
                       Log.d("DashBoardFailure",e.toString())
                   }
               }

               override fun onResponse(response: Response<QuotesQuery.Data>) {

                   activity?.runOnUiThread {

                       if(response.hasErrors()){
                           Log.d("DashBoardFailure",response.errors().toString())
                       }else{

                           // The slider is set up only for a non-empty quote list, so with no
                           // quotes it has no adapter, dots or timer.
                           if(response.data()?.quotes()?.size!! > 0){
                               initSetUpSlider(response.data()?.quotes()!!)
                           }
                       }
                   }
               }
           })
        }
    }

    fun initSetUpSlider(dataList: List<QuotesQuery.Quote>){

         // Kept so changePage and addDots size themselves against the quotes currently shown.
         list = dataList

        viewPagerSlide.setPageTransformer(ZoomOutPageTransformer())
        sliderAdapter = AdapterSlider(context!!,dataList)
        viewPagerSlide.adapter = sliderAdapter
        // Draws the dots with the first quote marked active before any page is selected.
        addDots(0)

        // Each selection, by swipe or by the timer, cancels pending runnables before posting a new
        // one, so at most one advance is queued and the 5 second wait restarts after every page
        // change.
        viewPagerSlide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {

                addDots(position)
                currentPosition = position
                handler.removeCallbacksAndMessages(null)
                changePage()
            }
        })

          // Starts the first countdown for the page shown at setup.
          changePage()
    }

    /**
     * After 5000 ms, moves the slider one page forward with a smooth scroll. With 3 quotes and
     * currentPosition at 2, currentPosition + 1 equals 3, so the dots are reset to the first quote
     * and the adapter is attached again.
     */
    fun changePage() {
        handler.postDelayed(
            Runnable {
                // Only runs the advance while the current item is an index inside the stored quote
                // list.
                if (viewPagerSlide.currentItem < list.size) {
                    viewPagerSlide.setCurrentItem(viewPagerSlide.currentItem + 1, true)
                    if (currentPosition + 1 == list.size) {
                        addDots(0)
                        viewPagerSlide.adapter = sliderAdapter
                    }
                }
            }
        ,5000)
    }

    override fun onDestroyView() {
        // The slider's views go with this view, so its pending auto-advance goes too.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Rebuilds every dot on each call; pos indexes both color arrays, so each array must have an
     * entry for every slider position.
     */
    private fun addDots(pos: Int) {

        // Skipped when detached, since TextView creation and resources both need the fragment's
        // context.
        if(context != null){

            dots = Array(list.size){TextView(context)}

            val colorActive = resources.getIntArray(R.array.array_dot_active)

            val colorInActive = resources.getIntArray(R.array.array_dot_inactive)

            lineDot.removeAllViews()

            for (i in dots.indices) {
                dots[i] = TextView(context)
                dots[i].text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_LEGACY)
                dots[i].textSize = 25F
                // Every dot first gets the inactive color for pos; with pos 1 and three quotes,
                // dots 0 and 2 get colorInActive[1] and dot 1 then gets colorActive[1].
                dots[i].setTextColor(colorInActive[pos])
                lineDot.addView(dots[i])
            }
            // Guards against an empty quote list, where dots[pos] would be out of range.
            if (dots.isNotEmpty()) {
                dots[pos].setTextColor(colorActive[pos])
            }
        }
    }

    /**
     * Fixed two-page adapter whose page order matches the position rule used for the tab titles
     * and the header text.
     */
    class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        private val tabCount = 2

        /**
         * Returns a new instance on each call, as FragmentStateAdapter expects, because it may
         * destroy pages and ask for them again later.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MyPlanFragment()
                else -> CoursesFragment()
            }
        }
        override fun getItemCount(): Int = tabCount
    }

}
