/*
 * Base class for the app's screens. Each instance is registered with ActivityManager for its
 * lifetime. The class plays slide animations when a screen opens and, optionally, when it closes,
 * and offers helpers for a long toast and for returning to an existing screen. The close animation
 * follows finishStyle, which defaults to none; subclasses call setFinishStyle(FINISH_POP) in
 * onCreate to get the slide-out.
 */
package com.prirazo.mlpark.global;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.prirazo.mlpark.R;

/**
 * @Description 页面基类：登记到ActivityManager，统一的跳转、关闭动画和提示
 */
public class BaseActivity extends FragmentActivity {

    public enum FinishStyle {
        FINISH_POP,//关闭时右滑退出
        FINISH_NONE//关闭时无动画
    }

    private FinishStyle finishStyle = FinishStyle.FINISH_NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.sharedManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so exitApp never finishes a screen that is already
        // being torn down.
        ActivityManager.sharedManager().removeActivity(this);
        super.onDestroy();
    }

    public void setFinishStyle(FinishStyle style) {
        finishStyle = style;
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must come right after finish to affect this exit.
        if (finishStyle == FinishStyle.FINISH_POP) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 打开新页面
     */
    public void pushActivity(Intent intent) {
        startActivity(intent);
        // The override has to follow startActivity to apply to that transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * 返回到intent指定的页面，关闭其上的页面和本页面
     */
    public void popToActivity(Intent intent) {
        // CLEAR_TOP closes the screens above an existing target, and SINGLE_TOP reuses that target
        // instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // This screen is finished as well, so it closes even if it was not above the target.
        finish();
    }

    /**
     * 同popToActivity，但不带关闭动画
     */
    public void dismissToActivity(Intent intent) {
        // Resets the style before popToActivity calls finish, so no slide plays. The reset stays
        // in effect for this instance.
        setFinishStyle(FinishStyle.FINISH_NONE);
        popToActivity(intent);
    }
}
