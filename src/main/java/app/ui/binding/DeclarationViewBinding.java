/*
 * Wraps the view_declaration layout, a LinearLayout holding an apply button, a declaration text, a
 * warning text and a divider view, and exposes each as a final field. inflate builds the layout
 * against the given parent and hands the root to bind. bind looks the four children up by id in a
 * fixed order, casts the root to LinearLayout and stops with a NullPointerException at the first
 * child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class DeclarationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final LocalizedTextView tvDeclaration;

  @NonNull
  public final LocalizedTextView tvWarning;

  @NonNull
  public final View vLine;

  private DeclarationViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull LocalizedTextView tvDeclaration, @NonNull LocalizedTextView tvWarning,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.tvDeclaration = tvDeclaration;
    this.tvWarning = tvWarning;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclarationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent size the root's layout params; the root is
    // added afterward only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclarationViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is reassigned before each lookup, a layout without tvWarning breaks out after
    // btnApply and tvDeclaration were found, and the message names tvWarning.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      LocalizedTextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      LocalizedTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new DeclarationViewBinding((LinearLayout) rootView, btnApply, tvDeclaration, tvWarning,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
