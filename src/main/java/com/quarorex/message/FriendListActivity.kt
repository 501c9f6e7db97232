/*
 * Lists the user's friends and opens a one-to-one chat when one is tapped. onLoadData asks
 * Hyphenate for the local contact list first and falls back to fetchAllContactsFromServer when
 * that list is empty or the call fails. Either source then goes through getFriendInfoList, which
 * turns the usernames into numeric ids and posts them to the backend for profile data that fills
 * the adapter. Every path ends the refresh. The HTTP path does this in onHttpEnd, and the server
 * path's empty and error branches post it to the refresh layout, because Hyphenate callbacks
 * arrive off the main thread. The binding must exist before initView runs.
 */
package com.quarorex.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMContact
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.ralmetec.api.friend.FriendListApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.ToasterUtil
import com.quarorex.message.adapter.FriendAdapter
import com.quarorex.message.databinding.ActivityFriendBinding

class FriendListActivity : BaseActivity() {
    private lateinit var binding: ActivityFriendBinding
    val friendAdapter = FriendAdapter()
    /**
     * Inflates the "no friends" placeholder and uses the list's parent only for layout params.
     */
    private fun getEmptyView(): View {
        val emptyView =
            LayoutInflater.from(this).inflate(com.ralmetec.common.R.layout.empty_view, binding.rvFriendAdd.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(com.ralmetec.common.R.id.tv_empty).text = "暂时没有好友哦～"
        return emptyView
    }

    private fun initView() {
        binding.smartRefreshLayout.setOnRefreshListener {
            onLoadData()
        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.rvFriendAdd.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        friendAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        friendAdapter.setHasStableIds(true)
        binding.rvFriendAdd.adapter = friendAdapter
        // Tapping a row opens ChatActivity. The friend's id becomes the conversation id, and the
        // chat type is sent as the enum's ordinal, so the receiver has to map that integer back
        // using the same enum order.
        friendAdapter.setOnItemClickListener { _, _, position ->
            val item = friendAdapter.getItem(position)
            val intent = Intent(this, ChatActivity::class.java).apply {
                /**
                 * [conversationId] 会话Id
                 * [chatType]EAse UIkit 组件聊天类型
                 */
                putExtra("conversationId", item.id.toString())
                putExtra("chatType", ChatUIKitType.SINGLE_CHAT.ordinal)
            }
            startActivity(intent)
        }
        friendAdapter.setEmptyView(getEmptyView());

        onLoadData()
    }

    private fun onLoadData() {
        EMClient.getInstance().contactManager().asyncFetchAllContactsFromLocal(object : EMValueCallBack<List<EMContact?>?> {
            override fun onSuccess(dataList: List<EMContact?>?) {
                // A null or empty local list is handled the same way as a failed local fetch, by
                // asking the server.
                if (dataList.isNullOrEmpty()){
                    // 本地联系人列表为空，从服务器获取联系人列表
                    fetchAllContactsFromServer()
                }else{
                    // 本地获取联系人列表成功，处理好友列表
                    getFriendInfoList(dataList)
                }
            }

            override fun onError(error: Int, errorMsg: String?) {
                // 此方法在异步线程中运行，回调方法会在请求完成后被调用，若要更新UI请切换到主线程运行
                // 本地获取联系人列表失败，从服务器获取联系人列表
                fetchAllContactsFromServer()
            }
        })
    }

    /**
     * Keeps only usernames that parse to a non-zero integer. For example, the usernames "12",
     * "abc", null and "0" become [12], because the null, non-numeric and zero entries all map to 0
     * and are dropped.
     */
    private fun getFriendInfoList(dataList: List<EMContact?>?) {
        var idsList= mutableListOf<Int>()
        dataList?.forEach {
            val id = it?.username?.toIntOrNull()?:0
            if (id!=0){
                idsList.add(id)
            }
        }
        // The request is sent even when every username was dropped, in which case the id list is
        // empty.
        EasyHttp.post(this)
            .api(FriendListApi().withIds(idsList))
            .request(object : HttpCallbackProxy<HttpData<List<FriendListApi.FriendInfoVo>>>(this) {


                override fun onHttpSuccess(result: HttpData<List<FriendListApi.FriendInfoVo>>) {
                    super.onHttpSuccess(result)
                    // A failed business result leaves the current list in place, and the spinner
                    // is still stopped in onHttpEnd.
                    if (result.isRequestSuccess()) {
                        friendAdapter.setNewInstance(result.data as MutableList<FriendListApi.FriendInfoVo>?)
                    }
                }

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    binding.smartRefreshLayout.finishRefresh()
                }
            })
    }
    /**
     * Used when local contacts are missing or unreadable. A non-empty server list goes through the
     * same id conversion and HTTP lookup as the local one.
     */
    fun fetchAllContactsFromServer() {
        EMClient.getInstance().contactManager().asyncFetchAllContactsFromServer(object : EMValueCallBack<List<EMContact?>?> {
            override fun onSuccess(dataList: List<EMContact?>?) {
                if (dataList.isNullOrEmpty()){
                     // This callback is off the main thread, so clearing the list and stopping the
                     // spinner are posted to the view. The empty list makes the adapter show the
                     // placeholder.
                     binding.smartRefreshLayout.post {
                         binding.smartRefreshLayout.finishRefresh()
                         friendAdapter.setNewInstance(mutableListOf())
                     }
                }else{
                    getFriendInfoList(dataList)
                }
            }

            override fun onError(error: Int, errorMsg: String?) {
                // 此方法在异步线程中运行，回调方法会在请求完成后被调用，若要更新UI请切换到主线程运行
                ToasterUtil.showError("获取好友数据失败")
                // Clears the list and stops the spinner so the refresh does not hang after a
                // server failure.
                binding.smartRefreshLayout.post {
                    binding.smartRefreshLayout.finishRefresh()
                    friendAdapter.setNewInstance(mutableListOf())
                }
            }
        })
    }
    /**
     * Inflation and setContentView have to come before initView, because the empty view and the
     * listeners read the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarStatusBarDarkFont()
        binding = ActivityFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
