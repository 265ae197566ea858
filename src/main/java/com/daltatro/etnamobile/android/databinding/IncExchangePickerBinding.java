/*
 * Binds inc_exchange_picker, exposing a Spinner and a ProgressBar together with the RelativeLayout
 * root, which also appears as exchangeSection. Callers inflate through either overload or pass an
 * existing tree to bind. bind resolves the two children in order and throws a NullPointerException
 * naming the first id it cannot find. It never searches for the section, because that view is the
 * root itself.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncExchangePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner exchangePicker;

  @NonNull
  public final ProgressBar exchangeProgress;

  @NonNull
  public final RelativeLayout exchangeSection;

  private IncExchangePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner exchangePicker, @NonNull ProgressBar exchangeProgress,
      @NonNull RelativeLayout exchangeSection) {
    this.rootView = rootView;
    this.exchangePicker = exchangePicker;
    this.exchangeProgress = exchangeProgress;
    this.exchangeSection = exchangeSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncExchangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncExchangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the root; a manual addView follows only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_exchange_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncExchangePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exchangePicker;
      Spinner exchangePicker = ViewBindings.findChildViewById(rootView, id);
      if (exchangePicker == null) {
        break missingId;
      }

      id = R.id.exchangeProgress;
      ProgressBar exchangeProgress = ViewBindings.findChildViewById(rootView, id);
      if (exchangeProgress == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the section, being the root, is
      // taken by cast; it and rootView are the same object.
      RelativeLayout exchangeSection = (RelativeLayout) rootView;

      return new IncExchangePickerBinding((RelativeLayout) rootView, exchangePicker,
          exchangeProgress, exchangeSection);
    }
    // id still holds exchangePicker or exchangeProgress, whichever lookup failed first, and
    // getResourceName turns it into a name ending in id/ plus that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
