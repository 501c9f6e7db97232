/*
 * Chat screen that reuses the UI kit chat fragment unchanged; initView only defers to the parent.
 */
package com.quarorex.message

import android.os.Bundle
import com.hyphenate.easeui.feature.chat.UIKitChatFragment

/**
 * ClassName   ChatFragment
 *
 * Description 聊天
 *
 */

class ChatFragment : UIKitChatFragment() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

}
