package com.quarorex.message

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.quarorex.abc.AppTest
import com.quarorex.message.vo.ChatMessageVo
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import com.hyphenate.chat.EMVoiceMessageBody
import com.ralmetec.common.web.WebActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.io.RandomAccessFile

class ChatTest : AppTest() {

    /**
     * Conversation ids take the form "agent<id>" for a para and the plain user id for a friend;
     * setup() runs the activity through create, start and resume before it is returned.
     */
    private fun chat(conversationId: String) = Robolectric.buildActivity(ChatActivity::class.java,
        Intent(app, ChatActivity::class.java).putExtra("conversationId", conversationId)).setup().get()

    /**
     * Rows that carry no text body map to null, so voice or command rows keep their place in the
     * list.
     */
    private fun texts(activity: ChatActivity) = activity.chatAdapter.data.map { (it.emMessage.body as? EMTextMessageBody)?.message }

    @Test
    fun textToTheOwnParaIsSentWithTheModeAndAnswered() {
        val me = loginAs("13400000001")
        val para = backend.addAgent(me, "小派", 1).apply { moodScore = 90 }
        // The mode is read from MMKV when the message is sent, so it has to be stored before the
        // activity opens.
        MMKV.defaultMMKV().encode("currentMode", "private")
        val activity = chat("agent${para.id}")
        waitFor { activity.findViewById<TextView>(R.id.tv_nickname).text.toString() == "小派" }
        activity.findViewById<EditText>(R.id.et_message).setText("今天好累")
        activity.findViewById<View>(R.id.iv_send).performClick()
        // The hint only shows while the para's answer is pending; once the answer becomes the
        // second row it turns INVISIBLE, so the layout keeps its height.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_inout_hint).visibility)
        waitFor { texts(activity).size == 2 }
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tv_inout_hint).visibility)
        assertEquals("Lv.1", activity.findViewById<TextView>(R.id.tv_para_level).text.toString())
        val sent = activity.chatAdapter.data[0].emMessage
        assertEquals("private", sent.getStringAttribute("visibility"))
        assertEquals(ChatMessageVo.TYPE_TEXT_SENT, activity.chatAdapter.data[0].itemType)
        assertEquals(ChatMessageVo.TYPE_TEXT_RECEIVED, activity.chatAdapter.data[1].itemType)
        assertTrue(texts(activity)[1]!!.contains("今天好累"))
        assertEquals("90", activity.findViewById<TextView>(R.id.tv_mood_score).text.toString())

        para.moodScore = 30
        // The CMD message carries only the MOOD_CHANGED key, so the score shown can only come from
        // the activity fetching it again.
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createReceiveMessage(EMMessage.Type.CMD)
            .apply { setFrom("agent${para.id}"); setTo(me.id.toString()); setAttribute("notifyKey", "MOOD_CHANGED") })
        waitFor { activity.findViewById<TextView>(R.id.tv_mood_score).text.toString() == "30" }
        // Reopening shows just the sent text and the answer, so the CMD message never becomes a
        // row.
        assertEquals(2, chat("agent${para.id}").chatAdapter.data.size)
    }

    /** The IM server's part: a message of another user arrives for the logged-in one. */
    private fun arrives(from: String, to: Int, text: String) = EMClient.getInstance().chatManager().receiveMessage(
        EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { setFrom(from); setTo(to.toString()); addBody(EMTextMessageBody(text)) })

    private fun <T : View> rowView(activity: ChatActivity, position: Int, id: Int): T {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_chat)
        waitFor { rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<T>(id) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun friendChatPagesItsHistoryCountsUnreadAndReceivesLive() {
        val me = loginAs("13400000002")
        val friend = backend.addUser("13400000003", "老张")
        repeat(20) { arrives(friend.id.toString(), me.id, "第${it}条") }
        // The first 20 are read and the next 60 stay unread, so the opening page of 60 rows comes
        // from the unread count.
        EMClient.getInstance().chatManager().getConversation(friend.id.toString(), null, false).markAllMessagesAsRead()
        (20 until 80).forEach { arrives(friend.id.toString(), me.id, "第${it}条") }
        val activity = chat(friend.id.toString())
        assertEquals(60, activity.chatAdapter.data.size)
        assertEquals("第79条", texts(activity).last())
        assertEquals("60条新消息", activity.findViewById<TextView>(R.id.tv_unread_count).text.toString())
        // Opening the chat marks the whole conversation read.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(friend.id.toString(), null, false).unreadMsgCount)
        waitFor { activity.findViewById<TextView>(R.id.tv_nickname).text.toString() == "老张" }

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        refresh.autoRefresh(0)
        waitFor { activity.chatAdapter.data.size == 80 }
        assertEquals("第0条", texts(activity).first())
        // autoRefresh is only honoured once the layout is back to None, so the second pull waits
        // for the first to finish.
        waitFor { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        refresh.autoRefresh(0)
        // After all 80 are loaded, a further pull only produces this toast.
        waitFor { lastToast() == "沒有更多记录了" }

        arrives(friend.id.toString(), me.id, "在吗")
        waitFor { texts(activity).last() == "在吗" }
        activity.findViewById<View>(R.id.iv_card).performClick()
        val card = shadowOf(activity).nextStartedActivity
        assertEquals("com.quarorex.member.MemberInfoActivity", card.component!!.className)
        assertEquals(friend.id, card.getIntExtra("id", 0))
    }

    @Test
    fun replyQuoteGoesWithOneMessageAndOpensTheDiary() {
        val me = loginAs("13400000004")
        val para = backend.addAgent(me, "日记派")
        whileServerDown {
            val offline = chat("agent${para.id}")
            waitFor { lastToast()?.startsWith("请求失败") == true }
            // This click must not throw even though no mood was ever loaded.
            offline.findViewById<View>(R.id.layout_mood).performClick() // the para's mood never came
        }
        val activity = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
            .putExtra("conversationId", "agent${para.id}").putExtra("type", "diary")
            .putExtra("quote_content", "昨天去爬山了").putExtra("id", "9")).setup().get()
        // The "diary" type with quote_content opens the reply bar before anything is typed.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_reply).visibility)
        activity.findViewById<EditText>(R.id.et_message).setText("爬山累吗")
        activity.findViewById<View>(R.id.iv_send).performClick()
        waitFor { activity.chatAdapter.data.size == 2 }
        // The bar closes once one message is sent, so only that message carries the quote.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_reply).visibility)
        assertEquals("昨天去爬山了", activity.chatAdapter.data[0].emMessage.getJSONObjectAttribute("reply").getString("quote_content"))
        val quote = rowView<TextView>(activity, 0, R.id.tv_reply)
        assertEquals("昨天去爬山了", quote.text.toString())
        quote.performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The bubble dialog needs a loaded mood score, so the click waits for it.
        waitFor { activity.findViewById<TextView>(R.id.tv_mood_score).text.isNotEmpty() }
        activity.findViewById<View>(R.id.layout_mood).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is com.xujiaji.happybubble.BubbleDialog)
        activity.findViewById<View>(R.id.iv_mode_hint).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("chatModeHintDialog") is ChatModeHintDialog)
        activity.findViewById<android.widget.CheckBox>(R.id.mode_check_box).isChecked = true
        // Checking the box stores the mode for later sends and shows the mode hint.
        assertEquals("private", MMKV.defaultMMKV().decodeString("currentMode"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_mode_hint).visibility)
    }

    @Test
    fun aFailedSendShowsTheMessageFailedAndAPendingOneItsProgress() {
        loginAs("13400000007")
        val friend = backend.addUser("13400000008", "小周")
        val activity = chat(friend.id.toString())
        // Logging out of the IM client makes the next send end with FAIL.
        EMClient.getInstance().logout(true)
        activity.findViewById<EditText>(R.id.et_message).setText("发不出去")
        activity.findViewById<View>(R.id.iv_send).performClick()
        waitFor { texts(activity) == listOf("发不出去") }
        assertEquals(EMMessage.Status.FAIL, activity.chatAdapter.data[0].emMessage.status())
        assertEquals(View.VISIBLE, rowView<View>(activity, 0, R.id.iv_msg_status).visibility)
        // This message is built but never sent, so its status is not FAIL, and the row shows the
        // progress bar instead of the failure icon.
        activity.chatAdapter.addData(ChatMessageVo(EMMessage.createTextSendMessage("等待发送", friend.id.toString())))
        assertEquals(View.VISIBLE, rowView<View>(activity, 1, R.id.progress_bar).visibility)
        assertEquals(View.INVISIBLE, rowView<View>(activity, 1, R.id.iv_msg_status).visibility)
    }

    /**
     * Down and event time are the same moment, and x stays 10 inside the view; only y decides
     * between sending and cancelling.
     */
    private fun touch(view: View, action: Int, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, y, 0))

    /**
     * The hold lasts 12 × 100 ms, about 1.2 s. It sleeps in real time because the shadow source
     * feeds the recorder at real pace, and it idles the main looper so posted UI work runs.
     * Lifting at y = -1000, far above the hint, cancels.
     */
    private fun record(activity: ChatActivity, cancel: Boolean = false) {
        val hint = activity.findViewById<View>(R.id.tv_voice_hint)
        touch(hint, MotionEvent.ACTION_DOWN, 10f)
        repeat(12) { Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        touch(hint, MotionEvent.ACTION_UP, if (cancel) -1000f else 10f)
    }

    @Test
    fun heldVoiceIsRecordedToAWavOfItsOwnSentAndPlayedThenTheNextUnheardFollows() {
        val me = loginAs("13400000005")
        val friend = backend.addUser("13400000006", "小李")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the microphone's part: a steady tone, at the pace of a real microphone
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // 20 ms per read keeps the recorder at the pace of a real device.
                Thread.sleep(20)
                // Writes 16-bit little-endian PCM with amplitude 8000, well inside the ±32767
                // range of a short; the sine repeats about every 31 samples (2π × 5).
                for (i in 0 until size / 2) { val s = (8000 * Math.sin(i / 5.0)).toInt(); data[offset + 2 * i] = s.toByte(); data[offset + 2 * i + 1] = (s shr 8).toByte() }
                return size
            }
        })
        // Every clip reports a 1000 ms duration and no preparation delay, so playback ends once
        // the looper passes one second and the next voice can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = chat(friend.id.toString())
        activity.findViewById<View>(R.id.iv_voice_text).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_voice_hint).visibility)

        record(activity, cancel = true)
        assertEquals("已取消录音", lastToast())
        record(activity)
        record(activity)
        waitFor { activity.chatAdapter.data.size == 2 }
        val files = activity.chatAdapter.data.map { File((it.emMessage.body as EMVoiceMessageBody).localUrl) }
        // Each recording gets its own file, so the second recording never overwrites the first.
        assertTrue(files[0] != files[1])
        for (file in files) {
            // A PCM WAV header is 44 bytes. Offset 4 holds the RIFF size (file length − 8), offset
            // 24 holds the sample rate, and offset 40 holds the data size (file length − 44). For
            // example, a 32,044-byte file gives 32,000 and 32,036.
            val header = ByteArray(44).also { RandomAccessFile(file, "r").use { f -> f.readFully(it) } }
            assertEquals("RIFF", String(header, 0, 4))
            assertEquals("WAVEfmt ", String(header, 8, 8))
            assertEquals("data", String(header, 36, 4))
            // Reads a 32-bit little-endian value; masking with 0xFF stops sign extension of the
            // bytes.
            val le = { at: Int -> (0..3).sumOf { (header[at + it].toInt() and 0xFF) shl (8 * it) } }
            assertEquals(16000, le(24))
            assertEquals(file.length() - 44, le(40).toLong())
            assertEquals(file.length() - 8, le(4).toLong())
        }
        assertEquals(ChatMessageVo.TYPE_VOICE_SENT, activity.chatAdapter.data[0].itemType)

        // two voices of the friend arrive; tapping the first plays it, then the unheard second
        val chatManager = EMClient.getInstance().chatManager()
        // The recorded WAV files are reused as the friend's voices, each reported as 1 second
        // long.
        files.forEach { file -> chatManager.receiveMessage(EMMessage.createReceiveMessage(EMMessage.Type.VOICE).apply {
            setFrom(friend.id.toString()); setTo(me.id.toString()); addBody(EMVoiceMessageBody(file.path, 1)) }) }
        waitFor { activity.chatAdapter.data.size == 4 }
        // Position 2 is the first received voice. Tapping it marks it listened and flags it as
        // playing.
        rowView<View>(activity, 2, R.id.layout_voice).performClick()
        assertTrue(activity.chatAdapter.data[2].emMessage.isListened)
        assertTrue(activity.chatAdapter.data[2].isVoiceToPlay)
        // When the first finishes, the next unheard one plays and is marked listened, and its
        // playing flag clears once it ends.
        waitFor { activity.chatAdapter.data[3].emMessage.isListened }
        waitFor { !activity.chatAdapter.data[3].isVoiceToPlay }
    }
}
