/*
 * Tests the recent-activity screens of a plan: the list grouped by type with a header on each
 * group's first row, the filter by subject, and the tabbed watch-more screen with its search.
 * Tests record activity through the same mutation the app sends, launch screens with plan, course,
 * subject and semester extras, and read rows through helpers that wait for layout. tab switches
 * the pager and waits until the page has bound every adapter item, so the names it returns cover
 * the whole page. The class runs on a tall h1200dp screen, and one test lowers this to force
 * scrolling. Types 1, 2 and 3 are short notes, videos and exams, as the headers and the tab order
 * show.
 */
package com.dranetra

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.dranetra.AllRecent.AllRecentTabActivity.AllRecentTabActivity
import com.dranetra.AllRecent.Fragment.FilterActivity
import com.dranetra.AllRecent.Fragment.RecentActivity
import com.dranetra.HomeActivity.Activity.ExamDetailsActivity
import com.dranetra.HomeActivity.Activity.ShortNotesDetailsActivity
import com.dranetra.HomeActivity.Activity.VideoActivity
import com.dranetra.HomeActivity.Fragment.MyPlanFragment
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.HomeActivity.TabLayout.TabLayoutActivity
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.getProgressBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tb.omtut.tokenuser.RecentActivityMutation

/** Job 14: a plan's recent activity, its subject filter, the watch-more tabs and their search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RecentTest {

    /**
     * Runs after each test and leaves teardown to Host.end.
     */
    @After
    fun end() = Host.end()

    private val app = RuntimeEnvironment.getApplication()

    private fun rows(rv: RecyclerView): List<View> {
        Host.waitFor("rows") { rv.childCount > 0 }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()
    /**
     * Reading from the window's decor view finds ids anywhere on the screen.
     */
    private fun text(screen: Activity, id: Int) = text(screen.window.decorView, id)

    /** Each row of a recent list as "header: name", or its name when it shows no header. */
    private fun recent(activity: Activity) = rows(activity.findViewById(R.id.recyclerView)!!).map {
        (if (it.findViewById<View>(R.id.tvNameType)!!.visibility == View.VISIBLE) text(it, R.id.tvNameType) + ": " else "") + text(it, R.id.tvRecentName)
    }

    private fun row(activity: Activity, name: String) = rows(activity.findViewById(R.id.recyclerView)!!).first { text(it, R.id.tvRecentName) == name }

    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        // This polls until the activity has started a screen and consumes that intent, so a second
        // call waits for the next one.
        Host.waitFor("a screen from ${from.javaClass.simpleName}") { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** The names (or the texts of [id]) the AllRecentTabActivity page at [page] shows. */
    private fun tab(tabs: AllRecentTabActivity, page: Int, id: Int = R.id.tvPractice): List<String> {
        tabs.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = page
        var rv: RecyclerView? = null
        Host.waitFor("page $page") {
            // The fragments are looked up on each poll because they stay null until the pager
            // creates them; the list is in page order.
            rv = listOf(tabs.recentVideoFragment, tabs.recentShortNotesFragment, tabs.recentExamFragment)[page]?.view?.findViewById(R.id.recyclerView)
            // The page counts as bound only when no layout is pending and every adapter item has a
            // child, so the read does not mix old rows with new ones.
            rv != null && !rv!!.isLayoutRequested && rv!!.childCount == rv!!.adapter!!.itemCount
        }
        return (0 until rv!!.childCount).map { text(rv!!.getChildAt(it), id) }
    }

    /**
     * Type is left out when null; the no-type test then expects the exams tab.
     */
    private fun allRecent(plan: Int, type: Int?) = Host.launch(Intent(app, AllRecentTabActivity::class.java).putExtra("PlanId", plan)
        .apply { if (type != null) putExtra("Type", type) }) as AllRecentTabActivity

    /** Records, in this order, what the app's rows record when opened: (type, item) of Grade 1 Mathematics under plan 2. */
    private fun record(vararg items: Pair<Int, Int>) {
        val client = MyApolloSecondClient(app).secondMyApolloClient!!
        // Each pair becomes one mutation for user 1; for example, 3 to 1 records exam 1.
        for ((type, id) in items) Host.answer(client.mutate(RecentActivityMutation.builder().userId(1).activityId(id)
            .activityType(type).courseId(1).subjectId(1).semester(1).plan_id(2).build()))
    }

    /** Plan 2's recent activity in Grade 1 Mathematics, semester 1. */
    private fun mathsOfPlan2() = Host.launch(Intent(app, RecentActivity::class.java).putExtra("PlanId", 2).putExtra("CourseId", 1)
        .putExtra("SubjectId", 1).putExtra("Semester", 1).putExtra("SubjectName", "Mathematics"))

    private fun lessonTab(tabs: TabLayoutActivity, page: Int): View {
        tabs.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = page
        // This waits for the page fragment's view, then for its rows, and returns the first row.
        Host.waitFor("lesson page $page") { listOf(tabs.videoFragment, tabs.shortNoteFragment, tabs.examsFragment)[page]?.view != null }
        return rows(listOf(tabs.videoFragment, tabs.shortNoteFragment, tabs.examsFragment)[page]!!.view!!.findViewById(R.id.recyclerView)!!)[0]
    }

    @Test
    fun viewMoreListsThePlansRecentItemsReopensThemAndFiltersBySubject() {
        Host.boot()
        Host.signIn(1)
        // the Addition topic's video and exam, opened from their lesson tabs
        val lessons = Host.launch(Intent(app, TabLayoutActivity::class.java).putExtra("CourseId", 1).putExtra("SubjectId", 1)
            .putExtra("Semester", 1).putExtra("TopicId", 2).putExtra("PlanId", 1).putExtra("SubjectName", "Addition")) as TabLayoutActivity
        lessonTab(lessons, 0).performClick()
        assertEquals(VideoActivity::class.java.name, started(lessons).component!!.className)
        lessonTab(lessons, 2).performClick()
        // The exam row opens a dialog first, and Cancel closes it without starting the exam.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel)!!.performClick()

        val home = Host.launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.courseTabFragment
        Host.waitFor("courses tab") { home.findViewById<ViewPager2>(R.id.viewPager) != null }
        // The list is taken from the first MyPlanFragment page once its view exists.
        Host.waitFor("my plans") { pages(home).any { it is MyPlanFragment && it.view != null } }
        val plans = pages(home).first { it is MyPlanFragment }.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows(plans)[0].findViewById<View>(R.id.tvViewMore)!!.performClick()
        val recent = Host.next(home)
        assertEquals(RecentActivity::class.java, recent.javaClass)
        // The wait ends when the video just opened shows under its header.
        Host.waitFor("recent videos") { recent(recent).contains("Recent videos: Adding small numbers") }
        assertEquals(listOf("Sara", "Mathematics", "1"), listOf(R.id.tvStudentName, R.id.tvSubjectName, R.id.tvSemester).map { text(recent, it) })
        val shown = recent(recent)
        // Notes come first, and the exam header sits below the video rows.
        assertEquals("Recent short notes: Numbers to 20 summary", shown[0])
        assertTrue(shown.toString(), shown.indexOf("Recent exams: Addition quiz") > shown.indexOf("Counting to 20"))

        row(recent, "Adding small numbers").findViewById<View>(R.id.consts)!!.performClick()
        // Each row opens its own screen with the item's id as an extra: Id for videos and notes,
        // ExamId for exams.
        started(recent).let { assertEquals(VideoActivity::class.java.name, it.component!!.className); assertEquals(2, it.getIntExtra("Id", 0)) }
        row(recent, "Addition quiz").findViewById<View>(R.id.consts)!!.performClick()
        started(recent).let { assertEquals(ExamDetailsActivity::class.java.name, it.component!!.className); assertEquals(2, it.getIntExtra("ExamId", 0)) }
        row(recent, "Numbers to 20 summary").findViewById<View>(R.id.consts)!!.performClick()
        val note = Host.next(recent)
        assertEquals(ShortNotesDetailsActivity::class.java, note.javaClass)
        assertEquals(listOf(1, "Numbers to 20 summary"), listOf(note.intent.getIntExtra("Id", 0), note.intent.getStringExtra("title")))

        // watch more on the exams opens their tab, whose row starts the exam after its dialog
        row(recent, "Addition quiz").findViewById<View>(R.id.tvWatchMore)!!.performClick()
        val tabs = Host.next(recent) as AllRecentTabActivity
        // The exam's watch more selects tab 2.
        Host.waitFor("exams tab") { tabs.findViewById<TabLayout>(R.id.tabLayout)!!.selectedTabPosition == 2 }
        assertEquals("Addition quiz", tab(tabs, 2)[0])
        tabs.recentExamFragment!!.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStart)!!.performClick()
        val exam = Host.next(tabs)
        // Start opens the exam, whose first question text is then checked.
        Host.waitFor("the exam's first question") { exam.findViewById<TextView>(R.id.tvPracticeExam)?.text?.startsWith("Q1. 3 + 4") == true }

        recent.findViewById<View>(R.id.ivFilter)!!.performClick()
        val filter = Host.next(recent)
        assertEquals(FilterActivity::class.java, filter.javaClass)
        // Opening the filter finishes the recent screen, and choosing a subject below finishes the
        // filter.
        assertTrue(recent.isFinishing)
        val grid = rows(filter.findViewById(R.id.recyclerView)!!)
        // Mathematics appears twice, so the grid shows one cell per entry rather than one per
        // subject name.
        assertEquals(listOf("Mathematics", "Science", "Arabic Language", "Mathematics", "English"), grid.map { text(it, R.id.tvSubName) })
        grid[1].performClick()
        val science = Host.next(filter)
        assertTrue(filter.isFinishing)
        // Science has no activity, so the empty view shows while the header still names the
        // student, the subject and the semester.
        Host.waitFor("no science activity") { science.findViewById<View>(R.id.dataNotFound)!!.visibility == View.VISIBLE }
        assertEquals(listOf("Sara", "Science", "1"), listOf(R.id.tvStudentName, R.id.tvSubjectName, R.id.tvSemester).map { text(science, it) })
    }

    @Test
    fun eachTypeIsOneSectionOfTheListAndOneTabAndWatchMoreOpensItsTab() {
        Host.boot()
        Host.signIn(1)
        // Five items of three types are recorded, and the list must group them as notes, videos
        // and exams, with a header only on each group's first row.
        record(1 to 1, 2 to 1, 1 to 2, 3 to 1, 2 to 2)
        val recent = mathsOfPlan2()
        assertEquals(listOf("Recent short notes: Addition facts", "Numbers to 20 summary", "Recent videos: Adding small numbers",
            "Counting to 20", "Recent exams: Numbers quiz"), recent(recent))
        // Each type's watch more opens its own tab: notes 1, videos 0, exams 2.
        for ((name, page) in listOf("Addition facts" to 1, "Adding small numbers" to 0, "Numbers quiz" to 2)) {
            row(recent, name).findViewById<View>(R.id.tvWatchMore)!!.performClick()
            val tabs = Host.next(recent)
            Host.waitFor("$name's tab") { tabs.findViewById<TabLayout>(R.id.tabLayout)!!.selectedTabPosition == page }
        }
        val tabs = allRecent(2, null) // no type: the exams tab
        Host.waitFor("exams tab") { tabs.findViewById<TabLayout>(R.id.tabLayout)!!.selectedTabPosition == 2 }
        // Each tab holds the same items of its type as the grouped list.
        assertEquals(listOf(listOf("Adding small numbers", "Counting to 20"), listOf("Addition facts", "Numbers to 20 summary"),
            listOf("Numbers quiz")), (0..2).map { tab(tabs, it) })
    }

    @Test
    fun searchFiltersTheShownTabByEitherName() {
        Host.boot()
        Host.signIn(1)
        record(1 to 1, 2 to 1, 1 to 2, 3 to 1, 2 to 2)
        val tabs = allRecent(2, 2)
        tabs.findViewById<View>(R.id.iv_search_btn)!!.performClick()
        val search = tabs.findViewById<SearchView>(R.id.ivSearch)!!
        // The search is opened first; with no query the video tab lists both videos.
        assertEquals(2, tab(tabs, 0).size)
        // An uppercase query still matches, so the match ignores case.
        search.setQuery("ADDING", false)
        Host.waitFor("filtered videos") { tab(tabs, 0) == listOf("Adding small numbers") }
        search.setQuery("", false)
        Host.waitFor("all videos") { tab(tabs, 0).size == 2 }
        // The notes page is shown before querying, because the search filters the shown tab.
        tab(tabs, 1)
        search.setQuery("الجمع", false) // the Arabic name of "Addition facts"
        Host.waitFor("filtered notes") { tab(tabs, 1) == listOf("Addition facts") }
        tab(tabs, 2)
        // A query that matches nothing leaves the exam page empty.
        search.setQuery("no such", false)
        Host.waitFor("no exams") { tab(tabs, 2).isEmpty() }
    }

    @Test
    @Config(qualifiers = "h400dp")
    fun headersOutliveScrollingAndAFailedNoteLookupClosesItsDialog() {
        Host.boot()
        Host.signIn(1)
        record(1 to 1, 2 to 1, 1 to 2, 3 to 1, 2 to 2)
        val recent = mathsOfPlan2()
        val rv = recent.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals("Recent short notes: Addition facts", recent(recent)[0])
        // a short screen: down to the end and back, so the first row is bound again
        rv.scrollBy(0, 10000)
        Host.waitFor("the last rows") { recent(recent).last() == "Recent exams: Numbers quiz" }
        rv.scrollBy(0, -10000)
        Host.waitFor("the first rows") { recent(recent)[0].endsWith("Addition facts") }
        assertEquals("Recent short notes: Addition facts", recent(recent)[0])
        // After being bound again, the first row must keep both its header and its watch more
        // link.
        assertEquals(View.VISIBLE, rows(rv)[0].findViewById<View>(R.id.tvWatchMore)!!.visibility)

        // a note whose lookup fails leaves the screen usable
        Host.unreachable {
            row(recent, "Addition facts").findViewById<View>(R.id.consts)!!.performClick()
            // The progress dialog is up while the lookup runs and must close once it fails.
            assertTrue(getProgressBar().dialog.isShowing)
            Host.waitFor("the dialog to close", 20) { !getProgressBar().dialog.isShowing }
        }
        // No note screen is started after the failed lookup.
        assertNull(shadowOf(recent).nextStartedActivity)
    }

    @Test
    fun arabicTabsShowEachRowsSubjectAndClassAndOutliveRecreation() {
        Host.boot()
        // Signs in with the Arabic locale.
        Host.signIn(1, "ar")
        record(1 to 1, 2 to 1, 1 to 2, 3 to 1, 2 to 2)
        val screen = Host.start(AllRecentTabActivity::class.java, Intent(app, AllRecentTabActivity::class.java)
            .putExtra("PlanId", 2).putExtra("Type", 1))
        Host.waitFor("the tabs") { screen.get().recentShortNotesFragment?.view != null }
        // rotation: the pages come back through their no-argument constructors, then give way to
        // the lists loaded again, which the search reaches
        val again = screen.recreate().get()
        // The recreated screen's list counts as loaded once its progress dialog has closed.
        Host.waitFor("the recreated screen's list") { !again.progressBar.dialog.isShowing }
        assertFalse(again.isFinishing)
        assertEquals(2, tab(again, 1).size)
        again.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
        again.findViewById<View>(R.id.iv_search_btn)!!.performClick()
        again.findViewById<SearchView>(R.id.ivSearch)!!.setQuery("quiz", false)
        // On the exams page the query keeps the one quiz.
        assertEquals(1, tab(again, 2).size)

        // the backend sends "" for a missing Arabic name
        val items = listOf(Host.backend.store().find("videos", 1), Host.backend.store().find("notes", 1))
        val arabic = items.map { it["arabic_name"] }
        // Video 1 and note 1 lose their Arabic names, and the last assert expects their English
        // names in the rows instead.
        items.forEach { it["arabic_name"] = null }
        try {
            val tabs = allRecent(2, 2)
            // This collects the pages where any row's subject label lacks Mathematics or its class
            // label lacks Grade 1, and the list must be empty.
            val wrong = (0..2).filterNot { page ->
                tab(tabs, page, R.id.tvSubject).all { it.endsWith(" Mathematics") } && tab(tabs, page, R.id.tvClass).all { it.endsWith(" Grade 1") }
            }
            assertEquals("pages with wrong labels", listOf<Int>(), wrong)
            assertEquals(listOf(listOf("جمع الأعداد الصغيرة", "Counting to 20"), listOf("حقائق الجمع", "Numbers to 20 summary")),
                listOf(tab(tabs, 0), tab(tabs, 1)))
        } finally {
            // The Arabic names are put back even if an assert failed.
            items.forEachIndexed { i, it -> it["arabic_name"] = arabic[i] }
        }
    }

    @Test
    fun filterOfAPlanWhoseCourseHasNoSubjectsListsNone() {
        Host.boot()
        Host.signIn(1)
        val first = Host.launch(Intent(app, RecentActivity::class.java).putExtra("CourseId", 1).putExtra("PlanId", 1).putExtra("ChildName", "Sara"))
        // Plan 1 is loaded first, so a filter that kept plan 1's subjects would show them for plan
        // 2.
        Host.waitFor("plan 1's subject") { text(first, R.id.tvSubjectName) == "Mathematics" }
        // then plan 2, whose course has no subjects: its filter lists none of plan 1's
        val subjects = Host.backend.store().t("course_subjects")
        val english = subjects.filter { it["course_id"].toString() == "4" }
        // Every subject of course 4 is removed so that the course has none, and finally puts them
        // back.
        subjects.removeAll(english)
        try {
            val recent = Host.launch(Intent(app, RecentActivity::class.java).putExtra("CourseId", 4).putExtra("PlanId", 2).putExtra("ChildName", "Adam"))
            Host.waitFor("no activity") { recent.findViewById<View>(R.id.dataNotFound)!!.visibility == View.VISIBLE }
            recent.findViewById<View>(R.id.ivFilter)!!.performClick()
            val filter = Host.next(recent)
            // Once layout is done, the grid's adapter must have no items.
            Host.waitFor("the grid") { !filter.findViewById<View>(R.id.recyclerView)!!.isLayoutRequested }
            assertEquals(0, filter.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        } finally {
            subjects.addAll(english)
        }
    }
}
