/*
 * Binds friend-request rows in two directions: for "sent" it shows the recipient from toUser, and
 * for "received" the sender from fromUser, with the same profile layout as the friend list. The
 * status then decides the trailing area: sent rows always show a status text, while received
 * pending rows show the reject and accept views in layoutOptions in place of the status. Those two
 * views are registered as child-click targets at construction, so taps on them reach whatever
 * child click listener is set on the adapter.
 */
package com.quarorex.message.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralmetec.api.friend.FriendAddListApi.FriendAddVo
import com.ralmetec.common.util.GlideUtils
import com.quarorex.message.R
import com.quarorex.message.databinding.VhFriendAddBinding

class FriendAddAdapter(data: MutableList<FriendAddVo> = mutableListOf()) :
    BaseQuickAdapter<FriendAddVo, BaseViewHolder>(R.layout.vh_friend_add, data) {
    init {
        // This registers the reject and accept views as child-click targets before any holder is
        // created, so clicks on them reach the adapter's child click listener on every row.
        addChildClickViewIds(R.id.tv_reject, R.id.tv_accept)
    }

    override fun convert(holder: BaseViewHolder, item: FriendAddVo) {
        val binding = VhFriendAddBinding.bind(holder.itemView)
        // Any direction other than "sent" or "received" binds nothing, leaving every view as the
        // recycled holder last had it.
        when (item.direction) {
            "sent" -> { // 我发出去的
                // A null toUser skips the profile views, yet the status below is still set.
                item.toUser?.let { // 展示对方信息
                    val layoutParams =
                        binding.tvNicknamePosition.layoutParams as FrameLayout.LayoutParams
                    // Gravity goes back to TOP first, since a recycled holder may still be centred
                    // from a row with no company or industry.
                    layoutParams.gravity = Gravity.TOP
                    binding.tvNicknamePosition.layoutParams = layoutParams

                    if (TextUtils.isEmpty(it.position)) {
                        binding.tvNicknamePosition.text = it.nickname
                    } else {
                        binding.tvNicknamePosition.text = "${it.nickname}-${it.position}"
                    }
                    // Both values give "X｜Y", one alone is shown as is, and neither empties the
                    // line and centres the name.
                    if (!TextUtils.isEmpty(it.company) && !TextUtils.isEmpty(it.industry)) {
                        binding.tvCompanyIndustry.text = "${it.company}｜${it.industry}"
                    } else if (!TextUtils.isEmpty(it.company)) {
                        binding.tvCompanyIndustry.text = it.company
                    } else if (!TextUtils.isEmpty(it.industry)) {
                        binding.tvCompanyIndustry.text = it.industry
                    } else {
                        binding.tvCompanyIndustry.text = ""
                        layoutParams.gravity = Gravity.CENTER_VERTICAL
                        binding.tvNicknamePosition.layoutParams = layoutParams
                    }
                    GlideUtils.loadImage(
                        context,
                        binding.ivAvatar,
                        it.avatar,
                        com.ralmetec.common.R.mipmap.ic_avatar_default
                    )
                }
                // Sent rows never show the options, whatever the status.
                binding.layoutOptions.visibility = View.GONE
                binding.tvStatus.visibility = View.VISIBLE
                // A status outside these three leaves the previous text in the now-visible status
                // view.
                when (item.status) {
                    "pending" -> {
                        binding.tvStatus.text = "待对方通过"
                    }

                    "accepted" -> {
                        binding.tvStatus.text = "已互换身份卡"
                    }

                    "rejected" -> {
                        binding.tvStatus.text = "已拒绝"
                    }
                }
            }

            "received" -> { // 别人发给我的
                // Same profile binding as the sent branch, taken from the sender; a null fromUser
                // leaves these views unchanged.
                item.fromUser?.let {
                    val layoutParams =
                        binding.tvNicknamePosition.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.TOP
                    binding.tvNicknamePosition.layoutParams = layoutParams
                    if (TextUtils.isEmpty(it.position)) {
                        binding.tvNicknamePosition.text = it.nickname
                    } else {
                        binding.tvNicknamePosition.text = "${it.nickname}-${it.position}"
                    }
                    if (!TextUtils.isEmpty(it.company) && !TextUtils.isEmpty(it.industry)) {
                        binding.tvCompanyIndustry.text = "${it.company}｜${it.industry}"
                    } else if (!TextUtils.isEmpty(it.company)) {
                        binding.tvCompanyIndustry.text = it.company
                    } else if (!TextUtils.isEmpty(it.industry)) {
                        binding.tvCompanyIndustry.text = it.industry
                    } else {
                        binding.tvCompanyIndustry.text = ""
                        layoutParams.gravity = Gravity.CENTER_VERTICAL
                        binding.tvNicknamePosition.layoutParams = layoutParams
                    }
                    GlideUtils.loadImage(
                        context,
                        binding.ivAvatar,
                        it.avatar,
                        com.ralmetec.common.R.mipmap.ic_avatar_default
                    )
                }
                // Each handled status sets both visibilities, because the holder may come from a
                // row in the opposite state; an unhandled status changes neither.
                when (item.status) {
                    "pending" -> {
                        // Only here are the options shown, and the status text is not updated, as
                        // it is hidden.
                        binding.layoutOptions.visibility = View.VISIBLE
                        binding.tvStatus.visibility = View.GONE
                    }

                    "accepted" -> {
                        binding.tvStatus.text = "已互换身份卡"
                        binding.layoutOptions.visibility = View.GONE
                        binding.tvStatus.visibility = View.VISIBLE
                    }

                    "rejected" -> {
                        binding.tvStatus.text = "已拒绝"
                        binding.layoutOptions.visibility = View.GONE
                        binding.tvStatus.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
