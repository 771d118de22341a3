/*
 * Turns a Date into text in one fixed pattern, in the device's time zone.
 */
package droid.frame.utils.sqlite;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * yyyy-MM-dd HH:mm:ss, e.g. 2024-05-01 08:30:00.
     */
    public static String format(Date date) {
        // A new formatter is built on each call, so no two threads share one SimpleDateFormat.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
