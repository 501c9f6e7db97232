/*
 * Describes the /agent-chat-messages/latest-private request, which sets no parameters, and
 * ParaLastMsgVo for the returned message.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

class ParaLastMsgApi : IRequestApi {
    override fun getApi(): String = "/agent-chat-messages/latest-private"

    data class ParaLastMsgVo(
        var agentId: Int,
        var content: String,
        var contentType: Int,
    )
}
