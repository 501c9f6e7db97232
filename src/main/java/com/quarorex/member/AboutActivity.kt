/*
 * Shows the installed version name and asks the server for a config entry describing the latest
 * Android release. If that entry's versionSeq is above the installed version code, the entry is
 * copied into a VersionBean and a new-version label is shown. Tapping the label opens UpdateDialog
 * with that bean.
 */
package com.quarorex.member

import android.os.Bundle
import android.view.View

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.ralmetec.api.config.ConfigApi
import com.ralmetec.api.config.ConfigApi.ConfigData
import com.ralmetec.api.config.ConfigApi.ConfigValueVo
import com.ralmetec.api.model.HttpData
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.AppVersionUtils
import com.ralmetec.update.UpdateDialog
import com.ralmetec.update.VersionBean
import com.quarorex.member.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutBinding
    /**
     * Stays null until updateView runs, so taps on the label before a newer release is found do
     * nothing.
     */
    private var versionBean: VersionBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initImmersionBarStatusBarDarkFont()
        initView()
    }

    private fun initView() {
        binding.titleTextView.text = "关于Para"
        binding.tvHasNewVersion.setOnClickListener {
            versionBean?.let {
                UpdateDialog.newInstance(
                    it
                ).show(this.supportFragmentManager, "updateDialog")
            }
        }
        binding.tvVersion.text = "当前版本 V" + AppVersionUtils.getVersionName(this)
        getLastVersionConfig()
    }

    /**
     * The config is looked up by a fixed code. Only a successful response with a non-null value
     * and a higher sequence reaches updateView. For example, seq 12 against installed code 11
     * shows the label, while 11 or lower leaves it hidden.
     */
    private fun getLastVersionConfig() {
        EasyHttp.get(this)
            .api(ConfigApi().setCode("android_latest_version"))
            .request(object : HttpCallbackProxy<HttpData<ConfigData>>(this) {
                override fun onHttpSuccess(result: HttpData<ConfigData>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        result.data?.value?.let {
                            if (it.versionSeq > AppVersionUtils.getVersionCode(this@AboutActivity)) {
                                updateView(it)
                            }
                        }
                    }
                }
            })
    }

    /**
     * A fresh bean replaces any earlier one. With a null argument the bean stays empty, but the
     * label is still made visible.
     */
    private fun updateView(valueVo: ConfigValueVo?) {
        versionBean = VersionBean()
        valueVo?.let {
            versionBean?.downloadUrl = it.downloadUrl
            versionBean?.forceUpdate = it.forceUpdate
            versionBean?.versionDetail = it.versionDetail
            versionBean?.versionName = it.versionName
            versionBean?.versionSeq = it.versionSeq
            versionBean?.versionSize = it.versionSize
        }
        binding.tvHasNewVersion.visibility = View.VISIBLE
    }

}
