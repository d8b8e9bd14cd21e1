/*
 * Tests the privacy management screen and the text screens it leads to. The first test clicks each
 * entry and checks which screen or system intent it starts. It follows the privacy policy into
 * LoadH5Activity to check the title and the loaded page, and ends with back finishing the screen.
 * The second test checks the text of the three list screens. It also requires every permission the
 * app requests to be named in the permission description.
 */
package com.prirazo.mlpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.TestServer;
import com.prirazo.mlpark.ui.monthcard.monthcard.LoadH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyManagementActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        PrivacyManagementActivity activity = Robolectric.setupActivity(PrivacyManagementActivity.class);
        assertEquals("隐私管理", text(activity, R.id.common_tiltle));
        // Pairs each entry's view id with the activity it must start. Each getNextStartedActivity
        // call takes the intent off Robolectric's queue, so every pass of the loop sees only the
        // screen its own click started.
        Object[][] entries = {
                {R.id.personal_information_collection_list, PersonalInformationCollectionInventoryActivity.class},
                {R.id.third_party_sdk_directory, ThirdPartysSdkDirectaryActivity.class},
                {R.id.application_permission_theory, ApplicationPermissionDescriptionActivity.class},
                {R.id.service_usage_agreement, LoadH5Activity.class},
        };
        for (Object[] entry : entries) {
            TestServer.click(activity.findViewById((Integer) entry[0]));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        TestServer.click(activity.findViewById(R.id.privacy_policy));
        // The policy intent is built into a real LoadH5Activity so the title and URL it sets can
        // be read.
        LoadH5Activity h5 = Robolectric.buildActivity(LoadH5Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("隐私协议", h5.getTitle().toString());
        assertEquals("https://wx.parking.example/privateandroid.html",
                shadowOf((WebView) ((ViewGroup) h5.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

        TestServer.click(activity.findViewById(R.id.ll_permission));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The permission entry opens the system app-details page for this package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.prirazo.mlpark", settings.getData().toString());

        TestServer.click(activity.findViewById(R.id.common_backview));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listScreensShowTheirText() throws Exception {
        Activity inventory = Robolectric.setupActivity(PersonalInformationCollectionInventoryActivity.class);
        assertEquals("个人信息收集清单", text(inventory, R.id.common_tiltle));
        // The inventory text begins with a newline before its first heading.
        assertTrue(text(inventory, R.id.text).startsWith("\n1. 我们如何收集和使用您的个人信息"));

        String sdks = text(Robolectric.setupActivity(ThirdPartysSdkDirectaryActivity.class), R.id.text);
        for (String sdk : new String[]{"微信", "支付宝", "Bugly", "高德地图"}) {
            assertTrue(sdk, sdks.contains(sdk));
        }
        Activity permissions = Robolectric.setupActivity(ApplicationPermissionDescriptionActivity.class);
        String described = text(permissions, R.id.text);
        // The requested permissions are read from the app's package info, so a permission added to
        // the manifest without a description makes this test fail.
        for (String permission : permissions.getPackageManager().getPackageInfo("com.prirazo.mlpark",
                PackageManager.GET_PERMISSIONS).requestedPermissions) {
            assertTrue(permission, described.contains(permission));
        }
    }
}
