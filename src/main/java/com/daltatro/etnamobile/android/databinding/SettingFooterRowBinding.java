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
 * The type Setting footer row binding.
 */
public final class SettingFooterRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The Footer text.
   */
  @NonNull
  public final TextView footerText;

  /**
   * bind passes the same TextView for both arguments.
   */
  private SettingFooterRowBinding(@NonNull TextView rootView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate setting footer row binding.
   *
   * @param inflater the inflater
   * @return the setting footer row binding
   */
  @NonNull
  public static SettingFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting footer row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting footer row binding
   */
  @NonNull
  public static SettingFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root TextView itself, which bind casts directly.
    View root = inflater.inflate(R.layout.setting_footer_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting footer row binding.
   *
   * @param rootView the root view
   * @return the setting footer row binding
   */
  @NonNull
  public static SettingFooterRowBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the non-null
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the footer text, so rootView and footerText refer to the same
    // object.
    TextView view = (TextView) rootView;
    return new SettingFooterRowBinding((TextView) rootView, view);
  }
}
