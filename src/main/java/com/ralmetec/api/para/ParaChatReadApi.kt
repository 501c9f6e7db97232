/*
 * Request that marks one chat session as read; setSessionId stores the ID and returns this for
 * chaining.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

//对应接口 -- ParaChatRead
class ParaChatReadApi: IRequestApi {
    override fun getApi(): String {
        return "/atoa-chat/read"
    }


    //body
    private var sessionId: Int? = null
    //end

    fun setSessionId(sessionId: Int?): ParaChatReadApi{
        return this.apply {
            this.sessionId = sessionId
        }
    }

}
