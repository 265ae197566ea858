package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

/**
 * The type Settings footer binding.
 */
public final class SettingsFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The Footer text.
   */
  @NonNull
  public final TextView footerText;

  /**
   * bind passes the same TextView as both root and footerText.
   */
  private SettingsFooterBinding(@NonNull TextView rootView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate settings footer binding.
   *
   * @param inflater the inflater
   * @return the settings footer binding
   */
  @NonNull
  public static SettingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate settings footer binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the settings footer binding
   */
  @NonNull
  public static SettingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the root TextView.
    View root = inflater.inflate(R.layout.settings_footer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind settings footer binding.
   *
   * @param rootView the root view
   * @return the settings footer binding
   */
  @NonNull
  public static SettingsFooterBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below without error, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the footer text itself; both fields end up holding this one view.
    TextView view = (TextView) rootView;
    return new SettingsFooterBinding((TextView) rootView, view);
  }
}
