package com.dranetra.HomeActivity.TabLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Pages in the order they are added; their titles become the tabs of setupWithViewPager.
 */
class ViewPagerAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentList = ArrayList<Fragment>()
    private val fragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence = fragmentTitleList[position]
}

/**
 * Removes the pages the system restored into [pager] after a rotation or a process restore. They
 * come back through their no-argument constructors, without the data their screen gave them, so
 * the screen's new pages take their place.
 */
fun FragmentManager.dropRestoredPages(pager: ViewPager?) =
    fragments.filter { it.id == pager?.id }.forEach { beginTransaction().remove(it).commitNow() }
