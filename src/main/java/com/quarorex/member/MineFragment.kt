/*
 * Shows the profile header and sends taps to settings, feedback, share, login or web edit pages.
 * Each time the fragment becomes visible, through onResume while not hidden or onHiddenChanged to
 * shown, it does one of two things: a logged-in user gets a loading dialog and a user-info
 * request, and a logged-out user just gets the signed-out view. A successful response is saved as
 * JSON under "userInfo" in the default MMKV, and then updateView redraws. mHidden records the
 * hidden state so that onResume does nothing while the fragment sits hidden behind another one.
 */
package com.quarorex.member

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.tencent.mmkv.MMKV
import com.ralmetec.api.BaseH5
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.user.UserInfoApi
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.api.user.UserInfoVo
import com.ralmetec.common.base.BaseHttpFragment
import com.ralmetec.common.util.GlideUtils
import com.ralmetec.common.web.WebActivity
import com.quarorex.member.databinding.FragmentMineBinding

/**
* <p>
* Description: 我的
* </p>
*/
class MineFragment : BaseHttpFragment(), View.OnClickListener {

    /**
     * Inflated in onCreateView; touching it before then throws, because it is lateinit.
     */
    private lateinit var binding : FragmentMineBinding

    companion object {
        /**
         * The arguments bundle is attached but left empty, so the fragment reads no arguments.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Starts false, so the first onResume loads data; it is updated only by onHiddenChanged.
     */
    private var mHidden = false

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        EasyHttp.get(this).api(UserInfoApi()).request(object : HttpCallbackProxy<HttpData<UserInfoVo>>(this) {
            override fun onHttpEnd(api: IRequestApi) {
                super.onHttpEnd(api)
                // Stopping the refresh header and the dialog here, not in onHttpSuccess, closes
                // both even when the response is not a success.
                binding.smartRefreshLayout.finishRefresh()
                hideLoadingDialog()
            }

            override fun onHttpSuccess(result: HttpData<UserInfoVo>) {
                super.onHttpSuccess(result)
                // The cache is overwritten and the view redrawn only when the server marks the
                // request successful; otherwise the screen keeps what it showed.
                if (result.isRequestSuccess()) {
                    // SettingActivity.requestLogout blanks this same "userInfo" key.
                    MMKV.defaultMMKV().encode("userInfo", JSON.toJSONString(result.data))
                    updateView()
                }
            }
        })
    }

    /**
     * 更新界面
     */
    private fun updateView() {
        if (!UserInfoHelper.isLogin()) {
            // With refresh off, a pull gesture cannot fire a request for a user who is not logged
            // in.
            binding.smartRefreshLayout.setEnableRefresh(false)
            binding.tvMineNickname.text = "您还未登录"
            // Clears the edit icon that the logged-in branch sets.
            binding.tvMineNickname.setCompoundDrawables(null, null, null, null)
            binding.ivMineAvatar.setImageResource(com.ralmetec.common.R.mipmap.ic_avatar_default)

            // INVISIBLE hides the labels but keeps their layout space.
            binding.tvMineInfoProgress.visibility = View.INVISIBLE
            binding.tvMineTagProgress.visibility = View.INVISIBLE
            binding.tvMineAiProgress.visibility = View.INVISIBLE
        } else {
            binding.smartRefreshLayout.setEnableRefresh(true)

            val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_mine_nickname_edit)
            // setCompoundDrawables draws with the bounds already on the drawable, so it needs
            // setBounds first or the icon has no size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.tvMineNickname.setCompoundDrawables(null, null, drawable, null)

            // If no user info is available, the nickname and avatar keep their earlier values.
            UserInfoHelper.userInfo()?.let {
                binding.tvMineNickname.text = it.nickname
                GlideUtils.loadImage(requireContext(), binding.ivMineAvatar, it.avatar, com.ralmetec.common.R.mipmap.ic_avatar_default)
            }
        }
    }

    override fun onClick(view: View?) {
        // While logged out, a tap on any registered view opens the login route instead of its own
        // target.
        if (!UserInfoHelper.isLogin()) {
            DRouter.build("/login/LoginActivity").start(activity)
            return
        }

        when (view?.id) {
            R.id.iv_mine_setting -> startActivity(Intent(context, SettingActivity::class.java))
            R.id.tv_mine_kefu -> startActivity(Intent(context, FeedbackActivity::class.java))
            // Avatar, nickname and the info row all open the same edit page.
            R.id.iv_mine_avatar,
            R.id.tv_mine_nickname,
            R.id.rl_mine_info -> {
                // 编辑信息
                WebActivity.startAct(requireContext(), BaseH5.INFO_EDIT_URL + "?type=agent")
            }

            R.id.rl_para_info -> {
                // AI编辑副档信息
                WebActivity.startAct(requireContext(), BaseH5.PARA_INFO_EDIT_URL + "?showReturn=true&token=${UserInfoHelper.token()}")
            }

            R.id.rl_mine_ai -> {
                // AI我的信息
                WebActivity.startAct(requireContext(), BaseH5.AI_MEMORY_URL + "?showReturn=true")
            }

            R.id.iv_mine_share -> {
                DRouter.build("/member/ShareActivity").start(requireContext())
            }
        }
    }

    override fun initView() {
        initImmersionBarStatusBarDarkFont()

        binding.smartRefreshLayout.setEnableLoadMore(false)
        // A pull-to-refresh reloads without the loading dialog; the refresh header alone shows
        // progress.
        binding.smartRefreshLayout.setOnRefreshListener {
            getUserInfo()
        }

        // 点击事件处理
        binding.ivMineSetting.setOnClickListener(this)
        binding.ivMineShare.setOnClickListener(this)
        binding.tvMineKefu.setOnClickListener(this)
        binding.ivMineAvatar.setOnClickListener(this)
        binding.tvMineNickname.setOnClickListener(this)
        binding.rlMineInfo.setOnClickListener(this)
        binding.rlParaInfo.setOnClickListener(this)
        binding.rlMineAi.setOnClickListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
        // Only the change to shown triggers a reload; hiding just records the state.
        if (!hidden) {
            if (UserInfoHelper.isLogin()) {
                showLoadingDialog()
                getUserInfo()
            } else {
                updateView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while hidden, so a fragment under another tab makes no request when the activity
        // resumes.
        if (!mHidden) {
            if (UserInfoHelper.isLogin()) {
                showLoadingDialog()
                getUserInfo()
            } else {
                updateView()
            }
        }
    }
}
