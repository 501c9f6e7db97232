/*
 * Shows the logged-in user's paged list of para chat sessions, under a header that sums up today's
 * feedback. onLoadData fills the session list and onLoadFeedback fills the header. Both run on
 * resume while the fragment is visible, on pull-to-refresh and through onRefresh. Load-more
 * instead advances the shared page counter and fetches only the list. Tapping a session first
 * fetches the agent's brief info and only then opens the chat screen. The header views and
 * adapters are lateinit and are set in initHeaderView from initView, so updateFeedbackView relies
 * on initView having run first.
 */
package com.quarorex.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.http.listener.OnHttpListener
import com.ralmetec.api.BaseH5
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.model.HttpListData
import com.ralmetec.api.para.ParaFeedbackApi
import com.ralmetec.api.para.ParaInfoHelper
import com.ralmetec.api.para.ParaMinInfoApi
import com.ralmetec.api.para.ParaSessionListApi
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.base.BaseHttpFragment
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.web.WebActivity
import com.quarorex.message.adapter.FeedbackAdapter
import com.quarorex.message.adapter.ParaSessionAdapter
import com.quarorex.message.databinding.FragmentMessageListBinding

class ParaSessionFragment : BaseHttpFragment() {

    companion object {
        /**
         * Attaches an empty argument bundle, so no values reach the fragment through its
         * arguments.
         */
        fun newInstance(): ParaSessionFragment {
            val args = Bundle()
            val fragment = ParaSessionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMessageListBinding

    /**
     * Holds the last onHiddenChanged value so that onResume skips reloading while the fragment is
     * hidden.
     */
    private var mHidden = false

    /**
     * 1-based page of the session list. Refresh, resume and onRefresh reset it to 1, load-more
     * increments it, and a failed request for a page above 1 decrements it.
     */
    var page: Int = 1
    var pageSize = 30
    /**
     * Created together with the fragment rather than the view; initView adds its header and empty
     * view.
     */
    val paraSessionAdapter: ParaSessionAdapter = ParaSessionAdapter()

    /**
     * Header widgets bound in initHeaderView; updateFeedbackView writes to them, so it must not
     * run before the header exists.
     */
    private lateinit var tv_feedback_total: TextView
    private lateinit var tv_feedback_detail: TextView
    private lateinit var tv_feedback_received: TextView
    private lateinit var rv_feedback_received: RecyclerView
    private lateinit var layout_feedback_received: LinearLayout
    private lateinit var tv_feedback_sent: TextView
    private lateinit var rv_feedback_sent: RecyclerView
    private lateinit var layout_feedback_sent: LinearLayout

    /**
     * Adapters for the two horizontal feedback rows, created anew on each initHeaderView call.
     */
    lateinit var feedbackAdapterReceived: FeedbackAdapter
    lateinit var feedbackAdapterSent: FeedbackAdapter

    /**
     * Fetches brief info for agentId behind a loading dialog. A successful response with data
     * opens the chat screen and passes sessionId, the info object and unreadCount. A failure shows
     * an error toast with the throwable's message, and an unsuccessful response or one with null
     * data does nothing.
     */
    private fun getAgentDetail(sessionId: Int, agentId: Int, unreadCount: Int) {
        showLoadingDialog()
        EasyHttp.get(this)
            .api(ParaMinInfoApi().setId(agentId))
            .request(object : OnHttpListener<HttpData<ParaMinInfoApi.ParaMinInfoVo>> {
                // Runs after both success and failure, so the dialog is always dismissed.
                override fun onHttpEnd(api: IRequestApi?) {
                    super.onHttpEnd(api)
                    hideLoadingDialog()
                }

                override fun onHttpFail(throwable: Throwable?) {
                    ToasterUtil.showError("请求失败：${throwable?.message}")
                    throwable?.printStackTrace()
                }

                override fun onHttpSuccess(result: HttpData<ParaMinInfoApi.ParaMinInfoVo>?) {
                    if (result?.isRequestSuccess == true) {
                        result.data?.let {
                            // Routing waits for the info, so the chat screen always receives a
                            // non-null paraMinInfoVo.
                            DRouter.build("/message/ParaChatActivity")
                                .putExtra("sessionId", sessionId)
                                .putExtra("paraMinInfoVo", it)
                                .putExtra("unreadCount", unreadCount)
                                .start(requireContext())
                        }
                    }
                }


            })
    }

    private fun getEmptyView(): View {
        // Inflated against the RecyclerView's parent so layout params resolve, with attachToRoot
        // false because the adapter places the view.
        return LayoutInflater.from(context)
            .inflate(
                com.ralmetec.common.R.layout.empty_view,
                binding.recyclerView.parent as ViewGroup,
                false
            )
    }

    private fun getHeaderView(): View {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.session_para_header,
                binding.recyclerView.parent as ViewGroup,
                false
            )
        // Binds the header's widgets and adapters before the view is returned to the adapter.
        initHeaderView(view)
        return view
    }

    private fun initHeaderView(headerView: View) {
        // Tapping the detail text opens the feedback web page.
        headerView.findViewById<TextView>(R.id.tv_feedback_detail).setOnClickListener {
            WebActivity.startAct(requireContext(), BaseH5.PARA_FEEDBACK_URL)
        }
        tv_feedback_total = headerView.findViewById(R.id.tv_feedback_total)
        tv_feedback_detail = headerView.findViewById(R.id.tv_feedback_detail)
        tv_feedback_received = headerView.findViewById(R.id.tv_feedback_received)
        rv_feedback_received = headerView.findViewById(R.id.rv_feedback_received)
        layout_feedback_received = headerView.findViewById(R.id.layout_feedback_received)
        tv_feedback_sent = headerView.findViewById(R.id.tv_feedback_sent)
        rv_feedback_sent = headerView.findViewById(R.id.rv_feedback_sent)
        layout_feedback_sent = headerView.findViewById(R.id.layout_feedback_sent)

        feedbackAdapterReceived = FeedbackAdapter()
        // Each feedback row scrolls horizontally with its own adapter and fades items in.
        rv_feedback_received.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_feedback_received.adapter = feedbackAdapterReceived
        feedbackAdapterReceived.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        feedbackAdapterSent = FeedbackAdapter()
        rv_feedback_sent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_feedback_sent.adapter = feedbackAdapterSent
        feedbackAdapterSent.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

    }

    //加载数据
    private fun onLoadData(isRefresh: Boolean) {
        // When logged out, clears the list, shows the login prompt, stops the refresh spinner and
        // sends no request.
        if (!UserInfoHelper.isLogin()) {
            paraSessionAdapter.setNewInstance(mutableListOf())
            binding.layoutToLogin.visibility = View.VISIBLE
            binding.smartRefreshLayout.finishRefresh()
            return
        }
        binding.layoutToLogin.visibility = View.GONE

        // A dialog appears only on a first-page load that is not a pull-to-refresh, since a pull
        // already shows its own spinner. For example, onResume with page 1 shows the dialog, while
        // a pull-to-refresh or load-more of page 2 does not.
        if (page == 1 && !isRefresh) {
            showLoadingDialog()
        }

        EasyHttp.get(this)
            .api(ParaSessionListApi().setPage(page).setPageSize(pageSize))
            .request(object :
                HttpCallbackProxy<HttpListData<ParaSessionListApi.ParaSessionItemVo>>(this@ParaSessionFragment) {
                // Finishes both the refresh and the load-more indicators, whichever of them
                // started the request.
                override fun onHttpEnd(api: IRequestApi?) {
                    super.onHttpEnd(api)
                    binding.smartRefreshLayout.finishRefresh()
                    binding.smartRefreshLayout.finishLoadMore()
                    hideLoadingDialog()
                }

                // A page that failed to load is asked for again by the next load-more.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (page > 1) page--
                }

                override fun onHttpSuccess(result: HttpListData<ParaSessionListApi.ParaSessionItemVo>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        result.data?.let {
                            // Load-more stays enabled only while the server reports more pages,
                            // which also stops the counter from running past the last page.
                            if (it.isLastPage) {
                                binding.smartRefreshLayout.setEnableLoadMore(false)
                            } else {
                                binding.smartRefreshLayout.setEnableLoadMore(true)
                            }
                            result.data?.items?.let {
                                // The server's pageIndex, not the local page, decides between
                                // replacing and appending. A response for page 1 replaces the
                                // list; one for page 3 appends to it.
                                if (result.data?.pageIndex == 1) {
                                    paraSessionAdapter.setNewInstance(it)
                                } else {
                                    paraSessionAdapter.addData(it)
                                }
                            }
                        }
                    }
                }

            })
    }

    /**
     * Requests today's feedback. When logged out it returns at once and leaves the header as it
     * was. Failures are handled only by the callback proxy.
     */
    private fun onLoadFeedback() {
        if (!UserInfoHelper.isLogin()) {
            return
        }
        EasyHttp.get(this)
            .api(ParaFeedbackApi().setToday(true))
            .request(object : HttpCallbackProxy<HttpData<ParaFeedbackApi.FeedbackData>>(this) {
                override fun onHttpSuccess(result: HttpData<ParaFeedbackApi.FeedbackData>?) {
                    super.onHttpSuccess(result)
                    if (result?.isRequestSuccess == true) {
                        result.data?.let {
                            updateFeedbackView(it)
                        }
                    }
                }

            })
    }

    override fun initView() {
        // A pull resets to page 1 and reloads both the list and the header.
        binding.smartRefreshLayout.setOnRefreshListener {
            page = 1
            onLoadData(true)
            onLoadFeedback()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // page is advanced before the request and rolled back if it fails, so the next
            // load-more asks for the same page again.
            page++
            onLoadData(false)
        }
        // Load-more stays off until a successful response reports that further pages exist.
        binding.smartRefreshLayout.setEnableLoadMore(false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        paraSessionAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        // Must be set before the adapter is attached, because RecyclerView rejects changing stable
        // ids once the adapter has observers.
        paraSessionAdapter.setHasStableIds(true)
        binding.recyclerView.adapter = paraSessionAdapter
        paraSessionAdapter.addHeaderView(getHeaderView())
        paraSessionAdapter.setEmptyView(getEmptyView())
        // Passes the clicked position to getItem and uses the item's id as the chat's sessionId.
        paraSessionAdapter.setOnItemClickListener { adapter, view, position ->
            val item = paraSessionAdapter.getItem(position)
            getAgentDetail(item.id, item.agentId, item.unreadCount)
        }

        binding.toLogin.setOnClickListener {
            // Opens the login screen from the logged-out prompt.
            DRouter.build("/login/LoginActivity").start(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The only place binding is assigned; every other member that touches views depends on it.
        binding = FragmentMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only records the flag; the next onResume reads it.
        mHidden = hidden
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 of the list and the feedback each time the fragment resumes while not
        // hidden.
        if (!mHidden) {
            page = 1
            onLoadData(false)
            onLoadFeedback()
        }
    }

    /**
     * Does the same reload as onResume but without checking mHidden. Because isRefresh is false,
     * it shows the loading dialog.
     */
    fun onRefresh() {
        page = 1
        onLoadData(false)
        onLoadFeedback()
    }

    fun updateFeedbackView(data: ParaFeedbackApi.FeedbackData?) {
        // Null data leaves the header unchanged. For each direction, only entries with count above
        // 0 are shown. An empty list, or one whose counts are all 0, shows the empty-state text
        // and hides the row. For example, sent = [a:0, b:2] shows only b with the row visible.
        data?.let { resp ->
            //今日总对话
            tv_feedback_total.text = "今天${ParaInfoHelper.paraInfo()?.name}与${resp.todayChattedCount}个人进行了对话"
            //我送出去的印象
            if (resp.sent.isEmpty()) {
                tv_feedback_sent.text = "今天没有送出印象～"
                rv_feedback_sent.visibility = View.GONE
            } else {
                // Filtered into a new list so zero-count entries never reach the adapter.
                val list = mutableListOf<ParaFeedbackApi.FeedbackVo>()
                resp.sent.forEach {
                    if (it.count > 0) {
                        list.add(it)
                    }
                }
                if (list.isNullOrEmpty()) {
                    tv_feedback_sent.text = "今天没有送出印象～"
                    rv_feedback_sent.visibility = View.GONE
                } else {
                    tv_feedback_sent.text = "标记了"
                    rv_feedback_sent.visibility = View.VISIBLE
                    feedbackAdapterSent.setNewInstance(list)
                }
            }

            //我收到的印象
            if (resp.received.isEmpty()) {
                tv_feedback_received.text = "今天没有收到印象～"
                rv_feedback_received.visibility = View.GONE
            } else {
                // Same filtering as the sent entries, applied to the received entries.
                val list = mutableListOf<ParaFeedbackApi.FeedbackVo>()
                resp.received.forEach {
                    if (it.count > 0) {
                        list.add(it)
                    }
                }
                // Covers received entries that exist but whose counts are all 0.
                if (list.isNullOrEmpty()) {
                    tv_feedback_received.text = "今天没有收到印象～"
                    rv_feedback_received.visibility = View.GONE
                } else {
                    tv_feedback_received.text = "收到了"
                    rv_feedback_received.visibility = View.VISIBLE
                    feedbackAdapterReceived.setNewInstance(list)
                }
            }
        }
    }

}
