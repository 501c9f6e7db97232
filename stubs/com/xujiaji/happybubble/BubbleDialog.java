// Replacement for HappyBubble (not served): a dialog that shows its content next to a clicked
// view, below or above it (flipped when it would leave the screen, as its Auto setting allows).
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    public enum Position {
        TOP, BOTTOM
    }

    private View content;
    private View clickedView;
    private Position position = Position.BOTTOM;
    private Auto auto;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog addContentView(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        content = view;
        setContentView(view);
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    public BubbleDialog autoPosition(Auto auto) {
        this.auto = auto;
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null && clickedView != null) {
            int[] at = new int[2];
            clickedView.getLocationOnScreen(at);
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int screen = clickedView.getResources().getDisplayMetrics().heightPixels;
            Position p = position;
            if (auto == Auto.UP_AND_DOWN) {
                if (p == Position.BOTTOM && at[1] + clickedView.getHeight() + content.getMeasuredHeight() > screen) p = Position.TOP;
                else if (p == Position.TOP && at[1] - content.getMeasuredHeight() < 0) p = Position.BOTTOM;
            }
            // No bubble frame or arrow is drawn in this stub, while HappyBubble wraps the content
            // in a bubble pointing at the clicked view.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP | Gravity.START);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = at[0];
            lp.y = p == Position.TOP ? at[1] - content.getMeasuredHeight() : at[1] + clickedView.getHeight();
            window.setAttributes(lp);
        }
        super.show();
    }
}
