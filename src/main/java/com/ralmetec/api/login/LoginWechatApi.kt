/*
 * Request for the wechat-app login path carrying a code and platform ID; the setters return this
 * for chaining, and LoginAuthApi shares the path.
 */
package com.ralmetec.api.login

import com.hjq.http.config.IRequestApi

class LoginWechatApi: IRequestApi {

    // region Fields
    private var code: String? = null
    private var platformID: Int? = null
    // endregion

    // region Overrides
    override fun getApi() = "/auth/login-by-wechat-app"
    // endregion

    // region Setters
    fun setCode(code: String?): LoginWechatApi = apply {
        this.code = code
    }
    fun setPlatformID(platformID: Int?): LoginWechatApi = apply {
        this.platformID = platformID
    }
    // endregion
}
