package com.ralmetec.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralmetec.common.R
import kotlin.math.min

/**
 * 圆形图片，可带边框和底色
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var borderWidth = 0f
    private var borderOverlay = false
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clip = Path()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        borderWidth = ta.getDimension(R.styleable.CircleImageView_civ_border_width, 0f)
        borderOverlay = ta.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        borderPaint.color = ta.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        fillPaint.color = ta.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT)
        ta.recycle()
        borderPaint.strokeWidth = borderWidth
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val outer = min(cx, cy)
        val inner = if (borderOverlay) outer else outer - borderWidth
        canvas.drawCircle(cx, cy, inner, fillPaint)
        clip.reset()
        clip.addCircle(cx, cy, inner, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) canvas.drawCircle(cx, cy, outer - borderWidth / 2, borderPaint)
    }
}
