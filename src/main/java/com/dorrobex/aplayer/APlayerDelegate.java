/*
 * Adds a zero-sized SurfaceView to the activity's content on resume and keeps its reference, so
 * later resumes add nothing more. Finishing clears the reference so the next resume attaches a new
 * view; the pause and create callbacks do nothing.
 */
package com.dorrobex.aplayer;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

public class APlayerDelegate extends ApplicationDelegate{

	private SurfaceView surfaceView = null;
	
	@Override
	public void onActivityPause(Activity activity, AppInfo appInfo) {
		
	}

	@Override
	public void onActivityResume(Activity activity, AppInfo appInfo) {
		// Attach a zero-sized SurfaceView once per activity
		if (surfaceView == null) {
        	surfaceView = new SurfaceView(activity);
        	// A width and height of 0 keep the view from taking visible space.
        	RelativeLayout.LayoutParams surfaceViewLayout = new RelativeLayout.LayoutParams(0, 0);
        	activity.addContentView(surfaceView, surfaceViewLayout);
        }
	}

	@Override
	public void onActivityFinish(Activity activity, AppInfo appInfo) {
		// Without this reset, a later activity's resume would skip adding its own view.
		surfaceView = null;
	}

	@Override
	public void onApplicationCreate(Context context, AppInfo appInfo) {
		
	}

}
