// Stand-in for the Easemob IM SDK (not rebuilt): base of the native-side objects.
package com.hyphenate.chat.adapter;

public class EMABase {
}
