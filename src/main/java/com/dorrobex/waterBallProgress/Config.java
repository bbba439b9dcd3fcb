/*
 * Reads the options of an open call from the module context into public fields that
 * WaveBallProgress uses to size, place and color the ball, the ring and the labels. Each option
 * group is read only when its object is present. If a group is absent, the field initializers stay
 * in effect.
 */
package com.dorrobex.waterBallProgress;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Config {
	public ArrayList<Label>labels = new ArrayList<>();
	public int radius = 300;
	public String waterColor = "#90EE90";
	public String bgColor = "rgba(0,0,0,0)";
	public String borderColor = "#fff";
	public int borderWidth;
	
	public String annulusActiveColor = "#ffffff";
	public String annulusBgColor = "#F0F0F0";
	public int annulusWidth = UZUtility.dipToPix(20);
	public int annulusInterval = UZUtility.dipToPix(10);
	public String annulusIntervalColor = "rgba(0,0,0,0)";
	public String fixedOn;
	public int progress;
	public boolean fixed;
	public int centerX;
	public int centerY;
	public Config(UZModuleContext moduleContext) {
		JSONObject rectObj = moduleContext.optJSONObject("rect");
		if(rectObj!=null){
			centerX = rectObj.optInt("centerX");
			centerY = rectObj.optInt("centerY");
			// When rect is given without radius, the radius becomes 0 and the default of 300 is
			// lost.
			radius = rectObj.optInt("radius");
		}
		JSONObject ballObj = moduleContext.optJSONObject("ball");
		if(ballObj!=null){
			waterColor = ballObj.optString("waterColor","#90EE90");
			bgColor = ballObj.optString("bgColor","rgba(0,0,0,0)");
			borderColor = ballObj.optString("borderColor","#fff");
			borderWidth = ballObj.optInt("borderWidth");
		}
		JSONObject annulusObj = moduleContext.optJSONObject("annulus");
		if(annulusObj!=null){
			// These reads have no fallback, so a missing key gives an empty string and not the
			// field's initial color.
			annulusActiveColor = annulusObj.optString("activeColor");
			annulusBgColor = annulusObj.optString("bgColor");
			// Width and interval arrive in dip and are stored in pixels; a missing key gives 0.
			annulusWidth = UZUtility.dipToPix(annulusObj.optInt("width"));
			annulusInterval = UZUtility.dipToPix(annulusObj.optInt("interval"));
			annulusIntervalColor = annulusObj.optString("intervalColor");
		}
		JSONArray labelsObj = moduleContext.optJSONArray("labels");
		if(labelsObj!=null){
			for(int i=0;i<labelsObj.length();i++){
				JSONObject labelObj = labelsObj.optJSONObject(i);
				Label l = new Label();
				l.color = labelObj.optString("color");
				// Size stays in dip because WaveProgress converts it when drawing, while offset is
				// converted here.
				l.size = labelObj.optInt("size");
				l.text = labelObj.optString("text");
				l.offset = UZUtility.dipToPix(labelObj.optInt("offset"));
				labels.add(l);
			}
		}
		// These are top-level keys; when absent they give 0, an empty string and false.
		progress = moduleContext.optInt("progress");
		fixedOn = moduleContext.optString("fixedOn");
		fixed = moduleContext.optBoolean("fixed");
	}
	
	static public class Label{
		public String color;
		public int size;
		public String text;
		public int offset;
	}
	
	public String labelsText;
	public int labelsSize;
	public String labelsColor ;
	public int labelsOffset;
	
}
