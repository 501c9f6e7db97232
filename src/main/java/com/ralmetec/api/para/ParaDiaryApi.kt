/*
 * Describes the /diary/date request. Chained setters store an agent id and a date, and ParaDiaryVo
 * models one returned diary entry with its read flag.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

import java.io.Serializable

class ParaDiaryApi : IRequestApi {
    override fun getApi(): String = "/diary/date"
    /**
     * Starts at 0 rather than null, but setAgentId accepts null and can overwrite it.
     */
    private var agentId: Int? = 0
    fun setAgentId(agentId: Int?): ParaDiaryApi = apply { this.agentId = agentId }
    private var date: String? = null
    fun setDate(date: String): ParaDiaryApi = apply { this.date = date }
    data class ParaDiaryVo(
        val diaryDate: String,
        val agentId: Int,
        val readFlag: Boolean
    ) : Serializable
}
