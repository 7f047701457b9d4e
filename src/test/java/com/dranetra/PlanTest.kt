/*
 * Drives the plan screens under Robolectric against a backend reached through Host, and checks
 * both what the screens show and the rows its store holds afterwards. Most tests boot the backend,
 * make or sign in a user, launch a screen, click through it, and then read store tables such as
 * plans, courses and activities to confirm the effect. The helpers share the app context and the
 * store getter. rows and myPlanRows wait for a RecyclerView to lay out children before reading it,
 * so an assert does not see an empty list just because binding has not run yet. Tests that clear
 * or edit seeded tables directly put the old rows back in finally blocks.
 */
package com.dranetra

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dranetra.HomeActivity.Activity.AddCourseActivity
import com.dranetra.HomeActivity.Activity.AddSingleCourseActivity
import com.dranetra.HomeActivity.DashboardTab.DashBoardTabFragment
import com.dranetra.HomeActivity.Fragment.CourseTabFragment
import com.dranetra.HomeActivity.Fragment.EditMyPlanActivity
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Retrofit.MyApolloClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.dranetra.Retrofit.MyApolloSecondClient
import tb.omtut.tokenuser.AddSingleCourseMutation
import tb.omtut.user.RegisterUserMutation
import java.io.File

/** Jobs 6 to 9: add classes, the Home dashboard and its popup ad, a child's name and photo, edit my plans. */
@RunWith(RobolectricTestRunner::class)
class PlanTest {

    /**
     * Runs after each test, whether it passed or failed, and leaves teardown to Host.end.
     */
    @After
    fun end() = Host.end()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, not a stored value: each read asks Host.backend again, so it reaches the
     * backend current at the time of use rather than one captured when the test object was built.
     */
    private val store get() = Host.backend.store()

    /** Registers a fresh account through the backend and signs it in; returns its id. */
    private fun freshUser(): Int {
        val tag = System.nanoTime().toString().takeLast(9)
        Host.answer(MyApolloClient.getMyApolloClient().mutate(RegisterUserMutation.builder().firstname("Plan")
            .lastname("Tester").email("plan$tag@example.com").mobile("5$tag").password("secret123")
            .device_token("").device_type("android").build()))
        // The mutation's reply is not read; the new id is found afterwards by matching the unique
        // email in the users table.
        val id = store.t("users").first { it["email"] == "plan$tag@example.com" }["id"] as Int
        Host.signIn(id)
        return id
    }

    /**
     * Filtering keeps the table's order, so asserts on lists of course_id also check the order
     * plans were added in; for example, job9 expects [3, 2].
     */
    private fun plans(user: Int) = store.t("plans").filter { it["user_id"] == user }

    private fun rows(list: RecyclerView): List<View> {
        // childCount counts only laid-out children, so on a long list this returns the visible
        // rows, not every adapter item.
        Host.waitFor("rows") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The !! makes a row without that view fail at once instead of comparing against an empty
     * string.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    /** Adds a plan of the given class through the app's client; returns its id. */
    private fun addPlan(user: Int, course: Int, child: String): Int = Host.answer(MyApolloSecondClient(app).secondMyApolloClient!!
        .mutate(AddSingleCourseMutation.builder().id(0).user_id(user).course_id(course).child_name(child).build()))
        .data()!!.addSingleCourse()!!.id()!!

    /**
     * Home is launched with setActive(false). The two tests that wait for the popup ad set it to
     * true before launching instead.
     */
    private fun home(): Activity {
        HomeActivity.setActive(false)
        return Host.launch(Intent(app, HomeActivity::class.java))
    }

    private fun myPlanRows(home: Activity): List<View> {
        // The list is looked up again on each poll because the dashboard's RecyclerView can be
        // absent until its fragment has inflated; a null counts as zero children.
        Host.waitFor("my plan") { (home.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        return rows(home.findViewById(R.id.recyclerView)!!)
    }

    /**
     * This reads whichever dialog the last click showed.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog()

    /** Puts a photo in the gallery: its content address, and the gallery's own file of it. */
    private fun galleryPhoto(from: Activity, jpeg: ByteArray): Pair<Uri, File> {
        // The insert only creates the MediaStore row. The bytes the app reads through the content
        // resolver come from the stream registered on the next line.
        val photo = from.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            android.content.ContentValues().apply { put("_display_name", "pick.jpg"); put("mime_type", "image/jpeg") })!!
        shadowOf(from.contentResolver).registerInputStream(photo, jpeg.inputStream())
        // The _data column gives the path of the row's file. The same bytes are written there so
        // that a reader by path and a reader by stream see one image, and the test can later
        // compare the file with the original bytes.
        val file = from.contentResolver.query(photo, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); File(it.getString(0)) }
        file.apply { parentFile!!.mkdirs() }.writeBytes(jpeg)
        return photo to file
    }

    /**
     * An empty ARGB bitmap of w by h is compressed as JPEG at quality 90; the tests ask for 40x30
     * and 30x40.
     */
    private fun jpeg(w: Int, h: Int) = java.io.ByteArrayOutputStream().also {
        android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    @Test
    fun job6AddTwoClassesOpensHome() {
        Host.boot()
        val user = freshUser()
        val add = Host.launch(Intent(app, AddCourseActivity::class.java))
        val main = add.findViewById<View>(R.id.mainLayout)!!
        // mainLayout becomes visible once the classes have loaded, so the grid is read only after
        // that.
        Host.waitFor("classes") { main.visibility == View.VISIBLE }
        val grid = rows(add.findViewById(R.id.recyclerViewClass)!!)
        // The grid lists the seeded courses in order. Tapping cells 0 and 2 picks Grade 1 and
        // Grade 3, which is why the store ends with course ids 1 and 3.
        assertEquals(listOf("Grade 1", "Grade 2", "Grade 3"), grid.map { text(it, R.id.tvSelectClass) })
        grid[0].findViewById<View>(R.id.tvSelectClass)!!.performClick()
        grid[2].findViewById<View>(R.id.tvSelectClass)!!.performClick()
        add.findViewById<View>(R.id.btnApply)!!.performClick()
        // Host.next gives the screen that Apply started: Home, once the plans are saved.
        assertEquals(HomeActivity::class.java, Host.next(add).javaClass)
        assertEquals(listOf(1, 3), plans(user).map { it["course_id"] })
    }

    @Test
    fun addClassesOutlivesAFailedLoadAFailedApplyAndAnEmptyList() {
        Host.boot()
        val user = freshUser()
        // The first launch runs inside Host.unreachable, where the waitFor label expects a
        // failure. Even so, the screen must show its main layout and must not leave the progress
        // dialog up, as the next assert checks.
        val failed = Host.unreachable {
            (Host.launch(Intent(app, AddCourseActivity::class.java)) as AddCourseActivity).also { add ->
                Host.waitFor("the screen after the failure") { add.findViewById<View>(R.id.mainLayout)!!.visibility == View.VISIBLE }
            }
        }
        assertFalse(failed.progressBar.dialog.isShowing)

        val add = Host.launch(Intent(app, AddCourseActivity::class.java))
        // The second cell is Grade 2, hence course_id 2 below.
        rows(add.findViewById(R.id.recyclerViewClass)!!)[1].findViewById<View>(R.id.tvSelectClass)!!.performClick()
        val apply = add.findViewById<View>(R.id.btnApply)!!
        // An apply that fails must enable the button again. The click after the block then saves
        // normally, and only course 2 is stored, so the failed attempt added no row.
        Host.unreachable {
            apply.performClick()
            Host.waitFor("the button back") { apply.isEnabled }
        }
        apply.performClick()
        assertEquals(HomeActivity::class.java, Host.next(add).javaClass)
        assertEquals(listOf(2), plans(user).map { it["course_id"] })

        // The rows are copied before the table is cleared, so finally can restore them even if an
        // assert throws. With no courses at all, loading must still end with the layout shown and
        // no progress dialog.
        val courses = store.t("courses").toList()
        store.t("courses").clear()
        try {
            val empty = Host.launch(Intent(app, AddCourseActivity::class.java)) as AddCourseActivity
            Host.waitFor("the empty screen") { empty.findViewById<View>(R.id.mainLayout)!!.visibility == View.VISIBLE }
            assertFalse(empty.progressBar.dialog.isShowing)
        } finally {
            store.t("courses").addAll(courses)
        }
    }

    @Test
    fun job7DashboardShowsPlansQuotesBadgeAndTheVideoAd() {
        Host.boot()
        // Seeded user 1's first plan, plan id 1, is Grade 1 for Sara, as the row asserts below
        // expect.
        Host.signIn(1)
        HomeActivity.setActive(true)
        val home = Host.launch(Intent(app, HomeActivity::class.java))
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        Host.waitFor("my plan") { home.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        val row = rows(home.findViewById(R.id.recyclerView)!!)[0]
        assertEquals("Grade 1", text(row, R.id.tvClassName))
        assertEquals("Sara", text(row, R.id.tvStudentName))
        // Each counter is the number of distinct activity ids of one type for plan 1, so repeats
        // of one item count once. For example, type 2 rows with activity_id 4, 4 and 7 give "2".
        // Types 1, 2 and 3 are matched to the notes, video and exams counters in that order.
        val count = { type: Int -> store.t("activities").filter { it["plan_id"] == 1 && it["activity_type"] == type }
            .map { it["activity_id"] }.distinct().size.toString() }
        assertEquals(listOf(count(1), count(2), count(3)), listOf(text(row, R.id.tvShortNotes), text(row, R.id.tvVideo), text(row, R.id.tvExams)))
        Host.waitFor("quotes") { home.findViewById<ViewPager2>(R.id.viewPagerSlide)!!.adapter != null }
        // There must be one slider page and one dot per quote row.
        assertEquals(store.t("quotes").size, home.findViewById<ViewPager2>(R.id.viewPagerSlide)!!.adapter!!.itemCount)
        assertEquals(store.t("quotes").size, home.findViewById<android.widget.LinearLayout>(R.id.lineDot)!!.childCount)
        // Unread means status 0 for user 1, and the badge must show exactly that count once it is
        // visible.
        val unread = store.t("user_notifications").count { it["user_id"] == 1 && it["status"] == 0 }
        Host.waitFor("badge") { home.findViewById<View>(R.id.tvCountNotification)!!.visibility == View.VISIBLE }
        assertEquals(unread.toString(), home.findViewById<TextView>(R.id.tvCountNotification)!!.text.toString())

        // The popup ad: video first in the player stand-in, then its image; close ends it.
        val adDialog = { ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.ivAds) != null } }
        Host.waitFor("ad") { adDialog() != null }
        val ad = adDialog()!!
        // With a video set, the player is shown and the image stays hidden until playback ends.
        assertEquals(View.VISIBLE, ad.findViewById<View>(R.id.playerView)!!.visibility)
        assertEquals(View.GONE, ad.findViewById<View>(R.id.ivAds)!!.visibility)
        ad.onBackPressed() // Back leaves the ad, and its player, to the close button
        assertTrue(ad.isShowing)
        Host.waitFor("video end") { ad.findViewById<View>(R.id.ivAds)!!.visibility == View.VISIBLE }
        ad.findViewById<View>(R.id.ivCloseVideo)!!.performClick()
        assertTrue(!ad.isShowing)

        // Courses tab; the dashboard's quote slider stops with its view
        val slider = home.findViewById<ViewPager2>(R.id.viewPagerSlide)!!
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        nav.selectedItemId = R.id.courseTabFragment
        // The title changing to the Courses string marks the tab switch, and the pager must then
        // be on page 1.
        Host.waitFor("courses") { home.findViewById<TextView>(R.id.tvName)?.text == home.getString(R.string.Courses) }
        assertEquals(1, home.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
        val quote = slider.currentItem
        // Advancing the main looper six seconds would move a slider that still auto-scrolls, so an
        // unchanged page shows it stopped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        assertEquals(quote, slider.currentItem)
    }

    @Test
    fun job8ChildNameAndGalleryPhoto() {
        Host.boot()
        val user = freshUser()
        // This plan is course 2 for Kid, and the store is checked by its returned id.
        val plan = addPlan(user, 2, "Kid")
        var home = home()
        // Tapping the name opens an edit dialog. Done saves the name and Home is started again, so
        // the new instance is taken from Host.next.
        myPlanRows(home)[0].findViewById<View>(R.id.tvStudentName)!!.performClick()
        var dialog = latestDialog()
        dialog.findViewById<TextView>(R.id.edStudentName)!!.text = "Mia"
        dialog.findViewById<View>(R.id.btnDone)!!.performClick()
        home = Host.next(home)
        assertEquals("Mia", text(myPlanRows(home)[0], R.id.tvStudentName))
        assertEquals("Mia", store.find("plans", plan)["child_name"])

        // Camera permission is granted first, yet choosing the gallery still starts both the pick
        // and a permission request, which the loop below drains.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        myPlanRows(home)[0].findViewById<View>(R.id.constImage)!!.performClick()
        latestDialog().findViewById<View>(R.id.tvGallery)!!.performClick()
        val pick = shadowOf(home).nextStartedActivityForResult
        // Every further started activity is consumed so that later reads start empty; the loop
        // body does nothing.
        while (shadowOf(home).nextStartedActivity != null) Unit // the pick and the permission request
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val jpeg = jpeg(40, 30)
        val (photo, original) = galleryPhoto(home, jpeg)
        // The photo's Uri comes back as the pick result. The app then stores a profile image for
        // the plan and Home starts again.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        home = Host.next(home)
        val image = store.find("plans", plan)["profile_image"] as String?
        assertNotNull(image)
        assertTrue(jpeg.contentEquals(original.readBytes())) // the gallery's photo is left as it was
        val row = myPlanRows(home)[0]
        Host.waitFor("photo") { (row.findViewById<ImageView>(R.id.ivProfileImage)!!.drawable as? android.graphics.drawable.BitmapDrawable)
            ?.bitmap?.let { !shadowOf(it).description.contains("drawable/") } == true } // loaded from the upload, not a default avatar
    }

    @Test
    fun job9EditChangeAddAndRemovePlans() {
        Host.boot()
        val user = freshUser()
        // There is one plan, of course 1; tapping its row opens the class picker to change that
        // plan.
        addPlan(user, 1, "One")
        val edit = Host.launch(Intent(app, EditMyPlanActivity::class.java))
        Host.waitFor("plans") { edit.findViewById<View>(R.id.myEditPlan)!!.visibility == View.VISIBLE }
        rows(edit.findViewById(R.id.recyclerView)!!)[0].performClick()
        val change = Host.next(edit) as AddSingleCourseActivity
        Host.waitFor("classes") { change.findViewById<View>(R.id.mainLayout)!!.visibility == View.VISIBLE }
        val grid = rows(change.findViewById(R.id.recyclerViewClass)!!)
        val white = androidx.core.content.ContextCompat.getColor(change, R.color.colorWhite)
        // Each colour is mapped to a Boolean, so the check reads [true, false, false]: only the
        // current class, first in the grid, is white, whatever colour the others have.
        assertEquals(listOf(white, 0, 0).map { it == white }, grid.map { it.findViewById<TextView>(R.id.tvSelectClass)!!.currentTextColor == white })
        // Picking the third class changes the plan in place to course 3; no second plan is added.
        grid[2].performClick()
        val apply = change.findViewById<View>(R.id.btnApply)!!
        Host.unreachable { // a change that fails can be applied again
            apply.performClick()
            Host.waitFor("the button back") { apply.isEnabled }
        }
        apply.performClick()
        assertEquals(HomeActivity::class.java, Host.next(change).javaClass)
        assertEquals(listOf(3), plans(user).map { it["course_id"] })

        // The add button opens a picker for one more class. Picking the second class adds course 2
        // after 3.
        edit.findViewById<View>(R.id.ivBtnAdd)!!.performClick()
        val add = Host.next(edit)
        Host.waitFor("classes") { add.findViewById<View>(R.id.mainLayout)!!.visibility == View.VISIBLE }
        rows(add.findViewById(R.id.recyclerViewClass)!!)[1].performClick()
        add.findViewById<View>(R.id.btnApply)!!.performClick()
        Host.next(add)
        assertEquals(listOf(3, 2), plans(user).map { it["course_id"] })

        val list = Host.launch(Intent(app, EditMyPlanActivity::class.java))
        // The loop waits until both plans are in the adapter before deleting.
        Host.waitFor("plans") { list.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 2 }
        // Each pass deletes the top row and confirms. left is the count expected afterwards, 1 and
        // then 0. At 0 only the store is checked, because the screen moves on.
        for (left in listOf(1, 0)) {
            rows(list.findViewById(R.id.recyclerView)!!)[0].findViewById<View>(R.id.ivDelete)!!.performClick()
            val ask = latestDialog() as AlertDialog
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            val shown = list.findViewById<RecyclerView>(R.id.recyclerView)!!
            Host.waitFor("removed") { plans(user).size == left && (left == 0 || shown.adapter?.itemCount == left && shown.childCount == left) }
        }
        // With no plans left, the edit screen starts the single class picker.
        assertEquals(AddSingleCourseActivity::class.java, Host.next(list).javaClass)
    }

    @Test
    fun editMyPlansRecreatedWhileTheGalleryIsOpenSendsThePhotoForTheTappedEntry() {
        Host.boot()
        val user = freshUser()
        addPlan(user, 1, "One")
        val plan = addPlan(user, 2, "Two")
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // get() is called at each use rather than kept, because recreate replaces the activity.
        val edit = Host.start(EditMyPlanActivity::class.java)
        Host.waitFor("plans") { edit.get().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 2 }
        // The second row is plan Two, and the photo must be attached to it and not to plan One.
        rows(edit.get().findViewById(R.id.recyclerView)!!)[1].findViewById<View>(R.id.constImage)!!.performClick()
        latestDialog().findViewById<View>(R.id.tvGallery)!!.performClick()
        val jpeg = jpeg(30, 40)
        val (photo, original) = galleryPhoto(edit.get(), jpeg)
        // the list of the recreated screen has not answered when the pick comes back
        Host.answering({ Thread.sleep(1500); Host.serve(it) }) {
            edit.recreate()
            shadowOf(edit.get()).callOnActivityResult(20, Activity.RESULT_OK, Intent().setData(photo))
        }
        // A longer wait limit is given here because the answers were slowed.
        Host.waitFor("the upload", 20) { store.find("plans", plan)["profile_image"] != null }
        // One keeps no image and Two holds the uploaded one, so the result went to the entry
        // tapped before recreation.
        assertEquals(listOf("One" to null, "Two" to store.find("plans", plan)["profile_image"]), plans(user).map { it["child_name"] to it["profile_image"] })
        assertTrue(jpeg.contentEquals(original.readBytes()))
    }

    @Test
    fun selectionTogglesAndEmptyChoicesShowTheirMessages() {
        Host.boot()
        val user = freshUser()
        addPlan(user, 1, "Kid")
        val home = home()
        myPlanRows(home)[0].findViewById<View>(R.id.tvStudentName)!!.performClick()
        // A name of only spaces counts as empty: a snackbar asks for a name and the stored name
        // stays Kid.
        latestDialog().findViewById<TextView>(R.id.edStudentName)!!.text = "  "
        latestDialog().findViewById<View>(R.id.btnDone)!!.performClick()
        Host.waitFor("message") { Host.snackbar(home) != null }
        assertEquals(home.getString(R.string.Please_enter_student_name_), Host.snackbar(home))
        assertEquals("Kid", plans(user)[0]["child_name"])

        val add = Host.launch(Intent(app, AddCourseActivity::class.java))
        Host.waitFor("classes") { add.findViewById<View>(R.id.mainLayout)!!.visibility == View.VISIBLE }
        val cell = rows(add.findViewById(R.id.recyclerViewClass)!!)[1].findViewById<TextView>(R.id.tvSelectClass)!!
        // A second tap on a cell deselects it. Apply with nothing chosen must then show the select
        // message and add no plan.
        cell.performClick()
        assertTrue(cell.isSelected)
        cell.performClick()
        assertTrue(!cell.isSelected)
        add.findViewById<View>(R.id.btnApply)!!.performClick()
        Host.waitFor("message") { Host.snackbar(add) != null }
        assertEquals(add.getString(R.string.Please_select_class_or_course_), Host.snackbar(add))
        assertEquals(1, plans(user).size)
        // Back on this screen asks about logging out instead of closing it.
        add.onBackPressed()
        assertEquals(add.getString(R.string.Are_you_sure_you_want_to_logout),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())

        val single = Host.launch(Intent(app, AddSingleCourseActivity::class.java))
        Host.waitFor("classes") { single.findViewById<View>(R.id.mainLayout)!!.visibility == View.VISIBLE }
        // Apply with no class picked shows the same message on the single picker.
        single.findViewById<View>(R.id.btnApply)!!.performClick()
        Host.waitFor("message") { Host.snackbar(single) != null }
        assertEquals(single.getString(R.string.Please_select_class_or_course_), Host.snackbar(single))

    }

    @Test
    fun scrolledListsShowEachRowsOwnSelectionNameAndLink() {
        Host.boot()
        Host.signIn(1)
        // 24 extra courses and 6 extra plans for user 1, with ids from 100 up, make both lists
        // longer than the screen, so rows are reused while scrolling.
        val courses = (0 until 24).map { mutableMapOf<String, Any?>("id" to 100 + it, "course_name" to "Grade x$it",
            "arabic_name" to "", "class_type" to 0, "semester" to 2) }
        val added = (0 until 6).map { mutableMapOf<String, Any?>("id" to 100 + it, "user_id" to 1, "course_id" to 2,
            "child_name" to null, "profile_image" to null) }
        store.t("courses").addAll(courses)
        store.t("plans").addAll(added)
        try {
            val add = Host.launch(Intent(app, AddCourseActivity::class.java))
            val grid = add.findViewById<RecyclerView>(R.id.recyclerViewClass)!!
            rows(grid)[0].findViewById<View>(R.id.tvSelectClass)!!.performClick()
            // Only the first course was tapped, so position 0 must be the only selected row at
            // every point of the scroll.
            eachRowWhileScrolling(grid) { row, at -> assertEquals(at == 0, row.findViewById<View>(R.id.classLiner)!!.isSelected) }

            val plans = home().findViewById<RecyclerView>(R.id.recyclerView)!!
            Host.waitFor("my plan") { plans.childCount > 0 }
            // The plans are taken in table order, which the checks index by position.
            val mine = plans(1)
            eachRowWhileScrolling(plans) { row, at ->
                assertEquals(mine[at]["child_name"] ?: "", text(row, R.id.tvStudentName))
                // View more must show only for plans that have recorded activity.
                assertEquals(if (store.t("activities").any { it["plan_id"] == mine[at]["id"] }) View.VISIBLE else View.GONE,
                    row.findViewById<View>(R.id.tvViewMore)!!.visibility)
            }
        } finally {
            // The added rows are removed even if an assert failed, so later tests see the seeded
            // tables.
            store.t("courses").removeAll(courses)
            store.t("plans").removeAll(added)
        }
    }

    @Test
    fun popupAdWithoutVideoShowsItsImage() {
        Host.boot()
        Host.signIn(1)
        @Suppress("UNCHECKED_CAST")
        val popup = (backend.Store::class.java.getDeclaredField("db").apply { isAccessible = true }.get(store) as Map<String, Any?>)["popup"] as MutableMap<String, Any?>
        val video = popup["ad_video_id"]
        popup["ad_video_id"] = null
        try {
            HomeActivity.setActive(true)
            Host.launch(Intent(app, HomeActivity::class.java))
            val adDialog = { ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.ivAds) != null } }
            Host.waitFor("ad") { adDialog() != null }
            assertEquals(View.GONE, adDialog()!!.findViewById<View>(R.id.playerView)!!.visibility)
            val image = adDialog()!!.findViewById<ImageView>(R.id.ivAds)!!
            assertEquals(View.VISIBLE, image.visibility)
            Host.waitFor("image") { (image.drawable as? android.graphics.drawable.BitmapDrawable)
                ?.bitmap?.let { !shadowOf(it).description.contains("drawable/") } == true }
        } finally {
            popup["ad_video_id"] = video
        }
    }
}
