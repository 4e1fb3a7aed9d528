/*
 * Inflates the view_submission_result layout and binds a status image plus three
 * LocalizedTextViews (tvDesc, tvReferenceId and tvTitle) under a LinearLayout root. inflate
 * inflates unattached, optionally adds the root to parent, then calls bind. bind looks up the four
 * views in order and returns a binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class SubmissionResultBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView statusIcon;

  @NonNull public final LocalizedTextView descriptionView;

  @NonNull public final LocalizedTextView referenceIdView;

  @NonNull public final LocalizedTextView titleView;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * each argument is stored once in a final field.
   */
  private SubmissionResultBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView statusIcon,
      @NonNull LocalizedTextView descriptionView,
      @NonNull LocalizedTextView referenceIdView,
      @NonNull LocalizedTextView titleView) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.descriptionView = descriptionView;
    this.referenceIdView = referenceIdView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmissionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. When attachToParent is true,
    // the root is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.view_submission_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmissionResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView statusIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      LocalizedTextView descriptionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.tvReferenceId;
      LocalizedTextView referenceIdView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (referenceIdView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new SubmissionResultBinding((LinearLayout) rootView, statusIcon, descriptionView,
          referenceIdView, titleView);
    }
    // This line is reached through a break with id still set to the failed lookup. If only tvTitle
    // is missing, the three earlier lookups pass and the message names the tvTitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
