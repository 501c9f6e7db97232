/*
 * Robolectric tests of the member screens. They cover the Mine tab for guests and logged-in users,
 * and logout and account cancellation in settings. They also cover the about screen's update offer
 * and APK download, sharing and image saving, and adding and deleting a friend from a member card.
 * Each test sets up the backend data it needs. AppTest's helpers log in, wait for HTTP answers and
 * check that taps do not block while the server is busy. Activities are rebuilt after backend
 * changes so their loads see the new data.
 */
package com.quarorex.member

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hyphenate.chat.EMClient
import com.quarorex.abc.AppTest
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.activity.CommonWebActivity
import com.ralmetec.common.dialog.HintDialog
import com.ralmetec.common.web.LogoutEvent
import com.ralmetec.common.web.WebActivity
import com.ralmetec.umeng.ShareEvent
import com.ralmetec.update.UpdateDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MemberTest : AppTest() {

    private fun mine(): Pair<FragmentActivity, MineFragment> {
        // A bare FragmentActivity hosts MineFragment. commitNow attaches it synchronously, so its
        // views exist on return.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    private fun click(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** A tap on the add-friend label: the label itself is not clickable, so its row takes it. */
    private fun tapRelation(activity: android.app.Activity) =
        (activity.findViewById<View>(R.id.tv_relation).parent as View).performClick()

    /**
     * Robolectric removes the intent it returns, so each call yields the next start and no intent
     * is seen twice.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun mineShowsTheUserOrSendsEveryTapToLogin() {
        // Not logged in yet: no complete profile and an empty chat token.
        assertFalse(UserInfoHelper.isPerfectInfo())
        assertEquals("", UserInfoHelper.imToken())
        val (guest, _) = mine()
        assertEquals("您还未登录", guest.findViewById<TextView>(R.id.tv_mine_nickname).text.toString())
        // As a guest, the settings icon leads to LoginActivity.
        click(guest, R.id.iv_mine_setting)
        assertEquals("com.quarorex.login.LoginActivity", started(guest).component!!.className)

        val user = loginAs("13600000001", "旧名字")
        // Changed on the backend after the stored login. The screen must fetch the profile to show
        // the new name, and it then stores that name locally.
        user.nickname = "新名字"
        val (host, _) = mine()
        waitFor { host.findViewById<TextView>(R.id.tv_mine_nickname).text.toString() == "新名字" }
        assertEquals("新名字", UserInfoHelper.userInfo()!!.nickname)
        click(host, R.id.iv_mine_setting)
        assertEquals(SettingActivity::class.java.name, started(host).component!!.className)
        click(host, R.id.tv_mine_kefu)
        assertEquals(FeedbackActivity::class.java.name, started(host).component!!.className)
        click(host, R.id.rl_mine_info)
        val page = started(host)
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The profile row opens the agent-creation page in WebActivity.
        assertTrue(page.getStringExtra("url")!!.endsWith("/create-intelligent-agent?type=agent"))
        click(host, R.id.iv_mine_share)
        assertEquals(ShareActivity::class.java.name, started(host).component!!.className)
    }

    @Test
    fun settingsLogOutAfterAskingAndCancelTheAccount() {
        loginAs("13600000002")
        val seen = mutableListOf<Any>()
        // Stays registered through the cancellation below, but only the logout count is checked.
        val probe = object { @Subscribe fun on(e: LogoutEvent) { seen += e } }
        EventBus.getDefault().register(probe)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(settings, R.id.layout_agreement_service)
        assertEquals(CommonWebActivity::class.java.name, started(settings).component!!.className)
        click(settings, R.id.layout_about)
        assertEquals(AboutActivity::class.java.name, started(settings).component!!.className)
        click(settings, R.id.layout_logout)
        // The hint dialog is added by a pending transaction. Executing it lets the tag lookup find
        // the dialog.
        settings.supportFragmentManager.executePendingTransactions()
        val hint = settings.supportFragmentManager.findFragmentByTag("hintDialog") as HintDialog
        // Confirming logs out both the app and the chat client, finishes settings and posts
        // exactly one LogoutEvent.
        hint.requireView().findViewById<View>(com.ralmetec.common.R.id.btn_right).performClick()
        assertFalse(UserInfoHelper.isLogin())
        assertFalse(EMClient.getInstance().isLoggedIn)
        assertTrue(settings.isFinishing)
        assertEquals(1, seen.size)

        val user = loginAs("13600000003")
        val other = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(other, R.id.layout_cancel)
        // Cancellation asks through a bottom sheet rather than a tagged HintDialog.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<Button>(R.id.btn_right)!!.performClick()
        waitFor { other.isFinishing }
        EventBus.getDefault().unregister(probe)
        // Confirming removes the user from the backend as well as clearing the local login.
        assertFalse(backend.users.contains(user))
        assertFalse(UserInfoHelper.isLogin())
    }

    @Test
    fun aboutOffersANewerVersionWhoseApkDownloadsAndInstalls() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("当前版本 V1.0.4", about.findViewById<TextView>(R.id.tv_version).text.toString())
        waitFor { true }
        // With no version config, the new-version hint stays hidden.
        assertEquals(View.GONE, about.findViewById<View>(R.id.tv_has_new_version).visibility)

        // 20,000 bytes, so the saved file's length can be checked after the download.
        backend.files["para.apk"] = ByteArray(20_000) { it.toByte() }
        // forceUpdate true makes the dialog hide its ignore button.
        backend.configs["android_latest_version"] = mapOf("versionName" to "1.1.0", "versionSeq" to 2026050100L,
            "versionDetail" to "新功能", "versionSize" to "20K", "downloadUrl" to backend.baseUrl + "/files/para.apk", "forceUpdate" to true)
        val newer = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        waitFor { newer.findViewById<View>(R.id.tv_has_new_version).visibility == View.VISIBLE }
        click(newer, R.id.tv_has_new_version)
        newer.supportFragmentManager.executePendingTransactions()
        val dialog = newer.supportFragmentManager.findFragmentByTag("updateDialog") as UpdateDialog
        val view = dialog.requireView()
        assertEquals("发现新版本 V1.1.0", view.findViewById<TextView>(com.ralmetec.update.R.id.tv_title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(com.ralmetec.update.R.id.btn_ignore).visibility)

        // Both permissions are granted up front so the download and install go ahead without
        // prompts.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES)
        view.findViewById<View>(com.ralmetec.update.R.id.btn_ok).performClick()
        var install: Intent? = null
        // The install intent is started only after the asynchronous download completes.
        waitFor { install = started(newer); install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // When the install starts, the whole file has been written and the progress bar stands at
        // 100.
        assertEquals(20_000L, File(dialog.downloadPath!!).length())
        assertEquals(100, view.findViewById<android.widget.ProgressBar>(com.ralmetec.update.R.id.npb).progress)
    }

    @Test
    fun shareSendsTheConfiguredPageAndSavesTheImages() {
        backend.configs["share_config"] = mapOf("shareTitle" to "来认识我的分身", "shareDesc" to "", "shareIcon" to "", "shareUrl" to "https://para.example/s/1")
        val share = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        // The share config request has finished once the loading dialog closes.
        waitFor { !share.loadingDialog.isShowing }
        click(share, R.id.layout_share_wechat)
        val action = ShareAction.shared().last()
        assertEquals(SHARE_MEDIA.WEIXIN, action.platform)
        assertEquals("https://para.example/s/1", (action.media.single() as UMWeb).url)
        // With WeChat not installed, the share action is still recorded, but the app shows its
        // failure toast.
        assertEquals("分享失败，请重试！", lastToast())

        val shares = mutableListOf<Any>()
        val probe = object { @Subscribe fun on(e: ShareEvent) { shares += e } }
        EventBus.getDefault().register(probe)
        // Registering WeChat's package makes the app treat it as installed. The friends share then
        // posts one ShareEvent.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        click(share, R.id.layout_share_friends)
        EventBus.getDefault().unregister(probe)
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.shared().last().platform)
        assertEquals(1, shares.size)

        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Para")
        click(share, R.id.layout_share_save)
        // Without WRITE_EXTERNAL_STORAGE the save writes nothing. After the grant, the image
        // appears in Pictures/Para.
        assertFalse(File(pictures, "para_share.png").exists())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(share, R.id.layout_share_save)
        assertTrue(File(pictures, "para_share.png").exists())
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        click(feedback, R.id.layout_save)
        // The feedback screen saves its own image into the same folder.
        assertTrue(File(pictures, "para_feedback_kefu.png").exists())
    }

    @Test
    fun memberCardAddsAndDeletesTheFriend() {
        val me = loginAs("13600000004")
        val other = backend.addUser("13600000005", "同事").apply { company = "派公司"; position = "设计" }
        backend.addAgent(other, "同事的分身")
        val card = Robolectric.buildActivity(MemberInfoActivity::class.java,
            Intent(app, MemberInfoActivity::class.java).putExtra("id", other.id)).setup().get()
        waitFor { card.findViewById<TextView>(R.id.tv_para_nickname).text.toString() == "同事的分身" }
        assertEquals("派公司", card.findViewById<TextView>(R.id.tv_member_company).text.toString())
        // Not friends yet, so the add-friend row is shown.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ll_relation).visibility)

        // The current user's profile has no company yet, so the tap opens a hint dialog and sends
        // no friend request.
        tapRelation(card)
        card.supportFragmentManager.executePendingTransactions()
        assertTrue(card.supportFragmentManager.findFragmentByTag("hintDialog") is HintDialog)
        assertTrue(backend.friendRequests.isEmpty())

        // Filled in on the backend. The new card refreshes the stored profile before the tap.
        me.company = "我的公司"; me.position = "工程师"
        val again = Robolectric.buildActivity(MemberInfoActivity::class.java,
            Intent(app, MemberInfoActivity::class.java).putExtra("id", other.id)).setup().get()
        waitFor { UserInfoHelper.userInfo()!!.company == "我的公司" }
        // The server is held busy for a second. The tap must return within 500 ms, and the request
        // still arrives afterwards.
        whileServerBusy { tapRelation(again) }
        waitFor { again.findViewById<TextView>(R.id.tv_relation).text.toString() == "等待对方同意" }
        assertEquals(other.id, backend.friendRequests.single().toUserId)

        // The backend accepts the request, so a freshly built card shows the delete action.
        backend.answerFriendRequest(me.id, other.id, true)
        val friend = Robolectric.buildActivity(MemberInfoActivity::class.java,
            Intent(app, MemberInfoActivity::class.java).putExtra("id", other.id)).setup().get()
        waitFor { friend.findViewById<View>(R.id.tv_friend_del).visibility == View.VISIBLE }
        whileServerBusy { click(friend, R.id.tv_friend_del) }
        // After deletion the add-friend row returns and the backend no longer lists the two as
        // friends.
        waitFor { friend.findViewById<View>(R.id.ll_relation).visibility == View.VISIBLE }
        assertFalse(backend.isFriend(me.id, other.id))
    }
}
