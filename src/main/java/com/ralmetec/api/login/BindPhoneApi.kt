/*
 * Request for binding a phone number together with a third-party login. getApi gives the endpoint
 * path, and each chained setter stores one value (code, phone, platform ID or third-party token)
 * and returns the same instance before the request is sent.
 */
package com.ralmetec.api.login

import com.hjq.http.config.IRequestApi

class BindPhoneApi : IRequestApi {
    // region Fields
    private var code: String? = null
    private var phone: String? = null
    private var platformID: Int? = null
    private var thirdPartyToken: String? = null
    // endregion

    override fun getApi(): String = "/auth/bind-phone-with-third-party"

    // region Setters
    fun setCode(code: String?): BindPhoneApi = apply { this.code = code }
    fun setPhone(phone: String?): BindPhoneApi = apply { this.phone = phone }
    fun setPlatformID(platformID: Int?): BindPhoneApi = apply { this.platformID = platformID }
    fun setThirdPartyToken(thirdPartyToken: String?): BindPhoneApi = apply { this.thirdPartyToken = thirdPartyToken }
    // endregion
}
