package com.ralmetec.common.web

/**
 * Description: 登录事件
 */
class LoginEvent(val token: String)
