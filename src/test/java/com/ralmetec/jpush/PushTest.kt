/*
 * Robolectric tests for push handling. One test checks JPushHelper's alias and start or stop calls
 * against the JPushInterface stub, which records them. The others reach the app's push receiver by
 * broadcasting the RECEIVE_MESSAGE intent the push service would send. push() puts the JSON extras
 * where the receiver reads them for each event, then idles the main looper so the receiver and any
 * activity it starts have run before the assertions. Opened notifications lead to web pages chosen
 * by type, while a tapped friend_recommend button fetches an agent and opens the chat.
 */
package com.ralmetec.jpush

import android.content.Intent
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.service.JPushMessageReceiver
import com.quarorex.abc.AppTest
import com.ralmetec.api.para.ParaMinInfoApi
import com.ralmetec.common.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PushTest : AppTest() {

    /**
     * Builds the extras a notification carries. session and agent default to 0 so the page tests
     * need only a type, and agent fills both atoa_agent_id and agent_id.
     */
    private fun extras(type: String, session: Int = 0, agent: Int = 0) =
        "{\"type\":\"$type\",\"atoa_session_id\":$session,\"atoa_agent_id\":$agent,\"energy\":10,\"agent_id\":$agent,\"diary_date\":\"2026-12-12\"}"

    /** The push service's part: it sends an opened notification or a tapped button to the app's receiver. */
    private fun push(action: String, extras: String) {
        val intent = Intent(JPushMessageReceiver.RECEIVE_MESSAGE).setPackage(app.packageName).putExtra(JPushMessageReceiver.EVENT, action)
        // An opened notification carries its extras under EXTRA, which the receiver copies into
        // notificationExtras. A tapped button carries them under a separate key that the app reads
        // from the raw intent.
        if (action == JPushMessageReceiver.NOTIFICATION_OPENED) intent.putExtra(JPushMessageReceiver.EXTRA, extras)
        else intent.putExtra("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA", extras)
        app.sendBroadcast(intent)
        // Broadcasts are delivered on the main looper, so idling it runs onReceive before push
        // returns.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun registerSetsTheAliasAndCancelDropsIt() {
        JPushHelper.init(app)
        assertTrue(JPushInterface.isInitialized())
        // Push is stopped first, so the false isJPushStop after register shows that register
        // resumes it.
        JPushHelper.stopPush(app)
        JPushHelper.register(app, "1001")
        assertEquals("1001", JPushInterface.getAlias())
        assertTrue(!JPushHelper.isJPushStop(app))
        JPushHelper.cancel(app)
        // cancel deletes the alias, which the stub records as null.
        assertNull(JPushInterface.getAlias())
    }

    @Test
    fun openedNotificationsOpenTheirPages() {
        push(JPushMessageReceiver.NOTIFICATION_OPENED, extras("energy_low_warning"))
        val energy = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, energy.component!!.className)
        assertTrue(energy.getStringExtra("url")!!.endsWith("/energy?showReturn=true"))
        push(JPushMessageReceiver.NOTIFICATION_OPENED, extras("diary_update"))
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("url")!!.endsWith("/agent-diary?showReturn=true"))
        // Extras that are not JSON start no activity.
        push(JPushMessageReceiver.NOTIFICATION_OPENED, "not json")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun friendRecommendFetchesTheParaAndOpensTheParaChat() {
        loginAs("13500000001")
        val other = backend.addAgent(backend.addUser(), "推荐的分身")
        push(JPushMessageReceiver.NOTIFICATION_CLICK_ACTION, extras("friend_recommend", 5, other.id))
        // The agent lookup runs asynchronously, so the main looper is run for a second of
        // simulated time before polling for the chat.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var chat: Intent? = null
        waitFor { chat = shadowOf(app).nextStartedActivity; chat != null }
        assertEquals("com.quarorex.message.ParaChatActivity", chat!!.component!!.className)
        assertEquals(5, chat!!.getIntExtra("sessionId", 0))
        assertEquals("推荐的分身", (chat!!.getSerializableExtra("paraMinInfoVo") as ParaMinInfoApi.ParaMinInfoVo).name)
        // The chat is started from the application, outside any activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        assertTrue(chat!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
