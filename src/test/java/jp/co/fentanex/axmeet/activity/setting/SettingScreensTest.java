/*
 * Drives the settings activities under Robolectric by clicking their views, then checks what they
 * display, which screen each one starts and what ends up in the SPUtils preferences. Screens are
 * built either with open or with next; next replays the intent the previous activity actually
 * started, so a screen runs with the app's own extras. Within one test, values saved by one
 * activity are read back by activities built later. Several tests rely on this to reopen a screen
 * and check that it restores what was saved.
 */
package jp.co.fentanex.axmeet.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.co.fentanex.axmeet.AppTest;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.activity.MainActivity;
import jp.co.fentanex.mylibrary.utils.SPUtils;

/** The settings menu and the settings screens that keep preferences. */
public class SettingScreensTest extends AppTest {

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume before it is returned, so
        // its views are laid out and its listeners are attached.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen the app started from a, built from the app's own intent. */
    private static <T extends Activity> ActivityController<T> next(Activity a, Class<T> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue. If a started nothing
        // since the last call, this is null and the next line throws NullPointerException.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return text((TextView) a.findViewById(id));
    }

    private static boolean checked(Activity a, int id) {
        // The id must refer to a CompoundButton such as a switch; any other view throws
        // ClassCastException here.
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    private static Object saved(String key, Object otherwise) {
        // Gives the stored preference for key, or otherwise when nothing is stored. Callers pass a
        // default of the type they expect and cast the result.
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, otherwise);
    }

    /** The menu shows its values and its rows open the five settings screens. */
    @Test
    public void settingsMenuShowsValuesAndOpensScreens() {
        SettingActivity menu = open(SettingActivity.class);
        assertEquals(menu.getString(R.string.home_title), text(menu, R.id.tv_home_title));
        assertEquals(menu.getString(R.string.english), text(menu, R.id.tv_language));
        assertEquals("1.0", text(menu, R.id.tv_version));
        assertEquals(View.GONE, menu.findViewById(R.id.rl_debug).getVisibility());
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.rl_setting_meeting, R.id.rl_setting_camera, R.id.rl_clear, R.id.rl_change_psw, R.id.rl_language};
        Class<?>[] screens = {MeetSettingActivity.class, CameraListActivity.class, AutoClearSetActivity.class,
                ChangePswActivity.class, LanguageSetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(menu, rows[i]);
            // Each click's intent is taken off the queue here, so the next iteration sees only the
            // intent its own click started.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        click(menu, R.id.lear_back);
        assertTrue(menu.isFinishing());
    }

    /** The menu's hidden row: four quick taps on the version are not enough, the fifth reveals and keeps it. */
    @Test
    public void fifthQuickTapOnVersionRevealsDebugRow() {
        SettingActivity menu = open(SettingActivity.class);
        View debug = menu.findViewById(R.id.rl_debug);
        // The taps come back to back with no delay, so any time window the screen counts in covers
        // all of them.
        for (int i = 0; i < 4; i++) {
            click(menu, R.id.rl_version);
        }
        assertEquals(View.GONE, debug.getVisibility());
        assertFalse((Boolean) saved("is_debug_options", false));
        click(menu, R.id.rl_version);
        assertEquals(View.VISIBLE, debug.getVisibility());
        assertTrue((Boolean) saved("is_debug_options", false));
        // A freshly built menu shows the row as well, so its visibility is read from the saved
        // flag and not kept only in the first activity.
        assertEquals(View.VISIBLE, open(SettingActivity.class).findViewById(R.id.rl_debug).getVisibility());
        debug.performClick();
        // Clicking the revealed row must start DebugListActivity; next asserts the class and
        // builds it from that intent.
        next(menu, DebugListActivity.class);
    }

    /** The meeting values are shown with their defaults and saved on back; the menu shows the name. */
    @Test
    public void meetingSettingsSavedOnBack() {
        // The controller is kept so the menu can be paused and resumed further down, which makes
        // it read the saved meeting name again.
        ActivityController<SettingActivity> menu = Robolectric.buildActivity(SettingActivity.class).setup();
        click(menu.get(), R.id.rl_setting_meeting);
        MeetSettingActivity meeting = next(menu.get(), MeetSettingActivity.class).get();
        // Nothing has been saved yet, so the field shows its default interval of 5.
        assertEquals("5", text(meeting, R.id.et_interval_time));
        type(meeting, R.id.et_total_num, "40");
        type(meeting, R.id.et_area, "100");
        type(meeting, R.id.et_interval_time, "10");
        type(meeting, R.id.et_meeting_name, "Room A");
        click(meeting, R.id.lear_back);
        assertTrue(meeting.isFinishing());
        // The values are checked only after back, because that is when the screen writes them.
        assertEquals("40", saved("total_num", ""));
        assertEquals("100", saved("total_area", ""));
        assertEquals("10", saved("interval_time", ""));
        menu.pause().resume();
        assertEquals("Room A", text(menu.get(), R.id.tv_home_title));
        // A new meeting screen loads the saved total into its field.
        assertEquals("40", text(open(MeetSettingActivity.class), R.id.et_total_num));
    }

    /** The picked time shows as HH:mm; switch and time are saved on back and shown again. */
    @Test
    public void autoClearTimeShownAsHHmmAndSavedOnBack() {
        AutoClearSetActivity clear = open(AutoClearSetActivity.class);
        assertEquals(View.GONE, clear.findViewById(R.id.rl_auto_clear).getVisibility());
        click(clear, R.id.sw_auto);
        assertEquals(View.VISIBLE, clear.findViewById(R.id.rl_auto_clear).getVisibility());
        click(clear, R.id.tv_auto_clear_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime(7, 5) sets hour 7 and minute 5. The positive button hands the time to the
        // screen, which pads each part to two digits: "07:05".
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:05", text(clear, R.id.tv_auto_clear_time));
        click(clear, R.id.lear_back);
        assertTrue(clear.isFinishing());
        assertTrue((Boolean) saved("is_auto_clear", false));
        // The expected 7 is boxed to Integer, so this passes only if the hour is stored as an
        // Integer; a Long 7 would fail.
        assertEquals(7, saved("clear_time_h", 0));
        assertEquals(5, saved("clear_time_m", 0));
        AutoClearSetActivity again = open(AutoClearSetActivity.class);
        assertTrue(checked(again, R.id.sw_auto));
        assertEquals("07:05", text(again, R.id.tv_auto_clear_time));
    }

    /** The password switch alone turns nothing on; equal entries save the password and close; empty or unequal ones change nothing; switching off restores "admin". */
    @Test
    public void passwordSavedOnlyWhenEqualAndResetWhenSwitchedOff() {
        ChangePswActivity unsaved = open(ChangePswActivity.class);
        // Turning the switch on and leaving without save must not store the flag.
        click(unsaved, R.id.sw_psw);
        click(unsaved, R.id.lear_back);
        assertFalse((Boolean) saved("is_open_password", false));

        ChangePswActivity first = open(ChangePswActivity.class);
        click(first, R.id.sw_psw);
        type(first, R.id.et_new_psw, "1234");
        type(first, R.id.et_confirm_psw, "1234");
        // Equal entries are accepted, and the screen closes on save.
        click(first, R.id.tv_save);
        assertTrue(first.isFinishing());
        assertTrue((Boolean) saved("is_open_password", false));
        assertEquals("1234", saved("sys_password", "admin"));

        ChangePswActivity psw = open(ChangePswActivity.class);
        assertTrue(checked(psw, R.id.sw_psw));
        // Both fields are still empty here, which gives psw_err1.
        click(psw, R.id.tv_save);
        assertEquals(psw.getString(R.string.psw_err1), ShadowToast.getTextOfLatestToast());
        type(psw, R.id.et_new_psw, "5678");
        type(psw, R.id.et_confirm_psw, "567");
        // "5678" against "567" differ, so the screen stays open and the saved password remains
        // "1234".
        click(psw, R.id.tv_save);
        assertFalse(psw.isFinishing());
        assertEquals("1234", saved("sys_password", "admin"));

        // The switch alone, without save, turns protection off. The opposite defaults (true, "")
        // make sure a missing key cannot pass these checks.
        click(psw, R.id.sw_psw);
        assertFalse((Boolean) saved("is_open_password", true));
        assertEquals("admin", saved("sys_password", ""));
    }

    /** The tick follows the saved language; a choice restarts MainActivity in that language. */
    @Test
    public void choosingLanguageRestartsMainInIt() {
        LanguageSetActivity languages = open(LanguageSetActivity.class);
        ListView list = languages.findViewById(R.id.list_language);
        assertTick(list, 1); // nothing saved: the system language, English
        // Row 2 is chosen; the screen stores its code "zh" and starts MainActivity.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("zh", saved("language", ""));
        Intent restart = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // getFlags() must equal exactly these two flags, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, restart);
        // The finally block tears MainActivity down even when the title assertion fails.
        try {
            main.setup();
            assertEquals("会议室", text(main.get(), R.id.tv_home_title)); // values-zh-rCN home_title
        } finally {
            main.pause().stop().destroy();
            // The deadline is fixed before waiting, so the condition becomes true about 1.5 s
            // after teardown.
            long end = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > end); // the clock's last tick runs here, not in the next test
        }
        // After the restart, the saved "zh" moves the tick to row 2.
        assertTick(((ListView) open(LanguageSetActivity.class).findViewById(R.id.list_language)), 2);
        assertEquals("中文", text(open(SettingActivity.class), R.id.tv_language));
    }

    private static void assertTick(ListView list, int row) {
        // Builds each row fresh with getView(i, null, list) and requires iv_select to be VISIBLE
        // only at row and GONE at every other index; "row i" names the row that failed.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            assertEquals("row " + i, i == row ? View.VISIBLE : View.GONE, view.findViewById(R.id.iv_select).getVisibility());
        }
    }

    /** Debug on forces options on; options off forces debug off; both saved each time and shown again on reopening. */
    @Test
    public void debugSwitchesPullEachOther() {
        DebugListActivity first = open(DebugListActivity.class);
        // Turning debug on also checks the options switch, and both flags are saved at once.
        click(first, R.id.sw_debug);
        assertTrue(checked(first, R.id.sw_debug_options));
        assertTrue((Boolean) saved("is_debug", false));
        assertTrue((Boolean) saved("is_debug_options", false));
        // A new screen shows both switches on, read back from the saved flags.
        DebugListActivity debug = open(DebugListActivity.class);
        assertTrue(checked(debug, R.id.sw_debug) && checked(debug, R.id.sw_debug_options));
        // Turning options off unchecks debug too. Both flags are checked with default true, so
        // they must really be saved as false.
        click(debug, R.id.sw_debug_options);
        assertFalse(checked(debug, R.id.sw_debug));
        assertFalse((Boolean) saved("is_debug", true));
        assertFalse((Boolean) saved("is_debug_options", true));
    }
}
