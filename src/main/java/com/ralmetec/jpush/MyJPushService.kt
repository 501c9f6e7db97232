/*
 * Declares a subclass of JCommonService that adds no behaviour of its own.
 */
package com.ralmetec.jpush

import cn.jpush.android.service.JCommonService

class MyJPushService: JCommonService()
