/*
 * A text view that, when inflated from layout attributes, replaces its typeface with a font file
 * loaded from the app's assets.
 */
package com.garbetix.colorsplash;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextViewNormal extends AppCompatTextView{

	public CustomTextViewNormal(Context context, AttributeSet set) {
		super(context, set);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-Regular.otf"));
	}
}
