/*
 * Tests PlatePayActivity's plate list in its two modes, selected by the "type" extra. The list is
 * fed from MainnewActivity.resCarno, a static field that MainnewActivity fills from the server, so
 * open() runs that activity first. In "ordercar" mode, tapping a plate finishes the list and
 * starts OrderNewActivity, whose pay button starts PayModeActivity with the plate. In "outtimecar"
 * mode, a plate created in CreatePlateActivity is appended to the list, and tapping it returns
 * that plate as the result.
 */
package com.prirazo.mlpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatePayActivityTest {

    /** Signs in and lets MainnewActivity load the plates, as the app does before this screen. */
    private static PlatePayActivity open(String phone, String type) throws Exception {
        TestServer.signIn(phone);
        // Clearing the static field first means the wait below cannot pass on plates left over
        // from an earlier test.
        MainnewActivity.resCarno = null;
        Robolectric.buildActivity(MainnewActivity.class).setup();
        TestServer.waitFor(() -> MainnewActivity.resCarno != null);
        return Robolectric.buildActivity(PlatePayActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static String row(ListView list, int position) {
        // Renders a row with no recycled view and assumes each row is a single TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void listShowsTheServersPlatesAndATapOrdersForThatPlate() throws Exception {
        // This account's plates come back in this order, so rows 0 and 1 are fixed.
        PlatePayActivity activity = open("13800000001", "ordercar");
        ListView list = activity.findViewById(R.id.platepay_carlist);
        assertEquals("云J12345", row(list, 0));
        assertEquals("云J66666", row(list, 1));

        // Taps the second row (position 1).
        list.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("云J66666", order.getStringExtra("PlateNumber"));

        // The captured intent is handed to a freshly built OrderNewActivity so the flow can
        // continue.
        OrderNewActivity orderNew = Robolectric.buildActivity(OrderNewActivity.class, order).setup().get();
        assertEquals("车牌：云J66666", ((TextView) orderNew.findViewById(R.id.ordernew_plate)).getText().toString());
        orderNew.findViewById(R.id.ordernew_pay).performClick();
        Intent pay = shadowOf(orderNew).getNextStartedActivity();
        assertEquals(PayModeActivity.class.getName(), pay.getComponent().getClassName());
        // The plate travels under "carno", the same key the parking-fee intent in
        // PayModeActivityTest uses.
        assertEquals("云J66666", pay.getStringExtra("carno"));
    }

    @Test
    public void addedPlateJoinsTheListAndIsReturned() throws Exception {
        PlatePayActivity activity = open("13800000004", "outtimecar");
        // This view opens CreatePlateActivity for a result.
        activity.findViewById(R.id.common_text).performClick();
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        CreatePlateActivity createPlate = Robolectric.buildActivity(CreatePlateActivity.class, create).setup().get();
        ((EditText) createPlate.findViewById(R.id.createplate_et)).setText("云J00001");
        createPlate.findViewById(R.id.createplate_bt).performClick();
        TestServer.waitFor(createPlate::isFinishing);
        // Separately built activities are not linked, so the created plate's result is delivered
        // to the list by hand.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, shadowOf(createPlate).getResultIntent());

        ListView list = activity.findViewById(R.id.platepay_carlist);
        // The new plate appears as the last row, after the server's plates.
        assertEquals("云J00001", row(list, list.getAdapter().getCount() - 1));
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        // A tap in this mode sets RESULT_OK, with the plate under "PlateNumber".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("云J00001", shadowOf(activity).getResultIntent().getStringExtra("PlateNumber"));
    }
}
