/*
 * Binds one transactions_row layout: three TextViews and a plain View, all under a LinearLayout
 * root. The three-argument inflate builds the root's layout parameters against a given parent and
 * leaves attaching to the caller unless asked to do it. bind then gathers the four views in order
 * and throws for the first id it cannot find, so a returned row binding always has all four set.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class TransactionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers get only the
   * View API without a cast.
   */
  @NonNull
  public final View expandedViewReplacement;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionDescription;

  @NonNull
  public final TextView transactionFee;

  /**
   * Private; bind is the only caller and has already rejected any null view.
   */
  private TransactionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull View expandedViewReplacement, @NonNull TextView transactionDate,
      @NonNull TextView transactionDescription, @NonNull TextView transactionFee) {
    this.rootView = rootView;
    this.expandedViewReplacement = expandedViewReplacement;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionFee = transactionFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the row's own LinearLayout root; parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.transactions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control leaves this block with id naming that view. For example, a
    // layout lacking transactionFee passes the first three checks and breaks at the last one.
    missingId: {
      id = R.id.expandedViewReplacement;
      View expandedViewReplacement = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewReplacement == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionDescription;
      TextView transactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionDescription == null) {
        break missingId;
      }

      id = R.id.transactionFee;
      TextView transactionFee = ViewBindings.findChildViewById(rootView, id);
      if (transactionFee == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new TransactionsRowBinding((LinearLayout) rootView, expandedViewReplacement,
          transactionDate, transactionDescription, transactionFee);
    }
    // getResourceName turns the saved int id into a readable name, so the message says which of
    // the four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
