/*
 * Sets up the hjq HTTP library with a fixed test host URL and JSON request bodies.
 */
package com.ralmetec.api.server

import com.hjq.http.config.IRequestBodyStrategy
import com.hjq.http.config.IRequestServer
import com.hjq.http.model.RequestBodyType

class TestServer : IRequestServer {
    override fun getHost(): String {
        return "https://ai-test.example/api/v1"
    }

    override fun getBodyType(): IRequestBodyStrategy {
        // JSON body encoding here keeps test and release requests alike.
        return RequestBodyType.JSON
    }
}
