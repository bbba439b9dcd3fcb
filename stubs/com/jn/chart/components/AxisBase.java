/*
 * Stand-in for the line-chart library the chart module draws with (not served by any registry):
 * only the members the module calls. It holds data, axes and styles, draws each visible data set
 * as a straight line, selects points on a tap and shows the marker.
 */
package com.jn.chart.components;

/** What the x and y axes share: their line, labels and grid lines. */
public class AxisBase {

    private boolean mEnabled = true;
    private int mAxisLineColor;
    private float mAxisLineWidth = 1f;
    private int mTextColor;
    private float mTextSize = 10f;
    private boolean mDrawGridLines = true;
    private int mGridColor;
    private float mGridLineWidth = 1f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }
}
