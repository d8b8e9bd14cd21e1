/*
 * Stand-in for the pull-to-refresh library's PullToRefreshScrollView, which no registry serves:
 * a plain ScrollView that layouts can hold and bindings can find.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends ScrollView {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
