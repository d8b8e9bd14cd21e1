package com.prirazo.mlpark;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.prirazo.mlpark.bean.UserInfo;
import com.prirazo.mlpark.ui.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts stubs/server.py on the port of mlpark.server (once per test JVM) and waits on its answers. */
public final class TestServer {
    private static Process process;

    public static synchronized void start() throws Exception {
        int port = URI.create(System.getProperty("mlpark.server")).getPort();
        if (process == null) {
            process = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(new File("target/server.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stubs/server.py did not start");
    }

    /** The last code the server texted to phone: its "SMS <phone> <code>" line in target/server.log. */
    public static String smsCode(String phone) throws IOException {
        String code = null;
        for (String line : Files.readAllLines(Paths.get("target/server.log"))) {
            if (line.startsWith("SMS " + phone + " ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Runs the main looper until the condition holds; the client's answers come from another thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Clicks and runs the main looper, which lets ButterKnife's debounced clicks through again. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through LoginActivity with the seed password 123456. */
    public static void signIn(String phone) throws Exception {
        start();
        UserInfo.clearAll();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("123456");
        login.findViewById(R.id.login_bt).performClick();
        waitFor(UserInfo::isSignIned);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
