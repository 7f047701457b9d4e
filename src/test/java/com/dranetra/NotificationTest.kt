/*
 * Checks the notification screen reached from the home bell: it lists user 1's notifications,
 * marks one or all read in the backend store, and the badge on a newly launched home counts what
 * is still unread. Statuses are saved before and restored in finally, and the second test adds
 * twelve rows and removes them after, so the seeded data is unchanged for later tests.
 */
package com.dranetra

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.HomeActivity.Activity.NotificationActivity
import com.dranetra.HomeActivity.Adapter.AdapterNotification
import com.dranetra.HomeActivity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15: the bell's notifications, marking one read and all read, and the badge after. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @After
    fun end() = Host.end()

    /**
     * Reads the status through toString().toInt(), so a value stored as Int or as a numeric String
     * both work.
     */
    private fun status(id: Int) = Host.backend.store().find("user_notifications", id)["status"].toString().toInt()

    /**
     * Each call launches a new HomeActivity, so the badge is counted again from the store.
     */
    private fun home() = Host.launch(android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity::class.java))

    private fun badge(home: android.app.Activity): TextView = home.findViewById<TextView>(R.id.tvCountNotification)!!

    @Test
    fun bellListsNotificationsMarksOneAndAllReadAndTheBadgeCountsWhatIsLeft() {
        Host.boot()
        Host.signIn(1)
        // The statuses of rows 1 to 3 are saved here and put back in the finally block.
        val saved = (1..3).map { status(it) }
        try {
            val dashboard = home()
            Host.waitFor("the badge") { badge(dashboard).visibility == View.VISIBLE }
            // Two of the three rows are unread, matching the two visible markers checked below.
            assertEquals("2", badge(dashboard).text.toString())
            dashboard.findViewById<View>(R.id.constNotification)!!.performClick()
            val screen = Host.next(dashboard)
            assertEquals(NotificationActivity::class.java, screen.javaClass)
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
            Host.waitFor("the notifications") { list.childCount == 3 }
            val top = list.getChildAt(0)
            assertEquals("Exam reminder", top.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            assertEquals("Try the Numbers quiz this week.", top.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
            assertEquals("08-03-2024", top.findViewById<TextView>(R.id.tvDate)!!.text.toString())
            val markers = (0..2).map { list.getChildAt(it).findViewById<View>(R.id.ivNotification)!! }
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), markers.map { it.visibility })
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnRead)!!.visibility)

            // Clicking the top row's marker marks that notification read, leaving one unread.
            markers[0].performClick()
            Host.waitFor("the marker to go") { markers[0].visibility == View.GONE }
            assertEquals(listOf(1, 0, 1), (1..3).map { status(it) })
            // A new home screen is needed to see the badge recounted.
            val after = home()
            Host.waitFor("the badge") { badge(after).visibility == View.VISIBLE }
            assertEquals("1", badge(after).text.toString())

            // Marking all read sets every status to 1 and hides both the markers and the button.
            screen.findViewById<View>(R.id.btnRead)!!.performClick()
            Host.waitFor("all read") { (1..3).all { status(it) == 1 } }
            Host.waitFor("the list shown read") { screen.findViewById<View>(R.id.btnRead)!!.visibility == View.GONE &&
                list.childCount == 3 && (0..2).all { list.getChildAt(it).findViewById<View>(R.id.ivNotification)!!.visibility == View.GONE } }
        } finally {
            (1..3).forEach { Host.backend.store().find("user_notifications", it)["status"] = saved[it - 1] }
        }
    }

    @Test
    fun aScrolledListShowsTheUnreadMarkerOnlyOnUnreadRows() {
        Host.boot()
        Host.signIn(1)
        val table = Host.backend.store().t("user_notifications")
        // Adds twelve rows with ids 100 to 111 cycling over notifications 1 to 3; only the last
        // three, ids 109 to 111, have status 0.
        val added = (0 until 12).map { mutableMapOf<String, Any?>("id" to 100 + it, "user_id" to 1, "notification_id" to 1 + it % 3,
            "status" to if (it >= 9) 0 else 1, "date" to "09-03-2024") }
        table.addAll(added) // the three newest unread
        try {
            val screen = Host.launch(android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NotificationActivity::class.java))
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
            Host.waitFor("the notifications") { list.childCount > 0 }
            // The adapter's own list is the expected value for each position, so a reused row view
            // must show the marker of its current position.
            val shown = (list.adapter as AdapterNotification).userNotificationsList
            eachRowWhileScrolling(list) { row, at ->
                assertEquals(if (shown[at].status() == 0) View.VISIBLE else View.GONE, row.findViewById<View>(R.id.ivNotification)!!.visibility)
            }
        } finally {
            // removeAll deletes only the added rows and leaves the seeded ones.
            table.removeAll(added)
        }
    }
}
