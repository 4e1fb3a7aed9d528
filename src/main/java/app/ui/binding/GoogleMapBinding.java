/*
 * Wraps a layout whose ConstraintLayout root is the only view it exposes; no children are looked
 * up. inflate creates the layout, optionally adds it to a parent, and calls bind, which just
 * checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

public final class GoogleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GoogleMapBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below, so the layout root
    // is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_google_map, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleMapBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new GoogleMapBinding((ConstraintLayout) rootView);
  }
}
