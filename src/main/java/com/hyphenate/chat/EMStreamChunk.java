/*
 * Exposes one chunk of a streamed message by passing each getter through to a wrapped
 * native-backed chunk and converting its status to the public enum. Each getter checks the wrapped
 * object first and returns a fixed default ("", 0, false or COMPLETE) when it is null.
 */
package com.hyphenate.chat;

import com.hyphenate.chat.adapter.message.EMAMessage;
import com.hyphenate.chat.adapter.message.EMAStreamChunk;

public class EMStreamChunk extends EMBase<EMAStreamChunk> {

    /**
     * This constructor is package-private, so chunks are only built inside this package around an
     * existing adapter object.
     */
    EMStreamChunk(EMAStreamChunk emaStreamChunk) {
        this.emaObject = emaStreamChunk;
    }

    public String getCustomType() {
        if(this.emaObject != null)
            return this.emaObject.getCustomType();
        

        return "";
    }

    public int getErrorCode() {
        if(this.emaObject != null)
            return this.emaObject.getErrorCode();
        

        return 0;
    }

    public int getFinishReason() {
        if(this.emaObject != null)
            return this.emaObject.getFinishReason();
        

        return 0;
    }
    
    /**
     * Maps the adapter status case by case. COMPLETE is the default branch, so the adapter's
     * COMPLETE and any unlisted value both end up there, as does a null wrapped object.
     */
    public EMMessage.EMStreamStatus getStatus() {
        if(this.emaObject != null) {
            EMAMessage.EMAStreamStatus status = this.emaObject.getStatus();
            switch (status) {
                case START:
                    return EMMessage.EMStreamStatus.START;
                case START_AND_COMPLETE:
                    return EMMessage.EMStreamStatus.START_AND_COMPLETE;
                case PROGRESS:
                    return EMMessage.EMStreamStatus.PROGRESS;
                case ERROR:
                    return EMMessage.EMStreamStatus.ERROR;
                default:
                    return EMMessage.EMStreamStatus.COMPLETE;
            }
        }
        
        return EMMessage.EMStreamStatus.COMPLETE;
    }

    public String getText() {
        if(this.emaObject != null)
            return this.emaObject.getText();
        

        return "";
    }
    
    public boolean isCompleted() {
        if(this.emaObject != null)
            return this.emaObject.isCompleted();
        

        return false;
    }
}
