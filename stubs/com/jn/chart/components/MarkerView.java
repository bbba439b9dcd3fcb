/*
 * Stand-in for the line-chart library the chart module draws with (not served by any registry):
 * only the members the module calls. It holds data, axes and styles, draws each visible data set
 * as a straight line, selects points on a tap and shows the marker.
 */
package com.jn.chart.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

/** The view shown over a selected point; it inflates its layout into itself. */
public abstract class MarkerView extends RelativeLayout {

    /** Width in pixels of the highlight line drawn through the selected point. */
    protected int heightLineWidth;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Where the marker stands from the point, horizontally. */
    public abstract int getXOffset(float xpos);

    /** Where the marker stands from the point, vertically. */
    public abstract int getYOffset(float ypos);
}
