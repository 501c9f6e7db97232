/*
 * Request with no fields that targets the cancel-account endpoint.
 */
package com.ralmetec.api.login

import com.hjq.http.config.IRequestApi

class CancelAccountApi: IRequestApi {
    override fun getApi(): String {
        return "/user/cancel-account"
    }
}
