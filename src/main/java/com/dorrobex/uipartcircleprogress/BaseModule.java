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
     * Holds every created circle under the id returned to the caller.
     */
    protected HashMap<Integer, CircleProgreeeView> circles = new HashMap<Integer, CircleProgreeeView>();
    protected int id = 0;

    public BaseModule(UZWebView webView) {
        super(webView);

    }



    protected UZModuleContext titleClickCallback;

    protected int creatId() {

        // Ids start at 1 and only grow, so an id is never handed out twice while this module
        // lives.
        return ++id;
    }

    protected void addCircler(final UZModuleContext moduleContext) {
        int progresss = moduleContext.optInt("progress");
        int time_ = moduleContext.optInt("animationTime");

        final CircleProgreeeView whiteView = new CircleProgreeeView(context());
        // animationTime is given in seconds; the view takes milliseconds.
        whiteView.setAnimTime(time_ * 1000);
        whiteView.setCircleProgress(progresss);

        JSONObject jsonObject = moduleContext.optJSONObject("size");
        int x = 0;
        int y = 0;
        int rad = 100;

        if (jsonObject != null) {
            x = jsonObject.optInt("x");
            y = jsonObject.optInt("y");
            // A missing, zero or negative radius falls back to 100.
            rad = jsonObject.optInt("radius") > 0 ? jsonObject.optInt("radius") : 100;
        }

        //样式属性

        int lineWidth = 5;
        int activeWidth = 10;
        int endRadius = 10;

        JSONObject styles = moduleContext.optJSONObject("styles");


        if (styles != null) {
            String bg = styles.optString("bg");
            // optString returns "" for a missing key, so this check always passes and an absent bg
            // still reaches parseCssColor.
            if (bg != null) {
                if (bg.startsWith("fs://") || bg.startsWith("widget://")) {
                    if (UZUtility.getLocalImage(makeRealPath(bg)) != null) {
                        whiteView.setBgBitmap(UZUtility.getLocalImage(makeRealPath(bg)));
                    } else {
                        LogUtil.logi("path = " + makeRealPath(bg));
                        LogUtil.logi("bg image not fond");
                    }
                } else {
                    whiteView.setBgColor(UZUtility.parseCssColor(bg));
                }


            }

            JSONObject circle = styles.optJSONObject("circle");

            if (circle != null) {
                String activeBg = circle.optString("activeBg");

                if (activeBg != null) {
                    whiteView.setCompileRoundColor(UZUtility.parseCssColor(activeBg));
                }

                {
                    //活动线宽
                    activeWidth = circle.optInt("activeWidth");
                    if (activeWidth > 0) {
                        activeWidth = UZUtility.dipToPix(activeWidth);
                        whiteView.setCompileRoundWidth(activeWidth);
                    } else {
                        // A non-positive activeWidth leaves the view's own width in place, but 10
                        // still counts toward the layout size.
                        activeWidth = 10;
                    }
                }


                String normalBg = circle.optString("normalBg");

                if (normalBg != null) {
                    whiteView.setDefaultRoundColor(UZUtility.parseCssColor(normalBg));
                }

                {
                    //默认线宽
                    lineWidth = circle.optInt("normalWidth", 5);

                    lineWidth = UZUtility.dipToPix(lineWidth);
                    whiteView.setRoundWidth(lineWidth);
                }

                {
                    String endPointColor = circle.optString("endPointColor", "#F7B365");
                    whiteView.setTouchColor(UZUtility.parseCssColor(endPointColor));

                    //默认 线端点
                    endRadius = circle.optInt("endPointRadius", 10);

                    endRadius = UZUtility.dipToPix(endRadius);
                    whiteView.setTouchR(endRadius);
                }


            }
        }


        JSONObject title = moduleContext.optJSONObject("title");
        if (title != null) {

            String content = title.optString("content");
            int titleDoc = title.optInt("distance", 30);
            String titleColor = title.optString("color", "#999999");
            int titlesize = title.optInt("size", 15);

            whiteView.setTitle(content);
            whiteView.setTitleDocuments(UZUtility.dipToPix(titleDoc));
            whiteView.setTitleSize(UZUtility.dipToPix(titlesize));

            if (titleColor != null) {
                whiteView.setTitleColor(UZUtility.parseCssColor(titleColor));
            }

        }

        JSONObject subTitle = moduleContext.optJSONObject("subtitle");
        if (subTitle != null) {

            String content = subTitle.optString("content");
            int titleDoc = subTitle.optInt("distance", 10);
            String titleColor = subTitle.optString("color", "#F7AF60");
            int titlesize = subTitle.optInt("size", 30);

            whiteView.setSubTitle(content);
            whiteView.setSubTitleSize(UZUtility.dipToPix(titlesize));
            whiteView.setSubTitleDocuments(UZUtility.dipToPix(titleDoc));
            if (titleColor != null) {
                whiteView.setSubTitleColor(UZUtility.parseCssColor(titleColor));
            }

        }


        // The view must also hold the widest stroke or the end point, which sticks out past the
        // radius. With rad 100, lineWidth 10, activeWidth 10 and endRadius 20, sum is 40 and the
        // diameter is 240.
        int sum = lineWidth;
        sum = Math.max(sum, activeWidth);
        sum = Math.max(sum, endRadius * 2);

        int diametr = rad * 2 + sum;

        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(diametr, diametr);

        // Subtracting half the diameter makes x and y the centre of the circle. A diameter of 240
        // at x 150 gives leftMargin 30.
        int tempX = -diametr / 2;


        localLayoutParams.leftMargin = x + tempX;
        localLayoutParams.topMargin = y + tempX;

        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed");

        whiteView.setTitleListener(new CircleProgreeeView.TitleClickListener() {
            @Override
            public void onClick(int id) {
                Log.i("devlog","clicked - "+id);
                // The callback is read on each click, so it may be set after the circle is
                // created.
                if (titleClickCallback != null) {
                    HashMap<String, Object> eventMap = new HashMap<String, Object>();
                    eventMap.put("id", id);
                    eventMap.put("eventType", "click");
                    MouleUtil.succes(BaseModule.this.titleClickCallback, eventMap, false);
                }


            }
        });

        // With no fixedOn the view goes into the current window; fixed is then ignored.
        if (fixedOn == null || TextUtils.equals("", fixedOn)) {
            insertViewToCurWindow(whiteView, localLayoutParams);
        } else {
            insertViewToCurWindow(whiteView, localLayoutParams, fixedOn, fixed);
        }
        int id_ = creatId();
        circles.put(id_, whiteView);

        // The field id was just advanced by creatId, so it equals id_ and matches the key stored
        // in circles.
        whiteView.setId(id);

        JSONObject obj = new JSONObject();
        try {
            obj.put("status", true);
            obj.put("id", id);
            // Passing false ends this callback after the single reply.
            moduleContext.success(obj, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends each progress change together with the circle's id, so one listener can serve several
     * circles.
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

            // Passing true keeps the callback open for later progress events.
            MouleUtil.succes(uzModuleContext, ret, true);

        }
    }
}
