package com.dranetra

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranetra.Preference.MySharedPreference
import backend.Backend
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.provider.FirebaseInitProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The host's part of a run: the backend replacement on a free port (the app reads its address from
 * the backend.url setting), the manifest's content provider that starts Firebase, and the main looper.
 */
object Host {
    val backend: Backend by lazy { Backend.start(0).also { System.setProperty("backend.url", it.url()) } }

    fun boot() {
        backend
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dranetra.firebaseinitprovider")
    }

    /** Saves what LoginActivity saves for a signed-in user of the backend's data, and the language. */
    fun signIn(userId: Int, locale: String = "en") {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("OMT", 0).edit().putString("locale", locale).commit()
        val user = backend.store().find("users", userId)
        val prefs = MySharedPreference(app)
        prefs.saveInt("UserId", userId)
        prefs.save("mobile", user["mobile"].toString())
        prefs.save("email", user["email"].toString())
        prefs.save("Firstname", user["firstname"].toString())
        prefs.save("Lastname", user["lastname"].toString())
        prefs.save("token", backend.store().token(userId))
        prefs.save("ProfileImage", user["image"].toString())
    }

    /** The text of the snackbar an activity shows last, or null. */
    fun snackbar(activity: Activity): String? {
        var last: String? = null
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text) last = (v as TextView).text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return last
    }

    /** Runs the main looper (its clock 100 ms a step) until [done], or fails after [seconds]. */
    fun waitFor(what: String, seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Sends one GraphQL call through the app's client and returns its answer. */
    fun <D> answer(call: ApolloCall<D>): Response<D> {
        val result = CompletableFuture<Response<D>>()
        call.enqueue(object : ApolloCall.Callback<D>() {
            override fun onResponse(response: Response<D>) { result.complete(response) }
            override fun onFailure(e: ApolloException) { result.completeExceptionally(e) }
        })
        return result.get(20, TimeUnit.SECONDS)
    }

    private val http by lazy { Backend::class.java.getDeclaredField("http").apply { isAccessible = true }.get(backend) as HttpServer }
    private val handle by lazy { Backend::class.java.getDeclaredMethod("handle", HttpExchange::class.java).apply { isAccessible = true } }

    /** Answers a request as the backend does. */
    fun serve(exchange: HttpExchange) { handle.invoke(backend, exchange) }

    /** Runs [block] while the backend answers every request by [answer] instead, then serves again. */
    fun <T> answering(answer: (HttpExchange) -> Unit, block: () -> T): T {
        http.removeContext("/")
        http.createContext("/", answer)
        try {
            return block()
        } finally {
            http.removeContext("/")
            http.createContext("/", ::serve)
        }
    }

    /** Runs [block] while the backend drops every request unanswered, as an unreachable server would. */
    fun <T> unreachable(block: () -> T): T = answering({ it.close() }, block)

    /**
     * Runs [leave] once while the backend answers 1.5 s late and once while it drops each request
     * 1.5 s late, lets those answers arrive, and returns what any thread threw uncaught meanwhile.
     */
    fun thrownByLateAnswers(leave: () -> Unit): List<Throwable> {
        val thrown = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            for (answer in listOf<(HttpExchange) -> Unit>(::serve, { it.close() })) answering({ Thread.sleep(1500); answer(it) }) {
                leave()
                Thread.sleep(3000)
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        return thrown
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Creates an activity as the system would; [end] destroys it. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started += it }

    /** Whether one of the app's requests is on its way: a thread runs Apollo's or OkHttp's call code. */
    private fun requestOut() = Thread.getAllStackTraces().values.any { stack ->
        stack.any { it.className.startsWith("com.apollographql.apollo.internal.") || it.className.startsWith("okhttp3.RealCall") }
    }

    /**
     * Ends the screens a test started, as the system would: what is queued runs, and what their
     * requests answer (seen out at neither of two looks in a row) runs, before they are destroyed.
     * Then it runs what ending them posts: a snackbar still up leaves with its screen, so the next
     * test's first one shows at once.
     */
    fun end() {
        var quiet = 0
        waitFor("the screens' requests to answer") { quiet = if (requestOut()) 0 else quiet + 1; quiet == 2 }
        started.asReversed().forEach { it.close() }
        started.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Creates the activity that an intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity = start(Class.forName(intent.component!!.className) as Class<Activity>, intent).get()

    /** Waits for [from] to start another activity, then creates it. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitFor("${from.javaClass.simpleName} to start a screen") { intent = shadowOf(from).nextStartedActivity; intent != null }
        return launch(intent!!)
    }
}
