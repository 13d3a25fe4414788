/*
 * Drives MainActivity end to end under Robolectric in landscape. Cameras are local mock servers
 * saved through the add-camera screen, and settings are written into the shared preferences the
 * activity reads. Tests observe the screen's text and status colour, the preferences, each
 * camera's recorded requests and the history table. They reach into the activity's package-visible
 * members (isFlag, stay, mHandler, refreshView, clearData, requestPassengerFlowDataGet) to run
 * single rounds once polling is stopped. Each test tears down the activity and shuts down every
 * server afterwards.
 */
package jp.co.fentanex.axmeet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import jp.co.fentanex.axmeet.AppTest;
import jp.co.fentanex.axmeet.BaseApplication;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.activity.setting.AddCameraActivity;
import jp.co.fentanex.axmeet.activity.setting.AutoClearSetActivity;
import jp.co.fentanex.axmeet.activity.setting.ChangePswActivity;
import jp.co.fentanex.axmeet.activity.setting.MeetSettingActivity;
import jp.co.fentanex.axmeet.activity.setting.SettingActivity;
import jp.co.fentanex.axmeet.db.dao.PersonChangeDao;
import jp.co.fentanex.axmeet.db.model.CameraModel;
import jp.co.fentanex.axmeet.db.model.PersonChangeModel;
import jp.co.fentanex.axmeet.view.dialog.ConfigDialog;
import jp.co.fentanex.mylibrary.utils.SPUtils;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@Config(qualifiers = "land")
public class MainActivityTest extends AppTest {
    /**
     * The two paths the activity requests on a camera: the counter poll and the counter reset.
     */
    private static final String GET = "/passengerFlow/passengerFlowData/DisplayDataGet";
    private static final String RESET = "/passengerFlow/deviceManage/passengerFlowDataReset";

    /**
     * Holds every server a test starts, including ones it does not keep a reference to, so
     * stopMain can shut them all down.
     */
    private final List<MockWebServer> servers = new ArrayList<>();
    /**
     * The controller from start(), kept so rotation and teardown can drive the same activity.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void fastPolling() {
        // A short interval gives enough rounds within waitFor's ten-second limit; it is stored as
        // text.
        SPUtils.put(RuntimeEnvironment.getApplication(), "interval_time", "1");
    }

    @After
    public void stopMain() throws Exception {
        // Only tests that called start() have an activity to tear down.
        if (main != null) {
            main.pause().stop().destroy();
            // The poll and clock threads end after their current sleep; what they post runs here.
            idleFor(1500);
        }
        // Frees each loopback address and port.
        for (MockWebServer server : servers) {
            server.shutdown();
        }
    }

    /** Meeting figures, status, cameras answered/failed, date and ticking clock; a rotation refills portrait, where rounds go on. */
    @Test
    public void mainScreenShowsFiguresAndRefillsThemAfterRotation() throws Exception {
        // Meeting settings are typed on their own screen; leaving it with back stores them, as the
        // later figures show.
        MeetSettingActivity meet = Robolectric.buildActivity(MeetSettingActivity.class).setup().get();
        type(meet, R.id.et_total_num, "10");
        type(meet, R.id.et_area, "50");
        type(meet, R.id.et_interval_time, "1");
        type(meet, R.id.et_meeting_name, "Board room");
        meet.findViewById(R.id.lear_back).performClick();
        saved("127.0.0.30", 12, 5);

        MainActivity activity = start();
        waitFor(() -> shown(activity, R.id.tv_real_num).equals("7"));
        // Counters 12 in and 5 out give a live count of 7. The target of 10 on an area of 50 gives
        // 50/10 = 5.0 m2 per person, and now 50/7 ≈ 7.14 shows as 7.1. That is at least the
        // target, so the status is green.
        assertEquals("Board room 10 7 5.0 7.1 1 0 green", screen(activity));
        waitFor(() -> !shown(activity, R.id.tv_time).isEmpty());
        String clock = shown(activity, R.id.tv_time);
        assertTrue(clock.matches("\\d\\d:\\d\\d:\\d\\d"));
        // A changed clock proves it keeps ticking, not just that it was filled once.
        waitFor(() -> !shown(activity, R.id.tv_time).equals(clock));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), shown(activity, R.id.tv_date));

        // The assertSame below confirms that the activity object already held now shows the
        // portrait binding's views.
        rotate("+port");
        assertSame(activity.binding_v.tvRealNum, activity.findViewById(R.id.tv_real_num));
        assertEquals("Board room 10 7 5.0 7.1 1 0 green", screen(activity));
        waitFor(() -> !shown(activity, R.id.tv_time).isEmpty());
        // An offset of 3 plus the camera's 7 gives 10, and 50/10 = 5.0. Seeing it means rounds
        // continue in portrait.
        SPUtils.put(activity, "differ_num", "3");
        waitFor(() -> shown(activity, R.id.tv_real_num).equals("10"));
        assertEquals("Board room 10 10 5.0 5.0 1 0 green", screen(activity));
    }

    /** Every interval each saved camera is asked; live count = differ_num + sum of enter - leave; readings keep history. */
    @Test
    public void pollingSumsEveryCameraEachIntervalAndKeepsHistory() throws Exception {
        MockWebServer first = saved("127.0.0.31", 12, 5);
        MockWebServer second = saved("127.0.0.32", 4, 1);
        // Live count = 2 + (12 - 5) + (4 - 1) = 12, while stay_num keeps only the cameras' sum,
        // 10.
        SPUtils.put(RuntimeEnvironment.getApplication(), "differ_num", "2");

        MainActivity activity = start();
        waitFor(() -> shown(activity, R.id.tv_real_num).equals("12"));
        assertEquals("2 0", shown(activity, R.id.tv_success_count) + " " + shown(activity, R.id.tv_failed_count));
        assertEquals("10", SPUtils.get(activity, "stay_num", ""));
        // Four rounds within waitFor's ten seconds only when interval_time "1" is honoured.
        waitFor(() -> first.getRequestCount() >= 4 && second.getRequestCount() >= 4);
        // The first request recorded on a camera is the counter poll.
        assertEquals(GET, first.takeRequest().getPath());
        waitFor(() -> !history().isEmpty());
        PersonChangeModel row = history().get(0);
        // Either camera's reading may land in the first history row, since both answer each round.
        assertTrue(row.getEnter() == 12 && row.getLeave() == 5 || row.getEnter() == 4 && row.getLeave() == 1);
    }

    /** Auto-clear set on its screen for this minute zeroes the counts and asks each camera to reset. */
    @Test
    public void autoClearAtTheSetMinuteZeroesCountsAndResetsEachCamera() throws Exception {
        MockWebServer first = saved("127.0.0.33", 6, 1);
        MockWebServer second = saved("127.0.0.34", 3, 0);
        SPUtils.put(RuntimeEnvironment.getApplication(), "differ_num", "4");
        SPUtils.put(RuntimeEnvironment.getApplication(), "area_person", "12");
        // Read before the picker, so the chosen time is the current minute when the activity's
        // clock checks it.
        Calendar now = safeMinute();
        AutoClearSetActivity set = Robolectric.buildActivity(AutoClearSetActivity.class).setup().get();
        // Turns auto-clear on; the next click opens the time picker.
        set.findViewById(R.id.sw_auto).performClick();
        set.findViewById(R.id.tv_auto_clear_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaving with back stores the switch and the picked time.
        set.findViewById(R.id.lear_back).performClick();

        MainActivity activity = start();
        waitFor(() -> asked(first, RESET));
        waitFor(() -> asked(second, RESET));
        // Clearing writes "0" into both the offset and the corrected count.
        assertEquals("0 0", SPUtils.get(activity, "differ_num", "") + " " + SPUtils.get(activity, "area_person", ""));
        // The mock cameras still report fixed counters after a reset, so with offset 0 the next
        // round shows (6 - 1) + (3 - 0) = 8.
        waitFor(() -> shown(activity, R.id.tv_real_num).equals("8"));
    }

    /** Three quick taps on the logo open the settings; with a password set, the dialog admits only it. */
    @Test
    public void tripleTapOnLogoOpensSettingsBehindThePassword() throws Exception {
        MainActivity activity = start();
        // With no password set, three quick taps start the settings screen without a dialog.
        tap(activity, R.id.iv_logo, 3);
        assertEquals(SettingActivity.class.getName(), opened(activity));
        // A pause of over a second lets the tap count start again for the next three.
        Thread.sleep(1100);
        rotate("+port");
        tap(activity, R.id.iv_logo, 3);
        assertEquals(SettingActivity.class.getName(), opened(activity));
        rotate("+land");

        // Switching the password on and saving two matching entries makes the logo open the
        // password dialog instead.
        ChangePswActivity psw = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        psw.findViewById(R.id.sw_psw).performClick();
        type(psw, R.id.et_new_psw, "s3cret");
        type(psw, R.id.et_confirm_psw, "s3cret");
        psw.findViewById(R.id.tv_save).performClick();
        Thread.sleep(1100);
        tap(activity, R.id.iv_logo, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfigDialog && dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_password)).setText("admin");
        dialog.findViewById(R.id.bt_enter).performClick();
        assertEquals(activity.getString(R.string.psw_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((TextView) dialog.findViewById(R.id.et_password)).setText("s3cret");
        dialog.findViewById(R.id.bt_enter).performClick();
        assertEquals(SettingActivity.class.getName(), opened(activity));
        assertFalse(dialog.isShowing());
    }

    /** Three quick taps on the count open the correction dialog; cancel keeps the count; saving makes the number the live count (landscape, then portrait). */
    @Test
    public void tripleTapOnCountCorrectsTheLiveCountInBothLayouts() throws Exception {
        saved("127.0.0.35", 8, 2);
        MainActivity activity = start();
        waitFor(() -> shown(activity, R.id.tv_real_num).equals("6"));
        activity.isFlag = false; // no more rounds: only the dialog's dismiss listener changes the screen
        // Idling past a round lets the poll loop see the flag and stop.
        idleFor(1200);
        tap(activity, R.id.lear_person_num, 3);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        ((TextView) cancelled.findViewById(R.id.et_num)).setText("99");
        // Cancel writes back the count the dialog opened with, so 6 stays on screen even though 99
        // was typed.
        cancelled.findViewById(R.id.tv_cancel).performClick();
        // Idling runs the dialog's dismiss listener, which refreshes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6", shown(activity, R.id.tv_real_num));
        idleFor(1100);
        tap(activity, R.id.lear_person_num, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens filled with the live count.
        assertEquals("6", shown(dialog, R.id.et_num));
        // Add takes 6 to 7. Clear then gives 0, and reduce stays at 0 because it is clamped.
        dialog.findViewById(R.id.tv_add).performClick();
        assertEquals("7", shown(dialog, R.id.et_num));
        dialog.findViewById(R.id.tv_clear).performClick();
        dialog.findViewById(R.id.tv_reduce).performClick();
        assertEquals("0", shown(dialog, R.id.et_num));
        ((TextView) dialog.findViewById(R.id.et_num)).setText("9");
        // With stay_num 6 from the camera, saving 9 stores differ_num 9 - 6 = 3 and area_person 9.
        dialog.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("9", shown(activity, R.id.tv_real_num));
        activity.mHandler.sendEmptyMessage(activity.refreshView); // a round's end, cameras unchanged
        shadowOf(Looper.getMainLooper()).idle();
        // The round recomputes 6 + 3 = 9, so the correction outlives later rounds.
        assertEquals("9", shown(activity, R.id.tv_real_num));

        rotate("+port");
        tap(activity, R.id.lear_person_num, 3);
        Dialog portrait = ShadowDialog.getLatestDialog();
        // In portrait, the dialog opens at 9. Saving 4 gives differ_num 4 - 6 = -2, and the
        // portrait view shows 4.
        assertEquals("9", shown(portrait, R.id.et_num));
        ((TextView) portrait.findViewById(R.id.et_num)).setText("4");
        portrait.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.binding_v.tvRealNum, activity.findViewById(R.id.tv_real_num));
        assertEquals("4", shown(activity, R.id.tv_real_num));
    }

    /** countDensity: figures, HALF_UP to one decimal, green/red, nobody present, live count clamped at 0, zero or empty target, empty area. */
    @Test
    public void densityFiguresRoundingAndStatus() {
        MainActivity activity = start();
        activity.isFlag = false;
        idleFor(1200); // polling has ended: only the rounds below set the figures
        // Live = 17 + 3 = 20. Target density is 100/40 = 2.5 and now is 100/20 = 5.0, which is
        // above the target, so the status is green.
        assertEquals("20 2.5 5.0 green", round(activity, "40", "100", "3", 17));
        assertEquals("4 2.3 2.3 green", round(activity, "4", "9", "0", 4)); // 2.25 rounds up; equal is green
        // Target 10/4 = 2.5, and now 10/6 ≈ 1.67 rounds to 1.7, which is below the target, so the
        // status is red.
        assertEquals("6 2.5 1.7 red", round(activity, "4", "10", "0", 6));
        // 6 - 10 = -4 is clamped to 0 live; with nobody present the density is 0.0 and green.
        assertEquals("0 2.5 0.0 green", round(activity, "4", "10", "-10", 6));
        // A target of 0 gives a target density of 0.0, which any density meets.
        assertEquals("6 0.0 1.7 green", round(activity, "0", "10", "0", 6));
        assertEquals("6 0.0 1.7 green", round(activity, "", "10", "0", 6));
        assertEquals("6 0.0 0.0 green", round(activity, "10", "", "0", 6)); // an empty area does not stop the screen
    }

    /** With is_auto_clear off a tick at the set minute clears nothing; clearData's latch: once in the minute, not on the next tick, released when the time differs, then again. */
    @Test
    public void autoClearFiresOncePerMatchingMinute() throws Exception {
        MainActivity activity = start(); // is_auto_clear is off: only the calls below clear
        activity.isFlag = false;
        idleFor(1200); // polling has ended: nothing else writes stay_num
        Calendar now = safeMinute();
        int minute = now.get(Calendar.MINUTE);
        // Hour and minute go in as Integers, so they must be read back with Integer defaults.
        SPUtils.put(activity, "clear_time_h", now.get(Calendar.HOUR_OF_DAY));
        SPUtils.put(activity, "clear_time_m", minute);
        SPUtils.put(activity, "stay_num", "3");
        SPUtils.put(activity, "differ_num", "5");
        SPUtils.put(activity, "area_person", "8");
        // A clock tick during the set minute must leave all three values as they were while
        // is_auto_clear is off.
        String clock = shown(activity, R.id.tv_time);
        waitFor(() -> !shown(activity, R.id.tv_time).equals(clock));
        assertEquals("3 5 8", SPUtils.get(activity, "stay_num", "") + " " + SPUtils.get(activity, "differ_num", "")
                + " " + SPUtils.get(activity, "area_person", ""));
        // The first call in the minute clears the offset to 0. A second call in the same minute
        // keeps 5 because of the latch. A different minute keeps 5 and releases the latch, so the
        // set minute then clears again.
        assertEquals("0", differAfterTick(activity, minute));
        assertEquals("5", differAfterTick(activity, minute));
        assertEquals("5", differAfterTick(activity, (minute + 1) % 60));
        assertEquals("0", differAfterTick(activity, minute));
    }

    /** The tap count: two quick taps do not open; a slow tap starts the count again, so it and two more open. */
    @Test
    public void onlyThreeQuickTapsOpenTheSettings() throws Exception {
        MainActivity activity = start();
        // Two taps leave no activity started.
        tap(activity, R.id.iv_logo, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After a pause of over a second, the next two taps start a fresh count, and one more
        // makes three.
        Thread.sleep(1100);
        tap(activity, R.id.iv_logo, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(activity, R.id.iv_logo, 1);
        assertEquals(SettingActivity.class.getName(), opened(activity));
    }

    /** A camera that does not answer, or answers a code other than "0", counts as failed, and the round goes on. */
    @Test
    public void deadCameraCountsAsFailedAndTheRoundGoesOn() throws Exception {
        // Shut down at once, so the saved address refuses connections.
        saved("127.0.0.36", 0, 0).shutdown();
        saved("127.0.0.39", 0, 0).shutdown();
        // The .39 address is saved, then served by a camera answering code "1" with 7 entered; its
        // counters must not be added.
        servers.add(camera("127.0.0.39", "1", 7, 0));
        saved("127.0.0.37", 5, 1);
        MainActivity activity = start();
        waitFor(() -> shown(activity, R.id.tv_success_count).equals("1"));
        // Two fail, one refused and one answering code "1". The live count is only the answering
        // camera's 5 - 1 = 4.
        assertEquals("2 4", shown(activity, R.id.tv_failed_count) + " " + shown(activity, R.id.tv_real_num));
    }

    /** person_change: a row when none exist or the newest is over 30 min old; else the newest is written over (one recent row: a second). */
    @Test
    public void historyRowIsAddedOrWrittenOver() throws Exception {
        servers.add(camera("127.0.0.38", 9, 4));
        // Passed straight to a single round, not saved, so only that call reads this camera.
        List<CameraModel> cameras = List.of(new CameraModel("127.0.0.38", "Room", 1L, false));
        MainActivity activity = start(); // no saved camera: its own rounds write no history
        long old = System.currentTimeMillis() - 31 * 60_000;
        long recent = System.currentTimeMillis() - 60_000;
        // With an empty table, the reading becomes row 1 with 9 in and 4 out.
        assertEquals("[1:9/4]", reading(activity, cameras));
        // The newest row is 31 minutes old, so a new row 3 is added.
        assertEquals("[1:1/1, 2:1/1, 3:9/4]", reading(activity, cameras, row(1, old - 60_000), row(2, old)));
        // The newest row is a minute old, so row 2 is written over with 9/4 and keeps its id.
        assertEquals("[1:1/1, 2:9/4]", reading(activity, cameras, row(1, old), row(2, recent)));
        // A single recent row is not written over: a second row is added.
        assertEquals("[1:1/1, 2:9/4]", reading(activity, cameras, row(1, recent)));
    }

    /**
     * Applies the qualifier to the environment and gives the resulting configuration to the
     * controller; tests keep reading views from the activity object they already hold.
     */
    private void rotate(String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        main.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
    }

    private MainActivity start() {
        // setup runs create, start and resume; the controller is kept for rotation and teardown.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** A camera at ip, saved on the add-camera screen as a user would. */
    private MockWebServer saved(String ip, int enter, int leave) throws Exception {
        MockWebServer server = camera(ip, enter, leave);
        servers.add(server);
        addCamera(Robolectric.buildActivity(AddCameraActivity.class).setup().get(), "Room " + ip, ip);
        return server;
    }

    /**
     * Writes the target, area and offset, and sets the cameras' sum directly. It then posts the
     * end-of-round message and idles, so the handler runs before the figures are read.
     */
    private static String round(MainActivity activity, String target, String area, String differ, int stay) {
        SPUtils.put(activity, "total_num", target);
        SPUtils.put(activity, "total_area", area);
        SPUtils.put(activity, "differ_num", differ);
        activity.stay = stay;
        activity.mHandler.sendEmptyMessage(activity.refreshView);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity, R.id.tv_real_num) + " " + shown(activity, R.id.tv_density_set) + " "
                + shown(activity, R.id.tv_density) + " " + status(activity);
    }

    private static String screen(MainActivity activity) {
        return shown(activity, R.id.tv_home_title) + " " + shown(activity, R.id.tv_total_num) + " "
                + shown(activity, R.id.tv_real_num) + " " + shown(activity, R.id.tv_density_set) + " "
                + shown(activity, R.id.tv_density) + " " + shown(activity, R.id.tv_success_count) + " "
                + shown(activity, R.id.tv_failed_count) + " " + status(activity);
    }

    private static String status(Activity activity) {
        int colour = ((ColorDrawable) activity.findViewById(R.id.v_density_status).getBackground()).getColor();
        // "?" marks any colour that is neither the green nor the red resource.
        return colour == activity.getColor(R.color.green) ? "green" : colour == activity.getColor(R.color.red) ? "red" : "?";
    }

    private static String differAfterTick(MainActivity activity, int minute) {
        // Resetting the offset to 5 before each call means a "0" result shows that this call
        // cleared it.
        SPUtils.put(activity, "differ_num", "5");
        SPUtils.put(activity, "clear_time_m", minute);
        activity.clearData();
        return (String) SPUtils.get(activity, "differ_num", "");
    }

    private static String reading(MainActivity activity, List<CameraModel> cameras, PersonChangeModel... seed) {
        PersonChangeDao dao = BaseApplication.getDb().personChangeDao();
        // andThen keeps the delete before the insert; blockingAwait holds the test until both are
        // done on the IO thread.
        Completable seeding = seed.length == 0 ? Completable.complete() : dao.insertAll(seed);
        dao.deleteAll().andThen(seeding).subscribeOn(Schedulers.io()).blockingAwait();
        activity.requestPassengerFlowDataGet(cameras, 0);
        // Waits for the 9-entered row, which only this call's reading writes.
        waitFor(() -> history().stream().anyMatch(row -> row.getEnter() == 9));
        return history().stream().map(row -> row.getId() + ":" + row.getEnter() + "/" + row.getLeave())
                .collect(Collectors.toList()).toString();
    }

    private static PersonChangeModel row(int id, long timestamp) {
        // The seeded rows have counts of 1 in and 1 out, so they stand apart from the camera's
        // 9/4.
        return new PersonChangeModel(id, timestamp, 1, 1, 0, 0, 0, 1);
    }

    private static List<PersonChangeModel> history() {
        // The query runs on an IO thread and the test blocks for its result, so it is not run on
        // the main thread.
        return Single.fromCallable(() -> BaseApplication.getDb().personChangeDao().getAll())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private static boolean asked(MockWebServer server, String path) {
        try {
            // Drains the requests already recorded, waiting at most a millisecond for each.
            // Drained requests are consumed, so a later call sees only newer ones.
            for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.MILLISECONDS)) != null; ) {
                if (path.equals(r.getPath())) {
                    return true;
                }
            }
            return false;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Now, away from a minute's end, so the minute read here is still the wall clock's a few seconds on. */
    private static Calendar safeMinute() throws InterruptedException {
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.SECOND) >= 50) {
            // At second 55, it sleeps 6 s to second 1 of the next minute, leaving about 59 seconds
            // before the minute changes.
            Thread.sleep((61 - now.get(Calendar.SECOND)) * 1000L);
            now = Calendar.getInstance();
        }
        return now;
    }

    private static String opened(Activity activity) {
        // Pops the next started intent, so each call sees a start only once; null means none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private static String shown(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String shown(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    private static void idleFor(long millis) {
        // Runs the main looper while waiting, so posted work keeps running during the delay.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }
}
