/*
 * Binds the feedback_form views to typed fields: three EditText inputs, four TextViews, an attach
 * button, a screenshot bar and an included toolbar wrapped as a BaseActivityLayoutBinding. inflate
 * parses the layout and passes the root to bind. bind looks up the ten children in the order the
 * fields are declared and builds the binding only if every one is found. The first missing child
 * ends the search, and its resource name goes into the thrown NullPointerException, so each call
 * reports at most one missing view.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class FeedbackFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feedbackAttachScreenshots;

  @NonNull
  public final TextView feedbackContactCounter;

  @NonNull
  public final EditText feedbackContactDetails;

  @NonNull
  public final TextView feedbackScreenshotsCounter;

  @NonNull
  public final EditText feedbackSubject;

  @NonNull
  public final TextView feedbackSubjectCounter;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final TextView feedbackTextCounter;

  @NonNull
  public final BaseActivityLayoutBinding removeItemsToolbar;

  @NonNull
  public final LinearLayout screenshotBar;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private FeedbackFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button feedbackAttachScreenshots, @NonNull TextView feedbackContactCounter,
      @NonNull EditText feedbackContactDetails, @NonNull TextView feedbackScreenshotsCounter,
      @NonNull EditText feedbackSubject, @NonNull TextView feedbackSubjectCounter,
      @NonNull EditText feedbackText, @NonNull TextView feedbackTextCounter,
      @NonNull BaseActivityLayoutBinding removeItemsToolbar, @NonNull LinearLayout screenshotBar) {
    this.rootView = rootView;
    this.feedbackAttachScreenshots = feedbackAttachScreenshots;
    this.feedbackContactCounter = feedbackContactCounter;
    this.feedbackContactDetails = feedbackContactDetails;
    this.feedbackScreenshotsCounter = feedbackScreenshotsCounter;
    this.feedbackSubject = feedbackSubject;
    this.feedbackSubjectCounter = feedbackSubjectCounter;
    this.feedbackText = feedbackText;
    this.feedbackTextCounter = feedbackTextCounter;
    this.removeItemsToolbar = removeItemsToolbar;
    this.screenshotBar = screenshotBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done once below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the failing view. For
      // example, a layout lacking only feedbackSubject stops at the fifth lookup and reports that
      // name without checking the rest.
      id = R.id.feedbackAttachScreenshots;
      Button feedbackAttachScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAttachScreenshots == null) {
        break missingId;
      }

      id = R.id.feedbackContactCounter;
      TextView feedbackContactCounter = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactCounter == null) {
        break missingId;
      }

      id = R.id.feedbackContactDetails;
      EditText feedbackContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactDetails == null) {
        break missingId;
      }

      id = R.id.feedbackScreenshotsCounter;
      TextView feedbackScreenshotsCounter = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshotsCounter == null) {
        break missingId;
      }

      id = R.id.feedbackSubject;
      EditText feedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubject == null) {
        break missingId;
      }

      id = R.id.feedbackSubjectCounter;
      TextView feedbackSubjectCounter = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubjectCounter == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedbackTextCounter;
      TextView feedbackTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextCounter == null) {
        break missingId;
      }

      id = R.id.removeItemsToolbar;
      // Looked up as a plain View because it is then bound as its own BaseActivityLayoutBinding.
      View removeItemsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (removeItemsToolbar == null) {
        break missingId;
      }
      // Wrapping happens before screenshotBar is checked, so an exception from this nested bind
      // surfaces ahead of a missing screenshotBar.
      BaseActivityLayoutBinding binding_removeItemsToolbar = BaseActivityLayoutBinding.bind(removeItemsToolbar);

      id = R.id.screenshotBar;
      // This is the last lookup; if it fails, id was moved to R.id.screenshotBar and the toolbar
      // binding just built is discarded.
      LinearLayout screenshotBar = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBar == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, and it fails if the root is not a
      // LinearLayout.
      return new FeedbackFormBinding((LinearLayout) rootView, feedbackAttachScreenshots,
          feedbackContactCounter, feedbackContactDetails, feedbackScreenshotsCounter,
          feedbackSubject, feedbackSubjectCounter, feedbackText, feedbackTextCounter,
          binding_removeItemsToolbar, screenshotBar);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
