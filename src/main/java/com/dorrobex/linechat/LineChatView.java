/*
 * Builds a line chart from the options held by a UZModuleContext and reports taps on points back
 * through that same context. The constructor inflates the chart view, then parseData reads the
 * base options and calls initStyle, which stores line and marker styles in fields. parseData then
 * builds one LineDataSet per series through setData, which reads those fields. A value array whose
 * first element is itself an array is drawn as several series; otherwise it is one series.
 * mValuesArray and the marker view mv hold the values a tap reports, and both reloadData forms
 * update them along with the chart, while close, hide and show toggle one series' visibility by
 * index.
 */
package com.dorrobex.linechat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jn.chart.animation.Easing;
import com.jn.chart.charts.LineChart;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.jn.chart.listener.OnChartValueSelectedListener;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineChatView extends RelativeLayout {
    private LineChart mLineChat;
    private Context mContext;
    private UZModuleContext moduleContext;
    private int mId;
    private int mWidth;
    private JSONArray mXTitles;
    private JSONArray mValuesArray;
    /**
     * Width and colour of the highlight line at a selected point; initStyle overwrites them from
     * the marker style before any data set is built.
     */
    private int markerLineWidth = 2;
    private String markerLineColor = "#DC143C";
    private boolean isdot = true;
    private String dot = "#000000";
    private boolean animation = true;
    /**
     * Given in seconds; it is multiplied by 1000 to get the animation duration in milliseconds for
     * both axes.
     */
    private int animationTime = 3;
    private View mView;
    /**
     * 0 draws smooth cubic Bézier lines; any other value draws straight segments.
     */
    private int chartLineType = 0;
    private String yUnit = "";
    private JSONArray lineBgs;
    private boolean isHint = true;
    private int lineWidth = 2;
    /**
     * Stays false unless a base object is given, in which case it defaults to true.
     */
    private boolean showData;
    /**
     * Stays null when hints are off, which is why both reloadData forms check it before use.
     */
    private MyMarkerView mv;

    public LineChatView(Context context) {
        super(context);
    }

    public LineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The chart must be inflated before parseData configures it. id is echoed in every tap result,
     * and width is passed on to the marker view.
     */
    public LineChatView(Context context,
                        UZModuleContext moduleContext, int id, int width) {
        super(context);
        this.mContext = context;
        this.moduleContext = moduleContext;
        this.mId = id;
        this.mWidth = width;
        addLineChatView();
        parseData();
    }

    private void addLineChatView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_linechat, null);
        mLineChat = (LineChart) mView.findViewById(R.id.mo_chart);
        addView(mView);
    }

    private void parseData() {
        mXTitles = moduleContext.optJSONArray("xTitles");
        mValuesArray = moduleContext.optJSONArray("valuesArray");
        JSONObject baseObj = moduleContext.optJSONObject("base");

        // Without a base object every option keeps its field default, so showData then stays false
        // even though its default below is true.
        if (baseObj != null) {
            isHint = baseObj.optBoolean("ishint", true);
            isdot = baseObj.optBoolean("isdot", true);
            dot = baseObj.optString("dot", "#000000");
            showData = baseObj.optBoolean("showData", true);
            animation = baseObj.optBoolean("animation", true);
            animationTime = baseObj.optInt("animationTime", 3);
            yUnit = baseObj.optString("yUnit", "");

        }
        // Must run before the series are built, because setData reads the line colours, line width
        // and marker line settings that initStyle stores in fields.
        initStyle(mXTitles, mValuesArray);


        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < mXTitles.length(); i++) {
            xValues.add(mXTitles.optString(i));
        }
        chartLineType = moduleContext.optInt("chartLineType", 0);
        // For example, [[1,2],[3,4]] gives two series and [1,2] gives one.
        boolean ismultiArray = isMultiArray(mValuesArray);
        ArrayList<ILineDataSet> dataSetList = new ArrayList<ILineDataSet>();
        if (ismultiArray) {
            for (int i = 0; i < mValuesArray.length(); i++) {
                ArrayList<Entry> yValues = new ArrayList<Entry>();
                JSONArray values = mValuesArray.optJSONArray(i);
                for (int j = 0; j < values.length(); j++) {
                    // Each Entry takes the value and its position; position j lines the value up
                    // with x title j.
                    yValues.add(new Entry((float) values.optDouble(j), j));
                }
                setData(dataSetList, yValues, i);
            }
        } else {
            ArrayList<Entry> yValues = new ArrayList<Entry>();
            for (int i = 0; i < mValuesArray.length(); i++) {
                yValues.add(new Entry((float) mValuesArray.optDouble(i), i));
            }
            setData(dataSetList, yValues, 0);
        }

        LineData data = new LineData(xValues, dataSetList);
        mLineChat.setData(data);
        mLineChat.setDescription("");

        mLineChat.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex,
                                        Highlight h) {
                // mValuesArray starts as the values given at construction; both reloadData forms
                // keep it in step with the chart.
                callback(e, mValuesArray);

            }

            @Override
            public void onNothingSelected() {


            }
        });
        if (animation) {
            // With the default of 3 this animates both axes over 3000 ms with linear easing.
            mLineChat.animateXY(animationTime * 1000, animationTime * 1000,
                    Easing.EasingOption.Linear, Easing.EasingOption.Linear);
        }
    }

    /**
     * position is the series index in the value array and picks this series' colour from lineBgs.
     */
    private void setData(ArrayList<ILineDataSet> dataSetList,
                         ArrayList<Entry> vals, int position) {

        LineDataSet lineDataSet = new LineDataSet(vals, "");
        if (chartLineType == 0) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        }
        lineDataSet.setDrawCircles(isdot);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleColor(UZUtility.parseCssColor(dot));
        // Without lineBgs no colour is set and the library's default applies. Example: lineBgs
        // ["#0000FF"] with two series colours the first blue and, because position 1 is missing,
        // the second red.
        if (lineBgs != null) {
            lineDataSet.setColor(UZUtility.parseCssColor(lineBgs.optString(
                    position, "#FF0000")));
        }
        lineDataSet.setDrawValues(showData);
        lineDataSet.setLineWidth(lineWidth);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(UZUtility.parseCssColor(markerLineColor));
        lineDataSet.setHighlightLineWidth(markerLineWidth);
        dataSetList.add(lineDataSet);

    }

    /**
     * Builds the tap result from the tapped x index. Example: titles ["Mon","Tue"] and values
     * [[1,2],[3,4]], tapped at index 1, give xvalue "Tue" and yvalues ["2","4"]; a single series
     * [5,6] gives ["6"]. Values are sent as strings because optString converts them.
     */
    private void callback(Entry e, JSONArray values) {
        try {
            int index = e.getXIndex();
            String xTitle = mXTitles.optString(index);
            JSONArray yValuesArray = new JSONArray();
            if (isMultiArray(values)) {
                for (int i = 0; i < values.length(); i++) {
                    yValuesArray.put(values.optJSONArray(i).optString(index));
                }
            } else {
                yValuesArray.put(values.optString(index));
            }
            JSONObject ret = new JSONObject();
            ret.put("id", mId);
            ret.put("xvalue", xTitle);
            ret.put("yvalues", yValuesArray);
            moduleContext.success(ret, false);
        } catch (JSONException ignored) {


        }

    }

    /**
     * Reads styles into local defaults and applies them to the x axis and the left y axis; only
     * lineBgs, lineWidth and the marker line settings outlive this call, in fields used by
     * setData.
     */
    private void initStyle(JSONArray xValues, JSONArray yValues) {
        mLineChat.setTouchEnabled(true); // 设置是否可以触摸
        mLineChat.setScaleEnabled(true);// 是否缩放

        // These defaults apply when styles, or any of its sub-objects, is absent.
        String axisBg = "#FFA500";
        int axisWidth = 2;
        boolean xenable = true;
        int xwidth = 1;
        String xcolor = "#CCCCCC";
        boolean yenable = true;
        int ywidth = 1;
        String ycolor = "#CCCCCC";
        String xcoordColor = "#000000";
        int xlabFont = 10;
        String ycoordColor = "#000000";
        int ylabFont = 10;
        JSONObject markerStyle = null;
        JSONObject styleObj = moduleContext.optJSONObject("styles");
        if (styleObj != null) {
            String bg = styleObj.optString("bg", "#ffffff");
            mLineChat.setBackgroundColor(UZUtility.parseCssColor(bg));

            JSONObject lineObj = styleObj.optJSONObject("line");
            if (lineObj != null) {
                lineBgs = lineObj.optJSONArray("lineBg");
                lineWidth = lineObj.optInt("lineWidth", 2);
            }

            JSONObject axisObj = styleObj.optJSONObject("axis");
            if (axisObj != null) {
                axisBg = axisObj.optString("axisBg", "#FFA500");
                axisWidth = axisObj.optInt("axisWidth", 2);
                axisObj.optInt("yLabNumber", 10);
            }

            JSONObject assistLineObj = styleObj.optJSONObject("assistLine");
            if (assistLineObj != null) {
                yenable = assistLineObj.optBoolean("yenable", true);
                ywidth = assistLineObj.optInt("ywidth", 1);
                ycolor = assistLineObj.optString("ycolor", "#CCCCCC");
                xenable = assistLineObj.optBoolean("xenable", true);
                xwidth = assistLineObj.optInt("xwidth", 1);
                xcolor = assistLineObj.optString("xcolor", "#CCCCCC");
            }

            JSONObject assistLableObj = styleObj.optJSONObject("assistLable");
            if (assistLableObj != null) {
                xcoordColor = assistLableObj.optString("xcoordColor", "#000000");
                xlabFont = assistLableObj.optInt("xlabFont", 10);
                ycoordColor = assistLableObj.optString("ycoordColor", "#000000");
                ylabFont = assistLableObj.optInt("ylabFont", 10);
                assistLableObj.optString("unitColor", "#000000");
                assistLableObj.optInt("unitlabFont", 10);
            }

            markerStyle = styleObj.optJSONObject("marker");
            if (markerStyle != null) {
                markerLineWidth = markerStyle.optInt("lineWidth", 2);
                markerLineColor = markerStyle.optString("lineColor", "#DC143C");
            }
        }

        XAxis xAxis = mLineChat.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setAxisLineColor(UZUtility.parseCssColor(axisBg));
        xAxis.setAxisLineWidth(axisWidth);
        xAxis.setTextColor(UZUtility.parseCssColor(xcoordColor));
        xAxis.setTextSize(xlabFont);

        xAxis.setDrawGridLines(xenable);
        xAxis.setGridColor(UZUtility.parseCssColor(xcolor));
        xAxis.setGridLineWidth(xwidth);

        YAxis axisLeft = mLineChat.getAxisLeft();
        axisLeft.setAxisLineColor(UZUtility.parseCssColor(axisBg));
        axisLeft.setAxisLineWidth(axisWidth);
        axisLeft.setTextColor(UZUtility.parseCssColor(ycoordColor));
        axisLeft.setTextSize(ylabFont);

        axisLeft.setDrawGridLines(yenable);
        axisLeft.setGridColor(UZUtility.parseCssColor(ycolor));
        axisLeft.setGridLineWidth(ywidth);

        YAxis rightAxis = mLineChat.getAxisRight();
        // Only the left axis carries labels and grid lines.
        rightAxis.setEnabled(false);

        // The marker gets the title and value arrays here; later value changes reach it only
        // through setValuesArray in reloadData.
        if (isHint) {
            mv = new MyMarkerView(mContext,
                    R.layout.custom_marker_value, xValues, yValues, mWidth,
                    yUnit, markerStyle);
            mLineChat.setMarkerView(mv);
        }

    }

    /**
     * Only the first element decides; an empty array yields false and is treated as a single
     * series.
     */
    private boolean isMultiArray(JSONArray values) {
        if (values.opt(0) instanceof JSONArray) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the values of one existing series and keeps mValuesArray in step. With a nested
     * newValues each inner array is written in turn to the same series, so only the last remains:
     * [[7,8],[9,10]] leaves the series showing 9 and 10.
     */
    public void reloadData(int index, JSONArray newValues) {
        // The index selects an existing data set. X titles are left unchanged here.
        ILineDataSet dataSet = mLineChat.getLineData().getDataSetByIndex(index);
        boolean isMultiArray = isMultiArray(newValues);
        if (isMultiArray) {
            for (int i = 0; i < newValues.length(); i++) {
                ArrayList<Entry> yValues = new ArrayList<Entry>();
                JSONArray values = newValues.optJSONArray(i);
                for (int j = 0; j < values.length(); j++) {
                    yValues.add(new Entry((float) values.optDouble(j), j));
                }
                ((LineDataSet) dataSet).setYVals(yValues);
                // The chart recomputes its ranges from the new entries before invalidate redraws
                // it.
                mLineChat.notifyDataSetChanged();
                mLineChat.invalidate();
            }
        } else {
            ArrayList<Entry> yValues = new ArrayList<Entry>();
            for (int j = 0; j < newValues.length(); j++) {
                yValues.add(new Entry((float) newValues.optDouble(j), j));
            }
            ((LineDataSet) dataSet).setYVals(yValues);
            mLineChat.notifyDataSetChanged();
            mLineChat.invalidate();
        }
        // The tap and the marker read the values that the data set now shows.
        JSONArray shown = isMultiArray ? newValues.optJSONArray(newValues.length() - 1) : newValues;
        try {
            // Example: stored [[1,2],[3,4]] and reloadData(1, [5,6]) become [[1,2],[5,6]]; when
            // the stored values are a single series, the new values replace them outright.
            if (isMultiArray(mValuesArray)) {
                mValuesArray.put(index, shown);
            } else {
                mValuesArray = shown;
            }
        } catch (JSONException ignored) {
        }
        if (mv != null) {
            mv.setValuesArray(mValuesArray);
        }
    }

    /**
     * Rebuilds every series from scratch, keeping the x titles and the styles read at
     * construction. New data sets are created, so a series hidden by close or hide does not stay
     * hidden.
     */
    public void reloadData(final JSONArray valuesArray) {
        // Old data is dropped first so no series from the previous values survives.
        mLineChat.clear();
        mValuesArray = valuesArray;
        // the marker view only exists when hints are enabled
        if (mv != null) {
            mv.setValuesArray(valuesArray);
        }
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < mXTitles.length(); i++) {
            xValues.add(mXTitles.optString(i));
        }
        chartLineType = moduleContext.optInt("chartLineType", 0);
        boolean ismultiArray = isMultiArray(valuesArray);
        ArrayList<ILineDataSet> dataSetList = new ArrayList<ILineDataSet>();
        if (ismultiArray) {
            for (int i = 0; i < valuesArray.length(); i++) {
                ArrayList<Entry> yValues = new ArrayList<Entry>();
                JSONArray values = valuesArray.optJSONArray(i);
                for (int j = 0; j < values.length(); j++) {
                    yValues.add(new Entry((float) values.optDouble(j), j));
                }
                setData(dataSetList, yValues, i);
            }
        } else {
            ArrayList<Entry> yValues = new ArrayList<Entry>();
            for (int i = 0; i < valuesArray.length(); i++) {
                yValues.add(new Entry((float) valuesArray.optDouble(i), i));
            }
            setData(dataSetList, yValues, 0);
        }

        LineData data = new LineData(xValues, dataSetList);
        mLineChat.setData(data);
        mLineChat.setDescription("");

        // The listener reads mValuesArray at tap time, so after this reload it reports the new
        // values.
        mLineChat.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex,
                                        Highlight h) {
                callback(e, mValuesArray);

            }

            @Override
            public void onNothingSelected() {


            }
        });
        // A reload replays the entry animation whenever animation is enabled.
        if (animation) {
            mLineChat.animateXY(animationTime * 1000, animationTime * 1000,
                    Easing.EasingOption.Linear, Easing.EasingOption.Linear);
        }
    }

    /**
     * 隐藏第几个折线
     *
     * @param index 索引。0代表第一个
     */
    public void close(int index) {
        // close and hide do the same thing. Visibility is a flag on the data set object, so show
        // restores it as long as the chart data has not been rebuilt since.
        mLineChat.getLineData().getDataSetByIndex(index).setVisible(false);
        mLineChat.notifyDataSetChanged();
        mLineChat.invalidate();
    }

    public void show(int index) {
        mLineChat.getLineData().getDataSetByIndex(index).setVisible(true);
        mLineChat.notifyDataSetChanged();
        mLineChat.invalidate();
    }

    public void hide(int index) {
        mLineChat.getLineData().getDataSetByIndex(index).setVisible(false);
        mLineChat.notifyDataSetChanged();
        mLineChat.invalidate();
    }
}
