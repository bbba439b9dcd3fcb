/*
 * Stand-in for the line-chart library the chart module draws with (not served by any registry):
 * only the members the module calls. It holds data, axes and styles, draws each visible data set
 * as a straight line, selects points on a tap and shows the marker.
 */
package com.jn.chart.data;

/** A value at an x index. */
public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
