/*
 * Describes the "/user/detail" request through the IRequestApi interface, and setId stores the
 * user id and returns the same instance for chaining. The nested UserParaDetailVo names each
 * response field with @SerializedName.
 */
package com.ralmetec.api.user

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi

class UserParaDetailApi : IRequestApi {
    /**
     * Null until setId is called, and setId(null) clears it again.
     */
    private var id: Int? = null

    override fun getApi(): String = "/user/detail"

    fun setId(id: Int?): UserParaDetailApi {
        this.id = id
        return this
    }

    /**
     * Only phone, email, company and position default to empty strings, and the rest must be given
     * on construction.
     */
    data class UserParaDetailVo(
        @SerializedName("userId") val userId: Int,
        @SerializedName("agentId") val agentId: Int,
        @SerializedName("agentName") val agentName: String,
        @SerializedName("agentAvatar") val agentAvatar: String,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("avatar") val avatar: String,
        @SerializedName("phone") val phone: String = "",
        @SerializedName("email") val email: String = "",
        @SerializedName("company") val company: String = "",
        @SerializedName("position") val position: String = "",
        @SerializedName("friendFlag") val friendFlag: Boolean,
        @SerializedName("level") val level: Int,
    )
}
