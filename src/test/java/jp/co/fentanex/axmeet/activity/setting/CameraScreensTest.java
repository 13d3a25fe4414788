package jp.co.fentanex.axmeet.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import jp.co.fentanex.axmeet.AppTest;
import jp.co.fentanex.axmeet.BaseApplication;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.db.model.CameraModel;
import jp.co.fentanex.axmeet.utils.Constants;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The camera list and the add-camera screen, with cameras as MockWebServers. */
public class CameraScreensTest extends AppTest {

    private final List<MockWebServer> cameras = new ArrayList<>();

    @After
    public void stopCameras() throws Exception {
        for (MockWebServer camera : cameras) {
            camera.shutdown();
        }
    }

    /** A live camera at ip with counters enter 12, leave 5 (pass 1, return 2, stay 7). */
    private void live(String ip) throws Exception {
        cameras.add(camera(ip, 12, 5));
    }

    /** A camera at ip that answers with code "1" (and counters the app must not take). */
    private MockWebServer refusing(String ip) throws Exception {
        // The counters 9 and 1 must never reach the row: the list test expects enter 0 for this
        // camera because it answers code "1".
        MockWebServer server = camera(ip, "1", 9, 1);
        cameras.add(server);
        return server;
    }

    private static String text(View row, int id) {
        return text((TextView) row.findViewById(id));
    }

    /** Saves a camera through the add screen and waits for the screen to close. */
    private static void add(String address, String ip) {
        addCamera(Robolectric.buildActivity(AddCameraActivity.class).setup().get(), address, ip);
    }

    private static List<CameraModel> saved() throws Exception {
        // Runs the query on another thread and blocks until it ends. get() wraps any failure in an
        // ExecutionException.
        return CompletableFuture.supplyAsync(() -> BaseApplication.getDb().cameraDao().getAll()).get();
    }

    /** The list's row for ip after a layout pass, or null. */
    private static View row(Activity list, String ip) {
        View root = list.getWindow().getDecorView();
        // The list's children change only in a layout pass, so one is forced before they are read.
        // 480x800 has to hold every row a test looks up, because a row outside it may not exist as
        // a child.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ViewGroup rows = list.findViewById(R.id.rcy_camera_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ip.equals(text(rows.getChildAt(i), R.id.tv_ip))) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static int status(View row) {
        // A missing row gives 0, which is neither GREEN nor RED, so a waitFor on a colour keeps
        // polling until the row appears.
        return row == null ? 0 : ((ColorDrawable) row.findViewById(R.id.v_status).getBackground()).getColor();
    }

    /** A camera added from the list's add button shows on the list, green when it answers code "0". */
    @Test
    public void cameraListShowsAddedCameraGreen() throws Exception {
        live("127.0.0.50");
        ActivityController<CameraListActivity> list = Robolectric.buildActivity(CameraListActivity.class).setup();
        list.get().findViewById(R.id.tv_add).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddCameraActivity.class.getName(), intent.getComponent().getClassName());
        addCamera(Robolectric.buildActivity(AddCameraActivity.class, intent).setup().get(), "Door A", "127.0.0.50");
        // The camera saved on the other screen is expected on the list only after this pause and
        // resume.
        list.pause().resume();
        waitFor(() -> status(row(list.get(), "127.0.0.50")) == Color.GREEN);
        assertEquals("Door A", text(row(list.get(), "127.0.0.50"), R.id.tv_address));
    }

    /** The camera list's colours and counters: red for code "1" and for a camera that is down; counters with is_debug. */
    @Test
    public void rowsRedUnlessCodeZeroAndShowCountersWhenDebug() throws Exception {
        live("127.0.0.51");
        MockWebServer refusing = refusing("127.0.0.52");
        add("A", "127.0.0.51");
        add("B", "127.0.0.52");
        add("C", "127.0.0.53");
        // Turns is_debug on, and with it debug options; the counter block on each row depends on
        // this.
        Robolectric.buildActivity(DebugListActivity.class).setup().get().findViewById(R.id.sw_debug).performClick();

        CameraListActivity list = Robolectric.buildActivity(CameraListActivity.class).setup().get();
        // Also waits until the refusing camera has been asked at least once, so that its answer is
        // under way before the checks.
        waitFor(() -> status(row(list, "127.0.0.51")) == Color.GREEN && refusing.getRequestCount() > 0);
        // The extra half second lets that answer be handled. After it, enter 0 on row B shows that
        // its counters were ignored, not that they had not arrived yet.
        long settle = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settle);
        View a = row(list, "127.0.0.51");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_debug).getVisibility());
        assertEquals(list.getString(R.string.enter) + 12, text(a, R.id.tv_enter));
        assertEquals(list.getString(R.string.pass) + 1, text(a, R.id.tv_pass));
        assertEquals(list.getString(R.string.returnX) + 2, text(a, R.id.tv_return));
        assertEquals(list.getString(R.string.leave) + 5, text(a, R.id.tv_leave));
        assertEquals(list.getString(R.string.stay) + 7, text(a, R.id.tv_stay));
        View b = row(list, "127.0.0.52");
        assertEquals(Color.RED, status(b));
        assertEquals(list.getString(R.string.enter) + 0, text(b, R.id.tv_enter));
        assertEquals(Color.RED, status(row(list, "127.0.0.53")));
    }

    /** A row's delete removes that camera from the database and the list; a later camera's late answer still colours its own row. */
    @Test
    public void deletingRowRemovesCamera() throws Exception {
        live("127.0.0.54");
        live("127.0.0.55");
        MockWebServer late = new MockWebServer();
        // The 3 s delay keeps C unanswered until after the delete, so its reply lands once the
        // rows have shifted.
        late.enqueue(new MockResponse().setBody("{\"result\":{\"code\":\"0\"}}").setHeadersDelay(3, TimeUnit.SECONDS));
        // substring(1) drops the one character that Constants.PORT carries in front of the number.
        late.start(InetAddress.getByName("127.0.0.61"), Integer.parseInt(Constants.PORT.substring(1)));
        cameras.add(late);
        add("A", "127.0.0.54");
        add("B", "127.0.0.55");
        add("C", "127.0.0.61");
        CameraListActivity list = Robolectric.buildActivity(CameraListActivity.class).setup().get();
        waitFor(() -> status(row(list, "127.0.0.54")) == Color.GREEN && status(row(list, "127.0.0.55")) == Color.GREEN);
        assertEquals(Color.RED, status(row(list, "127.0.0.61"))); // its answer is still on the way
        row(list, "127.0.0.55").findViewById(R.id.item_del).performClick();
        waitFor(() -> row(list, "127.0.0.55") == null);
        // C's late answer must colour C's own row, not the row that moved into its old position.
        waitFor(() -> status(row(list, "127.0.0.61")) == Color.GREEN);
        List<CameraModel> left = saved();
        assertEquals(2, left.size());
        // Takes getAll to list A before C.
        assertEquals("127.0.0.54 127.0.0.61", left.get(0).getIp() + " " + left.get(1).getIp());
    }

    /** Test connection reports connect_success for code "0"; save adds the camera and closes. */
    @Test
    public void addCameraTestsConnectionAndSaves() throws Exception {
        live("127.0.0.56");
        AddCameraActivity screen = Robolectric.buildActivity(AddCameraActivity.class).setup().get();
        TextView status = screen.findViewById(R.id.tv_camera_status);
        type(screen, R.id.et_camera_ip, "127.0.0.56");
        screen.findViewById(R.id.tv_test_connect).performClick();
        // The connection test answers asynchronously, so the status is polled.
        waitFor(() -> text(status).equals(screen.getString(R.string.connect_success)));
        addCamera(screen, "Hall", "127.0.0.56");
        List<CameraModel> all = saved();
        assertEquals(1, all.size());
        assertEquals("Hall", all.get(0).getAddress());
        assertEquals("127.0.0.56", all.get(0).getIp());
    }

    /** Test connection shows connect_failed for a camera answering code "1" and for one that is down. */
    @Test
    public void testConnectionFailsForCodeOneAndDownCamera() throws Exception {
        refusing("127.0.0.57");
        AddCameraActivity screen = Robolectric.buildActivity(AddCameraActivity.class).setup().get();
        TextView status = screen.findViewById(R.id.tv_camera_status);
        String failed = screen.getString(R.string.connect_failed);
        for (String ip : new String[]{"127.0.0.57", "127.0.0.58"}) {
            // Clearing the status makes the second round wait for its own failure rather than pass
            // on the text left by the first.
            status.setText("");
            type(screen, R.id.et_camera_ip, ip);
            screen.findViewById(R.id.tv_test_connect).performClick();
            waitFor(() -> text(status).equals(failed));
        }
    }

    /** Add camera's refusals: empty address, empty IP and bad IP each give their message and save nothing; test connection refuses a bad IP. */
    @Test
    public void saveRefusesEmptyOrBadEntries() throws Exception {
        AddCameraActivity screen = Robolectric.buildActivity(AddCameraActivity.class).setup().get();
        Object[][] cases = {{"", "127.0.0.59", R.string.camera_err}, {"Hall", "", R.string.camera_err1},
                {"Hall", "127.0.0.256", R.string.ip_error}};
        for (Object[] entry : cases) {
            ShadowToast.reset();
            type(screen, R.id.et_camera_add, (String) entry[0]);
            type(screen, R.id.et_camera_ip, (String) entry[1]);
            screen.findViewById(R.id.tv_save).performClick();
            assertEquals(screen.getString((Integer) entry[2]), ShadowToast.getTextOfLatestToast());
        }
        // None of the three refusals may close the screen.
        assertFalse(screen.isFinishing());
        assertTrue(saved().isEmpty());
        ShadowToast.reset();
        // Has only three parts.
        type(screen, R.id.et_camera_ip, "1.2.3");
        screen.findViewById(R.id.tv_test_connect).performClick();
        assertEquals(screen.getString(R.string.ip_error), ShadowToast.getTextOfLatestToast());
    }

    /** Saving an IP that is already saved updates that camera instead of adding one. */
    @Test
    public void savingKnownIpUpdatesThatCamera() throws Exception {
        add("Old", "127.0.0.60");
        // The timestamp serves as the key. Keeping it shows that the same record was changed, not
        // deleted and added again.
        long key = saved().get(0).getTimestamp();
        add("New", "127.0.0.60");
        List<CameraModel> all = saved();
        assertEquals(1, all.size());
        assertEquals("New", all.get(0).getAddress());
        assertEquals(key, all.get(0).getTimestamp());
    }
}
