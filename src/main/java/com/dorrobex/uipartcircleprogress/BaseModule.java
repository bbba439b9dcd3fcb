/*
 * Builds circular progress views from the JSON options of a module call, places each one in a
 * window and replies with an integer id. addCircle reads the progress, animation time, position,
 * radius, styles, title and subtitle. It sizes a square layout centred on the given point, inserts
 * the view, stores it in circles under a fresh id from createId, and answers with status and id.
 * Title clicks are reported through titleClickCallback, and ProgressChangeCallback reports
 * progress changes for one circle id.
 */
package com.dorrobex.uipartcircleprogress;

import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.dorrobex.uipartcircleprogress.Utils.LogUtil;
import com.dorrobex.uipartcircleprogress.Utils.MouleUtil;
import com.dorrobex.uipartcircleprogress.view.CircleProgreeeView;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModule extends UZModule {

    /**
     * Maps each id returned to the caller to its view; addCircle fills it, and other code can look
     * circles up by id.
     */
    protected HashMap<Integer, CircleProgreeeView> circles = new HashMap<Integer, CircleProgreeeView>();
    /**
     * Last id handed out; createId advances it, so ids start at 1.
     */
    protected int id = 0;

    public BaseModule(UZWebView webView) {
        super(webView);

    }



    /**
     * Click events go nowhere while this is null, so it must be set before clicks can be reported.
     */
    protected UZModuleContext titleClickCallback;

    protected int createId() {

        // Pre-increment, so the first call returns 1 and the second 2; this class never hands out
        // an id twice.
        return ++id;
    }

    protected void addCircle(final UZModuleContext moduleContext) {
        int progress = moduleContext.optInt("progress");
        int animationTime = moduleContext.optInt("animationTime");

        final CircleProgreeeView circleView = new CircleProgreeeView(context());
        // animationTime arrives in seconds and is turned into milliseconds, so 2 becomes 2000.
        circleView.setAnimTime(animationTime * 1000);
        circleView.setCircleProgress(progress);

        JSONObject jsonObject = moduleContext.optJSONObject("size");
        int x = 0;
        int y = 0;
        // A radius of 100 is used when size is absent or its radius is not positive.
        int rad = 100;

        if (jsonObject != null) {
            x = jsonObject.optInt("x");
            y = jsonObject.optInt("y");
            rad = jsonObject.optInt("radius") > 0 ? jsonObject.optInt("radius") : 100;
        }

        //样式属性

        int lineWidth = 5;
        // These defaults stay in use when styles or circle are missing, because the layout size
        // below always reads them.
        int activeWidth = 10;
        int endRadius = 10;

        JSONObject styles = moduleContext.optJSONObject("styles");


        if (styles != null) {
            String bg = styles.optString("bg");
            if (bg != null) {
                if (bg.startsWith("fs://") || bg.startsWith("widget://")) {
                    if (UZUtility.getLocalImage(makeRealPath(bg)) != null) {
                        circleView.setBgBitmap(UZUtility.getLocalImage(makeRealPath(bg)));
                    } else {
                        LogUtil.logi("path = " + makeRealPath(bg));
                        LogUtil.logi("bg image not fond");
                    }
                } else {
                    circleView.setBgColor(UZUtility.parseCssColor(bg));
                }


            }

            JSONObject circle = styles.optJSONObject("circle");

            if (circle != null) {
                String activeBg = circle.optString("activeBg");

                if (activeBg != null) {
                    circleView.setCompleteRoundColor(UZUtility.parseCssColor(activeBg));
                }

                {
                    //活动线宽
                    activeWidth = circle.optInt("activeWidth");
                    // A positive width is converted from dp and applied; otherwise 10 is kept only
                    // for the size sum and the view is left unchanged.
                    if (activeWidth > 0) {
                        activeWidth = UZUtility.dipToPix(activeWidth);
                        circleView.setCompleteRoundWidth(activeWidth);
                    } else {
                        activeWidth = 10;
                    }
                }


                String normalBg = circle.optString("normalBg");

                if (normalBg != null) {
                    circleView.setDefaultRoundColor(UZUtility.parseCssColor(normalBg));
                }

                {
                    //默认线宽
                    lineWidth = circle.optInt("normalWidth", 5);

                    // Unlike activeWidth, the normal width is always applied when circle is
                    // present, falling back to 5 dp.
                    lineWidth = UZUtility.dipToPix(lineWidth);
                    circleView.setRoundWidth(lineWidth);
                }

                {
                    // Missing endPointColor and endPointRadius fall back to #F7B365 and 10 dp.
                    String endPointColor = circle.optString("endPointColor", "#F7B365");
                    circleView.setTouchColor(UZUtility.parseCssColor(endPointColor));

                    //默认 线端点
                    endRadius = circle.optInt("endPointRadius", 10);

                    endRadius = UZUtility.dipToPix(endRadius);
                    circleView.setTouchR(endRadius);
                }


            }
        }


        JSONObject title = moduleContext.optJSONObject("title");
        if (title != null) {

            String content = title.optString("content");
            // Missing keys fall back to distance 30, colour #999999 and size 15; distance and size
            // are converted from dp.
            int titleDistance = title.optInt("distance", 30);
            String titleColor = title.optString("color", "#999999");
            int titlesize = title.optInt("size", 15);

            circleView.setTitle(content);
            circleView.setTitleDistance(UZUtility.dipToPix(titleDistance));
            circleView.setTitleSize(UZUtility.dipToPix(titlesize));

            if (titleColor != null) {
                circleView.setTitleColor(UZUtility.parseCssColor(titleColor));
            }

        }

        JSONObject subTitle = moduleContext.optJSONObject("subtitle");
        if (subTitle != null) {

            String content = subTitle.optString("content");
            int titleDistance = subTitle.optInt("distance", 10);
            String titleColor = subTitle.optString("color", "#F7AF60");
            int titlesize = subTitle.optInt("size", 30);

            circleView.setSubTitle(content);
            circleView.setSubTitleSize(UZUtility.dipToPix(titlesize));
            circleView.setSubTitleDistance(UZUtility.dipToPix(titleDistance));
            if (titleColor != null) {
                circleView.setSubTitleColor(UZUtility.parseCssColor(titleColor));
            }

        }


        // The padding is the largest of the two stroke widths and the end dot's diameter, so none
        // of them is clipped. With widths 5 and 10 and endRadius 10, sum is 20, and radius 100
        // gives a diameter of 220.
        int sum = lineWidth;
        sum = Math.max(sum, activeWidth);
        sum = Math.max(sum, endRadius * 2);

        int diameter = rad * 2 + sum;

        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(diameter, diameter);

        // Half the diameter is subtracted so that (x, y) becomes the centre of the view: x = 50
        // with diameter 220 gives leftMargin -60.
        int centerOffset = -diameter / 2;


        localLayoutParams.leftMargin = x + centerOffset;
        localLayoutParams.topMargin = y + centerOffset;

        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed");

        circleView.setTitleListener(new CircleProgreeeView.TitleClickListener() {
            @Override
            public void onClick(int id) {
                Log.i("devlog","clicked - "+id);
                if (titleClickCallback != null) {
                    HashMap<String, Object> eventMap = new HashMap<String, Object>();
                    eventMap.put("id", id);
                    eventMap.put("eventType", "click");
                    // Passes false as the last argument, unlike the progress callback below, which
                    // passes true.
                    MouleUtil.success(BaseModule.this.titleClickCallback, eventMap, false);
                }


            }
        });

        // With no fixedOn the view goes into the current window; otherwise it goes into the named
        // target, together with the fixed flag.
        if (fixedOn == null || TextUtils.equals("", fixedOn)) {
            insertViewToCurWindow(circleView, localLayoutParams);
        } else {
            insertViewToCurWindow(circleView, localLayoutParams, fixedOn, fixed);
        }
        // The view is registered only after it has been inserted, so circles holds only views that
        // were placed.
        int circleId = createId();
        circles.put(circleId, circleView);

        // The field id was just advanced by createId, so it equals circleId and matches the key
        // stored in circles.
        circleView.setId(id);

        JSONObject obj = new JSONObject();
        try {
            obj.put("status", true);
            obj.put("id", id);
            moduleContext.success(obj, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Binds a call context to one circle id, so that every progress report says which circle
     * changed.
     */
    class ProgressChangeCallback implements ProgressListener {

        private UZModuleContext uzModuleContext;

        int id = 0;

        public ProgressChangeCallback(UZModuleContext uzModuleContext, int id) {
            this.uzModuleContext = uzModuleContext;
            this.id = id;
        }

        @Override
        public void onProgressChanged(int progress) {
            HashMap<String, Object> ret = new HashMap<String, Object>();
            ret.put("id", id);
            ret.put("progress", progress);

            // Passes true as the last argument, unlike the single click reply, so that the same
            // context is used again for each change.
            MouleUtil.success(uzModuleContext, ret, true);

        }
    }
}
