/*
 * Checks the app's startup wiring through what it visibly does: the application singletons, the
 * shared HTTP client's read timeout, the launcher activity, and the signing header and logging
 * that the client adds to requests. A connection test on the add-camera screen sends a real
 * request to a local mock camera. A direct call to a login path then shows which URLs the logging
 * skips.
 */
package jp.co.fentanex.axmeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.lzy.okgo.OkGo;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import jp.co.fentanex.axmeet.activity.MainActivity;
import jp.co.fentanex.axmeet.activity.setting.AddCameraActivity;
import okhttp3.Request;
import okhttp3.mockwebserver.MockWebServer;

public class BaseApplicationTest extends AppTest {

    /** The manifest's application sets up the database and the one signed, logged client; the launcher is MainActivity. */
    @Test
    public void startSetsUpDatabaseAndSignedClient() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertNotNull(BaseApplication.getDb());
        assertEquals(app, BaseApplication.getApplication());
        // 15000 ms is the read timeout that startup sets on OkGo's shared client.
        assertEquals(15000, OkGo.getInstance().getOkHttpClient().readTimeoutMillis());
        // Resolves a launcher intent against the manifest to find the activity that opens the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);

        List<String> logged = new ArrayList<>();
        // Captures each message sent to the "OkGo" java.util.logging logger. It is added before
        // any request, so the poll's lines are caught.
        Logger.getLogger("OkGo").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        MockWebServer server = camera("127.0.0.20", 0, 0);
        try {
            AddCameraActivity screen = Robolectric.buildActivity(AddCameraActivity.class).setup().get();
            type(screen, R.id.et_camera_ip, "127.0.0.20");
            screen.findViewById(R.id.tv_test_connect).performClick();
            // The Sign header must be the MD5 of the signing secret as 32 uppercase hex digits;
            // %032X restores leading zeros that BigInteger drops.
            byte[] md5 = MessageDigest.getInstance("MD5").digest("YOUR_SIGN_SECRET".getBytes(StandardCharsets.UTF_8));
            // takeRequest waits up to ten seconds and returns null if no request arrives, and
            // getHeader then fails.
            assertEquals(String.format("%032X", new BigInteger(1, md5)), server.takeRequest(10, TimeUnit.SECONDS).getHeader("Sign"));
            // Waiting for the success text means the reply has been handled and its body logged.
            waitFor(() -> text((TextView) screen.findViewById(R.id.tv_camera_status)).equals(screen.getString(R.string.connect_success)));
            // Sent straight on the shared client, so only the client's own interceptors act on it;
            // closing the response frees the connection.
            OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(server.url("/api/login")).build()).execute().close();
        } finally {
            // In finally, so a failed assertion does not leave the server bound to the address.
            server.shutdown();
        }
        // The white-listed login URL passes unlogged; the camera poll is logged with its reply's body.
        assertFalse(logged.stream().anyMatch(line -> line.contains("login")));
        assertTrue(logged.stream().anyMatch(line -> line.contains("DisplayDataGet")));
        assertTrue(logged.stream().anyMatch(line -> line.contains("\"enter\":0")));
    }
}
