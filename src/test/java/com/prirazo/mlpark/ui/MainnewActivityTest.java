package com.prirazo.mlpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prirazo.mlpark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainnewActivityTest {

    @Test
    public void launcherStartsWithBottomTabs() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prirazo.mlpark");
        MainnewActivity activity = Robolectric.buildActivity(MainnewActivity.class, launch).setup().get();
        assertEquals("停车", ((TextView) activity.findViewById(R.id.main_bottom_parktv)).getText().toString());
        assertEquals("地图", ((TextView) activity.findViewById(R.id.main_bottom_maptv)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.main_bottom_usrtv)).getText().toString());
        assertTrue(activity.findViewById(R.id.park_platepay).isShown());
    }
}
