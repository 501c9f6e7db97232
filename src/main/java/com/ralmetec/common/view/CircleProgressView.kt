/*
 * Draws a progress ring: a full background circle, a clockwise arc for progress out of 100
 * starting at the bottom, and the percentage centered inside. Stroke width, colors and text size
 * start from defaults, may be overridden by XML attributes, and are copied into three paints in
 * init. setProgress stores the value and invalidates, and onDraw recomputes all geometry from the
 * current view size.
 */
package com.ralmetec.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ralmetec.common.R
import kotlin.math.min

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 最大进度 */
    private val maxProgress = 100
    /** 当前进度 */
    private var progress = 0
    /** 圆环宽度 */
    private var circleWidth = 10f
    /** 背景颜色 */
    private var bgColor = Color.parseColor("#E0E0E0")
    /** 进度颜色 */
    private var progressColor = Color.parseColor("#2196F3")
    /** 文字颜色 */
    private var textColor = Color.parseColor("#333333")
    /** 文字大小 */
    private var textSize = 40f

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // 初始化画笔
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = circleWidth
        bgPaint.color = bgColor

        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = circleWidth
        progressPaint.color = progressColor
        progressPaint.strokeCap = Paint.Cap.ROUND

        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER

        // 通过 XML 属性设置外观
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.CircleProgressView)
            circleWidth = ta.getDimension(R.styleable.CircleProgressView_circleWidth, circleWidth)
            bgColor = ta.getColor(R.styleable.CircleProgressView_bgColor, bgColor)
            progressColor = ta.getColor(R.styleable.CircleProgressView_progressColor, progressColor)
            textSize = ta.getDimension(R.styleable.CircleProgressView_textSize, textSize)
            textColor = ta.getColor(R.styleable.CircleProgressView_textColor, textColor)
            ta.recycle()

            // The paints already hold the defaults, so the values read from XML must be copied in
            // again or they would have no visible effect.
            bgPaint.strokeWidth = circleWidth
            bgPaint.color = bgColor

            progressPaint.strokeWidth = circleWidth
            progressPaint.color = progressColor

            textPaint.textSize = textSize
            textPaint.color = textColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val centerX = width / 2
        // The radius is half the shorter side minus half the stroke, so the stroke stays inside
        // the view; e.g. 200x300 with width 10 gives radius 95.
        val centerY = height / 2

        // 计算圆的半径
        val radius = min(centerX, centerY) - circleWidth / 2

        // 绘制背景圆
        canvas.drawCircle(centerX, centerY, radius, bgPaint)

        // 计算进度角度（顺时针绘制）
        val sweepAngle = 360 * progress.toFloat() / maxProgress
        // The arc uses the same bounds as the background circle so both strokes overlap; a sweep
        // of 360*progress/100 gives 90 degrees for progress 25.
        val rectF = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        // 绘制进度圆弧（起始角度为 90 度，即从 6 点钟方向开始）
        canvas.drawArc(rectF, 90f, sweepAngle, false, progressPaint)

        // 绘制中心文字
        val text = "$progress%"
        // Ascent is negative, so this sum is negative; subtracting half of it moves the baseline
        // down so the text is centered on centerY.
        val textHeight = textPaint.descent() + textPaint.ascent()
        canvas.drawText(
            text,
            centerX,
            centerY - textHeight / 2,
            textPaint
        )
    }

    /** 设置进度 */
    fun setProgress(progress: Int) {
        // Values above maxProgress are clamped, e.g. 150 is stored as 100 and draws a full ring.
        this.progress = if (progress > maxProgress) maxProgress else progress
        invalidate() // 触发重绘
    }
}
