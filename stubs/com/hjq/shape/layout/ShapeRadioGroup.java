// Replacement for ShapeView (not served): android.widget.RadioGroup in a ShapeView layout.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeRadioGroup extends android.widget.RadioGroup {

    public ShapeRadioGroup(Context context) {
        super(context);
    }

    /**
     * Unlike ShapeView, the shape attributes in attrs are ignored here.
     */
    public ShapeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
