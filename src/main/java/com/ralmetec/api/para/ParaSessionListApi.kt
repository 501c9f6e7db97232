/*
 * Builds the "/atoa-chat/sessions" request with an optional page and pageSize set by chained
 * setters, and holds ParaSessionItemVo, one Serializable session row.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi
import java.io.Serializable

class ParaSessionListApi : IRequestApi {
    override fun getApi(): String {
        return "/atoa-chat/sessions"
    }

    /**
     * Stays null until setPage is called; no default page number is applied here.
     */
    private var page :Int? =null
    fun setPage(page: Int?): ParaSessionListApi {
        this.page = page
        return this
    }

    private var pageSize :Int? =null
    fun setPageSize(pageSize: Int?): ParaSessionListApi {
        this.pageSize = pageSize
        return this
    }

    data class ParaSessionItemVo(
       val id :Int,
       val agentId :Int,
       val opponentUserId :Int,
       val name :String,
       val avatar :String,
       val lastMessageContent :String,
       val lastMessageAt :Long,
       val unreadCount :Int,
       val createdAt :Long,
       val updatedAt :Long,
       val mutualFeedbackType :Int,
    ):Serializable {
        fun getLastMessageTimeStr() : String {
            return "暂无时间"
        }

        /**
         * True only for a positive count: 3 gives true and 0 gives false.
         */
        fun hasUnreadMessage(): Boolean = unreadCount > 0
    }

}
