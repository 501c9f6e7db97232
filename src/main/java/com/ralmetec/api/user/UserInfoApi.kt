package com.ralmetec.api.user

import com.hjq.http.config.IRequestApi

/**
 * Request descriptor for the current user's info endpoint; it takes no parameters.
 */
class UserInfoApi : IRequestApi {
    override fun getApi(): String {
        return "/user/get"
    }
}
