package com.quarorex.login.event

/**
 * 微信授权结果：code 换取登录
 */
class WechatEvent(val code: String?)
