/*
 * Drives ForgetPwdActivity against the stub server in both modes: type 1 resets the login password
 * and type 2 the pay password. The reset helper runs the whole flow: it asks for a code, reads
 * that code from the server log, submits a wrong code first and then the right one until the
 * activity finishes. A further test checks that each local input check shows its own toast and
 * stops the flow before any request.
 */
package com.prirazo.mlpark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.TestServer;
import com.prirazo.mlpark.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Before
    public void setUp() throws Exception {
        // The first call starts the stub for the whole JVM; later calls only wait until its port
        // accepts connections.
        TestServer.start();
    }

    private static ForgetPwdActivity open(int type) {
        Intent intent = new Intent().putExtra("type", type);
        // setup() takes the activity to resumed, so its views exist before fill writes to them.
        return Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
    }

    /**
     * Writes all four fields on every call, so an empty string clears anything left from the case
     * before.
     */
    private static void fill(ForgetPwdActivity activity, String phone, String code, String pwd, String pwdnew) {
        ((EditText) activity.findViewById(R.id.forget_et_phonenum)).setText(phone);
        ((EditText) activity.findViewById(R.id.forget_et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.forget_et_pwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.forget_et_pwdnew)).setText(pwdnew);
    }

    /** Sends the code to phone, submits a wrong one, which the server refuses, then the right one. */
    private static ForgetPwdActivity reset(int type, String phone, String password) throws Exception {
        ForgetPwdActivity activity = open(type);
        fill(activity, phone, "", "", "");
        Button send = activity.findViewById(R.id.bt_sendvida);
        TestServer.click(send);
        // The send button is already disabled before the server answers; its label later turns
        // into a 重新发送( (resend) countdown.
        assertFalse(send.isEnabled());
        // The sent-code toast and the label change both arrive through the main looper, so each
        // one is waited for.
        TestServer.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.waitFor(() -> send.getText().toString().startsWith("重新发送("));
        // The code comes from the SMS line the stub writes to its log, so no phone is involved.
        String code = TestServer.smsCode(phone);
        // Picks a code that is certainly wrong: 000000, or 111111 when 000000 happens to be the
        // real code.
        fill(activity, phone, code.equals("000000") ? "111111" : "000000", password, password);
        TestServer.click(activity.findViewById(R.id.forget_bt));
        TestServer.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code, shown by the 验证码不正确 (wrong code) toast, leaves the screen open so the
        // user can try again.
        assertFalse(activity.isFinishing());
        fill(activity, phone, code, password, password);
        TestServer.click(activity.findViewById(R.id.forget_bt));
        // Success is seen only as the activity finishing; the caller then checks the toast and the
        // next screen.
        TestServer.waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void loginPasswordResetSignsInWithTheNewPassword() throws Exception {
        // A token is set beforehand; after a login-password reset, the user must no longer count
        // as signed in.
        UserInfo.sharedUserInfo().AccessToken = "old";
        ForgetPwdActivity activity = reset(1, "13800000003", "abcdef");
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfo.isSignIned());
        // A login-password reset goes on to LoginActivity, started with the intent used below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Signing in with the new password through that same intent shows the server really stored
        // it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("abcdef");
        login.findViewById(R.id.login_bt).performClick();
        TestServer.waitFor(UserInfo::isSignIned);
    }

    @Test
    public void payPasswordResetReturnsToTheMainScreen() throws Exception {
        // A pay-password reset instead shows its own success toast and returns to MainnewActivity.
        ForgetPwdActivity activity = reset(2, "13800000004", "135790");
        assertEquals("找回支付密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainnewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inputChecksStopTheRequest() {
        ForgetPwdActivity activity = open(1);
        // Each row gives phone, code, password, repeated password and the expected toast. Each row
        // passes every check before the one it breaks. Row one also has an empty code, which shows
        // the phone check runs first, then the code check, the 6-to-20-character length check and
        // the match check.
        String[][] cases = {
                {"138", "", "", "", "请输入正确的手机号!"},
                {"13800000003", "", "abcdef", "abcdef", "请输入验证码!"},
                {"13800000003", "123456", "abc", "abc", "请输入6-20位的密码"},
                {"13800000003", "123456", "abcdef", "abcdeg", "两次输入密码不一致"},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2], c[3]);
            TestServer.click(activity.findViewById(R.id.forget_bt));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        fill(activity, "138", "", "", "");
        // The send button runs the same phone check; it stays enabled when the check fails, so no
        // countdown starts.
        TestServer.click(activity.findViewById(R.id.bt_sendvida));
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.bt_sendvida).isEnabled());
        assertFalse(activity.isFinishing());
    }
}
