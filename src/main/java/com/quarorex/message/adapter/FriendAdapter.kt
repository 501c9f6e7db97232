/*
 * Binds a friend record into a row: the avatar is loaded with a default fallback, the first line
 * joins nickname and position, and the second line joins company and industry. When the second
 * line would be empty, the first line is centred vertically instead of pinned to the top.
 */
package com.quarorex.message.adapter

import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralmetec.api.friend.FriendListApi.FriendInfoVo
import com.ralmetec.common.util.GlideUtils
import com.quarorex.message.R
import com.quarorex.message.databinding.VhFriendBinding

class FriendAdapter(data: MutableList<FriendInfoVo> = mutableListOf()) :
    BaseQuickAdapter<FriendInfoVo, BaseViewHolder>(R.layout.vh_friend, data) {

    override fun convert(holder: BaseViewHolder, item: FriendInfoVo) {
        val binding = VhFriendBinding.bind(holder.itemView)
        GlideUtils.loadImage(
            context,
            binding.ivAvatar,
            item.avatar,
            com.ralmetec.common.R.mipmap.ic_avatar_default
        )
        // Gravity is reset to TOP on every bind because holders are recycled and an earlier row
        // may have left it centred.
        val layoutParams = binding.tvNicknamePosition.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        binding.tvNicknamePosition.layoutParams = layoutParams

        if (TextUtils.isEmpty(item.position)) {
            binding.tvNicknamePosition.text = item.nickname
        } else {
            binding.tvNicknamePosition.text = "${item.nickname}-${item.position}"
        }
        // With company "X" and industry "Y" the line reads "X｜Y", and either one alone is shown by
        // itself; TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(item.company) && !TextUtils.isEmpty(item.industry)) {
            binding.tvCompanyIndustry.text = "${item.company}｜${item.industry}"
        } else if (!TextUtils.isEmpty(item.company)) {
            binding.tvCompanyIndustry.text = item.company
        } else if (!TextUtils.isEmpty(item.industry)) {
            binding.tvCompanyIndustry.text = item.industry
        } else {
            binding.tvCompanyIndustry.text = ""
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            binding.tvNicknamePosition.layoutParams = layoutParams
        }
    }
}
