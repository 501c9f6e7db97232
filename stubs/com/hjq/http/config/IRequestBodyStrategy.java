// Stand-in for EasyHttp (not served): how a request's fields become its body.
package com.hjq.http.config;

public interface IRequestBodyStrategy {
}
