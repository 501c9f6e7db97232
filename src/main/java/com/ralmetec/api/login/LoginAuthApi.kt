/*
 * Chained setters fill platform ID and token for a request to the same login path that
 * LoginWechatApi uses, which sends a code instead of a token.
 */
package com.ralmetec.api.login

import com.hjq.http.config.IRequestApi

class LoginAuthApi: IRequestApi {

    // region Fields
    private var platformID: Int? = null
    private var token: String? = null
    // endregion

    // region Overrides
    override fun getApi() = "/auth/login-by-wechat-app"
    // endregion

    // region Setters
    fun setPlatformID(platformID: Int?): LoginAuthApi = apply {
        this.platformID = platformID
    }
    fun setToken(token: String?): LoginAuthApi = apply {
        this.token = token
    }
    // endregion
}
