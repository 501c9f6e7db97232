/*
 * Java handle for a stream chunk held in native memory. The constructors set up the native side
 * with nativeInit, each getter reads one field through a native call, and finalize releases the
 * native side. Integer status codes from native are turned into the adapter status enum here.
 */
package com.hyphenate.chat.adapter.message;

import com.hyphenate.chat.adapter.EMABase;

public class EMAStreamChunk extends EMABase {
    protected EMAStreamChunk() {
        super();
        nativeInit();
    } 
    
    @Override
    public void finalize() throws Throwable {
        // Native state is released before the superclass finalizer runs, so the native side does
        // not outlive the collected Java object.
        nativeFinalize();
        super.finalize();
    }

    public EMAStreamChunk(EMAStreamChunk other) {
        super();
        // Initializes native state from another chunk through the overloaded nativeInit instead of
        // the no-argument one.
        nativeInit(other);
    }

    public String getCustomType() {
        return nativeGetCustomType();
    }

    public int getErrorCode() {
        return nativeGetErrorCode();
    }

    public int getFinishReason() {
        return nativeGetFinishReason();
    }

    public EMAMessage.EMAStreamStatus getStatus() {
        int status = nativeGetStatus();
        // Codes 0 to 4 map in order to START, START_AND_COMPLETE, PROGRESS, COMPLETE and ERROR.
        // Any other code, such as 7, also yields COMPLETE, so callers cannot tell an unknown code
        // from a finished stream.
        switch (status) {
            case 0:
                return EMAMessage.EMAStreamStatus.START;
            case 1:
                return EMAMessage.EMAStreamStatus.START_AND_COMPLETE;
            case 2:
                return EMAMessage.EMAStreamStatus.PROGRESS;
            case 3:
                return EMAMessage.EMAStreamStatus.COMPLETE;
            case 4:
                return EMAMessage.EMAStreamStatus.ERROR;
            default:
                return EMAMessage.EMAStreamStatus.COMPLETE;
        }
    }

    public String getText() {
        return nativeGetChunk();
    }
    
    public boolean isCompleted() {
        return nativeIsCompleted();
    }

    public long getSequenceNumber() {
        return nativeGetSequenceNumber();
    }

    native void nativeInit();
    native void nativeFinalize();

    native String nativeGetCustomType();
    native int nativeGetErrorCode();
    native int nativeGetFinishReason();
    native long nativeGetSequenceNumber();
    native int nativeGetStatus();
    native String nativeGetChunk();
    native boolean nativeIsCompleted();
    
    native void nativeInit(EMAStreamChunk other);
}
