/*
 * Renders a chat conversation of ChatMessageVo rows. Each row gets one of five layouts chosen by
 * its item type, and convert sends text and voice rows through updateCommonView (quote, send
 * status, time header, avatar and nickname) before the type-specific binding. Other rows only get
 * the time header. iv_voice and iv_unread_voice are overwritten on every voice bind, so
 * startVoicePlayAnimation and stopVoicePlayAnimation act on whichever voice row was bound last.
 * maxVoiceWidth is set in onAttachedToRecyclerView, which must run before any voice row is bound,
 * or long clips get a width of 0.
 */
package com.quarorex.message.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.exceptions.HyphenateException
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.util.GlideUtils
import com.ralmetec.common.util.LogUtil
import com.ralmetec.common.util.ResUtil
import com.ralmetec.common.util.WechatTimeFormat
import com.quarorex.message.R
import com.quarorex.message.vo.ChatMessageVo

import org.json.JSONObject


/**
 * The base adapter picks each row's layout from the item's type as registered in init, then calls
 * convert with a holder built from that layout.
 */
class ChatAdapter(data: MutableList<ChatMessageVo> = ArrayList()) : BaseMultiItemQuickAdapter<ChatMessageVo, BaseViewHolder>(data) {

    /**
     * Views of the most recently bound voice row. They are not per-row state, so a later bind
     * redirects every animation call.
     */
    private var iv_voice: ImageView? = null
    private var iv_unread_voice: ImageView? = null
    private var voiceAnimation: AnimationDrawable? = null
    /**
     * Only true shows nicknames; both null and false hide them.
     */
    private var showNickname: Boolean? = false
    /**
     * Returns the adapter itself so the call can be chained.
     */
    private fun setShowNickname(showNickname: Boolean?): ChatAdapter {
        this.showNickname = showNickname
        return this
    }
    //最大语音宽度
    private var maxVoiceWidth: Int? = 0

    /** 最大语音时长（秒），宽度在最小宽度（80dp）与 maxVoiceWidth 之间线性变化 */
    private val maxDurationSeconds = 60

    init {
        addItemType(ChatMessageVo.TYPE_TEXT_SENT, R.layout.vh_chat_sent_text)
        addItemType(ChatMessageVo.TYPE_TEXT_RECEIVED, R.layout.vh_chat_received_text)
        addItemType(ChatMessageVo.TYPE_VOICE_SENT, R.layout.vh_chat_sent_voice)
        addItemType(ChatMessageVo.TYPE_VOICE_RECEIVED, R.layout.vh_chat_received_voice)
        // TYPE_OTHER is the fallback layout for messages that are neither text nor voice. Its
        // views only carry the time and a placeholder text.
        addItemType(ChatMessageVo.TYPE_OTHER, R.layout.vh_chat_other)
        // Clicks on these ids reach the adapter's child-click listener. In this file, both are
        // looked up only in the text and voice layouts.
        addChildClickViewIds(R.id.layout_voice, R.id.tv_reply)
    }

    /**
     * A view type outside the five registered ones matches no branch, and the row is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: ChatMessageVo) {
        when (holder.itemViewType) {
            ChatMessageVo.TYPE_TEXT_SENT, ChatMessageVo.TYPE_TEXT_RECEIVED -> {  // 文字消息
                bindTextItem(holder, item)
            }
            ChatMessageVo.TYPE_VOICE_SENT, ChatMessageVo.TYPE_VOICE_RECEIVED -> {  // 语音消息
                bindVoiceItem(holder, item)
            }
            ChatMessageVo.TYPE_OTHER -> {  // 其他类型
                bindOtherItem(holder, item)
            }
        }
    }

    /**
     * 绑定文字消息项
     */
    private fun bindTextItem(holder: BaseViewHolder, item: ChatMessageVo) {
        // Both text layouts must contain tv_reply, tv_time, iv_avatar and tv_nickname. Sent
        // layouts also need iv_msg_status and progress_bar, because updateCommonView looks them up
        // by id.
        updateCommonView(holder, item)
        // 设置文字内容
        val emMessage = item.emMessage
        // The cast fails unless the text item types are assigned only to text bodies. The same
        // applies to the voice item types and voice bodies.
        val body = emMessage.body as EMTextMessageBody
        holder.setText(R.id.tv_content, body.message)
    }

    /**
     * 绑定语音消息项
     */
    private fun bindVoiceItem(holder: BaseViewHolder, item: ChatMessageVo) {
        updateCommonView(holder, item)
        val emMessage = item.emMessage
        // 查找语音图标控件（播放动画需要操作它）
        iv_voice = holder.getView(R.id.iv_voice)
        // 设置语音时长
        val tvDuration = holder.getView<TextView>(R.id.tv_duration)
        // 设置语音宽度
        val layoutVoice = holder.getView<LinearLayout>(R.id.layout_voice)
        val voiceBody = item.emMessage.body as EMVoiceMessageBody
        // The body length is in seconds and is shown with a seconds mark, for example 12″.
        tvDuration.text = voiceBody.length.toString() + "″"
        // For 30 seconds on a 1080 px screen at 3x density: minWidth is 240, maxVoiceWidth is 810,
        // and ratio is 29/59 ≈ 0.4915. That gives 240 + 0.4915 × 570 ≈ 520 px.
        val width = calculateVoiceWidth(voiceBody.length)
        val layoutParams = layoutVoice.layoutParams
        // calculateVoiceWidth returns maxVoiceWidth for long clips. That field is never null,
        // since it starts at 0 and is only assigned an Int.
        layoutParams.width = width!!
        layoutVoice.layoutParams = layoutParams
        when (emMessage.direct()) {
            EMMessage.Direct.SEND -> {
                //语音图片
                iv_voice?.setImageResource(R.mipmap.icon_chat_voice_send3)
            }

            EMMessage.Direct.RECEIVE -> {
                //语音图片
                iv_voice?.setImageResource(R.mipmap.icon_chat_voice_received3)
                // 处理未读状态
                iv_unread_voice = holder.getView(R.id.iv_unread_voice)
                // INVISIBLE rather than GONE keeps the dot's space, so the bubble does not shift
                // once the clip is heard.
                if (emMessage.isListened) iv_unread_voice?.visibility = View.INVISIBLE
                else iv_unread_voice?.visibility = View.VISIBLE
            }
        }
        // This runs after iv_voice was pointed at this row, so the start or stop applies to this
        // row's icon.
        if (item.isVoiceToPlay) startVoicePlayAnimation(item.emMessage) else stopVoicePlayAnimation(item.emMessage)
    }

    /**
     * 绑定其他类型消息项（只展示时间和暂不支持的提示）
     */
    private fun bindOtherItem(holder: BaseViewHolder, item: ChatMessageVo) {
        // This path skips updateCommonView, so these rows show no quote, status, avatar or
        // nickname.
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        if (shouldShowTime(holder.bindingAdapterPosition, item.emMessage.msgTime)) {
            tvTime.setText(WechatTimeFormat.format(item.emMessage.msgTime))
            tvTime.visibility = View.VISIBLE
        } else {
            tvTime.visibility = View.GONE
        }
        holder.setText(R.id.tv_other_content, "该消息暂不支持")
    }

    /** 是否在当前位置之前显示时间：第一条或与上一条间隔超过 5 分钟才显示 */
    private fun shouldShowTime(position: Int, currentTime: Long): Boolean {
        // The first row always shows its time.
        if (position == 0) return true
        // A missing previous row also shows the time. This includes the -1 NO_POSITION case, where
        // position - 1 is -2 and getOrNull returns null.
        val prev = data.getOrNull(position - 1) ?: return true
        // Strictly greater: a gap exactly equal to FIVE_MINUTES_MS hides the time. The check
        // assumes data is in ascending time order, since an older current message gives a negative
        // gap and is hidden.
        return currentTime - prev.emMessage.msgTime > FIVE_MINUTES_MS
    }

    /**
     * 更新所有类型消息通用的视图
     */
    private fun updateCommonView(holder: BaseViewHolder, item: ChatMessageVo) {
        val emMessage = item.emMessage

        //引用消息样式
        val tvReply = holder.getView<TextView>(R.id.tv_reply)
        var jsonObject: JSONObject? = null
        try {
            // If reading the reply attribute throws, jsonObject stays null and the quote view is
            // hidden.
            jsonObject = emMessage.getJSONObjectAttribute("reply")
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
        if (jsonObject != null) {
            tvReply.visibility = View.VISIBLE
            // A reply object must carry quote_content, because org.json's getString throws when
            // the key is absent.
            tvReply.text = jsonObject.getString("quote_content")
        } else {
            tvReply.visibility = View.GONE
        }

        // 只有自己发送的消息 才显示
        if (emMessage.direct() == EMMessage.Direct.SEND) {
            // 查找发送状态图片 --- 只在发送消息时出现
            val showImageView = holder.getView<ImageView>(R.id.iv_msg_status)
            val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)

            // Received rows never touch these two views, so their layouts need not contain them.
            val status = emMessage.status()
            when (status) {
                EMMessage.Status.SUCCESS -> {
                    // 发送成功
                    showImageView.visibility = View.INVISIBLE
                    progressBar.visibility = View.GONE
                }

                EMMessage.Status.FAIL -> {
                    // 发送失败
                    showImageView.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }

                EMMessage.Status.INPROGRESS -> {
                    // 发送中
                    progressBar.visibility = View.VISIBLE
                    showImageView.visibility = View.INVISIBLE
                }

                EMMessage.Status.CREATE -> {
                    // 等待发送
                    progressBar.visibility = View.VISIBLE
                    showImageView.visibility = View.INVISIBLE
                }

                else -> {}
            }
        }

        // 微信风格：5 分钟内不展示，超过 5 分钟才展示时间
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        // This uses the same rule as bindOtherItem, against the previous row in data regardless of
        // its type.
        if (shouldShowTime(holder.bindingAdapterPosition, emMessage.msgTime)) {
            tvTime.text = WechatTimeFormat.format(emMessage.msgTime)
            tvTime.visibility = View.VISIBLE
        } else {
            tvTime.visibility = View.GONE
        }

        // 加载头像和昵称 --- 所有类型消息都展示头像和昵称 身份一致的话 就不用取环信查了
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        val tvNickname = holder.getView<TextView>(R.id.tv_nickname)
        if(showNickname == true){
            tvNickname.visibility = View.VISIBLE
        }else{
            tvNickname.visibility = View.GONE
        }
        val userSendId = emMessage.from
        // The sender id is stored on the view so the asynchronous callbacks below can tell whether
        // this holder still shows the same sender.
        tvNickname.tag = userSendId
        val vo = UserInfoHelper.userInfo()
        val userId = vo?.id
        // When the sender is the logged-in user, the local profile is used and no network request
        // is made.
        if (TextUtils.equals(userSendId, userId.toString())) {
            GlideUtils.loadImage(context, ivAvatar, UserInfoHelper.userInfo()?.avatar, com.ralmetec.common.R.mipmap.ic_avatar_default)
            tvNickname.text = UserInfoHelper.userInfo()?.nickname
        } else {
            // The callback may arrive after this holder has been recycled for another row, so an
            // answer for a sender other than the row's (tagged above) is dropped.
            EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(arrayOf(userSendId), object : EMValueCallBack<Map<String, EMUserInfo>> {
                // Each bind of another user's row starts a new fetch, with no caching here. Until
                // it answers, the holder keeps the nickname and avatar it showed before.
                override fun onSuccess(userInfoMap: Map<String, EMUserInfo>?) {
                    if (userInfoMap == null) {
                        LogUtil.e("UserInfo", "用户信息Map为空")
                        // Every outcome is posted to the view's thread before touching UI, and
                        // each posted block first rechecks the tag.
                        tvNickname.post {
                            if (tvNickname.tag != userSendId) return@post
                            tvNickname.text = "未知用户"
                            ivAvatar.setImageResource(com.ralmetec.common.R.mipmap.ic_avatar_default)
                        }
                        return
                    }
                    // The map is keyed by user id, and a reply may omit the requested id.
                    val emSenderUserInfo = userInfoMap[userSendId]
                    if (emSenderUserInfo == null) {
                        LogUtil.e("UserInfo", "用户信息Map中未找到userId: $userSendId")
                        tvNickname.post {
                            if (tvNickname.tag != userSendId) return@post
                            tvNickname.text = "未知用户"
                            ivAvatar.setImageResource(com.ralmetec.common.R.mipmap.ic_avatar_default)
                        }
                        return
                    }
                    val nickname = emSenderUserInfo.nickname
                    val avatarUrl = emSenderUserInfo.avatarUrl
                    // 回调在子线程，更新 UI 需要 post 到主线程
                    ivAvatar.post {
                        if (tvNickname.tag != userSendId) return@post
                        tvNickname.text = nickname
                        GlideUtils.loadImage(context,ivAvatar, avatarUrl,com.ralmetec.common.R.mipmap.ic_avatar_default)
                    }
                }
                // Failure shows the same fallback as an empty or incomplete answer.
                override fun onError(error: Int, errorMsg: String?) {
                    LogUtil.e("UserInfo", "获取用户信息失败：code=$error，msg=$errorMsg")
                    tvNickname.post {
                        if (tvNickname.tag != userSendId) return@post
                        tvNickname.text = "未知用户"
                        ivAvatar.setImageResource(com.ralmetec.common.R.mipmap.ic_avatar_default)
                    }
                }
            })
        }
    }

    /**
     * The adapter's context is used to measure the screen once, when attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 语音最大宽度 = 屏幕宽度的 3/4
        maxVoiceWidth = (ResUtil.getScreenWidth(context) * 3/4)
    }

    /**
     * Clips of 1 second or less get the 80 dp minimum, and clips of maxDurationSeconds or more get
     * maxVoiceWidth. Lengths in between are interpolated linearly from 1 second up.
     */
    private fun calculateVoiceWidth(duration: Int): Int? {
        if (duration <= 1) return ResUtil.dpToPx(context, 80)
        if (duration >= maxDurationSeconds) return maxVoiceWidth
        val minWidth = ResUtil.dpToPx(context, 80)
        val ratio = (duration - 1).toFloat() / (maxDurationSeconds - 1)
        return (minWidth + ratio * (maxVoiceWidth!! - minWidth)).toInt()
    }

    /**
     * Replaces the static icon with an animated drawable, stores it in voiceAnimation and starts
     * it. The !! requires that drawable to be an AnimationDrawable.
     */
    fun startVoicePlayAnimation(message: EMMessage) {
        if (message.direct() === EMMessage.Direct.RECEIVE) {
            // 设置语音播放动画图标
            iv_voice?.setImageResource(com.hyphenate.easeui.R.drawable.voice_from_icon)
        } else {
            iv_voice?.setImageResource(com.hyphenate.easeui.R.drawable.voice_to_icon)
        }

        // 获取AnimationDrawable并开始动画
        val animation = iv_voice?.drawable as AnimationDrawable?
        voiceAnimation = animation
        animation!!.start()

        // 收到的消息标记为已读
        if (message.direct() === EMMessage.Direct.RECEIVE) {
            // Marking is done on the message object, and iv_unread_voice is the dot of the last
            // received voice row bound.
            message.isListened = true
            iv_unread_voice?.visibility = View.INVISIBLE
        }
    }

    /**
     * Restores the same static icons bindVoiceItem sets. voiceAnimation is left pointing at the
     * last started animation.
     */
    fun stopVoicePlayAnimation(message: EMMessage) {
        // Only the animation of this row's own icon is stopped, never that of another playing
        // row. Setting the static icon afterwards replaces the animated drawable on iv_voice.
        (iv_voice?.drawable as? AnimationDrawable)?.stop()
        // 恢复默认音量图标
        if (message.direct() === EMMessage.Direct.RECEIVE) {
            iv_voice?.setImageResource(R.mipmap.icon_chat_voice_received3)
        } else {
            iv_voice?.setImageResource(R.mipmap.icon_chat_voice_send3)
        }
    }

}
