/*
 * Robolectric tests of the app's start path: the launcher activity, the consent dialog, the
 * welcome pager and the tabbed main screen. They also cover relaunch, recreation, chat login, the
 * update offer and back-key handling. agreed is false, so AppTest's setup neither stores consent
 * nor initializes the third-party SDKs. Each test does that itself or through the consent dialog.
 * Time-driven steps use later, which moves the main looper's clock forward and runs the tasks that
 * fall due.
 */
package com.quarorex.abc

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hyphenate.chat.EMClient
import com.quarorex.abc.welcome.WelcomeActivity
import com.ralmetec.common.dialog.ConfirmAgreeDialog
import com.ralmetec.update.UpdateDialog
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AppStartTest : AppTest() {

    override val agreed = false

    /**
     * The explicit class lets Robolectric build SplashActivity while the intent still carries the
     * launcher action and category. A new Intent is built on every read.
     */
    private val launcher get() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)

    /**
     * Advances main-looper time by ms and runs every delayed task due within it.
     */
    private fun later(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun firstLaunchAsksConsentThenWelcomesThenShowsTheTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val consent = splash.supportFragmentManager.findFragmentByTag("confirmAgreeDialog") as ConfirmAgreeDialog
        // Confirming consent stores agreeProfit and initializes the chat SDK immediately, before
        // any looper time passes.
        consent.requireView().findViewById<View>(com.ralmetec.common.R.id.btn_confirm).performClick()
        assertTrue(MMKV.defaultMMKV().decodeBool("agreeProfit", false))
        assertTrue(EMClient.getInstance().isSdkInited)
        // Splash moves on only after main-looper time advances. It then starts WelcomeActivity and
        // finishes itself.
        later(1600)
        val welcomeIntent = shadowOf(splash).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcomeIntent.component!!.className)
        assertTrue(splash.isFinishing)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, welcomeIntent).setup().get()
        val pager = welcome.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(View.INVISIBLE, welcome.findViewById<View>(R.id.layout_start).visibility)
        // The pager advances one page per 2000 ms, from 0 to 1 and then to 2. The start button is
        // invisible on the first page and visible on the third.
        later(2000)
        assertEquals(1, pager.currentItem)
        later(2000)
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.layout_start).visibility)
        welcome.findViewById<View>(R.id.layout_start).performClick()
        assertFalse(MMKV.defaultMMKV().decodeBool("isFirstLaunch", true))
        val mainIntent = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val fm = main.supportFragmentManager
        assertTrue(fm.findFragmentByTag("tag_para")!!.isVisible)
        // Visits every tab and ends back on home. After each switch exactly one fragment is
        // visible, so switching hides the previous tab rather than stacking it.
        for ((id, tag) in listOf(R.id.nav_trajectory to "tag_web", R.id.nav_message to "tag_message", R.id.nav_mine to "tag_mine", R.id.nav_home to "tag_para")) {
            tabs.selectedItemId = id
            fm.executePendingTransactions()
            assertTrue(tag, fm.findFragmentByTag(tag)!!.isVisible)
            assertEquals(1, fm.fragments.count { it.isVisible })
        }
    }

    @Test
    fun aRecreatedMainStillShowsOneTabAtATime() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_message
        // Recreation restores the fragments already added. The check below confirms the restored
        // ones stay hidden once another tab is chosen.
        val main = controller.recreate().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_mine
        main.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf("tag_mine"), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag })
    }

    @Test
    fun laterLaunchesGoStraightToMainOrJustFinish() {
        MMKV.defaultMMKV().encode("agreeProfit", true)
        MMKV.defaultMMKV().encode("isFirstLaunch", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        assertEquals(null, splash.supportFragmentManager.findFragmentByTag("confirmAgreeDialog"))
        later(1500)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes the splash at once, without
        // any looper time.
        val front = Robolectric.buildActivity(SplashActivity::class.java, Intent(launcher).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get()
        assertTrue(front.isFinishing)
    }

    @Test
    fun mainLogsInToChatOffersANewerVersionAndLeavesOnASecondBack() {
        MMKV.defaultMMKV().encode("agreeProfit", true)
        SDKInitUtil.initThirdSDK(app)
        val me = loginAs("13100000001")
        // Chat is logged out first, so the check below shows MainActivity itself logging in with
        // the stored user id.
        EMClient.getInstance().logout(true)
        backend.configs["android_latest_version"] = mapOf("versionName" to "2.0.0", "versionSeq" to 2027010100L,
            "versionDetail" to "全新版本", "versionSize" to "30M", "downloadUrl" to backend.baseUrl + "/files/x.apk", "forceUpdate" to false)
        // The update dialog appears only after the version config request answers on another
        // thread, hence the waitFor.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(me.id.toString(), EMClient.getInstance().currentUser)
        waitFor { main.supportFragmentManager.findFragmentByTag("updateDialog") is UpdateDialog }

        // The first back press shows the return-home toast. The second starts the home screen, and
        // the activity stays alive.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(app.getString(com.ralmetec.common.R.string.tips_to_home), ShadowToast.getTextOfLatestToast())
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }
}
