/*
 * Hosts a web page in an AgentWeb container and exposes a native bridge to its JavaScript under
 * the name "android". onCreate reads the extras that startAct writes, then initView adds the user
 * token to the URL, builds the web view, adjusts its settings and registers the bridge last,
 * because the bridge needs the finished AgentWeb. Barcode scan results are passed back to the
 * bridge. Activity lifecycle and key events are forwarded to AgentWeb.
 */
package com.ralmetec.common.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.R
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.databinding.ActivityWebBinding
import com.ralmetec.common.util.LogUtil

open class WebActivity : BaseActivity() {

    private lateinit var binding: ActivityWebBinding
    private lateinit var url: String
    /**
     * Passed unchanged to the bridge and set in onCreate before initView reads it.
     */
    private lateinit var toH5JsonString: String
    private var isShowNativeTitle = false
    /**
     * Stays null until initView builds it, so the lifecycle overrides check for null first.
     */
    var mAgentWeb: AgentWeb? = null
    private var androidInterface: AndroidInterface? = null

    companion object {
        /**
         * All three overloads write the same extra keys that onCreate reads, so a key renamed here
         * must also change there.
         */
        fun startAct(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        fun startAct(context: Context, url: String, isShowNativeTitle: Boolean) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isShowNativeTitle", isShowNativeTitle)
            context.startActivity(intent)
        }

        fun startAct(context: Context, url: String, isShowNativeTitle: Boolean, toH5JsonString: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isShowNativeTitle", isShowNativeTitle)
            intent.putExtra("toH5JsonString", toH5JsonString)
            context.startActivity(intent)
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }
        // Runs after every page load, including later navigations, but the loading dialog is only
        // shown once, in initView.
        override fun onPageFinished(view: WebView?, url: String?) {
            hideLoadingDialog()
        }
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }

        override fun onReceivedTitle(webView: WebView?, title: String?) {
            super.onReceivedTitle(webView, title)
            // The page's own title fills the native title bar, which is only visible when
            // isShowNativeTitle is true.
            binding.titleTextView.text = title
        }
    }

    // 二维码扫描结果回调
    private var barcodeLauncher : ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        androidInterface?.handleScanResult(result)
    }

    /**
     * Open so subclasses can attach a different bridge. It dereferences mAgentWeb, so it must only
     * run after initView has created it.
     */
    open fun initAndroidInterface (){
        androidInterface =
            AndroidInterface(this, mAgentWeb!!, toH5JsonString, loadingDialog, barcodeLauncher)
        mAgentWeb!!.jsInterfaceHolder.addJavaObject("android", androidInterface)
    }

    // Hides the token value so it does not end up in the log
    private fun maskToken(value: String): String =
        value.replace(Regex("token=[^&]*"), "token=***")

    fun initView () {
        if (isShowNativeTitle) {
            binding.layoutTitle.visibility = View.VISIBLE
        } else {
            binding.layoutTitle.visibility = View.GONE
        }
        showLoadingDialog()
        // A URL that already has a token is left as it is. Otherwise "h/p" becomes "h/p?token=T"
        // and "h/p?a=1" becomes "h/p?a=1&token=T".
        if (!url.contains("token=")) {
            url = if (url.contains("?")) {
                url+"&token="+UserInfoHelper.token()
            } else {
                url+"?token="+UserInfoHelper.token()
            }
        }

        LogUtil.e("webUrl = ${maskToken(url)}")

        // The go(url) call at the end of this chain starts loading the page, so the settings
        // changed below are applied after the load has been requested.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webContainer,
                ViewGroup.LayoutParams(-1, -1)
            ) //传入AgentWeb的父控件。
            .closeIndicator()
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setMainFrameErrorView(R.layout.web_error_page, -1)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他页面时，弹窗质询用户前往其他应用 AskOwner
            .interceptUnkownUrl() //拦截找不到相关页面的Url AbsAgentWebUIController
            .createAgentWeb()
            .ready()
            .go(url)
        LogUtil.e("url == ", maskToken(url))
        // JavaScript must be enabled for the page to reach the "android" object added in
        // initAndroidInterface.
        mAgentWeb!!.agentWebSettings.webSettings.setJavaScriptEnabled(true)
        mAgentWeb!!.agentWebSettings.webSettings.setDomStorageEnabled(true)
        mAgentWeb!!.webCreator.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        mAgentWeb!!.webCreator.webView.isVerticalScrollBarEnabled = false
        mAgentWeb!!.webCreator.webView.isHorizontalScrollBarEnabled = false
        mAgentWeb!!.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER



        initAndroidInterface()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the lateinit fields are always set before
        // initView reads them.
        this.url = this.intent.getStringExtra("url") ?: ""
        this.isShowNativeTitle = this.intent.getBooleanExtra("isShowNativeTitle", false)
        this.toH5JsonString = this.intent.getStringExtra("toH5JsonString") ?: ""
        initImmersionBarStatusBarDarkFont()
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        if (mAgentWeb != null) {
            // The web view is torn down before the activity itself, and the bridge is released
            // last.
            mAgentWeb?.webLifeCycle?.onDestroy()
        }
        super.onDestroy()

        androidInterface?.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb gets the key first, and only keys it does not consume reach the default
        // Activity handling.
        return if (mAgentWeb!!.handleKeyEvent(keyCode, event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        if (mAgentWeb != null) {
            // The web view is paused before the activity pauses. In onResume it is resumed only
            // after the activity has resumed.
            mAgentWeb?.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (mAgentWeb != null) {
            mAgentWeb?.webLifeCycle?.onResume()
        }
    }
}
