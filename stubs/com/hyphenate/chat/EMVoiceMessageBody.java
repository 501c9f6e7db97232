// Stand-in for the Easemob IM SDK (not rebuilt): a voice message's file and length in seconds.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMMessageBody {

    private final String localUrl;
    private final int length;

    public EMVoiceMessageBody(String localUrl, int length) {
        this.localUrl = localUrl;
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** The IM server's copy; this service keeps the file where the sender recorded it. */
    public String getRemoteUrl() {
        return localUrl;
    }

    public int getLength() {
        return length;
    }
}
