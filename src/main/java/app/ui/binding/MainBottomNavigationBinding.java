/*
 * Wraps the fragment_main_bottom_navigation layout. Its root is the BottomNavigationView itself,
 * so the binding has no child fields. inflate creates the view and passes it to bind, which only
 * null-checks it and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hlinsurance.R;

public final class MainBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  private MainBottomNavigationBinding(@NonNull BottomNavigationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, but only with attachToParent false, since the true branch calls addView
    // on it.
    View root = inflater.inflate(R.layout.fragment_main_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomNavigationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BottomNavigationView.
    return new MainBottomNavigationBinding((BottomNavigationView) rootView);
  }
}
