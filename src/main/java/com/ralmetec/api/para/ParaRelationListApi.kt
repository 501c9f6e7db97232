/*
 * Names the "/atoa-chat/messages" path and holds ParaRelationVo, an agent record.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

class ParaRelationListApi : IRequestApi {
    override fun getApi(): String {
        return "/atoa-chat/messages"
    }

    data class ParaRelationVo(
        val agentId: Int = 0,
        val agentName: String = "",
        val agentAvatar: String = ""
    ) {
        /**
         * Combines the same three properties that equals compares; Int.hashCode() returns the
         * number itself.
         */
        override fun hashCode(): Int {
            var result = agentId.hashCode()
            result = 31 * result + agentName.hashCode()
            result = 31 * result + agentAvatar.hashCode()
            return result
        }
    }

}
