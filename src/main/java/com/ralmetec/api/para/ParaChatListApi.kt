/*
 * Request for one page of chat messages in a session, plus the message model for a multi-type
 * list. ParaChatVo implements MultiItemEntity, so a BaseRecyclerViewAdapterHelper adapter can pick
 * a row layout from itemType. itemType maps contentType and the sending agent onto the codes in
 * the companion object.
 */
package com.ralmetec.api.para

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.http.config.IRequestApi

//对应接口 -- ParaChatList
class ParaChatListApi: IRequestApi {

    //body
    private var page: Int? = null
    private var pageSize: Int? = null
    private var sessionId: Int? = null
    //end

    override fun getApi(): String {
        return "/atoa-chat/messages"
    }

    fun setPage(page: Int?): ParaChatListApi = this.apply {
        this.page = page
    }

    fun setPageSize(pageSize: Int?): ParaChatListApi = this.apply {
        this.pageSize = pageSize
    }

    fun setSessionId(sessionId: Int?): ParaChatListApi = this.apply {
        this.sessionId = sessionId
    }

    /**
     * View-type codes returned by ParaChatVo.itemType: sent types are in the 100s, all received
     * types share 202, and feedback and fallback are 1000 and 1001.
     */
    companion object{
        const val TYPE_SEND_TEXT = 101
        const val TYPE_SEND_IMAGE = 102
        const val TYPE_SEND_VOICE = 103
        const val TYPE_SEND_FILE = 104
        const val TYPE_RECEIVE_TEXT = 202
        const val TYPE_RECEIVE_IMAGE = 202
        const val TYPE_RECEIVE_VOICE = 202
        const val TYPE_RECEIVE_FILE = 202
        // 反馈消息（contentType=5）
        const val TYPE_FEEDBACK = 1000
        // 兜底类型（contentType 非 1、5）
        const val TYPE_OTHER = 1001
    }


    data class ParaChatVo(
        /**
         * 消息ID
         */
        val id: Int = 0,
        /**
         * 会话ID
         */
        val sessionId: Int = 0,
        /**
         * 智能体ID
         */
        val agentId: Int = 0,
        /**
         * 智能体名称
         */
        val agentName: String = "",
        /**
         * 智能体头像
         */
        val agentAvatar: String = "",
        /**
         * 内容类型
         */
        val contentType: Int = 0,
        /**
         * 内容
         */
        val content: String = "",
        /**
         * 消息状态
         */
        val status: Int = 0,
        /**
         * 消息来源
         */
        val sourceType: Int = 0,
        /**
         * Token统计
         */
        val tokenCount: Int = 0,
        /**
         * 回复目标消息ID
         */
        val replyToId: Int? = null,
        /**
         * 创建时间
         */
        val createdAt: Long = 0,
        /**
         * 更新时间
         */
        val updatedAt: Long = 0,
        val feedback: FeedbackVo
    ): MultiItemEntity {

        /**
         * Computed on every read, so the sent/received split for text follows the current
         * ParaInfoHelper.paraInfo() result. Example: contentType 1 with agentId 7 and paraInfo id
         * 7 gives 101; id 9 or a null paraInfo gives 202; contentType 5 gives 1000; contentType 3
         * gives 1001.
         */
        override val itemType: Int
            get() = when(this.contentType){
                1 -> {
                    val paraRole = ParaInfoHelper.paraInfo()
                    if(paraRole != null && this.agentId == paraRole.id){
                        TYPE_SEND_TEXT
                    }else{
                        TYPE_RECEIVE_TEXT
                    }
                }
                5 -> {
                    TYPE_FEEDBACK
                }
                else -> {
                    TYPE_OTHER
                }
            }

    }

    /**
     * Nested feedback payload; ParaChatVo requires it, since the field has no default.
     */
    data class FeedbackVo(
        val type: Int,
        val text: String
    )
}
