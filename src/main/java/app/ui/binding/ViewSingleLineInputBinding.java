/*
 * Binds the view_single_line_input layout, a ConstraintLayout root with two LocalizedTextView
 * views and an AppCompatEditText. inflate creates the tree and calls bind. bind finds
 * errorTextView, leftTextView and rightTextView in that order, and throws a NullPointerException
 * naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewSingleLineInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView errorTextView;

  @NonNull
  public final LocalizedTextView leftTextView;

  /**
   * Typed as AppCompatEditText, an editable text field. bind requires the view with id
   * rightTextView to be one, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText rightTextView;

  private ViewSingleLineInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView errorTextView, @NonNull LocalizedTextView leftTextView,
      @NonNull AppCompatEditText rightTextView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaches to parent by hand, and only when asked; with attachToParent true, parent must not be
   * null.
   */
  @NonNull
  public static ViewSingleLineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_single_line_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleLineInputBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Checked first, so if errorTextView is absent the error names it even when the other two
      // are also missing.
      id = R.id.errorTextView;
      LocalizedTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      LocalizedTextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      AppCompatEditText rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and fails with ClassCastException after all
      // three lookups succeeded.
      return new ViewSingleLineInputBinding((ConstraintLayout) rootView, errorTextView,
          leftTextView, rightTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
