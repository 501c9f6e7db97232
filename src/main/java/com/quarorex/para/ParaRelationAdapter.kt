/*
 * Shows a list of relation items, one row each in the vh_para_relation layout, with the name as
 * text and the avatar loaded through GlideUtils along with a default avatar resource.
 */
package com.quarorex.para

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralmetec.api.para.ParaRelationListApi
import com.ralmetec.common.util.GlideUtils
import com.quarorex.para.databinding.VhParaRelationBinding

/**
 * @Description: 分身关系列表适配器
 */
class ParaRelationAdapter(
    data: MutableList<ParaRelationListApi.ParaRelationVo> = mutableListOf()
) : BaseQuickAdapter<ParaRelationListApi.ParaRelationVo, BaseViewHolder>(
    R.layout.vh_para_relation,
    data
) {
    /**
     * Runs for each row as it is bound, and recycled holders come back here, so every view must be
     * set again on each call.
     */
    override fun convert(holder: BaseViewHolder, item: ParaRelationListApi.ParaRelationVo) {
        // Wraps the already inflated item view without inflating anything, and builds a new
        // binding object on every call.
        val binding = VhParaRelationBinding.bind(holder.itemView)
        // 绑定分身昵称
        binding.tvParaNickname.text = item.agentName
        // 绑定分身头像
        GlideUtils.loadImage(
            context,
            binding.ivParaAvatar,
            item.agentAvatar,
            com.ralmetec.common.R.mipmap.ic_avatar_default
        )
    }
}
