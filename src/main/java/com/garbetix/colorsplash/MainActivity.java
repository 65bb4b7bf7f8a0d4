/*
 * Shows the main layout and switches its brush view into the width-and-opacity change mode once
 * the activity is created.
 */
package com.garbetix.colorsplash;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		BrushView brushView = findViewById(R.id.brushView);
		brushView.setMode(brushView.WIDTH_OPACITY_CHANGE);
	}
}
