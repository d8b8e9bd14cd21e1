/*
 * Dims a view to half opacity when a touch goes down and restores full opacity when the touch ends
 * or is cancelled; the image and text variants pass straight through to that.
 */
package com.prirazo.mlpark.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description 按下时半透明，抬起或取消时恢复
 */
public class ImageUtility {

    public static void setViewAlpha(View view, int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1.0f);
        }
    }

    public static void setImageAlpha(ImageView image, int action) {
        setViewAlpha(image, action);
    }

    public static void setTextAlpha(TextView text, int action, Context context) {
        setViewAlpha(text, action);
    }
}
