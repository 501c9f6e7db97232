package com.quarorex.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralmetec.api.para.ParaChatListApi
import com.ralmetec.api.para.ParaInfoHelper
import com.ralmetec.api.para.ParaMinInfoApi
import com.ralmetec.common.util.GlideUtils
import com.ralmetec.common.util.WechatTimeFormat
import com.quarorex.message.R

/**
 * 5 × 60,000 = 300,000 ms. Compared against millisecond differences, so callers must convert
 * seconds first.
 */
internal const val FIVE_MINUTES_MS = 5 * 60_000L

/**
 * Renders a chat between the current user and the peer in paraMinInfoVo; each row's layout is
 * chosen by the item's type code.
 */
class ParaChatAdapter(
    data: MutableList<ParaChatListApi.ParaChatVo> = mutableListOf(),
    val paraMinInfoVo: ParaMinInfoApi.ParaMinInfoVo,
) : BaseMultiItemQuickAdapter<ParaChatListApi.ParaChatVo, BaseViewHolder>(data) {

    /**
     * Type codes must match what ParaChatVo reports as its item type; a code with no registered
     * layout cannot be inflated.
     */
    init {
        addItemType(ParaChatListApi.TYPE_SEND_TEXT, R.layout.vh_para_chat_text_sent)
        addItemType(ParaChatListApi.TYPE_RECEIVE_TEXT, R.layout.vh_para_chat_text_received)
        addItemType(ParaChatListApi.TYPE_FEEDBACK, R.layout.vh_para_chat_feedback)
        addItemType(ParaChatListApi.TYPE_OTHER, R.layout.vh_para_chat_other)
    }

    override fun convert(holder: BaseViewHolder, item: ParaChatListApi.ParaChatVo) {
        // Runs for every view type, so every registered layout must contain tv_time.
        updateTimeView(holder, item)
        when (holder.itemViewType) {
            ParaChatListApi.TYPE_SEND_TEXT, ParaChatListApi.TYPE_RECEIVE_TEXT ->
                bindTextItem(holder, item)

            ParaChatListApi.TYPE_FEEDBACK -> bindFeedbackItem(holder, item)
            ParaChatListApi.TYPE_OTHER -> bindOtherItem(holder, item)
        }
    }

    private fun bindTextItem(holder: BaseViewHolder, item: ParaChatListApi.ParaChatVo) {
        updateAvatarAndName(holder, item)
        holder.setText(R.id.tv_content, item.content)
    }

    private fun bindFeedbackItem(holder: BaseViewHolder, item: ParaChatListApi.ParaChatVo) {
        holder.setText(R.id.tv_name, item.agentName)
        val tvSentReceived = holder.getView<TextView>(R.id.tv_sent_received)
        // With no feedback, the count, icon and reason views keep whatever a recycled holder last
        // showed.
        item.feedback?.let { feedback ->
            val tvCount = holder.getView<TextView>(R.id.tv_count)
            val ivFeedbackType = holder.getView<ImageView>(R.id.iv_feedback)
            val feedbackTypeTxt = getFeedBackTypeString(feedback.type)
            tvCount.text = "1个$feedbackTypeTxt"
            ivFeedbackType.setImageResource(getFeedBackTypeImage(feedback.type))
            holder.setText(R.id.tv_text, "理由：${feedback.text}")
        }
        // If the current user's info is null, the ids never match (unless agentId is also null)
        // and the text reads as the peer marking, with "null" as the name.
        if (ParaInfoHelper.paraInfo()?.id == item.agentId) {
            tvSentReceived.text = "${ParaInfoHelper.paraInfo()?.name}对${paraMinInfoVo.name}送出了"
        } else {
            tvSentReceived.text = "${paraMinInfoVo.name}对${ParaInfoHelper.paraInfo()?.name}标记了"
        }
    }

    /**
     * Intentionally binds nothing beyond the time header.
     */
    private fun bindOtherItem(holder: BaseViewHolder, item: ParaChatListApi.ParaChatVo) {
        // 预留其他类型
    }

    private fun updateAvatarAndName(holder: BaseViewHolder, item: ParaChatListApi.ParaChatVo) {
        // Sent and received layouts may omit the avatar view, so a missing view is skipped.
        val ivAvatar: ImageView? = holder.getView(R.id.iv_avatar)
        ivAvatar?.let {
            GlideUtils.loadImage(context, it, item.agentAvatar, com.ralmetec.common.R.mipmap.ic_avatar_default)
        }
    }

    private fun updateTimeView(holder: BaseViewHolder, item: ParaChatListApi.ParaChatVo) {
        // The adapter position counts the header view, so it is taken back to the row's index in
        // data.
        val shouldShow = shouldShowTime(holder.bindingAdapterPosition - headerLayoutCount, item.createdAt)
        if (shouldShow) {
            // createdAt is in seconds; the formatter takes milliseconds, e.g. 1700000000 becomes
            // 1700000000000.
            holder.setText(R.id.tv_time, WechatTimeFormat.format(item.createdAt * 1000))
            holder.getView<TextView>(R.id.tv_time).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_time).visibility = View.GONE
        }
    }

    /**
     * Data is newest first and drawn upside down, so the message above a row is the next item.
     * The oldest row loaded always shows a time. Otherwise the time shows only when the gap
     * exceeds five minutes: 301 s shows it, exactly 300 s hides it.
     */
    private fun shouldShowTime(position: Int, currentMsgTime: Long): Boolean {
        val prevItem = data.getOrNull(position + 1) ?: return true
        return (currentMsgTime * 1000 - prevItem.createdAt * 1000) > FIVE_MINUTES_MS
    }

    /**
     * Type codes 1 to 8 map to labels; any other code reads as the unknown label.
     */
    fun getFeedBackTypeString(type: Int): String {
        return when (type) {
            1 -> "心动"
            2 -> "欣赏"
            3 -> "合拍"
            4 -> "有趣"
            5 -> "无感"
            6 -> "失落"
            7 -> "嫌弃"
            8 -> "抵触"
            else -> "未知"
        }
    }

    /**
     * Unknown codes fall back to the same icon as type 5.
     */
    fun getFeedBackTypeImage(type: Int): Int {
        return when (type) {
            1 -> R.mipmap.ic_feedback1
            2 -> R.mipmap.ic_feedback2
            3 -> R.mipmap.ic_feedback3
            4 -> R.mipmap.ic_feedback4
            5 -> R.mipmap.ic_feedback5
            6 -> R.mipmap.ic_feedback6
            7 -> R.mipmap.ic_feedback7
            8 -> R.mipmap.ic_feedback8
            else -> R.mipmap.ic_feedback5
        }
    }
}
