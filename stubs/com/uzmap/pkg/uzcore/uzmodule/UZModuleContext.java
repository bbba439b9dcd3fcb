/*
 * Stand-in for the hybrid-app engine's call context: the JSON parameters of one page call and
 * the way back to whoever made it.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one call's JSON parameters, which are never null because a null argument becomes an empty
 * object, and passes success and error answers to the optional callback, dropping them when there
 * is none.
 */
public class UZModuleContext {

    /** Receives each answer; err is null for a success. */
    public interface Callback {
        void onAnswer(JSONObject ret, JSONObject err, boolean keep);
    }

    private final JSONObject mParams;
    private final Callback mCallback;

    public UZModuleContext(JSONObject params, Callback callback) {
        mParams = params != null ? params : new JSONObject();
        mCallback = callback;
    }

    public String optString(String name) {
        return mParams.optString(name);
    }

    public String optString(String name, String fallback) {
        return mParams.optString(name, fallback);
    }

    public int optInt(String name) {
        return mParams.optInt(name);
    }

    public int optInt(String name, int fallback) {
        return mParams.optInt(name, fallback);
    }

    public boolean optBoolean(String name) {
        return mParams.optBoolean(name);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return mParams.optBoolean(name, fallback);
    }

    public JSONObject optJSONObject(String name) {
        return mParams.optJSONObject(name);
    }

    public JSONArray optJSONArray(String name) {
        return mParams.optJSONArray(name);
    }

    public void success(JSONObject ret, boolean keep) {
        if (mCallback != null) {
            mCallback.onAnswer(ret, null, keep);
        }
    }

    public void error(JSONObject ret, JSONObject err, boolean keep) {
        if (mCallback != null) {
            mCallback.onAnswer(ret, err, keep);
        }
    }
}
