/*
 * Shows the message history of one session in a reversed list with a header view, fetching it one
 * page at a time. The session id, a serializable info object and an unread count come in as intent
 * extras in onCreate, which must set them before initView because the adapter, header text and
 * requests all read them. A pull-to-refresh moves the page forward and calls onLoadData. Its
 * callback appends the items, takes page and pages from the reply, and always calls finishRefresh
 * in onHttpEnd. On opening, a mark-as-read request is sent, and a badge offers to scroll to the
 * unread messages.
 */
package com.quarorex.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.model.HttpListData
import com.ralmetec.api.para.ParaChatListApi
import com.ralmetec.api.para.ParaChatReadApi
import com.ralmetec.api.para.ParaMinInfoApi
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.ToasterUtil
import com.quarorex.message.adapter.ParaChatAdapter
import com.quarorex.message.databinding.ActivityParaChatBinding
import androidx.recyclerview.widget.RecyclerView

class ParaChatActivity : BaseActivity() {
    private lateinit var binding: ActivityParaChatBinding
    lateinit var paraChatAdapter:ParaChatAdapter

    var sessionId: Int? = 0
    lateinit var paraMinInfoVo: ParaMinInfoApi.ParaMinInfoVo
    var unreadCount = 0

    /**
     * page is the page last requested and pages the total the server reported. Both start at 1, so
     * a pull made before any reply arrives only shows the toast.
     */
    var page = 1
    var pages = 1
    var pageSize = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarStatusBarDarkFont()
        binding = ActivityParaChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sessionId = intent.getIntExtra("sessionId",0)
        // Launching this activity requires this extra, because the cast throws if it is absent or
        // of another type.
        paraMinInfoVo = intent.getSerializableExtra("paraMinInfoVo") as ParaMinInfoApi.ParaMinInfoVo
        unreadCount = intent.getIntExtra("unreadCount",0)
        initView()
    }

    private fun chatAllRead(){
        // Nothing is done with the reply beyond what the proxy base class does.
        EasyHttp.post(this).api(ParaChatReadApi().setSessionId(sessionId))
            .request(object : HttpCallbackProxy<HttpData<Any>>(this) {})
    }

    private fun getHeaderView():View{
        // The view is inflated against the list's parent so its layout params resolve, but it is
        // not attached, because addHeaderView adds it.
        return LayoutInflater.from(this).inflate(R.layout.chat_para_header,binding.rvParaChat.parent as ViewGroup,false)
    }

    private fun initView(){
        binding.smartRefreshLayout.setOnRefreshListener {
            // Example: with page 2 and pages 2 the pull stops here with the toast. With page 2 and
            // pages 5, page becomes 3 and that page is requested.
            if(pages==page){
                ToasterUtil.showSuccess("没有更多消息了")
                binding.smartRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            if(pages>page){
                page++
            }
            onLoadData()
        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // With reverseLayout true, adapter position 0 sits at the bottom, so appended pages appear
        // above the earlier rows. That is why pulling down loads more and load-more at the bottom
        // is turned off.
        binding.rvParaChat.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,true)
        paraChatAdapter = ParaChatAdapter(paraMinInfoVo = paraMinInfoVo)
        paraChatAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvParaChat.adapter = paraChatAdapter
        paraChatAdapter.addHeaderView(getHeaderView())
        onLoadData()
        binding.tvUnreadCount.setOnClickListener {
            // Scrolls to adapter position unreadCount, which in the reversed list lies that many
            // rows up from the bottom.
            binding.rvParaChat.smoothScrollToPosition(unreadCount)
            binding.tvUnreadCount.visibility = View.GONE
        }
        binding.ivParaCard.setOnClickListener {
            DRouter.build("/member/MemberInfoActivity")
                .putExtra("id",paraMinInfoVo.creatorUserId).start(this)
        }
        if(unreadCount>0){
            binding.tvUnreadCount.visibility = View.VISIBLE
            binding.tvUnreadCount.text = "$unreadCount" +"条新消息"
        }else{
            binding.tvUnreadCount.visibility = View.GONE
        }
        binding.tvParaNickname.text = paraMinInfoVo.name
        // Sent once per creation, after the views are set up. It runs alongside the first page
        // load.
        chatAllRead()
    }
    private fun onLoadData(){
        EasyHttp.get(this).api(ParaChatListApi()
            .setPage(page).setPageSize(pageSize).setSessionId(sessionId))
            .request(object : HttpCallbackProxy<HttpListData<ParaChatListApi.ParaChatVo>>(this){
                override fun onHttpSuccess(result: HttpListData<ParaChatListApi.ParaChatVo>) {
                    super.onHttpSuccess(result)
                    // On a successful reply the server's page and pages replace the local ones. A
                    // missing data block leaves both unchanged through the elvis fallbacks.
                    if(result.isRequestSuccess){
                        result.data?.let { paraChatAdapter.addData(it.items) }
                        pages = result.data?.pages ?: pages
                        page = result.data?.page ?: page
                    }
                }

                // A page that failed to load is asked for again by the next pull.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (page > 1) page--
                }

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    // Runs after both success and failure, so the refresh indicator is always
                    // stopped, including after the first load, which no pull started.
                    binding.smartRefreshLayout.finishRefresh()
                }
            })
    }
}
