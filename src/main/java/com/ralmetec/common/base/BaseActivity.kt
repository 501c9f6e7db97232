/*
 * Base activity that hides the soft keyboard when a touch lands outside the focused EditText, and
 * acts as a default HTTP listener that shows failures in a toast. It owns a loading dialog created
 * in onCreate. It subscribes to EventBus from onCreate until onDestroy. On a server logout event
 * it clears the stored session keys, logs out of chat, posts a LogoutEvent and finishes.
 */
package com.ralmetec.common.base

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.listener.OnHttpListener
import com.tencent.mmkv.MMKV
import com.ralmetec.api.model.LogoutFromServerEvent
import com.ralmetec.common.ChatHelper
import com.ralmetec.common.R
import com.ralmetec.common.dialog.LoadingDialog
import com.ralmetec.common.util.LogUtil
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.web.LogoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseActivity : AppCompatActivity(), OnHttpListener<Any> {

    lateinit var loadingDialog: LoadingDialog
    /**
     * Only ACTION_DOWN checks the keyboard; other actions go straight to the window, and the
     * activity's onTouchEvent handles them when the window does not consume them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm: InputMethodManager? =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Any exception from window dispatch is swallowed, so the event falls through to
        // onTouchEvent.
        try {
            if (window.superDispatchTouchEvent(ev)) {
                return true
            }
        } catch (e: Exception) {
        }
        return onTouchEvent(ev)
    }

    /**
     * Compares the touch point with the EditText's window rectangle: a field at (0,100) sized
     * 300x50 spans y 100–150, so a touch at y=160 returns true. Returns false when no EditText has
     * focus.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // The inequalities are strict, so a touch exactly on an edge counts as outside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.e("显示页面" + this::class.simpleName)
        // The dialog must be created here before any show or hide call, since it is lateinit.
        loadingDialog = LoadingDialog.create(this)
        // Registration is valid because onMessageEvent is annotated @Subscribe, and it is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onHttpSuccess(result: Any) {
    }

    override fun onHttpFail(throwable: Throwable) {
        ToasterUtil.showError("请求失败：${throwable.message}")
        throwable.printStackTrace()
    }

    fun showLoadingDialog() {
        runOnUiThread {
            loadingDialog.show()
        }
    }

    /**
     * Waits 200 ms on the main dispatcher before dismissing.
     */
    fun hideLoadingDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)
            loadingDialog.dismiss()
        }
    }

    fun initImmersionBarStatusBarDarkFont() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    fun initImmersionBarWhite() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.colorWhite)
            .init()
    }

    /**
     * Takes a View so a layout can bind it as a click handler; the view is unused.
     */
    fun onFinish(view: View?) {
        finish()
    }

    /**
     * Every live subclass instance receives this event and finishes itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutFromServerEvent?) {
        if (event != null) {
            // The session keys are overwritten with empty strings, not removed.
            val kv = MMKV.defaultMMKV()
            kv.encode("token", "")
            kv.encode("imToken", "")
            kv.encode("userInfo", "")
            kv.encode("paraInfo", "")
            ChatHelper.huanxinLogout()
            EventBus.getDefault().post(LogoutEvent())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
