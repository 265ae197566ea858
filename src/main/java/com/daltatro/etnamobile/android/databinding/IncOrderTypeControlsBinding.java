/*
 * Gives typed access to the order type controls layout: price and offset EditTexts, a debit or
 * credit checkbox, several LinearLayout sections and two nested trailing type selectors, all under
 * a LinearLayout root. inflate builds the layout, may add it to a parent, and passes it to bind.
 * bind searches for each view in a fixed order and throws on the first one absent, naming its
 * resource. The two nested selectors are views found by id and then wrapped in their own
 * IncTrailingTypeSelectorBinding.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncOrderTypeControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox debitCreditBox;

  @NonNull
  public final EditText limitOffsetField;

  @NonNull
  public final LinearLayout limitOffsetSection;

  /**
   * Holds a binding object, not a view, so callers reach the selector's views through it.
   */
  @NonNull
  public final IncTrailingTypeSelectorBinding limitOffsetType;

  @NonNull
  public final EditText limitPriceField;

  @NonNull
  public final LinearLayout stopLimitSection;

  @NonNull
  public final EditText stopPriceField;

  @NonNull
  public final EditText trailingAmountField;

  @NonNull
  public final LinearLayout trailingAmountSection;

  /**
   * A second, separate IncTrailingTypeSelectorBinding, built from a different included view than
   * limitOffsetType.
   */
  @NonNull
  public final IncTrailingTypeSelectorBinding trailingStopAmountType;

  @NonNull
  public final LinearLayout trailingsSection;

  private IncOrderTypeControlsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox debitCreditBox, @NonNull EditText limitOffsetField,
      @NonNull LinearLayout limitOffsetSection,
      @NonNull IncTrailingTypeSelectorBinding limitOffsetType,
      @NonNull EditText limitPriceField, @NonNull LinearLayout stopLimitSection,
      @NonNull EditText stopPriceField, @NonNull EditText trailingAmountField,
      @NonNull LinearLayout trailingAmountSection,
      @NonNull IncTrailingTypeSelectorBinding trailingStopAmountType,
      @NonNull LinearLayout trailingsSection) {
    this.rootView = rootView;
    this.debitCreditBox = debitCreditBox;
    this.limitOffsetField = limitOffsetField;
    this.limitOffsetSection = limitOffsetSection;
    this.limitOffsetType = limitOffsetType;
    this.limitPriceField = limitPriceField;
    this.stopLimitSection = stopLimitSection;
    this.stopPriceField = stopPriceField;
    this.trailingAmountField = trailingAmountField;
    this.trailingAmountSection = trailingAmountSection;
    this.trailingStopAmountType = trailingStopAmountType;
    this.trailingsSection = trailingsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOrderTypeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOrderTypeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params, but the call returns the inflated root because attach is
    // false. addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inc_order_type_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOrderTypeControlsBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in declaration order, each setting id first. Any break reports the
    // earliest missing view: if limitOffsetSection and stopPriceField are both absent, the message
    // names limitOffsetSection.
    missingId: {
      id = R.id.debitCreditBox;
      CheckBox debitCreditBox = ViewBindings.findChildViewById(rootView, id);
      if (debitCreditBox == null) {
        break missingId;
      }

      id = R.id.limitOffsetField;
      EditText limitOffsetField = ViewBindings.findChildViewById(rootView, id);
      if (limitOffsetField == null) {
        break missingId;
      }

      id = R.id.limitOffsetSection;
      LinearLayout limitOffsetSection = ViewBindings.findChildViewById(rootView, id);
      if (limitOffsetSection == null) {
        break missingId;
      }

      id = R.id.limitOffsetType;
      // Found as a plain View because it is only an anchor for the nested binding built below.
      View limitOffsetType = ViewBindings.findChildViewById(rootView, id);
      if (limitOffsetType == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups. If
      // this call throws, the views after it are never searched.
      IncTrailingTypeSelectorBinding binding_limitOffsetType = IncTrailingTypeSelectorBinding.bind(limitOffsetType);

      id = R.id.limitPriceField;
      EditText limitPriceField = ViewBindings.findChildViewById(rootView, id);
      if (limitPriceField == null) {
        break missingId;
      }

      id = R.id.stopLimitSection;
      LinearLayout stopLimitSection = ViewBindings.findChildViewById(rootView, id);
      if (stopLimitSection == null) {
        break missingId;
      }

      id = R.id.stopPriceField;
      EditText stopPriceField = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceField == null) {
        break missingId;
      }

      id = R.id.trailingAmountField;
      EditText trailingAmountField = ViewBindings.findChildViewById(rootView, id);
      if (trailingAmountField == null) {
        break missingId;
      }

      id = R.id.trailingAmountSection;
      LinearLayout trailingAmountSection = ViewBindings.findChildViewById(rootView, id);
      if (trailingAmountSection == null) {
        break missingId;
      }

      id = R.id.trailingStopAmountType;
      // Same pattern as limitOffsetType: find the included view, then wrap it in its own binding
      // on the next line.
      View trailingStopAmountType = ViewBindings.findChildViewById(rootView, id);
      if (trailingStopAmountType == null) {
        break missingId;
      }
      // Like the earlier nested bind, this runs before trailingsSection is searched. A throw here
      // stops bind without reaching that lookup.
      IncTrailingTypeSelectorBinding binding_trailingStopAmountType = IncTrailingTypeSelectorBinding.bind(trailingStopAmountType);

      id = R.id.trailingsSection;
      LinearLayout trailingsSection = ViewBindings.findChildViewById(rootView, id);
      if (trailingsSection == null) {
        break missingId;
      }

      // Only reached when every lookup succeeds. The nested bindings are passed in place of their
      // raw views, and the root must be a LinearLayout for the cast to succeed.
      return new IncOrderTypeControlsBinding((LinearLayout) rootView, debitCreditBox,
          limitOffsetField, limitOffsetSection, binding_limitOffsetType, limitPriceField,
          stopLimitSection, stopPriceField, trailingAmountField, trailingAmountSection,
          binding_trailingStopAmountType, trailingsSection);
    }
    // Reached only through a break, with id on the first view not found. It is then converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
