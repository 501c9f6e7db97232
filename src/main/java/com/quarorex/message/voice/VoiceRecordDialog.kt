/*
 * Shows a fixed 200dp square overlay while a voice message is being recorded, holding a
 * WaveformView, a tip line and a seconds counter. The recording side pushes amplitude, duration
 * and the send/cancel state into it through the update methods. Those methods touch views bound in
 * onCreate, so they may only be called after the dialog has been created.
 */
package com.quarorex.message.voice

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.TextView

import com.quarorex.message.R

class VoiceRecordDialog(context: Context) : Dialog(context, R.style.VoiceDialogStyle) {

    // 波形控件
    private lateinit var waveformView: WaveformView
    // 提示文字（松手发送 / 松手取消）
    private lateinit var tvTip: TextView
    // 录音时长
    private lateinit var tvDuration: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 无标题、居中、固定大小
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_voice_record)

        // 初始化控件
        waveformView = findViewById(R.id.waveform_view)
        tvTip = findViewById(R.id.tv_tip)
        tvDuration = findViewById(R.id.tv_duration)

        // 窗口设置
        val window = window ?: return
        window.setGravity(Gravity.CENTER)
        // 固定大小，不随内容变化
        val params = window.attributes
        // dp2px rounds to the nearest pixel: 200dp at density 2.75 gives 550.5, which becomes 550
        // px.
        params.width = dp2px(context, 200f)
        params.height = dp2px(context, 200f)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes = params

        // 不可取消
        setCancelable(false)
    }

    /**
     * 创建对话框
     */
    companion object {
        fun create(context: Context): VoiceRecordDialog {
            return VoiceRecordDialog(context)
        }
    }

    /**
     * 重置状态
     */
    fun reset() {
        waveformView.reset()
        // waveformView.reset() already clears its cancel state; updateState(false) also restores
        // the white text colors.
        updateState(false) // 重置为非取消状态
        tvDuration.text = ""
    }

    /**
     * 更新振幅
     */
    fun updateAmplitude(amplitude: Float) {
        waveformView.updateAmplitude(amplitude)
    }

    /**
     * 更新时长
     */
    fun updateDuration(seconds: Int) {
        // Shows the bare number of whole seconds, for example 7 for 7.9 s when fed from
        // VoiceRecorder.currentRecordDuration.
        tvDuration.text = "$seconds"
    }

    /**
     * 更新状态（正常/取消）
     * @param isCancel true=松手取消，false=松手发送
     */
    fun updateState(isCancel: Boolean) {
        if (isCancel) {
            tvTip.text = ""
            // This red is the same as WaveformView's cancelPaint, so the text and the bars change
            // color together.
            tvTip.setTextColor(Color.parseColor("#F04438"))
            tvDuration.setTextColor(Color.parseColor("#F04438"))
            waveformView.setCancelState(true)
        } else {
            tvTip.text = ""
            tvTip.setTextColor(Color.parseColor("#FFFFFF"))
            tvDuration.setTextColor(Color.parseColor("#FFFFFF"))
            waveformView.setCancelState(false)
        }
    }

    // dp→px工具
    private fun dp2px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
