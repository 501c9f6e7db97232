// Stand-in for the Easemob IM SDK (not rebuilt): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
