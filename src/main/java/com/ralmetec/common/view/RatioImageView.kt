/*
 * Image view that adds sizing rules to RoundImageView's rounded clipping. It lets the normal
 * measurement run first and then replaces one side of the result. The height can follow from the
 * width, or the width from the height, using either the drawable's own height/width ratio or a
 * fixed ratio from XML attributes. The four sizing settings and the corner radius are read in
 * init.
 */
package com.ralmetec.common.view

import android.content.Context
import android.util.AttributeSet
import com.ralmetec.common.R

/**
 * 按宽高比（或图片自身的比例）决定另一边的图片，可带圆角
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundImageView(context, attrs, defStyleAttr) {

    private val widthToHeight: Float
    private val heightToWidth: Float
    private val widthFixDrawableRatio: Boolean
    private val heightFixDrawableRatio: Boolean

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView)
        widthToHeight = ta.getFloat(R.styleable.RatioImageView_width_to_height_ratio, 0f)
        heightToWidth = ta.getFloat(R.styleable.RatioImageView_height_to_width_ratio, 0f)
        widthFixDrawableRatio = ta.getBoolean(R.styleable.RatioImageView_is_width_fix_drawable_size_ratio, false)
        heightFixDrawableRatio = ta.getBoolean(R.styleable.RatioImageView_is_height_fix_drawable_size_ratio, false)
        // Runs after RoundImageView's init, so this value replaces the one read from
        // border_radius. The default of 0 applies when border_radius_dp is absent.
        radius = ta.getDimension(R.styleable.RatioImageView_border_radius_dp, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val d = drawable
        // drawableRatio is height over width. It is 0 when there is no drawable or its intrinsic
        // size is not positive, which switches off both drawable-based cases below.
        val drawableRatio = if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0)
            d.intrinsicHeight.toFloat() / d.intrinsicWidth else 0f
        // The first matching case wins, and none matching keeps super's size. For example, a
        // 200×100 drawable gives 0.5, so a measured width of 600 becomes a height of 300. toInt
        // truncates, so 333×0.5 becomes 166.
        when {
            heightFixDrawableRatio && drawableRatio > 0 -> setMeasuredDimension(measuredWidth, (measuredWidth * drawableRatio).toInt())
            widthFixDrawableRatio && drawableRatio > 0 -> setMeasuredDimension((measuredHeight / drawableRatio).toInt(), measuredHeight)
            heightToWidth > 0 -> setMeasuredDimension(measuredWidth, (measuredWidth * heightToWidth).toInt())
            widthToHeight > 0 -> setMeasuredDimension((measuredHeight * widthToHeight).toInt(), measuredHeight)
        }
    }
}
