/*
 * Sends a module call's answer. Success puts status true and any extra entries into one object and
 * passes the keep flag through. Error sends status false with the message in a separate error
 * object, with keep set to false.
 */
package com.dorrobex.uipartcircleprogress.Utils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块回调：成功 {status:true, ...}，失败 {status:false} 与 {msg}。
 */
public class MouleUtil {

    public static void success(UZModuleContext moduleContext) {
        // An empty map adds nothing after status, so the answer is exactly {status:true}, sent
        // with keep false.
        success(moduleContext, new HashMap<String, Object>(), false);
    }

    public static void success(UZModuleContext moduleContext, HashMap<String, Object> values, boolean keep) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
            // Entries are put after status, so an entry keyed "status" replaces it. If a put
            // throws, the remaining entries are skipped but the answer is still sent.
            for (Map.Entry<String, Object> value : values.entrySet()) {
                ret.put(value.getKey(), value.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(ret, keep);
    }

    public static void error(UZModuleContext moduleContext, String msg) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            ret.put("status", false);
            err.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.error(ret, err, false);
    }
}
