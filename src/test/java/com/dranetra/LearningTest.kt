/*
 * Drives the learning screens end to end under Robolectric, from the home tabs through semesters,
 * subjects and topics to the video, short note and exam pages of TabLayoutActivity. Each test
 * boots the backend through Host, signs user 1 in, launches a screen with an Intent and follows
 * each click to the activity it started with Host.next. Helpers turn a RecyclerView's rows into
 * lists of texts and pick TabLayoutActivity pages, where index 0, 1 and 2 are the video, short
 * note and exam fragments. Tests that edit rows or files of the backend store put the old values
 * back in finally blocks, so later tests still see the seeded data.
 */
package com.dranetra

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.dranetra.HomeActivity.Activity.ChooseSubjectActivity
import com.dranetra.HomeActivity.Activity.ExamDetailsActivity
import com.dranetra.HomeActivity.Activity.ExamResultActivity
import com.dranetra.HomeActivity.Activity.SelectSubjectActivity
import com.dranetra.HomeActivity.Activity.ShortNotesDetailsActivity
import com.dranetra.HomeActivity.Activity.TopicsActivity
import com.dranetra.HomeActivity.Activity.VideoActivity
import com.dranetra.HomeActivity.Fragment.CoursesFragment
import com.dranetra.HomeActivity.Fragment.MyPlanFragment
import com.dranetra.HomeActivity.HomeActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranetra.HomeActivity.TabLayout.TabLayoutActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.app.AlertDialog
import com.dranetra.Utils.PdfView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 10 to 13: browse subjects and topics, watch and rate videos, read short notes, sit exams. */
@RunWith(RobolectricTestRunner::class)
class LearningTest {

    /**
     * Hands cleanup to Host.end after every test, whether it passed or failed.
     */
    @After
    fun end() = Host.end()

    /**
     * Application context used as the package context of every Intent built here.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Waits until at least one child is laid out, so an empty list makes waitFor wait instead of
     * returning an empty list; only attached children are returned, not every item of the adapter.
     */
    private fun rows(rv: RecyclerView): List<View> {
        Host.waitFor("rows") { rv.childCount > 0 }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Each row must hold a TextView with the given id, or the !! throws.
     */
    private fun texts(rv: RecyclerView, id: Int) = rows(rv).map { it.findViewById<TextView>(id)!!.text.toString() }

    /** The list of the TabLayoutActivity page shown at [page]. */
    private fun tabList(tabs: Activity, page: Int): RecyclerView {
        // Setting the page first makes the ViewPager create that fragment's view; the wait then
        // lasts until its list has rows.
        tabs.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = page
        Host.waitFor("page $page") { pageView(tabs, page) != null }
        return pageView(tabs, page)!!.findViewById(R.id.recyclerView)!!
    }

    /**
     * Maps page 0, 1 and 2 to the video, short note and exam fragments; a higher index throws. It
     * returns null while the fragment has no view or its list has no children, so tabList returns
     * only a list that has loaded rows.
     */
    private fun pageView(tabs: Activity, page: Int): View? =
        (tabs as TabLayoutActivity).let { listOf(it.videoFragment, it.shortNoteFragment, it.examsFragment)[page]?.view }
            ?.takeIf { it.findViewById<RecyclerView>(R.id.recyclerView)!!.childCount > 0 }

    /**
     * Launches TabLayoutActivity with the extras built by tabsIntent and returns the running
     * activity.
     */
    private fun tabs(course: Int, subject: Int, semester: Int, topic: Int, plan: Int) = Host.launch(tabsIntent(course, subject, semester, topic, plan))

    /**
     * The arguments fill CourseId, SubjectId, Semester, TopicId and PlanId in that order, so
     * tabs(1, 1, 1, 0, 1) sends TopicId 0; SubjectName is always "Topic".
     */
    private fun tabsIntent(course: Int, subject: Int, semester: Int, topic: Int, plan: Int) =
        Intent(app, TabLayoutActivity::class.java).putExtra("CourseId", course).putExtra("SubjectId", subject)
            .putExtra("Semester", semester).putExtra("TopicId", topic).putExtra("PlanId", plan).putExtra("SubjectName", "Topic")

    /**
     * Sets the exoplayer.clip.ms system property for the block and clears it in finally, so a
     * failed assertion does not leave the value set for later tests.
     */
    private fun withClip(ms: Long, block: () -> Unit) {
        System.setProperty("exoplayer.clip.ms", ms.toString())
        try { block() } finally { System.clearProperty("exoplayer.clip.ms") }
    }

    /**
     * Follows a plan row to the semester tabs, subjects, topics and the three lesson tabs, then
     * follows a Courses tab course to the subject grid and its two tabs.
     */
    @Test
    fun planRowLeadsToSemesterTabsTopicsAndTheLessonTabs() {
        Host.boot()
        Host.signIn(1)
        val home = Host.launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        // Selecting the courses item builds the tab's ViewPager2, which the wait below needs
        // before a page can be chosen.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.courseTabFragment
        Host.waitFor("courses tab") { home.findViewById<ViewPager2>(R.id.viewPager) != null }
        // Page 0 of the courses tab holds MyPlanFragment; the first plan row leads to
        // ChooseSubjectActivity.
        home.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 0
        Host.waitFor("my plans") { pages(home).any { it is MyPlanFragment && it.view != null } }
        val plans = pages(home).first { it is MyPlanFragment }.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows(plans)[0].performClick()

        val choose = Host.next(home)
        assertEquals(ChooseSubjectActivity::class.java, choose.javaClass)
        val tabLayout = choose.findViewById<TabLayout>(R.id.tabLayout)!!
        // Waits for exactly two semester tabs, so a list that is still growing cannot pass.
        Host.waitFor("semester tabs") { tabLayout.tabCount == 2 }
        assertEquals(listOf("Semester one", "Semester two"), (0..1).map { tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabLayout.selectedTabPosition) // Grade 1 is in semester 2
        // Switches to the first semester, which the selected-tab check above shows is not the one
        // opened by default.
        tabLayout.getTabAt(0)!!.select()
        Host.waitFor("semester one") { choose.findViewById<View>(R.id.mainSubjectOne) != null }
        val subjects = choose.findViewById<View>(R.id.mainSubjectOne)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Mathematics", "Science", "Arabic Language"), texts(subjects, R.id.tvSubName))

        // Row 0 is Mathematics, which has topics, so TopicsActivity opens.
        rows(subjects)[0].performClick()
        val topics = Host.next(choose)
        assertEquals(TopicsActivity::class.java, topics.javaClass)
        assertEquals(listOf("Numbers to 20", "Addition"), texts(topics.findViewById(R.id.recyclerView)!!, R.id.tvtext))
        rows(topics.findViewById(R.id.recyclerView)!!)[0].performClick()
        val tabs = Host.next(topics)
        // The semester of the chosen tab travels through TopicsActivity into the lesson tabs.
        assertEquals(1, tabs.intent.getIntExtra("Semester", 0))
        // Three tabs on the plan path: videos, short notes and exams, read below as pages 0, 1 and
        // 2.
        assertEquals(3, tabs.findViewById<TabLayout>(R.id.tabLayout)!!.tabCount)
        assertEquals(listOf("Counting to 20"), texts(tabList(tabs, 0), R.id.tvPractice))
        assertEquals(listOf("Numbers to 20 summary"), texts(tabList(tabs, 1), R.id.tvPractice))
        assertEquals(listOf("Numbers quiz"), texts(tabList(tabs, 2), R.id.tvPractice))

        // a subject without topics goes straight to the tabs
        rows(subjects)[2].performClick()
        // Row 2 is Arabic Language, the third name in the subject list checked above.
        val direct = Host.next(choose)
        assertEquals(TabLayoutActivity::class.java, direct.javaClass)
        assertEquals(listOf("The Arabic letters"), texts(tabList(direct, 0), R.id.tvPractice))

        // the Courses tab's course opens the subject grid, without the exams tab
        home.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        // Page 1 of the courses tab holds CoursesFragment.
        Host.waitFor("courses") { pages(home).any { it is CoursesFragment && it.view != null } }
        val courses = pages(home).first { it is CoursesFragment }.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("English Language Course", "Computer Basics Course"), texts(courses, R.id.tvNameCourse))
        // The click goes to const1 inside the row, not to the row itself; row 1 is Computer Basics
        // Course.
        rows(courses)[1].findViewById<View>(R.id.const1)!!.performClick()
        val grid = Host.next(home)
        assertEquals(SelectSubjectActivity::class.java, grid.javaClass)
        val gridList = grid.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Computing"), texts(gridList, R.id.tvSubName))
        rows(gridList)[0].performClick()
        val noPlan = Host.next(grid)
        // Two tabs here, against three when the tabs are reached through a plan.
        assertEquals(2, noPlan.findViewById<TabLayout>(R.id.tabLayout)!!.tabCount)
    }

    /**
     * Typing in the SearchView filters the page that is shown, without regard to case, and an
     * empty query brings back every row.
     */
    @Test
    fun searchFiltersTheShownTab() {
        Host.boot()
        Host.signIn(1)
        val note = Host.backend.store().find("notes", 1)
        // MutableMap.put returns the earlier value, kept here so the finally block can put it
        // back.
        val arabic = note.put("arabic_name", null) // a note without an Arabic name is matched on its title
        try {
            // TopicId 0 here lists two videos, where topic 1 lists only Counting to 20.
            val tabs = tabs(1, 1, 1, 0, 1)
            val search = tabs.findViewById<SearchView>(R.id.ivSearch)!!
            assertEquals(listOf("Counting to 20", "Adding small numbers"), texts(tabList(tabs, 0), R.id.tvPractice))
            search.setQuery("ADDING", false)
            Host.waitFor("filtered videos") { texts(tabList(tabs, 0), R.id.tvPractice) == listOf("Adding small numbers") }
            search.setQuery("", false)
            Host.waitFor("all videos") { texts(tabList(tabs, 0), R.id.tvPractice).size == 2 }
            assertEquals(2, texts(tabList(tabs, 1), R.id.tvPractice).size)
            search.setQuery("summary", false)
            Host.waitFor("the note without an Arabic name") { texts(tabList(tabs, 1), R.id.tvPractice) == listOf("Numbers to 20 summary") }
            search.setQuery("facts", false)
            Host.waitFor("filtered notes") { texts(tabList(tabs, 1), R.id.tvPractice) == listOf("Addition facts") }
            // The exam list is fetched once before the queries, because tabList waits for rows and
            // could not return a list filtered to nothing.
            val exams = tabList(tabs, 2)
            // An Arabic-script query narrows the exams to Numbers quiz.
            search.setQuery("الأعداد", false)
            Host.waitFor("filtered exams") { texts(exams, R.id.tvPractice) == listOf("Numbers quiz") }
            search.setQuery("volcano", false)
            // Checks childCount directly: texts would wait in rows for a row that never comes.
            Host.waitFor("no exams") { exams.childCount == 0 }
        } finally {
            note["arabic_name"] = arabic
        }
    }

    /**
     * Lists must load again after a configuration recreate, and a screen destroyed while its lists
     * load must not fail when their answers arrive.
     */
    @Test
    fun tabsShowTheirListsAfterARecreationAndOutliveALeaveBeforeTheyLoad() {
        Host.boot()
        Host.signIn(1)
        val turned = Host.start(TabLayoutActivity::class.java, tabsIntent(1, 1, 1, 1, 1))
        // Loads the exam page before the recreate, so the recreated activity starts on a page
        // other than the first.
        tabList(turned.get(), 2)
        turned.recreate()
        // After recreate, turned.get() is the new instance, and its notes page must fill again.
        val notes = tabList(turned.get(), 1)
        assertEquals(listOf("Numbers to 20 summary"), texts(notes, R.id.tvPractice))
        // Search still filters in the recreated instance.
        turned.get().findViewById<SearchView>(R.id.ivSearch)!!.setQuery("volcano", false)
        Host.waitFor("no notes") { notes.childCount == 0 }

        // Each list's answer, or its failure, comes after the screen is gone: nothing throws
        assertEquals(listOf<Throwable>(), Host.thrownByLateAnswers {
            val left = Host.start(TabLayoutActivity::class.java, tabsIntent(1, 1, 1, 1, 1))
            // Moving to page 2 creates the exam fragment, and the checked view shows that fragment
            // exists when the screen is destroyed right after.
            left.get().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
            assertTrue(left.get().examsFragment!!.view != null)
            left.pause().stop().destroy()
        })
    }

    /**
     * Under the Arabic language, rows whose arabic_name is null show the English title, subject
     * and grade instead.
     */
    @Test
    fun arabicRowsFallBackToTheEnglishNameWhereTheArabicOneIsMissing() {
        Host.boot()
        Host.signIn(1, "ar")
        val store = Host.backend.store()
        val rows = listOf("videos" to 1, "notes" to 1, "exams" to 1, "subjects" to 1, "courses" to 1).map { store.find(it.first, it.second) }
        // Old names are kept in the same order as rows, so the finally block can restore each one
        // by index.
        val names = rows.map { it["arabic_name"] }
        rows.forEach { it["arabic_name"] = null }
        try {
            val tabs = tabs(1, 1, 1, 1, 1)
            // Pages 0, 1 and 2 are checked against the video, note and exam whose Arabic names
            // were cleared.
            for ((page, title) in listOf("Counting to 20", "Numbers to 20 summary", "Numbers quiz").withIndex()) {
                val row = rows(tabList(tabs, page))[0]
                assertEquals(title, row.findViewById<TextView>(R.id.tvPractice)!!.text.toString())
                // Only the ending is checked, since the label holds text before the subject name.
                assertTrue(row.findViewById<TextView>(R.id.tvSubject)!!.text.endsWith(" Mathematics"))
                assertTrue(row.findViewById<TextView>(R.id.tvClass)!!.text.endsWith(" Grade 1"))
            }
        } finally {
            rows.forEachIndexed { i, row -> row["arabic_name"] = names[i] }
        }
    }

    /**
     * The PlayerView shows either the lesson player or an ad player, and the tests tell the two
     * apart by which one it holds.
     */
    private fun player(video: Activity) = video.findViewById<PlayerView>(R.id.playerView)!!

    /**
     * True only when the close button and ad image are visible and the player view is gone, which
     * the tests treat as the image shown after an ad's clip.
     */
    private fun adImageShown(video: Activity) = video.findViewById<View>(R.id.btnClose)!!.visibility == View.VISIBLE &&
        video.findViewById<View>(R.id.ivAds)!!.visibility == View.VISIBLE && player(video).visibility == View.GONE

    /**
     * Opening a video records an activity, plays an ad before and after the lesson, and a rating
     * changes the video's average.
     */
    @Test
    fun videoRowPlaysTheVideoWithItsAdsAndARatingChangesTheAverage() {
        Host.boot()
        Host.signIn(1)
        val store = Host.backend.store()
        // Size before the video opens; opening it must add exactly one activity row.
        val recorded = store.t("activities").size
        val tabs = tabs(1, 1, 1, 1, 1)
        rows(tabList(tabs, 0))[0].performClick()
        val video = Host.next(tabs) as VideoActivity
        Host.waitFor("activity recorded") { store.t("activities").size == recorded + 1 }
        // An ad is playing when the view holds a player that is not exoPlayer, the lesson player.
        Host.waitFor("ad before the video") { video.exoPlayer != null && player(video).player != null && player(video).player !== video.exoPlayer }
        assertFalse(video.exoPlayer!!.playWhenReady)
        Host.waitFor("ad image after its video") { adImageShown(video) }
        // Closing the ad image attaches the lesson player and starts it.
        video.findViewById<View>(R.id.btnClose)!!.performClick()
        assertSame(video.exoPlayer, player(video).player)
        assertTrue(video.exoPlayer!!.playWhenReady)
        // Once the lesson ends another ad takes the view, and the lesson player stays in
        // STATE_ENDED.
        Host.waitFor("ad after the video") { player(video).player !== video.exoPlayer }
        assertEquals(Player.STATE_ENDED, video.exoPlayer!!.playbackState)
        Host.waitFor("its image") { adImageShown(video) }

        // Back on the tabs, the row's rating line opens the rating dialog.
        val row = rows(tabList(tabs, 0))[0]
        row.findViewById<View>(R.id.lineRating)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 2f
        dialog.findViewById<View>(R.id.btnDone)!!.performClick()
        Host.waitFor("rating sent") { !dialog.isShowing }
        // A new tabs screen is opened so the average is read after the rating was sent.
        val again = tabs(1, 1, 1, 1, 1)
        assertEquals(3f, rows(tabList(again, 0))[0].findViewById<RatingBar>(R.id.ratingBar)!!.rating) // 4 and 2
        rows(tabList(again, 0))[0].findViewById<View>(R.id.lineRating)!!.performClick()
        val unmoved = ShadowDialog.getLatestDialog() // Done without moving the bar sends the rating it shows
        unmoved.findViewById<View>(R.id.btnDone)!!.performClick()
        Host.waitFor("shown rating sent") { !unmoved.isShowing }
        // single also proves the user has one rating row for the video: the 3 replaced the earlier
        // 2 instead of adding a row.
        assertEquals(3, store.t("ratings").single { it["user_id"] == 1 && it["video_id"] == 1 }["rating"])

        // Back during the ad before the lesson; its clip ends after the screen is gone
        val left = Host.start(VideoActivity::class.java, Intent(app, VideoActivity::class.java).putExtra("Id", 1))
        // Here the view must hold adPlayer itself, not only some player other than the lesson one.
        Host.waitFor("ad before, again") { left.get().adPlayer != null && player(left.get()).player === left.get().adPlayer }
        left.pause() // the ad pauses with the screen and comes back in place of the lesson
        assertFalse(left.get().adPlayer!!.playWhenReady)
        left.resume()
        assertTrue(left.get().adPlayer!!.playWhenReady)
        assertFalse(left.get().exoPlayer!!.playWhenReady)
        // Back, then destroy, then five idle seconds on the main looper, so the ad's delayed
        // callbacks run after the screen is gone.
        left.get().onBackPressed()
        left.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    }

    /**
     * An ad whose video cannot be fetched shows its image instead, and polling during a lesson
     * stops when the lesson ends or the screen is destroyed.
     */
    @Test
    fun anAdThatCannotBeFetchedIsPassedOverAndPollingStopsWithTheLessonOrTheScreen() {
        Host.boot()
        Host.signIn(1)
        val ad = Host.backend.store().find("ad_videos", 1)!!
        val vimeo = ad["vimeo_id"]
        // The test treats this vimeo_id as one that cannot be fetched; the old value goes back in
        // finally.
        ad["vimeo_id"] = "0"
        try {
            val video = Host.launch(Intent(app, VideoActivity::class.java).putExtra("Id", 1)) as VideoActivity
            Host.waitFor("the ad's image in place of its video") { adImageShown(video) }
            // No progress dialog is left open after the failed fetch.
            assertFalse(video.progressBar.dialog.isShowing)
            // The lesson has not started: under one second in and not set to play.
            assertTrue(video.exoPlayer!!.currentPosition < 1000 && !video.exoPlayer!!.playWhenReady) // before the lesson
        } finally {
            ad["vimeo_id"] = vimeo
        }

        val looper = shadowOf(android.os.Looper.getMainLooper())
        // Clears the log, runs three seconds of the main looper, and counts log lines tagged "This
        // is data", each counted as one poll.
        fun polls(): Int {
            ShadowLog.clear()
            looper.idleFor(java.time.Duration.ofSeconds(3))
            return ShadowLog.getLogsForTag("This is data").size
        }
        val ended = Host.launch(Intent(app, VideoActivity::class.java).putExtra("Id", 3)) as VideoActivity // one ad, at 120 s
        Host.waitFor("the lesson") { ended.exoPlayer?.playWhenReady == true }
        // Polls are logged while the lesson plays.
        assertTrue(polls() > 0)
        Host.waitFor("its end") { ended.exoPlayer!!.playbackState == Player.STATE_ENDED }
        polls() // the tick that was due
        // A further three seconds after the end log no polls.
        assertEquals(0, polls())
        val left = Host.start(VideoActivity::class.java, Intent(app, VideoActivity::class.java).putExtra("Id", 3))
        Host.waitFor("the lesson again") { left.get().exoPlayer?.playWhenReady == true }
        // Destroying the screen during the lesson must also stop the polls.
        left.pause().stop().destroy()
        assertEquals(0, polls())
    }

    /**
     * A TopicsActivity destroyed before its topics arrive must not fill its list with them.
     */
    @Test
    fun topicsLeftBeforeTheirAnswerTakeNoneOfIt() {
        Host.boot()
        Host.signIn(1)
        // Every backend request is served one second late, so the answer comes after the destroy
        // below.
        Host.answering({ Thread.sleep(1000); Host.serve(it) }) {
            val topics = Host.start(TopicsActivity::class.java, Intent(app, TopicsActivity::class.java)
                .putExtra("CourseId", 1).putExtra("SubjectId", 1).putExtra("Semester", 1))
            topics.pause().stop().destroy()
            // Waits past the one-second delay, then idles the main looper so any callback from the
            // answer has run before the check.
            Thread.sleep(2000)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(null, topics.get().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter)
        }
    }

    /**
     * A short note whose ad video cannot be fetched shows the image ad, and a failed file download
     * shows a toast and hides the progress layout.
     */
    @Test
    fun aNoteWhoseAdVideoOrFileCannotBeFetchedShowsItsImageAdAndSaysSo() {
        Host.boot()
        Host.signIn(1)
        // Camera permission is granted up front for the permissions the note row asks for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Removes any cached copy, so opening the note must download it.
        File(app.filesDir, "OMTUT/note-1.pdf").delete()
        val store = Host.backend.store()
        val ad = store.find("ad_videos", 1)!!
        val vimeo = ad["vimeo_id"]
        ad["vimeo_id"] = "0"
        // Takes the file out of the backend's served files so the download fails; it is put back
        // in finally.
        val pdf = store.files.remove("/files/note-1.pdf")!!
        try {
            val notes = openNote(tabs(1, 1, 1, 1, 1))
            Host.waitFor("the image ad in place of its video") {
                ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.ivImageAds)!!.visibility == View.VISIBLE }
            }
            Host.waitFor("the failed download told") { ShadowToast.getTextOfLatestToast() == notes.getString(R.string.Please_check_your_internet_connection) }
            assertEquals(View.GONE, notes.findViewById<View>(R.id.progressLayout)!!.visibility)
        } finally {
            ad["vimeo_id"] = vimeo
            store.files["/files/note-1.pdf"] = pdf
        }
    }

    /**
     * Opens the first short note row and launches the screen it started.
     */
    private fun openNote(tabs: Activity): Activity {
        rows(tabList(tabs, 1))[0].performClick()
        var note: Intent? = null // the row also asks for permissions
        Host.waitFor("note screen") {
            // Drains every started intent; those without a component are skipped, so the last one
            // naming a screen is kept.
            generateSequence { shadowOf(tabs).nextStartedActivity }.forEach { if (it.component != null) note = it }
            note != null
        }
        // The kept intent is launched through Host.launch, since the screen was only recorded as
        // started.
        return Host.launch(note!!)
    }

    /**
     * A short note shows its ad, downloads its PDF once and opens again at the last page read.
     */
    @Test
    fun shortNoteShowsItsAdDownloadsOnceAndReopensAtItsPage() {
        Host.boot()
        Host.signIn(1)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Deleting the file first makes this open download it.
        val file = File(app.filesDir, "OMTUT/note-1.pdf").also { it.delete() }
        val tabs = tabs(1, 1, 1, 1, 1)
        val notes = openNote(tabs)
        assertEquals(ShortNotesDetailsActivity::class.java, notes.javaClass)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        Host.waitFor("ad image after its video") { ad.findViewById<View>(R.id.ivImageAds)!!.visibility == View.VISIBLE }
        ad.findViewById<View>(R.id.closeIcon)!!.performClick()
        assertFalse(ad.isShowing)
        val count = notes.findViewById<TextView>(R.id.tv_count)!!
        // The counter shows page/total: 1/3 on first open.
        Host.waitFor("first page") { count.text.toString() == "1/3" }
        assertEquals("100%", notes.findViewById<TextView>(R.id.tv_progress)!!.text.toString())
        assertTrue(file.exists())
        // jumpTo takes a 0-based index, so 1 shows as 2/3.
        notes.findViewById<PdfView>(R.id.pdfView)!!.jumpTo(1)
        assertEquals("2/3", count.text.toString())

        // The unchanged timestamp after reopening shows the file was not downloaded again.
        val downloaded = file.lastModified()
        val again = openNote(tabs)
        // The second open restores the page left at, 2/3.
        Host.waitFor("saved page") { again.findViewById<TextView>(R.id.tv_count)!!.text.toString() == "2/3" }
        assertEquals(View.GONE, again.findViewById<View>(R.id.progressLayout)!!.visibility)
        assertEquals(downloaded, file.lastModified())
    }

    /**
     * Deletes user 1's answers for the exam, so it starts at Q1 instead of going straight to the
     * result.
     */
    private fun freshExam(exam: Int) = Host.backend.store().t("answers").removeIf { it["user_id"] == 1 && it["exam_id"] == exam }

    /**
     * Every child of the options box is cast to TextView; any other child throws.
     */
    private fun options(exam: Activity): List<TextView> {
        val box = exam.findViewById<LinearLayout>(R.id.linearLayout)!!
        return (0 until box.childCount).map { box.getChildAt(it) as TextView }
    }

    /**
     * Clicks the option with each given text in turn, so a text named twice is clicked twice.
     */
    private fun choose(exam: Activity, vararg texts: String) = texts.forEach { t -> options(exam).first { it.text == t }.performClick() }

    /**
     * Matches the start of the question text, so a short prefix such as "Q2." is enough.
     */
    private fun question(exam: Activity, q: String) =
        Host.waitFor(q) { exam.findViewById<TextView>(R.id.tvPracticeExam)?.text?.startsWith(q) == true }

    /**
     * Opens the first exam on page 2, presses Start in the dialog and returns the exam screen.
     */
    private fun startExam(): Activity {
        val tabs = tabs(1, 1, 1, 1, 1)
        rows(tabList(tabs, 2))[0].performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStart)!!.performClick()
        return Host.next(tabs)
    }

    /**
     * An exam shows one question at a time, asks before closing, moves back and forth and ends on
     * the backend's result.
     */
    @Test
    fun examAsksQuestionByQuestionAndShowsTheBackendResult() {
        Host.boot()
        Host.signIn(1)
        freshExam(1)
        val exam = startExam()
        assertEquals(ExamDetailsActivity::class.java, exam.javaClass)
        question(exam, "Q1. Which number comes after 9?")
        assertEquals(listOf("8", "10", "11"), options(exam).map { it.text.toString() })
        // Back asks for confirmation; the negative button keeps the exam open.
        exam.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(exam.getString(R.string.Are_you_sure_you_want_to_close_exam), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(exam.isFinishing)

        choose(exam, "10")
        exam.findViewById<View>(R.id.btnNext)!!.performClick()
        question(exam, "Q2.")
        // Two options chosen on one question.
        choose(exam, "2", "4")
        exam.findViewById<View>(R.id.btnNext)!!.performClick()
        question(exam, "Q3.")
        // The last question's Next button shows the finish text; the check ignores case.
        assertTrue(exam.getString(R.string.finish_exam).equals(exam.findViewById<TextView>(R.id.btnNext)!!.text.toString(), true))
        exam.findViewById<View>(R.id.btnPrevious)!!.performClick()
        question(exam, "Q2.")
        exam.findViewById<View>(R.id.btnNext)!!.performClick()
        question(exam, "Q3.")
        choose(exam, "20")
        exam.findViewById<View>(R.id.btnNext)!!.performClick()
        val result = Host.next(exam)
        assertEquals(ExamResultActivity::class.java, result.javaClass)
        Host.waitFor("result") { result.findViewById<View>(R.id.mainResult)!!.visibility == View.VISIBLE }
        // Correct, wrong and total marks as shown by the result screen.
        assertEquals(listOf("2", "1", "5"), listOf(R.id.tvCorrectAns, R.id.tvWrongAns, R.id.tvTotalMarks)
            .map { result.findViewById<TextView>(it)!!.text.toString() })

        assertEquals(ExamResultActivity::class.java, Host.next(startExam()).javaClass) // every question answered: its result
    }

    /**
     * With the clip property set to 65_000, ads play before the lesson, near its 60th second and
     * after its end.
     */
    @Test
    fun adRulesPlayBeforeAtTheirSecondAndAfter() = withClip(65_000) {
        Host.boot()
        Host.signIn(1)
        val looper = shadowOf(android.os.Looper.getMainLooper())
        val video = Host.launch(Intent(app, VideoActivity::class.java).putExtra("Id", 1)) as VideoActivity
        Host.waitFor("ad before") { video.exoPlayer != null && player(video).player != null && player(video).player !== video.exoPlayer }
        // The ad comes before the lesson has played a second.
        assertTrue(video.exoPlayer!!.currentPosition < 1000)
        // Idles 65 seconds, matching the value passed to withClip, before the ad image is
        // expected.
        looper.idleFor(java.time.Duration.ofSeconds(65))
        Host.waitFor("its image") { adImageShown(video) }
        video.findViewById<View>(R.id.btnClose)!!.performClick()
        // 56 seconds into the lesson the player is still the lesson's.
        looper.idleFor(java.time.Duration.ofSeconds(56))
        assertSame(video.exoPlayer, player(video).player) // rule 2 (second 60) not yet
        Host.waitFor("ad during the video") { player(video).player !== video.exoPlayer }
        assertFalse(video.exoPlayer!!.playWhenReady)
        assertEquals(58, (video.exoPlayer!!.currentPosition / 1000).toInt()) // polled two seconds ahead of 60
        looper.idleFor(java.time.Duration.ofSeconds(65))
        Host.waitFor("its image") { adImageShown(video) }
        video.findViewById<View>(R.id.btnClose)!!.performClick()
        assertSame(video.exoPlayer, player(video).player)
        // Six more seconds pass without another ad.
        looper.idleFor(java.time.Duration.ofSeconds(6))
        assertSame(video.exoPlayer, player(video).player) // no ad left before the end
        Host.waitFor("ad after the end", 60) { player(video).player !== video.exoPlayer }
        // The closing ad plays only after the lesson reached STATE_ENDED.
        assertEquals(Player.STATE_ENDED, video.exoPlayer!!.playbackState)
    }

    /**
     * Each Next sends the chosen options of its question, a failed send keeps the question, and
     * the result counts what was sent.
     */
    @Test
    fun eachNextSendsTheQuestionsChosenKeysAndTheResultCountsThem() {
        Host.boot()
        Host.signIn(1)
        freshExam(1)
        val store = Host.backend.store()
        // Returns the keys saved for the user's answer to question q, or null when none was saved.
        fun sent(q: Int): Any? = store.t("answers").firstOrNull { it["user_id"] == 1 && it["question_id"] == q }?.get("keys")
        val exam = startExam()
        question(exam, "Q1.")
        choose(exam, "8", "8", "11") // a second click takes the choice back
        exam.findViewById<View>(R.id.btnNext)!!.performClick()
        // Clicking 8 twice leaves it unchosen, so only 11, the third of the options 8, 10 and 11,
        // is sent as key 3.
        Host.waitFor("q1 sent") { sent(1) == listOf(3) }
        question(exam, "Q2.")
        exam.findViewById<View>(R.id.btnPrevious)!!.performClick()
        question(exam, "Q1.")
        // Going back shows the sent choice, option index 2, still selected.
        assertTrue(options(exam)[2].isSelected)
        exam.findViewById<View>(R.id.btnNext)!!.performClick() // sent again, as shown
        question(exam, "Q2.")
        // The closed progress dialog marks the end of the second send.
        Host.waitFor("q1 sent again") { !(exam as ExamDetailsActivity).progressBar.dialog.isShowing }
        assertEquals(listOf(3), sent(1))
        choose(exam, "4")
        Host.unreachable { // an answer that can't be saved keeps its question
            exam.findViewById<View>(R.id.btnNext)!!.performClick()
            Host.waitFor("the failure told") { ShadowToast.getTextOfLatestToast() == exam.getString(R.string.Please_check_your_internet_connection) }
        }
        // After the failed save the screen still shows Q2.
        assertTrue(exam.findViewById<TextView>(R.id.tvPracticeExam)!!.text.startsWith("Q2."))
        exam.findViewById<View>(R.id.btnNext)!!.performClick()
        // The retry with the backend reachable stores Q2's keys as [3].
        Host.waitFor("q2 sent") { sent(2) == listOf(3) }
        question(exam, "Q3.")
        choose(exam, "2")
        // Answers are served half a second late, so the result screen must wait for the last save.
        val result = Host.answering({ Thread.sleep(500); Host.serve(it) }) {
            exam.findViewById<View>(R.id.btnNext)!!.performClick()
            Host.next(exam).also { assertNotNull(sent(3)) } // the last answer is saved before the result opens
        }
        Host.waitFor("result") { result.findViewById<View>(R.id.mainResult)!!.visibility == View.VISIBLE }
        // The counts differ from the other exam test because different options were chosen.
        assertEquals(listOf("1", "2", "2"), listOf(R.id.tvCorrectAns, R.id.tvWrongAns, R.id.tvTotalMarks)
            .map { result.findViewById<TextView>(it)!!.text.toString() })
    }

    /**
     * After a recreate the two semester tabs come back and semester one shows its three subjects
     * again.
     */
    @Test
    fun semesterTabsOutliveARecreation() {
        Host.boot()
        Host.signIn(1)
        val choose = Host.start(ChooseSubjectActivity::class.java, Intent(app, ChooseSubjectActivity::class.java)
            .putExtra("CourseId", 1).putExtra("PlanId", 1).putExtra("Semester", 1))
        Host.waitFor("semester tabs") { choose.get().findViewById<TabLayout>(R.id.tabLayout)!!.tabCount == 2 }
        choose.recreate()
        Host.waitFor("recreated tabs") { choose.get().findViewById<TabLayout>(R.id.tabLayout)!!.tabCount == 2 }
        Host.waitFor("semester one's subjects again") { choose.get().findViewById<View>(R.id.mainSubjectOne)
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 3 }
    }

    /**
     * Leaving the Courses tab for Settings keeps only the NavHostFragment in the activity's
     * fragment manager.
     */
    @Test
    fun homeTabPagesGoWithTheirTab() {
        Host.boot()
        Host.signIn(1)
        HomeActivity.setActive(false)
        val home = Host.launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // The round is run twice, so pages built on a second visit must not pile up either.
        repeat(2) {
            nav.selectedItemId = R.id.courseTabFragment
            Host.waitFor("courses") { home.findViewById<TextView>(R.id.tvName)?.text == home.getString(R.string.Courses) }
            nav.selectedItemId = R.id.settingFragment
            Host.waitFor("settings") { home.findViewById<View>(R.id.tvLogout) != null }
            // the pages of the Home and Courses tabs are not left behind in the activity
            assertEquals(listOf(NavHostFragment::class.java), home.supportFragmentManager.fragments.map { it.javaClass })
        }
    }
}
