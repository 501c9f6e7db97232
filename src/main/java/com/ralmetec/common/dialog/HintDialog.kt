/*
 * Shows a message with one or two buttons, set up only through fragment arguments that onCreate
 * copies into fields before initView binds them to the views. Each button tap reports to the
 * optional OnHintListener first and then dismisses the dialog. Whether the left button shows
 * depends on which newInstance overload built the dialog, because onCreate defaults a missing flag
 * to true.
 */
package com.ralmetec.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralmetec.common.base.BaseDialogFragment
import com.ralmetec.common.databinding.DialogHintBinding

class HintDialog : BaseDialogFragment() {
    private lateinit var binding: DialogHintBinding
    /**
     * These defaults are replaced in onCreate from the arguments, so requireArguments throws if
     * the dialog was made without a factory.
     */
    private var content: String? = null
    private var leftBtnString: String? = null
    private var rightBtnString: String? = null
    private var onHintListener: OnHintListener? = null
    private var cancelable: Boolean = false
    private  var showLeft: Boolean = false
    fun setOnHintListener(onHintListener: OnHintListener?) {
        this.onHintListener = onHintListener
    }

    interface OnHintListener {
        fun onLeftBtn()
        fun onRightBtn()
    }

    override fun initView() {
        binding.hintContent.text = content
        binding.btnLeft.text = leftBtnString
        binding.btnRight.text = rightBtnString
        // Hiding the left button also hides the divider, leaving only the right button.
        if(!showLeft){
            binding.btnLeft.visibility = View.GONE
            binding.viewDiv.visibility = View.GONE
        }
        binding.btnLeft.setOnClickListener {
            onHintListener?.onLeftBtn()
            dismissAllowingStateLoss()
        }
        binding.btnRight.setOnClickListener {
            onHintListener?.onRightBtn()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Stores no showLeft entry, so onCreate falls back to true and the left button is shown.
         */
        fun newInstance(content: String?, leftBtnString: String?, rightBtnString: String?): HintDialog {
            val args = Bundle()
            args.putString("content", content)
            args.putString("leftBtnString", leftBtnString)
            args.putString("rightBtnString", rightBtnString)
            val fragment = HintDialog()
            fragment.arguments = args
            return fragment
        }
        fun newInstance(content: String?, leftBtnString: String?, rightBtnString: String?
                        ,showLeft:Boolean?): HintDialog {
            val args = Bundle()
            args.putString("content", content)
            args.putString("leftBtnString", leftBtnString)
            args.putString("rightBtnString", rightBtnString)
            // A null argument becomes false here, which hides the left button; only an explicit
            // true shows it.
            args.putBoolean("showLeft",showLeft==true)
            val fragment = HintDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = requireArguments().getString("content")
        leftBtnString = requireArguments().getString("leftBtnString")
        rightBtnString = requireArguments().getString("rightBtnString")
        // Neither factory stores this key, so unless the arguments are changed elsewhere it reads
        // true and the dialog can be dismissed by a back press or an outside touch.
        cancelable = requireArguments().getBoolean("cancelable", true)
        showLeft = requireArguments().getBoolean("showLeft", true)
        isCancelable = cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogHintBinding.inflate(layoutInflater)
        return binding.root
    }
}
