// Replacement for ShapeView (not served): androidx.appcompat.widget.AppCompatRadioButton in a ShapeView layout.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {

    public ShapeRadioButton(Context context) {
        super(context);
    }

    /**
     * Unlike ShapeView, the shape attributes in attrs are ignored here.
     */
    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
