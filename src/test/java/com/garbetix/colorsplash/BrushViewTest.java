/*
 * Renders the brush view from the launched main activity onto a blank 400-pixel square bitmap and
 * checks single pixels for the brush ring, the preview square, the magnifier loupe and the empty
 * mode.
 */
package com.garbetix.colorsplash;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushViewTest {

	/**
	 * JUnit makes a new instance for each test method, so each test starts from a freshly created
	 * activity and the mode it sets.
	 */
	private final BrushView view = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.brushView);

	private static Bitmap bitmap(int color, int side) {
		Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/**
	 * Starting from fully transparent pixels means any non-zero pixel read back was painted by
	 * onDraw.
	 */
	private Bitmap draw() {
		Bitmap bitmap = bitmap(Color.TRANSPARENT, 400);
		view.onDraw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void brushRingIsDrawnAroundTheStartCentreWhileShown() {
		view.isForBrush = true;
		view.showBrush = true;
		Bitmap drawn = draw();
		// The ring pixel lies 35 pixels right of (166, 200) and is red with alpha 200, while that
		// point itself stays empty.
		assertEquals(Color.argb(200, 255, 0, 0), drawn.getPixel(166 + 35, 200));
		assertEquals(0, drawn.getPixel(166, 200));
		assertEquals(0, drawn.getPixel(140, 140)); // the example's WIDTH_OPACITY_CHANGE mode is ignored
		view.showBrush = false;
		// With the brush hidden, the whole canvas must stay blank.
		assertTrue(draw().sameAs(bitmap(Color.TRANSPARENT, 400)));
	}

	@Test
	public void previewShowsCheckUnderDiscOfDrawingAlphaInBlackSquare() {
		Bitmap drawn = draw();
		assertEquals(Color.BLACK, drawn.getPixel(140, 140));
		// Expected blue is 128 + 127 × 90 / 255 ≈ 172.8 here and ≈ 222.6 after the alpha change,
		// each within a tolerance of 2.
		assertEquals(128 + 127 * 90 / 255f, Color.blue(drawn.getPixel(190, 190)), 2);
		view.DRAWING_ALPHA = 120;
		assertEquals(128 + 127 * 190 / 255f, Color.blue(draw().getPixel(190, 190)), 2);
	}

	@Test
	public void magnifierShowsBitmap1OverBitmap2InTheLoupeOnly() {
		view.setMode(5); // DRAWING, the mode a new view starts in
		view.showMagnify = true;
		view.magnifyingStartY = 100;
		view.bitmap1 = bitmap(Color.BLUE, 50);
		view.bitmap2 = bitmap(Color.YELLOW, 200);
		view.bitmapTranslate.set(20, 0);
		Bitmap drawn = draw();
		assertEquals(Color.BLUE, drawn.getPixel(30, 110));
		assertEquals(Color.YELLOW, drawn.getPixel(100, 110));
		// Left of bitmap1, which is shifted 20 pixels right, the loupe shows a grey of 67.
		assertEquals(Color.rgb(67, 67, 67), drawn.getPixel(10, 110));
		assertEquals(Color.WHITE, drawn.getPixel(62 + 35, 162));
		// Points outside the loupe, such as (135, 110) and (30, 235), stay transparent.
		assertEquals(0, drawn.getPixel(135, 110));
		assertEquals(0, drawn.getPixel(30, 235));
	}

	@Test
	public void noneDrawsNothing() {
		view.setMode(0);
		view.showMagnify = true;
		view.bitmap1 = view.bitmap2 = bitmap(Color.BLUE, 50);
		assertTrue(draw().sameAs(bitmap(Color.TRANSPARENT, 400)));
	}
}
