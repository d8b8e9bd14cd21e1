/*
 * Exercises OkHttpClient.post against the stub server that TestServer starts. A successful reply
 * is parsed into the response object passed in; a non-zero RetCode or a network error reaches
 * onFailure as a string; a missing sign-in goes to the login listener when one is set. One
 * recorder callback stores whatever it receives in a single slot. The post helper clears that
 * slot, sends the request and runs the main looper until the slot is filled.
 */
package com.prirazo.mlpark.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prirazo.mlpark.TestServer;
import com.prirazo.mlpark.bean.ResCarno;
import com.prirazo.mlpark.bean.ResLogin;
import com.prirazo.mlpark.util.CommonUtility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OkHttpClientTest {

    /**
     * A single-element array so the anonymous callback can write a value the test then reads: the
     * parsed object on success or the message string on failure.
     */
    private final Object[] result = new Object[1];
    private final OkHttpClient.OnApiResponse recorder = new OkHttpClient.OnApiResponse() {
        @Override
        public void onSuccess(Object response) {
            result[0] = response;
        }

        @Override
        public void onFailure(String responseString) {
            result[0] = responseString;
        }
    };

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Removes any login listener left over from an earlier test, so by default every failure
        // reaches the recorder.
        OkHttpClient.setLoginListener(null);
    }

    private Object post(String url, Object resObj, JSONObject params) throws Exception {
        result[0] = null;
        OkHttpClient.post(recorder, url, resObj, params, null);
        // The reply comes from another thread and is delivered through the main looper, which
        // waitFor keeps idling until the callback has filled the slot.
        TestServer.waitFor(() -> result[0] != null);
        return result[0];
    }

    private static JSONObject login(String password) throws Exception {
        // Sends the password as its MD5 hex; with this phone number, 123456 is the seed password
        // that succeeds and 000000 the one that fails.
        return new JSONObject().put("MobilePhone", "13800000001").put("Password", CommonUtility.md5(password));
    }

    @Test
    public void successIsParsedIntoTheGivenType() throws Exception {
        ResLogin res = (ResLogin) post("http://203.0.113.1:5001/api/Users/Login", new ResLogin(), login("123456"));
        assertEquals(0, res.RetCode);
        // Checks only that a 32-character token came back, not its value.
        assertEquals(32, res.Data.AccessToken.length());
    }

    @Test
    public void retCodeErrorReachesOnFailureWithTheServersMessage() throws Exception {
        // A wrong password gives an error reply, and the server's message (wrong phone number or
        // password) reaches onFailure unchanged.
        assertEquals("手机号或密码错误", post("http://203.0.113.1:5001/api/Users/Login", new ResLogin(), login("000000")));
    }

    @Test
    public void missingSignInGoesToTheLoginListener() throws Exception {
        final boolean[] needLogin = {false};
        OkHttpClient.setLoginListener(() -> needLogin[0] = true);
        OkHttpClient.post(recorder, "http://203.0.113.10:5001/api/Cars/List", new ResCarno(), new JSONObject(), null);
        TestServer.waitFor(() -> needLogin[0]);
        // Neither callback fired, which shows that with a listener set, the missing-sign-in case
        // replaces onFailure instead of adding to it.
        assertNull(result[0]);
        OkHttpClient.setLoginListener(null);
        // Without a listener, the same reply falls back to onFailure with the server's 请先登录
        // (please sign in first) message.
        assertEquals("请先登录", post("http://203.0.113.10:5001/api/Cars/List", new ResCarno(), new JSONObject()));
    }

    @Test
    public void unreachableServerReachesOnFailure() throws Exception {
        String server = System.getProperty("mlpark.server");
        // Points mlpark.server at a port where nothing listens, while the URL passed to post stays
        // the same; the finally block restores the property so later tests reach the stub again.
        System.setProperty("mlpark.server", "http://127.0.0.1:1");
        try {
            // Only the type is asserted, because the wording of a connection error depends on the
            // platform.
            assertTrue(post("http://203.0.113.1:5001/api/Users/Login", new ResLogin(), login("123456")) instanceof String);
        } finally {
            System.setProperty("mlpark.server", server);
        }
    }
}
