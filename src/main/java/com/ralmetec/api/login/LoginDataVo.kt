/*
 * Login result holding tokens and user info; needBindPhone is the only field without a default.
 */
package com.ralmetec.api.login

import com.ralmetec.api.user.UserInfoVo

data class LoginDataVo(
    val imToken: String? = null,
    val token: String? = null,
    val userInfo: UserInfoVo? = null,
    val needBindPhone: Boolean,
    val thirdPartyToken: String? = null,
)
