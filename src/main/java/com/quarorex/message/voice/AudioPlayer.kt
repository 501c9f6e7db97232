/*
 * Plays one voice recording at a time through a single MediaPlayer, and treats repeated taps on
 * the same path as pause and resume. play() compares the tapped path with currentAudioPath and
 * checks currentState. From that it pauses, resumes, or stops the old player and builds a new one
 * in startPlay(). The prepared, completion and error listeners then move currentState forward and
 * report each change to onPlayStateChangeListener. mediaPlayer, currentAudioPath and currentState
 * are shared by every method, and the owner is expected to call release() once playback is no
 * longer needed.
 */
package com.quarorex.message.voice

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.PowerManager

import java.io.IOException

class AudioPlayer(private val context: Context) {

    /**
     * 播放状态枚举
     */
    enum class PlayState {
        IDLE,     // 空闲（未播放）
        PLAYING,  // 播放中
        PAUSED,   // 已暂停
        /**
         * COMPLETED leaves currentAudioPath set, so tapping the same path again falls to the else
         * branch of play() and restarts it from the beginning.
         */
        COMPLETED // 播放完成
    }

    /**
     * Null when nothing is loaded. startPlay() sets it before setDataSource, and it is cleared
     * after the instance is released.
     */
    private var mediaPlayer: MediaPlayer? = null
    // 当前播放状态
    var currentState: PlayState = PlayState.IDLE
        private set
    // 当前播放的语音路径（区分不同语音）
    var currentAudioPath: String? = null
    // 播放状态监听器
    var onPlayStateChangeListener: OnPlayStateChangeListener? = null

    /**
     * 播放状态回调接口
     */
    interface OnPlayStateChangeListener {
        fun onPlayStart(audioPath: String)
        fun onPlayComplete(audioPath: String)
        fun onPlayError(audioPath: String, errorCode: Int, extra: Int)
        fun onPlayPause(audioPath: String?) // 暂停
        fun onPlayResume(audioPath: String?) // 恢复
    }

    /**
     * 开始播放（核心方法）
     * 逻辑：
     * 1. 空闲 → 播放新语音；2. 播放中 → 点击同一语音=暂停，其他语音=停止当前+播放新语音；3. 暂停 → 点击同一语音=恢复
     */
    fun play(audioPath: String) {
        // Example: A is PLAYING and A is tapped, so pause(); A is PAUSED, so resume(); A is IDLE
        // or COMPLETED, so a fresh startPlay().
        if (currentAudioPath == audioPath) {
            when (currentState) {
                PlayState.PLAYING -> pause()
                PlayState.PAUSED -> resume()
                else -> startPlay(audioPath)
            }
            return
        }
        // For a different path the current player is stopped first, and startPlay() then releases
        // it, so only one player instance exists at a time.
        stop()
        startPlay(audioPath)
    }

    // 内部播放实现（初始化MediaPlayer）
    private fun startPlay(audioPath: String) {
        // 上一个播放器（准备中、播放中或已停止）先释放，同一时间只有一个在播放
        mediaPlayer?.release()
        // 准备期间再次点击时，按路径就能认出正在准备的语音
        currentAudioPath = audioPath
        // Only an IOException from setDataSource is caught here; that path reports -1, -1 instead
        // of MediaPlayer's own what/extra codes.
        try {
            mediaPlayer = MediaPlayer().apply {
                // 先记下新实例，设置数据源失败时也能释放它
                mediaPlayer = this
                // 设置音频类型
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH) // 语音类型（适合录音）
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION) // 语音通信用途
                        .build()
                )

                // 设置唤醒锁（播放时防止CPU休眠，中断播放）
                setWakeMode(context.applicationContext, PowerManager.PARTIAL_WAKE_LOCK)

                // 设置数据源（录音文件路径）
                setDataSource(audioPath)

                // 准备播放（异步准备，避免阻塞主线程）
                prepareAsync()

                // 准备完成监听（播放开始）
                setOnPreparedListener {
                    // Runs once the async preparation finishes. State becomes PLAYING only here,
                    // so during preparation currentState still holds whatever the previous player
                    // left.
                    it.start()
                    currentAudioPath = audioPath
                    currentState = PlayState.PLAYING
                    onPlayStateChangeListener?.onPlayStart(audioPath)
                }

                // 播放完成监听
                setOnCompletionListener {
                    currentState = PlayState.COMPLETED
                    onPlayStateChangeListener?.onPlayComplete(audioPath)
                    // Inside apply this is MediaPlayer's own release(), not AudioPlayer.release(),
                    // so currentAudioPath and the COMPLETED state stay set.
                    release() // 释放MediaPlayer（播放完成后无需再保留）
                    // 已释放的实例不再保留，之后不能再调用它的方法
                    if (mediaPlayer === this) mediaPlayer = null
                }

                // 播放错误监听（比如文件损坏、路径无效）
                setOnErrorListener { _, what, extra ->
                    currentState = PlayState.IDLE
                    onPlayStateChangeListener?.onPlayError(audioPath, what, extra)
                    release()
                    // The identity check leaves the field alone when a newer player has already
                    // replaced this instance.
                    if (mediaPlayer === this) mediaPlayer = null
                    true // 返回true表示已处理错误
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Outside apply this is AudioPlayer.release(). It releases the instance stored at the
            // top of the block, then resets the path and the IDLE state before the error is
            // reported.
            release()
            // 文件不存在/路径无效时的错误回调
            onPlayStateChangeListener?.onPlayError(audioPath, -1, -1)
        }
    }

    /**
     * 暂停播放
     */
    fun pause() {
        mediaPlayer?.apply {
            // Acts only when the player is running and the state agrees; in every other case the
            // call does nothing.
            if (isPlaying && currentState == PlayState.PLAYING) {
                try {
                    pause()
                    currentState = PlayState.PAUSED
                    onPlayStateChangeListener?.onPlayPause(currentAudioPath)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    // The state falls back to IDLE, but the player object is kept until the next
                    // startPlay() or release().
                    currentState = PlayState.IDLE
                }
            }
        }
    }

    /**
     * 恢复播放
     */
    fun resume() {
        mediaPlayer?.apply {
            if (!isPlaying && currentState == PlayState.PAUSED) {
                try {
                    start()
                    currentState = PlayState.PLAYING
                    onPlayStateChangeListener?.onPlayResume(currentAudioPath)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    currentState = PlayState.IDLE
                }
            }
        }
    }

    /**
     * 停止播放（主动停止当前播放）
     */
    fun stop() {
        mediaPlayer?.apply {
            // Stops a running or paused player but leaves currentState and currentAudioPath
            // untouched; play() relies on startPlay() right afterwards to overwrite them.
            if (isPlaying || currentState == PlayState.PAUSED) {
                try {
                    stop()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 释放资源（必须调用！防止MediaPlayer内存泄漏）
     */
    fun release() {
        // Unlike the release inside the listeners, this also forgets the path and state, so the
        // next play() of any path starts fresh.
        mediaPlayer?.release()
        mediaPlayer = null
        currentAudioPath = null
        currentState = PlayState.IDLE
    }
}
