/*
 * Applies a colour tint to drawables through DrawableCompat, which also covers older API levels.
 * Each helper wraps the drawable, mutates it so the tint does not spread to other drawables loaded
 * from the same resource, and then sets the tint.
 */
package com.daltatro.etnamobile.android.utils;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.daltatro.etnamobile.android.R;

public class TintUtils {
	
	/**
	 * Returns the drawable that was passed in, not the wrapper; null is returned unchanged.
	 */
	public static Drawable tintDrawable(Drawable drawable, int color) {
		if (drawable != null) {
			Drawable tintedDrawable = DrawableCompat.wrap(drawable);
			drawable.mutate();
			DrawableCompat.setTint(tintedDrawable, color);
		}
		return drawable;
	}
	
	// Tints the share action's icon inside the menu item's action view.
	@SuppressWarnings("unused")
	private static void tintShareIconIfPresent(int color, MenuItem shareMenuItem) {
		// Every lookup is null-checked, so a menu item without the expected views is skipped
		// silently.
		if (shareMenuItem.getActionView() != null) {
		    View shareView = shareMenuItem.getActionView().findViewById(
		    		R.id.expand_activities_button);
		    if (shareView != null) {
			    ImageView shareButton = shareView.findViewById(R.id.image);
			    if (shareButton != null) {
				    Drawable d = shareButton.getDrawable();
				    Drawable wrapDrawable = DrawableCompat.wrap(d);
				    d.mutate();
				    DrawableCompat.setTint(wrapDrawable, color);
				    // Setting the drawable back on the image view makes it show the tinted result.
				    shareButton.setImageDrawable(d);
			    }
		    }
		}
	}
}
