// Stand-in for the Easemob IM SDK (not rebuilt): base of the objects that wrap a native one.
package com.hyphenate.chat;

public class EMBase<T> {
    protected T emaObject;
}
