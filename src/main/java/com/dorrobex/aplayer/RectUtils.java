/*
 * Turns a call's rect into RelativeLayout parameters, with width and height defaulting to
 * MATCH_PARENT and the margins to 0. The last result is kept in a class-wide field so that a later
 * caller can restore that placement without the call.
 */
package com.dorrobex.aplayer;

import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

/**
 * 把调用参数里的 rect {x, y, w, h} 转成布局参数，并保留最后一次的结果，
 * 退出全屏和重播时用它把播放器放回原位。
 */
public class RectUtils {

    /**
     * Null until the first getRlpByContext; shared by every caller in the process.
     */
    private static RelativeLayout.LayoutParams sCache;

    public static RelativeLayout.LayoutParams getRlpByContext(UZModuleContext moduleContext) {
        JSONObject rect = moduleContext.optJSONObject("rect");
        if (rect == null) {
            rect = new JSONObject();
        }
        // w、h 缺省时铺满父控件
        int w = rect.optInt("w", RelativeLayout.LayoutParams.MATCH_PARENT);
        int h = rect.optInt("h", RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        // Example: {x:10,y:20,w:320,h:180} gives margins of 10 and 20 and a 320 by 180 box.
        params.leftMargin = rect.optInt("x");
        params.topMargin = rect.optInt("y");
        // The cache holds the very object returned, so a caller that changes it changes the cached
        // value too.
        sCache = params;
        return params;
    }

    public static RelativeLayout.LayoutParams getRlpByCache() {
        return sCache;
    }
}
