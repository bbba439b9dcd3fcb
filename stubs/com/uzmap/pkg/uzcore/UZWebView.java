/*
 * Stand-in for the hybrid-app engine's page (not served by any registry): a page made on an
 * Activity, whose window holds the native views that modules insert.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.widget.RelativeLayout;

public class UZWebView {

    private final Activity mActivity;
    private final RelativeLayout mWindow;

    public UZWebView(Activity activity) {
        mActivity = activity;
        mWindow = new RelativeLayout(activity);
        activity.setContentView(mWindow);
    }

    public Activity getActivity() {
        return mActivity;
    }

    /** The page's window, the parent of every view a module inserts. */
    public RelativeLayout getWindowLayout() {
        return mWindow;
    }
}
