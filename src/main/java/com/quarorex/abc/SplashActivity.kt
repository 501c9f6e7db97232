/*
 * Decides where the app goes at launch. A relaunch that only brings the task forward just closes.
 * Otherwise the status bar is set up, and the stored agreeProfit flag chooses between showing the
 * agreement dialog and a 1.5-second wait. Both paths end in appNext, which reads isFirstLaunch to
 * open the welcome or main screen and passes on the launch data URI.
 */
package com.quarorex.abc

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.dialog.ConfirmAgreeDialog
import com.quarorex.abc.welcome.WelcomeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * 启动页
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 应用已在运行、只是被带到前台时，直接关闭启动页
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        ImmersionBar.with(this).init()
        // 是否同意过协议
        if (!MMKV.defaultMMKV().decodeBool("agreeProfit", false)) {
            showConfirmAgreeDialog()
        } else {
            // lifecycleScope cancels this coroutine if the activity is destroyed within the 1500
            // ms, so appNext is not called in that case.
            lifecycleScope.launch {
                delay(1500)
                appNext()
            }
        }
    }

    //授权协议成功之后 我们进行下一步操作
    fun appNext() {
        // isFirstLaunch defaults to true until the start button in WelcomeActivity writes false,
        // so only launches before that see the welcome pages.
        val intent = if (MMKV.defaultMMKV().decodeBool("isFirstLaunch", true)) {
            // 第一次启动 跳转到欢迎页
            Intent(this, WelcomeActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        // 将原始 intent 的 data 传递给新 intent
        intent.data = this.intent.data
        startActivity(intent)
        finish()
    }

    //首次启动时，进行一次性Dialog弹窗
    private fun showConfirmAgreeDialog() {
        val dialog = ConfirmAgreeDialog.newInstance()
        dialog.setOnConfirmListener(object : ConfirmAgreeDialog.OnConfirmListener {
            override fun onConfirm() {
                //已经同意过之后 再也不会执行下面的方法
                MMKV.defaultMMKV().encode("agreeProfit", true)
                //隐私协议同意后 开始初始化相关SDK
                SDKInitUtil.initThirdSDK(application)
                lifecycleScope.launch {
                    //协议同意之后 后续操作执行
                    delay(1500)
                    appNext()
                }
            }

            // Declining stores nothing and ends the process, so the dialog appears again on the
            // next launch.
            override fun onCancel() {
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        })
        dialog.show(supportFragmentManager, "confirmAgreeDialog")
    }
}
