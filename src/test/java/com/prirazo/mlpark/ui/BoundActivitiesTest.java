/*
 * Starts three activities whose views are bound to fields and checks those fields and their
 * initial state, with no stub server involved. MainActivity's tiles are clicked in turn, and each
 * must start the screen listed beside it; CurrentOrderActivity and MapActivity must show their
 * empty views.
 */
package com.prirazo.mlpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundActivitiesTest {

    @Test
    public void mainActivityTilesOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A non-null price field shows that view binding ran during setup.
        assertNotNull(activity.price);
        Object[][] tiles = {
                {R.id.main_order, CurrentOrderActivity.class},
                {R.id.main_outsidepark, MapActivity.class},
                {R.id.main_innerpark, MapActivity.class},
                {R.id.main_seachcar, MapActivity.class},
                {R.id.main_user, MainnewActivity.class},
        };
        for (Object[] tile : tiles) {
            // TestServer.click idles the main looper after each click, which lets the debounced
            // click handling accept the next tile.
            TestServer.click(activity.findViewById((Integer) tile[0]));
            // getNextStartedActivity removes the intent it returns, so each tile is checked only
            // against the start it caused.
            assertEquals(((Class<?>) tile[1]).getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void currentOrderShowsItsEmptyView() {
        CurrentOrderActivity activity = Robolectric.setupActivity(CurrentOrderActivity.class);
        assertNotNull(activity.scrollView);
        assertEquals("当前订单", activity.title.getText().toString());
        // With no order loaded, only the empty view shows, and the views for both order kinds are
        // hidden.
        assertEquals(View.VISIBLE, activity.empty.getVisibility());
        assertEquals(View.GONE, activity.outview.getVisibility());
        assertEquals(View.GONE, activity.inview.getVisibility());
    }

    @Test
    public void mapShowsTheMapAndItsEmptyParkView() {
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        // isShown needs the map view and every ancestor to be visible, so this also checks the
        // map's containers.
        assertTrue(activity.mapView.isShown());
        assertEquals(View.VISIBLE, activity.map_empty_view.getVisibility());
        assertEquals(View.GONE, activity.map_parkinfo_view.getVisibility());
    }
}
