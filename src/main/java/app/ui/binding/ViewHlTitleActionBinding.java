/*
 * Binds the view_hl_title_action layout, a ConstraintLayout root holding four LocalizedTextView
 * views and a LinearLayout. inflate builds the layout and passes its root to bind. bind resolves
 * actionText, errorText, hintText, linearlayout and titleText in that order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewHlTitleActionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts the root, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView actionText;

  @NonNull
  public final LocalizedTextView errorText;

  @NonNull
  public final LocalizedTextView hintText;

  /**
   * The field is camelCase linearLayout but its resource id is all lower case, linearlayout, so an
   * error for this view names linearlayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LocalizedTextView titleText;

  private ViewHlTitleActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView actionText, @NonNull LocalizedTextView errorText,
      @NonNull LocalizedTextView hintText, @NonNull LinearLayout linearLayout,
      @NonNull LocalizedTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaches by hand after inflating, and only on request. A null parent with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static ViewHlTitleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hl_title_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHlTitleActionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.actionText;
      LocalizedTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.errorText;
      LocalizedTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hintText;
      LocalizedTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The id here is R.id.linearlayout, not R.id.linearLayout. Renaming the id in the layout
      // requires changing this line, while the field name can stay as it is.
      id = R.id.linearlayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views of the declared types.
      return new ViewHlTitleActionBinding((ConstraintLayout) rootView, actionText, errorText,
          hintText, linearLayout, titleText);
    }
    // The labelled block can only be left by a break, so id here always holds the id of the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
