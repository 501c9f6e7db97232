/*
 * Sends the real request classes through EasyHttp to AppTest's backend and checks the parsed
 * bodies, the failures and the paging. The test class serves as its own LifecycleOwner, held at
 * RESUMED, so the requests tied to it have an active owner. call and failure turn the asynchronous
 * callbacks into a blocking return by waiting until the listener sets a result. Tests store the
 * token and user in MMKV, where later requests and the helpers read them back.
 */
package com.ralmetec.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.fastjson.JSON
import com.hjq.http.EasyHttp
import com.quarorex.abc.AppTest
import com.quarorex.abc.SDKInitUtil
import com.ralmetec.api.model.LogoutFromServerEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.ralmetec.api.login.LoginDataVo
import com.ralmetec.api.login.LoginPhoneApi
import com.ralmetec.api.login.VerifyCodeApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.model.HttpListData
import com.ralmetec.api.para.ParaChatListApi
import com.ralmetec.api.para.ParaInfoHelper
import com.ralmetec.api.para.ParaMyInfoApi
import com.ralmetec.api.para.ParaSessionListApi
import com.ralmetec.api.user.UserInfoHelper
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiTest : AppTest(), LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override fun getLifecycle(): Lifecycle = registry
    /**
     * Sends a POST or GET, waits until a callback fills result, and returns it as T. A Throwable
     * from onHttpFail fails the reified cast, so the call ends in an AssertionError that shows the
     * failure.
     */
    private inline fun <reified T> call(post: Boolean, api: IRequestApi): T {
        var result: Any? = null
        (if (post) EasyHttp.post(this) else EasyHttp.get(this)).api(api).request(object : OnHttpListener<T> {
            override fun onHttpSuccess(r: T) { result = r }
            override fun onHttpFail(t: Throwable) { result = t }
        })
        waitFor { result != null }
        @Suppress("UNCHECKED_CAST") return (result as? T) ?: throw AssertionError("no answer: $result")
    }

    /** The failure that the app's request handler makes of a refused request. */
    private fun failure(post: Boolean, api: IRequestApi): SDKInitUtil.ResultException {
        // Waits the same way as call, but the refusal must arrive as the app's ResultException;
        // anything else makes the cast throw.
        var result: Any? = null
        (if (post) EasyHttp.post(this) else EasyHttp.get(this)).api(api).request(object : OnHttpListener<HttpData<Any>> {
            override fun onHttpSuccess(r: HttpData<Any>) { result = r }
            override fun onHttpFail(t: Throwable) { result = t }
        })
        waitFor { result != null }
        return result as SDKInitUtil.ResultException
    }

    /**
     * Requests a code, reads the code the backend issued, and logs in with that code.
     */
    private fun login(phone: String): LoginDataVo {
        assertTrue(call<HttpData<Any>>(true, VerifyCodeApi().setPhone(phone).setScene("login")).isRequestSuccess)
        val code = backend.verifyCode(phone)!!
        val login = call<HttpData<LoginDataVo>>(true, LoginPhoneApi().setPhone(phone).setCode(code).setPlatformID(1))
        assertTrue(login.message, login.isRequestSuccess)
        return login.data
    }

    @Test
    fun phoneLoginGivesTokenAndTheHelpersReadBackTheStore() {
        val data = login("13800000001")
        assertFalse(data.needBindPhone)
        assertNotNull(data.token)
        // Saves the token and user the way a login would, so isLogin and the later requests see
        // them.
        MMKV.defaultMMKV().encode("token", data.token)
        MMKV.defaultMMKV().encode("userInfo", JSON.toJSONString(data.userInfo))
        assertTrue(UserInfoHelper.isLogin())
        assertEquals("13800000001", UserInfoHelper.userInfo()!!.phone)
        // the stored token opens the endpoints behind login
        val my = call<HttpData<ParaMyInfoApi.ParaInfoVo>>(false, ParaMyInfoApi())
        // A logged-in user without an agent gets success with null data; after an agent is added,
        // the same call returns it.
        assertTrue(my.isRequestSuccess)
        assertNull(my.data)
        val user = backend.users.single()
        backend.addAgent(user, "小派", 2)
        val para = call<HttpData<ParaMyInfoApi.ParaInfoVo>>(false, ParaMyInfoApi()).data
        MMKV.defaultMMKV().encode("paraInfo", JSON.toJSONString(para))
        assertEquals("小派", ParaInfoHelper.paraInfo()!!.name)
    }

    @Test
    fun wrongOrExpiredCodeAndUnknownTokenFailWithTheServersAnswer() {
        call<HttpData<Any>>(true, VerifyCodeApi().setPhone("13800000002"))
        // A made-up code fails with the server's message, and the failure keeps the parsed body
        // with its unsuccessful flag.
        val wrong = failure(true, LoginPhoneApi().setPhone("13800000002").setCode("000000"))
        assertFalse(wrong.data.isRequestSuccess)
        assertEquals("验证码错误", wrong.message)
        // A negative lifetime makes the next code already expired, so even the issued code is
        // refused.
        backend.codeLifetimeMs = -1
        call<HttpData<Any>>(true, VerifyCodeApi().setPhone("13800000002"))
        assertEquals("验证码已过期", failure(true, LoginPhoneApi().setPhone("13800000002").setCode(backend.verifyCode("13800000002"))).message)
        val logouts = mutableListOf<Any>()
        // Collects the logout event that the 401 answer below must post.
        val probe = object { @Subscribe fun on(e: LogoutFromServerEvent) { logouts += e } }
        EventBus.getDefault().register(probe)
        MMKV.defaultMMKV().encode("token", "tk-unknown")
        assertEquals(401, failure(false, ParaMyInfoApi()).data.code)
        waitFor { logouts.size == 1 }
        EventBus.getDefault().unregister(probe)
    }

    @Test
    fun listEndpointPagesThroughHttpListData() {
        val token = login("13800000003").token
        MMKV.defaultMMKV().encode("token", token)
        val me = backend.users.single()
        val mine = backend.addAgent(me, "甲")
        val sessions = (1..3).map { backend.addSession(mine, backend.addAgent(backend.addUser(), "乙$it")) }
        repeat(3) { backend.addSessionMessage(sessions[0], mine, "你好$it") }
        // With three sessions and a page size of 2, page 1 holds the two newest and is not the
        // last page; page 2 holds the one left and is the last page.
        val first = call<HttpListData<ParaSessionListApi.ParaSessionItemVo>>(false, ParaSessionListApi().setPage(1).setPageSize(2)).data
        assertEquals(listOf("乙3", "乙2"), first.items.map { it.name })
        assertFalse(first.isLastPage)
        val second = call<HttpListData<ParaSessionListApi.ParaSessionItemVo>>(false, ParaSessionListApi().setPage(2).setPageSize(2)).data
        assertEquals(2, second.pageIndex)
        assertTrue(second.isLastPage)
        // The first session's three messages come newest first, and 3 items at 2 per page give 2
        // pages.
        val messages = call<HttpListData<ParaChatListApi.ParaChatVo>>(false, ParaChatListApi().setSessionId(sessions[0].id).setPage(1).setPageSize(2)).data
        assertEquals(listOf("你好2", "你好1"), messages.items.map { it.content })
        assertEquals(2, messages.pages)
    }
}
