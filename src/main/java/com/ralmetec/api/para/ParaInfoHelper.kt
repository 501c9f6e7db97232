/*
 * Reads the stored paraInfo string from the default MMKV instance and parses it with fastjson into
 * a ParaInfoVo.
 */
package com.ralmetec.api.para

import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object ParaInfoHelper {
    fun paraInfo(): ParaMyInfoApi.ParaInfoVo? {
        // A missing key, an empty value and a parse failure each return null, so callers must
        // handle a null result.
        val paraInfo: String = MMKV.defaultMMKV().decodeString("paraInfo") ?: return null
        if (paraInfo.isEmpty()) return null
        try {
            return JSON.parseObject(paraInfo, ParaMyInfoApi.ParaInfoVo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
