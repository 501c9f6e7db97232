/*
 * Holds the fields parsed from a notification's extras JSON. type chooses what the receiver opens.
 */
package com.ralmetec.jpush

import java.io.Serializable

data class PushMessageBean(
    var type: String,
    var atoa_session_id: Int,
    var atoa_agent_id: Int,
    var energy: Int,
    //角色ID
    var agent_id: Int,
    //日记日期
    var diary_date: String
) : Serializable
