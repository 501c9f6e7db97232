/*
 * Image view that clips everything its superclass draws to a rectangle the size of the view, with
 * corners of radius pixels. radius comes from the border_radius attribute, and subclasses may
 * overwrite it.
 */
package com.ralmetec.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralmetec.common.R

/**
 * 圆角图片
 */
open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    protected var radius: Float
    private val clip = Path()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        radius = ta.getDimension(R.styleable.RoundImageView_border_radius, 0f)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        // The path is rebuilt on each draw so that size changes apply. A radius of 0 gives a plain
        // rectangle.
        clip.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        // save and restore keep the clip from reaching any drawing done on this canvas after this
        // method.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
