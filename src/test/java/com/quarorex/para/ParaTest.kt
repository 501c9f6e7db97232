/*
 * Checks the para home fragment, the four-step para setup activity and the relation lists, under
 * Robolectric against AppTest's backend. The home tests differ by login state: logged out, every
 * tap leads to login; logged in without a para, the setup opens; with a para stored in MMKV, the
 * home shows its data and opens chat and web pages. The setup test clicks through its steps and
 * then reads the created para back from the backend.
 */
package com.quarorex.para

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarorex.abc.AppTest
import com.ralmetec.api.para.ParaInfoHelper
import com.ralmetec.common.web.WebActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ParaTest : AppTest() {

    /**
     * Hosts a new ParaFragment in a resumed activity, committed at once so its views exist on
     * return.
     */
    private fun home(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ParaFragment.newInstance()).commitNow()
        return host
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsThePlaceholderLoggedOutAndEveryTapGoesToLogin() {
        val host = home()
        // The nickname placeholder shows at once, but the greeting may arrive later, so the test
        // waits for it.
        assertEquals("para", text(host, R.id.tv_para_nickname))
        waitFor { text(host, R.id.tv_para_last_message) == app.getString(R.string.hello_ai) }
        // Clicks each of the four views in turn; each click must start LoginActivity.
        for (id in listOf(R.id.layout_para, R.id.layout_para_msg, R.id.iv_para_share, R.id.iv_para_diary)) {
            host.findViewById<View>(id).performClick()
            assertEquals("com.quarorex.login.LoginActivity", shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun homeShowsTheParaItsLastWordsAndDiaryAndOpensItsChat() {
        val me = loginAs("13300000001")
        val para = backend.addAgent(me, "阿派", 2)
        // Seeds what the home shows: the last private message, the level behind Lv.3, and a diary
        // entry keyed by today's date in yyyy-MM-dd form, which must make the diary update mark
        // visible.
        me.latestPrivate = "早上好"
        me.level["level"] = 3
        para.diaries[java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(System.currentTimeMillis())] = false
        // the login stored the para, as LoginPhoneActivity does
        com.tencent.mmkv.MMKV.defaultMMKV().encode("paraInfo", com.alibaba.fastjson.JSON.toJSONString(
            com.ralmetec.api.para.ParaMyInfoApi.ParaInfoVo("", para.id, para.name, me.id, 2, "", "", 60)))
        val host = home()
        waitFor { text(host, R.id.tv_para_last_message) == "早上好" }
        assertEquals("阿派", text(host, R.id.tv_para_nickname))
        assertEquals("Lv.3", text(host, R.id.tv_para_level))
        assertEquals(para.id, ParaInfoHelper.paraInfo()!!.id)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.iv_para_diary_update).visibility)

        // The message area opens ChatActivity on the conversation id agent followed by the para
        // id.
        host.findViewById<View>(R.id.layout_para_msg).performClick()
        val chat = shadowOf(host).nextStartedActivity
        assertEquals("com.quarorex.message.ChatActivity", chat.component!!.className)
        assertEquals("agent${para.id}", chat.getStringExtra("conversationId"))
        // Opening the diary goes to its web page and hides the update mark.
        host.findViewById<View>(R.id.iv_para_diary).performClick()
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra("url")!!.endsWith("/agent-diary?showReturn=true"))
        assertEquals(View.GONE, host.findViewById<View>(R.id.iv_para_diary_update).visibility)
        host.findViewById<View>(R.id.layout_para).performClick()
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra("url")!!.endsWith("/digital-human-center"))
    }

    @Test
    fun homeOpensTheSetupForAUserWithoutAPara() {
        loginAs("13300000002")
        val host = home()
        var started: Intent? = null
        // The setup screen may start after an asynchronous check, so the Intent is caught inside
        // the wait.
        waitFor { started = shadowOf(host).nextStartedActivity; started != null }
        assertEquals(ParaInitActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun setupWalksTheFourStepsThenCreatesTheParaAndClosesItsLoadingDialog() {
        val me = loginAs("13300000003", "小王")
        val activity = Robolectric.buildActivity(ParaInitActivity::class.java).setup().get()
        // With the preset relation unchecked and no text, next is refused with a toast; the typed
        // relation then lets it reach the second step.
        activity.findViewById<RadioButton>(R.id.rb_relation_ai).isChecked = false
        activity.findViewById<View>(R.id.btn_relation_next).performClick()
        assertEquals("请选择AI数字人与你的关系", lastToast())
        activity.findViewById<EditText>(R.id.et_relation).setText("搭档")
        activity.findViewById<View>(R.id.btn_relation_next).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_init2).visibility)
        // Tapping iv_init3 must not leave the second step.
        activity.findViewById<View>(R.id.iv_init3).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_init2).visibility)
        activity.findViewById<RadioButton>(R.id.rb_sex_girl).isChecked = true
        activity.findViewById<View>(R.id.btn_sex_next).performClick()

        // Skip is shown before any personality is chosen; after the four choices, next is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_personality_skip).visibility)
        for (id in listOf(R.id.personality_i, R.id.personality_n, R.id.personality_t, R.id.personality_j)) {
            activity.findViewById<RadioButton>(id).isChecked = true
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_personality_next).visibility)
        activity.findViewById<View>(R.id.btn_personality_next).performClick()

        activity.findViewById<View>(R.id.layout_init_finish).performClick()
        assertEquals("分身名字不能为空", lastToast())
        // While the server is down, the loading dialog shows and then closes, and the activity
        // stays open, so the second finish below can succeed.
        whileServerDown {
            activity.findViewById<EditText>(R.id.et_para_nickname).setText("小王的分身")
            activity.findViewById<View>(R.id.layout_init_finish).performClick()
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(loading is ParaLoadingDialog && loading.isShowing)
            waitFor { !loading.isShowing }
            assertFalse(activity.isFinishing)
        }
        activity.findViewById<View>(R.id.layout_init_finish).performClick()
        waitFor { activity.isFinishing }
        // The backend now holds the para with the typed name and gender 2, set by the girl choice.
        val para = backend.agentOf(me.id)!!
        assertEquals("小王的分身", para.name)
        assertEquals(2, para.gender)
        // The next screen is a WebActivity whose JSON carries the typed relation and the
        // personality name for INTJ, the four letters picked above.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getStringExtra("toH5JsonString")!!.contains("\"targetRelationship\":\"搭档\""))
        assertTrue(edit.getStringExtra("toH5JsonString")!!.contains(PersonalityHelper.getNameByTag("INTJ").toString()))
    }

    @Test
    fun relationListsFillOnRefreshAndToggleBetweenRowAndGrid() {
        val activity = Robolectric.buildActivity(ParaRelationActivity::class.java).setup().get()
        val pull = activity.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        pull.autoRefresh(0)
        val lists = listOf(R.id.rv_relation1, R.id.rv_relation2, R.id.rv_relation3, R.id.rv_relation4,
            R.id.rv_relation5, R.id.rv_relation6, R.id.rv_relation7, R.id.rv_relation8).map { activity.findViewById<RecyclerView>(it) }
        // Refresh fills each of the eight lists with 15 rows.
        waitFor { lists.all { it.adapter!!.itemCount == 15 } }
        waitFor { pull.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        val menus = listOf(R.id.iv_relation_menu1, R.id.iv_relation_menu8).map { activity.findViewById<View>(it) }
        assertTrue(menus.all { it.visibility == View.VISIBLE })
        // The last menu toggles only its own list: first to a grid, then back to a horizontal
        // linear list.
        menus[1].performClick()
        assertTrue(lists[7].layoutManager is GridLayoutManager)
        assertTrue(lists[0].layoutManager !is GridLayoutManager)
        menus[1].performClick()
        assertEquals(RecyclerView.HORIZONTAL, (lists[7].layoutManager as LinearLayoutManager).orientation)
    }
}
