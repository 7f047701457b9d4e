package com.dranetra

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dranetra.Activity.VideoActivityAds
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.Retrofit.MyApolloClient
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.getErrors
import com.dranetra.WelcomeActivity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tb.omtut.tokenuser.UserDataQuery
import tb.omtut.user.LoginUserMutation

/** Job 1: the start, its translations and language, and where it leads. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun end() = Host.end()

    private val app = RuntimeEnvironment.getApplication()

    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Suppress("UNCHECKED_CAST")
    private fun translation(keyword: String) =
        (Host.backend.store().t("translations") as List<MutableList<Any>>).first { it[0] == keyword }

    @Test
    fun launcherFromTheManifestShowsTheSplashLayout() {
        Host.boot()
        assertEquals(SplashActivity::class.java.name, launcher().component!!.className)
        val splash = Host.launch(launcher())
        assertEquals("Dranetra", splash.findViewById<TextView>(R.id.tvSplashName)!!.text.toString())
    }

    @Test
    fun newInstallReachesWelcomeInArabicAndPlaysTheWelcomeVideo() {
        Host.boot()
        val welcome = Host.next(Host.launch(launcher()))
        assertEquals(WelcomeActivity::class.java, welcome.javaClass)
        assertEquals(translation("Logout")[2], welcome.getString(R.string.Logout))
        assertEquals(View.LAYOUT_DIRECTION_RTL, welcome.resources.configuration.layoutDirection)
        val video = shadowOf(welcome).nextStartedActivity
        assertEquals(VideoActivityAds::class.java.name, video.component!!.className)
        assertEquals("0", video.getStringExtra("Welcome"))
    }

    @Test
    fun savedUserReachesHomeWithTheLoadedEnglishStrings() {
        Host.boot()
        app.getSharedPreferences("OMT", 0).edit().putString("locale", "en").commit()
        MySharedPreference(app).saveInt("UserId", 1)
        MySharedPreference(app).save("token", Host.backend.store().token(1))
        val row = translation("Logout")
        val english = row[1]
        row[1] = "Sign out"
        try {
            val home = Host.next(Host.launch(launcher()))
            assertEquals(HomeActivity::class.java, home.javaClass)
            assertEquals("Sign out", home.getString(R.string.Logout))
            assertEquals(View.LAYOUT_DIRECTION_LTR, home.resources.configuration.layoutDirection)
        } finally {
            row[1] = english
        }
    }

    @Test
    fun translationsTheBackendCannotGiveShowTheServerErrorDialogWhoseOkTriesAgain() {
        Host.boot()
        @Suppress("UNCHECKED_CAST") val rows = Host.backend.store().t("translations") as MutableList<Any>
        val error = { ShadowDialog.getLatestDialog() as? AlertDialog }
        rows.add("not a row")
        val splash = try {
            Host.launch(launcher()).also { Host.waitFor("the error dialog") { error()?.isShowing == true } }
        } finally {
            rows.removeAt(rows.size - 1)
        }
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        error()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(SplashActivity::class.java, Host.next(splash).javaClass)
    }

    @Test
    fun backendRefusesAWrongPasswordAndARequestWithoutToken() {
        Host.boot()
        val login = Host.answer(MyApolloClient.getMyApolloClient().mutate(
            LoginUserMutation.builder().mobile("9876543210").password("wrong").email("")
                .device_token("").device_type("android").build()))
        assertEquals(listOf("Invalid credentials."), getErrors(login.errors()))

        val plans = Host.answer(MyApolloSecondClient(app).secondMyApolloClient.query(UserDataQuery.builder().userId(1).build()))
        assertEquals("Unauthenticated.", plans.errors()[0].message())
    }
}
