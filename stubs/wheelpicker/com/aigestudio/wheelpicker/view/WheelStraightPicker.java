// Stand-in for AigeStudio WheelPicker 1.0 (com.aigestudio.wheelpicker.view.WheelStraightPicker), written for this project:
// a flat vertical wheel of text items.
package com.aigestudio.wheelpicker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

public class WheelStraightPicker extends AbstractWheelPicker {

    public WheelStraightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
