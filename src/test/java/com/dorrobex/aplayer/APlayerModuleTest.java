/*
 * Drives APlayerModule through its jsmethod_ calls on a test Page, then checks the answers, the
 * inserted views, the requested orientation, the wake lock, the audio volume and the window
 * brightness. Media length is class-wide on APlayerAndroid, and Page.idle advances the main looper
 * clock; positions follow that clock, so idling 2000 ms after play reads position 2000. Direct
 * calls are named with "()" and listener events by their bare event name, so the ordered answer
 * lists show both what a call returned and which events it fired.
 */
package com.dorrobex.aplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aplayer.APlayerAndroid;
import com.dorrobex.Page;
import com.sun.net.httpserver.HttpServer;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class APlayerModuleTest {

    private static final String URL = "http://127.0.0.1/a.mp4";

    private Page page;
    private APlayerModule module;

    @Before
    public void setUp() {
        // Reset in every test because aTapShowsAndHidesTheBarsWithTheTime sets 60000 on this
        // class-wide value.
        APlayerAndroid.setMediaLength(10000);
        page = new Page();
        module = new APlayerModule(page.webView);
        // One listener per event, each context named after its event, so event answers read as
        // "play {...}" and are kept apart from the direct call named "play()".
        for (String name : new String[]{"playEnd", "play", "pause", "download", "collection", "qingxidu",
                "xuanji", "backBtn", "full", "unfull"}) {
            module.jsmethod_addEventListener(page.call(name, "{\"name\":\"" + name + "\"}"));
        }
    }

    private void play(String params) {
        // Idling after the call lets the posted open and start run, including the "play" event,
        // before any assertion.
        module.jsmethod_play(page.call("play()", params));
        Page.idle();
    }

    private <T extends View> T view(int id) {
        // Returns null once the player layout has been removed, which the stop and clean tests
        // rely on.
        return page.activity.findViewById(id);
    }

    private View player() {
        // The touch area carries the layout parameters built from the rect and receives the tap
        // and swipe gestures.
        return view(R.id.app_video_touch_area);
    }

    private void click(int id) {
        view(id).performClick();
        // The 300 ms idle lets the work posted by the click finish before the next step.
        Page.idle(300);
    }

    private PowerManager.WakeLock wakeLock() {
        // The most recent wake lock created through the shadowed PowerManager, which is the one
        // the latest play took.
        return ShadowPowerManager.getLatestWakeLock();
    }

    @Test
    public void initShowsTheLogoAndBackgroundFromFiles() throws Exception {
        Page.png(module.makeRealPath("fs://logo.png"));
        module.jsmethod_init(page.call("init", "{\"logo\":\"fs://logo.png\",\"background\":\"fs://logo.png\"}"));
        assertEquals(Collections.singletonList("init {\"status\":true}"), page.take());

        // isReplayView is needed for the replay overlay, whose background init set from the same
        // image.
        play("{\"url\":\"" + URL + "\",\"isReplayView\":true}");
        assertEquals(View.VISIBLE, view(R.id.app_video_logoimagebar).getVisibility());
        assertNotNull(((ImageView) view(R.id.app_video_logoimage)).getDrawable());
        assertTrue(view(R.id.app_video_replay).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void initFetchesTheLogoAndBackgroundOverHttp() throws Exception {
        Page.png(module.makeRealPath("fs://logo.png"));
        byte[] png = Files.readAllBytes(new File(module.makeRealPath("fs://logo.png")).toPath());
        CountDownLatch laidOut = new CountDownLatch(1);
        // Port 0 picks a free loopback port. The handler blocks on the latch, so the image is only
        // sent after play has laid out the player and 100 ms have been idled.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                laidOut.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String image = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";
            module.jsmethod_init(page.call("init", "{\"logo\":\"" + image + "\",\"background\":\"" + image + "\"}"));
            play("{\"url\":\"" + URL + "\",\"isReplayView\":true}");
            Page.idle(100);
            laidOut.countDown();
            // Polls up to 50 times, 100 ms apart, idling each time so results handed back from the
            // download thread are applied on the main looper; this stops early once both images
            // are in place.
            for (int i = 0; i < 50 && (view(R.id.app_video_logoimagebar).getVisibility() != View.VISIBLE
                    || !(view(R.id.app_video_replay).getBackground() instanceof BitmapDrawable)); i++) {
                Thread.sleep(100);
                Page.idle();
            }
            Page.idle(100);
            // A nonzero width shows that the logo bar was laid out after the late image arrived,
            // not only made visible.
            assertTrue(view(R.id.app_video_logoimagebar).getWidth() > 0);
            assertNotNull(((ImageView) view(R.id.app_video_logoimage)).getDrawable());
            assertTrue(view(R.id.app_video_replay).getBackground() instanceof BitmapDrawable);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void playPutsThePlayerAtRectAndStartsWhenOpened() {
        play("{\"url\":\"" + URL + "\",\"rect\":{\"x\":10,\"y\":20,\"w\":320,\"h\":180}}");

        // The direct call answers first, then the "play" event fires once the media opens.
        assertEquals(Arrays.asList("play() {\"status\":true}", "play {\"status\":true}"), page.take());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) player().getLayoutParams();
        // Margins and size come straight from the rect: 10, 20, 320, 180.
        assertEquals(Arrays.asList(10, 20, 320, 180), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        // Playing holds a wake lock until stop, clean or end, as the later tests check.
        assertTrue(wakeLock().isHeld());
        module.jsmethod_getCurrentPosition(page.call("pos"));
        // The position follows the looper clock: 0 right after opening and 2000 after idling 2000
        // ms.
        Page.idle(2000);
        module.jsmethod_getCurrentPosition(page.call("pos"));
        assertEquals(Arrays.asList("pos {\"status\":true,\"currentPosition\":0}",
                "pos {\"status\":true,\"currentPosition\":2000}"), page.take());
    }

    @Test
    public void playPassesTheHttpOptionsToThePlayer() throws Exception {
        play("{\"url\":\"" + URL + "\",\"httpCookie\":\"c=1\",\"httpReferer\":\"r\",\"httpCustomHeaders\":\"h\",\"httpUserAgent\":\"ua\"}");
        // Reads the private player field by reflection, since no call exposes it.
        java.lang.reflect.Field field = APlayerModule.class.getDeclaredField("mVV");
        field.setAccessible(true);
        APlayerAndroid player = (APlayerAndroid) field.get(module);
        // Expects the cookie, referer, custom headers and user agent under configs 1105 to 1108,
        // in that order.
        assertEquals(Arrays.asList("c=1", "r", "h", "ua"), Arrays.asList(player.getConfig(1105),
                player.getConfig(1106), player.getConfig(1107), player.getConfig(1108)));
    }

    @Test
    public void playRefusesAnEmptyUrlAndMissingFiles() {
        play("{\"url\":\"\"}");
        play("{\"url\":\"fs://none.mp4\"}");
        play("{\"url\":\"widget://res/none.mp4\"}");
        // Each refusal is an error with code -1 and status false; the two missing-file cases share
        // one message.
        assertEquals(Arrays.asList(
                "play() {\"status\":false} {\"code\":-1,\"msg\":\"视频地址不能为空\"}",
                "play() {\"status\":false} {\"code\":-1,\"msg\":\"播放文件不存在\"}",
                "play() {\"status\":false} {\"code\":-1,\"msg\":\"播放文件不存在\"}"), page.take());
        // A refused play adds nothing to the page's window layout.
        assertEquals(0, page.webView.getWindowLayout().getChildCount());
    }

    @Test
    public void enableFullFillsTheWindowInLandscape() {
        // With enableFull the rect's 100 by 50 is ignored: the player fills both directions and
        // landscape is requested.
        play("{\"url\":\"" + URL + "\",\"enableFull\":true,\"rect\":{\"w\":100,\"h\":50}}");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player().getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player().getLayoutParams().height);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.activity.getRequestedOrientation());
    }

    @Test
    public void controlsAnswerBeforePlayWithAnError() {
        module.jsmethod_pause(page.call("x"));
        module.jsmethod_start(page.call("x"));
        module.jsmethod_seekTo(page.call("x"));
        module.jsmethod_getDuration(page.call("x"));
        module.jsmethod_getCurrentPosition(page.call("x"));
        module.jsmethod_setVolume(page.call("x"));
        module.jsmethod_full(page.call("x"));
        module.jsmethod_unfull(page.call("x"));
        module.jsmethod_isFullScreen(page.call("x"));
        module.jsmethod_stop(page.call("x"));
        // All ten controls give the same error before play, so ten copies of one string match in
        // call order.
        assertEquals(Collections.nCopies(10, "x {\"status\":false} {\"code\":-1,\"msg\":\"play接口未执行\"}"), page.take());
    }

    @Test
    public void pauseStartSeekDurationAndVolume() {
        play("{\"url\":\"" + URL + "\"}");
        page.take();
        module.jsmethod_pause(page.call("pause()"));
        // A second pause while paused, like a second start while playing, answers an error and
        // leaves the state as it is.
        module.jsmethod_pause(page.call("pause()"));
        module.jsmethod_start(page.call("start()"));
        module.jsmethod_start(page.call("start()"));
        assertEquals(Arrays.asList("pause() {\"status\":true}",
                "pause() {\"status\":false} {\"code\":-1,\"msg\":\"已暂停\"}",
                "start() {\"status\":true}",
                "start() {\"status\":false} {\"code\":-1,\"msg\":\"已播放\"}"), page.take());

        module.jsmethod_seekTo(page.call("seek", "{\"process\":7000}"));
        module.jsmethod_getCurrentPosition(page.call("pos"));
        // Seeking to 70000, past the 10000 ms length, leaves the position at 0 rather than
        // clamping it to the end.
        module.jsmethod_seekTo(page.call("seek", "{\"process\":70000}"));
        module.jsmethod_getCurrentPosition(page.call("pos"));
        module.jsmethod_getDuration(page.call("duration"));
        assertEquals(Arrays.asList("seek {\"status\":true}", "pos {\"status\":true,\"currentPosition\":7000}",
                "seek {\"status\":true}", "pos {\"status\":true,\"currentPosition\":0}",
                "duration {\"status\":true,\"duration\":10000}"), page.take());

        AudioManager audio = (AudioManager) page.activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        module.jsmethod_setVolume(page.call("volume", "{\"volume\":50}"));
        // The volume is a percentage of the stream maximum with integer division; a maximum of 15
        // would give 15 * 50 / 100 = 7.
        assertEquals(max * 50 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        module.jsmethod_setVolume(page.call("volume", "{\"volume\":150}"));
        // 150 percent is capped at the maximum.
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aLiveStreamHasNoDuration() {
        // An rtmp address is a live stream, for which getDuration answers -1 instead of a length.
        play("{\"url\":\"rtmp://127.0.0.1/live\"}");
        module.jsmethod_getDuration(page.call("duration"));
        assertEquals("duration {\"status\":true,\"duration\":-1}", page.answers().get(page.answers().size() - 1));
    }

    @Test
    public void fullAndUnfullMoveTheInlinePlayer() {
        play("{\"url\":\"" + URL + "\",\"rect\":{\"x\":5,\"y\":6,\"w\":200,\"h\":100}}");
        page.take();
        module.jsmethod_isFullScreen(page.call("isFull"));
        // Before full, isFullScreen answers false and unfull is refused.
        module.jsmethod_unfull(page.call("unfull()"));
        module.jsmethod_full(page.call("full()"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.activity.getRequestedOrientation());
        // full requests landscape at once and stretches the player, answering "full()" and then
        // firing the "full" event.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player().getLayoutParams().width);
        Page.idle(300);
        // The requested orientation does not change the configuration under Robolectric, so the
        // test switches the qualifiers itself; only then does a second full see landscape and
        // refuse.
        RuntimeEnvironment.setQualifiers("+land");
        module.jsmethod_full(page.call("full()"));
        module.jsmethod_isFullScreen(page.call("isFull"));
        assertEquals(Arrays.asList("isFull {\"status\":false}",
                "unfull() {\"status\":false} {\"code\":-1,\"msg\":\"已经退出全屏\"}",
                "full() {\"status\":true}", "full {\"status\":true}",
                "full() {\"status\":false} {\"code\":-1,\"msg\":\"已经进入全屏\"}",
                "isFull {\"status\":true}"), page.take());

        module.jsmethod_unfull(page.call("unfull()"));
        Page.idle(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.activity.getRequestedOrientation());
        // unfull requests portrait and returns the player to the rect's 200 px width from play.
        assertEquals(200, player().getLayoutParams().width);
        assertEquals(Arrays.asList("unfull() {\"status\":true}", "unfull {\"status\":true}"), page.take());
    }

    @Test
    public void unfullClosesAnEnableFullPlayer() {
        play("{\"url\":\"" + URL + "\",\"enableFull\":true}");
        RuntimeEnvironment.setQualifiers("+land");
        page.take();
        // For an enableFull player, unfull closes the player instead: playEnd fires first, then
        // the call and the "unfull" event answer.
        module.jsmethod_unfull(page.call("unfull()"));
        Page.idle(300);
        // Both the view and the wake lock are gone after the 300 ms idle.
        assertNull(player());
        assertFalse(wakeLock().isHeld());
        assertEquals(Arrays.asList("playEnd {\"status\":true}", "unfull() {\"status\":true}", "unfull {\"status\":true}"),
                page.take());
    }

    @Test
    public void fullScreenAndExitButtons() {
        play("{\"url\":\"" + URL + "\",\"rect\":{\"w\":200,\"h\":100}}");
        page.take();
        // The exit button fires backBtn while inline, and unfull when it is clicked in landscape.
        click(R.id.app_video_exit);
        click(R.id.app_video_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player().getLayoutParams().width);
        // Each click's result follows the configuration orientation set just before it: in
        // portrait the fullscreen button fires full, in landscape it fires unfull.
        RuntimeEnvironment.setQualifiers("+land");
        click(R.id.app_video_exit);
        assertEquals(200, player().getLayoutParams().width);
        RuntimeEnvironment.setQualifiers("+port");
        click(R.id.app_video_fullscreen);
        RuntimeEnvironment.setQualifiers("+land");
        click(R.id.app_video_fullscreen);
        // The last click, made in landscape, goes back to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.activity.getRequestedOrientation());
        assertEquals(Arrays.asList("backBtn {\"status\":true}", "full {\"status\":true}", "unfull {\"status\":true}",
                "full {\"status\":true}", "unfull {\"status\":true}"), page.take());
    }

    @Test
    public void portraitFullScreenModeTogglesWithoutTurning() {
        // The PORTRAIT mode toggles only the size, 200 px versus MATCH_PARENT, and never requests
        // an orientation, which stays UNSPECIFIED.
        play("{\"url\":\"" + URL + "\",\"fullscreenMode\":\"PORTRAIT\",\"rect\":{\"w\":200,\"h\":100}}");
        page.take();
        click(R.id.app_video_fullscreen);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player().getLayoutParams().width);
        click(R.id.app_video_fullscreen);
        assertEquals(200, player().getLayoutParams().width);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, page.activity.getRequestedOrientation());
        assertEquals(Arrays.asList("full {\"status\":true}", "unfull {\"status\":true}"), page.take());
    }

    @Test
    public void stopClosesAndRemovesThePlayer() {
        play("{\"url\":\"" + URL + "\"}");
        // Kept so the test can check that a replacing play released the first lock as well as the
        // second.
        PowerManager.WakeLock first = wakeLock();
        play("{\"url\":\"" + URL + "\"}");
        page.take();
        module.jsmethod_stop(page.call("stop()"));
        Page.idle(300);
        assertNull(player());
        assertFalse(first.isHeld());
        assertFalse(wakeLock().isHeld());
        // Stop fires playEnd before answering, and afterwards the controls behave as before play.
        assertEquals(Arrays.asList("playEnd {\"status\":true}", "stop() {\"status\":true}"), page.take());
        module.jsmethod_getDuration(page.call("duration"));
        assertEquals("duration {\"status\":false} {\"code\":-1,\"msg\":\"play接口未执行\"}", page.take().get(0));
    }

    @Test
    public void buttonsFireTheirListeners() {
        // Plan 2 makes the download, collection, clarity and episode buttons usable; each click
        // fires the listener of the same name.
        module.jsmethod_init(page.call("init", "{\"fullBtnPlan\":2}"));
        play("{\"url\":\"" + URL + "\"}");
        page.take();
        click(R.id.app_video_download);
        click(R.id.app_video_collection);
        click(R.id.app_video_qingxidu);
        click(R.id.app_video_xuanji);
        click(R.id.app_video_play);
        // The play button toggles: the first click fires pause, the second play.
        click(R.id.app_video_play);
        assertEquals(Arrays.asList("download {\"status\":true}", "collection {\"status\":true}",
                "qingxidu {\"status\":true}", "xuanji {\"status\":true}", "pause {\"status\":true}",
                "play {\"status\":true}"), page.take());
    }

    @Test
    public void landscapeBarsFollowTheButtonPlan() {
        module.jsmethod_init(page.call("init", "{\"fullBtnPlan\":2}"));
        play("{\"url\":\"" + URL + "\"}");
        RuntimeEnvironment.setQualifiers("+land");
        // Showing the bars while in landscape applies the plan: its extra buttons appear and the
        // fullscreen button is gone.
        module.show(0);
        assertEquals(View.VISIBLE, view(R.id.app_video_download).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.app_video_qingxidu).getVisibility());
        assertEquals(View.GONE, view(R.id.app_video_fullscreen).getVisibility());
    }

    @Test
    public void aTapShowsAndHidesTheBarsWithTheTime() {
        // A 60 s length makes the total time read 01:00.
        APlayerAndroid.setMediaLength(60000);
        play("{\"url\":\"" + URL + "\",\"rect\":{\"w\":300,\"h\":200}}");
        View bottom = view(R.id.app_video_bottom_box);
        // The bars start hidden once play has run.
        assertEquals(View.GONE, bottom.getVisibility());
        Page.idle(2000);
        Page.touch(player(), 150, 100);
        Page.idle();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.app_video_toolbar).getVisibility());
        // Time text is position/length as mm:ss: 2000 ms of 60000 reads 00:02/01:00, and it
        // updates while the bars are shown.
        assertEquals("00:02/01:00", ((TextView) view(R.id.app_video_endTime)).getText().toString());
        Page.idle(1000);
        assertEquals("00:03/01:00", ((TextView) view(R.id.app_video_endTime)).getText().toString());
        Page.idle(500);
        Page.touch(player(), 150, 100);
        assertEquals(View.GONE, bottom.getVisibility());
        Page.touch(player(), 150, 100);
        Page.idle(10000);
        // After 10 s of idling the shown bars have hidden again by themselves.
        assertEquals(View.GONE, bottom.getVisibility());

        Page.touch(player(), 150, 100);
        page.take();
        click(R.id.app_video_play);
        // Pausing through the play button keeps the bars shown; the next tap still hides them.
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(Collections.singletonList("pause {\"status\":true}"), page.take());
        Page.touch(player(), 150, 100);
        assertEquals(View.GONE, bottom.getVisibility());
    }

    @Test
    public void barsHideWithoutTheTopView() {
        play("{\"url\":\"" + URL + "\",\"isTopView\":false,\"rect\":{\"w\":300,\"h\":200}}");
        Page.touch(player(), 150, 100);
        // Without the top view, a tap still shows and hides the bottom bar.
        assertEquals(View.VISIBLE, view(R.id.app_video_bottom_box).getVisibility());
        Page.idle(500);
        Page.touch(player(), 150, 100);
        assertEquals(View.GONE, view(R.id.app_video_bottom_box).getVisibility());
    }

    @Test
    public void aDoubleTapPausesAndResumes() {
        play("{\"url\":\"" + URL + "\",\"rect\":{\"w\":300,\"h\":200}}");
        page.take();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Down times 0, 0, 100, 100 and event times 0, 50, 100, 150 ms: two taps starting 100
            // ms apart, which the player reads as one double tap.
            player().dispatchTouchEvent(MotionEvent.obtain(t + i / 2 * 100, t + i * 50, actions[i], 150, 100, 0));
        }
        Page.idle(1000);
        // The idle lets any delayed single-tap handling run, and only one pause event is expected.
        assertEquals(Collections.singletonList("pause {\"status\":true}"), page.take());
    }

    @Test
    public void draggingTheSeekBarSeeksOnRelease() {
        play("{\"url\":\"" + URL + "\",\"rect\":{\"w\":300,\"h\":200}}");
        // A tap first shows the bars so that the seek bar is laid out with a width.
        Page.touch(player(), 150, 100);
        Page.idle(20);
        SeekBar bar = view(R.id.app_video_seekBar);
        int left = bar.getPaddingLeft();
        // The track width excludes the paddings, so the x positions map to fractions of the bar.
        int width = bar.getWidth() - left - bar.getPaddingRight();
        Page.touch(bar, left + width * 0.2f, 10, left + width * 0.5f, 10);
        // Dragging from 20 percent to 50 percent leaves progress 50, and on release the player
        // seeks to 50 percent of 10000 ms, that is 5000.
        assertEquals(50, bar.getProgress());
        module.jsmethod_getCurrentPosition(page.call("pos"));
        assertEquals("pos {\"status\":true,\"currentPosition\":5000}", page.answers().get(page.answers().size() - 1));
    }

    @Test
    public void swipesChangeVolumeBrightnessAndPosition() {
        play("{\"url\":\"" + URL + "\",\"rect\":{\"w\":300,\"h\":200}}");
        AudioManager audio = (AudioManager) page.activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // An upward swipe of 100 px, half the 200 px height, on the left side at x 20 raises the
        // volume from 0 to half the maximum.
        Page.touch(player(), 20, 150, 20, 120, 20, 50);
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, view(R.id.app_video_volume_box).getVisibility());
        Page.idle(500);
        // The volume box shows during the swipe and is hidden again 500 ms later.
        assertEquals(View.GONE, view(R.id.app_video_volume_box).getVisibility());

        Page.touch(player(), 250, 150, 250, 120, 250, 90);
        // On the right side at x 250, an upward swipe of 60 px leaves the window brightness at
        // 0.8.
        assertEquals(0.8f, page.activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // A horizontal drag of 150 px, half the 300 px width, ends at position 5000 of 10000.
        Page.touch(player(), 20, 100, 60, 100, 170, 100);
        Page.idle();
        module.jsmethod_getCurrentPosition(page.call("pos"));
        assertEquals("pos {\"status\":true,\"currentPosition\":5000}", page.answers().get(page.answers().size() - 1));
    }

    @Test
    public void theEndShowsTheControlsOrTheReplayOverlay() {
        play("{\"url\":\"" + URL + "\"}");
        page.take();
        // Idling the full 10000 ms reaches the end: playEnd fires and the bottom bar is shown.
        Page.idle(10000);
        assertEquals(Collections.singletonList("playEnd {\"status\":true}"), page.take());
        assertEquals(View.VISIBLE, view(R.id.app_video_bottom_box).getVisibility());

        play("{\"url\":\"" + URL + "\",\"isReplayView\":true}");
        // With isReplayView the overlay stays hidden while playing and only appears at the end.
        assertEquals(View.GONE, view(R.id.app_video_replay).getVisibility());
        Page.idle(10000);
        assertEquals(View.VISIBLE, view(R.id.app_video_replay).getVisibility());
        page.take();
        click(R.id.app_video_replay_icon);
        assertEquals(View.GONE, view(R.id.app_video_replay).getVisibility());
        assertTrue(page.take().contains("play {\"status\":true}"));
        module.jsmethod_getCurrentPosition(page.call("pos"));
        // Replay starts from 0 and the click helper then idles 300 ms, so the position reads 300.
        assertEquals("pos {\"status\":true,\"currentPosition\":300}", page.take().get(0));
    }

    @Test
    public void theDelegateAddsOneSurfaceViewPerActivity() {
        APlayerDelegate delegate = new APlayerDelegate();
        AppInfo info = new AppInfo();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        delegate.onActivityResume(page.activity, info);
        // Resuming the same activity twice, and then finishing it, must still leave one surface
        // view there; a second activity gets its own.
        delegate.onActivityResume(page.activity, info);
        delegate.onActivityFinish(page.activity, info);
        delegate.onActivityResume(second, info);
        assertEquals(1, surfaceViews(page.activity));
        assertEquals(1, surfaceViews(second));
    }

    private static int surfaceViews(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Counts only zero-size SurfaceViews directly under the content view, which is how the
            // delegate's view is told apart.
            if (child instanceof SurfaceView && child.getLayoutParams().width == 0 && child.getLayoutParams().height == 0) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void onCleanReleasesEverything() {
        play("{\"url\":\"" + URL + "\"}");
        page.take();
        // clean releases everything at once: playEnd fires, the view and the wake lock are gone,
        // and later calls answer as before play.
        module.clean();
        // Idling past the media length shows that no second playEnd arrives after clean.
        Page.idle(10000);
        assertNull(player());
        assertFalse(wakeLock().isHeld());
        module.jsmethod_start(page.call("start()"));
        assertEquals(Arrays.asList("playEnd {\"status\":true}",
                "start() {\"status\":false} {\"code\":-1,\"msg\":\"play接口未执行\"}"), page.take());
    }
}
