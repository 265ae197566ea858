package com.daltatro.etnamobile.android;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Ends a value flash: gives the field back its normal text colour and a clear background.
 */
public class ColorRestoreRunnable implements Runnable {

	private final TextView field;
	private final int normalColor;

	public ColorRestoreRunnable(TextView field, int normalColor) {
		this.field = field;
		this.normalColor = normalColor;
	}

	@Override
	public void run() {
		field.setTextColor(normalColor);
		field.setBackgroundColor(Color.TRANSPARENT);
	}
}
