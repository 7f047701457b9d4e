/*
 * Robolectric tests that drive the Home screen's More and sponsors tabs, the rating dialog and
 * UserFeedbackActivity against the backend replacement that Host starts, checking what the screens
 * show against rows in the backend's tables. The top-level helpers open Home on a bottom-bar tab
 * and wait for its nested fragment view, add and sign in a user with no feedback, read a snackbar,
 * and check every row of a list while scrolling it. Each test calls Host.boot first, waits on the
 * main looper through Host.waitFor, and leaves Host.end to settle requests and destroy the screens
 * it started.
 */
package com.dranetra

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.HomeActivity.Adapter.AdapterMoreGuestBook
import com.dranetra.HomeActivity.Adapter.AdapterUserFeedBack
import com.dranetra.HomeActivity.Fragment.UserFeedbackActivity
import com.dranetra.HomeActivity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens Home and the bottom bar's [tab]; returns Home and the tab's view. */
internal fun tab(tab: Int): Pair<Activity, View> {
    // Started through Host so that Host.end destroys it after the test.
    val home = Host.launch(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)) as AppCompatActivity
    home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = tab
    var view: View? = null
    Host.waitFor("the tab") {
        // The tab's view sits two fragment levels down, under the container's fragment and then
        // its primary navigation child; it is null until that fragment is committed, so the wait
        // repeats.
        view = home.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment?.view
        view != null
    }
    return home to view!!
}

/** The pages (My plan, Courses) of the tab that Home shows. */
internal fun pages(home: Activity): List<androidx.fragment.app.Fragment> = (home as AppCompatActivity).supportFragmentManager
    .findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()

/** A user of the backend's data with no feedback, signed in. */
internal fun freshUser(): Int {
    val users = Host.backend.store().t("users")
    // One above the largest id, e.g. rows 1 to 5 give 6; maxOf throws on an empty users table.
    val id = users.maxOf { it["id"].toString().toInt() } + 1
    // No feedback row refers to the new id, so its own feedback list starts empty; mobile is built
    // from the id, e.g. id 6 gives 955006.
    users.add(mutableMapOf<String, Any?>("id" to id, "firstname" to "Guest$id", "lastname" to "Tester", "email" to "guest$id@example.com",
        "mobile" to "95500$id", "password" to "secret123", "image" to null, "is_notification" to 1))
    Host.signIn(id)
    return id
}

/** The text of the snackbar shown in [view]'s window, or null. */
internal fun snack(view: View) = view.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** Runs [check] on each row [list] shows, with its position, then scrolls a third of the list on, to the end. */
internal fun eachRowWhileScrolling(list: RecyclerView, check: (View, Int) -> Unit) {
    // Scrolling by a third of the height overlaps the previous screen, so a row may be checked
    // more than once, each time with its current position.
    while (true) {
        (0 until list.childCount).map { list.getChildAt(it) }.forEach { check(it, list.getChildAdapterPosition(it)) }
        // Tested after the rows are checked, so the last screen is covered before returning.
        if (!list.canScrollVertically(1)) return
        list.scrollBy(0, list.height / 3)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}

/** Jobs 16 and 17: the More tab's guest book (paged), its rating dialog, my feedback; the sponsors tab. */
@RunWith(RobolectricTestRunner::class)
class GuestBookTest {

    @After
    fun end() = Host.end()

    private val app = RuntimeEnvironment.getApplication()

    /** Drags the list up, as a finger does, from its middle. */
    private fun drag(list: RecyclerView) {
        val t = SystemClock.uptimeMillis()
        val x = list.width / 2f
        var y = list.height * 0.9f
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves of 8 % each take y from 90 % to 10 % of the height, an 80 % drag upward, with
        // events 10 ms apart and the up at 200 ms.
        repeat(10) { y -= list.height * 0.08f; list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * it, MotionEvent.ACTION_MOVE, x, y, 0)) }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun guestBookListsTheFirstPageThenTheNextOnScrollingToTheEnd() {
        Host.boot()
        Host.signIn(1)
        val total = Host.backend.store().t("feedbacks").size
        val list = tab(R.id.moreFragment).second.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first page holds at most 50 rows: with 30 feedbacks it is 30, with 120 it is 50.
        Host.waitFor("the first page") { list.adapter!!.itemCount == minOf(50, total) }
        // The newest row is the last in the table and must come first in the list, compared after
        // trimming.
        val newest = Host.backend.store().t("feedbacks").last()
        assertEquals(newest["description"].toString().trim(), list.getChildAt(0).findViewById<TextView>(R.id.tvActivity)!!.text.toString())
        // The drag sits inside the wait because one drag may not reach the end or start the next
        // load.
        Host.waitFor("the next page") { drag(list); list.adapter!!.itemCount == total }
    }

    @Test
    fun aFailedNextPageIsAskedAgainAndALeftTabDropsItsReply() {
        Host.boot()
        Host.signIn(1)
        val total = Host.backend.store().t("feedbacks").size
        val (home, more) = tab(R.id.moreFragment)
        val list = more.findViewById<RecyclerView>(R.id.recyclerView)!!
        val progress = more.findViewById<View>(R.id.progress)!!
        // Also waits for the progress view to hide, so no load is in flight before the failures
        // begin.
        Host.waitFor("the first page") { list.adapter!!.itemCount == minOf(50, total) && progress.visibility == View.GONE }
        var asked = 0
        // Every request is closed unanswered and counted; the count grows on the server's thread.
        Host.answering({ asked++; it.close() }) {
            // Drags only until the first request arrives, then waits for the progress view to hide
            // again, meaning the failure has been handled.
            Host.waitFor("a failed page") { if (asked == 0 && progress.visibility == View.GONE) drag(list); asked > 0 && progress.visibility == View.GONE }
        }
        // Drags at the list's end while the page is slow to come ask for it once
        Host.answering({ Thread.sleep(300); Host.serve(it) }) {
            // Scrolling back half a screen before each drag makes the list reach its end again, so
            // a new load is asked for; each answer comes 300 ms late, within a 20 s limit.
            Host.waitFor("the failed page", 20) { list.scrollBy(0, -list.height / 2); drag(list); list.adapter!!.itemCount == total }
        }

        // The tab is left before its list answers, or fails
        assertEquals(listOf<Throwable>(), Host.thrownByLateAnswers {
            val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
            // Sponsors, More, sponsors: the More tab is left, opened again and left while its
            // request is still late.
            for (shown in listOf(R.id.sponcerFragment, R.id.moreFragment, R.id.sponcerFragment)) {
                nav.selectedItemId = shown
                shadowOf(android.os.Looper.getMainLooper()).idle()
            }
        })
    }

    @Test
    fun ratingDialogAsksForTextThenAddsTheEntryAndMyFeedbackListsIt() {
        Host.boot()
        val id = freshUser()
        val (home, more) = tab(R.id.moreFragment)
        // For the fresh user this opens UserFeedbackActivity, whose empty view must show.
        more.findViewById<View>(R.id.btnSave)!!.performClick()
        val empty = Host.next(home)
        assertEquals(UserFeedbackActivity::class.java, empty.javaClass)
        Host.waitFor("the empty view") { empty.findViewById<View>(R.id.dataNotFound)!!.visibility == View.VISIBLE }

        more.findViewById<View>(R.id.btnEdit)!!.performClick()
        // btnEdit shows the rating dialog; ShadowDialog returns the last one shown.
        val dialog = ShadowDialog.getLatestDialog()
        val submit = dialog.findViewById<View>(R.id.btnSubmit)!!
        // Submitting with no text must show the please_enter_feedback snackbar and leave the
        // dialog open.
        submit.performClick()
        Host.waitFor("the message") { snack(submit) == home.getString(R.string.please_enter_feedback) }
        dialog.findViewById<android.widget.RatingBar>(R.id.ratingBar)!!.rating = 3f
        dialog.findViewById<TextView>(R.id.edFeedback)!!.text = "Clear lessons, thank you."
        submit.performClick()
        Host.waitFor("the dialog to close") { !dialog.isShowing }
        val mine = Host.backend.store().t("feedbacks").last()
        // The stored values are compared as a list, so their types count too: rating 3f must be
        // stored as the Int 3.
        assertEquals(listOf(id, 3, "Clear lessons, thank you."), listOf(mine["user_id"], mine["rating"], mine["description"]))

        // A new Home is opened so the guest book loads again; the new entry is newest and comes
        // first.
        val list = tab(R.id.moreFragment).second.findViewById<RecyclerView>(R.id.recyclerView)!!
        Host.waitFor("the guest book") { list.childCount > 0 }
        assertEquals("Guest$id", list.getChildAt(0).findViewById<TextView>(R.id.tvName)!!.text.toString())
        val feedback = Host.launch(Intent(app, UserFeedbackActivity::class.java))
        val rows = feedback.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Exactly one row, as the fresh user has only this entry.
        Host.waitFor("my feedback") { rows.childCount == 1 }
        assertEquals("Clear lessons, thank you.", rows.getChildAt(0).findViewById<TextView>(R.id.tvActivity)!!.text.toString())
    }

    /** The reply, or its absence, of each row shown while [list] scrolls. */
    private fun repliesFollowTheirRows(list: RecyclerView, reply: (Int) -> String?) = eachRowWhileScrolling(list) { row, at ->
        val shown = row.findViewById<TextView>(R.id.tvReplayAdmin)!!
        // The reply text counts only when shown, so a row without a reply must hide it, and the
        // reply label must share its visibility; a row reused while scrolling cannot keep an
        // earlier row's reply.
        assertEquals(reply(at), shown.text.toString().takeIf { shown.visibility == View.VISIBLE })
        assertEquals(shown.visibility, row.findViewById<View>(R.id.tvReplay)!!.visibility)
    }

    @Test
    fun scrolledGuestBookAndMyFeedbackShowARepliedRowsReplyOnlyOnIt() {
        Host.boot()
        val id = freshUser()
        val feedbacks = Host.backend.store().t("feedbacks")
        // Ids 1000 to 1011, all by the fresh user; only it 10 and 11 get a reply, Thanks 10 and
        // Thanks 11.
        val added = (0 until 12).map { mutableMapOf<String, Any?>("id" to 1000 + it, "user_id" to id, "title" to "Note $it",
            "description" to "Entry $it", "rating" to 4, "reply" to (if (it >= 10) "Thanks $it" else null), "posted_on" to "09-03-2024") }
        feedbacks.addAll(added) // the two newest have a reply
        try {
            val guestBook = tab(R.id.moreFragment).second.findViewById<RecyclerView>(R.id.recyclerView)!!
            Host.waitFor("the guest book") { guestBook.childCount > 0 }
            // Expected replies come from the adapter's own list at each position, so each row must
            // show the reply of its item.
            repliesFollowTheirRows(guestBook) { (guestBook.adapter as AdapterMoreGuestBook).guestList[it].reply() }
            val mine = Host.launch(Intent(app, UserFeedbackActivity::class.java)).findViewById<RecyclerView>(R.id.recyclerView)!!
            Host.waitFor("my feedback") { mine.childCount > 0 }
            repliesFollowTheirRows(mine) { (mine.adapter as AdapterUserFeedBack).guestList[it].reply() }
        } finally {
            // Host.backend is started once for the run, so the added rows are removed even when an
            // assertion fails.
            feedbacks.removeAll(added)
        }
    }

    @Test
    fun sponsorsTabListsTheSponsors() {
        Host.boot()
        Host.signIn(1)
        val list = tab(R.id.sponcerFragment).second.findViewById<RecyclerView>(R.id.recyclerView)!!
        val sponsors = Host.backend.store().t("sponsors")
        // childCount counts only rows laid out, so this wait expects every sponsor to fit on
        // screen at once.
        Host.waitFor("the sponsors") { list.childCount == sponsors.size }
        // Titles must appear in the table's order.
        assertEquals(sponsors.map { it["title"] }, (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvSponcerTitle)!!.text.toString() })
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tvSponcerdesc)!!.text.isNotEmpty())
    }
}
