/*
 * Describes the request for the friend request list, which uses the same path as sending one, plus
 * Gson models for each request and for the users on both sides of it.
 */
package com.ralmetec.api.friend

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi

/**
 * 好友申请列表 api
 */
class FriendAddListApi : IRequestApi {
    override fun getApi(): String {
        return "/im/friend-requests"
    }


    /**
     * Profile of one side of a request; every parameter has a default, so Kotlin emits a no-arg
     * constructor and missing JSON keys keep these empty values.
     */
    data class FriendAddInfoVo(
        @SerializedName("avatar") val avatar: String? = "",
        @SerializedName("company") val company: String? = "",
        @SerializedName("gender") val gender: Int = 0,
        @SerializedName("id") val id: Int = 0,
        @SerializedName("industry") val industry: String? = "",
        @SerializedName("major") val major: String? = "",
        @SerializedName("nickname") val nickname: String? = "",
        @SerializedName("position") val position: String? = "",
        @SerializedName("school") val school: String? = "",
    )

    /**
     * One friend request; fromUser and toUser hold the two profiles next to their ids, and status
     * is var so it can be reassigned after loading.
     */
    data class FriendAddVo(
        @SerializedName("createdAt") val createdAt: String? = "",
        @SerializedName("direction") val direction: String? = "",
        @SerializedName("fromUser") val fromUser: FriendAddInfoVo? = FriendAddInfoVo(),
        @SerializedName("fromUserId") val fromUserId: Int = 0,
        @SerializedName("id") val id: Int = 0,
        @SerializedName("message") val message: String? = "",
        @SerializedName("status") var status: String? = "",
        @SerializedName("toUser") val toUser: FriendAddInfoVo? = FriendAddInfoVo(),
        @SerializedName("toUserId") val toUserId: Int = 0,
    )
}
