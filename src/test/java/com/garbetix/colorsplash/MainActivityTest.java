/*
 * Launches the main activity and checks that both views are inflated, that the brush view is in
 * the mode the activity set, and that the text is measured with the bundled asset font.
 */
package com.garbetix.colorsplash;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.graphics.Typeface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void startsWithBothViews() {
		assertTrue(activity.findViewById(R.id.text) instanceof CustomTextViewNormal);
		BrushView brushView = activity.findViewById(R.id.brushView);
		assertEquals(brushView.WIDTH_OPACITY_CHANGE, brushView.MODE);
	}

	@Test
	public void textShowsInTheAssetTypeface() {
		CustomTextViewNormal text = activity.findViewById(R.id.text);
		String shown = text.getText().toString();
		Paint paint = new Paint(text.getPaint());
		paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AvenirNextLTPro-Regular.otf"));
		// Equal widths with zero tolerance show the text paint uses the asset typeface, and the
		// unequal width checked next rules out the default one.
		assertEquals(paint.measureText(shown), text.getPaint().measureText(shown), 0);
		paint.setTypeface(Typeface.DEFAULT);
		assertNotEquals(paint.measureText(shown), text.getPaint().measureText(shown), 0);
	}
}
