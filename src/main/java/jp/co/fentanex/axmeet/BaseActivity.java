package jp.co.fentanex.axmeet;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: opening another screen and hiding the system navigation bar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Opens cls on top of this screen, which stays on the back stack.
     */
    public void jumpActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Hides the navigation bar in immersive mode; a swipe shows it for a moment.
     */
    public void hideBottomUIMenu() {
        // These flags replace the decor view's current visibility flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
