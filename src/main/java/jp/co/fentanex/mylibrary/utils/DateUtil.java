package jp.co.fentanex.mylibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Now, formatted with the pattern, e.g. "yyyy/MM/dd" or "HH:mm:ss".
     */
    public static String getCurrentDate(String pattern) {
        // A formatter is made on every call, so callers share none, and it uses the device's
        // locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
