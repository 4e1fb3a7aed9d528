/*
 * Binds an expandable row layout to typed fields: an arrow icon, a LinearLayout container, and
 * left and right text views on a ConstraintLayout root. inflate creates the layout and delegates
 * to bind. bind finds each child in turn, throws naming the first missing one, and only then
 * builds the binding. The container field is typed as LinearLayout, so callers can add child views
 * to it directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ExpandableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LocalizedTextView leftText;

  @NonNull
  public final LocalizedTextView rightText;

  private ExpandableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull LinearLayout container,
      @NonNull LocalizedTextView leftText, @NonNull LocalizedTextView rightText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.container = container;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root takes layout params from parent without being added yet.
    // The add happens only in the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order sets the message: arrowIcon, container, leftTextView and rightTextView are
    // searched in that order, and the first null one is reported.
    missingId: {
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrowIcon);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      LocalizedTextView leftText = ViewBindings.findChildViewById(rootView, R.id.leftTextView);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      LocalizedTextView rightText = ViewBindings.findChildViewById(rootView, R.id.rightTextView);
      if (rightText == null) {
        break missingId;
      }

      return new ExpandableLayoutBinding((ConstraintLayout) rootView, arrowIcon, container,
          leftText, rightText);
    }
    // Converts the id held at the break into its resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
