/*
 * Fragment that needs no view setup and shows HTTP failures in an error toast.
 */
package com.ralmetec.common.base

import com.hjq.http.listener.OnHttpListener
import com.ralmetec.common.util.ToasterUtil

open class BaseHttpFragment : BaseFragment(), OnHttpListener<Any> {


    override fun initView() {

    }

    /**
     * Empty; subclasses override it to handle results.
     */
    override fun onHttpSuccess(result: Any) {
    }

    override fun onHttpFail(throwable: Throwable) {
        ToasterUtil.showError("请求失败：${throwable.message}")
        throwable.printStackTrace()
    }

}
