/*
 * Names the "/agent/my" request path and holds ParaInfoVo, the record for one agent, with its own
 * hashCode.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

class ParaMyInfoApi : IRequestApi {

    override fun getApi(): String = "/agent/my"


    data class ParaInfoVo(
        var avatar: String,
        var id: Int,
        var name: String,
        var creatorUserId: Int,
        var gender: Int,
        var heartVoice: String,
        var moodCause: String,
        var moodScore: Int,
    ) {
        /**
         * Folds all eight properties with the multiplier 31, the same set that the generated
         * equals compares, so equal objects hash alike; because the properties are var, changing
         * one alters the hash.
         */
        override fun hashCode(): Int {
            var result = avatar.hashCode()
            result = 31 * result + id
            result = 31 * result + name.hashCode()
            result = 31 * result + creatorUserId
            result = 31 * result + gender
            result = 31 * result + heartVoice.hashCode()
            result = 31 * result + moodCause.hashCode()
            result = 31 * result + moodScore
            return result
        }
    }
}
