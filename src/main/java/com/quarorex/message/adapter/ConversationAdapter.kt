package com.quarorex.message.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.ralmetec.common.util.GlideUtils
import com.ralmetec.common.util.LogUtil
import com.ralmetec.common.util.WechatTimeFormat
import com.quarorex.message.R
import com.quarorex.message.databinding.VhConversationBinding

/**
 * Adapter for the conversation list: each row shows the peer's nickname and avatar, a preview of
 * the last message, its time and an unread badge.
 */
class ConversationAdapter(data: MutableList<EMConversation> = mutableListOf()) :
    BaseQuickAdapter<EMConversation, BaseViewHolder>(R.layout.vh_conversation, data) {
    override fun convert(holder: BaseViewHolder, item: EMConversation) {
        val binding = VhConversationBinding.bind(holder.itemView)
        val list = arrayOf(item.conversationId().toString())
        // The conversation id is used as the user id for the profile lookup. The request is
        // asynchronous, so the row is tagged with the id and a result that arrives after this
        // holder has been recycled for another row is dropped.
        binding.tvNickname.tag = item.conversationId()
        EMClient.getInstance().userInfoManager()
            .fetchUserInfoByUserId(list, object : EMValueCallBack<Map<String?, EMUserInfo?>> {
                override fun onSuccess(userInfoMap: Map<String?, EMUserInfo?>?) {
                    userInfoMap?.let {
                        val conversationId = item.conversationId().toString()
                        // A map without an entry for this id leaves the row as it is.
                        val userInfo = it[conversationId]
                        userInfo?.let { info ->
                            val nickname = info.nickname
                            val avatarUrl = info.avatarUrl
                            // Views must be updated on the UI thread
                            binding.tvNickname.post {
                                if (binding.tvNickname.tag != conversationId) return@post
                                binding.tvNickname.text = nickname
                                GlideUtils.loadImage(
                                    context,
                                    binding.ivAvatar,
                                    avatarUrl,
                                    com.ralmetec.common.R.mipmap.ic_avatar_default
                                )
                            }
                        }
                    }
                }

                // On failure the row keeps whatever nickname and avatar it showed before, which
                // may belong to a recycled row.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    LogUtil.e("UserInfo", "获取用户信息失败：code=$errorCode，msg=$errorMsg")
                }
            })
        val lastMessage = item.lastMessage
        // With no last message, the preview and time views are cleared, so a recycled row shows
        // no stale text.
        if (lastMessage != null) {
            val body = when (lastMessage.type) {
                // The cast assumes that every TXT message carries an EMTextMessageBody.
                EMMessage.Type.TXT -> (lastMessage.body as EMTextMessageBody).message
                EMMessage.Type.IMAGE -> "【图片】"
                EMMessage.Type.VIDEO -> "【视频】"
                EMMessage.Type.LOCATION -> "【位置】"
                EMMessage.Type.VOICE -> "【语音】"
                EMMessage.Type.FILE -> "【文件】"
                // The when must cover every EMMessage.Type because it is used as an expression, so
                // adding a type to the SDK breaks compilation here.
                EMMessage.Type.CMD, EMMessage.Type.CUSTOM, EMMessage.Type.COMBINE -> "【其他】"
            }
            binding.tvLastMessage.text = body
            val lastMsgTime: Long = lastMessage.msgTime
            binding.tvLastMessageTime.text = WechatTimeFormat.format(lastMsgTime)
        } else {
            binding.tvLastMessage.text = ""
            binding.tvLastMessageTime.text = ""
        }
        // Counts from 1 to 99 are shown as they are, and 100 or more shows "99+". For example, 150
        // becomes "99+".
        if (item.getUnreadMsgCount() > 0) {
            if (item.getUnreadMsgCount() < 100) binding.tvUnreadCount.text =
                item.getUnreadMsgCount().toString()
            else binding.tvUnreadCount.text = "99+"
            binding.tvUnreadCount.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the badge's space in the layout, so the row does not shift when the
            // count reaches zero.
            binding.tvUnreadCount.visibility = View.INVISIBLE
        }
    }
}
