/*
 * Reveals text one character at a time in a coroutine on the main dispatcher, waiting
 * characterDelay milliseconds between characters. currentIndex counts the characters shown and is
 * shared by typing, pause, resume and skip, so resuming continues where the job was cancelled.
 */
package com.ralmetec.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TypeWriterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), LifecycleObserver {

    private var fullText: CharSequence = ""
    private var currentIndex = 0
    private var typingJob: Job? = null
    var characterDelay: Long = 80L
        set(value) {
            field = value
            if (typingJob?.isActive == true) {
                restart()
            }
        }

    fun animateText(text: CharSequence) {
        fullText = text
        currentIndex = 0
        setText("")
        startTyping()
    }

    private fun startTyping() {
        // Only one job may write the text, so the previous one is cancelled first.
        typingJob?.cancel()
        typingJob = CoroutineScope(Dispatchers.Main).launch {
            while (currentIndex < fullText.length) {
                // The pre-increment shows one character on the first pass and keeps currentIndex
                // equal to the characters shown.
                text = fullText.subSequence(0, ++currentIndex)
                delay(characterDelay)
            }
        }
    }

    private fun restart() {
        pauseAnimation()
        resumeAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        typingJob?.cancel()
    }

    fun pauseAnimation() {
        typingJob?.cancel()
    }

    fun resumeAnimation() {
        if (currentIndex < fullText.length) {
            startTyping()
        }
    }

    fun skipAnimation() {
        typingJob?.cancel()
        text = fullText
        // With the index at the end, a later resumeAnimation does nothing.
        currentIndex = fullText.length
    }
}
