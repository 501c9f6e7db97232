// Stand-in for the Easemob chat UIKit (not rebuilt): the kinds of chat.
package com.hyphenate.easeui.feature.chat.enums;

public enum ChatUIKitType {
    SINGLE_CHAT, GROUP_CHAT, CHATROOM
}
