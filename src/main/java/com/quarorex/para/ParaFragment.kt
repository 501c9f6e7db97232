/*
 * Shows the para home screen: level and progress, name and avatar, the latest message and a diary
 * badge, with placeholders when no user is logged in. Each time the fragment becomes visible, on
 * resume while not hidden or on being unhidden, updateView fires separate EasyHttp requests whose
 * success callbacks write straight into the view binding. getParaInfo stores the returned profile
 * in MMKV under "paraInfo". The diary request and the chat taps need ParaInfoHelper to hold a
 * profile with an id. Taps open web pages or DRouter screens, or the login screen when logged out,
 * and a profile that is missing or has no gender opens the para setup screen after a delay.
 */
package com.quarorex.para

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.tencent.mmkv.MMKV
import com.ralmetec.api.BaseH5
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.para.LevelApi
import com.ralmetec.api.para.ParaDiaryApi
import com.ralmetec.api.para.ParaInfoHelper
import com.ralmetec.api.para.ParaLastMsgApi
import com.ralmetec.api.para.ParaMyInfoApi
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.base.BaseHttpFragment
import com.ralmetec.common.util.GlideUtils
import com.ralmetec.common.web.WebActivity
import com.quarorex.para.databinding.FragmentParaBinding
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParaFragment : BaseHttpFragment() {

    /**
     * Set in onCreateView. Every request callback writes through it, so all of them assume the
     * view has already been created.
     */
    private lateinit var binding: FragmentParaBinding

    /**
     * Holds the last value passed to onHiddenChanged. It lets onResume skip refreshing a fragment
     * that is resumed but hidden, as happens with show/hide switching.
     */
    private var mHidden = false

    companion object {
        /**
         * The arguments are an empty Bundle, and nothing in this class reads them.
         */
        fun newInstance(): ParaFragment {
            val fragment = ParaFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentParaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Covers show/hide switching, where onResume does not run again, so unhiding starts a fresh
     * load.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
        if (!hidden) {
            updateView()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mHidden)
            updateView()
    }

    /**
     * When logged in, the requests run side by side, and each one updates its own views when its
     * reply arrives, in no fixed order.
     */
    private fun updateView() {
        if (UserInfoHelper.isLogin()) {
            getLevelInfo()
            getParaInfo()
            getParaLastMsg()
            // With no profile cached yet, the diary check waits for getParaInfo to cache the id.
            if (ParaInfoHelper.paraInfo() != null) getParaDiary()
        } else {
            // Logged out: show the default placeholder profile
            binding.apply {
                tvParaNickname.text = "para"
                tvParaLevel.text = "Lv.1"
                pbParaLevel.setProgress(25)
                ivParaAvatar.setImageResource(com.ralmetec.common.R.mipmap.ic_figure_default)
                ivParaAvatarMsg.setImageResource(com.ralmetec.common.R.mipmap.ic_figure_default)
                tvParaNicknameMsg.text = "para"
                tvParaLastMessage.animateText(resources.getString(R.string.hello_ai))
                ivParaFigure.setImageResource(com.ralmetec.common.R.mipmap.ic_figure_default)
                ivParaDiaryUpdate.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        initImmersionBarStatusBarDarkFont()

        // This tap and every handler below send a logged-out user to the login route instead.
        binding.layoutPara.setOnClickListener {
            if (UserInfoHelper.isLogin())
                WebActivity.startAct(requireContext(), BaseH5.AI_CENTER_URL)
            else
                DRouter.build("/login/LoginActivity").start(requireContext())
        }
        binding.layoutParaMsg.setOnClickListener {
            if (UserInfoHelper.isLogin()) {
                if (ParaInfoHelper.paraInfo() != null) {
                    // Both message areas open the same agent chat, with conversation id "agent"
                    // plus the para id, so id 7 gives "agent7". When logged in but no profile is
                    // cached yet, the tap does nothing.
                    DRouter.build("/message/ChatActivity")
                        .putExtra(
                            "conversationId",
                            "agent" + ParaInfoHelper.paraInfo()!!.id
                        )
                        .putExtra("chatType", 0)
                        .start(requireContext())
                }
            } else
                DRouter.build("/login/LoginActivity").start(requireContext())
        }
        binding.layoutInput.setOnClickListener {
            if (UserInfoHelper.isLogin()) {
                if (ParaInfoHelper.paraInfo() != null) {
                    DRouter.build("/message/ChatActivity")
                        .putExtra(
                            "conversationId",
                            "agent" + ParaInfoHelper.paraInfo()!!.id
                        )
                        .putExtra("chatType", 0)
                        .start(requireContext())
                }
            } else
                DRouter.build("/login/LoginActivity").start(requireContext())
        }
        binding.ivParaShare.setOnClickListener {
            if (UserInfoHelper.isLogin())
                DRouter.build("/member/ShareActivity").start(requireContext())
            else
                DRouter.build("/login/LoginActivity").start(requireContext())
        }
        binding.ivParaDiary.setOnClickListener {
            if (UserInfoHelper.isLogin()) {
                WebActivity.startAct(
                    requireContext(),
                    BaseH5.PARA_DIARY_URL + "?showReturn=true"
                )
                // The badge is hidden locally as soon as the diary opens. The next diary check can
                // show it again if the server still reports the diary as unread.
                binding.ivParaDiaryUpdate.visibility = View.GONE
            } else
                DRouter.build("/login/LoginActivity").start(requireContext())
        }
        binding.ivParaDiaryUpdate.setOnClickListener {
            if (UserInfoHelper.isLogin()) {
                WebActivity.startAct(
                    requireContext(),
                    BaseH5.PARA_DIARY_URL + "?showReturn=true"
                )
                binding.ivParaDiaryUpdate.visibility = View.GONE
            } else
                DRouter.build("/login/LoginActivity").start(requireContext())
        }
    }

    private fun getLevelInfo() {
        EasyHttp.get(this)
            .api(LevelApi())
            .request(object : HttpCallbackProxy<HttpData<LevelApi.LevelVo>>(this) {
                override fun onHttpSuccess(result: HttpData<LevelApi.LevelVo>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        result.getData()?.let {
                            binding.tvParaLevel.text = "Lv." + it.level
                            // The bar is never drawn below 25
                            var progress = it.progress.toInt()
                            if (progress < 25)
                                progress = 25
                            binding.pbParaLevel.setProgress(progress)
                        }
                    }
                }
            })
    }

    private fun getParaInfo() {
        EasyHttp.get(this)
            .api(ParaMyInfoApi())
            .request(object : HttpCallbackProxy<HttpData<ParaMyInfoApi.ParaInfoVo>>(this) {
                override fun onHttpSuccess(result: HttpData<ParaMyInfoApi.ParaInfoVo>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        if (result.getData() != null) {
                            result.getData()?.let {
                                // firstProfile is read before the write below, so it still
                                // reflects the cache state that made updateView skip the diary
                                // request. Only in that case is the diary fetched here, once the
                                // id is stored.
                                val firstProfile = ParaInfoHelper.paraInfo() == null
                                MMKV.defaultMMKV()
                                    .encode("paraInfo", JSON.toJSONString(it))
                                if (firstProfile) getParaDiary()
                                binding.tvParaNickname.text = it.name
                                // The same avatar goes into three views, each given the default
                                // figure resource.
                                GlideUtils.loadImage(
                                    requireContext(),
                                    binding.ivParaAvatar,
                                    it.avatar,
                                    com.ralmetec.common.R.mipmap.ic_figure_default
                                )
                                binding.tvParaNicknameMsg.text = it.name
                                GlideUtils.loadImage(
                                    requireContext(),
                                    binding.ivParaAvatarMsg,
                                    it.avatar,
                                    com.ralmetec.common.R.mipmap.ic_figure_default
                                )
                                GlideUtils.loadImage(
                                    requireContext(),
                                    binding.ivParaFigure,
                                    it.avatar,
                                    com.ralmetec.common.R.mipmap.ic_figure_default
                                )

                                // No gender set yet: the para still needs its initial setup
                                if (it.gender == 0) {
                                    openParaInitActivity()
                                }
                            }
                        } else {
                            // A successful reply with no data is handled like an unset gender, and
                            // the setup screen opens.
                            openParaInitActivity()
                        }
                    }

                }
            })
    }

    private fun getParaLastMsg() {
        EasyHttp.get(this)
            .api(ParaLastMsgApi())
            .request(object : HttpCallbackProxy<HttpData<ParaLastMsgApi.ParaLastMsgVo>>(this) {
                override fun onHttpSuccess(result: HttpData<ParaLastMsgApi.ParaLastMsgVo>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        result.getData()?.let {
                            binding.tvParaLastMessage.animateText(it.content)
                        } ?: run {
                            binding.tvParaLastMessage.animateText(resources.getString(R.string.hello_ai))
                        }
                    }
                }
            })
    }

    private fun getParaDiary() {
        EasyHttp.get(this)
            .api(
                ParaDiaryApi()
                    .setAgentId(ParaInfoHelper.paraInfo()?.id)
                    .setDate(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis()))
            )
            .request(object : HttpCallbackProxy<HttpData<ParaDiaryApi.ParaDiaryVo>>(this) {
                override fun onHttpSuccess(result: HttpData<ParaDiaryApi.ParaDiaryVo>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess) {
                        result.getData()?.let {
                            // Only an unread diary shows the badge. A read one leaves the
                            // visibility unchanged, so the badge is hidden only by the logged-out
                            // path or by tapping.
                            if (!it.readFlag) {
                                binding.ivParaDiaryUpdate.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
    }

    fun openParaInitActivity() {
        lifecycleScope.launch {
            // The route opens 1.5 s later on the main thread; the fragment's scope drops it when
            // the fragment is destroyed first.
            delay(1500)
            DRouter.build("/para/ParaInitActivity")
                .start(context)
        }
    }

}
