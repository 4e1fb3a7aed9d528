/*
 * Gives typed access to the button and text field of the view_dynamic_search_bar layout, whose
 * root is a ConstraintLayout. inflate builds the tree and hands its root to bind. bind looks up
 * both ids and either returns the binding or throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * A view containing a clear button.
 */
public final class DynamicSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named clearButton in code but bound from R.id.btnClear, so searching the layout for the field
   * name finds nothing.
   */
  @NonNull
  public final Button clearButton;

  @NonNull
  public final EditText etName;

  private DynamicSearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button clearButton,
      @NonNull EditText etName) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.etName = etName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dynamic_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnClear;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new DynamicSearchBarBinding((ConstraintLayout) rootView, clearButton, etName);
    }
    // Names btnClear, for example, if that lookup failed; in that case etName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
