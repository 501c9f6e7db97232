package com.ralmetec.common.xxpermission

import com.hjq.permissions.OnPermissionInterceptor

/**
 * 权限请求拦截器：结果原样交给请求方
 */
class PermissionInterceptor : OnPermissionInterceptor
