/*
 * Checks WaveBallProgress, which places a single WaterBallProgressLayout in the web view's window
 * layout, holding a ring view at child 0 and a WaveProgress at child 1. The tests cover placement
 * derived from rect, water level and labels, progress and label updates, show, hide and close, and
 * refusal of a second open. They also check a wave colour pair set before layout, and the defaults
 * that Config keeps. The helpers reach the ball as the window's first child and the wave as the
 * ball's second child.
 */
package com.dorrobex.waterBallProgress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorrobex.Page;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaveBallProgressTest {

    /**
     * The ball is centred at (200, 300) with radius 100, inside a ring 10 wide and 5 away. It
     * starts at 40 and carries two labels.
     */
    private static final String OPEN = "{\"rect\":{\"centerX\":200,\"centerY\":300,\"radius\":100},\"progress\":40,"
            + "\"ball\":{\"waterColor\":\"#0000ff\",\"borderWidth\":3},\"annulus\":{\"width\":10,\"interval\":5,\"activeColor\":\"#ff0000\",\"bgColor\":\"#00ff00\"},"
            + "\"labels\":[{\"text\":\"40%\",\"size\":20,\"color\":\"#333333\",\"offset\":10},{\"text\":\"进度\",\"size\":12}]}";

    private Page page;
    private WaveBallProgress module;

    @Before
    public void setUp() {
        page = new Page();
        module = new WaveBallProgress(page.webView);
    }

    private WaterBallProgressLayout ball() {
        RelativeLayout window = page.webView.getWindowLayout();
        // Null when nothing is placed, which lets the close test check removal.
        return window.getChildCount() == 0 ? null : (WaterBallProgressLayout) window.getChildAt(0);
    }

    private WaveProgress wave() {
        return (WaveProgress) ball().getChildAt(1);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi")
    public void openCentresTheRingAndBallOnRect() {
        module.jsmethod_open(page.call("open", OPEN));
        // 20 ms of idle lets posted layout work run before sizes are read.
        Page.idle(20);
        assertEquals(Collections.singletonList("open {\"status\":true}"), page.take());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ball().getLayoutParams();
        // Centre minus radius gives 200 − 100 = 100 and 300 − 100 = 200, a 200 square in plain
        // pixels even at xhdpi.
        assertEquals(Arrays.asList(100, 200, 200, 200), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        assertEquals(200, ball().getChildAt(0).getWidth());
        // The wave width fits 200 minus (10 + 5) dp on each side: 30 px each at the xhdpi density
        // of 2, so 200 − 60 = 140.
        assertEquals(140, wave().getWidth());
        assertEquals(40, wave().getProgress());
        // Progress 40 gives a water level of 40 / 100 = 0.4.
        assertEquals(0.4f, wave().getWaterLevelRatio(), 0.0001f);
        assertEquals(Arrays.asList("40%", "进度"), Arrays.asList(wave().getLabels().get(0).text, wave().getLabels().get(1).text));

        WaterBallProgressLayout first = ball();
        // A second open while a ball exists answers false and leaves the first ball in place.
        module.jsmethod_open(page.call("open", "{}"));
        assertEquals(Collections.singletonList("open {\"status\":false}"), page.take());
        assertEquals(1, page.webView.getWindowLayout().getChildCount());
        assertSame(first, ball());
    }

    @Test
    public void aWaveColourPairBeforeLayoutColoursTheFirstWave() {
        WaveProgress wave = new WaveProgress(page.activity);
        wave.setWaveColor(Color.RED, Color.BLUE);
        // layout gives the wave a 100 by 100 size without any parent.
        wave.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(bitmap));
        // The pixel low in the ball, at (50, 90), must take the second colour of the pair.
        assertEquals(Color.BLUE, bitmap.getPixel(50, 90));
    }

    /** The ring's colour at six o'clock. */
    private int ringBottom() {
        View ring = ball().getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        // Samples the ring 5 px above the middle of its lower edge.
        return bitmap.getPixel(ring.getWidth() / 2, ring.getHeight() - 5);
    }

    @Test
    public void setProgressMovesTheWaterAndRingAndReplacesLabelsByIndex() {
        module.jsmethod_open(page.call("open", OPEN));
        Page.idle(20);
        // At 40 the bottom of the ring still shows the background colour; at 70 it shows the
        // active colour.
        assertEquals(Color.GREEN, ringBottom());
        // Labels are replaced by index: "70%" replaces the first, the empty string keeps 进度, and
        // the extra third entry is dropped.
        module.jsmethod_setProgress(page.call("set", "{\"progress\":70,\"labels\":[\"70%\",\"\",\"多余\"]}"));
        assertEquals(Color.RED, ringBottom());
        assertEquals(70, wave().getProgress());
        assertEquals(0.7f, wave().getWaterLevelRatio(), 0.0001f);
        assertEquals(2, wave().getLabels().size());
        assertEquals(Arrays.asList("70%", "进度"), Arrays.asList(wave().getLabels().get(0).text, wave().getLabels().get(1).text));
    }

    @Test
    public void showHideAndCloseThenANewBall() {
        module.jsmethod_open(page.call("open", OPEN));
        WaterBallProgressLayout first = ball();
        // hide, show and close take no id, since only one ball exists.
        module.jsmethod_hide(page.call("hide"));
        assertEquals(View.GONE, first.getVisibility());
        module.jsmethod_show(page.call("show"));
        assertEquals(View.VISIBLE, first.getVisibility());
        module.jsmethod_close(page.call("close"));
        assertNull(ball());
        page.take();
        module.jsmethod_open(page.call("open", OPEN));
        assertEquals(Collections.singletonList("open {\"status\":true}"), page.take());
        assertEquals(View.VISIBLE, ball().getVisibility());
    }

    @Test
    public void configKeepsItsDefaultsOnlyForAbsentGroups() {
        // With no groups at all, radius and the annulus keys keep their defaults, and the annulus
        // sizes are in dip.
        Config absent = new Config(page.call("open", "{}"));
        assertEquals(Arrays.asList(300, "#90EE90", "#fff", "#ffffff", UZUtility.dipToPix(20), UZUtility.dipToPix(10)),
                Arrays.asList(absent.radius, absent.waterColor, absent.borderColor, absent.annulusActiveColor,
                        absent.annulusWidth, absent.annulusInterval));
        // Empty groups give 0 and "" for radius and the annulus keys, yet the two ball colours
        // keep their defaults.
        Config empty = new Config(page.call("open", "{\"rect\":{},\"ball\":{},\"annulus\":{}}"));
        assertEquals(Arrays.asList(0, "#90EE90", "#fff", "", 0, 0),
                Arrays.asList(empty.radius, empty.waterColor, empty.borderColor, empty.annulusActiveColor,
                        empty.annulusWidth, empty.annulusInterval));
    }
}
