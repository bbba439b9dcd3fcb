/*
 * Stand-in for the hybrid-app engine's module base class: a module lives on one page, reaches its
 * activity, runs work on the main thread and puts native views into the page's window.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;

public class UZModule {

    private static final String WIDGET = "widget://";
    private static final String FS = "fs://";

    protected Context mContext;
    private final UZWebView mWebView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public UZModule(UZWebView webView) {
        mWebView = webView;
        mContext = webView.getActivity();
        UZUtility.attach(mContext);
    }

    public Activity activity() {
        return mWebView.getActivity();
    }

    public Context context() {
        return mContext;
    }

    public void runOnUiThread(Runnable action) {
        activity().runOnUiThread(action);
    }

    public void runOnUiThreadDelay(Runnable action, long delayMillis) {
        mMainHandler.postDelayed(action, delayMillis);
    }

    /** widget:// is the app's packaged widget folder, fs:// a folder of the app's own storage. */
    public String makeRealPath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(WIDGET)) {
            return "file:///android_asset/widget/" + path.substring(WIDGET.length());
        }
        if (path.startsWith(FS)) {
            return new File(mContext.getFilesDir(), "fs/" + path.substring(FS.length())).getAbsolutePath();
        }
        return path;
    }

    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        mWebView.getWindowLayout().addView(view, params);
    }

    /** This page has one window, which stands for every fixedOn frame; it does not scroll. */
    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed) {
        insertViewToCurWindow(view, params);
    }

    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed, boolean upToWeb) {
        insertViewToCurWindow(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Called by the engine when the page closes. */
    protected void onClean() {
    }

    /** The host's way to close the page for this module. */
    public final void clean() {
        onClean();
    }
}
