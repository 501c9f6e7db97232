/*
 * Phone login request: getApi names the path, and each setter stores one value and returns the
 * same instance, so phone, code and platform ID can be set in one chain.
 */
package com.ralmetec.api.login

import com.hjq.http.config.IRequestApi

class LoginPhoneApi : IRequestApi {
    // region Fields
    private var code: String? = null
    private var phone: String? = null
    private var platformID: Int? = null
    // endregion

    override fun getApi(): String = "/auth/login-by-phone"

    // region Setters
    fun setPhone(phone: String?): LoginPhoneApi = apply { this.phone = phone }
    fun setCode(code: String?): LoginPhoneApi = apply { this.code = code }
    fun setPlatformID(platformID: Int?): LoginPhoneApi = apply { this.platformID = platformID }
    // endregion
}
