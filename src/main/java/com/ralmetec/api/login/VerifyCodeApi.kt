/*
 * Verify-code send request carrying phone and scene, which can be set directly or by chained
 * setters.
 */
package com.ralmetec.api.login

import com.hjq.http.config.IRequestApi

class VerifyCodeApi: IRequestApi {

    // region Fields
    @JvmField
    var phone: String? = null
    @JvmField
    var scene: String? = null
    // endregion

    // region Overrides
    override fun getApi(): String = "/verify-code/send"
    // endregion

    // region Setters
    fun setPhone(phone: String?): VerifyCodeApi {
        this.phone = phone
        return this
    }

    fun setScene(scene: String?): VerifyCodeApi {
        this.scene = scene
        return this
    }
    // endregion
}
