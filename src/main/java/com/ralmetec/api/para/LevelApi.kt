/*
 * Request for the level endpoint; the nested LevelVo holds experience, level, next threshold,
 * progress and title as mutable fields.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

class LevelApi : IRequestApi {
    override fun getApi(): String {
        return "/level"
    }

    data class LevelVo(
        /**
         * 当前经验
         */
        var current_exp: Int,
        /**
         * 当前等级
         */
        var level: Int,
        /**
         * 下一等级经验阈值
         */
        var next_exp: Int,
        /**
         * 进度
         */
        var progress: Double,
        /**
         * 等级称号
         */
        var title: String
    )
}
