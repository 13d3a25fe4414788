package jp.co.fentanex.axmeet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import jp.co.fentanex.axmeet.activity.setting.AddCameraActivity;
import jp.co.fentanex.axmeet.db.AppDatabase;
import jp.co.fentanex.axmeet.utils.Constants;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Base of the app's tests: the app starts from its manifest in Robolectric; cameras are local
 * MockWebServers on loopback addresses at the app's camera port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The database is one instance per process: each test gets its own. */
    @After
    public void closeDatabase() throws Exception {
        // The name must match AppDatabase's static field. Without the reset, the next test reuses
        // a closed database.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        // With the field cleared, the next test builds a fresh database.
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds from the call.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives the app's background threads time to work before the looper runs
                // what they posted.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Robolectric's main looper runs posted work only when it is idled. Without this,
            // views never change while waiting.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A camera at ip that answers every request with result code "0" and its counters. */
    public static MockWebServer camera(String ip, int enter, int leave) throws Exception {
        return camera(ip, "0", enter, leave);
    }

    /** A camera at ip that answers every request with the result code and its counters. */
    public static MockWebServer camera(String ip, String code, int enter, int leave) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // stay is enter minus leave; enter 12 and leave 5 give stay 7. pass and return are
                // always 1 and 2.
                return new MockResponse().setBody("{\"result\":{\"code\":\"" + code + "\"},\"enter\":" + enter + ",\"leave\":" + leave
                        + ",\"pass\":1,\"return\":2,\"stay\":" + (enter - leave) + "}");
            }
        });
        // Constants.PORT carries one character before its number, which substring(1) drops. Each
        // test uses its own loopback address, so many servers can share the one port.
        server.start(InetAddress.getByName(ip), Integer.parseInt(Constants.PORT.substring(1)));
        return server;
    }

    /** Saves a camera on the add-camera screen as a user would, and waits for the screen to close. */
    public static void addCamera(AddCameraActivity screen, String address, String ip) {
        type(screen, R.id.et_camera_add, address);
        type(screen, R.id.et_camera_ip, ip);
        screen.findViewById(R.id.tv_save).performClick();
        // Saving finishes the screen, and isFinishing() becomes true once finish() has been
        // called.
        waitFor(screen::isFinishing);
    }

    /** Types the text into the screen's field. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }
}
