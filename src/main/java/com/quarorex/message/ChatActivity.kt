/*
 * Shows one chat conversation: it loads stored messages page by page into a list, sends text and
 * voice messages, plays received voice clips and records new ones through a hold-to-talk area.
 * onCreate reads the intent extras and opens the conversation, then initView sets up the header,
 * unread hint, list, input, recording and mode switch, in that order, before initListener starts
 * taking incoming messages. Conversations whose id starts with "agent" also get a public/private
 * mode stored in MMKV under "currentMode", plus a mood panel and a level bar fetched over HTTP and
 * refreshed when a mood command message arrives. Voice playback shares one MediaPlayer, and
 * adapterVoicePos records which list item is marked as playing. onDestroy stops the duration
 * ticker, cancels an unfinished recording, releases the player and removes the message listener.
 */
package com.quarorex.message

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.didi.drouter.api.DRouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.exceptions.HyphenateException
import com.tencent.mmkv.MMKV
import com.ralmetec.api.BaseH5
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.para.LevelApi
import com.ralmetec.api.para.ParaMyInfoApi
import com.ralmetec.api.para.ParaMyInfoApi.ParaInfoVo
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.BubbleDialogHelper
import com.ralmetec.common.util.GlideUtils
import com.ralmetec.common.util.LogUtil
import com.ralmetec.common.util.ResUtil
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.web.WebActivity
import com.ralmetec.common.xxpermission.PermissionDescription
import com.ralmetec.common.xxpermission.PermissionInterceptor
import com.xujiaji.happybubble.Auto
import com.xujiaji.happybubble.BubbleDialog
import com.quarorex.message.adapter.ChatAdapter
import com.quarorex.message.databinding.ActivityChatBinding
import com.quarorex.message.vo.ChatMessageVo
import com.quarorex.message.voice.VoiceRecordDialog
import com.quarorex.message.voice.VoiceRecorder

import java.io.IOException

import org.json.JSONObject

class ChatActivity : BaseActivity() {

    private lateinit var binding: ActivityChatBinding
    /**
     * Taken from the intent and may be null. An id starting with "agent" turns on the mode switch,
     * mood panel, level bar and input hint.
     */
    var conversationId: String? = ""
    var chatType = ChatUIKitType.SINGLE_CHAT
    /**
     * type, quote_content and id hold the reply context from the intent. The reply panel shows
     * only when all three are non-empty, and sendMessage copies them into the "reply" attribute of
     * the next message.
     */
    var type: String? = ""
    var quote_content: String? = ""
    var id: String? = ""
    /**
     * True while the reply panel is showing. sendMessage clears it after attaching the reply, and
     * so does the delete button, so at most one message carries the quote.
     */
    var isUseDiary = false
    private var conversation: EMConversation? = null
    private lateinit var messageListener: EMMessageListener
    /**
     * Unread count captured before initUnReadMsg marks everything read. It drives the new-messages
     * hint and sets the size of the first page in onLoadData.
     */
    private var unReadMsgCount = 0
    val chatAdapter = ChatAdapter()
    /**
     * Each pull-to-refresh loads this many older messages. The first load fills up to
     * max(unReadMsgCount, pagesize).
     */
    val pagesize = 50


    private lateinit var voiceRecorder: VoiceRecorder
    private lateinit var voiceDialog: VoiceRecordDialog
    /**
     * initVoice replaces this with 50 dp converted to pixels. The move and release handlers
     * compare the touch y against its negative.
     */
    private var CANCEL_SLOP: Int? = 50

    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var audioManager: AudioManager
    /**
     * Adapter position of the item last set to play, or -1 before any voice item has been tapped.
     */
    private var adapterVoicePos: Int = -1
    /**
     * True while the hold-to-talk hint replaces the text field. It flips only inside the
     * permission callback, so a denied microphone permission leaves the input mode unchanged.
     */
    var isShowVoice = false

    private val durationHandler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Pushes the elapsed recording time to the dialog once a second and reposts itself only while
     * the recorder is still recording. stopRecord, the timeout callback and onDestroy also remove
     * it directly.
     */
    private val durationRunnable = object : Runnable {
        override fun run() {
            if (voiceRecorder.isRecording) {
                val duration = voiceRecorder.currentRecordDuration
                voiceDialog.updateDuration(duration)
                durationHandler.postDelayed(this, 1000)
            }
        }
    }


    //麦克风权限申请
    private fun checkRecordPermission() {
        // Runs on each finger-down on the hold-to-talk area. The request is asynchronous, so
        // recording starts from the callback and only when no permission was denied. A permanently
        // denied permission only shows an error toast.
        XXPermissions.with(this)
            .permission(PermissionLists.getRecordAudioPermission())
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                    if (deniedList.isNotEmpty()) {
                        if (XXPermissions.isDoNotAskAgainPermissions(
                                this@ChatActivity,
                                deniedList
                            )
                        ) {
                            ToasterUtil.showError("您已拒绝授权该权限，请打卡手机设置并授权")
                        }
                        return
                    }
                    startRecord()
                }
            })
    }

    //麦克风权限申请
    private fun checkRecordPermissionInit() {
        // Same permission request, but used to switch between voice and text input. For example,
        // with isShowVoice false, a grant shows the hold-to-talk hint, hides the text field, swaps
        // the icon and sets isShowVoice to true.
        XXPermissions.with(this)
            .permission(PermissionLists.getRecordAudioPermission())
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                    if (deniedList.isNotEmpty()) {
                        if (XXPermissions.isDoNotAskAgainPermissions(
                                this@ChatActivity,
                                deniedList
                            )
                        ) {
                            ToasterUtil.showError("您已拒绝授权该权限，请打卡手机设置并授权")
                        }
                        return
                    }
                    if (isShowVoice) {
                        binding.ivVoiceText.setImageResource(R.mipmap.ic_chat_voice)
                        binding.tvVoiceHint.visibility = View.GONE
                        binding.etMessage.visibility = View.VISIBLE
                    } else {
                        binding.ivVoiceText.setImageResource(R.mipmap.ic_chat_text)
                        binding.tvVoiceHint.visibility = View.VISIBLE
                        binding.etMessage.visibility = View.GONE
                    }
                    isShowVoice = !isShowVoice
                }
            })
    }

    private fun createTextMessage() {
        // Uses the trimmed text. The send button handler has already rejected empty or
        // whitespace-only input.
        val message = EMMessage.createTextSendMessage(binding.etMessage.text.toString().trim(), conversationId)
        sendMessage(message)
    }

    private fun createVoiceMessage(path: String, duration: Int) {
        // duration is the value from the recorder's currentRecordDuration, and stopRecord has
        // already checked it is at least 1.
        val message = EMMessage.createVoiceSendMessage(path,duration,conversationId)
        sendMessage(message)
    }

    /**
     * Rebound on every getBubbleView call, because each call inflates a new bubble layout.
     */
    private lateinit var tv_mood_score      : TextView
    private lateinit var iv_mood_cause      : ImageView
    private lateinit var tv_mood_cause      : TextView
    private lateinit var tv_heart_voice     : TextView
    /**
     * Reads paraInfo, which is lateinit and set only after getParaInfo succeeds, so the mood panel
     * calls this only once it is set.
     */
    private fun getBubbleView(): View {
        val inflater = LayoutInflater.from(this)
        val bubbleView = inflater.inflate(R.layout.chat_para_bubble, null, false)
        tv_mood_score = bubbleView.findViewById(R.id.tv_mood_score)
        iv_mood_cause = bubbleView.findViewById(R.id.iv_mood_cause)
        tv_mood_cause = bubbleView.findViewById(R.id.tv_mood_cause)
        tv_heart_voice = bubbleView.findViewById(R.id.tv_heart_voice)
        // An empty cause or heart-voice string shows a placeholder text instead.
        tv_mood_score.text = paraInfo.moodScore.toString()
        if (TextUtils.isEmpty(paraInfo.moodCause)) {
            tv_mood_cause.text = "暂无"
        } else {
            tv_mood_cause.text = paraInfo.moodCause
        }
        if (TextUtils.isEmpty(paraInfo.heartVoice)) {
            tv_heart_voice.text = "暂无"
        } else {
            tv_heart_voice.text = paraInfo.heartVoice
        }
        // Five score bands choose the icon, using the same thresholds as updateParaMood: below 21,
        // 21–40, 41–60, 61–80, and 81 or above. A score of 55, for example, falls in the third
        // band.
        if (paraInfo.moodScore < 21) {
            iv_mood_cause.setImageResource(R.mipmap.ic_mood_score1)
        } else if (paraInfo.moodScore < 41) {
            iv_mood_cause.setImageResource(R.mipmap.ic_mood_score2)
        } else if (paraInfo.moodScore < 61) {
            iv_mood_cause.setImageResource(R.mipmap.ic_mood_score3)
        } else if (paraInfo.moodScore < 81) {
            iv_mood_cause.setImageResource(R.mipmap.ic_mood_score4)
        } else {
            iv_mood_cause.setImageResource(R.mipmap.ic_mood_score5)
        }

        return bubbleView
    }

    private fun getFooterView(): View {
        val inflater = LayoutInflater.from(this)
        // Inflated against the list's parent only for layout params and not attached here. The
        // adapter attaches it as its footer.
        return inflater.inflate(R.layout.chat_footer_view, binding.rvChat.parent as ViewGroup, false)
    }

    private lateinit var paraInfo: ParaInfoVo
    /**
     * Shows the loading dialog, and onHttpEnd hides it whether the request succeeded or failed. On
     * a successful response with data, it sets the "Lv." text and the progress bar value,
     * converted with toInt.
     */
    private fun getLevelInfo() {
        showLoadingDialog()
        EasyHttp.get(this)
            .api(LevelApi())
            .request(object : HttpCallbackProxy<HttpData<LevelApi.LevelVo?>>(this) {
                override fun onHttpSuccess(result: HttpData<LevelApi.LevelVo?>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        result.data?.let { data ->
                            binding.tvParaLevel.text = "Lv." + data.level
                            binding.pbParaLevel.setProgress(data.progress.toInt())
                        }
                    }
                }

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideLoadingDialog()
                }
            })
    }

    private fun getParaInfo() {
        // Unlike getLevelInfo, this shows no loading dialog, because it also runs in the
        // background when a mood-change command arrives. A response without data changes nothing.
        EasyHttp.get(this)
            .api(ParaMyInfoApi())
            .request(object : HttpCallbackProxy<HttpData<ParaInfoVo?>>(this) {
                override fun onHttpSuccess(result: HttpData<ParaInfoVo?>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        updateParaMood(result.data)
                    }
                }
            })
    }

    private fun getUserInfoFromIM() {
        // The nickname is set through tvNickname.post, so the text change runs on the main thread
        // whichever thread the callback uses.
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
            arrayOf(conversationId.toString()),
            object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(userInfoMap: Map<String, EMUserInfo>?) {
                    if (userInfoMap != null) {
                        // With no entry for this id the name falls back to the id, as in onError.
                        val nickname = userInfoMap[conversationId.toString()]?.nickname ?: conversationId
                        binding.tvNickname.post { binding.tvNickname.text = nickname }
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    LogUtil.e("UserInfo", "获取用户信息失败：code=" + errorCode + "，msg=" + errorMsg)
                    binding.tvNickname.post { binding.tvNickname.text = conversationId }
                }
            })
    }

    private fun initChatMode() {
        // Each toggle writes "private" or "public" under "currentMode". sendMessage reads this
        // value for agent chats. initView calls updateChatMode before this listener is attached,
        // so setting the checkbox on open does not write back.
        binding.modeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //私密模式
                binding.tvModeHint.visibility = View.VISIBLE
                MMKV.defaultMMKV().encode("currentMode", "private")
            } else {
                //公开模式
                binding.tvModeHint.visibility = View.GONE
                MMKV.defaultMMKV().encode("currentMode", "public")
            }
        }

        // Only opens an explanatory dialog and does not change the stored mode.
        binding.ivModeHint.setOnClickListener {  ChatModeHintDialog.newInstance().show(supportFragmentManager, "chatModeHintDialog") }

    }

    private fun initInput() {
        // Scrolling on focus keeps the newest message in view while the window resizes for the
        // keyboard.
        binding.etMessage.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) scrollToBottom() }
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed length is used, so whitespace-only text keeps the inactive send icon,
                // matching the send guard below.
                val length = s.toString().trim().length
                if (length == 0) {
                    binding.ivSend.setImageResource(R.mipmap.ic_chat_send)
                } else {
                    binding.ivSend.setImageResource(R.mipmap.ic_chat_sended)
                }
            }
        })
        // The toggle goes through the permission request, so switching to voice input needs the
        // microphone permission.
        binding.ivVoiceText.setOnClickListener { checkRecordPermissionInit() }
        binding.ivSend.setOnClickListener {
            if (TextUtils.isEmpty(binding.etMessage.text.toString().trim())) {
                return@setOnClickListener
            }
            createTextMessage()
            // Clearing the field resets the send icon through the TextWatcher, and clearing focus
            // stops the focus listener from scrolling again.
            binding.etMessage.setText("")
            binding.etMessage.clearFocus()
        }
    }

    private fun initRV() {
        // The player and AudioManager are created here, so playVoice, setSpeaker and onDestroy
        // depend on initRV having run.
        mediaPlayer = MediaPlayer()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Pulling down loads older history, and load-more at the bottom is turned off because new
        // messages are appended directly.
        binding.smartRefreshLayout.setOnRefreshListener { onLoadDataMore() }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        chatAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        chatAdapter.setHasStableIds(true)
        binding.rvChat.adapter = chatAdapter
        // The footer is added before onLoadData, so scrollToBottom's last position already
        // includes it.
        chatAdapter.addFooterView(getFooterView())
        onLoadData()
        // Voice bubbles toggle playback, and the reply label opens the quoted item. Other child
        // views do nothing here.
        chatAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            val id = view.id
            if (id == R.id.layout_voice) {
                // Only one item stays marked as playing. For example, if item 3 is playing and
                // item 7 is tapped, item 3's flag is cleared and redrawn, adapterVoicePos becomes
                // 7 and item 7 starts. Tapping 7 again flips its flag back and stops the player.
                if (adapterVoicePos != -1
                    && adapterVoicePos != position
                    && chatAdapter.getItem(adapterVoicePos).isVoiceToPlay
                ) {
                    chatAdapter.getItem(adapterVoicePos).setVoiceToPlay(false)
                    chatAdapter.notifyItemChanged(adapterVoicePos)
                }
                adapterVoicePos = position
                chatAdapter.getItem(position)
                    .setVoiceToPlay(!chatAdapter.getItem(adapterVoicePos).isVoiceToPlay)
                if (chatAdapter.getItem(adapterVoicePos).isVoiceToPlay) {
                    playVoice(chatAdapter.getItem(adapterVoicePos).emMessage, adapterVoicePos)
                } else {
                    stopVoice()
                    //停止播放
                }
                chatAdapter.notifyItemChanged(adapterVoicePos)
            } else if (id == R.id.tv_reply) {
                val emMessage = chatAdapter.getItem(position).emMessage
                if (emMessage != null) {
                    var jsonObjectAttribute: JSONObject? = null
                    try {
                        // A message without a "reply" attribute throws, which is caught and leaves
                        // the value null, so the tap does nothing.
                        jsonObjectAttribute = emMessage.getJSONObjectAttribute("reply")
                    } catch (e: HyphenateException) {
                        e.printStackTrace()
                    }
                    if (jsonObjectAttribute != null) {
                        val messageType = jsonObjectAttribute.getString("type")
                        // A "diary" reply opens the diary page with a return button. A "message"
                        // reply has no action.
                        if (messageType == "diary") {
                            //日记
                            WebActivity.startAct(this, BaseH5.PARA_DIARY_URL + "?showReturn=true")
                        } else if (messageType == "message") {
                            //留言
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before onLoadData, because unReadMsgCount is read there to size the first page;
     * marking everything read here clears the count held by the SDK for later visits.
     */
    private fun initUnReadMsg() {
        unReadMsgCount = conversation!!.unreadMsgCount
        conversation!!.markAllMessagesAsRead()
        //未读消息提醒
        if (unReadMsgCount < 10) {
            binding.tvUnreadCount.visibility = View.GONE
        } else {
            if (unReadMsgCount < 1000) {
                binding.tvUnreadCount.text = unReadMsgCount.toString() + "条新消息"
            } else {
                binding.tvUnreadCount.text = "999+条新消息"
            }
            binding.tvUnreadCount.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // For a null conversationId the let block is skipped, so the agent-only views keep their
        // layout defaults, but the nickname lookup still runs.
        if (chatType == ChatUIKitType.SINGLE_CHAT) {
            //单聊
            conversationId?.let { if (it.startsWith("agent")) {
                //AI聊天室
                binding.ivCard.visibility = View.INVISIBLE
                binding.layoutMode.visibility = View.VISIBLE
                binding.tvAiHint.visibility = View.VISIBLE
                binding.layoutMood.visibility = View.VISIBLE
                binding.layoutLevel.visibility = View.VISIBLE
                // The stored mode is applied before initChatMode attaches the checkbox listener,
                // so the initial check state does not overwrite the stored value.
                updateChatMode()
                getParaInfo()
                getLevelInfo()
            } else {
                binding.ivCard.visibility = View.VISIBLE
                binding.layoutMode.visibility = View.GONE
                binding.tvAiHint.visibility = View.GONE
                binding.layoutMood.visibility = View.GONE
                binding.layoutLevel.visibility = View.GONE
                binding.tvModeHint.visibility = View.GONE
            } }
            getUserInfoFromIM()
        } else {
            //群聊
            binding.ivCard.visibility = View.INVISIBLE
            binding.tvNickname.text = conversationId
        }
        // If any of the three reply extras is empty, no quote is attached and the reply panel
        // stays hidden.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(quote_content) || TextUtils.isEmpty(id)) {
            isUseDiary = false
            binding.layoutReply.visibility = View.GONE
        } else {
            isUseDiary = true
            binding.layoutReply.visibility = View.VISIBLE
            binding.tvReply.text = quote_content
        }
        binding.ivReplyDel.setOnClickListener {
            isUseDiary = false
            binding.layoutReply.visibility = View.GONE
        }
        binding.ivCard.setOnClickListener {
            DRouter.build("/member/MemberInfoActivity")
                .putExtra("id", conversationId?.toIntOrNull() ?: 0)
                .start(this)
        }
        binding.layoutMood.setOnClickListener {
            // The mood panel opens only once getParaInfo has answered.
            if (!::paraInfo.isInitialized) return@setOnClickListener
            val bubbleView = getBubbleView()
            BubbleDialogHelper.showBubbleDialog(this, bubbleView, binding.layoutMood, BubbleDialog.Position.BOTTOM, Auto.UP_AND_DOWN)
        }
        binding.layoutLevel.setOnClickListener {
            WebActivity.startAct(this, BaseH5.AI_CENTER_URL)
        }
        // initUnReadMsg must come before initRV, because initRV calls onLoadData, which sizes the
        // first page from unReadMsgCount.
        initUnReadMsg()
        initRV()
        initInput()
        initVoice()
        initChatMode()
    }

    private fun initVoice() {
        // Converts 50 dp into pixels for the current screen density, so the cancel distance is the
        // same physical size on every device.
        CANCEL_SLOP = ResUtil.dpToPx(this, 50)
        voiceRecorder = VoiceRecorder(this)
        voiceDialog = VoiceRecordDialog.create(this)

        // Returning true consumes the whole gesture, which keeps the MOVE and UP events coming to
        // this view after the DOWN.
        binding.tvVoiceHint.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    checkRecordPermission()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (voiceRecorder.isRecording) {
                        // event.y is relative to the view's top, so a negative value means the
                        // finger is above the view. For example, with a slop of 150 px, a y of
                        // -200 shows the cancel state and -100 shows the normal state.
                        val cancelThreshold = -CANCEL_SLOP!! // Y轴向上滑动超过一定距离
                        if (event.y < cancelThreshold) {
                            voiceDialog.updateState(true) // 显示取消状态
                        } else {
                            voiceDialog.updateState(false) // 恢复正常录音状态
                        }
                    }
                }

                // A cancelled gesture is handled like a release, so stopRecord decides between
                // sending and discarding with the same threshold.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 手指抬起或事件被取消
                    stopRecord(event)
                }
            }
            true //处理事件
        }
    }

    /**
     * The target page size is max(unReadMsgCount, pagesize). For example, with 1 message in
     * memory, 300 stored and 80 unread, it loads 79 older messages before the oldest one, giving
     * 80. With 10 unread the target is 50. An empty list uses an empty start id.
     */
    private fun onLoadData() {
        if (conversation != null) {
            val messageList = conversation!!.allMessages
            var currentNum = messageList?.size ?: 0
            if (currentNum < conversation!!.allMsgCount && currentNum < Math.max(
                    unReadMsgCount,
                    pagesize
                )
            ) {
                val startMsgId = if (messageList != null && messageList.isNotEmpty()) {
                    messageList[0].msgId
                } else {
                    ""
                }
                val moreMsgFromDB = conversation!!.loadMoreMsgFromDB(
                    startMsgId,
                    Math.max(unReadMsgCount, pagesize) - currentNum
                )
                // Older messages are inserted at the front of the list returned by allMessages, so
                // the list stays oldest first, as the adapter shows it.
                messageList.addAll(0, moreMsgFromDB)
            }

            val messageVos = mutableListOf<ChatMessageVo>()
            messageList.forEach { emMessage ->
                val messageVo = ChatMessageVo(emMessage)
                messageVos.add(messageVo)
            }

            // Replaces all adapter data. This is the only full reload, while later changes add
            // items at the front or end.
            chatAdapter.setNewInstance(messageVos)
        }
        // Runs even when conversation is null, because scrollToBottom checks itemCount itself.
        scrollToBottom()
    }

    /**
     * Uses the oldest item in the adapter as the anchor and loads up to pagesize messages before
     * it, then inserts them at the top. Every path calls finishRefresh, including a null
     * conversation, so the refresh spinner always stops.
     */
    private fun onLoadDataMore() {
        //下拉刷新
        if (chatAdapter.data.isEmpty()) {
            binding.smartRefreshLayout.finishRefresh()
        } else {
            val startMsgId =
                chatAdapter.getItem(0).emMessage.msgId
            if (conversation != null) {
                val moreMsgFromDB =
                    conversation!!.loadMoreMsgFromDB(startMsgId, pagesize)
                if (moreMsgFromDB.isEmpty()) {
                    ToasterUtil.showSuccess("沒有更多记录了")
                    binding.smartRefreshLayout.finishRefresh()
                    return
                }
                val messageVos = mutableListOf<ChatMessageVo>()
                moreMsgFromDB.forEach { emMessage ->
                    val messageVo = ChatMessageVo(emMessage)
                    messageVos.add(messageVo)
                }
                chatAdapter.addData(0, messageVos)
            }
            binding.smartRefreshLayout.finishRefresh()
        }
    }

    /**
     * Finds the first voice message after adapterPosition that was received, not sent, and not yet
     * listened to, then marks it playing and plays it. Its own completion can chain to the next
     * one, so a run of unheard clips plays through.
     */
    private fun playNextVoice(adapterPosition: Int) {
        var index = -1
        for (i in adapterPosition + 1 until chatAdapter.data.size) {
            val emMessage = chatAdapter.data[i].emMessage
            //找到下一个没听过的语音消息
            if (emMessage.type == EMMessage.Type.VOICE && !emMessage.isListened && emMessage.direct() != EMMessage.Direct.SEND) {
                index = i
                break
            }
        }
        if (index != -1) {
            chatAdapter.data[index].setVoiceToPlay(true)
            chatAdapter.notifyItemChanged(index)
            adapterVoicePos = index
            playVoice(
                chatAdapter.data[adapterVoicePos].emMessage,
                adapterVoicePos
            )
        }
    }

    private fun sendMessage(message: EMMessage) {
        // ChatUIKitType maps to the SDK chat type, and any type other than single or group chat is
        // sent as a chat room message.
        if (chatType == ChatUIKitType.SINGLE_CHAT) {
            message.setChatType(EMMessage.ChatType.Chat)
        } else if (chatType == ChatUIKitType.GROUP_CHAT) {
            message.setChatType(EMMessage.ChatType.GroupChat)
        } else {
            message.setChatType(EMMessage.ChatType.ChatRoom)
        }
        // The message is added to the list only when the SDK reports a result. On success, and on
        // errors other than the two rejection codes, it is appended on the main thread, so a
        // pending message does not appear until then.
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                LogUtil.e("EMCallBack onSuccess ")
                runOnUiThread {
                    chatAdapter.addData(ChatMessageVo(message))
                    scrollToBottom()
                }
            }

            override fun onError(code: Int, error: String?) {
                LogUtil.e("EMCallBack onError ", "code = $code  error = $error")
                runOnUiThread {
                    // These two error codes are treated as content rejection: the message is
                    // removed from the local conversation and not shown. Other errors still show
                    // the failed message, added on the main thread like onSuccess.
                    if (code == 501 || code == 1200) {
                        ToasterUtil.showError("内容含敏感信息，发送失败")
                        conversation?.removeMessage(message.msgId)
                    } else {
                        ToasterUtil.showError(error)
                        chatAdapter.addData(ChatMessageVo(message))
                    }
                    // For agent chats this undoes the input hint shown after sending, so the
                    // nickname is visible again once the send has failed.
                    if (conversationId!!.startsWith("agent")) {
                        binding.tvInoutHint.visibility = View.INVISIBLE
                        binding.layoutNickname.visibility = View.VISIBLE
                    }
                    scrollToBottom()
                }
            }

            override fun onProgress(progress: Int, status: String?) {
                super.onProgress(progress, status)
                LogUtil.e("EMCallBack onProgress ", "progress = $progress  status = $status")
            }
        })

        // Agent messages carry the stored mode as "visibility", defaulting to "public" when
        // nothing has been stored yet.
        if (conversationId?.startsWith("agent") == true) {
            message.setAttribute(
                "visibility",
                MMKV.defaultMMKV().decodeString("currentMode", "public")
            )
        }

        // The reply is attached once and the panel hidden, so later messages go out without the
        // quote.
        if (isUseDiary) {
            isUseDiary = false
            val ext = JSONObject()
            ext.put("type", type)
            ext.put("id", id)
            ext.put("quote_content", quote_content)
            message.setAttribute("reply", ext)
            binding.layoutReply.visibility = View.GONE
        }

        // The callback and attributes are all set before this call, so they are part of the
        // message that is sent.
        EMClient.getInstance().chatManager().sendMessage(message)
        // The input hint stays visible, and the nickname hidden, until a reply arrives in
        // onMessageReceived or the send fails.
        if (conversationId?.startsWith("agent") == true) {
            binding.tvInoutHint.visibility = View.VISIBLE
            binding.layoutNickname.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置扬声器或听筒播放
     */
    private fun setSpeaker() {
        // A missing settings provider counts as speaker off. Speaker mode uses normal mode with
        // the ring stream, and earpiece mode uses in-call mode with the voice-call stream.
        // playVoice calls this after reset and before preparing, so the stream type applies to the
        // next clip.
        val isSpeaker = ChatUIKitClient.getSettingsProvider()?.isSpeakerOpened() ?: false
        if (isSpeaker) {
            audioManager.setMode(AudioManager.MODE_NORMAL)
            audioManager.setSpeakerphoneOn(true)
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING) // 使用STREAM_RING
        } else {
            audioManager.setSpeakerphoneOn(false)
            audioManager.setMode(AudioManager.MODE_IN_CALL)
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL) // 使用STREAM_VOICE_CALL
        }
    }

    // 开始录音
    private fun startRecord() {
        // The dialog is shown and reset before recording starts, so the amplitude and duration
        // updates start from a clean state.
        voiceDialog.show()
        voiceDialog.reset()
        voiceRecorder.startRecord(object : VoiceRecorder.OnAmplitudeListener {
            override fun onAmplitudeChanged(amplitude: Float) {
                voiceDialog.updateAmplitude(amplitude)
            }

            // The timeout callback closes the dialog and stops the ticker on the main thread.
            override fun onRecordTimeout() {
                runOnUiThread {
                    voiceDialog.dismiss()
                    durationHandler.removeCallbacks(durationRunnable)
                }
            }
        })
        // Posted without delay, so the first duration update runs right away and then once a
        // second.
        durationHandler.post(durationRunnable)
    }

    // 停止录音
    private fun stopRecord(event: MotionEvent) {
        // Does nothing when no recording is running, for example when permission was denied or the
        // recording already timed out.
        if (voiceRecorder.isRecording) {
            durationHandler.removeCallbacks(durationRunnable)
            // 检查是否取消录音
            val cancelThreshold = -CANCEL_SLOP!!
            // The cancel branch discards the recording, closes the dialog and returns early, so
            // nothing is sent.
            val file = if (event.y < cancelThreshold) {
                voiceRecorder.cancelRecord()
                voiceDialog.dismiss()
                ToasterUtil.showError("已取消录音")
                return
            } else {
                voiceRecorder.stopRecord()
            }
            // 获取录音时长
            val duration = voiceRecorder.currentRecordDuration
            // 关闭对话框
            voiceDialog.dismiss()

            // 文件有效性检查
            val MIN_FILE_SIZE = 1024 // 字节
            val MIN_DURATION = 1 // 秒
            // A null file counts as 0 bytes. Both limits must be met: for example, a 3000-byte
            // file with a duration of 0 is too short, so it is deleted and an error is shown.
            val isValid = (file?.length() ?: 0L) >= MIN_FILE_SIZE && duration >= MIN_DURATION

            // 处理有效/无效文件
            if (isValid) {
                file?.let { createVoiceMessage(it.path, duration) }
            } else {
                ToasterUtil.showError("录音时间太短")
                file?.delete()
            }
        }
    }


    private fun stopVoice() {
        // Only stops the player. The click handler has already cleared the item's playing flag and
        // redraws it.
        mediaPlayer.stop()
    }

    private fun updateChatMode() {
        // Any stored value other than "public" is shown as private mode.
        val currentMode = MMKV.defaultMMKV().decodeString("currentMode", "public")
        if (currentMode == "public") {
            //公开模式
            binding.modeCheckBox.isChecked = false
            binding.tvModeHint.visibility = View.GONE
        } else {
            //私密模式
            binding.modeCheckBox.isChecked = true
            binding.tvModeHint.visibility = View.VISIBLE
        }
    }

    /**
     * Null data is ignored, so paraInfo stays unset and the mood panel keeps ignoring taps until a
     * later fetch succeeds.
     */
    private fun updateParaMood(data: ParaInfoVo?) {
        data?.let { bean ->
            this.paraInfo = bean
            binding.tvMoodScore.text = bean.moodScore.toString()
            if (bean.moodScore < 21) {
                binding.ivMoodCause.setImageResource(R.mipmap.ic_mood_score1)
            } else if (bean.moodScore < 41) {
                binding.ivMoodCause.setImageResource(R.mipmap.ic_mood_score2)
            } else if (bean.moodScore < 61) {
                binding.ivMoodCause.setImageResource(R.mipmap.ic_mood_score3)
            } else if (bean.moodScore < 81) {
                binding.ivMoodCause.setImageResource(R.mipmap.ic_mood_score4)
            } else {
                binding.ivMoodCause.setImageResource(R.mipmap.ic_mood_score5)
            }

            // The heart icon moves up one step every 5 points. For example, 0–5 gives the first
            // icon, 6–10 the second, and 73 falls below 76, giving the fifteenth. Scores from 96
            // to 98 give the twentieth icon, and 99 or above the twenty-first.
            if (bean.moodScore < 6) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart1)
            } else if (bean.moodScore < 11) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart2)
            } else if (bean.moodScore < 16) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart3)
            } else if (bean.moodScore < 21) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart4)
            } else if (bean.moodScore < 26) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart5)
            } else if (bean.moodScore < 31) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart6)
            } else if (bean.moodScore < 36) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart7)
            } else if (bean.moodScore < 41) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart8)
            } else if (bean.moodScore < 46) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart9)
            } else if (bean.moodScore < 51) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart10)
            } else if (bean.moodScore < 56) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart11)
            } else if (bean.moodScore < 61) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart12)
            } else if (bean.moodScore < 66) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart13)
            } else if (bean.moodScore < 71) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart14)
            } else if (bean.moodScore < 76) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart15)
            } else if (bean.moodScore < 81) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart16)
            } else if (bean.moodScore < 86) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart17)
            } else if (bean.moodScore < 91) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart18)
            } else if (bean.moodScore < 96) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart19)
            } else if (bean.moodScore < 99) {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart20)
            } else {
                binding.ivMoodScore.setImageResource(R.mipmap.ic_mood_heart21)
            }

            // The avatar uses the default figure image as the placeholder and fallback.
            GlideUtils.loadImage(
                this@ChatActivity,
                binding.ivParaAvatar,
                bean.avatar,
                com.ralmetec.common.R.mipmap.ic_figure_default
            )
        }
    }

    /**
     * Registers the listener with the chat manager, and onDestroy removes it. onCreate calls this
     * after initView, so the adapter and views exist before any incoming message is added.
     */
    fun initListener() {
        messageListener = object : EMMessageListener {
            override fun onMessageReceived(messages: List<EMMessage?>?) {
                if (messages != null) {
                    for (message in messages) {
                        if (message != null) {
                            LogUtil.e("EMMessageListener", "onMessageReceived conversationId = " + message.conversationId())
                            // Messages for other conversations are only logged. Matching ones are
                            // added on the main thread and marked read straight away, so they
                            // never count as unread.
                            if (TextUtils.equals(message.conversationId(), conversationId)) {
                                runOnUiThread {
                                    if (conversationId?.startsWith("agent") == true) {
                                        binding.tvInoutHint.visibility = View.INVISIBLE
                                        binding.layoutNickname.visibility = View.VISIBLE
                                    }
                                    chatAdapter.addData(ChatMessageVo(message))
                                    val lastVisibleItem = (binding.rvChat.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                                    // 当最后一条可见消息接近或等于适配器数据的最后一个索引时，执行滚动
                                    val shouldScroll = lastVisibleItem != null && lastVisibleItem >= (chatAdapter.data.size - 5)
                                    // 如果符合条件，则滚动到底部
                                    if (shouldScroll) {
                                        scrollToBottom()
                                    }
                                }
                                conversation?.markMessageAsRead(message.msgId)
                            }
                        }
                    }
                }
            }

            override fun onCmdMessageReceived(messages: List<EMMessage?>?) {
                super.onCmdMessageReceived(messages)
                if (messages != null) {
                    for (message in messages) {
                        if (message != null) {
                            LogUtil.e("EMMessageListener", "onCmdMessageReceived conversationId = " + message.conversationId())
                            val notifyKey = message.getStringAttribute("notifyKey", "")
                            if (notifyKey == "MOOD_CHANGED") {
                                //派声情绪状态
                                if(message.conversationId().startsWith("agent")){
                                    getParaInfo()
                                }
                            }
                        }
                    }
                }

            }
        }

        val chatManager = EMClient.getInstance().chatManager()
        chatManager.addMessageListener(messageListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 黑色状态栏图标和字体
            .keyboardEnable(true) // 自动处理输入法弹出
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) // 输入法弹出时调整布局大小
            .init()
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra holds the enum ordinal, and a missing extra defaults to single chat.
        chatType = ChatUIKitType.values()[intent.getIntExtra("chatType", ChatUIKitType.SINGLE_CHAT.ordinal)]
        conversationId = intent.getStringExtra("conversationId")
        type = intent.getStringExtra("type")
        quote_content = intent.getStringExtra("quote_content")
        id = intent.getStringExtra("id")
        var conversationType = EMConversation.EMConversationType.Chat
        when(chatType) {
            ChatUIKitType.GROUP_CHAT -> conversationType = EMConversation.EMConversationType.GroupChat
            ChatUIKitType.CHATROOM -> conversationType = EMConversation.EMConversationType.ChatRoom
            else -> {}
        }
        // The third argument asks the SDK to create the conversation if it does not exist yet. The
        // conversation type follows chatType, and any other type falls back to Chat.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId,conversationType,true)
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down in this order: the ticker, then any unfinished recording, then the player,
        // then the message listener.
        durationHandler.removeCallbacks(durationRunnable)
        if (voiceRecorder.isRecording) voiceRecorder.cancelRecord()
        mediaPlayer.stop()
        mediaPlayer.release()
        // Earpiece playback put the audio manager in call mode; leaving the chat gives it back.
        audioManager.setMode(AudioManager.MODE_NORMAL)
        val chatManager = EMClient.getInstance().chatManager()
        chatManager.removeMessageListener(messageListener)
    }

    /**
     * Non-voice messages are ignored. The old listened state is read before the SDK marks the
     * message listened, and only a first listen chains to playNextVoice on completion. A failed
     * cast leaves voiceBody null, so nothing plays.
     */
    fun playVoice(message: EMMessage, adapterPosition: Int) {
        if (message.type == EMMessage.Type.VOICE) {
            var voiceBody:EMVoiceMessageBody? = null
            try {
                voiceBody = message.body as EMVoiceMessageBody
            }catch (e: Exception){

            }
            val isListened = message.isListened
            EMClient.getInstance().chatManager().setVoiceMessageListened(message)
            chatAdapter.getItem(adapterPosition).setMessage(message)
            voiceBody?.run {
                try {
                    setSpeaker()
                    // reset returns the shared player to its idle state, so a new data source can
                    // be set even while another clip is playing.
                    mediaPlayer.reset()
                    // Plays the local file when one is present and otherwise streams the remote
                    // URL; it is prepared off the main thread and starts once prepared.
                    val playPath = if (TextUtils.isEmpty(voiceBody.localUrl)) voiceBody.remoteUrl else voiceBody.localUrl
                    mediaPlayer.setDataSource(playPath)
                    mediaPlayer.setOnPreparedListener { it.start() }
                    mediaPlayer.prepareAsync()
                    // Returning false from the error listener means the player also calls the
                    // completion listener, so the item's flag is cleared either way.
                    mediaPlayer.setOnErrorListener { _, _, _ ->
                        chatAdapter.getItem(adapterPosition).setVoiceToPlay(false)
                        chatAdapter.notifyItemChanged(adapterPosition)
                        false
                    }
                    mediaPlayer.setOnCompletionListener {
                        chatAdapter.getItem(adapterPosition).setVoiceToPlay(false)
                        chatAdapter.notifyItemChanged(adapterPosition)
                        if (!isListened) {
                            playNextVoice(adapterPosition)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // An IOException from setting the data source clears the playing flag, so the
                    // bubble does not stay marked as playing.
                    chatAdapter.getItem(adapterPosition).setVoiceToPlay(false)
                    chatAdapter.notifyItemChanged(adapterPosition)
                }
            }
        }
    }

    fun scrollToBottom() {
        // The 300 ms delay lets just-added items be laid out first. itemCount includes the footer,
        // so the last position is the footer below the newest message.
        binding.rvChat.postDelayed({
            if (chatAdapter.itemCount > 0) {
                binding.rvChat.smoothScrollToPosition(chatAdapter.itemCount - 1)
            }
        }, 300)
    }


}
