/*
 * Binds one feedback tally per row: the numeric feedbackType picks both the label suffix and the
 * matching icon, and the item's count is put in front of the label. Each branch sets the text and
 * the image together, so a row's label and icon always come from the same type.
 */
package com.quarorex.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralmetec.api.para.ParaFeedbackApi.FeedbackVo
import com.quarorex.message.R
import com.quarorex.message.databinding.VhFeedbackBinding

class FeedbackAdapter(data: MutableList<FeedbackVo> = mutableListOf()) :
    BaseQuickAdapter<FeedbackVo, BaseViewHolder>(R.layout.vh_feedback, data) {
    override fun convert(holder: BaseViewHolder, item: FeedbackVo) {
        val binding = VhFeedbackBinding.bind(holder.itemView)
        // Types 1 to 8 are handled; any other value sets neither view, so a recycled holder keeps
        // the text and icon of the row it showed before.
        when (item.feedbackType) {
            1 -> {
                // For example, a type 1 item with count 3 renders as "3个心动" next to ic_feedback1.
                binding.tvFeedback.text = "${item.count}个心动"
                binding.ivFeedback.setImageResource(R.mipmap.ic_feedback1)
            }

            2 -> {
                binding.tvFeedback.text = "${item.count}个欣赏"
                binding.ivFeedback.setImageResource(R.mipmap.ic_feedback2)
            }

            3 -> {
                binding.tvFeedback.text = "${item.count}个合拍"
                binding.ivFeedback.setImageResource(R.mipmap.ic_feedback3)
            }

            4 -> {
                binding.tvFeedback.text = "${item.count}个有趣"
                binding.ivFeedback.setImageResource(R.mipmap.ic_feedback4)
            }

            5 -> {
                binding.tvFeedback.text = "${item.count}个无感"
                binding.ivFeedback.setImageResource(R.mipmap.ic_feedback5)
            }

            6 -> {
                binding.tvFeedback.text = "${item.count}个失落"
                binding.ivFeedback.setImageResource(R.mipmap.ic_feedback6)
            }

            7 -> {
                binding.tvFeedback.text = "${item.count}个嫌弃"
                binding.ivFeedback.setImageResource(R.mipmap.ic_feedback7)
            }

            8 -> {
                binding.tvFeedback.text = "${item.count}个抵触"
                binding.ivFeedback.setImageResource(R.mipmap.ic_feedback8)
            }
        }
    }
}
