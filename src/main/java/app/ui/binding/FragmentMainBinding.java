/*
 * Wraps the root LinearLayout of the main fragment layout; no child views are bound, so the
 * binding only carries the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  private FragmentMainBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainBinding bind(View rootView) {
    // No lookup runs here to fail on null, and casting null succeeds, so without this check
    // bind(null) would return a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMainBinding((LinearLayout) rootView);
  }
}
