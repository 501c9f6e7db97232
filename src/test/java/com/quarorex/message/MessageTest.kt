/*
 * Drives the messaging screens under Robolectric against AppTest's backend: the message tab pager,
 * the friend conversation list, friend requests, and the para session and para chat pages. Each
 * test seeds users, agents, sessions or messages on the backend, builds the screen, waits for rows
 * that load asynchronously, then asserts on text, visibility or the next started Intent.
 * nextStartedActivity removes each Intent it returns, so each Intent is read once.
 */
package com.quarorex.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.quarorex.abc.AppTest
import com.ralmetec.api.para.ParaMyInfoApi
import com.ralmetec.api.para.ParaChatListApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

class MessageTest : AppTest() {

    /**
     * Takes a bare FragmentActivity through setup so it is resumed, then adds the fragment with
     * commitNow so its views can be looked up as soon as this returns.
     */
    private fun host(fragment: Fragment): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    /**
     * Rows bind only after asynchronous loads, so this waits until the row at the adapter position
     * is laid out and holds the view, then looks the view up again.
     */
    private fun <T : View> child(rv: RecyclerView, position: Int, id: Int): T {
        waitFor { rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<T>(id) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real typefaces, whose style the tabs switch
    fun messageTabOpensTheSecondPageOnlyWhenLoggedIn() {
        // When not logged in, the mine tab must stay on page 0 and start login instead.
        val guest = host(MessageFragment.newInstance())
        val pager = guest.findViewById<ViewPager2>(R.id.view_pager)
        guest.findViewById<View>(R.id.tab_mine).performClick()
        assertEquals(0, pager.currentItem)
        assertEquals("com.quarorex.login.LoginActivity", shadowOf(guest).nextStartedActivity.component!!.className)

        // After login, a fresh fragment moves to page 1 and shows the mine divider. Tapping the
        // para tab then makes only that tab's label bold.
        loginAs("13200000001")
        val host = host(MessageFragment.newInstance())
        host.findViewById<View>(R.id.tab_mine).performClick()
        assertEquals(1, host.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.tab_mine_div).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.tab_para_div).visibility)
        host.findViewById<View>(R.id.tab_para).performClick()
        assertTrue(host.findViewById<TextView>(R.id.tab_para_text).typeface.isBold)
        assertFalse(host.findViewById<TextView>(R.id.tab_mine_text).typeface.isBold)
    }

    @Test
    fun conversationsListFriendsNotParasWithUnreadAndRequestCount() {
        // Seeds one friend, one pending request from a new user, and two incoming messages: one
        // from the friend's id and one from an agent-prefixed id, the form para conversations use.
        val me = loginAs("13200000002")
        val friend = backend.addUser("13200000003", "阿明")
        backend.addFriendRequest(backend.addUser().id, me.id)
        val chats = EMClient.getInstance().chatManager()
        // Builds a received text message from the sender to the logged-in user and feeds it to the
        // chat manager as if it had arrived.
        fun arrive(from: String, text: String) = chats.receiveMessage(EMMessage.createReceiveMessage(EMMessage.Type.TXT)
            .apply { setFrom(from); setTo(me.id.toString()); addBody(EMTextMessageBody(text)) })
        arrive(friend.id.toString(), "周末一起吃饭")
        arrive("agent42", "我是分身")
        val fragment = ConversationFragment()
        val host = host(fragment)
        val rv = host.findViewById<RecyclerView>(R.id.recycler_view)
        // Only the friend conversation is kept. The adapter holds one item, yet its row is at
        // position 1, so position 0 is a header.
        assertEquals(1, fragment.conversationAdapter.data.size)
        waitFor { child<TextView>(rv, 1, R.id.tv_nickname).text.toString() == "阿明" }
        assertEquals("周末一起吃饭", child<TextView>(rv, 1, R.id.tv_last_message).text.toString())
        assertEquals("1", child<TextView>(rv, 1, R.id.tv_unread_count).text.toString())
        waitFor { host.findViewById<TextView>(R.id.tv_friend_add_num).text.toString() == "1条请求待处理" }

        arrive(friend.id.toString(), "在吗")
        waitFor { child<TextView>(rv, 1, R.id.tv_last_message).text.toString() == "在吗" }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chat = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(friend.id.toString(), chat.getStringExtra("conversationId"))
        host.findViewById<View>(R.id.layout_friend_add).performClick()
        assertEquals(FriendAddListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFirstFriendRequestCanBeAcceptedAndTheFriendListShowsTheNewFriend() {
        val me = loginAs("13200000004")
        val asker = backend.addUser("13200000005", "小红").apply { company = "红公司" }
        val other = backend.addUser("13200000006", "小黑")
        // The other user's request is added first, yet the asker's request shows at position 0, so
        // the newest request comes first. The reject at position 1 therefore hits the other user's
        // request.
        backend.addFriendRequest(other.id, me.id)
        backend.addFriendRequest(asker.id, me.id)
        val requests = Robolectric.buildActivity(FriendAddListActivity::class.java).setup().get()
        val rv = requests.findViewById<RecyclerView>(R.id.rv_friend_add)
        waitFor { child<TextView>(rv, 0, R.id.tv_nickname_position).text.toString() == "小红" }
        val accept = child<View>(rv, 0, R.id.tv_accept)
        // Even with the click made inside whileServerBusy, the row must end in the accepted status
        // and the backend must record the two users as friends.
        whileServerBusy { accept.performClick() }
        waitFor { child<TextView>(rv, 0, R.id.tv_status).text.toString() == "已互换身份卡" }
        assertTrue(backend.isFriend(asker.id, me.id))
        val reject = child<View>(rv, 1, R.id.tv_reject)
        whileServerBusy { reject.performClick() }
        waitFor { backend.friendRequests.single { it.fromUserId == other.id }.status == "rejected" }

        // The friend list reuses the rv_friend_add id. Its first row is the accepted asker, and
        // tapping it passes the asker's id as conversationId.
        val friends = Robolectric.buildActivity(FriendListActivity::class.java).setup().get()
        val list = friends.findViewById<RecyclerView>(R.id.rv_friend_add)
        waitFor { child<TextView>(list, 0, R.id.tv_nickname_position).text.toString() == "小红" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(asker.id.toString(), shadowOf(friends).nextStartedActivity.getStringExtra("conversationId"))
    }

    @Test
    fun aParaChatPageThatFailedLoadsOnTheNextPull() {
        val me = loginAs("13200000011")
        val mine = backend.addAgent(me, "我的派")
        val other = backend.addAgent(backend.addUser(), "别的派")
        val session = backend.addSession(mine, other)
        // With 35 messages and a first page of 30, the opening load shows 30 and leaves 5 for the
        // next pull.
        repeat(35) { backend.addSessionMessage(session, other, "第${it}句") }
        val chat = Robolectric.buildActivity(ParaChatActivity::class.java, Intent(app, ParaChatActivity::class.java)
            .putExtra("sessionId", session.id).putExtra("paraMinInfoVo", com.ralmetec.api.para.ParaMinInfoApi.ParaMinInfoVo("", "别的派", other.creatorUserId, other.id))).setup().get()
        waitFor { chat.paraChatAdapter.data.size == 30 }
        val pull = chat.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // While the server is down, the pull ends with a failure toast and the layout back at
        // rest. The retry after it must still reach 35, so the failed page was not counted as
        // loaded.
        whileServerDown {
            pull.autoRefresh(0)
            waitFor { lastToast()?.startsWith("请求失败") == true && pull.state == RefreshState.None }
        }
        pull.autoRefresh(0)
        waitFor { chat.paraChatAdapter.data.size == 35 }
    }

    @Test
    fun paraSessionsPageWithFeedbackAndOpenTheParaToParaChat() {
        // A logged-out refresh must still finish: after two seconds of main-looper time the layout
        // is back at rest.
        val guest = host(ParaSessionFragment()).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        guest.autoRefresh(0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(RefreshState.None, guest.state)

        val me = loginAs("13200000007")
        val mine = backend.addAgent(me, "我的派", 1)
        // Stores the user's para as JSON under paraInfo, the key ParaInfoHelper reads back.
        MMKV.defaultMMKV().encode("paraInfo", com.alibaba.fastjson.JSON.toJSONString(ParaMyInfoApi.ParaInfoVo("", mine.id, "我的派", me.id, 1, "", "", 60)))
        // There are 35 sessions: the first load shows 30, and load more adds the other 5.
        val others = (1..35).map { backend.addAgent(backend.addUser(), "派$it") }
        val sessions = others.map { backend.addSession(mine, it) }
        backend.addSessionMessage(sessions.last(), others.last(), "你好呀")
        backend.addSessionMessage(sessions.last(), mine, "很高兴认识你")
        // Only the last session gets messages. Two of them come from the other para, matching the
        // expected unread count of 2, and the third, with its content and feedback types, feeds
        // the feedback summary.
        backend.addSessionMessage(sessions.last(), others.last(), "有趣", contentType = 5, feedbackType = 3)
        val fragment = ParaSessionFragment()
        val host = host(fragment)
        waitFor { fragment.paraSessionAdapter.data.size == 30 }
        assertEquals("派35", fragment.paraSessionAdapter.data[0].name)
        assertEquals(2, fragment.paraSessionAdapter.data[0].unreadCount)
        waitFor { host.findViewById<TextView>(R.id.tv_feedback_total).text.toString() == "今天我的派与1个人进行了对话" }
        assertEquals("收到了", host.findViewById<TextView>(R.id.tv_feedback_received).text.toString())
        assertEquals("今天没有送出印象～", host.findViewById<TextView>(R.id.tv_feedback_sent).text.toString())
        host.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoLoadMore(0)
        waitFor { fragment.paraSessionAdapter.data.size == 35 }

        val rv = host.findViewById<RecyclerView>(R.id.recycler_view)
        child<View>(rv, 1, R.id.tv_last_message)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var open: Intent? = null
        // The chat may start after the click returns, so the Intent is caught inside the wait and
        // kept in open, since nextStartedActivity hands it out only once.
        waitFor { open = shadowOf(host).nextStartedActivity; open != null }
        assertEquals(ParaChatActivity::class.java.name, open!!.component!!.className)

        // Moves the first message 600 seconds earlier.
        sessions.last().messages[0]["createdAt"] = sessions.last().messages[0]["createdAt"] as Long - 600
        // Builds the chat from the captured Intent, so it gets the extras the session list set.
        val chat = Robolectric.buildActivity(ParaChatActivity::class.java, open).setup().get()
        waitFor { chat.paraChatAdapter.data.size == 3 }
        val rows = chat.findViewById<RecyclerView>(R.id.rv_para_chat)
        // newest first under a header: the oldest row and the one ten minutes after it show their time
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), (1..3).map { child<View>(rows, it, R.id.tv_time).visibility })
        assertEquals("2条新消息", chat.findViewById<TextView>(R.id.tv_unread_count).text.toString())
        // Items run newest first: the feedback message, the user's own reply, then the other
        // para's greeting.
        assertEquals(listOf(ParaChatListApi.TYPE_FEEDBACK, ParaChatListApi.TYPE_SEND_TEXT, ParaChatListApi.TYPE_RECEIVE_TEXT),
            chat.paraChatAdapter.data.map { it.itemType })
        // Opening the chat must clear the session's unread count on the backend.
        waitFor { sessions.last().unreadCount == 0 }
        chat.findViewById<View>(R.id.iv_para_card).performClick()
        // The para card passes the other para creator's user id in the id extra.
        assertEquals(others.last().creatorUserId, shadowOf(chat).nextStartedActivity.getIntExtra("id", 0))
    }
}
