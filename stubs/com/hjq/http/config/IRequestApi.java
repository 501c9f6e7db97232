// Stand-in for EasyHttp (not served): the request description that the app's api classes implement.
package com.hjq.http.config;

public interface IRequestApi {
    /** Path of the request, appended to the server's host. */
    String getApi();
}
