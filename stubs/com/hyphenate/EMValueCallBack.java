// Stand-in for the Easemob IM SDK (not rebuilt): the value an IM call answers with.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
