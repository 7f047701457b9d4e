package com.dranetra

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import com.dranetra.Activity.ForgotPassword
import com.dranetra.Activity.LoginActivity
import com.dranetra.Activity.RegisterActivity
import com.dranetra.Activity.ResetPasswordActivity
import com.dranetra.Activity.VideoActivityAds
import com.dranetra.HomeActivity.Activity.AddCourseActivity
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.Retrofit.MyApolloClient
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tb.omtut.user.RegisterUserMutation

/** Jobs 2 to 5: the welcome video, login, register and forgot password. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Runs after every test so the host booted by each test is shut down.
     */
    @After
    fun end() = Host.end()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read builds a new MySharedPreference on the application.
     */
    private val prefs get() = MySharedPreference(app)

    /**
     * Uses setText on the EditText, which fires its text watchers as typing would.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun screen(c: Class<out Activity>): Activity = Host.launch(Intent(app, c))

    /**
     * Opens a new LoginActivity, fills both fields and presses login; returns the login screen so
     * the caller can follow the next screen or read its snackbar.
     */
    private fun login(who: String, password: String): Activity = screen(LoginActivity::class.java).apply {
        type(R.id.tilMobile, who)
        type(R.id.tilPassword, password)
        click(R.id.btnLogin)
    }

    /**
     * Waits until any snackbar shows and returns its text; waitFor fails the test if none comes.
     */
    private fun snackbarOf(activity: Activity): String {
        Host.waitFor("a snackbar") { Host.snackbar(activity) != null }
        return Host.snackbar(activity)!!
    }

    /** A fresh account of this test's own, made through the app's client; returns its mobile. */
    private fun newAccount(tag: String): String {
        // "55" plus the last eight digits of nanoTime, zero-padded to ten digits, so each account
        // gets its own mobile; a nanoTime ending in 00001234 gives 5500001234.
        val mobile = "55" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        // Registers through the app's own GraphQL client rather than the UI, always with password
        // secret123, which the callers later rely on.
        Host.answer(MyApolloClient.getMyApolloClient().mutate(RegisterUserMutation.builder().firstname("T").lastname(tag)
            .email("$mobile@example.com").mobile(mobile).password("secret123").device_token("").device_type("android").build()))
        return mobile
    }

    @Test
    fun welcomeVideoEndsOnLoginAndItsCloseButtonLeadsThereToo() {
        Host.boot()
        // The launcher activity starts a first screen, and that screen starts the video.
        val welcome = Host.next(Host.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        val video = Host.next(welcome)
        assertEquals(VideoActivityAds::class.java, video.javaClass)
        // Opened as the welcome video, it shows its close button.
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.ivCloseVideo)!!.visibility)
        // When the clip ends the video starts login and finishes itself.
        assertEquals(LoginActivity::class.java, Host.next(video).javaClass)
        assertTrue(video.isFinishing)

        // Welcome "0" opens the video as the welcome video again, without waiting for it to end.
        val again = Host.launch(Intent(app, VideoActivityAds::class.java).putExtra("Welcome", "0"))
        again.click(R.id.ivCloseVideo)
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginByMobileGoesHomeSavingTheUser() {
        Host.boot()
        // 9876543210 is user 1's mobile, who has plans and so goes straight home.
        val home = Host.next(login("9876543210", "secret123"))
        assertEquals(HomeActivity::class.java, home.javaClass)
        assertEquals(1, prefs.getValueInt("UserId"))
        assertEquals("Layla", prefs.getValueString("Firstname"))
        assertEquals("Hassan", prefs.getValueString("Lastname"))
        assertEquals("student@example.com", prefs.getValueString("email"))
        // A user without a photo is saved as the string "null", not as a missing key.
        assertEquals("null", prefs.getValueString("ProfileImage"))
        // The saved token must be one the backend issued to user 1: the store's tokens map gives 1
        // for it.
        assertEquals(1, Host.backend.store().tokens[prefs.getValueString("token")])
    }

    @Test
    fun loginByEmailWithoutPlansGoesToAddCourse() {
        Host.boot()
        // User 2 has no plans, so its login lands on AddCourse instead of home.
        assertEquals(AddCourseActivity::class.java, Host.next(login("new@example.com", "secret123")).javaClass)
        assertEquals(2, prefs.getValueInt("UserId"))
        // Logging in by email still saves the account's mobile.
        assertEquals("9123456780", prefs.getValueString("mobile"))
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessageInTheRedSnackbar() {
        Host.boot()
        val login = login("9876543210", "wrong")
        // The backend's own message is shown as it stands.
        assertEquals("Invalid credentials.", snackbarOf(login))
        // A refused login starts no screen and saves no user.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(0, prefs.getValueInt("UserId"))
    }

    @Test
    fun registerMakesAnAccountThatReachesAddCourseAndSignsIn() {
        Host.boot()
        // The "66" prefix keeps these mobiles apart from newAccount's "55" ones.
        val mobile = "66" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        val register = Host.next(screen(LoginActivity::class.java).apply { click(R.id.tvRegister) })
        assertEquals(RegisterActivity::class.java, register.javaClass)
        register.type(R.id.edFirstName, "Nour")
        register.type(R.id.edLastName, "Ali")
        register.type(R.id.edEmail, "nour$mobile@example.com")
        register.type(R.id.edMobile, mobile)
        register.type(R.id.edPassword, "pass1234")
        register.type(R.id.edConfirmPassword, "pass1234")
        register.click(R.id.btnSignUp)
        assertEquals(AddCourseActivity::class.java, Host.next(register).javaClass)
        // Registration reports success with a toast as it moves on.
        assertEquals(register.getString(R.string.Registration_successfully_), ShadowToast.getTextOfLatestToast())
        assertEquals("Nour", prefs.getValueString("Firstname"))
        assertEquals(mobile, prefs.getValueString("mobile"))

        // The new account then signs in by email and, still without a plan, lands on AddCourse
        // again.
        assertEquals(AddCourseActivity::class.java, Host.next(login("nour$mobile@example.com", "pass1234")).javaClass)
    }

    @Test
    fun forgotPasswordSendsAndVerifiesTheCodeThenTheNewPasswordSignsIn() {
        Host.boot()
        // A fresh account, so setting a new password leaves the store's own users as they are.
        val mobile = newAccount("forgot")
        val login = screen(LoginActivity::class.java).apply { type(R.id.tilMobile, mobile); click(R.id.tvForgot) }
        val forgot = Host.next(login)
        // The forgot screen comes filled with the mobile typed on login.
        assertEquals(mobile, forgot.findViewById<EditText>(R.id.edMobile)!!.text.toString())
        forgot.click(R.id.btnSend)
        // The dialog opens only after the backend has sent a code, so the wait is for a dialog
        // that holds the first box.
        Host.waitFor("the code dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.otp1) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val boxes = listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4).map { dialog.findViewById<EditText>(it)!! }
        val verify = dialog.findViewById<View>(R.id.btnVerifyOtp)!!
        // Types the code the backend recorded, one digit per box. Each box after the first must
        // already have focus when reached, so filling a box moves focus on, and verify stays
        // invisible until all four are filled.
        Host.backend.store().lastOtp[mobile].toString().forEachIndexed { n, digit ->
            assertTrue(boxes[n].hasFocus() || n == 0)
            assertEquals(View.INVISIBLE, verify.visibility)
            boxes[n].setText(digit.toString())
        }
        assertEquals(View.VISIBLE, verify.visibility)
        verify.performClick()
        val reset = Host.next(forgot)
        assertEquals(ResetPasswordActivity::class.java, reset.javaClass)
        reset.type(R.id.edPassword, "fresh789")
        reset.type(R.id.edConfirmPassword, "fresh789")
        reset.click(R.id.btnResetPassword)
        assertEquals(LoginActivity::class.java, Host.next(reset).javaClass)
        assertEquals(reset.getString(R.string.password_successfully_reset), ShadowToast.getTextOfLatestToast())

        // The new password signs in and the old one is refused.
        assertEquals(AddCourseActivity::class.java, Host.next(login(mobile, "fresh789")).javaClass)
        assertEquals("Invalid credentials.", snackbarOf(login(mobile, "secret123")))
    }

    /** Waits for the snackbar to show [text], then for it to go, so that the next one shows at once. */
    private fun expectSnackbar(activity: Activity, text: String) {
        // The description names the snackbar actually showing, so a timeout reports what was seen.
        Host.waitFor("snackbar \"$text\" (shown: ${Host.snackbar(activity)})") { Host.snackbar(activity) == text }
        Host.waitFor("the snackbar to go") { Host.snackbar(activity) == null }
    }

    @Test
    fun howToVideoHasNoCloseButtonAndStaysAtItsEnd() {
        Host.boot()
        // Welcome "1" opens the video as the how-to video.
        val video = Host.launch(Intent(app, VideoActivityAds::class.java).putExtra("Welcome", "1"))
        assertEquals(View.GONE, video.findViewById<View>(R.id.ivCloseVideo)!!.visibility)
        // A limit of 10 is passed because the clip has to play to its end.
        Host.waitFor("the clip to end", 10) { (video as VideoActivityAds).exoPlayer?.playbackState == com.google.android.exoplayer2.Player.STATE_ENDED }
        // At its end the how-to video starts nothing.
        assertNull(shadowOf(video).nextStartedActivity)
    }

    @Test
    fun loginAndRegisterCheckTheirFieldsInOrderAndShowTheBackendsRefusal() {
        Host.boot()
        val login = screen(LoginActivity::class.java)
        // An empty form fails on its first field.
        login.click(R.id.btnLogin)
        expectSnackbar(login, login.getString(R.string.Please_enter_mobile_email))
        login.type(R.id.tilMobile, "9876543210")
        login.click(R.id.btnLogin)
        expectSnackbar(login, login.getString(R.string.Please_enter_password_))
        // The failing check also moves focus to the password field.
        assertTrue(login.findViewById<View>(R.id.tilPassword)!!.hasFocus())

        val register = screen(RegisterActivity::class.java)
        // `a to b to c` nests as Pair(Pair(a, b), c), so each entry gives field = (id, value) and
        // message. Each round presses sign up, expects the message for the first failing field and
        // focus on it, then types a value that passes this check but fails the next. For example
        // "nour@" is no longer empty but not a valid email, and "abcde" is a password but shorter
        // than six characters.
        listOf(
            R.id.edFirstName to "Nour" to R.string.Please_enter_your_first_name_,
            R.id.edLastName to "Ali" to R.string.Please_enter_your_last_name_,
            R.id.edEmail to "nour@" to R.string.Please_enter_email_address_,
            R.id.edEmail to "student@example.com" to R.string.Please_enter_a_valid_Email_address_,
            R.id.edMobile to "1234567" to R.string.Please_enter_mobile_number_,
            R.id.edMobile to "9876543210" to R.string.Please_enter_valid_mobile_number_,
            R.id.edPassword to "abcde" to R.string.Please_enter_password_,
            R.id.edPassword to "secret123" to R.string.Password_must_be_6_characters_long_,
            R.id.edConfirmPassword to "secret12" to R.string.Please_enter_confirm_password_,
            R.id.edConfirmPassword to "secret123" to R.string.Password_do_not_match_
        ).forEach { (field, message) ->
            register.click(R.id.btnSignUp)
            expectSnackbar(register, register.getString(message))
            assertTrue(register.findViewById<View>(field.first)!!.hasFocus())
            register.type(field.first, field.second)
        }
        register.click(R.id.btnSignUp)
        expectSnackbar(register, "The email has already been taken.")
        assertNull(shadowOf(register).nextStartedActivity)
    }

    @Test
    fun forgotPasswordRefusesBadInputWrongCodesAndUnmatchedPasswords() {
        Host.boot()
        val forgot = screen(ForgotPassword::class.java)
        // Each input must be refused: empty, a seven-digit mobile, a malformed email, and an email
        // with no account, whose message comes from the backend.
        listOf("" to forgot.getString(R.string.Please_enter_email_id_or_mobile_number),
            "1234567" to forgot.getString(R.string.Please_enter_valid_mobile_number_),
            "nour@" to forgot.getString(R.string.Please_enter_a_valid_Email_address_),
            "nobody@example.com" to "No account found for this mobile number or email.").forEach { (input, message) ->
            forgot.type(R.id.edMobile, input)
            forgot.click(R.id.btnSend)
            expectSnackbar(forgot, message)
        }

        forgot.type(R.id.edMobile, "new@example.com")
        forgot.click(R.id.btnSend)
        Host.waitFor("the code dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.otp1) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val boxes = listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4).map { dialog.findViewById<EditText>(it)!! }
        // A code differing from the one sent: a code of 4321 gives 4321 % 9000 + 1001 = 5322.
        val wrong = (Host.backend.store().lastOtp["new@example.com"]!! % 9000 + 1001).toString()
        boxes.forEachIndexed { n, box -> box.setText(wrong[n].toString()) }
        // Clearing the second box must hide verify again and put focus back on that box.
        boxes[1].setText("")
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.btnVerifyOtp)!!.visibility)
        assertTrue(boxes[1].hasFocus())
        boxes[1].setText(wrong[1].toString())
        dialog.findViewById<View>(R.id.btnVerifyOtp)!!.performClick()
        // The backend's refusal arrives as a toast, and no screen is started.
        Host.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Invalid OTP." }
        assertNull(shadowOf(forgot).nextStartedActivity)
        dialog.findViewById<View>(R.id.tvCancel)!!.performClick()
        // Runs the queued dismissal so the dialog's state is final before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(!dialog.isShowing)

        // Opened directly, with no checked code; its checks show as field errors, not snackbars.
        val reset = screen(ResetPasswordActivity::class.java)
        val password = reset.findViewById<EditText>(R.id.edPassword)!!
        val confirm = reset.findViewById<EditText>(R.id.edConfirmPassword)!!
        reset.click(R.id.btnResetPassword)
        assertEquals(reset.getString(R.string.Please_enter_password_), password.error)
        password.setText("fresh789")
        reset.click(R.id.btnResetPassword)
        assertEquals(reset.getString(R.string.Please_enter_confirm_password_), confirm.error)
        confirm.setText("fresh78")
        reset.click(R.id.btnResetPassword)
        assertEquals(reset.getString(R.string.Password_do_not_match_), confirm.error)
        confirm.setText("fresh789")
        reset.click(R.id.btnResetPassword) // opened without a checked code: the backend's refusal shows
        Host.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "User not found." }
        // The refused reset leaves user 2's password unchanged.
        assertEquals("secret123", Host.backend.store().find("users", 2)["password"])
    }

    @Test
    fun codeCheckWaitsForAConnectionAndCanBeTriedAgainAfterAFailure() {
        Host.boot()
        // The cast reaches the screen's progressBar, checked while offline.
        val forgot = screen(ForgotPassword::class.java) as ForgotPassword
        forgot.type(R.id.edMobile, "new@example.com")
        forgot.click(R.id.btnSend)
        Host.waitFor("the code dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.otp1) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val code = Host.backend.store().lastOtp["new@example.com"].toString()
        listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4).forEachIndexed { n, id -> dialog.findViewById<EditText>(id)!!.setText(code[n].toString()) }
        val verify = dialog.findViewById<View>(R.id.btnVerifyOtp)!!

        val network = app.getSystemService(ConnectivityManager::class.java)
        // Keeps the current mobile and wifi network info so it can be put back afterwards.
        val online = listOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI).associateWith { network.getNetworkInfo(it) }
        // With both cleared the app sees no connection.
        online.keys.forEach { shadowOf(network).setNetworkInfo(it, null) }
        verify.performClick()
        // Offline, the click leaves verify enabled and shows no progress dialog, so the check
        // never started.
        assertTrue(verify.isEnabled)
        assertFalse(forgot.progressBar.dialog.isShowing)
        online.forEach { (type, info) -> shadowOf(network).setNetworkInfo(type, info) }

        // While the backend cannot be reached the check fails; the button must come back enabled
        // so the code can be tried again.
        Host.unreachable {
            verify.performClick()
            Host.waitFor("the button back after the failure") { verify.isEnabled }
        }
        // With the backend back, the same code in the same dialog passes.
        verify.performClick()
        assertEquals(ResetPasswordActivity::class.java, Host.next(forgot).javaClass)
    }
}
