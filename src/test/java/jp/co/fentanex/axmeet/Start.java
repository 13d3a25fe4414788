/*
 * Runs the whole app headless from a main method by handing a nested Robolectric test to JUnit.
 * The command-line arguments travel in a system property, because the runner builds the test class
 * itself. The nested test saves each given camera and starts the main screen in landscape. It then
 * pumps the main looper and prints one status line per second until the time is up. The exit code
 * is 0 only when that run succeeds.
 */
package jp.co.fentanex.axmeet;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.fentanex.axmeet.activity.MainActivity;
import jp.co.fentanex.axmeet.activity.setting.AddCameraActivity;

/**
 * Starts the app in its host, Robolectric: BaseApplication from the manifest, then MainActivity,
 * whose own threads poll the cameras. Arguments: the seconds to run, then camera IPs, each first
 * entered on AddCameraActivity as a user would. Prints the main screen each second. Run it with
 * the README's start command; the test run leaves it out.
 */
public class Start {

    public static void main(String[] args) {
        // Set before runClasses, so the runner sees it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("axmeet.args", String.join(" ", args));
        System.exit(JUnitCore.runClasses(Run.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "land")
    public static class Run {

        @Test
        public void run() throws InterruptedException {
            String[] args = System.getProperty("axmeet.args").trim().split("\\s+");
            // With no arguments, the joined string is empty, and splitting it yields [""], so the
            // run lasts 30 seconds.
            int seconds = args[0].isEmpty() ? 30 : Integer.parseInt(args[0]);
            // Each remaining argument is the IP and, after "camera ", the saved name; each screen
            // must finish before the next camera is added.
            for (int i = 1; i < args.length; i++) {
                AppTest.addCamera(Robolectric.buildActivity(AddCameraActivity.class).setup().get(), "camera " + args[i], args[i]);
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            int green = main.getResources().getColor(R.color.green);
            for (int s = 0; s < seconds; s++) {
                // Twenty pumps of a 50 ms sleep and a looper idle make about one second of wall
                // time per printed line.
                for (int i = 0; i < 20; i++) {
                    pump();
                }
                // The status view's background must be a ColorDrawable; any colour other than the
                // green resource prints as red.
                int status = ((ColorDrawable) main.findViewById(R.id.v_status).getBackground()).getColor();
                System.out.println(text(main, R.id.tv_date) + " " + text(main, R.id.tv_time)
                        + " | " + text(main, R.id.tv_home_title)
                        + " | target " + text(main, R.id.tv_total_num) + ", live " + text(main, R.id.tv_real_num)
                        + " | m2/person target " + text(main, R.id.tv_density_set) + ", now " + text(main, R.id.tv_density)
                        + " " + (status == green ? "green" : "red")
                        + " | cameras answered " + text(main, R.id.tv_success_count) + ", failed " + text(main, R.id.tv_failed_count));
            }
        }

        private static void pump() throws InterruptedException {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        private static String text(MainActivity main, int id) {
            return ((TextView) main.findViewById(id)).getText().toString();
        }
    }
}
