/*
 * Passes the navigation icon, the overflow icon and each item icon of an inflated menu through
 * tint, which colours a mutated, wrapped copy with the theme's textColorPrimary. Icons set on menu
 * items later, outside inflateMenu, are not tinted.
 */
package com.daltatro.etnamobile.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A Toolbar whose navigation, overflow and menu icons take the theme's primary text colour.
 */
public class TintedToolbar extends Toolbar {

    public TintedToolbar(Context context) {
        super(context);
    }

    public TintedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintedToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(tint(icon));
    }

    @Override
    public void setOverflowIcon(Drawable icon) {
        super.setOverflowIcon(tint(icon));
    }

    @Override
    public void inflateMenu(int resId) {
        super.inflateMenu(resId);
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setIcon(tint(menu.getItem(i).getIcon()));
        }
    }

    private Drawable tint(Drawable icon) {
        if (icon == null) {
            return null;
        }
        // Resolved on every call from the current context theme; a missing attribute gives 0, a
        // transparent colour.
        TypedArray attributes = getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = attributes.getColor(0, 0);
        attributes.recycle();
        // mutate keeps the tint from spreading to other drawables loaded from the same resource,
        // which otherwise share state.
        Drawable wrapped = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
