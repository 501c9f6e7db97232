/*
 * Bridges a web page in an AgentWeb WebView and native Android screens in both directions. The
 * page calls callAndroid with a JSON string whose "type" picks a native action: open a routed
 * screen, close the activity, start the barcode scanner, or echo data back. Every native-to-page
 * message is a {"type", "data"} object handed to nativeCallJs, which runs the page's global
 * nativeCallJs function. The constructor registers with EventBus so login and logout events reach
 * the page, and destroy must be called to unregister. Scan results come back through
 * handleScanResult from whoever owns barcodeLauncher.
 */
package com.ralmetec.common.web

import android.app.Activity
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.just.agentweb.AgentWeb
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.para.ParaInfoHelper
import com.ralmetec.api.para.ParaMinInfoApi
import com.ralmetec.common.dialog.LoadingDialog
import com.ralmetec.common.util.LogUtil
import com.ralmetec.common.util.ToasterUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * toH5JsonString is sent to the page unchanged as a string value, never parsed here.
 */
class AndroidInterface(
    private val activity: Activity,
    private val agentWeb: AgentWeb,
    private val toH5JsonString: String,
    private var loadingDialog: LoadingDialog,
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions>
) {

    init {
        // Registering in the constructor means each instance holds an EventBus subscription, and
        // through it the activity, until destroy() runs.
        EventBus.getDefault().register(this)
    }

    /**
     * Invoked by page script through the WebView bridge, so it can run off the main thread;
     * unknown types fall into the empty else and do nothing.
     */
    @JavascriptInterface
    fun callAndroid(message: String) {
        LogUtil.e("callAndroid", message)

        // 简单的JSON格式检查
        if (message.startsWith("{") && message.endsWith("}")) {
            val jsonObject = JSONObject(message)
            // getString throws JSONException when "type" is absent.
            val type = jsonObject.getString("type")
            when (type) {
                //进入到H5的页面
                "navigateToH5" -> {
                    // getString coerces a nested object to its JSON text, so the page may send
                    // "data" either as an object or as a string of JSON.
                    val dataString = jsonObject.getString("data")
                    navigateToH5(dataString)
                }
                //进入智聊 根据主导ID进入
                "navigateToAgentChat" -> {
                    val dataString = jsonObject.getString("data")
                    navigateToAgentChat(dataString)
                }
                //进入智聊 根据我的员工ID进入
                "navigateToMineAgentChat" -> {
                    val dataString = jsonObject.getString("data")
                    navigateToMineAgentChat(dataString)
                }
                //关闭页面
                "navigateToFinish" -> {
                    navigateToFinish()
                }
                //进入到H5的页面 扫码动作
                "navigateToScan" -> {
                    navigateToScan()
                }

                "navigateToShare" -> navigateToShare()

                "navigateToH5JsonString" -> navigateToH5JsonString()

                "navigateToLogin" -> navigateToLogin()

                else -> {}
            }

        }
    }



    /**
     *进入登录页
     */
    private fun navigateToLogin() {
        // Route strings must match paths registered with DRouter elsewhere.
        DRouter.build("/login/LoginActivity")
            .start(activity)
    }

    /**
     *进入分享页
     */
    private fun navigateToShare() {
        DRouter.build("/member/ShareActivity")
            .start(activity)
    }

    /**
     *主导Agent聊天
     */
    private fun navigateToMineAgentChat(dataString: String) {
        try {
            val json = JSONObject(dataString)

            // Missing keys become empty strings rather than errors; only unparsable data is caught
            // and logged.
            val type = if (json.has("type")) json.getString("type") else ""
            val quoteContent = if (json.has("quote_content")) json.getString("quote_content") else ""
            val id = if (json.has("id")) json.getString("id") else ""

            // The conversation id is "agent" followed by the current para id, so
            // ParaInfoHelper.paraInfo() must be non-null here or the !! throws.
            DRouter.build("/message/ChatActivity")
                .putExtra("conversationId","agent${ParaInfoHelper.paraInfo()!!.id}")
                .putExtra("chatType",0)
                .putExtra("type",type)
                .putExtra("quote_content",quoteContent)
                .putExtra("id",id)
                .start(activity)
        }catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     *客户Agent聊天
     */
    fun navigateToAgentChat(dataString: String) {
        // Unlike the other handlers there is no try here: getInt throws if a key is missing or not
        // numeric, though a numeric string such as "12" is accepted.
        val json = JSONObject(dataString)
        val sessionId = json.getInt("sessionId")
        val agentId = json.getInt("agentId")
        getAgentDetail(sessionId,agentId)

    }

    /**
     * 隐藏加载弹框（延迟300毫秒）
     */
    fun hideLoadingDialog() {
        // The 300 ms wait runs on Main; the activity is rechecked after the delay because it may
        // have finished in the meantime.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    loadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * 显示加载弹框
     */
    fun showLoadingDialog() {
        // Safe to call from the bridge thread, since the dialog is shown through runOnUiThread.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                loadingDialog.show()
            }
        }
    }

    /**
     * Native 调用 H5 的通用方法
     */
    fun nativeCallJs(params: String) {
        // Backslashes are doubled before quotes are escaped; reversing the order would double the
        // backslash added for each quote. Example: a'b\c becomes a\'b\\c inside the single-quoted
        // JS literal.
        val escapedParams = params.replace("\\", "\\\\").replace("'", "\\'")
        val jsCode = "nativeCallJs('$escapedParams')"
        LogUtil.e("nativeCallJs  jsCode = ", jsCode)
        agentWeb.jsAccessEntrace.callJs(jsCode)
        LogUtil.e("nativeCallJs callJs = ", jsCode)
    }

    /**
     * Native 调用 H5 的退出登录处理流程
     */
    fun toH5Logout() {
        val jsonObject = JSONObject()
        jsonObject.put("type", "toH5Logout")
        nativeCallJs(jsonObject.toString())
    }

    /**
     * Native 调用 H5 的登录处理流程
     */
    fun toH5Login(token: String?) {
        val data = JSONObject().apply {
            // A null token leaves the "token" key out of data, since org.json put with null
            // removes the mapping.
            put("token", token)
        }

        val jsonObject = JSONObject()
        jsonObject.put("type", "toH5Login")
        jsonObject.put("data", data)
        nativeCallJs(jsonObject.toString())
    }

    /**
     * 关闭当前页面
     */
    private fun navigateToFinish() {
        activity.finish()
    }

    /**
     * H5进入到H5的页面
     */
    private fun navigateToH5(dataString: String) {
        try {
            val json = JSONObject(dataString)

            val url = if (json.has("url")) json.getString("url") else ""
            // getBoolean also accepts the strings "true" and "false".
            val isShowNativeTitle = if (json.has("isShowNativeTitle")) json.getBoolean("isShowNativeTitle") else false

            // An empty or missing url opens nothing.
            if (url.length > 0) {
                WebActivity.startAct(activity, url, isShowNativeTitle)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到二维码扫描界面
     */
    private fun navigateToScan() {
        try {
            val scanOptions = ScanOptions()
            scanOptions.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES) // 支持所有码类型
            scanOptions.setPrompt("将二维码/条码放入框内，即可自动扫描")
            scanOptions.setCameraId(0) // 使用后置摄像头
            scanOptions.setBeepEnabled(true) // 启用蜂鸣提示
            scanOptions.setBarcodeImageEnabled(false) // 不保存图像
            scanOptions.setOrientationLocked(true) // 屏幕方向锁定
            
            // The scan result is delivered to the launcher's registered callback, not to this
            // method.
            barcodeLauncher.launch(scanOptions)
        } catch (e: Exception) {
            LogUtil.e("TAG", "启动扫描界面失败: ${e.message}", e)
        }
    }

    /**
     * 将 toH5JsonString 数据传给 H5
     */
    private fun navigateToH5JsonString() {
        val jsonObject = JSONObject()
        jsonObject.put("type", "toH5JsonString")
        // data is a plain string here, so the page must parse it itself if it holds JSON.
        jsonObject.put("data", toH5JsonString)
        nativeCallJs(jsonObject.toString())
    }

    private fun getAgentDetail(sessionId: Int,agentId: Int) {
        // Shows the dialog, loads the agent's para info by agentId, then opens the chat with
        // sessionId and the returned object.
        showLoadingDialog() // 显示加载对话框
        // The cast requires the activity to implement LifecycleOwner.
        EasyHttp.get(activity as LifecycleOwner)
            .api(
                ParaMinInfoApi()
                    .setId(agentId))
            .request(object : OnHttpListener<HttpData<ParaMinInfoApi.ParaMinInfoVo>> {
                override fun onHttpSuccess(result: HttpData<ParaMinInfoApi.ParaMinInfoVo>) {

                    //主导信息的获取
                    if (result.isRequestSuccess && result.getData() != null) {
                        DRouter.build("/message/ParaChatActivity")
                            .putExtra("sessionId", sessionId)
                            .putExtra("paraMinInfoVo",result.getData())
                            .start(activity)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    //失败
                    ToasterUtil.showError("请求失败：${throwable.message}")
                    throwable.printStackTrace()
                }

                // Called at the end of the request after either outcome, so the dialog is hidden
                // on success and failure alike.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideLoadingDialog() // 隐藏加载对话框
                }
            })
    }

    /**
     * Delivered on the main thread; forwards a non-empty login token to the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent?) {
        if (event != null) {
            // Null or empty tokens are ignored, so the page is told only about logins that carry a
            // token.
            if (!TextUtils.isEmpty(event.token)) {
                toH5Login(event.token)
            }
        }
    }

    //监听退出登录事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutEvent?) {
        if (event != null) {
            // The event carries no fields; any non-null event triggers the page's logout flow.
            toH5Logout()
        }
    }
    /**
     * H5 页面可见性变化通知
     */
    fun pageVisibilityChange(show: Boolean) {
        // Example message: {"type":"pageVisibilityChange","data":{"show":true}}.
        val data = JSONObject().apply {
            put("show", show)
        }

        val jsonObject = JSONObject().apply {
            put("type", "pageVisibilityChange")
            put("data", data)
        }

        nativeCallJs(jsonObject.toString())
    }



    /**
     * Same envelope as the other senders, used for scan results.
     */
    private fun sendEventToH5(type: String, data: JSONObject) {
        val jsonObject = JSONObject().apply {
            put("type", type)
            put("data", data)
        }
        nativeCallJs(jsonObject.toString())
    }

    /**
     * 处理扫描结果
     */
    fun handleScanResult(result: ScanIntentResult) {
        // Null contents means the user backed out of the scanner, so nothing is sent to the page.
        if (result.contents != null) {
            // 扫描成功，处理扫描结果
            val scanResult = JSONObject().apply {
                put("result", result.contents)
                // Example: a scanned QR code gives {"result": contents, "type": "QR_CODE"}; a
                // missing format name becomes "UNKNOWN".
                put("type", result.formatName ?: "UNKNOWN")
            }
            
            sendEventToH5("scanResult", scanResult)
            
            LogUtil.d("扫描成功: ${result.contents}, 格式: ${result.formatName}")
        } else {
            // 用户取消了扫描
            LogUtil.d("用户取消了扫描")
        }
    }

    fun destroy() {
        // Must be called when the owner is torn down, pairing the registration made in init.
        EventBus.getDefault().unregister(this)
    }
}
