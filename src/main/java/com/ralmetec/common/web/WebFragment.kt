/*
 * Fragment hosting an AgentWeb page inside a pull-to-refresh layout. initView adds the user's
 * token to the URL, creates the web view, enables scripts and DOM storage, and exposes an
 * AndroidInterface to the page. That interface also receives barcode scan results and page
 * visibility changes. Resume, pause and destroyView are forwarded to AgentWeb's lifecycle, with
 * null checks for when initView has not run.
 */
package com.ralmetec.common.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.just.agentweb.AgentWeb
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.R
import com.ralmetec.common.base.BaseFragment
import com.ralmetec.common.databinding.WebRefreshBinding

/**
 * 首页标签里的 H5 页面：下拉刷新，显示、隐藏时通知页面
 */
class WebFragment : BaseFragment() {

    private lateinit var binding: WebRefreshBinding
    private var agentWeb: AgentWeb? = null
    private var androidInterface: AndroidInterface? = null

    /**
     * Set up as a property initializer because activity result launchers must be registered before
     * the fragment is started. A result that arrives while androidInterface is null is dropped.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        androidInterface?.handleScanResult(result)
    }

    companion object {
        fun newInstance(url: String): WebFragment {
            val fragment = WebFragment()
            fragment.arguments = Bundle().apply { putString("url", url) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        var url = requireArguments().getString("url") ?: ""
        // The token is added only when the URL has none. "/home" becomes "/home?token=T" and
        // "/home?a=1" becomes "/home?a=1&token=T". A missing argument yields "?token=T".
        if (!url.contains("token=")) {
            url += (if (url.contains("?")) "&token=" else "?token=") + UserInfoHelper.token()
        }
        val web = AgentWeb.with(requireActivity())
            .setAgentWebParent(binding.webContainer, ViewGroup.LayoutParams(-1, -1))
            .closeIndicator()
            .setMainFrameErrorView(R.layout.web_error_page, -1)
            .createAgentWeb()
            .ready()
            .go(url)
        web.agentWebSettings.webSettings.javaScriptEnabled = true
        web.agentWebSettings.webSettings.domStorageEnabled = true
        agentWeb = web
        androidInterface = AndroidInterface(requireActivity(), web, "", loadingDialog, barcodeLauncher)
        // Makes the interface's JavaScript-annotated methods callable from the page's scripts as
        // window.android.
        web.jsInterfaceHolder.addJavaObject("android", androidInterface!!)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // finishRefresh is called as soon as the reload starts, so the refresh spinner does not
        // wait for the page to load.
        binding.smartRefreshLayout.setOnRefreshListener {
            web.webCreator.webView.reload()
            it.finishRefresh()
        }
    }

    /**
     * Showing or hiding the fragment through a transaction tells the page whether it is now
     * visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        androidInterface?.pageVisibilityChange(!hidden)
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        agentWeb?.webLifeCycle?.onDestroy()
        androidInterface?.destroy()
        super.onDestroyView()
    }
}
