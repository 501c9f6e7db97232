// Replacement for Toaster (not served): shows its texts through android.widget.Toast, in the
// layout of the given style (a TextView with the id android:id/message carries the text).
package com.hjq.toast;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(ToastParams params) {
        Toast toast = new Toast(application);
        View view = LayoutInflater.from(application).inflate(params.style.getLayoutId(), null);
        ((TextView) view.findViewById(android.R.id.message)).setText(params.text);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
