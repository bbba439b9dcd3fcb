/*
 * Builds the chart's popup marker. For a candle entry it only sets tvContent to the entry's high
 * value with no decimals. For any other entry it refills ll_content with a title row, then one
 * value row per series, then gives the container a rounded filled background. Styling comes once
 * from the optional markerInfo JSON in the constructor, while setValuesArray can swap the data
 * later. getXOffset and getYOffset then place the popup relative to the touched point.
 */
package com.dorrobex.linechat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.CandleEntry;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyMarkerView extends MarkerView {

  private TextView tvContent;
  private LinearLayout ll_content;

  private JSONArray mXTitles;
  private JSONArray mValuesArray;
  private int mWidth;
  private String mUnit;

  private int text_height = 20;
  /**
   * Margins are in dp and converted with dipToPix where used; topMargin also shapes the vertical
   * offset in getYOffset.
   */
  private int topMargin = 3;
  private int leftMargin = 4;

  private String markerBg = "rgba(0,0,0,0.8)";
  private String markerTextColor = "#FFFFFF";
  private int markerFont = 14;
  private int markerCorner = 3;
  private String markerPrefix = "值：";
  private int markerLineWidth = 2;
  private String markerLineColor = "#DC143C";
  private String markerTitle = null;

  /**
   * Data and width must be stored before the first refresh. The layoutResource must contain
   * tvContent and ll_content, because both are looked up here and used on every refresh.
   */
  public MyMarkerView(Context context, int layoutResource, JSONArray xTitles, JSONArray valuesArray, int width, String unit, JSONObject markerInfo) {
    super(context, layoutResource);
    mXTitles = xTitles;
    mValuesArray = valuesArray;
    mWidth = width;
    mUnit = unit;
    tvContent = (TextView) findViewById(R.id.tvContent);
    ll_content = (LinearLayout) findViewById(R.id.ll_content);
    initMarker(markerInfo);
  }

  private void initMarker(JSONObject markerInfo) {

    // A null markerInfo keeps the field defaults, and each absent key falls back to the same
    // default the field already has. optString("title") yields an empty string when absent, which
    // refreshContent treats as "use the x label".
    if (markerInfo != null) {
      markerBg = markerInfo.optString("bgColor", "rgba(0,0,0,0.8)");
      markerTextColor = markerInfo.optString("textColor", "#ffffff");
      markerFont = markerInfo.optInt("Font", 14);
      markerCorner = markerInfo.optInt("corner", 3);
      markerPrefix = markerInfo.optString("prdfix", "值：");
      markerLineWidth = markerInfo.optInt("lineWidth", 2);
      markerLineColor = markerInfo.optString("lineColor", "#DC143C");
      markerTitle = markerInfo.optString("title");
    }

    // Runs even without markerInfo, so the default width of 2 dp still reaches heightLineWidth in
    // pixels.
    heightLineWidth = UZUtility.dipToPix(markerLineWidth);
  }

  public void setValuesArray(JSONArray valuesArray) {
    this.mValuesArray = valuesArray;
  }

  // callbacks every time the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    // Clearing first stops rows from piling up, since this is called on every redraw.
    ll_content.removeAllViews();
    if (e instanceof CandleEntry) {

      CandleEntry ce = (CandleEntry) e;

      tvContent.setText("" + com.jn.chart.utils.Utils.formatNumber(ce.getHigh(), 0, true));
    } else {
      text_height = markerFont;
      int index = e.getXIndex();

      // optString returns an empty string if the x index is past the end of the titles.
      String xTitle = mXTitles.optString(index);

      LinearLayout.LayoutParams title_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

      TextView title_content = new TextView(getContext());

      title_content.setTextSize(Utils.dp2sp(getContext(), markerFont));
      title_content.setTextColor(UZUtility.parseCssColor(markerTextColor));

      if(!TextUtils.isEmpty(markerTitle)){
        title_content.setText(markerTitle);
      }else {
        title_content.setText(xTitle);
      }
      title_params.topMargin = UZUtility.dipToPix(topMargin);
      title_params.leftMargin = UZUtility.dipToPix(leftMargin);
      title_content.setLayoutParams(title_params);

      ll_content.addView(title_content);


      // Example: with valuesArray [[5,7],[6,8]] and index 1, this adds two rows, prefix + "7 " +
      // unit and prefix + "8 " + unit.
      if (isMultiArray(mValuesArray)) {

        int arr_length = mValuesArray.length();
        for (int i = 0; i < mValuesArray.length(); i++) {

          String value = mValuesArray.optJSONArray(i).optString(index);
          TextView content = new TextView(getContext());
          content.setTextColor(UZUtility.parseCssColor(markerTextColor));
          content.setTextSize(Utils.dp2sp(getContext(), markerFont));
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          if (arr_length == 1) {
            content.setText(markerPrefix + value + " " + mUnit);
          } else {
            content.setText(markerPrefix + value + " " + mUnit);
          }

          // Only the last row gets a bottom margin, so there is space below the list but no
          // doubled gaps between rows.
          if (i == mValuesArray.length() - 1) {
            params.bottomMargin = UZUtility.dipToPix(topMargin);
          }
          params.topMargin = UZUtility.dipToPix(topMargin);
          params.leftMargin = UZUtility.dipToPix(leftMargin);


          content.setLayoutParams(params);

          ll_content.addView(content);
        }
      } else {
        TextView content = new TextView(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        content.setTextColor(UZUtility.parseCssColor(markerTextColor));
        content.setTextSize(Utils.dp2sp(getContext(), markerFont));
        // A flat array is one series, so it yields a single row with the value at the entry's x
        // index.
        content.setText(markerPrefix + mValuesArray.optString(index) + " " + mUnit);
        params.topMargin = UZUtility.dipToPix(topMargin);
        params.bottomMargin = UZUtility.dipToPix(leftMargin);
        params.leftMargin = UZUtility.dipToPix(leftMargin);
        content.setLayoutParams(params);
        ll_content.addView(content);

      }

      RelativeLayout.LayoutParams content_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


      float radius = markerCorner;
      // RoundRectShape takes eight radii, an x and y pair per corner, all equal here. markerCorner
      // is used as raw pixels, unlike the margins, which go through dipToPix.
      RoundRectShape rr = new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null);
      ShapeDrawable drawable = new ShapeDrawable(rr);
      drawable.getPaint().setColor(UZUtility.parseCssColor(markerBg));
      Log.i("markerdbg","bg ===" + UZUtility.parseCssColor(markerBg));
      Log.i("markerdbg","red === " + Color.RED);
      drawable.getPaint().setStyle(Paint.Style.FILL);
      ll_content.setBackgroundDrawable(drawable);
      ll_content.setPadding(0, 0, 5, 0);
      ll_content.setLayoutParams(content_params);

    }
  }

  /**
   * Only element 0 is checked. An empty array gives null here, so it is treated as flat.
   */
  private boolean isMultiArray(JSONArray array) {
    Object obj = array.opt(0);
    if (obj instanceof JSONArray) {
      return true;
    }
    return false;
  }

  @Override
  public int getXOffset(float xpos) {
    // near the right edge, show the marker-view to the left of the point
    if (mWidth - xpos < UZUtility.dipToPix(80)) {
      // Example: mWidth 1080, xpos 1030, and 80 dp at density 3 = 240 px. The gap of 50 is below
      // 240, so the marker shifts left by its full width and ends at the point.
      return -getWidth();
    }
    return 0;
  }

  @Override
  public int getYOffset(float ypos) {
    // Lifts the marker by its height, then drops it by twice the top margin. At density 2, 3 dp =
    // 6 px, so the bottom sits 12 px below the point.
    return -getHeight() + UZUtility.dipToPix(topMargin) * 2;
  }
}
