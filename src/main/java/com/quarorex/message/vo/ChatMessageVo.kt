package com.quarorex.message.vo

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hyphenate.chat.EMMessage

/**
 * 聊天消息VO
 */
class ChatMessageVo(
    var emMessage: EMMessage
) : MultiItemEntity {
    /**
     * Mutable flag; it does not affect the row type.
     */
    var isVoiceToPlay: Boolean = false

    /**
     * Returns this so calls can be chained; replacing the message can change getItemType.
     */
    fun setMessage(message: EMMessage): ChatMessageVo {
        emMessage = message
        return this
    }

    /**
     * Text and voice messages are split by direction; every other message type shares TYPE_OTHER.
     */
    override val itemType: Int
        get() = when (emMessage.type) {
            EMMessage.Type.TXT -> if (emMessage.direct() == EMMessage.Direct.SEND) {
                TYPE_TEXT_SENT
            } else {
                TYPE_TEXT_RECEIVED
            }

            EMMessage.Type.VOICE -> if (emMessage.direct() == EMMessage.Direct.SEND) {
                TYPE_VOICE_SENT
            } else {
                TYPE_VOICE_RECEIVED
            }

            else -> TYPE_OTHER
        }

    /**
     * Chainable setter for isVoiceToPlay.
     */
    fun setVoiceToPlay(isVoiceToPlay: Boolean): ChatMessageVo {
        this.isVoiceToPlay = isVoiceToPlay
        return this
    }

    companion object {
        const val TYPE_OTHER = 0
        const val TYPE_TEXT_SENT = 1000
        const val TYPE_TEXT_RECEIVED = 1001
        const val TYPE_VOICE_SENT = 2000
        const val TYPE_VOICE_RECEIVED = 2001
    }
}
