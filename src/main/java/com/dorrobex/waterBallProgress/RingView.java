/*
 * Draws the ring around the water ball as two arcs that start at the top and run clockwise. The
 * arc in the background color comes first, and the completed arc in the active color follows it.
 * Both are sized to the view and follow the progress of the linked WaveProgress.
 */
package com.dorrobex.waterBallProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class RingView extends View {

	private Paint mPaint = new Paint();
	private WaveProgress mProgressView;
	private RectF targetRect;
	private int mColor;
	private int mActiveColor;
	private int mStrokeWidth;
	public RingView(Context context,int color,int activeColor,int strokeWidth) {
		super(context);
		mPaint.setColor(color);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(strokeWidth);
		targetRect = new RectF();
		mColor = color;
		mActiveColor = activeColor;
		mStrokeWidth = strokeWidth;
	}
	
	public void setProgressView(WaveProgress view){
		mProgressView = view;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until setProgressView has linked a wave view.
		if(mProgressView==null)return ;
		// Progress 25 gives a background sweep of 270 and an active sweep of 90, so the active arc
		// starts at 180. Each arc gets one extra degree, so the two arcs overlap and leave no gap.
		int bgSweep = (int) ((100.f - mProgressView.getProgress()) / 100 * 360);
		
		// Insetting the rect by half the stroke keeps the stroke inside the view bounds.
		targetRect.left = mStrokeWidth/2;
		targetRect.top = mStrokeWidth/2;
		targetRect.right = (getWidth()-mStrokeWidth/2);
		targetRect.bottom = (getHeight()-mStrokeWidth/2);
		mPaint.setColor(mColor);
		canvas.drawArc(targetRect, -90,  bgSweep+1, false, mPaint);
		
		mPaint.setColor(mActiveColor);
		int danqianjindu = (int) (mProgressView.getProgress() / 100.0f * 360.0f);
		canvas.drawArc(targetRect, -90+bgSweep,  danqianjindu+1, false, mPaint);
	}
	public void updateView(){
		postInvalidate();
	}

}
