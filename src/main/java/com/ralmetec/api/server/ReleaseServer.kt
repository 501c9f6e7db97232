/*
 * Tells the hjq HTTP library which host to send requests to and how to encode their bodies.
 */
package com.ralmetec.api.server

import com.hjq.http.config.IRequestBodyStrategy
import com.hjq.http.config.IRequestServer
import com.hjq.http.model.RequestBodyType

class ReleaseServer : IRequestServer {
    override fun getHost(): String {
      return "https://ai.example/api/v1"
    }

    override fun getBodyType(): IRequestBodyStrategy {
        // Request parameters go out as a JSON body, not as form fields.
        return RequestBodyType.JSON
    }
}
