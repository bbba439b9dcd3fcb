/*
 * Writes tagged messages to the Android log and, separately, appends timestamped lines to a file
 * on external storage. The Log wrappers are gated by the constant DEBUG, while writeToFile is
 * gated by IN_DEBUG, which setDebug can change at run time. logTimeCamp keeps the time of the
 * previous call in shared static state.
 */
package com.dorrobex.uipartcircleprogress.Utils;

import android.util.Log;

import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {

    static long sLastTimeCamp = System.currentTimeMillis();
    private static final String TAG = "uz_UIPartCircleProgress";

    private static final boolean DEBUG = true;

    public static void log(String tag, String msg) {
        if (DEBUG) {
            // Concatenating with "" means a null message is logged as the text "null" instead of
            // being passed as null.
            Log.i(tag, "" + msg);
        }
    }

    public static void logi(String msg) {
        if (DEBUG) {
            Log.i(TAG, "" + msg);
        }
    }

    public static void logd(String msg) {
        if (DEBUG) {
            Log.d(TAG, "" + msg);
        }
    }

    public static void logw(String msg) {
        if (DEBUG) {
            Log.w(TAG, "" + msg);
        }
    }

    public static void loge(String msg) {
        if (DEBUG) {
            Log.e(TAG, "" + msg);
        }
    }

    public static void logv(String msg) {
        if (DEBUG) {
            Log.v(TAG, "" + msg);
        }
    }

    public static void logTimeCamp(String msg) {
        if (DEBUG) {
            long now = System.currentTimeMillis();
            // Elapsed time is truncated to whole seconds since the previous call or class load,
            // e.g. 2500 ms becomes 2.
            int delta = (int) ((now - sLastTimeCamp) / 1000L);
            sLastTimeCamp = now;
            Log.v(TAG, delta + "s, " + msg);
        }
    }

    private static DateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH-mm-ss", Locale.getDefault());

    private static String nowTimeFormatStr() {
        return formatter.format(new Date());
    }

    private static boolean IN_DEBUG = true;

    public static void setDebug(boolean debug) {
        IN_DEBUG = debug;
    }

    public static final void writeToFile(String log) {
        if (!IN_DEBUG)
            return;
        // The same text also goes to the verbose log, but only while DEBUG is true.
        logv(log);
        try {
            // Lines are appended to info.log in a ".timer/" folder under the external storage
            // path, each prefixed "yyyy-MM-dd HH-mm-ss:"; missing folders are created first.
            String logDir = UZUtility.getExternaStoragePath() + ".timer/";
            File file = new File(logDir, "info.log");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(file, true)) {
                fos.write((nowTimeFormatStr() + ':' + log + "\n").getBytes());
                fos.flush();
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so callers never see an exception from
            // logging.
            e.printStackTrace();
        }
    }
}
