package com.ralmetec.common.util

import android.util.Log

/**
 * 日志工具
 */
object LogUtil {

    private var tag = "LogUtil"

    fun init(tag: String = "Para") {
        this.tag = tag
    }

    fun e(msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String, throwable: Throwable) {
        Log.e(tag, msg, throwable)
    }

    fun d(msg: String) {
        Log.d(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
