/*
 * Sets up a request to the user detail-by-type endpoint and defines the response it parses into.
 * Callers fill in the id and type through chained setters. The response becomes
 * UserAndParaDetailVo, which pairs a user record, an agent record and a friend flag.
 */
package com.ralmetec.api.user

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi

class UserAndParaDetailApi : IRequestApi {

    override fun getApi(): String {
        return "/user/detail-by-type"
    }

    /**
     * Both start null and change only through the setters below.
     */
    private var id: Int? = null
    private var type: Int? = null

    /**
     * Returns this so calls chain, for example UserAndParaDetailApi().setId(5).setType(1).
     */
    fun setId(id: Int?): UserAndParaDetailApi {
        this.id = id
        return this
    }

    fun setType(type: Int?): UserAndParaDetailApi {
        this.type = type
        return this
    }

    data class UserAndParaDetailVo(
        @SerializedName("user")
        val user: UserDetailVo,
        @SerializedName("agent")
        val agent: ParaDetailVo,
        @SerializedName("friendFlag")
        val friendFlag: Boolean
    )

    /**
     * Strings given defaults fall back to empty, and tags to an empty list, when omitted from a
     * Kotlin constructor call.
     */
    data class UserDetailVo(
        @SerializedName("id") val id: Int,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("remark") val remark: String = "",
        @SerializedName("avatar") val avatar: String,
        @SerializedName("gender") val gender: Int,
        @SerializedName("phone") val phone: String = "",
        @SerializedName("email") val email: String = "",
        @SerializedName("introduction") val introduction: String = "",
        @SerializedName("industry") val industry: String = "",
        @SerializedName("company") val company: String = "",
        @SerializedName("position") val position: String = "",
        @SerializedName("school") val school: String = "",
        @SerializedName("major") val major: String = "",
        @SerializedName("province") val province: String,
        @SerializedName("city") val city: String,
        @SerializedName("tags") val tags: List<String> = listOf(),
        @SerializedName("status") val status: Int,
    )

    /**
     * Agent record; only description has a default, which is empty.
     */
    data class ParaDetailVo(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("avatar") val avatar: String,
        @SerializedName("gender") val gender: Int,
        @SerializedName("description") val description: String = "",
    )
}
