/*
 * Reads the screen size in pixels from the activity's default display, and converts dp to sp
 * through the display density and the font-scaled density.
 */
package com.dorrobex.linechat;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * A size in dp as the sp value that shows at the same size.
     */
    public static float dp2sp(Context context, int dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: density 2 and scaledDensity 2.5 turn 10 dp into 10 * 2 / 2.5 = 8 sp; at font
        // scale 1 both densities match and dp equals sp.
        return dp * dm.density / dm.scaledDensity;
    }
}
