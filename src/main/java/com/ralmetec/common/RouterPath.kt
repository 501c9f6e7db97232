/*
 * Keeps route paths as compile-time constants, each a group segment then a screen name, so callers
 * use a constant instead of a literal.
 */
package com.ralmetec.common

class RouterPath {

    companion object {

        const val LoginActivity: String = "/login/LoginActivity"

        const val BindPhoneActivity: String = "/login/BindPhoneActivity"

        const val MemberInfoActivity: String = "/member/MemberInfoActivity"

        const val ParaInitActivity: String = "/para/ParaInitActivity"

        /**
         * Both chat routes share the message group but name different screens.
         */
        const val ChatActivity: String = "/message/ChatActivity"
        const val ParaChatActivity: String = "/message/ParaChatActivity"

        const val ShareActivity: String = "/member/ShareActivity"

    }
}
