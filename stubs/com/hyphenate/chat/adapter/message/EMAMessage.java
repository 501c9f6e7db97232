// Stand-in for the Easemob IM SDK (not rebuilt): the native message's stream states.
package com.hyphenate.chat.adapter.message;

public class EMAMessage {
    public enum EMAStreamStatus {
        START, START_AND_COMPLETE, PROGRESS, COMPLETE, ERROR
    }
}
