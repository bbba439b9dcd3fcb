/*
 * Exercises UIPartCircleProgressModule and the CircleProgreeeView ring it places, under
 * Robolectric with native graphics so that drawn pixels can be read back. The tests cover open
 * with styles and titles, animated setProgress with the progress listener, dragging the knob,
 * setTitles with the click listener, and show, hide and close, including ids that match no ring.
 * They also cover the LogUtil file log. Answers are read from page.take as the method name
 * followed by the JSON results, and a failure adds a second object carrying msg.
 */
package com.dorrobex.uipartcircleprogress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorrobex.Page;
import com.dorrobex.uipartcircleprogress.Utils.LogUtil;
import com.dorrobex.uipartcircleprogress.view.CircleProgreeeView;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UIPartCircleProgressModuleTest {

    /**
     * Answer tail for an id that matches no ring: a false status, then an error object.
     */
    private static final String NO_FOUND = " {\"status\":false} {\"msg\":\"no found\"}";

    private Page page;
    private UIPartCircleProgressModule module;

    @Before
    public void setUp() {
        page = new Page();
        module = new UIPartCircleProgressModule(page.webView);
    }

    /**
     * Unlike the chart test, params here is the full JSON text, braces included.
     */
    private CircleProgreeeView open(String params) {
        module.jsmethod_open(page.call("open", params));
        return (CircleProgreeeView) page.newest();
    }

    private static Bitmap draw(View view) {
        // The bitmap takes the view's laid-out size. Bitmap.createBitmap throws when either side
        // is 0, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void openPlacesTheRingWithItsStylesAndTitles() throws Exception {
        Page.png(module.makeRealPath("fs://bg.png"));
        CircleProgreeeView view = open("{\"size\":{\"x\":150,\"y\":160,\"radius\":100},\"progress\":30,"
                + "\"styles\":{\"bg\":\"fs://bg.png\",\"circle\":{\"activeBg\":\"#ff0000\",\"activeWidth\":10,\"normalBg\":\"#00ff00\","
                + "\"normalWidth\":10,\"endPointColor\":\"#0000ff\",\"endPointRadius\":20}},"
                + "\"title\":{\"content\":\"标题\",\"color\":\"rgba(17,17,17,1)\",\"size\":16,\"distance\":25},"
                + "\"subtitle\":{\"content\":\"30%\",\"color\":\"#222222\"}}");
        assertEquals(Collections.singletonList("open {\"status\":true,\"id\":1}"), page.take());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The square is centred on x and y: 150 − 120 = 30 and 160 − 120 = 40, a side of 240,
        // which is 20 more than the radius on each side.
        assertEquals(Arrays.asList(30, 40, 240, 240), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        assertEquals(Color.BLUE, draw(view).getPixel(0, 0));
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE),
                Arrays.asList(view.getCompleteRoundColor(), view.getDefaultRoundColor(), view.getTouchColor()));
        assertEquals(10f, view.getRoundWidth(), 0f);
        assertEquals(20, view.getTouchR());
        assertEquals(30, view.getProgress());
        assertEquals("标题", view.getTitle());
        // rgba(17,17,17,1) parses to the opaque colour #111111.
        assertEquals(Color.parseColor("#111111"), view.getTitleColor());
        assertEquals(25, view.getTitleDistance());
        assertEquals("30%", view.getSubTitle());
        assertEquals(Color.parseColor("#222222"), view.getSubTitleColor());

        // The second ring uses a plain colour as bg and a subtitle of solid blocks in #222222;
        // every other option keeps its default.
        Bitmap drawn = draw(open("{\"styles\":{\"bg\":\"#fff3e0\"},\"subtitle\":{\"content\":\"■■■\",\"color\":\"#222222\"}}"));
        assertEquals(Collections.singletonList("open {\"status\":true,\"id\":2}"), page.take());
        assertEquals(Color.parseColor("#fff3e0"), drawn.getPixel(0, 0));
        // Counts the pixels in the subtitle colour on the row 20 px above the middle. More than 30
        // shows the subtitle was drawn there, and a failure message carries the count.
        int filled = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            filled += drawn.getPixel(x, drawn.getHeight() / 2 - 20) == Color.parseColor("#222222") ? 1 : 0;
        }
        assertTrue(String.valueOf(filled), filled > 30);
    }

    @Test
    public void setProgressAnimatesAndTellsTheListener() {
        CircleProgreeeView view = open("{\"animationTime\":1}");
        draw(view);
        // The first draw and 1100 ms of idle let the opening animation run out before the listener
        // is set.
        Page.idle(1100);
        module.jsmethod_setProgressListener(page.call("listener", "{\"id\":1}"));
        module.jsmethod_setProgress(page.call("set", "{\"id\":1,\"progress\":60}"));
        Page.idle(1000);
        assertEquals(60, view.getProgress());
        // Element 0 is the open answer still pending. The element after it must be the listener
        // reporting the final 60.
        assertEquals(Collections.singletonList("listener {\"status\":true,\"progress\":60,\"id\":1}"), page.take().subList(1, 2));
    }

    @Test
    public void draggingTheKnobStaysWithin0And100() {
        CircleProgreeeView view = open("{\"progress\":50}");
        draw(view);
        Page.idle(100);
        draw(view);
        module.jsmethod_setProgressListener(page.call("listener", "{\"id\":1}"));
        page.take();
        // the knob of 50 on the half ring from 180° stands at the top of a ring of radius 100
        Page.touch(view, 110, 10, 260, 10, 230, 10);
        // The move to x 260 lies past the ring and is reported as 100. The step back to 230
        // settles at 80, and the listener hears both changes.
        assertEquals(80, view.getProgress());
        assertEquals(Arrays.asList("listener {\"status\":true,\"progress\":100,\"id\":1}",
                "listener {\"status\":true,\"progress\":80,\"id\":1}"), page.take());

        // a slow drag of 15 px in half pixels adds 10; the knob of 80 stands at 324°
        draw(view);
        // i steps by 2, so x = 191 + i/4 runs 191, 191.5 … 206 over 31 points, all at y 51.
        float[] slow = new float[62];
        for (int i = 0; i < slow.length; i += 2) {
            slow[i] = 191 + i / 4f;
            slow[i + 1] = 51;
        }
        Page.touch(view, slow);
        assertEquals(90, view.getProgress());

        // from 0°, the knob of 90 stands at 162°
        view.setStartAngle(0);
        draw(view);
        // The drag ends outside the view at x −15 and leaves progress at 70.
        Page.touch(view, 15, 141, -15, 141);
        assertEquals(70, view.getProgress());

        // a cancelled press on the knob (now at 126°) drags nothing later
        draw(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 51, 191, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 51, 191, 0));
        // This drag starts away from the knob and, after the cancel, must not move it.
        Page.touch(view, 200, 200, 230, 200);
        assertEquals(70, view.getProgress());
    }

    @Test
    public void setTitlesAndATapOnThem() {
        CircleProgreeeView view = open("{\"title\":{\"content\":\"标题\"},\"subtitle\":{\"content\":\"副标题\"}}");
        module.jsmethod_setTitles(page.call("titles", "{\"id\":1,\"title\":{\"content\":\"新标题\",\"distance\":40,"
                + "\"color\":\"rgba(255,0,0,1)\",\"size\":20},\"subtitle\":{\"content\":\"新副标题\",\"distance\":5,\"color\":\"#00ff00\",\"size\":24}}"));
        // The title size is read through getTextSize; the subtitle size has its own getter.
        assertEquals(Arrays.asList("新标题", 40, Color.RED, 20f, "新副标题", 5, Color.GREEN, 24f),
                Arrays.asList(view.getTitle(), view.getTitleDistance(), view.getTitleColor(), view.getTextSize(),
                        view.getSubTitle(), view.getSubTitleDistance(), view.getSubTitleColor(), view.getSubTitleSize()));
        // Drawing lays the ring out before the taps are dispatched.
        draw(view);
        module.jsmethod_addClickListenner(page.call("click"));
        page.take();
        Page.touch(view, 110, 45);
        Page.touch(view, 110, 105);
        Page.touch(view, 110, 45, 10, 45, 110, 45);
        Page.touch(view, 10, 200);
        // The four gestures must yield exactly two click answers. The first two are plain taps at
        // x 110, the third goes out to x 10 and back, and the fourth lands at (10, 200).
        assertEquals(Collections.nCopies(2, "click {\"status\":true,\"id\":1,\"eventType\":\"click\"}"), page.take());
    }

    @Test
    public void showHideCloseAndUnknownIds() {
        CircleProgreeeView view = open("{}");
        module.jsmethod_hide(page.call("hide", "{\"id\":1}"));
        // hide here gives INVISIBLE, unlike the chart module's GONE.
        assertEquals(View.INVISIBLE, view.getVisibility());
        module.jsmethod_show(page.call("show", "{\"id\":1}"));
        assertEquals(View.VISIBLE, view.getVisibility());
        page.take();
        module.jsmethod_test(page.call("test"));
        module.jsmethod_close(page.call("close", "{\"id\":1}"));
        assertNull(view.getParent());
        assertEquals(Arrays.asList("test {\"status\":true}", "close {\"status\":true}"), page.take());
        // After close, every id-taking method called with id 1 must answer no found. Reflection
        // keeps the six calls in one loop, and any invoke failure becomes an AssertionError.
        for (String name : new String[]{"close", "hide", "show", "setProgress", "setTitles", "setProgressListener"}) {
            try {
                module.getClass().getMethod("jsmethod_" + name, com.uzmap.pkg.uzcore.uzmodule.UZModuleContext.class)
                        .invoke(module, page.call(name, "{\"id\":1}"));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(Arrays.asList("close" + NO_FOUND, "hide" + NO_FOUND, "show" + NO_FOUND, "setProgress" + NO_FOUND,
                "setTitles" + NO_FOUND, "setProgressListener" + NO_FOUND), page.take());
    }

    @Test
    public void writeToFileAppendsDatedLinesUntilDebugIsOff() throws Exception {
        // The log lives under the external storage path in .timer/info.log.
        File log = new File(UZUtility.getExternaStoragePath() + ".timer/info.log");
        LogUtil.writeToFile("一");
        LogUtil.writeToFile("二");
        // With debug off the third write is dropped. Debug is turned back on because LogUtil's
        // flag is static and outlives this test.
        LogUtil.setDebug(false);
        LogUtil.writeToFile("三");
        LogUtil.setDebug(true);
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        // Each line is a date and time made of digits and dashes, then a colon and the message.
        assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d:一"));
        assertTrue(lines.get(1).endsWith(":二"));
    }
}
