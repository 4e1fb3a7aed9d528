/*
 * Wraps a layout whose root view is itself a LoopingViewPager, so the binding has no child fields
 * and getRoot returns that pager directly. Both inflate overloads end in bind, which only checks
 * for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter.LoopingViewPager;

public final class HomePromotionListBinding implements ViewBinding {
  @NonNull
  private final LoopingViewPager rootView;

  private HomePromotionListBinding(@NonNull LoopingViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoopingViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_promotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePromotionListBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup runs that would fail first. A non-null
    // root that is not a LoopingViewPager fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomePromotionListBinding((LoopingViewPager) rootView);
  }
}
