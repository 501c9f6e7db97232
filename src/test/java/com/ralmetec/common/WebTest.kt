/*
 * Robolectric tests for the in-app web screens: WebActivity built from an intent, the JavaScript
 * bridge registered on its WebView as android, CommonWebActivity, and WebFragment inside a plain
 * host. Tests reach the WebView through the activity's mAgentWeb and read what was loaded or
 * evaluated from its shadow, so each message to the page is compared as the exact nativeCallJs
 * string. Messages from the page go through callAndroid as JSON whose data field is itself a JSON
 * string. Login, logout and server logout arrive through the default EventBus, and session values
 * are kept in the default MMKV instance.
 */
package com.ralmetec.common

import android.content.Intent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hyphenate.chat.EMClient
import com.journeyapps.barcodescanner.ScanIntentResult
import com.quarorex.abc.AppTest
import com.ralmetec.api.model.LogoutFromServerEvent
import com.ralmetec.api.para.ParaMinInfoApi
import com.ralmetec.common.activity.CommonWebActivity
import com.ralmetec.common.web.AndroidInterface
import com.ralmetec.common.web.LoginEvent
import com.ralmetec.common.web.LogoutEvent
import com.ralmetec.common.web.WebActivity
import com.ralmetec.common.web.WebFragment
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WebTest : AppTest() {

    /**
     * setup() runs the whole create-to-resume sequence, so the page load and the loading dialog
     * have already started when the activity is returned.
     */
    private fun web(intent: Intent) = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

    private fun webView(activity: WebActivity) = activity.mAgentWeb!!.webCreator.webView

    /**
     * The bridge is looked up under the interface name the page uses, android, and cast so tests
     * can call it just as the page would.
     */
    private fun bridge(activity: WebActivity) = shadowOf(webView(activity)).getJavascriptInterface("android") as AndroidInterface

    /**
     * The shadow keeps only the last evaluated script, so each check must come straight after the
     * single action that produced it.
     */
    private fun lastJs(activity: WebActivity) = shadowOf(webView(activity)).lastEvaluatedJavascript

    @Test
    fun webActivityLoadsTheUrlWithTokenAndShowsTitleOnlyWhenAsked() {
        // The stored token is expected to be added to the URL as a query parameter.
        MMKV.defaultMMKV().encode("token", "tk-1")
        val plain = web(Intent(app, WebActivity::class.java).putExtra("url", "https://h5.example/a?x=1"))
        // The URL already has a query, so &token=tk-1 is appended after x=1.
        assertEquals("https://h5.example/a?x=1&token=tk-1", shadowOf(webView(plain)).lastLoadedUrl)
        // Without isShowNativeTitle, the native title bar stays hidden.
        assertEquals(android.view.View.GONE, plain.findViewById<android.view.View>(R.id.layout_title).visibility)
        assertTrue(plain.loadingDialog.isShowing)
        // Finishing the page by hand through the shadow's client is what dismisses the loading
        // dialog; the dismissal may come later, so waitFor polls for it.
        shadowOf(webView(plain)).webViewClient.onPageFinished(webView(plain), "x")
        waitFor { !plain.loadingDialog.isShowing }

        val titled = web(Intent(app, WebActivity::class.java).putExtra("url", "https://h5.example/b?token=own").putExtra("isShowNativeTitle", true))
        // A URL that already carries token is loaded unchanged, so the stored tk-1 neither
        // replaces it nor is added a second time.
        assertEquals("https://h5.example/b?token=own", shadowOf(webView(titled)).lastLoadedUrl)
        // Once the title bar is shown, the title reported by the chrome client is copied into it.
        shadowOf(webView(titled)).webChromeClient.onReceivedTitle(webView(titled), "标题")
        assertEquals("标题", titled.findViewById<TextView>(R.id.title_text_view).text.toString())
    }

    @Test
    fun bridgeOpensPagesRoutesAndCallsThePage() {
        // The toH5JsonString extra is handed to the activity so the page can ask for it later.
        val activity = web(Intent(app, WebActivity::class.java).putExtra("url", "https://h5.example").putExtra("toH5JsonString", "{\"k\":1}"))
        val bridge = bridge(activity)
        // The data field is a JSON string inside the JSON message, so its quotes are escaped twice
        // in the Kotlin source. It decodes to a url and isShowNativeTitle true, and both must
        // reach the new WebActivity intent.
        bridge.callAndroid("{\"type\":\"navigateToH5\",\"data\":\"{\\\"url\\\":\\\"https://h5.example/next\\\",\\\"isShowNativeTitle\\\":true}\"}")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertEquals("https://h5.example/next", next.getStringExtra("url"))
        assertTrue(next.getBooleanExtra("isShowNativeTitle", false))

        bridge.callAndroid("{\"type\":\"navigateToLogin\"}")
        assertEquals("com.quarorex.login.LoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        bridge.callAndroid("{\"type\":\"navigateToH5JsonString\"}")
        // The backslashes are doubled for the JavaScript string literal, so the page gets the
        // stored JSON as an escaped string under data: "{\"k\":1}".
        assertEquals("nativeCallJs('{\"type\":\"toH5JsonString\",\"data\":\"{\\\\\"k\\\\\":1}\"}')", lastJs(activity))

        // Bus events go on to the page: LoginEvent with its token as an object under data, and
        // LogoutEvent with no data at all.
        EventBus.getDefault().post(LoginEvent("tk-9"))
        assertEquals("nativeCallJs('{\"type\":\"toH5Login\",\"data\":{\"token\":\"tk-9\"}}')", lastJs(activity))
        EventBus.getDefault().post(LogoutEvent())
        assertEquals("nativeCallJs('{\"type\":\"toH5Logout\"}')", lastJs(activity))

        bridge.callAndroid("{\"type\":\"navigateToScan\"}")
        // The scan request goes out as an intent with the ZXing SCAN action. Its result is then
        // fed back by hand through handleScanResult.
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(activity).nextStartedActivity.action)
        bridge.handleScanResult(ScanIntentResult.parseActivityResult(android.app.Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "para://u/1").putExtra("SCAN_RESULT_FORMAT", "QR_CODE")))
        assertEquals("nativeCallJs('{\"type\":\"scanResult\",\"data\":{\"result\":\"para:\\\\/\\\\/u\\\\/1\",\"type\":\"QR_CODE\"}}')", lastJs(activity))

        bridge.callAndroid("{\"type\":\"navigateToFinish\"}")
        // navigateToFinish closes the web screen itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agentChatFetchesTheParaThenOpensTheParaChat() {
        val user = backend.addUser("13900000001")
        // The token returned by backend.login is stored under the key the web screens read, so the
        // agent request below is made as this user.
        MMKV.defaultMMKV().encode("token", backend.login(user))
        val other = backend.addAgent(backend.addUser(), "对方")
        val activity = web(Intent(app, WebActivity::class.java).putExtra("url", "https://h5.example"))
        // sessionId comes straight from the page, while agentId names the agent to fetch; the chat
        // intent must then carry the name registered for that agent.
        bridge(activity).callAndroid("{\"type\":\"navigateToAgentChat\",\"data\":\"{\\\"sessionId\\\":7,\\\"agentId\\\":${other.id}}\"}")
        var started: Intent? = null
        // The chat opens only after an asynchronous request, so the test polls until an intent has
        // been started.
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals("com.quarorex.message.ParaChatActivity", started!!.component!!.className)
        assertEquals(7, started!!.getIntExtra("sessionId", 0))
        assertEquals("对方", (started!!.getSerializableExtra("paraMinInfoVo") as ParaMinInfoApi.ParaMinInfoVo).name)
    }

    @Test
    fun baseActivityToastsFailuresAndLogsOutWhenTheServerRefusesTheToken() {
        val kv = MMKV.defaultMMKV()
        // Each session key is filled first so the server logout below can be shown to reset every
        // one of them.
        listOf("token", "imToken", "userInfo", "paraInfo").forEach { kv.encode(it, "v") }
        // An IM login is made here so the test can see the server logout end it.
        ChatHelper.huanxinLogin("1001", "im-1")
        assertTrue(EMClient.getInstance().isLoggedIn)
        val activity = Robolectric.buildActivity(CommonWebActivity::class.java,
            Intent(app, CommonWebActivity::class.java).putExtra("url", "https://h5.example/agreement")).setup().get()
        // The WebView is the first child of web_container. The URL is loaded unchanged even though
        // a token is stored.
        val page = activity.findViewById<FrameLayout>(R.id.web_container).getChildAt(0) as WebView
        assertEquals("https://h5.example/agreement", shadowOf(page).lastLoadedUrl)
        shadowOf(page).webChromeClient.onReceivedTitle(page, "用户协议")
        assertEquals("用户协议", activity.findViewById<TextView>(R.id.title_text_view).text.toString())

        // onHttpFail shows a toast made of the failure prefix followed by the exception's message.
        activity.onHttpFail(IllegalStateException("boom"))
        assertEquals("请求失败：boom", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())

        val seen = mutableListOf<Any>()
        // The probe shows that a server logout is passed on as a LogoutEvent. It is unregistered
        // right after posting so it does not catch events in other tests.
        val probe = object { @Subscribe fun on(e: LogoutEvent) { seen += e } }
        EventBus.getDefault().register(probe)
        EventBus.getDefault().post(LogoutFromServerEvent())
        EventBus.getDefault().unregister(probe)
        // After the server refuses the token, every session value reads back empty, the IM client
        // is logged out, a LogoutEvent has gone out and the screen is finishing.
        listOf("token", "imToken", "userInfo", "paraInfo").forEach { assertEquals("", kv.decodeString(it)) }
        assertFalse(EMClient.getInstance().isLoggedIn)
        assertTrue(seen.isNotEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webFragmentTellsThePageWhenItIsShownOrHidden() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebFragment.newInstance("https://h5.example/dynamics")
        // commitNow attaches the fragment at once, so its view and WebView exist on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = (fragment.requireView().findViewById<android.view.ViewGroup>(R.id.web_container)).getChildAt(0) as WebView
        // The fragment adds a token parameter even with nothing after the equals sign here.
        assertEquals("https://h5.example/dynamics?token=", shadowOf(view).lastLoadedUrl)
        host.supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        // Hiding the fragment must send pageVisibilityChange with show false, and showing it again
        // with show true.
        assertEquals("nativeCallJs('{\"type\":\"pageVisibilityChange\",\"data\":{\"show\":false}}')", shadowOf(view).lastEvaluatedJavascript)
        host.supportFragmentManager.beginTransaction().show(fragment).commitNow()
        assertEquals("nativeCallJs('{\"type\":\"pageVisibilityChange\",\"data\":{\"show\":true}}')", shadowOf(view).lastEvaluatedJavascript)
    }
}
