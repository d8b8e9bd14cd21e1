/*
 * Sizes a dialog's window to 85% of the screen width, with a height that wraps its content.
 */
package com.prirazo.mlpark.util;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public class DisplayUtil {

    /**
     * 对话框宽度为屏幕宽度的85%
     */
    public static void setDialogAttributes(Context context, Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Example: a screen 1080 pixels wide gives 1080 × 0.85 = 918; the cast drops any fraction.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }
}
