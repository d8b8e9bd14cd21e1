/*
 * Tests the launcher screen MainnewActivity against the stub server. It covers the three bottom
 * tabs and the fragments they show, pay-by-plate for signed-in and signed-out users, loading the
 * default plate after sign-in, pressing back twice to exit, and the privacy consent dialog that is
 * asked only once. setUp signs the user out before each test, so a test that needs a user signs in
 * itself through TestServer.signIn.
 */
package com.prirazo.mlpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.TestServer;
import com.prirazo.mlpark.bean.UserInfo;
import com.prirazo.mlpark.ui.fragment.MapFragment;
import com.prirazo.mlpark.ui.fragment.ParkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainnewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // UserInfo is reached through static methods, so it is cleared to keep one test's sign-in
        // from carrying over into the next.
        UserInfo.clearAll();
    }

    private MainnewActivity launch() {
        // Launches with the package's real launcher intent, so the activity sees the same action
        // and category the system would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prirazo.mlpark");
        return (MainnewActivity) Robolectric.buildActivity(MainnewActivity.class, launch).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsWithBottomTabs() {
        MainnewActivity activity = launch();
        assertEquals("停车", text(activity, R.id.main_bottom_parktv));
        assertEquals("地图", text(activity, R.id.main_bottom_maptv));
        assertEquals("我的", text(activity, R.id.main_bottom_usrtv));
        // The park tab's fragment is the first one shown, so its pay button is on screen right
        // after launch.
        assertTrue(activity.findViewById(R.id.park_platepay).isShown());
    }

    @Test
    public void tabsShowTheirFragmentAndColour() {
        MainnewActivity activity = launch();
        TestServer.click(activity.findViewById(R.id.main_bottom_map));
        // isVisible needs the fragment to be added and not hidden, with its view attached and
        // visible; after the map tab is clicked, the park fragment fails that test.
        assertTrue(fragment(activity, MapFragment.class).isVisible());
        assertFalse(fragment(activity, ParkFragment.class).isVisible());
        // The selected tab's label takes color_333333.
        int selected = activity.getResources().getColor(R.color.color_333333);
        assertEquals(selected, ((TextView) activity.findViewById(R.id.main_bottom_maptv)).getCurrentTextColor());
        TestServer.click(activity.findViewById(R.id.main_bottom_usr));
        // No one is signed in, so the user tab's phone field shows 未登录 (not signed in).
        assertEquals("未登录", text(activity, R.id.user_phone));
        assertFalse(fragment(activity, MapFragment.class).isVisible());
        assertTrue(activity.findViewById(R.id.user_logout).isShown());
    }

    /**
     * Searches the support fragment manager's added fragments by class, and fails with an
     * AssertionError that names the missing class.
     */
    private static android.support.v4.app.Fragment fragment(MainnewActivity activity, Class<?> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not added");
    }

    @Test
    public void payByPlateAddsAPlateFirstThenListsThePlates() throws Exception {
        // Signs in first; with this account, the pay button starts CreatePlateActivity for a
        // result instead of opening the plate list.
        TestServer.signIn("13800000005");
        MainnewActivity activity = launch();
        activity.findViewById(R.id.park_platepay).performClick();
        // requestcarnoinfo answers asynchronously, so the test waits until a start-for-result has
        // been recorded.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CreatePlateActivity.class.getName(), create.getComponent().getClassName());
        // paymode 1 carries ParkFragment's mode on to plate creation.
        assertEquals(1, create.getIntExtra("paymode", 0));

        CreatePlateActivity createPlate = Robolectric.buildActivity(CreatePlateActivity.class, create).setup().get();
        ((EditText) createPlate.findViewById(R.id.createplate_et)).setText("云J55555");
        createPlate.findViewById(R.id.createplate_bt).performClick();
        TestServer.waitFor(createPlate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(createPlate).getResultCode());
        // Drops the starts recorded so far, so the next start the test sees is the one caused by
        // the result.
        shadowOf(activity).clearNextStartedActivities();
        // Robolectric does not deliver the result on its own; receiveResult hands
        // CreatePlateActivity's result intent back as the system would.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, shadowOf(createPlate).getResultIntent());

        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatePayActivity.class.getName(), list.getComponent().getClassName());
        // Once a plate exists, the flow opens PlatePayActivity in "ordercar" mode, and the new
        // plate is the first entry in the static resCarno.
        assertEquals("ordercar", list.getStringExtra("type"));
        assertEquals("云J55555", MainnewActivity.resCarno.Data.Items.get(0).CarNo);
    }

    @Test
    public void signInBroadcastLoadsTheDefaultPlate() throws Exception {
        // The activity is launched before sign-in so it is already running when the sign-in
        // broadcast arrives.
        launch();
        TestServer.signIn("13800000001");
        // selcarno becomes this account's default plate once the plate request triggered by the
        // broadcast has been answered.
        TestServer.waitFor(() -> "云J12345".equals(UserInfo.sharedUserInfo().selcarno));
    }

    @Test
    public void notSignedInPayByPlateOpensLogin() throws Exception {
        MainnewActivity activity = launch();
        activity.findViewById(R.id.park_platepay).performClick();
        // Without a user, pay-by-plate opens LoginActivity and also finishes the main screen.
        TestServer.waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnceWarnsTwiceExits() {
        MainnewActivity activity = launch();
        // onKeyDown is called directly; the first back press only shows a warning toast.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出孟连智慧停车", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second press straight after the first finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstStartAsksConsentOnce() {
        MainnewActivity first = launch();
        // On first start, with no choice stored yet, the consent dialog is showing.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivateCenterDialog && consent.isShowing());
        // Agreeing dismisses the dialog and stores the choice, so the next launch opens no dialog.
        consent.findViewById(R.id.agree1).performClick();
        assertFalse(consent.isShowing());
        // Clears Robolectric's record of dialogs, so getLatestDialog returns null unless the
        // second launch opens one.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the "privacy" preferences removes the stored choice, so the next launch asks
        // again.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy", 0).edit().clear().commit();
        MainnewActivity refused = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel1).performClick();
        // Refusing finishes both the new activity and the first one launched in this test.
        assertTrue(refused.isFinishing() && first.isFinishing());
    }
}
