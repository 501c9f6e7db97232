// Replacement for HappyBubble (not served): which sides a bubble may move to when it does not fit.
package com.xujiaji.happybubble;

public enum Auto {
    UP_AND_DOWN
}
