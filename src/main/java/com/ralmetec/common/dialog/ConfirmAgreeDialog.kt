/*
 * Shows a modal consent dialog whose body text holds two agreement titles turned into tappable
 * links, each opening CommonWebActivity with its own URL from BaseH5. The binding is inflated in
 * onCreateView and then filled by initView, so initView depends on that order. Both buttons close
 * the dialog first and then report the choice through the optional OnConfirmListener, which the
 * caller should register before the user can tap.
 */
package com.ralmetec.common.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.ralmetec.api.BaseH5
import com.ralmetec.common.activity.CommonWebActivity
import com.ralmetec.common.base.BaseDialogFragment
import com.ralmetec.common.databinding.DialogConfirmAgreeBinding

class ConfirmAgreeDialog : BaseDialogFragment() {
    private lateinit var binding: DialogConfirmAgreeBinding
    /**
     * Both link titles below must appear word for word in this text, because LinkBuilder finds its
     * links by matching their text.
     */
    private val content = "亲，您的信任对我们非常重要。\n" +
            " 我们深知个人信息对您的重要性，我们将按照法律法规要求，采取相应安全保护措施，" +
            "尽力保护您的个人信息安全可控。在使用Para各项产品或服务前，请您务必同意" +
            "《隐私协议》和《用户注册协议》，若您仍不同意本隐私权政策，" +
            "很遗憾我们将无法为您提供服务。"
    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun initView() {
        binding.textContent.text = content
        val privacy = Link("《隐私协议》")
            .setUnderlined(true)
            .setTextColor(Color.parseColor("#1492E6"))
            .setHighlightAlpha(.8f)
            .setOnClickListener {
                CommonWebActivity.startAct(
                    requireContext(),
                    BaseH5.AGREEMENT_PRIVACY_URL
                )
            }
        val service = Link("《用户注册协议》")
            .setUnderlined(true)
            .setTextColor(Color.parseColor("#1492E6"))
            .setHighlightAlpha(.8f)
            .setOnClickListener {
                CommonWebActivity.startAct(
                    requireContext(),
                    BaseH5.AGREEMENT_SERVICE_URL
                )
            }
        // Runs after the text is assigned at the start of initView, since the spans are applied to
        // whatever text the view holds at build time.
        LinkBuilder.on(binding.textContent)
            .addLink(privacy)
            .addLink(service)
            .build()
        binding.btnCancel.setOnClickListener {
            // With no listener registered, either button only closes the dialog.
            dismissAllowingStateLoss()
            onConfirmListener?.onCancel()
        }
        binding.btnConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirmListener?.onConfirm()
        }
    }

    companion object {
        fun newInstance(): ConfirmAgreeDialog {
            val args = Bundle()
            val fragment = ConfirmAgreeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close it, so tapping a button is the only way
        // out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogConfirmAgreeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
