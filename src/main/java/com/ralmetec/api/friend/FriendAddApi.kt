/*
 * Request description for sending a friend request, carrying an optional sender user id.
 */
package com.ralmetec.api.friend

import com.hjq.http.config.IRequestApi

/**
 * 发送好友申请 api
 */
class FriendAddApi : IRequestApi {
    override fun getApi(): String {
        return "/im/friend-requests"
    }

    private var fromUserId: Int? = null
    /**
     * Returns this so calls can be chained.
     */
    fun setFromUserId(fromUserId: Int?): FriendAddApi {
        this.fromUserId = fromUserId
        return this
    }
}
