/*
 * Exposes a video player to the JavaScript side of a UZWebView: its jsmethod_ calls open, pause,
 * resume, seek, resize and stop an APlayerAndroid instance that draws into a TextureView inside an
 * inflated control layout placed over the page. jsmethod_play must run first, because it builds
 * both mVV and mVideoView, and each later control method checks that pair and answers with an
 * error when either is null. Player callbacks (open success, buffering, completion) and touch
 * gestures feed a Handler on the main looper, which refreshes the seek bar each second, hides the
 * controls after a timeout and applies deferred gesture seeks. Results and events go back to
 * JavaScript through UZModuleContext objects, either the calling one or those stored by
 * jsmethod_addEventListener, via the successPublic and errorPublic helpers. onClean closes the
 * player, removes the view, releases the wake lock and drops the view and context references.
 */
package com.dorrobex.aplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aplayer.APlayerAndroid;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.annotation.UzJavascriptMethod;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the player's open-success, completion and buffer listener and as the click
 * listener for the play, fullscreen, exit and replay icons. The onTouch override returns false;
 * real touch handling is installed on mRoot in onOpenSuccess.
 */
public class APlayerModule extends UZModule implements View.OnTouchListener,
        APlayerAndroid.OnBufferListener, APlayerAndroid.OnPlayCompleteListener, APlayerAndroid.OnOpenSuccessListener,
        View.OnClickListener {
    /**
     * Callback contexts stored by jsmethod_addEventListener, one per event name. A later
     * registration with the same name replaces the earlier one, and successPublic skips a context
     * that is still null, so events nobody registered for are dropped without error.
     */
    private UZModuleContext moduleEndPlayContext;
    private UZModuleContext modulePlayContext;
    private UZModuleContext modulePauseContext;
    private UZModuleContext moduleBackBtnContext;
    private UZModuleContext moduleDownloadContext;
    private UZModuleContext moduleCollectionContext;
    private UZModuleContext moduleQingxiduContext;
    private UZModuleContext moduleXuanjiContext;
    private UZModuleContext moduleFullContext;
    private UZModuleContext moduleUnfullContext;
    /**
     * mVideoPath is the resolved play path that doPauseResume reopens for a replay.
     * mBackgroundPath comes from jsmethod_init and is only read when jsmethod_play builds the
     * replay overlay.
     */
    private String mVideoPath,mBackgroundPath;
    /**
     * The inflated player layout. Together with mVV it is the readiness check of every control
     * method. It is set to null on stop, on leaving a fullscreen-start playback and in onClean.
     */
    private View mVideoView;
    private TextureView textureView;
    /**
     * Codes for the main-looper handler below: the repeating progress refresh, the control
     * auto-hide, the deferred gesture seek and hiding of the centered volume, brightness and seek
     * boxes.
     */
    private final int MESSAGE_SHOW_PROGRESS = 1;
    private final int MESSAGE_FADE_OUT = 2;
    private final int MESSAGE_SEEK_NEW_POSITION = 3;
    private final int MESSAGE_HIDE_CENTER_BOX = 4;
    /**
     * Replaced on each jsmethod_play, which closes the previous instance first. Other methods
     * assume a non-null value once mVideoView is set.
     */
    private APlayerAndroid mVV = null;
    private View mRoot;// 播放器外部容器
    private RelativeLayout videoToolbar;// 顶部容器
    private ImageView videoExit;// 退出按钮
    private TextView videoFilename;// 标题
    private ImageView videoDownload;// 下载按钮
    private ImageView videoCollection;// 收藏按钮
    private SeekBar seekBar;// 播放滑条
    private TextView videoEndTime;// 时间显示
    private ImageView videoPlay;// 播放按钮
    private ImageView videoFullscreen;// 全屏按钮
    private LinearLayout videoReplay;// 重播按钮容器
    private ImageView videoReplayIcon;// 重播按钮
    private ProgressBar videoLoading;// 加载动画
    private LinearLayout videoBrightnessBox;// 亮度提示框
    private LinearLayout videoVolumeBox;// 声音提示框
    private TextView videoVolume;// 音量
    private TextView videoBrightness;// 亮度
    private LinearLayout videoFastForwardBox;// 快进框
    private TextView videoFastForward;// 快进框
    private TextView videoFastForwardTarget;// 所在位置
    private TextView videoFastForwardAll;// 时长
    private RelativeLayout videoBottomBox;// 底部容器
    private TextView videoQingxidu;// 高清标清
    private TextView videoXuanji;// 选集
    private ImageView videoVolumeIcon;// 静音图标
    /**
     * True while the top and bottom bars are shown. show and hide use it to skip redundant work,
     * and the progress loop keeps rescheduling only while it is true.
     */
    private boolean isShowing;// 是否正在显示

    /**
     * -1 means no gesture is in progress. The first slide event of a gesture reads the current
     * window brightness as a baseline, and endGesture resets it to -1.
     */
    private float brightness = -1;// 亮度存储
    /**
     * Same -1 scheme as brightness, holding the STREAM_MUSIC index read at the start of a volume
     * swipe.
     */
    private int volume = -1;// 音量存储
    /**
     * Held in seconds. The seek handler multiplies it by 1000 before passing it to the player.
     */
    private int newPosition = -1;// 新的位置，快进和快退的目标位置，-1：意味着没有操作
    private boolean isLive = false;// 是否是直播
    /**
     * Milliseconds the controls stay up after show(defaultTimeout) before MESSAGE_FADE_OUT hides
     * them.
     */
    private int defaultTimeout = 10000;// 默认显示时间
    private AudioManager audioManager;
    /**
     * Upper index of STREAM_MUSIC, read in jsmethod_play and used to turn percentages into device
     * volume steps.
     */
    private int mMaxVolume;// 最大音量
    /**
     * When true, dragging the seek bar seeks on every change with the music stream muted. When
     * false, the seek happens only when the finger is lifted.
     */
    private boolean instantSeeking = false;// seekBar拖拽时，实时进行更新
    /**
     * mFixedOn and mFixed choose the container and insertViewToCurWindow overload used whenever
     * the view is put back into its embedded rectangle.
     */
    private String mFixedOn;// 模块视图父控件id
    private boolean mFixed;// 是否固定，不随页面滚动
    /**
     * "PORTRAIT" makes fullscreen a full-window resize without rotation. Any other value rotates
     * the activity to landscape for fullscreen.
     */
    private String mFullscreenMode = "LANDSCAPE" ;
    private boolean isShowProcessView = true;
    private boolean isShowTimeLable = true;
    private boolean isOpenGesture = true;
    /**
     * Set while portrait-mode fullscreen is active. showBottomControl reads it to pad the top bar
     * by the status bar height, and the fullscreen button reads it to decide which way to toggle.
     */
    private boolean isPortraitFull = false;
    private String logoimage;
    private RelativeLayout videoLogoImageBar;
    private ImageView videoLogoImage;

    /**
     * Acquired by keepScreenOn(true) when playback starts and released by keepScreenOn(false) on
     * stop, on fullscreen-start exit and in onClean.
     */
    private PowerManager.WakeLock wakeLock;// 点亮屏幕

    /**
     * The window format change is posted to the UI thread, so the constructor may run on any
     * thread. isImmerse already holds its field default of true here and is forced off below API
     * 21.
     */
    public APlayerModule(UZWebView webView) {
        super(webView);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            isImmerse = false;
        }
    }

    /**
     * 设置监听
     */
    public void jsmethod_addEventListener(UZModuleContext moduleContext) {
        // Names other than the ten matched below are ignored without error. A repeated name
        // overwrites the previously stored context for that event.
        String name = moduleContext.optString("name");
        if (name.equals("playEnd")) {
            moduleEndPlayContext = moduleContext;
        } else if (name.equals("qingxidu")) {
            moduleQingxiduContext = moduleContext;
        } else if (name.equals("xuanji")) {
            moduleXuanjiContext = moduleContext;
        } else if (name.equals("download")) {
            moduleDownloadContext = moduleContext;
        } else if (name.equals("collection")) {
            moduleCollectionContext = moduleContext;
        } else if (name.equals("pause")) {
            modulePauseContext = moduleContext;
        } else if (name.equals("play")) {
            modulePlayContext = moduleContext;
        }else if (name.equals("backBtn")) {
            moduleBackBtnContext = moduleContext;
        }else if (name.equals("full")) {
            moduleFullContext = moduleContext;
        }else if (name.equals("unfull")) {
            moduleUnfullContext = moduleContext;
        }
    }

    /**
     * 1 keeps download, collection, qingxidu and xuanji hidden and shows the fullscreen button.
     * Any other value shows those four only in landscape, where the fullscreen button is then
     * hidden.
     */
    private int fullBtnPlan = 1;
    /**
     * When true, showBottomControl adds the system status bar height to the top bar while
     * fullscreen.
     */
    private boolean isImmerse = true;

    /**
     * Stores presentation options only. They take effect on the next jsmethod_play, which reads
     * logoimage and mBackgroundPath when it builds the view.
     */
    @UzJavascriptMethod
    public void jsmethod_init(UZModuleContext moduleContext) {
        //用户自定义控制器
	    fullBtnPlan = moduleContext.optInt("fullBtnPlan",1);
        // Checked again because the option may have switched it back on for an old API level.
        isImmerse = moduleContext.optBoolean("isImmerse",true);
        if (Build.VERSION.SDK_INT < 21) {
            isImmerse = false;
        }
        String logo = moduleContext.optString("logo");

        if(!TextUtils.isEmpty(logo)){
            if(!logo.startsWith("http://")){
                logoimage = makeRealPath(logo);
            }else {
                logoimage = logo;
            }

        }

        // Same handling as the logo. The result becomes the replay overlay background in
        // jsmethod_play.
        String background = moduleContext.optString("background");
        if(!TextUtils.isEmpty(background)){
            if(!background.startsWith("http://")){
                mBackgroundPath = makeRealPath(background);
            }else {
                mBackgroundPath = background;
            }

        }
        // Reports success right away. Nothing here touches the player or the views.
        successPublic(moduleContext);
    }

    /**
     * 开始播放
     */
    public void jsmethod_play(UZModuleContext moduleContext) {
        // url is required, and an empty title is replaced with the path below.
        String path = moduleContext.optString("url");
        String title = moduleContext.optString("title");
        if (TextUtils.isEmpty(path)) {
            errorPublic(moduleContext, -1, "视频地址不能为空");
            return;
        }
        // 判断是本地还是网络
        if (path.startsWith("widget://")) {
            path = makeRealPath(path);
            if (!UZUtility.assetFileExists(path)) {
                errorPublic(moduleContext, -1, "播放文件不存在");
                return;
            }
        } else if (path.startsWith("fs://")) {
            path = makeRealPath(path);
            if (!fileIsExists(path)) {
                errorPublic(moduleContext, -1, "播放文件不存在");
                return;
            }
        }
        // Closes the previous player and removes the previous view, so calling play twice replaces
        // the player instead of stacking a second video view on the page.
        if(mVV != null){
            mVV.close();
            mVV = null;
        }
        if(mVideoView != null){
            removeViewFromCurWindow(mVideoView);
            mVideoView = null;
        }

        // 初始化参数
        enableFull = moduleContext.optBoolean("enableFull", false);
        // Defaults: controller on, top bar and fullscreen button shown, back button and replay
        // overlay hidden, no fullscreen start.
        isHavingBtn = moduleContext.optBoolean("defaultBtn",true);
        isTopView = moduleContext.optBoolean("isTopView",true);
        isFullBtn = moduleContext.optBoolean("isFullBtn",true);
        isBackBtn = moduleContext.optBoolean("isBackBtn",false);
        isReplayView = moduleContext.optBoolean("isReplayView",false);
        // Start offset in the player's own position units, which setProgress divides by 1000 to
        // get seconds. Zero or negative means start at the beginning.
        int process = moduleContext.optInt("process", 0);
        // Embedded rectangle taken from the call's options. It is replaced by a full-window layout
        // when enableFull is set.
        RelativeLayout.LayoutParams params = RectUtils.getRlpByContext(moduleContext);

        if (TextUtils.isEmpty(title)) {
            title = path;
        }
        mVideoPath = path;
        mFixedOn = moduleContext.optString("fixedOn");
        mFixed = moduleContext.optBoolean("fixed", true);

        // Read on every play, so fullscreen behaviour can change between videos.
        mFullscreenMode = moduleContext.optString("fullscreenMode","LANDSCAPE");

        // Portrait fullscreen forces the single-button plan and overrides what jsmethod_init set.
        if("PORTRAIT".equals(mFullscreenMode)){//竖屏模式
            fullBtnPlan = 1;
        }
        isShowProcessView = moduleContext.optBoolean("isShowProcessView", true);
        isShowTimeLable = moduleContext.optBoolean("isShowTimeLable", true);
        isOpenGesture = moduleContext.optBoolean("isOpenGesture", true);

        isLive = moduleContext.optBoolean("isLive", checkIsLive(path));
        // A live stream cannot start at an offset, so any positive process is dropped to 0.
        if (process > 0) {
            if (isLive) {
                process = 0;
            }
        }

        // A fresh layout is inflated for each play, so every view field below is rebound to the
        // new instance.
        mVideoView = View.inflate(context(), R.layout.mo_aplayer_play_video, null);
        textureView = (TextureView) mVideoView.findViewById(R.id.app_video_view);

        // 初始化声音
        audioManager = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        // Read once per play. setVolume and onVolumeSlide scale their percentages by it.
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // 配置
        mVV = new APlayerAndroid();
        // 设置各种监听
        mVV.setOnOpenSuccessListener(this);
        // Completion and buffer callbacks drive the overlay state through statusChange and
        // onBuffer.
        mVV.setOnPlayCompleteListener(this);
        mVV.setOnBufferListener(this);
        // The TextureView from the new layout becomes the player's render target.
        mVV.setView(textureView);
        // Playback itself is started in onOpenSuccess, which calls play after the open succeeds.
        mVV.open(mVideoPath);
        // Seeks to the requested start offset right after opening, for non-live sources only.
        if (((process > 0) && (!isLive)))
            mVV.setPosition(process);

        // Each non-empty HTTP option is handed to mVV.setConfig under its own numeric key. Empty
        // options are not sent at all.
        String httpCookie = moduleContext.optString("httpCookie");
        String httpReferer = moduleContext.optString("httpReferer");
        String httpCustomHeaders = moduleContext.optString("httpCustomHeaders");
        String httpUserAgent = moduleContext.optString("httpUserAgent");
        if(!TextUtils.isEmpty(httpCookie)){
            mVV.setConfig(1105, httpCookie);
        }
        if(!TextUtils.isEmpty(httpReferer)){
            mVV.setConfig(1106, httpReferer);
        }
        if(!TextUtils.isEmpty(httpCustomHeaders)){
            mVV.setConfig(1107, httpCustomHeaders);
        }
        if(!TextUtils.isEmpty(httpUserAgent)){
            mVV.setConfig(1108, httpUserAgent);
        }

        // 获取视图
        videoToolbar = (RelativeLayout) mVideoView.findViewById(R.id.app_video_toolbar);
        videoExit = (ImageView) mVideoView.findViewById(R.id.app_video_exit);
        videoFilename = (TextView) mVideoView.findViewById(R.id.app_video_filename);
        videoDownload = (ImageView) mVideoView.findViewById(R.id.app_video_download);
        videoCollection = (ImageView) mVideoView.findViewById(R.id.app_video_collection);
        seekBar = (SeekBar) mVideoView.findViewById(R.id.app_video_seekBar);
        // The shared mSeekListener turns drags into seeks and pauses the progress loop while the
        // thumb is held.
        seekBar.setOnSeekBarChangeListener(mSeekListener);
        videoBottomBox = (RelativeLayout) mVideoView.findViewById(R.id.app_video_bottom_box);
        videoPlay = (ImageView) mVideoView.findViewById(R.id.app_video_play);
        videoFullscreen = (ImageView) mVideoView.findViewById(R.id.app_video_fullscreen);
        videoReplayIcon = (ImageView) mVideoView.findViewById(R.id.app_video_replay_icon);

        videoEndTime = (TextView) mVideoView.findViewById(R.id.app_video_endTime);
        videoReplay = (LinearLayout) mVideoView.findViewById(R.id.app_video_replay);
        // With the replay overlay enabled its background is made mostly transparent (alpha 80 of
        // 255). Otherwise the overlay is removed from layout and statusChange never shows it.
        if(isReplayView){
            videoReplay.getBackground().setAlpha(80);
        }else {
            videoReplay.setVisibility(View.GONE);
        }

        videoLoading = (ProgressBar) mVideoView.findViewById(R.id.app_video_loading);
        videoVolumeIcon = (ImageView) mVideoView.findViewById(R.id.app_video_volume_icon);
        videoBrightnessBox = (LinearLayout) mVideoView.findViewById(R.id.app_video_brightness_box);
        videoVolumeBox = (LinearLayout) mVideoView.findViewById(R.id.app_video_volume_box);
        videoVolume = (TextView) mVideoView.findViewById(R.id.app_video_volume);
        videoBrightness = (TextView) mVideoView.findViewById(R.id.app_video_brightness);
        videoFastForwardBox = (LinearLayout) mVideoView.findViewById(R.id.app_video_fastForward_box);
        videoFastForward = (TextView) mVideoView.findViewById(R.id.app_video_fastForward);
        videoFastForwardTarget = (TextView) mVideoView.findViewById(R.id.app_video_fastForward_target);
        videoFastForwardAll = (TextView) mVideoView.findViewById(R.id.app_video_fastForward_all);
        videoQingxidu = (TextView) mVideoView.findViewById(R.id.app_video_qingxidu);
        videoXuanji = (TextView) mVideoView.findViewById(R.id.app_video_xuanji);
        videoLogoImageBar = (RelativeLayout) mVideoView.findViewById(R.id.app_video_logoimagebar);
        videoLogoImage = (ImageView) mVideoView.findViewById(R.id.app_video_logoimage);
        // 获取外部视图
        mRoot = mVideoView.findViewById(R.id.app_video_touch_area);
        // These four icons go to onClick, which switches on the view id.
        videoPlay.setOnClickListener(this);
        videoFullscreen.setOnClickListener(this);
        videoExit.setOnClickListener(this);
        videoReplayIcon.setOnClickListener(this);
        // These four buttons only forward a success to their registered context. With nothing
        // registered the click does nothing.
        videoDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successPublic(moduleDownloadContext);
            }
        });
        videoCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successPublic(moduleCollectionContext);
            }
        });
        videoQingxidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successPublic(moduleQingxiduContext);
            }
        });
        videoXuanji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successPublic(moduleXuanjiContext);
            }
        });

        // Set on every play, falling back to the path when no title was given.
        videoFilename.setText(title);

        if(!TextUtils.isEmpty(mBackgroundPath)){
            if(mBackgroundPath.startsWith("file:///android_asset/")){
                Bitmap pic = UZUtility.getLocalImage(mBackgroundPath);
                if(pic != null){
                    BitmapDrawable background = new BitmapDrawable(context().getResources(), pic);
                    videoReplay.setBackground(background);
                }
            }else if(mBackgroundPath.startsWith("http://")){

                // The image is fetched off the UI thread and set on it.
                final LinearLayout replay = videoReplay;
                // Network work runs off the UI thread and only the setBackground call is posted
                // back. Any failure in download or decoding is swallowed and the overlay keeps its
                // layout background.
                new Thread(new Runnable(){
                    @Override
                    public void run() {
                        try {
                            // getImage blocks this worker thread until the whole response body has
                            // been read.
                            byte[] buffer = getImage(mBackgroundPath);
                            Bitmap pic = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                            final BitmapDrawable background = new BitmapDrawable(context().getResources(), pic);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    replay.setBackground(background);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }).start();


            }else {
                Bitmap pic = UZUtility.getLocalImage(mBackgroundPath);
                if(pic != null){
                    BitmapDrawable background = new BitmapDrawable(context().getResources(), pic);
                    videoReplay.setBackground(background);
                }
            }
        }

        // The logo bar starts hidden and becomes visible only once a bitmap has actually been
        // loaded, by whichever of the three paths applies.
        if(!TextUtils.isEmpty(logoimage)){
            if(logoimage.startsWith("file:///android_asset/")){
                Bitmap pic = UZUtility.getLocalImage(logoimage);
                if(pic != null){
                    videoLogoImage.setImageBitmap(pic);
                    videoLogoImageBar.setVisibility(View.VISIBLE);
                }
            }else if(logoimage.startsWith("http://")){

                // Final copies let the worker thread update the views of this play call even if a
                // later play rebinds the fields.
                final ImageView logo = videoLogoImage;
                final RelativeLayout logoBar = videoLogoImageBar;
                new Thread(new Runnable(){
                    @Override
                    public void run() {
                        try {
                            byte[] buffer = getImage(logoimage);
                            final Bitmap pic = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    logo.setImageBitmap(pic);
                                    logoBar.setVisibility(View.VISIBLE);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }).start();


            }else {
                Bitmap pic = UZUtility.getLocalImage(logoimage);
                if(pic != null){
                    videoLogoImage.setImageBitmap(pic);
                    videoLogoImageBar.setVisibility(View.VISIBLE);
                }
            }
        }

        // 全局播放
        if (enableFull) {
            // A fullscreen start covers the whole window at once. In portrait mode it only marks
            // isPortraitFull; otherwise it also requests landscape orientation.
            if("PORTRAIT".equals(mFullscreenMode)){//竖屏模式
                isPortraitFull = true;
            }else {
                activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // Overrides the embedded rectangle with a full-window layout at the origin.
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = 0;
            params.topMargin = 0;
            insertViewToCurWindow(mVideoView, params);

        } else {
            // The same fixed/unfixed choice of insertViewToCurWindow overload is repeated wherever
            // the view returns to its embedded place.
            if (mFixed) {
                insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed);
            } else {
                insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed, true);
            }
        }
        // The screen stays on while this video view exists.
        keepScreenOn(context(), true);
        // Answers the play call as soon as the view is inserted. The open result is reported
        // separately to modulePlayContext from onOpenSuccess.
        successPublic(moduleContext);
    }

    @UzJavascriptMethod
    public void jsmethod_pause(UZModuleContext moduleContext){
        // This null pair check is shared by every control method and yields the same "play not
        // executed" error.
        if((mVideoView != null) && (mVV != null)){
            // State 3 counts as already paused, and the call fails without touching the player.
            if (mVV.getState() == 3) {
                errorPublic(moduleContext, -1, "已暂停");
                return;
            }
            // The overlay update is posted to the UI thread, and any exception inside statusChange
            // is swallowed so the call still reports success.
            mVV.pause();
            runOnUiThread(new Runnable(){
                public void run() {
                    try {
                        statusChange();
                    } catch (Exception e) {
                    }
                }
            });
            successPublic(moduleContext);
        }else {
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_start(UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){
            // State 4 counts as already playing, and the call fails without calling play.
            if (mVV.getState() == 4) {
                errorPublic(moduleContext, -1, "已播放");
                return;
            }
            // Resumes and then refreshes the overlays the same way jsmethod_pause does.
            mVV.play();
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    try {
                        statusChange();
                    } catch (Exception e) {
                    }
                }
            });
            successPublic(moduleContext);
        }else {
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_seekTo(UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){
            // process uses the player's position units. A value past the duration falls back to 0,
            // and negative values are clamped to 0; with a duration of 120000, process 150000
            // seeks to 0 and process -5 seeks to 0.
            int process = moduleContext.optInt("process",0);
            if(process > mVV.getDuration()){
                process = 0;
            }
            mVV.setPosition(process > 0 ? process:0);
            successPublic(moduleContext);
        }else {
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_getDuration(UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){
            // Live streams report -1 instead of whatever the player returns.
            int duration = mVV.getDuration();
            successPublic(moduleContext,"duration",!isLive ? duration:-1);
        }else{
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_getCurrentPosition(UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){
            // Returned raw, in player units, not divided into seconds.
            int currentPosition = mVV.getPosition();
            successPublic(moduleContext,"currentPosition",currentPosition);
        }else{
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_full(final UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){
            // Only exact landscape counts as fullscreen, so reverse landscape proceeds and rotates
            // again.
            if(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ){//1竖屏，0横屏
                errorPublic(moduleContext, -1, "已经进入全屏");
                return;
            }
            // Rotation is requested before the view is removed and reinserted at full-window size,
            // and the controls are hidden first so they do not stay over the resized view.
            activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            hide(false);
            removeViewFromCurWindow(mVideoView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = 0;
            params.topMargin = 0;
            insertViewToCurWindow(mVideoView, params);

            // Both the caller and the registered full listener are answered 300 ms later, after
            // the rotation request and reinsertion.
            runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    successPublic(moduleContext);
                    successPublic(moduleFullContext);
                }
            },300);
        }else {
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_stop(final UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){

            // Pending progress, fade and seek messages are dropped first, so no handler message
            // touches mVV after it is destroyed and set to null below.
            handler.removeCallbacksAndMessages(null);
            // close and then destroy, unlike the unfull and exit paths, which only close.
            mVV.close();
            mVV.destroy();
            removeViewFromCurWindow(mVideoView);

            mVV = null;
            mVideoView = null;
            enableFull = false;
            // Releases the wake lock acquired in jsmethod_play.
            keepScreenOn(context(), false);

            // The caller is answered after a 300 ms delay, as in jsmethod_full.
            runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    successPublic(moduleContext);
                }
            },300);
        }else {
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_isFullScreen(UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){
            // Returns a bare boolean: true only for exact landscape, so reverse landscape reports
            // false.
            successPublic(moduleContext,getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }else {
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_unfull(final UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){
            // Only exact portrait is rejected, so reverse portrait still runs the exit path.
            if(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ){//1竖屏，0横屏
                errorPublic(moduleContext, -1, "已经退出全屏");
                return;
            }
            // Portrait is requested and the controls hidden before the view is moved.
            activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            hide(false);
            // For a fullscreen-start playback, leaving fullscreen ends it: the player is closed,
            // the view removed and the playEnd listener notified. Because mVideoView is then null,
            // later control calls fail until play runs again.
            if (enableFull) {
                mVV.close();
                removeViewFromCurWindow(mVideoView);
                mVideoView = null;
                enableFull = false;
                keepScreenOn(context(), false);

                runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        successPublic(moduleEndPlayContext);
                    }
                },300);
            } else {
                // An embedded playback goes back to the rectangle held by RectUtils, through the
                // same mFixed overload choice as in jsmethod_play.
                removeViewFromCurWindow(mVideoView);
                RelativeLayout.LayoutParams params = RectUtils.getRlpByCache();
                if (mFixed) {
                    insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed);
                } else {
                    insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed, true);
                }
            }
            // Both branches then answer the caller and the registered unfull listener after 300
            // ms.
            runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    successPublic(moduleContext);
                    successPublic(moduleUnfullContext);
                }
            },300);
        }else {
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    @UzJavascriptMethod
    public void jsmethod_setVolume(UZModuleContext moduleContext){
        if((mVideoView != null) && (mVV != null)){
            // Takes a 0 to 100 percentage. Values above 100 become 100, and zero or negative
            // values become 0.
            int v = moduleContext.optInt("volume",0);
            if(v > 100){
                v = 100;
            }
            if(v <= 0){
                v = 0;
            }
            // Integer scaling truncates, for example with mMaxVolume 15 a request of 50 gives 750
            // / 100 = 7 steps.
            v = (mMaxVolume * v)/100;
            if (v > mMaxVolume) {
                v = mMaxVolume;
            } else if (v < 0) {
                v = 0;
            }
            // Flags 0 means no system volume panel or sound accompanies the change.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0);
            successPublic(moduleContext);
        }else {
            errorPublic(moduleContext, -1, "play接口未执行");
        }
    }

    /**
     * Bound to the main looper, so every case below runs on the UI thread no matter which thread
     * sent the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Self-rescheduling loop: each run refreshes the bar and queues the next one a
                // second later, but only while the controls are shown and no drag is active.
                // show() restarts it.
                case MESSAGE_SHOW_PROGRESS:
                    setProgress();
                    // The play/pause icon is refreshed on the same one-second tick.
                    if (!isDragging && isShowing) {
                        msg = obtainMessage(MESSAGE_SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000);
                        updatePausePlay();
                    }
                    break;

                // Sent by show() with its timeout; hide(false) does nothing if the controls are
                // already hidden.
                case MESSAGE_FADE_OUT:
                    hide(false);
                    break;
                // Applies the target collected by onProgressSlide, converting seconds to player
                // units, and clears it so a later tap does not seek again.
                case MESSAGE_SEEK_NEW_POSITION:
                    if (!isLive && (newPosition >= 0)) {
                        mVV.setPosition(newPosition*1000);
                        newPosition = -1;
                    }
                    break;

                // Posted by endGesture 500 ms after the finger lifts.
                case MESSAGE_HIDE_CENTER_BOX:
                    videoVolumeBox.setVisibility(View.GONE);
                    videoBrightnessBox.setVisibility(View.GONE);
                    videoFastForwardBox.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Shared by the play button, the replay icon and double-tap. It picks the action from the
     * player state and notifies the play or pause listener.
     */
    private void doPauseResume() {
        // Overlays are updated from the state before the toggle.
        statusChange();
        // State 0 is handled as a replay: the replay overlay is hidden, the same path is reopened
        // and played, and the view is reinserted either full-window or into its embedded
        // rectangle, depending on the current orientation.
        if(mVV.getState() == 0){
            videoReplay.setVisibility(View.GONE);
            mVV.open(mVideoPath);
            mVV.play();
            // Reinsertion uses exact landscape as the fullscreen test, the same as jsmethod_full.
            removeViewFromCurWindow(mVideoView);
            if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ) {//1竖屏，0横屏
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = 0;
                params.topMargin = 0;
                insertViewToCurWindow(mVideoView, params);
            } else {
                RelativeLayout.LayoutParams params = RectUtils.getRlpByCache();
                if (mFixed) {
                    insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed);
                } else {
                    insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed, true);
                }
            }
            successPublic(modulePlayContext);
        }else if(mVV.getState() == 3){
            mVV.play();
            successPublic(modulePlayContext);
        }else if(mVV.getState() == 4){
            mVV.pause();
            successPublic(modulePauseContext);
        }else {
            mVV.play();
            successPublic(modulePlayContext);
        }
        // The icon is refreshed here as well as by the progress loop, so a tap while the controls
        // are hidden still updates it.
        updatePausePlay();
    }

    /**显示或隐藏状态判断并处理*/
    private void statusChange(){
        // Runnables posted to the UI thread may run after stop or onClean has cleared the player.
        if(mVV == null){
            return;
        }
        // For non-live sources, state 0 hides every control and shows the replay overlay when
        // enabled.
        if((!isLive && (mVV.getState() == 0))){
            hideAll();
            if(isReplayView){
                videoReplay.setVisibility(View.VISIBLE);
            }
        }else if(mVV.getState() == 7){
            // States 7 and 4 just hide everything. State 1 hides everything but shows the loading
            // spinner. Other states leave the views unchanged.
            hideAll();
        }else if(mVV.getState() == 1){
            hideAll();
            videoLoading.setVisibility(View.VISIBLE);
        }else if(mVV.getState() == 4){
            hideAll();
        }
    }

    /**
     * isBackBtn, isTopView, isFullBtn and isHavingBtn are reset from the options on each
     * jsmethod_play.
     */
    private boolean isBackBtn = false;// 是否显示退出按钮

    private boolean isTopView = true;// 是否显示头部布局
    private boolean isFullBtn = true;// 全屏按钮是否显示

    /**
     * When false, show() does nothing and touches on the video are passed through without gesture
     * handling.
     */
    private boolean isHavingBtn = true;//开启控制器
    /**
     * 更新全屏按钮状态
     */
    private void updateFullScreenButton() {
        // Chooses the icon by current orientation; only exact landscape gets the second icon.
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ) {//1竖屏，0横屏,
            videoFullscreen.setImageResource(R.drawable.mo_aplayer_nemediacontroller_scale02);
        } else {
            videoFullscreen.setImageResource(R.drawable.mo_aplayer_nemediacontroller_scale01);
        }
    }

    /**
     * Also marks the controls as hidden so the next tap shows them again.
     */
    private void hideAll(){
        videoReplay.setVisibility(View.GONE);
        videoLoading.setVisibility(View.GONE);
        videoFullscreen.setVisibility(View.INVISIBLE);
        showBottomControl(false);
        isShowing = false;
    }

    /**
     * 隐藏
     *
     * @param force
     *            true:强制隐藏
     */
    public void hide(boolean force) {
        // force hides even when isShowing is already false, which the volume slide uses. The
        // progress loop is stopped in both cases.
        if (force || isShowing) {
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            // The view change is posted to the UI thread, while isShowing is updated at once on
            // the calling thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showBottomControl(false);
                }
            });
            isShowing = false;
        }
    }

    /**
     * 显示
     *
     * @param timeout
     *            自动隐藏前的时长，0：不自动隐藏
     */
    public void show(int timeout) {
        // With the controller disabled nothing is shown and no timers are set.
        if(!isHavingBtn){
            return;
        }
        // The slide-in animation only runs on a hidden-to-shown change.
        if (!isShowing) {
            showBottomControl(true);
            isShowing = true;
        }
        updatePausePlay();
        // Triggers an immediate progress refresh, which then repeats every second while the
        // controls stay up.
        handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
        Message msg = null;
        // Any pending auto-hide is cancelled, so each call restarts the countdown. A timeout of 0
        // leaves the controls up until something hides them; with defaultTimeout, a second call 4
        // s after the first hides them 10 s after the second call.
        handler.removeMessages(MESSAGE_FADE_OUT);
        if (timeout != 0) {
            msg = handler.obtainMessage(MESSAGE_FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * 根据isShow更新底部控制栏显示
     * @param isShow
     *            true:显示
     */
    private void showBottomControl(boolean isShow) {
        // These checks use the bottom box's visibility to tell whether the controls are already in
        // the requested state. Repeated calls then do not restart the slide animations.
        if (videoBottomBox.getVisibility() == View.GONE && !isShow) {
            // Visibility of the bottom box serves as the current-state check here.
            return;
        }
        if (videoBottomBox.getVisibility() == View.VISIBLE && isShow) {
            return;
        }
        // Extra top bar height in pixels. It is non-zero only under isImmerse, and only in
        // portrait fullscreen for portrait mode or in exact landscape for other modes.
        int heightInt = 0;
        if (isImmerse) {
            if("PORTRAIT".equals(mFullscreenMode)){
                if(isPortraitFull){
                    int immerserStatusBar = 0;
                    // The status bar height is looked up by name; a missing resource gives id 0
                    // and adds nothing. For example, a 72 px status bar makes the bar 72 px plus
                    // 35 dp tall.
                    int resourceId = context().getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0 ) {
                        immerserStatusBar = context().getResources().getDimensionPixelSize(resourceId);
                    }
                    heightInt = heightInt + immerserStatusBar;
                }
            }else {
                if(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){//1竖屏，0横屏
                    int immerserStatusBar = 0;
                    int resourceId = context().getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0 ) {
                        immerserStatusBar = context().getResources().getDimensionPixelSize(resourceId);
                    }
                    heightInt = heightInt + immerserStatusBar;
                }
            }
        }
        // The cast requires the toolbar's parent in the layout to be a LinearLayout; any other
        // parent makes it throw ClassCastException.
        LinearLayout.LayoutParams param= (LinearLayout.LayoutParams)videoToolbar.getLayoutParams();
        param.height=heightInt+UZUtility.dipToPix(35);
        videoToolbar.setLayoutParams(param);
        // With isTopView off the top bar stays gone and only the bottom controls follow isShow.
        if (isTopView) {
            if (isShow) {
                Animation menuTopAnimation = AnimationUtils.loadAnimation(
                        context(), R.anim.mo_aplayer_btns_top_from_in);
                videoToolbar.startAnimation(menuTopAnimation);
                videoToolbar.setVisibility(View.VISIBLE);
            } else {
                Animation menuTopAnimation = AnimationUtils.loadAnimation(
                        context(), R.anim.mo_aplayer_btns_top_from_out);
                videoToolbar.startAnimation(menuTopAnimation);
                videoToolbar.setVisibility(View.GONE);
            }
            // The exit button follows isShow when isBackBtn is set; otherwise it only appears in
            // exact landscape, where it acts as leave-fullscreen.
            if(isBackBtn){
                videoExit.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }else {
                if(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ){//1竖屏，0横屏
                    videoExit.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }else {
                    videoExit.setVisibility(View.GONE);
                }
            }
            videoFilename.setVisibility(isShow ? View.VISIBLE : View.GONE);
            // Download and collection only appear with a plan other than 1 and in exact landscape.
            if(fullBtnPlan == 1){
                videoDownload.setVisibility(View.GONE);
                videoCollection.setVisibility(View.GONE);
            }else {
                if(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ){//1竖屏，0横屏
                    videoDownload.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    videoCollection.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }else {
                    videoDownload.setVisibility(View.GONE);
                    videoCollection.setVisibility(View.GONE);
                }
            }
        } else {
            videoToolbar.setVisibility(View.GONE);
        }
        // The bottom box slides in or out on every state change that got past the early returns.
        if (isShow) {
            Animation menuBottomAnimation = AnimationUtils.loadAnimation(
                    context(), R.anim.mo_aplayer_btns_bottom_from_in);
            videoBottomBox.startAnimation(menuBottomAnimation);
            videoBottomBox.setVisibility(View.VISIBLE);
        } else {
            Animation menuBottomAnimation = AnimationUtils.loadAnimation(
                    context(), R.anim.mo_aplayer_btns_bottom_from_out);
            videoBottomBox.startAnimation(menuBottomAnimation);
            videoBottomBox.setVisibility(View.GONE);
        }
        videoPlay.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // The time label and seek bar follow isShow only when their options allow them. The seek
        // bar is always gone for live sources.
        if(isShowTimeLable){
            videoEndTime.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }else{
            videoEndTime.setVisibility(View.GONE);
        }

        if(isLive){
            seekBar.setVisibility(View.GONE);
        }else {
            if(isShowProcessView){
                seekBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }else{
                seekBar.setVisibility(View.GONE);
            }
        }
        // Plan 1 shows only the fullscreen button, subject to isFullBtn, and ignores orientation.
        // Other plans swap between quality and episode buttons in landscape and the fullscreen
        // button otherwise.
        if(fullBtnPlan == 1){
            videoQingxidu.setVisibility(View.GONE);
            videoXuanji.setVisibility(View.GONE);
            if(isFullBtn){
                videoFullscreen.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }else {
                videoFullscreen.setVisibility(View.GONE);
            }
        }else {
            if(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ){//1竖屏，0横屏
                videoQingxidu.setVisibility(isShow ? View.VISIBLE : View.GONE);
                videoXuanji.setVisibility(isShow ? View.VISIBLE : View.GONE);
                videoFullscreen.setVisibility(View.GONE);
            }else {
                videoQingxidu.setVisibility(View.GONE);
                videoXuanji.setVisibility(View.GONE);
                videoFullscreen.setVisibility(isShow ? View.VISIBLE : View.GONE);

            }
        }
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     *            滑动距离占视图高度的比例
     */
    private void onVolumeSlide(float percent) {
        // The current volume is read once per gesture as the baseline. Each later event adds the
        // total swipe fraction to it, which avoids accumulating per-event steps.
        if (volume == -1) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0)
                volume = 0;
        }

        // Forced hide removes the bars even if isShowing is already false, so they do not cover
        // the volume box.
        hide(true);
        Log.d("volume>>>>>>>>",volume+"");
        // An upward swipe gives a positive percent. For example, with max 15, baseline 6 and
        // percent 0.2: (int) 3.0 + 6 = 9 steps, shown as (int) (9 / 15 * 100) = 60%.
        int index = (int) (percent * mMaxVolume) + volume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // Displayed percentage of the clamped index; 0 to 100.
        int i = (int) ((index * 1.0 / mMaxVolume) * 100);
        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // 变更进度条
        String s = i + "%";
        // At 0% the label is empty and the mute icon is shown instead.
        if (i == 0) {
            s = "";
        }

        if(i == 0){
            videoVolumeIcon.setImageResource(R.drawable.mo_aplayer_volume_off_white_36dp);
        }else{
            videoVolumeIcon.setImageResource(R.drawable.mo_aplayer_volume_up_white_36dp);
        }
        // 显示
        videoBrightnessBox.setVisibility(View.GONE);
        videoVolumeBox.setVisibility(View.VISIBLE);
        videoVolume.setText(s);
        videoVolume.setVisibility(View.VISIBLE);
        // Cancels any running slide animation so the bars do not finish animating back in during
        // the gesture.
        videoToolbar.clearAnimation();
        videoToolbar.invalidate();
        videoBottomBox.clearAnimation();
        videoBottomBox.invalidate();
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     *            滑动距离占视图高度的比例
     */
    private void onBrightnessSlide(float percent) {
        // A negative window brightness means no override is set, so any value of zero or less
        // falls back to 0.5 as the baseline. Positive values below 0.01 are raised to 0.01.
        if (brightness < 0) {
            brightness = activity().getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f)
                brightness = 0.50f;
            if (brightness < 0.01f)
                brightness = 0.01f;
        }

        // The brightness box is shown without hiding the volume box, unlike onVolumeSlide.
        videoBrightnessBox.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = activity().getWindow().getAttributes();
        // Result clamped to [0.01, 1]; for example baseline 0.5 plus a 0.3 upward swipe gives 0.8,
        // shown as "80%".
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f )
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        videoBrightness.setText((int) (lpa.screenBrightness * 100) + "%");
        // Changes only this activity window's brightness, not the system setting.
        activity().getWindow().setAttributes(lpa);
        videoToolbar.clearAnimation();
        videoToolbar.invalidate();
        videoBottomBox.clearAnimation();
        videoBottomBox.invalidate();
    }

    /**
     * While true, setProgress returns early and the progress loop does not reschedule, so the
     * thumb is not pulled back under the finger.
     */
    private boolean isDragging;
    /**
     * Video length in seconds, set in onOpenSuccess and used by the seek bar listener to map its 0
     * to 100 progress to a time.
     */
    private int duration;
    /**
     * The bar's progress is read as a 0 to 100 percentage, matching what setProgress writes.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            isDragging = true;
            // Keeps the controls up for an hour while dragging. The immediate refresh that show()
            // queues is removed on the next line.
            show(3600000);
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            // Muting only happens in instant mode, where each move triggers a seek.
            if (instantSeeking)
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        // Changes made by setProgress itself are ignored, so only user drags update the label.
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser)
                return;
            // For example, duration 300 s and progress 40 give 120 s, and the label shows
            // "02:00/05:00".
            int newposition = (int) (duration * progress * 1.0 / 100);
            String time1 = generateTime(newposition);
            String time2 = generateTime(duration);
            if (instantSeeking)
                mVV.setPosition(newposition*1000);
            videoEndTime.setText(time1 + "/" + time2);

        }

        public void onStopTrackingTouch(SeekBar bar) {
            // In normal mode the single seek happens here, converting seconds to player units.
            if (!instantSeeking) {
                int newposition = (int) (duration * bar.getProgress() * 1.0 / 100);
                mVV.setPosition(newposition*1000);
            }
            // show() queues an immediate refresh, which is removed and replaced by one a second
            // later, after isDragging has been cleared.
            show(defaultTimeout);
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            // Unmutes on every release, whether or not the drag muted the stream.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            isDragging = false;
            handler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
        }
    };

    /**
     * Returns the position in whole seconds, or 0 while dragging. The local duration shadows the
     * field and is read fresh from the player.
     */
    private int setProgress() {
        if (isDragging) {
            return 0;
        }
        int position = mVV.getPosition()/1000;
        int duration = mVV.getDuration()/1000;
        if (seekBar != null) {
            // The progress is only written when the duration is positive. For example, 90 s of 360
            // s gives 9000 / 360 = 25, using long math so large positions do not overflow.
            if (duration > 0) {
                // use long to avoid overflow
                int pos = (int) (position * 100L / duration);
                seekBar.setProgress(pos);
            }
        }
        String time1 = generateTime(position);
        String time2 = generateTime(duration);
        videoEndTime.setText(time1 + "/" + time2);
        return position;
    }

    /**
     * Formats whole seconds: 3725 gives "01:02:05", and 125 gives "02:05" because the hour field
     * is dropped when zero.
     */
    private String generateTime(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String
                .format("%02d:%02d:%02d", hours, minutes, seconds) : String
                .format("%02d:%02d", minutes, seconds);
    }

    /**
     * 滑动改变播放进度
     *
     * @param percent
     *            滑动距离占视图宽度的比例
     */
    private void onProgressSlide(float percent) {
        // Computes a seek target in seconds without applying it. endGesture posts the seek when
        // the finger lifts.
        int position = mVV.getPosition()/1000;
        int duration = mVV.getDuration()/1000;
        // One full-width swipe moves at most 200 s, or less when fewer seconds remain. The same
        // cap applies to backward swipes.
        int deltaMax = Math.min(200, duration - position);
        // For example, at 100 s of 1000 s, a rightward swipe of half the width gives delta 100 and
        // target 200.
        int delta = (int) (deltaMax * percent);
        newPosition = delta + position;
        if (newPosition > duration) {
            newPosition = duration;
        } else if (newPosition <= 0) {
            // A target at or before 0 is pinned to 0 and the shown delta becomes minus the current
            // position; from 30 s, a -0.5 swipe gives -100 and is shown as -30s.
            delta = -position;
            newPosition = 0;
        }
        // A zero delta leaves the box as it was.
        if (delta != 0) {
            videoFastForwardBox.setVisibility(View.VISIBLE);
            String text = delta > 0 ? ("+" + delta) : ("" + delta);
            videoFastForward.setText(text + "s");
            // 设置快进时间
            String time1 = generateTime(newPosition);
            String time2 = generateTime(duration);
            videoFastForwardTarget.setText(time1 + "/");
            videoFastForwardAll.setText(time2);
        }
    }

    /**
     * 更新播放/暂停按钮
     */
    private void updatePausePlay() {
        // Only state 4 shows the pause icon; every other state shows the play icon.
        if (mVV.getState() == 4) {
            videoPlay.setImageResource(R.drawable.mo_aplayer_nemediacontroller_pause);
        } else {
            videoPlay.setImageResource(R.drawable.mo_aplayer_nemediacontroller_play);
        }
    }

    /**
     * 手势结束
     */
    private void endGesture() {
        // Resets both slide baselines so the next gesture reads fresh values.
        volume = -1;
        brightness = -1f;
        // A pending seek target is applied at once through the handler, replacing any queued seek.
        if (newPosition >= 0) {
            handler.removeMessages(MESSAGE_SEEK_NEW_POSITION);
            handler.sendEmptyMessage(MESSAGE_SEEK_NEW_POSITION);
        }
        // The centered boxes stay visible for 500 ms after the finger lifts.
        handler.removeMessages(MESSAGE_HIDE_CENTER_BOX);
        handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CENTER_BOX, 500);
    }

    /**
     * 获取系统方向 横屏还是竖屏
     * @return ActivityInfo 中的屏幕方向值
     */
    private int getScreenOrientation(){
        // Works out ActivityInfo orientation constants from the display rotation and the current
        // pixel size. This handles devices whose natural orientation is portrait as well as
        // landscape.
        int rotation = activity().getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        activity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation = 0;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            // Portrait-natural device: rotation 90 with a 1920 x 1080 display gives LANDSCAPE.
            // Square displays fall to the else branch.
            switch(rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            // Landscape-natural device: rotation 0 counts as landscape and rotation 90 as
            // portrait.
            switch(rotation) {
                case Surface.ROTATION_0:
                    orientation =  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        // Callers compare only with LANDSCAPE or PORTRAIT, so the reverse values match neither.
        return orientation;
    }


    @Override
    protected void onClean() {
        // Cleanup when the module is cleaned. Each step tolerates a player or view that was never
        // created.
        super.onClean();
        // The wake lock release is guarded so an exception there does not stop the rest of the
        // cleanup.
        try {
            // 允许锁屏
            keepScreenOn(context(), false);
        } catch (Exception e) {
        }
        // Pending handler work is dropped before the player is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mVV != null) {
            mVV.close();
            mVV.destroy();
        }

        if (mVideoView != null) {
            removeViewFromCurWindow(mVideoView);
        }
        // State fields return to their declared defaults, so a later play starts fresh.
        mVideoView = null;
        mVV = null;
        enableFull = false;
        isShowing = false;
        brightness = -1;
        volume = -1;
        newPosition = -1;
        isLive = false;
        audioManager = null;

        // View references are dropped; they are rebound on the next jsmethod_play.
        seekBar = null;
        mRoot = null;
        mVideoView = null;
        videoBottomBox = null;
        videoToolbar = null;
        videoExit = null;
        videoFilename = null;
        videoDownload = null;
        videoCollection = null;
        videoEndTime = null;
        videoPlay = null;
        videoFullscreen = null;
        videoReplay = null;
        videoReplayIcon = null;
        videoLoading = null;
        videoVolumeIcon = null;
        videoBrightnessBox = null;
        videoVolumeBox = null;
        videoVolume = null;
        videoBrightness = null;
        videoLogoImageBar = null;
        videoLogoImage = null;
        videoFastForwardBox = null;
        videoFastForward = null;
        videoFastForwardTarget = null;
        videoFastForwardAll = null;
        videoQingxidu = null;
        videoXuanji = null;
        mFixedOn = null;
        // Event contexts are cleared, so addEventListener must be called again after cleanup.
        moduleEndPlayContext = null;
        modulePlayContext = null;
        modulePauseContext = null;
        moduleBackBtnContext = null;

        moduleDownloadContext = null;
        moduleCollectionContext = null;
        moduleQingxiduContext = null;
        moduleXuanjiContext = null;
    }


    /**
     * Any exception, for example from a null path, is reported as not existing.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }

        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Set by a play with enableFull. While set, leaving fullscreen ends playback instead of
     * restoring the embedded view.
     */
    private boolean enableFull = false;
    /**
     * From the isReplayView option. It controls whether the end-of-play overlay is used or the
     * controls are shown instead.
     */
    private boolean isReplayView = false;

    /**
     * Returns false so touches continue to other handlers. Gesture handling lives in the listener
     * that onOpenSuccess installs on mRoot.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Runs when the player has opened the source. It records the duration, wires gestures, starts
     * playback and notifies the play listener.
     */
    @Override
    public void onOpenSuccess() {
        // The open can finish after stop or onClean has cleared the player.
        if (mVV == null)
            return;
        // Stored in seconds for the seek bar listener.
        duration = mVV.getDuration()/1000;
        // A new detector and touch listener are created for each successful open, replacing the
        // previous ones on mRoot.
        final GestureDetector gestureDetector = new GestureDetector(context(),
                new PlayerGestureListener());
        mRoot.setClickable(true);
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // With the controller disabled, touches are not consumed and pass to the views
                // below.
                if(!isHavingBtn){
                    return false;
                }
                // When the detector consumes an event, such as a tap, nothing else runs. An
                // ACTION_UP it does not consume, as at the end of a swipe, calls endGesture to
                // apply the seek and schedule hiding of the boxes.
                if (gestureDetector.onTouchEvent(event))
                    return true;
                // 处理手势结束
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        endGesture();
                        break;
                }
                return false;
            }
        });
        // Playback starts here, not in jsmethod_play.
        mVV.play();
        runOnUiThread(new Runnable(){
            public void run() {
                try {
                    statusChange();
                } catch (Exception e) {
                }
            }
        });
        // The play listener hears about the successful open here.
        successPublic(modulePlayContext);
    }

    /**
     * Handles the player's completion callback by comparing the reported string, with separate
     * branches for "0x0", "0x1" and everything else.
     */
    @Override
    public void onPlayComplete(String state) {
        // For "0x0", either the replay overlay is shown through statusChange or the controls are
        // shown for an hour. In both cases the playEnd listener is notified.
        if ("0x0".equals(state)) {

            if(isReplayView){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            statusChange();
                        } catch (Exception e) {
                        }
                    }
                });
            }else {
                // Clearing isShowing makes show() take its display branch again.
                isShowing = false;
                show(3600000);
            }
            successPublic(moduleEndPlayContext);
        } else if ("0x1".equals(state)) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        statusChange();
                    } catch (Exception e) {
                    }
                }
            });
            // For "0x1", playEnd is only reported for embedded playback, not for a fullscreen
            // start.
            if(!enableFull){
                successPublic(moduleEndPlayContext);
            }
        } else {
            // Any other string only refreshes the overlays.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        statusChange();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void onBuffer(int percent) {
        // The buffer percentage fills the seek bar's secondary track, and the spinner stays
        // visible until it reaches 100.
        seekBar.setSecondaryProgress(percent);
        if (percent < 100) {
            videoLoading.setVisibility(View.VISIBLE);
        } else {
            videoLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Gesture handling for mRoot. The first scroll of each gesture fixes the axis and, for
     * vertical swipes, which half of the screen was touched.
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Set in onDown so the first onScroll of the gesture makes the axis decision.
         */
        private boolean firstTouch;
        /**
         * True when the gesture seeks (horizontal); false for vertical brightness or volume
         * control.
         */
        private boolean toSeek;
        /**
         * True when the gesture started on the right half of the display, which selects brightness
         * instead of volume.
         */
        private boolean brightnessControl;

        /**
         * 双击
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double-tap toggles play and pause, but does nothing in state 0, where the replay
            // icon is the way to restart.
            if(!isHavingBtn){
                return true;
            }
            if (mVV.getState() == 0)
                return true;

            doPauseResume();
            return true;
        }

        /**
         * Marks a new gesture, except in state 0, where scrolls are ignored anyway.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            if(!isHavingBtn){
                return true;
            }
            if (mVV.getState() == 0)
                return super.onDown(e);
            firstTouch = true;
            return super.onDown(e);
        }

        /**
         * 滑动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // Sliding is ignored with the controller off, with gestures disabled or in state 0.
            if(!isHavingBtn){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            if(!isOpenGesture){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            if (mVV.getState() == 0)
                return super.onScroll(e1, e2, distanceX, distanceY);
            // e1 is the gesture's down event, so x and y below are the total movement since the
            // finger went down, not per-event deltas.
            float oldX = e1.getX();
            int windowWidth = context().getResources().getDisplayMetrics().widthPixels;
            float y = e1.getY() - e2.getY();
            float x = e1.getX() - e2.getX();
            if (firstTouch) {
                // Ties between horizontal and vertical go to seeking.
                toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                // The half is judged against the display width, while the percentages below use
                // mRoot's size.
                brightnessControl = oldX > windowWidth * 0.5f;
                firstTouch = false;
            }
            if (toSeek) {
                // Live sources ignore horizontal swipes. Rightward movement gives a positive
                // fraction of mRoot's width.
                if (!isLive)
                    onProgressSlide(-x / mRoot.getWidth());
            } else {
                // Upward movement is positive, so swiping up raises brightness or volume.
                float percent = y / mRoot.getHeight();
                if (brightnessControl) {
                    onBrightnessSlide(percent);
                } else {
                    onVolumeSlide(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * A tap toggles the controls. Showing uses the 10 s timeout, and nothing happens in state
         * 0.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(!isHavingBtn){
                return true;
            }
            if (mVV.getState() == 0)
                return true;
            // The toggle reads isShowing, which hide and show keep in step with the bars.
            if (isShowing) {
                hide(false);
            } else {
                show(defaultTimeout);
            }
            return true;
        }
    }

    /**
     * 保持屏幕常亮
     */
    public void keepScreenOn(Context context, boolean bool) {
        // true takes a new wake lock; false releases and forgets the current one, doing nothing if
        // none is held.
        if(bool){
            // A lock still held from an earlier play is released before the new one is taken.
            if (wakeLock != null) {
                wakeLock.release();
            }
            // Creating the lock through PowerManager requires the WAKE_LOCK permission in the app
            // manifest.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness. ON_AFTER_RELEASE
            // restarts the user activity timer on release, so the screen does not turn off the
            // moment playback stops.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "==KeepScreenOn==");
            wakeLock.acquire();
        }else{
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    /**
     * 检测是否是直播
     * */
    public boolean checkIsLive(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path != null
                && (path.startsWith("rtmp://")
                || path.startsWith("rtsp://")
                || (path.startsWith("http://") && path
                .endsWith(".m3u8")))) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches the four registered icons by view id.
     */
    @Override
    public void onClick(View view) {
        // Fullscreen toggle. Portrait mode only resizes the view, while other modes also rotate
        // the activity.
        if (view.getId() == R.id.app_video_fullscreen) {

            // The controls are hidden before the view is moved.
            hide(false);

            if("PORTRAIT".equals(mFullscreenMode)){//竖屏模式
                // In portrait mode isPortraitFull, not the orientation, tells which way to toggle.
                if(isPortraitFull){
                    // Leaving a fullscreen-start playback ends it and notifies playEnd, as in
                    // jsmethod_unfull.
                    if (enableFull) {
                        mVV.close();
                        removeViewFromCurWindow(mVideoView);
                        mVideoView = null;
                        enableFull = false;
                        isPortraitFull = false;
                        keepScreenOn(context(), false);
                        successPublic(moduleEndPlayContext);
                    } else {
                        // Otherwise the view returns to the RectUtils rectangle and the unfull
                        // listener is told 300 ms later.
                        removeViewFromCurWindow(mVideoView);
                        RelativeLayout.LayoutParams params = RectUtils.getRlpByCache();
                        if (mFixed) {
                            insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed);
                        } else {
                            insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed, true);
                        }
                        isPortraitFull = false;
                        runOnUiThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                successPublic(moduleUnfullContext);
                            }
                        },300);
                    }
                }else{
                    // Entering portrait fullscreen covers the window without rotating and tells
                    // the full listener 300 ms later.
                    removeViewFromCurWindow(mVideoView);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.leftMargin = 0;
                    params.topMargin = 0;
                    insertViewToCurWindow(mVideoView, params);
                    isPortraitFull = true;
                    runOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            successPublic(moduleFullContext);
                        }
                    },300);
                }
            }else {
                // In other modes exact landscape means fullscreen, so the click rotates back to
                // portrait and either ends a fullscreen-start playback or restores the embedded
                // view.
                if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ) {//1竖屏，0横屏
                    activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (enableFull) {
                        mVV.close();
                        removeViewFromCurWindow(mVideoView);
                        mVideoView = null;
                        enableFull = false;
                        keepScreenOn(context(), false);
                        successPublic(moduleEndPlayContext);
                    } else {
                        // Same restore path as jsmethod_unfull, reporting only to the unfull
                        // listener.
                        removeViewFromCurWindow(mVideoView);
                        RelativeLayout.LayoutParams params = RectUtils.getRlpByCache();
                        if (mFixed) {
                            insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed);
                        } else {
                            insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed, true);
                        }
                        runOnUiThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                successPublic(moduleUnfullContext);
                            }
                        },300);
                    }
                } else {
                    // From portrait the click rotates to landscape and resizes to the full window.
                    activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    removeViewFromCurWindow(mVideoView);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.leftMargin = 0;
                    params.topMargin = 0;
                    insertViewToCurWindow(mVideoView, params);
                    runOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            successPublic(moduleFullContext);
                        }
                    },300);
                }
            }
            // The icon is chosen from the orientation the display reports at this moment.
            updateFullScreenButton();
        } else if (view.getId() == R.id.app_video_play) {
            // The play button toggles through doPauseResume and then shows the controls for 10 s.
            doPauseResume();
            show(defaultTimeout);
        } else if (view.getId() == R.id.app_video_exit) {
            // The exit button acts as leave-fullscreen in exact landscape. In other orientations
            // it only notifies the backBtn listener.
            hide(false);
            if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ) {//1竖屏，0横屏
                activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (enableFull) {
                    mVV.close();
                    removeViewFromCurWindow(mVideoView);
                    mVideoView = null;
                    enableFull = false;
                    keepScreenOn(context(), false);
                    successPublic(moduleEndPlayContext);
                } else {
                    removeViewFromCurWindow(mVideoView);
                    RelativeLayout.LayoutParams params = RectUtils.getRlpByCache();
                    if (mFixed) {
                        insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed);
                    } else {
                        insertViewToCurWindow(mVideoView, params, mFixedOn, mFixed, true);
                    }
                    runOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            successPublic(moduleUnfullContext);
                        }
                    },300);
                }
            } else {
                // Nothing in the view changes here; the page decides what back means.
                successPublic(moduleBackBtnContext);
            }
            updateFullScreenButton();
        }else if (view.getId() == R.id.app_video_replay_icon) {
            // The replay icon reopens the source through the state 0 branch of doPauseResume.
            doPauseResume();
        }
    }

    /**
     * Shortcut that answers with status true.
     */
    public void successPublic(UZModuleContext moduleContext) {
        successPublic(moduleContext, true);
    }

    /**
     * Builds {"status": isSuccess}. A null context is skipped, so unregistered events do nothing.
     */
    public void successPublic(UZModuleContext moduleContext, boolean isSuccess) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, true);
        }
    }

    /**
     * One-field form; it passes a null second name, which the four-field form skips.
     */
    public void successPublic(UZModuleContext moduleContext,
                              String parameterOneName, Object parameterOneValue) {
        successPublic(moduleContext,
                parameterOneName,
                parameterOneValue, null, null);
    }

    /**
     * Adds up to two named fields next to status true. An empty or null name leaves its field out.
     */
    public void successPublic(UZModuleContext moduleContext,
                              String parameterOneName, Object parameterOneValue,
                              String parameterTwoName, Object parameterTwoValue) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
            if (!TextUtils.isEmpty(parameterOneName)) {
                ret.put(parameterOneName, parameterOneValue);
            }
            if (!TextUtils.isEmpty(parameterTwoName)) {
                ret.put(parameterTwoName, parameterTwoValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, true);
        }
    }

    /**
     * Like the field form, but it always includes evenType, even when the result key is empty.
     */
    public void successPublic(UZModuleContext moduleContext, String evenType,
                              String resultKey, Object result) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
            ret.put("evenType", evenType);
            if (!TextUtils.isEmpty(resultKey)) {
                ret.put(resultKey, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, true);
        }
    }

    /**
     * Sends status false, plus a separate err object carrying the code and message, through the
     * context's error channel.
     */
    public void errorPublic(UZModuleContext moduleContext, int errorCode, String errorMsg) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            ret.put("status", false);
            err.put("code", errorCode);
            err.put("msg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.error(ret, err, true);
        }
    }

    /**
     * Puts one value into json and prints the stack trace instead of throwing on a JSONException.
     */
    public void setJSONObject(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据网络地址获取
     */
    private byte[] getImage(String imgAddress) throws Exception{
        // Plain GET with a 6 s read timeout. Any response other than 200 returns null.
        URL urladdress = new URL(imgAddress);
        HttpURLConnection conn = (HttpURLConnection) urladdress.openConnection();
        conn.setRequestMethod("GET");
        conn.setReadTimeout(6000);
        // Only a 200 response is read; the stream is read fully and closed before the bytes are
        // returned.
        if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
            InputStream inputStream = conn.getInputStream();
            byte[] data =  readStream(inputStream);
            inputStream.close();
            return data;
        }
        return null;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns every byte read.
     */
    private byte[] readStream(InputStream inputStream) throws Exception{
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer=new byte[1024];
        int len=-1;
        while((len=inputStream.read(buffer))!=-1){
            outputStream.write(buffer, 0, len);
        }
        // Closes the input stream too, so getImage's own close is a second close of the same
        // stream.
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }

}
