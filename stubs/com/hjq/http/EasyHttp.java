// Stand-in for EasyHttp (not served): the entry point of the app's requests.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.request.HttpRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    public static HttpRequest get(LifecycleOwner owner) {
        return new HttpRequest(owner, "GET");
    }

    public static HttpRequest post(LifecycleOwner owner) {
        return new HttpRequest(owner, "POST");
    }
}
