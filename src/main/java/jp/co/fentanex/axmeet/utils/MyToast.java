/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package jp.co.fentanex.axmeet.utils;

import android.widget.Toast;

import jp.co.fentanex.axmeet.BaseApplication;

public class MyToast {

    public static void show(String message) {
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
