/*
 * Describes the request for how many friend requests were received, with a model holding a
 * nullable count.
 */
package com.ralmetec.api.friend

import com.hjq.http.config.IRequestApi

/**
 * 收到的好友申请数量 api
 */
class FriendAddCountApi : IRequestApi {
    override fun getApi(): String {
        return "/im/friend-requests/received-count"
    }

    data class FriendAddCountVo(var count: Int?)
}
