package com.quarorex.abc

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.hjq.http.config.EasyConfig
import com.hyphenate.chat.EMClient
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Starts the backend stand-in and points the started app's requests at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Whether the user agreed to the terms on an earlier launch. */
    open val agreed = true

    @Before
    fun startBackend() {
        // the app has started (ParaApplication)
        backend = Backend().start()
        // Every test gets a fresh backend, and the HTTP client points at it before any screen is
        // built.
        EasyConfig.getInstance().setServer(backend.apiUrl)
        // This mirrors a device where consent was given earlier: the flag is stored and the SDKs
        // are started.
        if (agreed) {
            MMKV.defaultMMKV().encode("agreeProfit", true)
            SDKInitUtil.initThirdSDK(app)
        }
    }

    @After
    fun stopBackend() = backend.stop()

    /** A user of the backend, logged in on this device as the app stores a login. */
    fun loginAs(phone: String, nickname: String = "我"): Backend.User {
        val user = backend.addUser(phone, nickname)
        MMKV.defaultMMKV().encode("token", backend.login(user))
        MMKV.defaultMMKV().encode("imToken", "im-$phone")
        MMKV.defaultMMKV().encode("userInfo", "{\"id\":${user.id},\"nickname\":\"$nickname\",\"phone\":\"$phone\"}")
        // The chat login result is ignored here. Tests check the client's state afterwards.
        EMClient.getInstance().loginWithToken(user.id.toString(), "im-$phone", object : com.hyphenate.EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String?) {}
        })
        return user
    }

    /** The text of the toast shown last. */
    fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /** Runs [tap] while the server takes a second to answer (a slow network): the tap must not wait for it. */
    fun whileServerBusy(tap: () -> Unit) {
        val busy = java.util.concurrent.CountDownLatch(1)
        // Holds the backend's lock for one second. The latch makes sure the lock is taken before
        // tap runs, and the 500 ms limit stays well under that second.
        Thread { synchronized(backend) { busy.countDown(); Thread.sleep(1000) } }.start()
        busy.await()
        val start = System.currentTimeMillis()
        tap()
        assertTrue("the screen waited for the server", System.currentTimeMillis() - start < 500)
    }

    /** Runs [block] while the server can't be reached (the network is down). */
    fun whileServerDown(block: () -> Unit) {
        // Port 0 yields a free port that is closed again at once, so requests to it are refused
        // rather than left hanging.
        EasyConfig.getInstance().setServer("http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort } + "/api/v1")
        block()
        EasyConfig.getInstance().setServer(backend.apiUrl)
    }

    /** Runs the main looper, its clock going on, until [done] holds (HTTP answers arrive on other threads). */
    fun waitFor(done: () -> Boolean) {
        // Gives up after 5 s of real time. Each round sleeps 10 ms and advances the looper clock
        // by 10 ms, so posted timers also fire. The condition is checked once before any wait.
        val end = System.currentTimeMillis() + 5000
        var ok = done()
        while (!ok && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            ok = done()
        }
        assertTrue("timed out", ok)
    }
}
