/*
 * Describes the batch user lookup request for a list of ids, with a Gson model for one user
 * profile.
 */
package com.ralmetec.api.friend

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi

class FriendListApi : IRequestApi {
    override fun getApi(): String {
        return "/user/batch"
    }

    var ids: List<Int> = ArrayList()

    /**
     * Replaces the id list, defaulting to a new empty one, and returns this for chaining.
     */
    fun withIds(ids: List<Int> = ArrayList()): FriendListApi {
       this.ids = ids
       return this
    }

    /**
     * Lacks the gender, major and school fields of FriendAddInfoVo.
     */
    data class FriendInfoVo(
            @SerializedName("avatar") val avatar: String? = "",
            @SerializedName("company") val company: String? = "",
            @SerializedName("id") val id: Int = 0,
            @SerializedName("industry") val industry: String? = "",
            @SerializedName("nickname") val nickname: String? = "",
            @SerializedName("position") val position: String? = "",
    )

}
