/*
 * Robolectric tests of the login flows against the backend set up by AppTest. They cover the
 * chooser screen, which clears any earlier login and guards its buttons, and a WeChat login with a
 * simulated response. They also cover phone binding for a new WeChat user and login by phone and
 * code. Helpers act out the steps a user or WeChat would take. waitFor lets HTTP answers from
 * other threads reach the main looper before each check.
 */
package com.quarorex.login

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.hyphenate.chat.EMClient
import com.quarorex.abc.AppTest
import com.quarorex.abc.wxapi.WXEntryActivity
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.activity.CommonWebActivity
import com.ralmetec.common.web.LoginEvent
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    private fun chooser() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** WeChat's part: it answers the SendAuth request by starting the app's WXEntryActivity. */
    private fun wechatAnswers(code: String) {
        val bundle = Bundle()
        // errCode 0 marks the authorization as successful. The code is what the backend uses to
        // recognize the WeChat account.
        SendAuth.Resp().apply { this.code = code; errCode = 0 }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // This context reports WeChat's package name, so the app's SDK sees the message as coming
        // from WeChat.
        val wechat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        // The send only starts an intent. Building WXEntryActivity from that intent runs the app's
        // handling of the response.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun typeCode(activity: android.app.Activity, phone: String) {
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<View>(R.id.code_send).performClick()
        // Waits until the backend has recorded a code and the app has shown its success toast, so
        // the request has finished on both sides before the code is typed.
        waitFor { backend.verifyCode(phone) != null && lastToast() == "验证码发送成功" }
        activity.findViewById<EditText>(R.id.et_code).setText(backend.verifyCode(phone))
    }

    @Test
    fun chooserClearsTheLoginAndGuardsEveryWayIn() {
        loginAs("13700000001")
        JPushInterface.setAlias(app, "1") { _, _, _ -> }
        val activity = chooser()
        // Simply opening the chooser logs out the app user, the chat client and the push alias.
        assertFalse(UserInfoHelper.isLogin())
        assertFalse(EMClient.getInstance().isLoggedIn)
        assertNull(JPushInterface.getAlias())

        activity.findViewById<View>(R.id.btn_login_wechat).performClick()
        assertEquals("请同意并勾选用户协议和隐私协议", lastToast())
        // Tapping the agreement row checks the box that gates the WeChat button. With WeChat not
        // installed, the next tap only warns.
        activity.findViewById<View>(R.id.agreement_layout).performClick()
        assertTrue(activity.findViewById<CheckBox>(R.id.login_check_box).isChecked)
        activity.findViewById<View>(R.id.btn_login_wechat).performClick()
        assertEquals("请先安装微信", lastToast())

        activity.findViewById<View>(R.id.agreement_privacy).performClick()
        assertEquals(CommonWebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.btn_login_phone).performClick()
        assertEquals(LoginPhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun newWechatUserBindsAPhoneThenIsLoggedInEverywhere() {
        val chooser = chooser()
        wechatAnswers("wx-new")
        var bind: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop reads and checks it in
        // one step until the chooser has started something.
        waitFor { bind = shadowOf(chooser).nextStartedActivity; bind != null }
        assertEquals(BindPhoneActivity::class.java.name, bind!!.component!!.className)

        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java, bind).setup().get()
        typeCode(activity, "13700000002")
        activity.findViewById<View>(R.id.btn_bind_phone).performClick()
        // Binding finishes both the bind screen and the chooser, and logs the new user into the
        // app, chat and push alias.
        waitFor { activity.isFinishing && chooser.isFinishing }
        val user = backend.users.single { it.phone == "13700000002" }
        assertEquals("wx-new", user.wechat)
        assertEquals(user.id.toLong(), UserInfoHelper.userInfo()!!.id)
        assertEquals(user.id.toString(), EMClient.getInstance().currentUser)
        assertEquals(user.id.toString(), JPushInterface.getAlias())
        assertEquals("com.quarorex.para.ParaInitActivity", shadowOf(chooser).nextStartedActivity.component!!.className)
    }

    @Test
    fun knownWechatUserWithAParaIsLoggedInStraightAway() {
        // A known WeChat code whose user has an agent logs in and finishes the chooser without
        // starting ParaInitActivity, unlike the new-user path.
        val user = backend.addUser("13700000003").apply { wechat = "wx-known" }
        backend.addAgent(user, "小派", 1)
        val chooser = chooser()
        wechatAnswers("wx-known")
        waitFor { chooser.isFinishing }
        assertTrue(UserInfoHelper.isLogin())
        assertEquals("小派", com.ralmetec.api.para.ParaInfoHelper.paraInfo()!!.name)
        assertNull(shadowOf(chooser).nextStartedActivity)
    }

    @Test
    fun phoneLoginNeedsTheAgreementAndACodeThenLogsIn() {
        val tokens = mutableListOf<String>()
        val probe = object { @Subscribe fun on(e: LoginEvent) { tokens += e.token } }
        // Registered before the login so the single LoginEvent is captured.
        EventBus.getDefault().register(probe)
        val activity = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        val send = activity.findViewById<TextView>(R.id.code_send)
        activity.findViewById<EditText>(R.id.et_phone).setText("1370000")
        // A seven-digit number keeps the send button disabled. After a successful send it stays
        // disabled, showing a countdown that ends in s.
        assertFalse(send.isEnabled)
        typeCode(activity, "13700000004")
        assertFalse(send.isEnabled)
        assertTrue(send.text.endsWith("s"))

        activity.findViewById<View>(R.id.btn_login_phone).performClick()
        assertEquals("请同意并勾选用户协议和隐私协议", lastToast())
        activity.findViewById<View>(R.id.agreement_layout).performClick()
        activity.findViewById<EditText>(R.id.et_code).setText("123")
        activity.findViewById<View>(R.id.btn_login_phone).performClick()
        // A three-digit code is rejected locally, before any request.
        assertEquals("请输入6位验证码", lastToast())
        // Picks a wrong code that cannot match: 000000, unless that is the real code, in which
        // case 111111.
        activity.findViewById<EditText>(R.id.et_code).setText(if (backend.verifyCode("13700000004") == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.btn_login_phone).performClick()
        waitFor { lastToast() == "请求失败：验证码错误" }
        activity.findViewById<EditText>(R.id.et_code).setText(backend.verifyCode("13700000004"))
        activity.findViewById<View>(R.id.btn_login_phone).performClick()
        waitFor { activity.isFinishing }
        EventBus.getDefault().unregister(probe)
        // Exactly one LoginEvent was posted, carrying the token the app stored.
        assertEquals(listOf(MMKV.defaultMMKV().decodeString("token")), tokens)
        assertEquals("13700000004", UserInfoHelper.userInfo()!!.phone)
        assertTrue(EMClient.getInstance().isLoggedIn)
        assertEquals("com.quarorex.para.ParaInitActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
