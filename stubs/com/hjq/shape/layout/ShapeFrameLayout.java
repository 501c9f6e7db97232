// Replacement for ShapeView (not served): android.widget.FrameLayout in a ShapeView layout.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeFrameLayout extends android.widget.FrameLayout {

    public ShapeFrameLayout(Context context) {
        super(context);
    }

    /**
     * Unlike ShapeView, the shape attributes in attrs are ignored here.
     */
    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
