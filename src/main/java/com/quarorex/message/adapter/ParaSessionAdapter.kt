package com.quarorex.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralmetec.api.para.ParaSessionListApi
import com.ralmetec.common.R
import com.ralmetec.common.util.GlideUtils
import com.ralmetec.common.util.WechatTimeFormat
import com.quarorex.message.databinding.VhSessionBinding

class ParaSessionAdapter(
    data: MutableList<ParaSessionListApi.ParaSessionItemVo> = mutableListOf()
) : BaseQuickAdapter<ParaSessionListApi.ParaSessionItemVo, BaseViewHolder>(com.quarorex.message.R.layout.vh_session, data) {
    /**
     * Binds each session row: name, avatar, last message, time, unread badge and mutual feedback
     * icon.
     */
    override fun convert(holder: BaseViewHolder, item: ParaSessionListApi.ParaSessionItemVo) {
        val binding = VhSessionBinding.bind(holder.itemView)

        // 基本信息设置
        binding.tvNickname.text = item.name
        GlideUtils.loadImage(context, binding.ivAvatar, item.avatar, R.mipmap.ic_avatar_default)
        binding.tvLastMessage.text = item.lastMessageContent
        // lastMessageAt is in seconds and is scaled to milliseconds for the formatter.
        binding.tvLastMessageTime.text = WechatTimeFormat.format(item.lastMessageAt * 1000)

        // 未读消息数
        if (item.unreadCount > 0) {
            binding.tvUnreadCount.visibility = android.view.View.VISIBLE
            // Counts from 1 to 99 are shown as is; 100 and above collapse to "99+".
            if (item.unreadCount < 100) {
                binding.tvUnreadCount.text = item.unreadCount.toString()
            } else {
                binding.tvUnreadCount.text = "99+"
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            binding.tvUnreadCount.visibility = android.view.View.INVISIBLE
        }
        // Reset to visible on every bind because a recycled holder may have hidden it for an
        // unknown type.
        binding.ivFeedback.visibility = android.view.View.VISIBLE

        // Only codes 1 to 8 have icons; any other value hides the icon.
        when (item.mutualFeedbackType) {
            1 -> binding.ivFeedback.setImageResource(com.quarorex.message.R.mipmap.ic_mutual_feedback1)
            2 -> binding.ivFeedback.setImageResource(com.quarorex.message.R.mipmap.ic_mutual_feedback2)
            3 -> binding.ivFeedback.setImageResource(com.quarorex.message.R.mipmap.ic_mutual_feedback3)
            4 -> binding.ivFeedback.setImageResource(com.quarorex.message.R.mipmap.ic_mutual_feedback4)
            5 -> binding.ivFeedback.setImageResource(com.quarorex.message.R.mipmap.ic_mutual_feedback5)
            6 -> binding.ivFeedback.setImageResource(com.quarorex.message.R.mipmap.ic_mutual_feedback6)
            7 -> binding.ivFeedback.setImageResource(com.quarorex.message.R.mipmap.ic_mutual_feedback7)
            8 -> binding.ivFeedback.setImageResource(com.quarorex.message.R.mipmap.ic_mutual_feedback8)
            else -> binding.ivFeedback.visibility = android.view.View.GONE
        }
    }
}
