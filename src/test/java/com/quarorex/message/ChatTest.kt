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

class ChatTest : AppTest() {

    private fun chat(conversationId: String) = Robolectric.buildActivity(ChatActivity::class.java,
        Intent(app, ChatActivity::class.java).putExtra("conversationId", conversationId)).setup().get()

    private fun texts(activity: ChatActivity) = activity.chatAdapter.data.map { (it.emMessage.body as? EMTextMessageBody)?.message }

    @Test
    fun textToTheOwnParaIsSentWithTheModeAndAnswered() {
        val me = loginAs("13400000001")
        val para = backend.addAgent(me, "小派", 1).apply { moodScore = 90 }
        MMKV.defaultMMKV().encode("currentMode", "private")
        val activity = chat("agent${para.id}")
        waitFor { activity.findViewById<TextView>(R.id.tv_nickname).text.toString() == "小派" }
        activity.findViewById<EditText>(R.id.et_message).setText("今天好累")
        activity.findViewById<View>(R.id.iv_send).performClick()
        waitFor { texts(activity).size == 2 }
        val sent = activity.chatAdapter.data[0].emMessage
        assertEquals("private", sent.getStringAttribute("visibility"))
        assertEquals(ChatMessageVo.TYPE_TEXT_SENT, activity.chatAdapter.data[0].itemType)
        assertEquals(ChatMessageVo.TYPE_TEXT_RECEIVED, activity.chatAdapter.data[1].itemType)
        assertTrue(texts(activity)[1]!!.contains("今天好累"))
        assertEquals("90", activity.findViewById<TextView>(R.id.tv_mood_score).text.toString())
    }
}
