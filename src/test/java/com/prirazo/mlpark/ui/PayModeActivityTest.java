/*
 * Tests how PayModeActivity handles an Alipay payment, by building the activity from intent extras
 * and clicking its Alipay option. Without a shadow, PayTask.payV2 answers resultStatus "6001", so
 * the first test expects the cancel toast and no new screen. The other two tests install
 * PaidPayTask, which answers "9000" and keeps the order string in a static field. They then check
 * the order total, the extras passed on and the screen started after payment. Every test runs
 * signed in through setUp, and PaidPayTask.orderInfo is shared by all of them and overwritten on
 * each payment.
 */
package com.prirazo.mlpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.prirazo.mlpark.R;
import com.prirazo.mlpark.TestServer;
import com.prirazo.mlpark.ui.monthcard.monthcard.MonthCardManagerActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayModeActivityTest {

    /** Test-only Alipay answer: the order is paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static so the test body can read the order string after the activity's payment call
         * reaches the shadow. Each payV2 call replaces it.
         */
        static String orderInfo;

        @Implementation
        public Map<String, String> payV2(String info, boolean isShowPayLoading) {
            orderInfo = info;
            Map<String, String> result = new HashMap<>();
            // The paid-path tests expect this status to make the activity take its success branch.
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The same account is used for every test.
        TestServer.signIn("13800000004");
    }

    /**
     * Runs the full setup lifecycle before the click, so the Alipay option exists and the activity
     * can show toasts and start screens.
     */
    private static PayModeActivity aliPay(Intent intent) throws Exception {
        PayModeActivity activity = Robolectric.buildActivity(PayModeActivity.class, intent).setup().get();
        activity.findViewById(R.id.paymode_ali_pay).performClick();
        return activity;
    }

    /**
     * Parking fee of type 2 for 2 hours, priced 5.0 with a 1.5 discount. Both paid-path checks
     * derive their numbers from these extras.
     */
    private static Intent parkingFee() {
        return new Intent().putExtra("type", 2).putExtra("carno", "云J88888").putExtra("time", 2)
                .putExtra("PayPrice", 5.0).putExtra("FreePrice", 1.5);
    }

    @Test
    public void alipayUnpaidShowsTheCancelToast() throws Exception {
        PayModeActivity activity = aliPay(parkingFee());
        // No shadow is installed here, so PayTask answers "6001" and this toast is the only
        // outcome.
        TestServer.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void alipayPaidOpensPaySuccessWithThePriceLessTheDiscount() throws Exception {
        PayModeActivity activity = aliPay(parkingFee());
        // Waits for the activity to finish, which happens on the paid path.
        TestServer.waitFor(activity::isFinishing);
        // The order is placed for the full PayPrice, formatted to two decimals (5.0 becomes
        // "5.00"), with the discount not taken off.
        assertTrue(PaidPayTask.orderInfo.contains("total_amount=5.00&subject=ParkingPayNotice"));
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen gets the discounted amount: 5.0 − 1.5 = 3.5.
        assertEquals(3.5, success.getDoubleExtra("money", 0), 0);
        assertEquals(2, success.getIntExtra("timelong", 0));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void monthCardPurchasePostsUserBuyMonthCardAndReturnsToTheCards() throws Exception {
        // Type 15 buys a month card. The JSON item at choicePositonMC 0 supplies the price "100",
        // and monthNum 2 multiplies it.
        Intent intent = new Intent().putExtra("type", 15).putExtra("choicePositonMC", 0).putExtra("monthNum", 2)
                .putExtra("PlateNumber", "云J88888").putExtra("PlateNumberType", "1")
                .putExtra("data", "{\"Data\":{\"Items\":[{\"CommunityID\":7,\"MCId\":3,\"MCardPrice\":\"100\"}]}}");
        PayModeActivity activity = aliPay(intent);
        TestServer.waitFor(activity::isFinishing);
        // 100 × 2 months = 200, formatted as "200.00".
        assertTrue(PaidPayTask.orderInfo.contains("total_amount=200.00&subject=UserBuyMonthCard"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MonthCardManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
