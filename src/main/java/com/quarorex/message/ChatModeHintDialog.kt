/*
 * Shows a cancellable hint dialog whose single confirm button closes it; newInstance builds it
 * with an empty argument bundle.
 */
package com.quarorex.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralmetec.common.base.BaseDialogFragment
import com.quarorex.message.databinding.DialogChatModeHintBinding

/**
 * ClassName   ChatModeHintDialog
 *
 * Description 聊天模式提示弹窗
 *
 */
class ChatModeHintDialog : BaseDialogFragment() {

    private lateinit var binding: DialogChatModeHintBinding

    override fun initView() {
        binding.btnConfirm.setOnClickListener {
            // dismissAllowingStateLoss lets the click close the dialog even after the host's state
            // was saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the back key cancel the dialog as well as the confirm button.
        this.isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChatModeHintBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * 实例化
         */
        fun newInstance(): ChatModeHintDialog {
            // The bundle is empty; it is attached only so that arguments is non-null for the
            // fragment.
            val args = Bundle()
            val fragment = ChatModeHintDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
