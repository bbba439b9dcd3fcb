/*
 * Exposes script methods that create and control line chart views. open builds a LineChatView from
 * the call's options, stores it in mLineChatViewMap under the current id counter, inserts it into
 * the window and reports that id back. close, reloadData, show and hide each look the chart up by
 * the "id" parameter and do nothing if it is not found. Only close removes the map entry, so a
 * closed id cannot be reached again.
 */
package com.dorrobex.linechat;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UILineChat extends UZModule {

    /**
     * Keys are the ids handed out by open; entries stay until close removes them.
     */
    private Map<Integer,LineChatView> mLineChatViewMap = new HashMap<Integer,LineChatView>();

    /**
     * The next id to hand out. It starts at 1 and goes up after each open.
     */
    public int id = 1;

    public UILineChat(UZWebView webView) {
        super(webView);
    }

    /**
     * @param moduleContext
     * rect{x, y, w(screen width by default), h(screen height by default)}
     * */
    public void jsmethod_open(final UZModuleContext moduleContext) {

        JSONObject frameRect = moduleContext.optJSONObject("rect");

        int x = 0;
        int y = 0;
        // Screen size is used when rect, or its w or h, is absent.
        int w = Utils.getScreenWidth((Activity)context());
        int h = Utils.getScreenHeight((Activity)context());

        if(frameRect != null){

            x = frameRect.optInt("x", 0);
            y = frameRect.optInt("y", 0);
            // parseCssPixel reads the string; a missing w or h falls back to the screen size
            // written as a string.
            w = UZUtility.parseCssPixel(frameRect.optString("w", String.valueOf(w)));
            h = UZUtility.parseCssPixel(frameRect.optString("h", String.valueOf(h)));
        }

        String frameName = moduleContext.optString("fixedOn");
        //set whether the view is fixed, default to true
        boolean fixed = moduleContext.optBoolean("fixed", true);

        // The chart receives w after dipToPix, while the layout params below use w unconverted.
        LineChatView lineChatView = new LineChatView(context(), moduleContext,id, UZUtility.dipToPix(w));
        mLineChatViewMap.put(id,lineChatView);
        // The counter goes up before the callback, so callback subtracts 1. Example: the first
        // open stores id 1, the counter becomes 2, and callback reports 2 − 1 = 1.
        id += 1;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.setMargins(x,y,0,0);
        // frameName comes from "fixedOn", and fixed defaults to true when absent.
        insertViewToCurWindow(lineChatView,params,frameName,fixed);

        callback(id, moduleContext);
    }

    private void callback(int id, UZModuleContext moduleContext) {
        try {
            JSONObject result = new JSONObject();
            result.put("id", id - 1);
            moduleContext.success(result, false);
        } catch (JSONException e) {
            // ignored
        }

    }

    /*
    * @param id
    * close the LineChatView by id
    * */

    public void jsmethod_close(UZModuleContext moduleContext){

        // optInt gives 0 when "id" is missing. Ids start at 1, so no chart matches and nothing
        // happens.
        int chartId = moduleContext.optInt("id");

        LineChatView lineChatView = mLineChatViewMap.remove(chartId);

        if(lineChatView != null){
            removeViewFromCurWindow(lineChatView);
        }

    }

    /**
     * @param id
     * @param valuesArray
     * */
    public void jsmethod_reloadData(UZModuleContext moduleContext){

        int chartId = moduleContext.optInt("id");

        LineChatView lineChatView = mLineChatViewMap.get(chartId);

        if(lineChatView != null){
            // The array is passed as read; optJSONArray yields null when "valuesArray" is absent
            // or not an array.
            lineChatView.reloadData(moduleContext.optJSONArray("valuesArray"));
        }
    }

    /**
     * @param id
     * */
    public void jsmethod_show(UZModuleContext moduleContext){

        int chartId = moduleContext.optInt("id");

        LineChatView lineChatView = mLineChatViewMap.get(chartId);

        if(lineChatView != null){
            lineChatView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param id
     * */
    public void jsmethod_hide(UZModuleContext moduleContext){

        int chartId = moduleContext.optInt("id");

        LineChatView lineChatView = mLineChatViewMap.get(chartId);

        if(lineChatView != null){
            // GONE also frees the chart's layout space, and show restores it with VISIBLE.
            lineChatView.setVisibility(View.GONE);
        }
    }

}
