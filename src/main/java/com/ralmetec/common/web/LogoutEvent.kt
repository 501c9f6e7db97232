package com.ralmetec.common.web

/**
 * Description: 退出事件
 */
class LogoutEvent
