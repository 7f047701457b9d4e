/*
 * Drives the settings tab and the screens it opens under Robolectric, against the backend
 * replacement started by Host.boot. Each test then checks both what the UI shows and what the
 * backend store and shared preferences hold. Flows click views found by id, follow the activity a
 * screen started with Host.next, and poll with Host.waitFor wherever the app's work is
 * asynchronous: uploads, backend calls and snackbars. Each test boots the host itself and end()
 * shuts it down afterwards. The push-message test hands a message straight to the messaging
 * service instead of going through the UI.
 */
package com.dranetra

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.Activity.LoginActivity
import com.dranetra.Activity.VideoActivityAds
import com.dranetra.Firebase.MyFirebaseMessagingService
import com.dranetra.HomeActivity.Activity.FaqActivity
import com.dranetra.HomeActivity.Fragment.AccountActivity
import com.dranetra.HomeActivity.Fragment.EditMyPlanActivity
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/** Jobs 18 and 19: Settings (account, language, notifications switch, FAQ, links, logout); the push message. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Runs after every test, passed or failed, so the host each test boots is shut down before the
     * next one starts.
     */
    @After
    fun end() = Host.end()

    /**
     * The Robolectric application; the app's preferences, content resolver and system services are
     * all reached through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads the user row from the store afresh on each call, so an assertion sees whatever the app
     * has written since the last read.
     */
    private fun user(id: Int) = Host.backend.store().find("users", id)
    /**
     * Searches from the given view, so a dialog's decor view or a fragment's view works as well as
     * an activity's. The !! makes a wrong id fail at the click instead of doing nothing.
     */
    private fun click(from: View, id: Int) = from.findViewById<View>(id)!!.performClick()
    /**
     * Sets the text directly without key events; the screens read their fields when the button is
     * clicked, so this is enough.
     */
    private fun text(from: Activity, id: Int, value: String) { from.findViewById<TextView>(id)!!.text = value }

    @Test
    fun accountSavesTheNamesAndUploadsAPhotoFromTheGallery() {
        Host.boot()
        // The id of the user whose store row the checks below read.
        val id = freshUser()
        // Gives the home activity together with the view of its settings tab.
        val (home, settings) = tab(R.id.settingFragment)
        click(settings, R.id.tvAccount)
        val account = Host.next(home)
        assertEquals(AccountActivity::class.java, account.javaClass)
        // Granting CAMERA first keeps a permission prompt out of the way, so the ivCamera click
        // opens the chooser dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(account.window.decorView, R.id.ivCamera)
        // The gallery option must start an ACTION_PICK for a result, which is read back just
        // below.
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvGallery)
        val pick = shadowOf(account).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A made-up content Uri; the content resolver shadow is told what to answer for it, so no
        // real provider is involved.
        val photo = Uri.parse("content://com.dranetra.test.gallery/photos/7")
        // An 8 by 8 PNG supplies real image bytes for the upload.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A temp file with the same bytes stands on disk where the cursor below says the photo
        // lives.
        val path = File.createTempFile("photo", ".jpg").apply { writeBytes(png.toByteArray()) }.path // the gallery's file
        // Any stream opened on the Uri reads the PNG bytes.
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        // Every column lookup gives index 0 and getString gives the file path, so a query on the
        // Uri resolves to the temp file whichever column the app asks for.
        shadowOf(app.contentResolver).setCursor(object : BaseCursor() {
            override fun getColumnIndexOrThrow(columnName: String) = 0
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = path
        })
        // Delivers the pick result as the gallery would, with the photo Uri as its data, which
        // starts the upload.
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        Host.waitFor("the upload") { user(id)["image"] != null }
        // The stored image must be a URL under the backend's /uploads/ path.
        assertTrue(user(id)["image"].toString().startsWith(Host.backend.url() + "/uploads/"))
        assertTrue(png.toByteArray().contentEquals(File(path).readBytes())) // left as it was
        // The ProfileImage preference is written only after the store holds the URL, so this needs
        // its own wait.
        Host.waitFor("the saved photo") { MySharedPreference(app).getValueString("ProfileImage") == user(id)["image"] }

        text(account, R.id.edFirstName, "Maya")
        // The spaces check trimming: " Nasser " must arrive as "Nasser", both in the store and in
        // the Lastname preference.
        text(account, R.id.edLastName, " Nasser ")
        click(account.window.decorView, R.id.btnDetailsUpdate)
        // A successful update finishes the screen; waiting for that means the store has been
        // written before the names are compared.
        Host.waitFor("the update") { account.isFinishing }
        assertEquals(listOf("Maya", "Nasser"), listOf(user(id)["firstname"], user(id)["lastname"]))
        assertEquals("Nasser", MySharedPreference(app).getValueString("Lastname"))
    }

    @Test
    fun accountAsksForEachNameAndShowsTheBackendsRefusal() {
        Host.boot()
        val id = freshUser()
        // Opened directly rather than through Settings, since only the form's checks and the
        // backend's answer are tested here.
        val account = Host.launch(Intent(app, AccountActivity::class.java))
        val button = account.findViewById<View>(R.id.btnDetailsUpdate)!!
        // An empty first name must stop the update at the first check.
        text(account, R.id.edFirstName, "")
        button.performClick()
        Host.waitFor("the first name message") { snack(button) == account.getString(R.string.Please_enter_your_first_name_) }
        text(account, R.id.edFirstName, "Maya")
        text(account, R.id.edLastName, "")
        button.performClick()
        System.gc() // while the first message leaves
        Host.waitFor("the last name message") { snack(button) == account.getString(R.string.Please_enter_your_last_name_) }
        text(account, R.id.edLastName, "Nasser")
        // This email belongs to user 1 (the sign-in tests log in with it), so the backend refuses
        // the update and its message is shown as it stands.
        text(account, R.id.edEmail, "student@example.com")
        button.performClick()
        Host.waitFor("the refusal") { snack(button) == "The email has already been taken." }
        // After the refusal the name is still the fresh user's "Guest" plus id, and the screen
        // stays open.
        assertEquals(listOf("Guest$id", false), listOf(user(id)["firstname"], account.isFinishing))
    }

    @Test
    fun languageSheetSavesTheChoiceAndRestartsFromSplashInArabicThenEnglish() {
        Host.boot()
        Host.signIn(1)
        // A var because each pass of the loop replaces both with the restarted home and its new
        // settings view.
        var (home, settings) = tab(R.id.settingFragment)
        // Each pair is a sheet option and that language's column in the translations table: 2 for
        // Arabic, 1 for English. Arabic goes first, so the second pass also checks switching back.
        for ((choice, lang) in listOf(R.id.tvArabic to 2, R.id.tvEnglish to 1)) {
            click(settings, R.id.tvChangeLang)
            click(ShadowDialog.getLatestDialog().window!!.decorView, choice)
            // Choosing finishes home at once; the app restarts from SplashActivity, which opens a
            // new HomeActivity.
            assertTrue(home.isFinishing)
            val splash = Host.next(home)
            assertEquals(SplashActivity::class.java, splash.javaClass)
            home = Host.next(splash)
            assertEquals(HomeActivity::class.java, home.javaClass)
            // The choice is saved as "ar" or "en" under "locale" in the "OMT" preferences file.
            assertEquals(if (lang == 2) "ar" else "en", app.getSharedPreferences("OMT", 0).getString("locale", null))
            // Each row holds the key at index 0 and the texts after it, one per language; lang 2
            // reads the third element.
            fun translated(key: String) = (Host.backend.store().t("translations") as List<List<Any>>).first { it[0] == key }[lang]
            assertEquals(translated("Logout"), home.getString(R.string.Logout))
            // Arabic must turn the whole layout right to left.
            assertEquals(if (lang == 2) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR, home.resources.configuration.layoutDirection)
            val bottom = (home as androidx.appcompat.app.AppCompatActivity).findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)!!
            assertEquals(translated("Settings"), bottom.menu.findItem(R.id.settingFragment).title.toString())
            // The old settings view belongs to the finished activity, so the tab is selected again
            // in the new home.
            bottom.selectedItemId = R.id.settingFragment
            Host.waitFor("the settings tab") {
                // The fragment in R.id.container holds the current tab as its
                // primaryNavigationFragment; until that has a view the old one is kept and the
                // root check fails, so polling goes on. The view is the new one only once its root
                // is the new home's decor view.
                settings = home.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment?.view ?: settings
                settings.rootView == home.window.decorView
            }
            assertEquals(translated("Logout"), settings.findViewById<TextView>(R.id.tvLogout)!!.text.toString())
        }
    }

    @Test
    fun notificationsSwitchIsSavedAndSent() {
        Host.boot()
        val id = freshUser()
        // The switch starts checked; a single click turns notifications off.
        val switch = tab(R.id.settingFragment).second.findViewById<SwitchCompat>(R.id.switchNotification)!!
        assertTrue(switch.isChecked)
        switch.performClick()
        // The change reaches the backend as is_notification 0.
        Host.waitFor("the switch sent") { user(id)["is_notification"] == 0 }
        // The read defaults to true, so a missing IsCheck key would fail this as well.
        assertEquals(false, MySharedPreference(app).getValueBoolean("IsCheck", true))
    }

    @Test
    fun settingsItemsOpenTheirScreensAndIntentsAndLogoutClearsTheUser() {
        Host.boot()
        Host.signIn(1)
        val (home, settings) = tab(R.id.settingFragment)
        // Returns the intent home started without launching it, so the share, store and link
        // intents are checked but never opened.
        fun opened(id: Int): Intent { click(settings, id); return shadowOf(home).nextStartedActivity }
        assertEquals(EditMyPlanActivity::class.java.name, opened(R.id.tvMyPlan).component!!.className)
        val howTo = opened(R.id.tvHowToUse)
        // The how-to video gets Welcome "1", the value with which the video screen hides its close
        // button.
        assertEquals(listOf(VideoActivityAds::class.java.name, "1"), listOf(howTo.component!!.className, howTo.getStringExtra("Welcome")))
        // Share goes through a chooser; the ACTION_SEND intent itself is the chooser's
        // EXTRA_INTENT.
        val share = opened(R.id.tvShare).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "https://play.google.com/store/apps/details?id=com.dranetra"),
            listOf(share.action, share.getStringExtra(Intent.EXTRA_TEXT)))
        assertEquals("market://details?id=com.dranetra", opened(R.id.tvRateUs).dataString)
        // Each of these only has to fire an ACTION_VIEW; where they point is not checked.
        for (link in listOf(R.id.ivFacebook, R.id.ivInstagram, R.id.ivTwitter, R.id.ivWhatsapp, R.id.ivEmail, R.id.tvAbout, R.id.tvPrivacy))
            assertEquals(Intent.ACTION_VIEW, opened(link).action)

        // Unlike the others, the FAQ intent is launched, so that its list can be tested.
        val faq = Host.launch(opened(R.id.tvFaq))
        assertEquals(FaqActivity::class.java, faq.javaClass)
        val rows = faq.findViewById<RecyclerView>(R.id.recyclerView)!!
        val faqs = Host.backend.store().t("faqs")
        // The list is filled asynchronously, one row for each faq in the store.
        Host.waitFor("the questions") { rows.childCount == faqs.size }
        val answer = rows.getChildAt(0).findViewById<TextView>(R.id.tvAnswer)!!
        // The first row shows its question, with the answer hidden.
        assertEquals(listOf(faqs[0]["question"], View.GONE), listOf(rows.getChildAt(0).findViewById<TextView>(R.id.tvQuestion)!!.text.toString(), answer.visibility))
        // Tapping the row expands it and shows the answer.
        rows.getChildAt(0).performClick()
        assertEquals(listOf(faqs[0]["answer"], View.VISIBLE), listOf(answer.text.toString(), answer.visibility))

        click(settings, R.id.tvLogout)
        val ask = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(home.getString(R.string.Are_you_sure_you_want_to_logout), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main-thread work queued by the dialog's button, so the logout is complete
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // UserId 0 is the same value a failed login leaves.
        assertEquals(0, MySharedPreference(app).getValueInt("UserId"))
        val login = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Masking with the two flags lets any other flags the app adds pass.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, // clears the task only with both
            login.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(home.isFinishing)
    }

    @Test
    fun pushMessageShowsANotificationThatOpensSplashAndLogsItsEvent() {
        Host.boot()
        // Built through Robolectric so the service has a context; the message is handed straight
        // to onMessageReceived.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The title and body data keys become the notification's text, as checked below.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "New videos"); putString("body", "Maths videos are ready.") }))
        // single() also fails if more than one notification was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(listOf("New videos", "Maths videos are ready."),
            listOf(shown.extras.getString("android.title"), shown.extras.getString("android.text")))
        // The content intent must target SplashActivity, so tapping the notification starts the
        // app from splash.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        // The event shows as a log line under the FirebaseAnalytics tag; matching by prefix
        // ignores whatever follows the event name.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event Android_notification_receive") })
    }
}
