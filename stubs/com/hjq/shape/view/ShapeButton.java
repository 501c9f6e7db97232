// Replacement for ShapeView (not served): androidx.appcompat.widget.AppCompatButton in a ShapeView layout.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeButton extends androidx.appcompat.widget.AppCompatButton {

    public ShapeButton(Context context) {
        super(context);
    }

    /**
     * Unlike ShapeView, the shape attributes in attrs are ignored here.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
