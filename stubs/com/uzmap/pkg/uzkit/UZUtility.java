/*
 * Stand-in for the hybrid-app engine's helpers: sizes, CSS values, images and storage paths.
 */
package com.uzmap.pkg.uzkit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UZUtility {

    private static final String ASSET = "file:///android_asset/";
    private static final String FILE = "file://";

    private static Context sContext;

    /** The engine hands its context over before any module runs. */
    public static void attach(Context context) {
        sContext = context.getApplicationContext();
    }

    public static int dipToPix(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** "120px" or "120" gives 120; anything else gives 0. */
    public static int parseCssPixel(String value) {
        if (value == null) {
            return 0;
        }
        String v = value.trim();
        if (v.endsWith("px")) {
            v = v.substring(0, v.length() - 2).trim();
        }
        try {
            return (int) Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** #rgb, #rrggbb, #aarrggbb, rgb(r,g,b), rgba(r,g,b,a) with a from 0 to 1; else transparent. */
    public static int parseCssColor(String value) {
        if (value == null) {
            return Color.TRANSPARENT;
        }
        String v = value.trim().toLowerCase();
        try {
            if (v.startsWith("#") && v.length() == 4) {
                int r = Integer.parseInt(v.substring(1, 2), 16);
                int g = Integer.parseInt(v.substring(2, 3), 16);
                int b = Integer.parseInt(v.substring(3, 4), 16);
                return Color.rgb(r * 17, g * 17, b * 17);
            }
            if (v.startsWith("#") && (v.length() == 7 || v.length() == 9)) {
                long c = Long.parseLong(v.substring(1), 16);
                return v.length() == 7 ? (int) (c | 0xFF000000L) : (int) c;
            }
            if (v.startsWith("rgb") && v.endsWith(")")) {
                String[] parts = v.substring(v.indexOf('(') + 1, v.length() - 1).split(",");
                int r = Integer.parseInt(parts[0].trim());
                int g = Integer.parseInt(parts[1].trim());
                int b = Integer.parseInt(parts[2].trim());
                int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(a, r, g, b);
            }
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
        return Color.TRANSPARENT;
    }

    /** An image from the app's assets (file:///android_asset/...) or from a file; null if none. */
    public static Bitmap getLocalImage(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(ASSET)) {
            try (InputStream in = sContext.getAssets().open(path.substring(ASSET.length()))) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(path.startsWith(FILE) ? path.substring(FILE.length()) : path);
    }

    /** Whether the app's assets (file:///android_asset/...) or the file system hold the file. */
    public static boolean assetFileExists(String path) {
        if (path == null) {
            return false;
        }
        if (!path.startsWith(ASSET)) {
            return new File(path.startsWith(FILE) ? path.substring(FILE.length()) : path).isFile();
        }
        try (InputStream in = sContext.getAssets().open(path.substring(ASSET.length()))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The external storage folder, ending with '/'. */
    public static String getExternaStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
