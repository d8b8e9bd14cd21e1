/*
 * Gives a button visual press feedback by handing every touch event's action to
 * ImageUtility.setViewAlpha.
 */
package com.prirazo.mlpark.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class ButtonUtility {

    /**
     * 按钮按下时半透明
     */
    public static void setButtonFocusChanged(Button button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageUtility.setViewAlpha(v, event.getAction());
                // Returning false leaves the event unconsumed, so the button still gets its normal
                // pressed state and click.
                return false;
            }
        });
    }
}
