// Stand-in for EasyHttp (not served): turns a response into the listener's type, or a failure.
package com.hjq.http.config;

import java.lang.reflect.Type;
import okhttp3.Response;

public interface IRequestHandler {
    Object requestSuccess(IRequestApi api, Response response, Type type) throws Exception;
}
