/*
 * Shows the login screen, where WeChat sign-in only starts once the agreement box is ticked.
 * Creating the screen first wipes stored credentials and signs out of chat and push. The WeChat
 * auth code comes back as a WechatEvent on the main thread and is posted to the server. The reply
 * either sends the user to phone binding with a third-party token, or stores the session in MMKV,
 * logs into chat and push, and then calls getParaInfo. getParaInfo caches the profile, may open
 * the setup route, and closes this screen once its request ends.
 */
package com.quarorex.login

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.ralmetec.api.BaseH5
import com.ralmetec.api.login.LoginDataVo
import com.ralmetec.api.login.LoginWechatApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.para.ParaMyInfoApi
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.ChatHelper
import com.ralmetec.common.activity.CommonWebActivity
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.jpush.JPushHelper
import com.ralmetec.umeng.UmengInit
import com.quarorex.login.databinding.ActivityLoginBinding
import com.quarorex.login.event.WechatEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    companion object {
        /**
         * Holds the live screen from onCreate until onDestroy, and is null at any other time.
         */
        var instance: LoginActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initImmersionBarStatusBarDarkFont()

        instance = this

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        // Runs on every creation, including recreation, so reaching this screen always ends any
        // earlier session before a new login can begin.
        requestLogout()
    }

    private fun initView() {
        binding.apply {
            agreementLayout.setOnClickListener {
                // Tapping anywhere on the agreement row toggles the box, so the row acts as one
                // large tap target.
                loginCheckBox.isChecked = !loginCheckBox.isChecked
            }
            btnLoginAuth.setOnClickListener {
                if (!loginCheckBox.isChecked) hintUser()
            }
            btnLoginWechat.setOnClickListener {
                if (!loginCheckBox.isChecked) {
                    hintUser()
                    return@setOnClickListener
                }
                // A new API object is created and registered with the app id on each tap, before
                // the installation check is made.
                val wxApi: IWXAPI = WXAPIFactory.createWXAPI(
                    this@LoginActivity,
                    UmengInit.Wechat_APP_ID, true
                )
                wxApi.registerApp(UmengInit.Wechat_APP_ID)
                val isWxAppInstalled = wxApi.isWXAppInstalled
                if (isWxAppInstalled) {
                    //发起授权请求
                    val authReq = SendAuth.Req()
                    authReq.scope = "snsapi_userinfo"
                    authReq.state = "wechat_sdk_demo_test"
                    // The auth result does not come back here. It arrives later as a WechatEvent,
                    // which onWechatEvent handles.
                    wxApi.sendReq(authReq)
                } else {
                    ToasterUtil.showError(resources.getString(com.ralmetec.common.R.string.general_wx_install))
                }
            }
            btnLoginPhone.setOnClickListener {
                startActivity(Intent(this@LoginActivity, LoginPhoneActivity::class.java))
            }
            agreementPrivacy.setOnClickListener {
                CommonWebActivity.startAct(
                    this@LoginActivity, BaseH5.AGREEMENT_PRIVACY_URL
                )
            }
            agreementService.setOnClickListener {
                CommonWebActivity.startAct(
                    this@LoginActivity, BaseH5.AGREEMENT_SERVICE_URL
                )
            }
        }
    }

    private fun hintUser() {
        ToasterUtil.showError("请同意并勾选用户协议和隐私协议")
        // The keyframes 0, -20, 20, 0 over 400 ms swing the agreement row left, then right, then
        // back to rest.
        val shake = ObjectAnimator.ofFloat(
            binding.agreementLayout, "translationX", 0f, -20f, 20f, 0f
        )
        shake.duration = 400
        shake.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatEvent(event: WechatEvent) {
        // TextUtils.isEmpty treats null the same as an empty code, so both are dropped before any
        // loading dialog appears.
        if (TextUtils.isEmpty(event.code)) return
        showLoadingDialog()
        EasyHttp.post(this@LoginActivity)
            .api(LoginWechatApi().setCode(event.code).setPlatformID(2))
            .request(object : HttpCallbackProxy<HttpData<LoginDataVo>>(this@LoginActivity) {
                override fun onHttpSuccess(result: HttpData<LoginDataVo>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess()) {
                        // A successful reply with no data stops here, and onHttpEnd still hides
                        // the dialog.
                        result.data ?: return
                        // On this branch nothing is stored and this screen stays open. Only
                        // thirdPartyToken is passed on to the binding screen.
                        if (result.data!!.needBindPhone) {
                            val intent = Intent(
                                this@LoginActivity,
                                BindPhoneActivity::class.java
                            )
                            intent.putExtra("thirdPartyToken", result.data!!.thirdPartyToken)
                            startActivity(intent)
                        } else {
                            ToasterUtil.showSuccess("登录成功")
                            // These values are written before the chat and push calls, which read
                            // the id and imToken through UserInfoHelper rather than from
                            // result.data.
                            MMKV.defaultMMKV().encode("token", result.data!!.token)
                            MMKV.defaultMMKV().encode("imToken", result.data!!.imToken)
                            MMKV.defaultMMKV().encode("userInfo", JSON.toJSONString(result.data!!.userInfo))
                            ChatHelper.huanxinLogin(
                                UserInfoHelper.userInfo()?.id.toString(),
                                UserInfoHelper.imToken()
                            )
                            JPushHelper.register(
                                this@LoginActivity,
                                UserInfoHelper.userInfo()?.id.toString()
                            )

                            getParaInfo()
                        }
                    }
                }

                // onHttpEnd runs after both success and failure, so the dialog is hidden on every
                // outcome.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideLoadingDialog()
                }
            })
    }

    fun getParaInfo() {
        showLoadingDialog()
        EasyHttp.get(this@LoginActivity).api(ParaMyInfoApi()).request(object : HttpCallbackProxy<HttpData<ParaMyInfoApi.ParaInfoVo>>(this@LoginActivity) {
            override fun onHttpSuccess(result: HttpData<ParaMyInfoApi.ParaInfoVo>) {
                super.onHttpSuccess(result)
                if (result.isRequestSuccess()) {
                    // A missing profile or a gender of 0 both open the setup route. Any other
                    // profile is only cached.
                    if (result.data != null) {
                        MMKV.defaultMMKV().encode("paraInfo", JSON.toJSONString(result.data))
                        if (result.data!!.gender == 0) {
                            DRouter.build("/para/ParaInitActivity").start(this@LoginActivity)
                        }
                    } else {
                        DRouter.build("/para/ParaInitActivity").start(this@LoginActivity)
                    }
                }
            }

            override fun onHttpEnd(api: IRequestApi) {
                super.onHttpEnd(api)
                hideLoadingDialog()
                // The screen finishes even when the profile request fails, so a completed login
                // never returns here.
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    /**
     * Writes empty values over the four keys that a login saves, then ends the chat and push
     * sessions.
     */
    fun requestLogout() {
        MMKV.defaultMMKV().encode("token", "")
        MMKV.defaultMMKV().encode("imToken", "")
        MMKV.defaultMMKV().encode("userInfo", "")
        MMKV.defaultMMKV().encode("paraInfo", "")
        ChatHelper.huanxinLogout()
        JPushHelper.cancel(this)
    }
}
