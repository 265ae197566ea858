/*
 * Lists the selectable app themes, each tied to a display-name string, a main style and a splash
 * style. The enum implements DisplayNameResIdProvider so that code working with that interface can
 * label a theme. isDarkTheme checks membership in a fixed private list, so a new theme counts as
 * light until it is added to that list.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.DisplayNameResIdProvider;

import java.util.Arrays;
import java.util.List;

public enum  Theme implements DisplayNameResIdProvider {
    Blue(R.string.BlueThemeLabelIOS, R.style.AppThemeBlue, R.style.SplashThemeBlue),
    Black(R.string.BlackThemeLabelIOS, R.style.AppThemeBlack, R.style.SplashThemeBlack),
    White(R.string.WhiteThemeLabelMobile, R.style.AppThemeWhite, R.style.SplashThemeWhite),
    Rhino(R.string.RhinoThemeLabelMobile, R.style.AppThemeRhino, R.style.SplashThemeRhino),
    Olive(R.string.OliveThemeLabelIOS, R.style.AppThemeOlive, R.style.SplashThemeOlive),
    Purple(R.string.PurpleThemeLabelMobile, R.style.AppThemePurple, R.style.SplashThemePurple),
    Teal(R.string.TealThemeLabelMobile, R.style.AppThemeTeal, R.style.SplashThemeTeal);

    /**
     * White and Purple are the only themes left out.
     */
    private static final List<Theme> darkThemes = Arrays.asList(Blue, Black, Rhino, Olive, Teal);

    private int nameResourceId;
    private int themeResourceId;
    private int splashThemeResourceId;

    Theme(int nameResourceId, int themeResourceId, int splashThemeResourceId) {
        this.nameResourceId = nameResourceId;
        this.themeResourceId = themeResourceId;
        this.splashThemeResourceId = splashThemeResourceId;
    }

    public int getThemeResourceId() {
        return themeResourceId;
    }

    @Override
    public int getDisplayNameResourceId() {
        return nameResourceId;
    }

    public int getSplashThemeResourceId() {
        return splashThemeResourceId;
    }

    /**
     * contains compares by equals, so a null theme returns false, as a light theme would.
     */
    public static boolean isDarkTheme(Theme theme){
        return darkThemes.contains(theme);
    }
}
