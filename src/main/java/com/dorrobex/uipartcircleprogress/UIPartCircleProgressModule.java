/*
 * Exposes JavaScript-callable methods that create and control circular progress views, which are
 * kept in the circles collection inherited from BaseModule and looked up by the caller's "id".
 * Opening hands creation to addCircle. Every other per-view method reads "id", fetches the
 * matching view, and reports "no found" through MouleUtil.error when nothing is stored under it.
 * Click reporting uses the one shared titleClickCallback field rather than per-view state.
 */
package com.dorrobex.uipartcircleprogress;

import android.view.View;

import com.dorrobex.uipartcircleprogress.Utils.LogUtil;
import com.dorrobex.uipartcircleprogress.Utils.MouleUtil;
import com.dorrobex.uipartcircleprogress.view.CircleProgreeeView;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;

public class UIPartCircleProgressModule extends BaseModule {


	public UIPartCircleProgressModule(UZWebView webView) {
		super(webView);
	}

	/**
	 * Reports success at once and touches no view.
	 */
	public void jsmethod_test(UZModuleContext moduleContext) {
		MouleUtil.success(moduleContext);
	}

	/**
	 * The whole call context goes to addCircle, so any creation options are read there.
	 */
	public void jsmethod_open(UZModuleContext moduleContext) {
		addCircle(moduleContext);
	}

	public void jsmethod_close(UZModuleContext moduleContext) {
		int index = moduleContext.optInt("id");

		if (circles.get(index) != null) {
			// The view is detached from the window before its entry is dropped; afterwards any
			// call with this id takes the "no found" branch.
			removeViewFromCurWindow(circles.get(index));
			circles.remove(Integer.valueOf(index));
			MouleUtil.success(moduleContext);
		} else {
			MouleUtil.error(moduleContext, "no found");
		}

	}

	/**
	 * 设置进度
	 */
	public void jsmethod_setProgress(UZModuleContext moduleContext) {
		LogUtil.logi("into   setProgress");
		// Unlike close, a successful update sends no success callback; only a failed lookup
		// answers the caller, and hide and show behave the same way.
		int pro = moduleContext.optInt("progress");
		int index = moduleContext.optInt("id");
		if (circles.get(index) != null) {
			circles.get(index).setProgress(pro);
		} else {
			MouleUtil.error(moduleContext, "no found");
		}
	}

	public void jsmethod_hide(UZModuleContext moduleContext) {
		int index = moduleContext.optInt("id");
		if (circles.get(index) != null) {
			circles.get(index).setVisibility(View.INVISIBLE);
		} else {
			MouleUtil.error(moduleContext, "no found");
		}
	}

	public void jsmethod_show(UZModuleContext moduleContext) {
		int index = moduleContext.optInt("id");
		if (circles.get(index) != null) {
			circles.get(index).setVisibility(View.VISIBLE);
		} else {
			MouleUtil.error(moduleContext, "no found");
		}
	}

	public void jsmethod_setTitles(UZModuleContext moduleContext) {
		int index = moduleContext.optInt("id");
		/* 设置标题 */
		CircleProgreeeView circleProgreeeView = circles.get(index);

		if (circleProgreeeView != null) {
			// Title and subtitle are each optional; a missing object leaves that text's current
			// settings untouched.
			JSONObject sub1 = moduleContext.optJSONObject("title");
			if (sub1 != null) {
				String sub1_title = sub1.optString("content");
				// Distance and size are given in dp and converted to pixels below, so with the
				// defaults a title of size 15 sits 30 dp from the circle.
				int sub1_disToCir = sub1.optInt("distance", 30);
				String sub1_color = sub1.optString("color", "#999999");
				int sub1_size = sub1.optInt("size", 15);

				if (sub1_title != null)
					circleProgreeeView.setTitle(sub1_title);
				circleProgreeeView.setTitleDistance(UZUtility
						.dipToPix(sub1_disToCir));
				circleProgreeeView.setTitleSize(UZUtility.dipToPix(sub1_size));
				if (sub1_color != null)
					circleProgreeeView.setTitleColor(UZUtility.parseCssColor(sub1_color));

			}

			JSONObject sub2 = moduleContext.optJSONObject("subtitle");
			if (sub2 != null) {
				String sub2_title = sub2.optString("content");
				int sub2_disToCir = sub2.optInt("distance", 10);
				String sub2_color = sub2.optString("color", "#F7AF60");
				int sub2_size = sub2.optInt("size", 30);

				if (sub2_title != null)
					circleProgreeeView.setSubTitle(sub2_title);

				circleProgreeeView.setSubTitleSize(UZUtility
						.dipToPix(sub2_size));
				circleProgreeeView.setSubTitleDistance(UZUtility
						.dipToPix(sub2_disToCir));
				if (sub2_color != null)
				circleProgreeeView.setSubTitleColor(UZUtility.parseCssColor(sub2_color));
			}

			// The setters alone may not trigger a redraw, so this forces the view to repaint with
			// the new text.
			circleProgreeeView.invalidate();
		} else {
			MouleUtil.error(moduleContext, "no found");
		}

	}

	public void jsmethod_setProgressListener(UZModuleContext moduleContext) {
		int index = moduleContext.optInt("id");
		if (circles.get(index) != null) {
			// The callback carries both the context and the id, so progress reports can say which
			// circle changed.
			circles.get(index)
					.setListener(
							new BaseModule.ProgressChangeCallback(moduleContext,
									index));
		} else {
			MouleUtil.error(moduleContext, "no found");
		}
	}

	public void jsmethod_addClickListenner(UZModuleContext moduleContext) {
		// Each call overwrites the previous context, so only the most recent caller gets click
		// events for all circles.
		titleClickCallback = moduleContext;
	}

}
