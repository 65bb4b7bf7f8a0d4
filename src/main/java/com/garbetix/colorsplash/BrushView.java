/*
 * Draws overlays on top of an image view: a red ring showing brush size, a checkerboard-backed
 * preview of brush width and opacity, and a square magnifier inset that shows two layered bitmaps.
 * Other code picks what appears by setting the public fields (isForBrush, showBrush, MODE,
 * showMagnify, bitmap1, bitmap2, matrix, bitmapTranslate) and then redrawing the view. All sizes
 * are pixels scaled by display density.
 */
package com.garbetix.colorsplash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class BrushView extends ImageView {

	/**
	 * Default mode set by both constructors; it equals neither NONE nor WIDTH_OPACITY_CHANGE, so
	 * in this mode onDraw only draws the magnifier, when it is enabled.
	 */
	private int DRAWING = 5;

	public int MODE;
	private int NONE=0;
    public int DRAWING_ALPHA = 20;
    public int WIDTH_OPACITY_CHANGE = 6;
	/**
	 * Alpha of the red brush ring, in the 0–255 range.
	 */
	int alpha=200;  //intensity of paint, its alpha value
	public float width,centerx,centery;
	public boolean showBrush;
	public boolean isAnimating;
	Bitmap check;
	public int BRUSH_CHANGE_VIEW_WIDTH;
	public boolean isForBrush;

	DisplayMetrics metrics;
    float fDensity;

    public Bitmap bitmap1,bitmap2;
    public Matrix matrix;
	public PointF bitmapTranslate;
	public boolean showMagnify;

	public boolean isShowMagnifyOntop;
	public int magnifyingStartY = 0;
	public int magnifyingWidth;

	public void setMode(int mode){
		this.MODE = mode;
	}

	public BrushView(Context context, AttributeSet attrs){
		super(context, attrs);
		MODE = DRAWING;

		check = BitmapFactory.decodeResource(getResources(), R.drawable.check4);

		metrics = getResources().getDisplayMetrics();
		fDensity = metrics.density;
		// At density 2 this gives a 250 px magnifier side and, below, a 70 px brush radius.
		magnifyingWidth = (int)(125 * fDensity);
		width = 35 * fDensity;

		init();
	}

	public BrushView(Context context) {
		super(context);
		MODE = DRAWING;
		check = BitmapFactory.decodeResource(getResources(), R.drawable.check4);
		metrics = getResources().getDisplayMetrics();
		fDensity = metrics.density;
		magnifyingWidth = (int)(125 * fDensity);
		width = 35 * fDensity;

		init();
	}

	private void init() {
		// Positions and sizes are computed before density is clamped to at least 1, so only stroke
		// widths set later in onDraw see the clamp.
		centerx = 166 * fDensity;
		centery = 200 * fDensity;
		BRUSH_CHANGE_VIEW_WIDTH = (int)(125 * fDensity);
		if(fDensity < 1){
			fDensity = 1;
		}
		matrix = new Matrix();
		bitmapTranslate = new PointF();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The brush ring takes precedence; MODE is ignored while isForBrush is set.
		if(isForBrush) {

			if(showBrush) {
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(3 * fDensity);
				paint.setColor(Color.argb(alpha, 255, 0, 0));
				paint.setAntiAlias(true);

				canvas.drawCircle(centerx, centery, width, paint);
			} else {
				canvas.drawColor(Color.TRANSPARENT);
			}
		} else
		if(MODE == NONE){
			canvas.drawColor(Color.TRANSPARENT);
		} else {
			if(MODE == WIDTH_OPACITY_CHANGE){
				// Centers a square of side BRUSH_CHANGE_VIEW_WIDTH; on a 1000x800 canvas with side
				// 250, left is 375 and top is 275.
				int left = canvas.getWidth()/2 - (BRUSH_CHANGE_VIEW_WIDTH)/2;
				int top = canvas.getHeight()/2 - (BRUSH_CHANGE_VIEW_WIDTH)/2;
				int right = left + BRUSH_CHANGE_VIEW_WIDTH;
				int bottom = top + BRUSH_CHANGE_VIEW_WIDTH;

				Paint paint = new Paint();
				paint.setStrokeWidth(2);
				paint.setColor(Color.BLACK);
				// Uses the default fill style and extends 10 px past the square on the right and
				// bottom.
				canvas.drawRect(left, top, right+10, bottom+10, paint);

				Path path = new Path();
				path.addCircle(canvas.getWidth()/2, canvas.getHeight()/2, width, Path.Direction.CW);

				// crop the path...
				canvas.clipPath(path);

				// With no save around the circle clip, it stays in force for the rest of onDraw,
				// so the magnifier below is also limited to this circle.
				canvas.drawBitmap(check, left, top,  null);

				paint.setColor(Color.WHITE);

				paint.setAntiAlias(true);
				// Opacity preview: with DRAWING_ALPHA at 20, the white fill has alpha 90.
				paint.setAlpha(70 + DRAWING_ALPHA);
				canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, width, paint);
			}

			// bitmap2 is drawn without a null check, so it must be set whenever bitmap1 is set and
			// showMagnify is true.
			if(bitmap1 != null && showMagnify){
				Paint paint1 = new Paint();
				paint1.setStrokeWidth(fDensity);
				paint1.setColor(Color.argb(255, 67, 67, 67));
				canvas.drawRect(0, magnifyingStartY, magnifyingWidth, magnifyingStartY + magnifyingWidth, paint1);
				paint1.setStyle(Paint.Style.STROKE);
				paint1.setColor(Color.BLUE);
				canvas.drawRect(0, magnifyingStartY-1, magnifyingWidth + 1, magnifyingStartY + magnifyingWidth + 1, paint1);
				Path path = new Path();
				path.addRect(0, magnifyingStartY, magnifyingWidth, magnifyingStartY + magnifyingWidth, Path.Direction.CW);
				canvas.clipPath(path);
				// The clip is applied before save, so it outlasts restore and also bounds the
				// rings drawn after it.
				canvas.save();
				canvas.translate(bitmapTranslate.x, bitmapTranslate.y + magnifyingStartY);
				canvas.drawBitmap(bitmap2, matrix,null);
				// bitmap1 is drawn over bitmap2, and both use the same matrix.
				canvas.drawBitmap(bitmap1, matrix,null);
				paint1.setAntiAlias(true);
				paint1.setColor(Color.GREEN);
				paint1.setStrokeWidth(4*fDensity);
				// Restore removes only the translation, so the rings are centered in the inset
				// itself.
				canvas.restore();

				// The wide green stroke, followed by a narrower white stroke at the same radius,
				// shows as a white ring with a green border.
				canvas.drawCircle(magnifyingWidth/2, magnifyingStartY + magnifyingWidth/2, width, paint1);
				paint1.setColor(Color.WHITE);
				paint1.setStrokeWidth(2.5f*fDensity);
				canvas.drawCircle(magnifyingWidth/2, magnifyingStartY + magnifyingWidth/2, width, paint1);
			}
		}
	}
}
