/*
 * Drives UILineChat through its jsmethod_ entry points inside a Robolectric Page and checks the
 * LineChatView it places. The tests cover layout from rect, one data set per series, styles mapped
 * onto data sets and axes, tap answers and marker rows, and show, hide, close and reload by id.
 * setUp builds a fresh Page and module for each test, so the first chart of every test answers id
 * 1. The helpers open a chart from a brace-less JSON body, reach into its LineChart and data sets,
 * and tap the chart's centre. Answers to the script are read back through page.take as the method
 * name followed by the JSON sent.
 */
package com.dorrobex.linechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.Page;
import com.jn.chart.charts.LineChart;
import com.jn.chart.components.XAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UILineChatTest {

    /**
     * One series: valuesArray is a flat list, so one data set. The text has no outer braces, so a
     * test can append more keys before open wraps it.
     */
    private static final String SINGLE = "\"rect\":{\"x\":10,\"y\":20,\"w\":\"300\",\"h\":\"200\"},"
            + "\"xTitles\":[\"一月\",\"二月\",\"三月\"],\"valuesArray\":[1.5,2,3]";
    /**
     * Nested arrays give one data set per inner array, here three series of three points. rect has
     * no x or y.
     */
    private static final String MULTI = "\"rect\":{\"w\":\"300\",\"h\":\"200\"},"
            + "\"xTitles\":[\"一月\",\"二月\",\"三月\"],\"valuesArray\":[[1,2,3],[4,5,6],[7,8,9]]";

    private Page page;
    private UILineChat module;

    @Before
    public void setUp() {
        page = new Page();
        module = new UILineChat(page.webView);
    }

    /**
     * The whole body goes out as one open call. The result is the view the page received last, so
     * it is only valid when open has just added a view.
     */
    private LineChatView open(String params) {
        module.jsmethod_open(page.call("open", "{" + params + "}"));
        return (LineChatView) page.newest();
    }

    /**
     * The LineChart sits inside the LineChatView under the id mo_chart.
     */
    private static LineChart chart(LineChatView view) {
        return view.findViewById(R.id.mo_chart);
    }

    private static LineDataSet set(LineChatView view, int index) {
        return (LineDataSet) chart(view).getLineData().getDataSetByIndex(index);
    }

    /**
     * Collects the data set's y values in stored order, so reloads and per-series changes can be
     * compared as plain lists.
     */
    private static List<Float> values(LineChatView view, int index) {
        List<Float> values = new ArrayList<>();
        for (Entry e : set(view, index).getYVals()) {
            values.add(e.getVal());
        }
        return values;
    }

    /** A tap on the point at x index 1 of 3; the texts of the marker's rows. */
    private List<String> tapMiddle(LineChatView view) {
        LineChart chart = chart(view);
        // With three x titles, the LineChart's select maps half the width to round(0.5 × 2) = 1,
        // the middle point.
        Page.touch(chart, chart.getWidth() / 2f, chart.getHeight() / 2f);
        List<String> rows = new ArrayList<>();
        // When hints are off there is no marker and the list stays empty, while the selection
        // answer is still sent.
        if (chart.getMarkerView() != null) {
            assertEquals(View.VISIBLE, chart.getMarkerView().getVisibility());
            LinearLayout content = chart.getMarkerView().findViewById(R.id.ll_content);
            for (int i = 0; i < content.getChildCount(); i++) {
                rows.add(((TextView) content.getChildAt(i)).getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void openPlacesAChartWithItsOptionsAndAnswersTheId() {
        // chartLineType 1 is expected to give straight LINEAR segments. Each style group below is
        // checked against the chart or data-set property it sets.
        LineChatView view = open(SINGLE + ",\"chartLineType\":1,\"base\":{\"isdot\":false,\"dot\":\"#00ff00\",\"showData\":false},"
                + "\"styles\":{\"bg\":\"#eeeeee\",\"line\":{\"lineBg\":[\"#0000ff\"],\"lineWidth\":3},"
                + "\"axis\":{\"axisBg\":\"#112233\",\"axisWidth\":4},\"assistLine\":{\"yenable\":false,\"xcolor\":\"#445566\"},"
                + "\"assistLable\":{\"xlabFont\":12,\"ycoordColor\":\"#778899\"},\"marker\":{\"lineColor\":\"#abcdef\",\"lineWidth\":5}}");
        // The first open on a fresh page answers id 1.
        assertEquals(Collections.singletonList("open {\"id\":1}"), page.take());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // x and y become the left and top margins. w and h arrive as strings yet still give 300 by
        // 200.
        assertEquals(Arrays.asList(10, 20, 300, 200), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));

        LineDataSet set = set(view, 0);
        assertEquals(Arrays.asList(1.5f, 2f, 3f), values(view, 0));
        assertEquals(LineDataSet.Mode.LINEAR, set.getMode());
        assertFalse(set.isDrawCirclesEnabled());
        assertEquals(Color.GREEN, set.getCircleColor());
        assertFalse(set.isDrawValuesEnabled());
        // The first colour of lineBg colours the first data set.
        assertEquals(Color.BLUE, set.getColor());
        assertEquals(3f, set.getLineWidth(), 0f);
        assertEquals(Color.parseColor("#abcdef"), set.getHighLightColor());
        assertEquals(5f, set.getHighlightLineWidth(), 0f);

        assertEquals(Color.parseColor("#eeeeee"), ((ColorDrawable) chart(view).getBackground()).getColor());
        XAxis x = chart(view).getXAxis();
        // The x axis sits at the bottom although no option names a position.
        assertEquals(XAxis.XAxisPosition.BOTTOM, x.getPosition());
        assertEquals(Color.parseColor("#112233"), x.getAxisLineColor());
        assertEquals(4f, x.getAxisLineWidth(), 0f);
        assertEquals(12f, x.getTextSize(), 0f);
        assertEquals(Color.parseColor("#445566"), x.getGridColor());
        // yenable false turns off the left axis grid, and the right axis comes out disabled.
        assertFalse(chart(view).getAxisLeft().isDrawGridLinesEnabled());
        assertEquals(Color.parseColor("#778899"), chart(view).getAxisLeft().getTextColor());
        assertFalse(chart(view).getAxisRight().isEnabled());

        open(SINGLE);
        open(MULTI);
        // take returns only the answers since the last take, so only ids 2 and 3 appear here.
        assertEquals(Arrays.asList("open {\"id\":2}", "open {\"id\":3}"), page.take());

        // A rect with no w or h falls back to the full screen width and height.
        params = (RelativeLayout.LayoutParams) open("\"rect\":{\"x\":5,\"y\":5},\"xTitles\":[\"一月\"],\"valuesArray\":[1]").getLayoutParams();
        assertEquals(Arrays.asList(Utils.getScreenWidth(page.activity), Utils.getScreenHeight(page.activity)),
                Arrays.asList(params.width, params.height));
    }

    @Test
    public void severalSeriesGetOneDataSetEachWithTheirColours() {
        LineChatView view = open(MULTI + ",\"styles\":{\"line\":{\"lineBg\":[\"#0000ff\",\"#00ff00\"]}}");
        assertEquals(3, chart(view).getLineData().getDataSets().size());
        assertEquals(Arrays.asList(4f, 5f, 6f), values(view, 1));
        // Two colours are given for three series. The third series is expected in red.
        assertEquals(Arrays.asList(Color.BLUE, Color.GREEN, Color.RED),
                Arrays.asList(set(view, 0).getColor(), set(view, 1).getColor(), set(view, 2).getColor()));
    }

    @Test
    public void aTapAnswersThePointAndShowsTheMarker() {
        LineChatView view = open(SINGLE + ",\"base\":{\"yUnit\":\"kg\"}");
        // Drops the open answer so that only the tap's answer is read below.
        page.take();
        // yUnit follows the value after a space, and the value 2 is written without a decimal
        // part.
        assertEquals(Arrays.asList("二月", "值：2 kg"), tapMiddle(view));
        // A tap answers through the open callback with the chart's id, the tapped x title and the
        // values as strings.
        assertEquals(Collections.singletonList("open {\"id\":1,\"xvalue\":\"二月\",\"yvalues\":[\"2\"]}"), page.take());
    }

    @Test
    public void aTapOnSeveralSeriesGivesOneValueAndOneRowEach() {
        // The marker title replaces the x title row, and prdfix goes before each value. With no
        // yUnit each row ends in a bare space, as in "P2 ".
        LineChatView view = open(MULTI + ",\"styles\":{\"marker\":{\"title\":\"本月\",\"prdfix\":\"P\"}}");
        page.take();
        assertEquals(Arrays.asList("本月", "P2 ", "P5 ", "P8 "), tapMiddle(view));
        assertEquals(Collections.singletonList("open {\"id\":1,\"xvalue\":\"二月\",\"yvalues\":[\"2\",\"5\",\"8\"]}"), page.take());
    }

    @Test
    public void aChartWithoutHintsHasNoMarkerButAnswersTaps() {
        // ishint false leaves the chart without a marker view.
        LineChatView view = open(SINGLE + ",\"base\":{\"ishint\":false}");
        page.take();
        assertNull(chart(view).getMarkerView());
        assertEquals(Collections.emptyList(), tapMiddle(view));
        assertEquals(Collections.singletonList("open {\"id\":1,\"xvalue\":\"二月\",\"yvalues\":[\"2\"]}"), page.take());
    }

    @Test
    public void reloadDataFeedsTheChartTheTapAndTheMarker() {
        LineChatView view = open(SINGLE);
        page.take();
        module.jsmethod_reloadData(page.call("reload", "{\"id\":1,\"valuesArray\":[7.5,8,9]}"));
        // Id 9 matches no chart, so its zeros must not reach chart 1.
        module.jsmethod_reloadData(page.call("reload", "{\"id\":9,\"valuesArray\":[0,0,0]}"));
        assertEquals(Arrays.asList(7.5f, 8f, 9f), values(view, 0));
        assertEquals(Arrays.asList("二月", "值：8 "), tapMiddle(view));
        assertEquals(Collections.singletonList("open {\"id\":1,\"xvalue\":\"二月\",\"yvalues\":[\"8\"]}"), page.take());
    }

    @Test
    public void showHideAndCloseById() {
        LineChatView view = open(SINGLE);
        // hide here gives GONE, not INVISIBLE.
        module.jsmethod_hide(page.call("hide", "{\"id\":1}"));
        assertEquals(View.GONE, view.getVisibility());
        module.jsmethod_show(page.call("show", "{\"id\":1}"));
        assertEquals(View.VISIBLE, view.getVisibility());
        // Hiding and closing the unknown id 2 must leave chart 1 visible and attached.
        module.jsmethod_hide(page.call("hide", "{\"id\":2}"));
        module.jsmethod_close(page.call("close", "{\"id\":2}"));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.isAttachedToWindow());
        module.jsmethod_close(page.call("close", "{\"id\":1}"));
        // close detaches the view from its parent.
        assertNull(view.getParent());
    }

    @Test
    public void eachSeriesClosesShowsHidesAndReloads() throws Exception {
        LineChatView view = open(MULTI);
        // close and hide on the view take a series index, and both make that data set invisible.
        view.close(0);
        view.hide(1);
        assertFalse(set(view, 0).isVisible());
        assertFalse(set(view, 1).isVisible());
        page.take();
        tapMiddle(view);
        // The tap answer still lists the values of all three series, including the closed and
        // hidden ones.
        assertEquals(Collections.singletonList("open {\"id\":1,\"xvalue\":\"二月\",\"yvalues\":[\"2\",\"5\",\"8\"]}"), page.take());
        view.show(0);
        assertTrue(set(view, 0).isVisible());
        // reloadData replaces only series 2; series 1 keeps 4, 5, 6.
        view.reloadData(2, new JSONArray("[3,2.5,0.5]"));
        assertEquals(Arrays.asList(3f, 2.5f, 0.5f), values(view, 2));
        assertEquals(Arrays.asList(4f, 5f, 6f), values(view, 1));
        // The marker lists one row per series, including the hidden series 1. Each row is prefixed
        // 值： and ends in a space, since no unit is set.
        assertEquals(Arrays.asList("二月", "值：2 ", "值：5 ", "值：2.5 "), tapMiddle(view));
        assertEquals(Collections.singletonList("open {\"id\":1,\"xvalue\":\"二月\",\"yvalues\":[\"2\",\"5\",\"2.5\"]}"), page.take());
    }
}
