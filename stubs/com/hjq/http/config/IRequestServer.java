// Stand-in for EasyHttp (not served): where requests go and how their body is written.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();

    IRequestBodyStrategy getBodyType();
}
