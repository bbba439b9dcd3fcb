package com.dorrobex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The host's part in the tests: one activity with one page, and the answers each call gets. */
public class Page {

    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final UZWebView webView = new UZWebView(activity);
    private final List<String> answers = new ArrayList<>();

    /** A call with these parameters; each answer is kept as "name ret" or "name ret err". */
    public UZModuleContext call(final String name, String params) {
        try {
            return new UZModuleContext(new JSONObject(params), (ret, err, keep) ->
                    answers.add(name + " " + ret + (err == null ? "" : " " + err)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public UZModuleContext call(String name) {
        return call(name, "{}");
    }

    public List<String> answers() {
        return answers;
    }

    /** The answers so far, then none. */
    public List<String> take() {
        List<String> taken = new ArrayList<>(answers);
        answers.clear();
        return taken;
    }

    /** The view inserted last into the page's window, laid out. */
    public View newest() {
        idle(20);
        ViewGroup window = webView.getWindowLayout();
        return window.getChildAt(window.getChildCount() - 1);
    }

    /** A small blue PNG at the real path of an fs:// path. */
    public static void png(String realPath) throws IOException {
        File file = new File(realPath);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** A finger put down at the first point, moved through the others and lifted at the last. */
    public static void touch(View view, float... xy) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int last = xy.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + xy.length * 10, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }
}
