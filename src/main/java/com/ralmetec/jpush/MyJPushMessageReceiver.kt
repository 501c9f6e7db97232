/*
 * Handles JPush callbacks for this app. An opened notification and a click on a notification
 * button both go to clickMessage. clickMessage parses the extras JSON into a PushMessageBean and
 * opens a page based on its type. Button clicks are logged through printBundle and run
 * clickMessage one second later. For "friend_recommend", agent info is fetched over HTTP first,
 * and the chat screen opens only if that request succeeds. Custom messages are logged as they
 * arrive.
 */
package com.ralmetec.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.lifecycle.ProcessLifecycleOwner

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.alibaba.fastjson.JSON
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.ralmetec.api.BaseH5
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.para.ParaMinInfoApi
import com.ralmetec.common.util.LogUtil
import com.ralmetec.common.util.SystemHelper
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.web.WebActivity

import org.json.JSONException
import org.json.JSONObject

class MyJPushMessageReceiver : JPushMessageReceiver() {

    private fun processCustomMessage(context: Context, bean: CustomMessage) {
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        LogUtil.e(TAG, "[onNotifyMessageOpened] $message")
        // The extras string may be null. clickMessage treats null or empty as nothing to open.
        val msgExtra: String? = message.notificationExtras
        // Any exception thrown while opening the page is logged here instead of leaving the
        // callback.
        try {
            clickMessage(context, msgExtra)
        } catch (e: Exception) {
            LogUtil.e(TAG, "clickMessage Exception == $e")
        }
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        LogUtil.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")

        val bundle: Bundle? = intent.extras
        LogUtil.e(
            TAG, "onMultiActionClicked - " + intent.action
                    + ", extras: " + printBundle(bundle)
        )
        // The no-argument Handler uses the calling thread's looper. The click is handled 1000 ms
        // later with the button's action extra.
        Handler().postDelayed({
            clickMessage(
                context,
                bundle?.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")
            )
        }, 1000)
    }

    /**
     * Produces one line per bundle key. Values are read as int or boolean for the two known keys,
     * and the EXTRA JSON is expanded into one line per field.
     */
    private fun printBundle(bundle: Bundle?): String {
        val sb = StringBuilder()
        if (bundle == null) return sb.toString()

        // A null key set gives the same empty string as a null bundle.
        val keySet = bundle.keySet() ?: return sb.toString()

        for (key in keySet) {
            when (key) {
                "cn.jpush.android.NOTIFICATION_ID" ->
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key))
                "cn.jpush.android.CONNECTION_CHANGE" ->
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key))
                "cn.jpush.android.EXTRA" -> {
                    // An empty EXTRA string skips this key and appends nothing for it.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        LogUtil.e(TAG, "This message has no Extra data")
                        continue
                    }
                    try {
                        val json: JSONObject =
                            JSONObject(bundle.getString("cn.jpush.android.EXTRA"))
                        // For example, an EXTRA of {"type":"a","id":1} adds two lines, one for
                        // type and one for id.
                        for (jsonKey in json.keys()) {
                            sb.append("\nkey:" + key + ", value: [" + jsonKey + " - " + json.optString(jsonKey) + "]")
                        }
                    } catch (e: JSONException) {
                        // On malformed JSON, only the lines already appended for this key stay in
                        // the result.
                        LogUtil.e(TAG, "Get message extra JSON error!")
                    }
                }
                else ->
                    sb.append("\nkey:" + key + ", value:" + bundle.get(key))
            }
        }
        return sb.toString()
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        LogUtil.e(TAG, "[onMessage] " + customMessage)
        processCustomMessage(context, customMessage)
    }

    /**
     * Nothing happens for null or empty extras, for JSON that fails to parse, or for a type with
     * no branch below.
     */
    private fun clickMessage(context: Context, msgExtra: String?) {
        //"notification" 点击了通知
        if (!TextUtils.isEmpty(msgExtra)) {
            LogUtil.e(TAG, msgExtra!!)
            var parseMessage: PushMessageBean? = null
            try {
                // 解析json字串
                parseMessage = JSON.parseObject(msgExtra, PushMessageBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e(TAG, "Get message extra JSON error!")
            }
            // setTopApp runs for any parsed message, including types that no branch handles.
            if (parseMessage != null) {
                //在以下情况下新开启一个任务栈
                SystemHelper.setTopApp(context)
                // 按推送类型跳转
                when (parseMessage.type) {
                    "energy_low_warning" -> {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("url", BaseH5.PARA_ENERGY_URL + "?showReturn=true")
                        // NEW_TASK is set because the context comes from a receiver, not from an
                        // Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }

                    "friend_recommend" -> {
                        // The session id goes only into the chat screen's extras, and the agent id
                        // is used for the info request.
                        getAgentDetail(context, parseMessage.atoa_session_id, parseMessage.atoa_agent_id)
                    }

                    "diary_update" -> {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("url", BaseH5.PARA_DIARY_URL + "?showReturn=true")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Fetches the agent's info by id. On success it routes to the chat screen with the session id
     * and the fetched info.
     */
    private fun getAgentDetail(context: Context, sessionId: Int, agentId: Int) {
        // A receiver has no lifecycle of its own, so the request lives as long as the app process.
        EasyHttp.get(ProcessLifecycleOwner.get())
            .api(ParaMinInfoApi().setId(agentId))
            .request(object : OnHttpListener<HttpData<ParaMinInfoApi.ParaMinInfoVo?>> {

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                }

                override fun onHttpSuccess(result: HttpData<ParaMinInfoApi.ParaMinInfoVo?>) {
                    // A failed request flag or null data opens nothing and shows no message.
                    if (result.isRequestSuccess && result.data != null) {
                        // NEW_TASK is passed under router_start_activity_flags, matching the flag
                        // the direct startActivity branches set.
                        DRouter.build("/message/ParaChatActivity")
                            .putExtra("sessionId", sessionId)
                            .putExtra("paraMinInfoVo", result.data)
                            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK)
                            .start(context)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    // A failed request shows an error toast with the throwable's message.
                    ToasterUtil.showError("请求失败：" + throwable.message)
                    throwable.printStackTrace()
                }
            })
    }

    companion object {
        private const val TAG = "MyJPushMessageReceiver"
    }
}
