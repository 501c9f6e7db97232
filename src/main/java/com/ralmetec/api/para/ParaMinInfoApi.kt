/*
 * Describes the /agent/get-min request, keyed by an id set through a chained setter, and
 * ParaMinInfoVo for the returned avatar and name data.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

import java.io.Serializable

class ParaMinInfoApi : IRequestApi {
    override fun getApi(): String {
        return "/agent/get-min"
    }

    /**
     * Null until setId is called, and setId also accepts null.
     */
    private var id: Int? = null
    fun setId(id: Int?): ParaMinInfoApi {
        this.id = id
        return this
    }

    data class ParaMinInfoVo(
        var avatar: String,
        var name: String,
        var creatorUserId: Int,
        var id: Int,
    ) : Serializable
}
