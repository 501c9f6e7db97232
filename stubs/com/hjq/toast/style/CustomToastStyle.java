// Replacement for Toaster (not served): a toast drawn from a layout of the app.
package com.hjq.toast.style;

public class CustomToastStyle {

    private final int layoutId;

    public CustomToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
