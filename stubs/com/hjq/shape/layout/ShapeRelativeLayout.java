// Replacement for ShapeView (not served): android.widget.RelativeLayout in a ShapeView layout.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeRelativeLayout extends android.widget.RelativeLayout {

    public ShapeRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Unlike ShapeView, the shape attributes in attrs are ignored here.
     */
    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
