package com.ralmetec.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ralmetec.common.R
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.databinding.ToolbarGeneralLayoutBinding

/**
 * 协议等普通网页：标题栏显示网页标题
 */
class CommonWebActivity : BaseActivity() {

    private lateinit var webView: WebView

    companion object {
        fun startAct(context: Context, url: String) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarWhite()
        setContentView(R.layout.activity_common_web)
        val toolbar = ToolbarGeneralLayoutBinding.bind(findViewById<LinearLayout>(R.id.normal_toolbar))
        webView = WebView(this)
        findViewById<FrameLayout>(R.id.web_container).addView(
            webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                toolbar.titleTextView.text = title
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
