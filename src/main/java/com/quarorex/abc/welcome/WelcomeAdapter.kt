/*
 * Binds each drawable resource ID in the list to the image view of a vh_welcome page.
 * WelcomeActivity supplies three mipmap IDs.
 */
package com.quarorex.abc.welcome

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarorex.abc.R
import com.quarorex.abc.databinding.VhWelcomeBinding

class WelcomeAdapter(data: MutableList<Int> = ArrayList()) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.vh_welcome, data) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        // bind wraps the holder's already inflated view instead of inflating a new one.
        val binding = VhWelcomeBinding.bind(holder.itemView)
        val image = binding.imageView
        image.setImageResource(item)
    }

}
