/*
 * Describes the /atoa-chat/feedback request with an optional today flag, and FeedbackData, which
 * groups received and sent counts by feedback type.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

class ParaFeedbackApi : IRequestApi {
    override fun getApi(): String = "/atoa-chat/feedback"

    /**
     * Stays null unless setToday is called.
     */
    private var today: Boolean? = null
    fun setToday(today: Boolean?): ParaFeedbackApi = apply { this.today = today }

    data class FeedbackData(
        val received: List<FeedbackVo>,
        val sent: List<FeedbackVo>,
        val todayChattedCount: Int
    )

    data class FeedbackVo(
        val count: Int,
        val feedbackType: Int
    )
}
