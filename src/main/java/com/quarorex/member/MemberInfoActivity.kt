/*
 * Shows another member's profile, loaded by the id from the launching intent, and lets the user
 * send or remove a contact through the Hyphenate IM contact manager. The loaded detail drives the
 * buttons: a true friend flag shows the remove button, and anything else shows the add button.
 * Sending a request needs complete profile info from UserInfoHelper; when it is incomplete, a
 * dialog offers a web page to fill it in. Each resume refetches the current user's own info and
 * stores it in MMKV, so returning from that page refreshes the stored copy.
 */
package com.quarorex.member

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSON
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.tencent.mmkv.MMKV
import com.ralmetec.api.BaseH5
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.user.UserInfoApi
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.api.user.UserInfoVo
import com.ralmetec.api.user.UserParaDetailApi
import com.ralmetec.api.user.UserParaDetailApi.UserParaDetailVo
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.dialog.HintDialog
import com.ralmetec.common.util.GlideUtils
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.web.WebActivity
import com.quarorex.member.databinding.ActivityMemberInfoBinding

class MemberInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityMemberInfoBinding
    /**
     * Read from the "id" extra, or 0 when absent. It is passed as a string as the IM contact name,
     * and as the id for the detail request.
     */
    var userId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarStatusBarDarkFont()
        binding = ActivityMemberInfoBinding.inflate(layoutInflater)
        userId = intent.getIntExtra("id", 0)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first show, not only after returning from another screen.
        getMyInfo()
    }

    private fun initView() {
        getUserDetail()
        binding.llRelation.setOnClickListener {
            // With incomplete info no contact request is sent at all.
            if (!UserInfoHelper.isPerfectInfo()) {
                showHintDialog()
                return@setOnClickListener
            }
            addFriend()
        }
        binding.tvFriendDel.setOnClickListener {
            // The contact call runs off the main thread and answers on the IM SDK's thread; a
            // failure shows an error message, and the detail is reloaded so the button state
            // follows the new relation.
            EMClient.getInstance().contactManager().asyncDeleteContact(userId.toString(), object : EMCallBack {
                override fun onSuccess() = runOnUiThread {
                    ToasterUtil.showSuccess("已解除好友")
                    getUserDetail()
                }

                override fun onError(code: Int, error: String?) = runOnUiThread {
                    ToasterUtil.showError("解除好友失败，请联系客服")
                }
            })
        }
    }

    /**
     * Only the right button acts. It opens the profile edit page in WebActivity with type=agent as
     * a query parameter.
     */
    private fun showHintDialog() {
        val hintDialog = HintDialog.newInstance(
            "我们倡导真实社交，需完善身份信息，填写姓名、单位、职位后即可重新申请。",
            "取消",
            "去完善"
        )
        hintDialog.show(this.supportFragmentManager, "hintDialog")
        hintDialog.setOnHintListener(object : HintDialog.OnHintListener {
            override fun onLeftBtn() {

            }

            override fun onRightBtn() {
                WebActivity.startAct(this@MemberInfoActivity, BaseH5.INFO_EDIT_URL + "?type=agent")
            }

        })
    }

    /**
     * Unlike removal, success does not reload the detail.
     */
    private fun addFriend() {
        EMClient.getInstance().contactManager()
            .asyncAddContact(userId.toString(), "好友添加申请", object : EMCallBack {
                override fun onSuccess() = runOnUiThread {
                    ToasterUtil.showSuccess("好友添加申请成功")
                    // The button is disabled locally once the request is sent, since it stays
                    // pending until the other side accepts.
                    updateRelationView()
                }

                override fun onError(code: Int, error: String?) = runOnUiThread {
                    ToasterUtil.showError("申请失败，请联系客服")
                }
            })
    }

    /**
     * Stores the result only when the server reports success. The whole data object is serialized
     * by fastjson under the key "userInfo", replacing any earlier copy.
     */
    private fun getMyInfo() {
        EasyHttp.get(this)
            .api(UserInfoApi())
            .request(object : HttpCallbackProxy<HttpData<UserInfoVo>>(this) {
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                }

                override fun onHttpSuccess(result: HttpData<UserInfoVo>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        MMKV.defaultMMKV().encode("userInfo", JSON.toJSONString(result.data))
                    }
                }
            })
    }

    /**
     * Called on create and after a successful removal. The loading dialog is hidden in onHttpEnd,
     * so it closes whether the request succeeds or fails. An unsuccessful response leaves the view
     * unchanged.
     */
    private fun getUserDetail() {
        EasyHttp.get(this)
            .api(UserParaDetailApi().setId(userId))
            .request(object : HttpCallbackProxy<HttpData<UserParaDetailVo>>(this) {
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideLoadingDialog()
                }

                override fun onHttpSuccess(result: HttpData<UserParaDetailVo>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess()) {
                        updateView(result.data)
                    }
                }
            })
    }

    /**
     * Disables the add button and repaints it with a semi-transparent dark fill. The colour set on
     * the builder is applied when intoBackground is called.
     */
    private fun updateRelationView() {
        binding.llRelation.isEnabled = false
        binding.llRelation.shapeDrawableBuilder.setSolidColor(Color.parseColor("#80121214"))
        binding.llRelation.shapeDrawableBuilder.intoBackground()
        binding.tvRelation.text = "等待对方同意"
        binding.tvRelationHint.visibility = View.GONE
    }

    /**
     * Null data leaves the view untouched. Level 0 hides the badge, and any other level shows
     * "Lv." plus the number, so level 3 gives "Lv.3". A null or empty company or position shows
     * placeholder text instead.
     */
    private fun updateView(data: UserParaDetailVo?) {
        data?.let { detail ->
            binding.tvParaNickname.text = detail.agentName
            GlideUtils.loadImage(this, binding.ivParaAvatar, detail.agentAvatar, com.ralmetec.common.R.mipmap.ic_figure_default)
            binding.tvMemberNickname.text = detail.nickname
            if (detail.level == 0) {
                binding.tvMemberLevel.visibility = View.GONE
            } else {
                binding.tvMemberLevel.visibility = View.VISIBLE
                binding.tvMemberLevel.text = "Lv." + detail.level
            }
            if (TextUtils.isEmpty(detail.company)) {
                binding.tvMemberCompany.text = "未填写公司"
            } else {
                binding.tvMemberCompany.text = detail.company
            }
            if (TextUtils.isEmpty(detail.position)) {
                binding.tvMemberJob.text = "未填写职位"
            } else {
                binding.tvMemberJob.text = detail.position
            }
            GlideUtils.loadImage(this, binding.ivMemberAvatar, detail.avatar, com.ralmetec.common.R.mipmap.ic_avatar_default)
            // Compared with true, so a null flag counts as not friends and shows the add button.
            if (detail.friendFlag == true) {
                binding.llRelation.visibility = View.GONE
                binding.tvFriendDel.visibility = View.VISIBLE
            } else {
                binding.llRelation.visibility = View.VISIBLE
                binding.tvFriendDel.visibility = View.GONE
            }
        }
    }
}
