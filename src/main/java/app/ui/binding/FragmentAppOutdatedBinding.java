/*
 * Holds the root view of the fragment_app_outdated layout, which has no child views bound by id,
 * so the binding only keeps that root and returns it. The one-argument inflate calls the
 * three-argument one with a null parent and no attaching. That version inflates the tree, may add
 * it to a parent, and then calls bind, which only checks that the root is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

/**
 * getRoot is typed as plain View because this layout's root class is never cast or checked here.
 */
public final class FragmentAppOutdatedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentAppOutdatedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppOutdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppOutdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_outdated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppOutdatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAppOutdatedBinding(rootView);
  }
}
