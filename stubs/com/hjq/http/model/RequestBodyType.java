// Stand-in for EasyHttp (not served): request body formats.
package com.hjq.http.model;

import com.hjq.http.config.IRequestBodyStrategy;

public enum RequestBodyType implements IRequestBodyStrategy {
    JSON
}
