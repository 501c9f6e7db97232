/*
 * Builds the "/agent/save" request. Its four nullable fields start as null and are filled by
 * chained setters, each returning this, so calls can be linked in any order.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

class ParaSaveApi : IRequestApi {

    override fun getApi(): String = "/agent/save"

    private var agentName: String? = null
    private var gender: Int? = null
    private var industry: String? = null
    private var name: String? = null


    /**
     * Passing null clears a value set earlier.
     */
    fun setAgentName(agentName: String?): ParaSaveApi {
        this.agentName = agentName
        return this
    }

    fun setGender(gender: Int?): ParaSaveApi {
        this.gender = gender
        return this
    }

    fun setIndustry(industry: String?): ParaSaveApi {
        this.industry = industry
        return this
    }

    fun setName(name: String?): ParaSaveApi {
        this.name = name
        return this
    }

}
