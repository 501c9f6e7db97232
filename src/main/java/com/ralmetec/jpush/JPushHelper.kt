/*
 * Wraps the JPush SDK for the app: starting it, stopping and resuming push, setting tags, and
 * binding or deleting an alias. register stores its context in mContext, resumes push if it was
 * stopped, then sets the alias with mAliasCallback. On result code 6002 the callback posts the
 * alias to a main-looper Handler, which retries setAlias 60 seconds later with the stored mContext
 * and the same callback. A code-0 result clears every pending Handler message, which ends the
 * retries.
 */
package com.ralmetec.jpush

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback

import com.ralmetec.common.util.LogUtil

object JPushHelper {

    private const val TAG = "JPushHelper"
    private const val MSG_SET_ALIAS = 1001
    lateinit var mContext: Context
    /**
     * Incremented before each setTags call, so the first call sends 1 and every later call sends a
     * new number.
     */
    var sequence = 0

    fun init(application: Application) {
        try {
            JPushInterface.setDebugMode(true)
            JPushInterface.init(application)
        } catch (e: Exception) {
            LogUtil.e(TAG, "极光推送初始化失败: ${e.message}", e)
        }
    }

    fun isJPushStop(context: Context?): Boolean {
        return JPushInterface.isPushStopped(context)
    }

    fun resumePush(context: Context?) {
        JPushInterface.resumePush(context)
    }

    fun stopPush(context: Context?) {
        JPushInterface.stopPush(context)
    }

    /**
     * 设置标签集合
     * @param tags 要设置的标签集合
     */
    fun setSimpleTags(context: Context?, tags: Set<String>?) {

        if (context == null) {
            LogUtil.e(TAG, "Context不能为null")
            return
        }

        // A null or empty set only logs a warning and returns, so setTags is never called with no
        // tags.
        if (tags == null || tags.isEmpty()) {
            Log.w(TAG, "标签集合为空")
            return
        }

        // 设置新标签
        JPushInterface.setTags(context, ++sequence, tags)

        LogUtil.d(TAG, "设置的标签: ${tags.toString()}")
    }

    fun register(context: Context?, jpushAlias: String) {
        // A null context throws here, before push is resumed or the alias is set, unlike
        // setSimpleTags, which logs and returns.
        mContext = context!!
        if (isJPushStop(context)) {
            resumePush(context)
        }

        JPushInterface.setAlias(context, jpushAlias, mAliasCallback)
    }

    fun cancel(context: Context?) {
        unregister(context)
    }

    fun unregister(context: Context?) {
        JPushInterface.deleteAlias(context, 10086)
    }

    // 处理设置别名的结果
    private val mAliasCallback = TagAliasCallback { code, alias, tags ->
        when (code) {
            // Removing all pending messages drops any queued 6002 retry once an alias is bound.
            0 -> {
                LogUtil.e(TAG, "Set tag and alias success")
                // 设置别名成功后，取消Handler
                cancelHandler()
            }
            // Each timeout queues another retry 60,000 ms later, so retries repeat until a code
            // other than 6002 comes back.
            6002 -> {
                LogUtil.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.")
                // 延迟60秒后重试
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000L * 60)
            }
            else -> {
                LogUtil.e(TAG, "Failed with errorCode = $code")
            }
        }
    }

    // Handler 处理延时任务
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SET_ALIAS -> {
                    LogUtil.e(TAG, "Set alias in handler.")
                    // The obj is the alias that the 6002 branch put into the message.
                    val aliasName = msg.obj as String
                    // 再次尝试设置别名
                    JPushInterface.setAlias(mContext, aliasName, mAliasCallback)
                }
            }
        }
    }

    // 取消Handler
    fun cancelHandler() {
        // A null token removes every pending callback and message on this Handler.
        mHandler.removeCallbacksAndMessages(null)
    }
}
