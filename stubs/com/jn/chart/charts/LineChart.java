/*
 * Stand-in for the line-chart library the chart module draws with (not served by any registry):
 * only the members the module calls. It holds data, axes and styles, draws each visible data set
 * as a straight line, selects points on a tap and shows the marker.
 */
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jn.chart.animation.Easing;
import com.jn.chart.components.MarkerView;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.jn.chart.listener.OnChartValueSelectedListener;

/**
 * The x indices are spread evenly over the width and the values over the height, from the lowest
 * to the highest value of the visible data sets.
 */
public class LineChart extends FrameLayout {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private LineData mData;
    private boolean mTouchEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    private MarkerView mMarkerView;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getLineData() {
        return mData;
    }

    public void clear() {
        mData = null;
        if (mMarkerView != null) {
            mMarkerView.setVisibility(View.GONE);
        }
        invalidate();
    }

    public void notifyDataSetChanged() {
    }

    /** Drawing only; the description is not drawn here. */
    public void setDescription(String description) {
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Pinch zoom is not taken here; taps are. */
    public void setScaleEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarkerView(MarkerView markerView) {
        if (mMarkerView != null) {
            removeView(mMarkerView);
        }
        mMarkerView = markerView;
        markerView.setVisibility(View.GONE);
        addView(markerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public MarkerView getMarkerView() {
        return mMarkerView;
    }

    /** No animation: the lines are drawn whole at once. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
    }

    /** Each visible data set as a straight line through its entries, at the points a tap uses. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            Path path = new Path();
            boolean first = true;
            for (int i = 0; i < mData.getXVals().size(); i++) {
                Entry e = set.getEntryForXIndex(i);
                if (e == null) {
                    continue;
                }
                float x = xPosition(i);
                float y = yPosition(e.getVal());
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(event.getX());
        }
        return true;
    }

    private float xPosition(int xIndex) {
        int count = mData.getXVals().size();
        return count > 1 ? xIndex * getWidth() / (float) (count - 1) : getWidth() / 2f;
    }

    private void select(float x) {
        int count = mData.getXVals().size();
        int xIndex = count > 1 ? Math.round(x / getWidth() * (count - 1)) : 0;
        xIndex = Math.max(0, Math.min(xIndex, count - 1));
        int dataSetIndex = -1;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            if (mData.getDataSetByIndex(i).isVisible()) {
                dataSetIndex = i;
                break;
            }
        }
        Entry e = dataSetIndex < 0 ? null : mData.getDataSetByIndex(dataSetIndex).getEntryForXIndex(xIndex);
        if (e == null) {
            if (mMarkerView != null) {
                mMarkerView.setVisibility(View.GONE);
            }
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        Highlight h = new Highlight(xIndex, dataSetIndex);
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(e, dataSetIndex, h);
        }
        if (mMarkerView != null) {
            mMarkerView.refreshContent(e, h);
            mMarkerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
            float px = xPosition(xIndex);
            float py = yPosition(e.getVal());
            mMarkerView.setTranslationX(px + mMarkerView.getXOffset(px));
            mMarkerView.setTranslationY(py + mMarkerView.getYOffset(py));
            mMarkerView.setVisibility(View.VISIBLE);
        }
    }

    private float yPosition(float val) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < mData.getXVals().size(); i++) {
                Entry e = set.getEntryForXIndex(i);
                if (e != null) {
                    min = Math.min(min, e.getVal());
                    max = Math.max(max, e.getVal());
                }
            }
        }
        return max > min ? getHeight() * (max - val) / (max - min) : getHeight() / 2f;
    }
}
