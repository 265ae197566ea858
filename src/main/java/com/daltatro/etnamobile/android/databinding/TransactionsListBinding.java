/*
 * Binds the transactions_list layout: a text label, a RadioGroup, one RadioButton and an included
 * section that gets its own binding object. bind resolves the three plain views by id, then finds
 * the section's root and passes it to ListLayoutInactiveElementsTransactionsBinding.bind. Callers
 * therefore reach the section's views through transactionsSection rather than through flat fields
 * here. A missing id among the four lookups ends in a NullPointerException that names it.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class TransactionsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyTransactionsLabel;

  @NonNull
  public final RadioGroup filterTransactionGroup;

  @NonNull
  public final RadioButton rebatesButton;

  /**
   * Holds the included section's binding object rather than a View, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final ListLayoutInactiveElementsTransactionsBinding transactionsSection;

  /**
   * Private, so bind is the only way to build an instance; it receives the nested binding already
   * built.
   */
  private TransactionsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyTransactionsLabel, @NonNull RadioGroup filterTransactionGroup,
      @NonNull RadioButton rebatesButton,
      @NonNull ListLayoutInactiveElementsTransactionsBinding transactionsSection) {
    this.rootView = rootView;
    this.emptyTransactionsLabel = emptyTransactionsLabel;
    this.filterTransactionGroup = filterTransactionGroup;
    this.rebatesButton = rebatesButton;
    this.transactionsSection = transactionsSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with attachToRoot false, so the returned root is the layout's own; if
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.transactions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and the first null breaks out with id still set to the
    // failing resource.
    missingId: {
      id = R.id.emptyTransactionsLabel;
      TextView emptyTransactionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyTransactionsLabel == null) {
        break missingId;
      }

      id = R.id.filterTransactionGroup;
      RadioGroup filterTransactionGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterTransactionGroup == null) {
        break missingId;
      }

      id = R.id.rebatesButton;
      RadioButton rebatesButton = ViewBindings.findChildViewById(rootView, id);
      if (rebatesButton == null) {
        break missingId;
      }

      // The included section is fetched as a plain View, because only its binding class resolves
      // the views inside it.
      id = R.id.transactionsSection;
      View transactionsSection = ViewBindings.findChildViewById(rootView, id);
      if (transactionsSection == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null.
      ListLayoutInactiveElementsTransactionsBinding binding_transactionsSection = ListLayoutInactiveElementsTransactionsBinding.bind(transactionsSection);

      // The cast to RelativeLayout fails with ClassCastException if rootView is another view type.
      return new TransactionsListBinding((RelativeLayout) rootView, emptyTransactionsLabel,
          filterTransactionGroup, rebatesButton, binding_transactionsSection);
    }
    // If only rebatesButton is missing, id still equals R.id.rebatesButton here, and the
    // transactionsSection lookup and nested bind never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
