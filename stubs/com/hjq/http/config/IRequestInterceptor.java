// Stand-in for EasyHttp (not served): adds headers to every request.
package com.hjq.http.config;

import java.util.Map;

public interface IRequestInterceptor {
    void interceptArguments(IRequestApi api, Map<String, String> headers);
}
