/*
 * Shows the user's pending friend requests in a pull-to-refresh list and lets them accept or
 * decline each one through the Hyphenate contact manager. onCreate must inflate the binding before
 * initView, because initView and getEmptyView both read it. initView wires the refresh, list and
 * button handlers, then starts the first load. onLoadData fetches the requests over HTTP and
 * replaces the adapter contents. The accept and decline callbacks switch to the UI thread, write a
 * new status string into the clicked item and redraw only that row.
 */
package com.quarorex.message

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
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.ralmetec.api.friend.FriendAddListApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.ToasterUtil
import com.quarorex.message.adapter.FriendAddAdapter
import com.quarorex.message.databinding.ActivityFriendAddBinding

class FriendAddListActivity : BaseActivity() {
    private lateinit var binding: ActivityFriendAddBinding
    val friendAddAdapter = FriendAddAdapter()
    /**
     * Builds the placeholder the adapter shows when it has no rows. It uses the list's parent as
     * the inflation parent so layout params resolve, and attachToRoot is false so the adapter can
     * add the view itself.
     */
    private fun getEmptyView(): View {
        val emptyView =
            LayoutInflater.from(this).inflate(com.ralmetec.common.R.layout.empty_view, binding.rvFriendAdd.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(com.ralmetec.common.R.id.tv_empty).text = "暂时没有好友申请哦～"
        return emptyView
    }

    private fun initView() {
        binding.smartRefreshLayout.setOnRefreshListener {
            onLoadData()
        }
        // The whole request list comes back in one response, so only pull-to-refresh is enabled.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.rvFriendAdd.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        friendAddAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        friendAddAdapter.setHasStableIds(true)
        binding.rvFriendAdd.adapter = friendAddAdapter
        friendAddAdapter.setEmptyView(getEmptyView());
        // One handler serves both row buttons and branches on the clicked view's id. The position
        // from the click is reused inside the async callbacks to find and redraw the same row, and
        // fromId is the requester's id as a string, passed as the Hyphenate username.
        friendAddAdapter.setOnItemChildClickListener { _, view, position ->
            val fromId = friendAddAdapter.getItem(position).fromUser?.id.toString()
            when (view.id) {
                R.id.tv_reject -> {
                    EMClient.getInstance().contactManager().asyncDeclineInvitation(fromId, object : EMCallBack {
                        override fun onSuccess() = runOnUiThread {
                            // Status is changed only after the decline call succeeds, so a failure
                            // leaves the row untouched.
                            friendAddAdapter.getItem(position).status = "rejected"
                            friendAddAdapter.notifyItemChanged(position)
                        }

                        // On failure only a toast appears and the status is not changed, so the
                        // buttons stay as they were and the user can try again.
                        override fun onError(code: Int, error: String?) = runOnUiThread {
                             ToasterUtil.showError("拒绝添加好友失败，请联系客服")
                        }
                    })

                }
                R.id.tv_accept -> {

                    EMClient.getInstance().contactManager().asyncAcceptInvitation(fromId, object : EMCallBack {
                        override fun onSuccess() = runOnUiThread {
                            // Follows the same success-only rule as the decline branch, and
                            // notifyItemChanged rebinds just this row so it shows the new status.
                            friendAddAdapter.getItem(position).status = "accepted"
                            friendAddAdapter.notifyItemChanged(position)
                        }

                        override fun onError(code: Int, error: String?) = runOnUiThread {
                            ToasterUtil.showError("同意添加好友失败，请联系客服")
                        }
                    })


                }
            }
        }

        // The first load runs after the adapter and empty view are set, so an empty result shows
        // the placeholder right away.
        onLoadData()
    }

    private fun onLoadData() {
        EasyHttp.get(this)
            .api(FriendAddListApi())
            .request(object : HttpCallbackProxy<HttpData<List<FriendAddListApi.FriendAddVo>>>(this) {
                override fun onHttpSuccess(result: HttpData<List<FriendAddListApi.FriendAddVo>>) {
                    super.onHttpSuccess(result)
                    // Only a result that succeeds replaces the list, so a failed result keeps the
                    // rows already shown.
                    if (result.isRequestSuccess()) {
                        friendAddAdapter.setNewInstance(result.data as MutableList<FriendAddListApi.FriendAddVo>?)
                    }
                }

                // onHttpEnd runs after both success and failure, so the refresh spinner always
                // stops here.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    binding.smartRefreshLayout.finishRefresh()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarStatusBarDarkFont()
        binding = ActivityFriendAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
