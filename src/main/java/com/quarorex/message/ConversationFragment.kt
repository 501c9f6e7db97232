/*
 * Lists the signed-in user's IM conversations, with a header and an empty view that both link to
 * friend requests and the friend list and show the pending request count. The list is rebuilt from
 * the SDK's sorted conversation list on resume, on pull-to-refresh and whenever the message
 * listener reports new messages. Each of these paths also fetches the request count over HTTP,
 * which updateFriendAddNum writes into both views. initView must run before onResume and before
 * any count arrives, since it assigns the listener and the two count TextViews.
 */
package com.quarorex.message

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.ralmetec.api.friend.FriendAddCountApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.base.BaseHttpFragment
import com.quarorex.message.adapter.ConversationAdapter
import com.quarorex.message.databinding.FragmentMessageListBinding

/**
 * ClassName   ConversationFragment
 *
 * Description 消息
 *
 */

class ConversationFragment : BaseHttpFragment() {

    private lateinit var binding: FragmentMessageListBinding

    /**
     * Header, empty view and click handling are attached in initView; onLoadData replaces its data
     * wholesale with setNewInstance.
     */
    val conversationAdapter: ConversationAdapter = ConversationAdapter()

    /**
     * Assigned by getEmptyView and getHeaderView; updateFriendAddNum writes to both, so the count
     * shows whichever of the two is on screen.
     */
    private lateinit var emptyViewFriendAddNum: TextView
    private lateinit var headerViewFriendAddNum: TextView

    private lateinit var messageListener: EMMessageListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Tracks show/hide state so onResume skips reloading while the fragment is hidden; the message
     * listener is registered either way.
     */
    private var mHidden = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
    }

    override fun onResume() {
        super.onResume()

        if (mHidden == false) {
            onLoadData()
            getFriendAddCount()
        }

        // Added here and removed in onPause, so incoming messages trigger reloads only while the
        // fragment is resumed.
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    override fun onPause() {
        super.onPause()

        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
    }

    /**
     * 刷新好友申请数，可供外部调用
     */
    fun onRefresh(){
        getFriendAddCount()
    }

    private fun onLoadData() {

        val isLogin = UserInfoHelper.isLogin()
        // Signed out: the list is emptied and the login prompt shown instead of reading
        // conversations.
        if (!isLogin) {
            conversationAdapter.setNewInstance(arrayListOf())
            binding.layoutToLogin.visibility = View.VISIBLE
            return
        }

        binding.layoutToLogin.visibility = View.GONE

        val list = EMClient.getInstance().chatManager().allConversationsBySort
        val data = mutableListOf<EMConversation>()
        for (item in list) {
            val id = item.conversationId()
            // Drops conversations whose id starts with "agent" and the "em_system" one; for
            // example ids agent_7, u42 and em_system leave only u42, kept in the SDK's sort order.
            if (!id.startsWith("agent") && item.conversationId() != "em_system") {
                data.add(item)
            }
        }
        // Ends the pull-to-refresh animation started by the swipe listener.
        binding.smartRefreshLayout.finishRefresh()
        conversationAdapter.setNewInstance(data)
    }

    private fun getEmptyView(): View {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.empty_view_conversation,
                binding.recyclerView.parent as ViewGroup,
                false
            )
        view.findViewById<TextView>(com.ralmetec.common.R.id.tv_empty).text = "暂时没有消息哦～"

        emptyViewFriendAddNum = view.findViewById(R.id.tv_friend_add_num)

        view.findViewById<RelativeLayout>(R.id.layout_friend_add).setOnClickListener {
            startActivity(
                Intent(requireContext(), FriendAddListActivity::class.java)
            )
        }
        view.findViewById<RelativeLayout>(R.id.layout_friend_list).setOnClickListener {
            startActivity(
                Intent(requireContext(), FriendListActivity::class.java)
            )
        }
        return view
    }

    private fun getHeaderView(): View {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.header_conversation,
                binding.recyclerView.parent as ViewGroup,
                false
            )
        headerViewFriendAddNum = view.findViewById(R.id.tv_friend_add_num)

        view.findViewById<RelativeLayout>(R.id.layout_friend_add).setOnClickListener {
            startActivity(
                Intent(requireContext(), FriendAddListActivity::class.java)
            )
        }
        view.findViewById<RelativeLayout>(R.id.layout_friend_list).setOnClickListener {
            startActivity(
                Intent(requireContext(), FriendListActivity::class.java)
            )
        }
        return view
    }


    fun initListener() {
        // 消息监听
        messageListener = object : EMMessageListener {
            override fun onMessageReceived(messageList: List<EMMessage>?) {
                // The IM SDK calls back on its own thread, so the list is reloaded on the main one.
                activity?.runOnUiThread {
                    onLoadData()
                    getFriendAddCount()
                }
            }
        }
    }

    override fun initView() {

        binding.smartRefreshLayout.setOnRefreshListener {
            onLoadData()
            getFriendAddCount()
        }
        binding.smartRefreshLayout.setEnableLoadMore(false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        conversationAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        conversationAdapter.setHasStableIds(true)
        binding.recyclerView.adapter = conversationAdapter
        // Creating the empty view and header here assigns the two count TextViews that
        // updateFriendAddNum needs.
        conversationAdapter.setEmptyView(getEmptyView())
        conversationAdapter.addHeaderView(getHeaderView())

        conversationAdapter.setOnItemClickListener { _, _, position ->
            val item = conversationAdapter.getItem(position)
            // Only one-to-one and group chats open ChatActivity; taps on other conversation types
            // do nothing.
            if (item.type != EMConversation.EMConversationType.Chat && item.type != EMConversation.EMConversationType.GroupChat) {
                return@setOnItemClickListener
            }
            val id = item.conversationId()
            val intent = Intent(requireContext(), ChatActivity::class.java)
            intent.putExtra("conversationId", id)
            // The type is sent as its enum ordinal, so the receiver must decode it with the same
            // EMConversationType ordering.
            intent.putExtra("chatType", item.type.ordinal)
            startActivity(intent)
        }

        // Assigns messageListener, which onResume registers, so this has to happen before the
        // first onResume.
        initListener()

        binding.toLogin.setOnClickListener {
            DRouter.build("/login/LoginActivity")
                .start(requireContext())
        }

    }

    private fun getFriendAddCount() {

        // When signed out, no request is made and the conversation list is cleared as well.
        if (!UserInfoHelper.isLogin()) {
            conversationAdapter.setNewInstance(arrayListOf())
            return
        }

        EasyHttp.get(this)
            .api(FriendAddCountApi())
            .request(object : HttpCallbackProxy<HttpData<FriendAddCountApi.FriendAddCountVo>>(this) {

                override fun onHttpSuccess(result: HttpData<FriendAddCountApi.FriendAddCountVo>) {
                    super.onHttpSuccess(result)
                    // The count is applied only for a successful response with data; other
                    // responses leave both labels unchanged.
                    if (result.isRequestSuccess() && result.data != null) updateFriendAddNum(result.data!!.count!!)
                }
            })
    }

    fun updateFriendAddNum(friendAddNum : Int){

        // A positive count shows the number followed by a pending-requests phrase in one colour,
        // so 3 gives text starting with 3; zero or a negative value restores the default label and
        // its colour.
        if (friendAddNum > 0) {
            emptyViewFriendAddNum.text = "${friendAddNum}条请求待处理"
            emptyViewFriendAddNum.setTextColor(Color.parseColor("#FF8D28"))
        } else {
            emptyViewFriendAddNum.text = "好友申请列表"
            emptyViewFriendAddNum.setTextColor(Color.parseColor("#666666"))
        }

        // The header label follows the same rule, so both views show matching text after each
        // update.
        if (friendAddNum > 0) {
            headerViewFriendAddNum.text = "${friendAddNum}条请求待处理"
            headerViewFriendAddNum.setTextColor(Color.parseColor("#FF8D28"))
        } else {
            headerViewFriendAddNum.text = "好友申请列表"
            headerViewFriendAddNum.setTextColor(Color.parseColor("#666666"))
        }

    }

}
