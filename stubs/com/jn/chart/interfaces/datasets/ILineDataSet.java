/*
 * Stand-in for the line-chart library the chart module draws with (not served by any registry):
 * only the members the module calls. It holds data, axes and styles, draws each visible data set
 * as a straight line, selects points on a tap and shows the marker.
 */
package com.jn.chart.interfaces.datasets;

import com.jn.chart.data.Entry;

public interface ILineDataSet {

    void setVisible(boolean visible);

    boolean isVisible();

    /** The entry at xIndex, or null. */
    Entry getEntryForXIndex(int xIndex);

    int getColor();

    float getLineWidth();
}
