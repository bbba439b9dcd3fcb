/*
 * Provides the methods that script calls reach. open builds one ball from a Config, places it in
 * the current window and reports a status. setProgress updates the labels and the water level, and
 * show, hide and close act on the open ball. The three views are kept in fields between calls.
 * open reports false while a ball is open, and close clears the fields so open can run again.
 */
package com.dorrobex.waterBallProgress;

import android.text.TextUtils;
import android.view.View;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaveBallProgress extends UZModule {

	private RingView mRingView;
	private WaterBallProgressLayout mWaterBall;
	private WaveProgress mProgressView;

	public WaveBallProgress(UZWebView webView) {
		super(webView);
	}

	public void jsmethod_open(UZModuleContext moduleContext){
		if(mWaterBall!=null){
			callback(moduleContext, false);
			return ;
		}
		Config config = new Config(moduleContext);
		int diameter = config.radius*2;
		android.widget.RelativeLayout.LayoutParams layoutParams = 
					new android.widget.RelativeLayout.LayoutParams(diameter, diameter);
		// The margins put the square's center at centerX, centerY: radius 150 at 200,300 gives a
		// 300-pixel square with margins of 50 and 150.
		layoutParams.leftMargin = config.centerX-config.radius;
		layoutParams.topMargin = config.centerY-config.radius;
		mWaterBall = new WaterBallProgressLayout(mContext);
		insertViewToCurWindow(mWaterBall, layoutParams, config.fixedOn, config.fixed);
		int w = config.annulusWidth;
		mRingView = new RingView(mContext,UZUtility.parseCssColor(config.annulusBgColor),UZUtility.parseCssColor(config.annulusActiveColor),w);
		mWaterBall.addRingView(mRingView,diameter);
		
		mProgressView = new WaveProgress(mContext);
		mProgressView.setProgress(config.progress);
		mProgressView.setBallBgColor(UZUtility.parseCssColor(config.bgColor));
		mProgressView.setWaveColor(UZUtility.parseCssColor(config.waterColor));
		mProgressView.setBorder(config.borderWidth, UZUtility.parseCssColor(config.borderColor));
		// The ring reads the wave view's progress each time it draws.
		mRingView.setProgressView(mProgressView);
		mProgressView.setLabels(config.labels);
		// One horizontal wave cycle takes 2000 ms.
		mProgressView.setWaveSpeed(2000);
		// The ball fills what remains inside the ring and the interval on both sides: a diameter
		// of 600, a width of 20 and an interval of 10 leave 540.
		mWaterBall.addWaterBall(mProgressView, diameter-w*2-config.annulusInterval*2);
		
		callback(moduleContext,true);
	}

	public void callback(UZModuleContext moduleContext,boolean status){
		JSONObject ret = new JSONObject();
		try {
			ret.put("status", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		moduleContext.success(ret, false);
	}
	
	public void jsmethod_close(UZModuleContext moduleContext){
		removeViewFromCurWindow(mWaterBall);
		mWaterBall = null;
		mProgressView = null;
		mRingView = null;
	}
	
	public void jsmethod_show(UZModuleContext moduleContext){
		if(mWaterBall!=null){
			mWaterBall.setVisibility(View.VISIBLE);
		}
	}
	
	public void jsmethod_hide(UZModuleContext moduleContext){
		if(mWaterBall!=null){
			mWaterBall.setVisibility(View.GONE);
		}
	}
	
	public void jsmethod_setProgress(UZModuleContext moduleContext){
		// A missing progress value reads as 0.
		int progress = moduleContext.optInt("progress");
		JSONArray array = moduleContext.optJSONArray("labels");
		if(array!=null){
			if(mProgressView!=null){
				ArrayList<Config.Label> labels = mProgressView.getLabels();
				for(int i=0;i<array.length();i++){
					String text = array.optString(i);
					// Empty entries and entries beyond the existing labels are skipped. Text is
					// changed in place in the list that the wave view draws from.
					if(!TextUtils.isEmpty(text) && i<labels.size()){
						Config.Label label = labels.get(i);
						label.text = text;
					}
				}
			}
		}
		if(mProgressView!=null){
			// The wave level becomes progress divided by the maximum of 100, and the ring is asked
			// to redraw.
			mProgressView.setProgress(progress);
			mRingView.updateView();
		}
	}

}
