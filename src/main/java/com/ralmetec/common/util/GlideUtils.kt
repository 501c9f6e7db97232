package com.ralmetec.common.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {

    /**
     * The placeholder shows while loading and stays when the url is empty or fails.
     */
    fun loadImage(context: Context, imageView: ImageView, url: String?, placeholderRes: Int) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView)
    }
}
