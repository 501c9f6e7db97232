/*
 * Draws 15 rounded vertical bars centred on the view's middle line, each bar's length taken from a
 * rolling list of recent amplitudes. updateAmplitude() puts the newest value at index 0 and drops
 * the oldest, so new values enter on the left and shift right. reset() and setCancelState() clear
 * or recolor the bars, and every change requests a redraw. The list is padded with zeros while
 * drawing, so once drawn it has exactly 15 entries.
 */
package com.quarorex.message.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 波形数据
    private val amplitudes = mutableListOf<Float>()
    // 波形参数
    private val columnCount = 15         // 波形条数15
    private val columnSpacing = dp2px(6, context)   // 条间距
    // 画笔
    private val paint = Paint().apply {
        color = Color.parseColor("#FFFFFF")
        isAntiAlias = true
        strokeWidth = dp2px(4, context).toFloat()   // 条宽度
        strokeCap = Paint.Cap.ROUND                 // 圆角
    }
    private val cancelPaint = Paint().apply {
        color = Color.parseColor("#F04438")
        isAntiAlias = true
        strokeWidth = dp2px(4, context).toFloat()
        strokeCap = Paint.Cap.ROUND
    }
    private var isCancelState = false

    // 绘制波形
    private fun drawWaveform(canvas: Canvas) {
        val width = width
        val height = height.toFloat()
        val centerY = height / 2f
        // 每条的宽度
        val columnWidth = (width - (columnCount - 1) * columnSpacing).toFloat() / columnCount

        // 数据不足时补0
        while (amplitudes.size < columnCount) {
            amplitudes.add(0f)
        }

        //  绘制每条
        for (i in 0 until columnCount) {
            val amplitude = amplitudes[i]
            // A bar spans twice lineHeight, so an amplitude of 1 covers 80% of the view height; an
            // amplitude of 0 still draws a dot because of the round cap.
            val lineHeight = height * amplitude * 0.4f
            // 每条的中心x坐标
            val x = i * (columnWidth + columnSpacing) + (columnWidth / 2)
            // 绘制线条
            canvas.drawLine(
                x, centerY - lineHeight,
                x, centerY + lineHeight,
                if (isCancelState) cancelPaint else paint
            )
        }
    }

    // 内部使用的dp转px工具类
    private fun dp2px(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    // 绘制
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWaveform(canvas)
    }

    /**
     * 更新波形振幅
     * @param amplitude 0.0~1.0 归一化后的振幅值
     */
    fun updateAmplitude(amplitude: Float) {
        // 限制范围，避免超限
        val value = amplitude.coerceIn(0f, 1f)
        // 添加最新数据，删除最旧的数据
        amplitudes.add(0, value)
        if (amplitudes.size > columnCount) {
            amplitudes.removeAt(amplitudes.size - 1)
        }
        // postInvalidate only schedules a redraw and can be called from any thread, unlike
        // invalidate.
        postInvalidate()
    }

    /**
     * 重置（清空波形）
     */
    fun reset() {
        amplitudes.clear()
        // Also switches back to the normal paint, so a new recording starts white.
        isCancelState = false
        postInvalidate()
    }

    /**
     * 切换状态（正常/取消）
     */
    fun setCancelState(isCancel: Boolean) {
        isCancelState = isCancel
        postInvalidate()
    }

}
