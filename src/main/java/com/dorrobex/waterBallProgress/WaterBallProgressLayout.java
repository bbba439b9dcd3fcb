/*
 * A relative layout that centers each child at a square size. WaveBallProgress adds the ring at
 * full diameter first and the smaller ball second, so the ball draws over the ring.
 */
package com.dorrobex.waterBallProgress;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class WaterBallProgressLayout extends RelativeLayout {
	
	public WaterBallProgressLayout(Context context){
		super(context);
	}
	
	public void addWaterBall(WaveProgress view,int size){
		LayoutParams wp = new LayoutParams(size,size);
		wp.addRule(RelativeLayout.CENTER_IN_PARENT
				, RelativeLayout.TRUE);
		view.setLayoutParams(wp);
		addView(view);
	}
	
	public void addRingView(View view,int size){
		LayoutParams wp = new LayoutParams(size,size);
		wp.addRule(RelativeLayout.CENTER_IN_PARENT
				, RelativeLayout.TRUE);
		view.setLayoutParams(wp);
		addView(view);
	}

}
