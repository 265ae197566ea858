package com.daltatro.etnamobile.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.databinding.PopoverLayoutBinding;

/**
 * Builds popovers: small windows with a pointer triangle that show a text next to a view.
 */
public class PopupBuilder {

    /**
     * A popover showing text below the anchor; a tap outside closes it.
     */
    public static PopoverWindow buildDetailsPopover(Context context, String text, View anchor) {
        PopoverLayoutBinding binding = PopoverLayoutBinding.inflate(LayoutInflater.from(context));
        TextView textView = new TextView(context);
        textView.setText(text);
        binding.popoverContainerView.addView(textView);
        PopoverWindow popover = new PopoverWindow((ViewGroup) anchor.getRootView(), binding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, anchor, true);
        popover.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popover.setOutsideTouchable(true);
        return popover;
    }
}
