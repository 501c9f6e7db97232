/*
 * Records 16 kHz mono 16-bit microphone audio into a fixed-name PCM cache file on a background
 * thread. When stopped, it wraps that audio in a 44-byte WAV header as a new timestamped file.
 * startRecord() opens the AudioRecord, schedules a 60-second timeout on the main thread, and
 * starts a single-thread executor. That executor loops while the volatile isRecording flag is
 * true, writing each chunk and posting its peak amplitude to the listener. stopRecord() clears the
 * flag, waits for the thread, releases the recorder and converts the file; cancelRecord() does the
 * same and then deletes the result.
 */
package com.quarorex.message.voice

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlin.math.abs

class VoiceRecorder(
    private val context: Context
) {
    // 录音相关配置（固定参数）
    private val sampleRate = 16000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    /**
     * This is the minimum byte count for these settings. Each read uses this size, while the
     * AudioRecord itself gets twice it as its internal buffer.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)

    // 核心变量
    private var audioRecord: AudioRecord? = null
    private var recordThread: ExecutorService? = null
    /**
     * Volatile because the main thread clears it while the reader thread polls it in its loop.
     */
    @Volatile
    var isRecording = false
        private set
    /**
     * stopRecord() does not reset this, so currentRecordDuration keeps growing after recording
     * ends.
     */
    private var recordStartTime: Long = 0
    private var amplitudeListener: OnAmplitudeListener? = null

    // 振幅回调接口（供各模块监听录音状态）
    interface OnAmplitudeListener {
        /**
         * 振幅变化回调
         * @param amplitude 0.0~1.0 的归一化振幅（供波形绘制）
         */
        fun onAmplitudeChanged(amplitude: Float)

        /**
         * 录音时长超限（60秒）回调
         */
        fun onRecordTimeout()
    }


    // 最大录音时长（60秒）
    private val MAX_RECORD_DURATION = 60 * 1000L
    private var timeoutRunnable: Runnable? = null
    // 主线程 Handler（用于更新 UI）
    private val mainHandler = Handler(Looper.getMainLooper())

    // 计算振幅（归一化到 0.0~1.0）
    // AudioFormat.CHANNEL_IN_MONO（单声道）
    // AudioFormat.ENCODING_PCM_16BIT（16位采样精度）
    private fun calculateAmplitude(data: ByteArray, length: Int): Float {
        // Only the loudest sample in the chunk counts: a peak of 16384 gives 0.5. Example of a low
        // byte 0x00 and high byte 0x80: the high byte sign-extends to -128, shifting gives -32768,
        // abs gives 32768, and the result is about 1.00003, which WaveformView clamps to 1.
        var max = 0
        for (i in 0 until length step 2) {
            //  byte 转为short（16位有符号整数）
            val sample = (data[i + 1].toInt() shl 8) or (data[i].toInt() and 0xFF)
            // 取绝对值计算最大值
            val amplitude = abs(sample)
            if (amplitude > max) {
                max = amplitude
            }
        }
        // 归一化到 0.0~1.0（16位最大值 32767）
        return max / 32767f
    }

    // （短整型）
    private fun shortToByteArray(value: Short): ByteArray {
        // Little-endian, low byte first, as the WAV fields require.
        return byteArrayOf(
            (value.toInt() and 0xFF).toByte(),
            ((value.toInt() shr 8) and 0xFF).toByte()
        )
    }

    //  生成 WAV 文件头
    private fun generateWavHeader(pcmDataLength: Long): ByteArray {
//        声道数
        val channels = 1
//        一个样本的bit(bit位)数
        val bitDepth = 16
//        每秒字节数
        val byteRate = sampleRate * channels * bitDepth / 8
//        头部字节流
        val stream = ByteArrayOutputStream()

        // The header totals 44 bytes: 12 for RIFF/WAVE, 24 for the fmt chunk and 8 for the data
        // chunk header. Example: 60 s at 32000 bytes per second is 1,920,000 PCM bytes, so the
        // RIFF size field is 1,920,036.
        stream.write("RIFF".toByteArray(Charsets.US_ASCII))
//        文件总大小（44字节头 + PCM数据长度 - 8）
        stream.write(intToByteArray((44 + pcmDataLength - 8).toInt()))
        stream.write("WAVE".toByteArray(Charsets.US_ASCII))
        stream.write("fmt ".toByteArray(Charsets.US_ASCII))
//        子块大小（固定16字节）（子块大小（PCM格式为16字节大小））（在2字节以上的数值必须以字节序表示）
        stream.write(intToByteArray(16))
//        音频格式（1=PCM无压缩）（音频格式（1 = PCM,一般为pcm））
        stream.write(shortToByteArray(1))
//        声道数（单声道）（通道数（1/2））
        stream.write(shortToByteArray(1))
//        采样率
        stream.write(intToByteArray(sampleRate))
//        字节率
        stream.write(intToByteArray(byteRate))
//        块对齐（通道数×位宽/8）
        stream.write(shortToByteArray((channels * bitDepth / 8).toShort()))
//        位深度
        stream.write(shortToByteArray(bitDepth.toShort()))
        stream.write("data".toByteArray(Charsets.US_ASCII))
//        PCM数据长度
        stream.write(intToByteArray(pcmDataLength.toInt()))

        return stream.toByteArray()
    }

    // （整型）
    private fun intToByteArray(value: Int): ByteArray {
        return byteArrayOf(
            (value and 0xFF).toByte(),
            ((value shr 8) and 0xFF).toByte(),
            ((value shr 16) and 0xFF).toByte(),
            ((value shr 24) and 0xFF).toByte()
        )
    }

    // 将原始 PCM 文件转为 WAV 文件，返回 WAV 文件
    private fun pcmToWav(pcmFile: File): File {
        // The timestamp makes every conversion a new file, while the PCM source always has the
        // same name and is deleted once copied.
        val wavFile = File(context.externalCacheDir, "voice_record_${System.currentTimeMillis()}.wav")
        val fis = FileInputStream(pcmFile)
        val fos = FileOutputStream(wavFile)

//      先写 WAV 头
        fos.write(generateWavHeader(pcmFile.length()))

//      再写 PCM 数据
        val buffer = ByteArray(1024)
        var read: Int
        // Copies in 1 KB chunks and writes only the count actually read; read returns -1 at end of
        // file.
        while ((fis.read(buffer).also { read = it }) != -1) {
            fos.write(buffer, 0, read)
        }

        fis.close()
        fos.close()
//        删除源 PCM 文件
        pcmFile.delete()
        return wavFile
    }

    // 开始录音
    fun startRecord(listener: OnAmplitudeListener) {
//        非录音状态
        if (isRecording) return
        // Kept so the timeout and the amplitude posts can reach it. stopRecord() nulls it, so
        // posts still queued after that deliver nothing.
        amplitudeListener = listener
        // Set before the reader task is submitted so its while loop runs right away.
        isRecording = true
        recordStartTime = System.currentTimeMillis()


        // 创建录音器
        audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize * 2)
//        开始录音
        audioRecord?.startRecording()



        // Runs on the main thread after 60 s. The isRecording check skips it if a stop already
        // happened, and the listener is told before stopRecord() nulls it.
        timeoutRunnable = Runnable {
            if (isRecording) {
                amplitudeListener?.onRecordTimeout()
                stopRecord()
            }
        }
        // 延迟 60 秒执行超限逻辑
        mainHandler.postDelayed(timeoutRunnable!!, MAX_RECORD_DURATION)

        // 开启线程读取数据
        recordThread = Executors.newSingleThreadExecutor()
        // Each recording gets a fresh executor. Opening the PCM file truncates it, so an earlier
        // recording's leftover data is overwritten.
        recordThread?.execute {
//            数据缓存，一次最多读取bufferSize个字节
            val data = ByteArray(bufferSize)
//            临时存储PCM文件
            val pcmFile = File(context.externalCacheDir, "voice_record.pcm")
//            绑定文件流
            val fos = FileOutputStream(pcmFile)

            try {
                while (isRecording) {
//                    由系统填满字节数组
                    val read = audioRecord?.read(data, 0, bufferSize) ?: 0
                    if (read > 0) {
//                      0的作用是从数组：0开始，将 PCM 数据写入 read 个字节到文件（写入的长度）
                        fos.write(data, 0, read)
//                        计算振幅，执行回调
                        val amplitude = calculateAmplitude(data, read)
                        // The amplitude is captured for each chunk and delivered on the main
                        // thread, where the listener can update views.
                        mainHandler.post {
                            amplitudeListener?.onAmplitudeChanged(amplitude)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // 写入失败的录音不完整，不再转换成 WAV
                pcmFile.delete()
            } finally {
                // Closes the stream on every exit path; stopRecord() waits for this before it
                // reads the file.
                fos.close()
            }
        }
    }

    // 停止录音并返回 WAV 文件
    fun stopRecord(): File? {
        // A second call, or one after the timeout has already stopped recording, returns null.
        if (!isRecording) return null
        isRecording = false
        amplitudeListener = null//禁止外部监听

        // 移除超限回调（避免提前触发）
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null


        // shutdown accepts no new tasks; the running loop ends on its own because isRecording is
        // already false.
        recordThread?.shutdown()
        // The PCM file is complete only once the reading thread has closed it, and the recorder
        // is released only after that thread has left its last read.
        recordThread?.awaitTermination(1, TimeUnit.SECONDS)
        recordThread = null
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null

        // 转换 PCM 为 WAV
        val pcmFile = File(context.externalCacheDir, "voice_record.pcm")
        // Returns null when no PCM file exists, for example after a write error deleted it.
        return if (pcmFile.exists()) pcmToWav(pcmFile) else null
    }

    // 取消录音（不发送）
    fun cancelRecord() {
        val wavFile = stopRecord()
        // Deleting the WAV leaves nothing on disk, because the conversion already removed the PCM
        // file.
        wavFile?.delete() // 删除文件
    }

    // 获取录音时长（秒）
    val currentRecordDuration: Int
        get() = ((System.currentTimeMillis() - recordStartTime) / 1000).toInt()


}
