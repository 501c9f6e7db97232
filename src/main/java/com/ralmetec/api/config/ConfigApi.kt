/*
 * Describes the request for one system config entry looked up by code: getApi gives the path, and
 * setCode stores the code and returns this for chaining. ConfigData wraps the reply's value, which
 * carries share and version update fields.
 */
package com.ralmetec.api.config

import com.hjq.http.config.IRequestApi

class ConfigApi : IRequestApi {
    override fun getApi(): String {
        return "/sys-config/by-code"
    }

    private var code: String? = null
    fun setCode(code: String?): ConfigApi {
        this.code = code
        return this
    }

    data class ConfigData(
         val value: ConfigValueVo
    )
     data class  ConfigValueVo(
        val shareDesc: String,
        val shareIcon: String,
        val shareTitle: String,
        val shareUrl: String,
        val downloadUrl: String,
        val forceUpdate: Boolean,
        val versionDetail: String,
        val versionName: String,
        val versionSeq: Long,
        val versionSize: String

        )
}
