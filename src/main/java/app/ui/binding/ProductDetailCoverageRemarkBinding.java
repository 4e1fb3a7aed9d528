/*
 * Wraps a layout made of a single TextView root, with no children to look up; getRoot returns that
 * TextView. The one-argument inflate delegates with no parent and no attachment, and bind only
 * null-checks and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

public final class ProductDetailCoverageRemarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProductDetailCoverageRemarkBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailCoverageRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created with no container layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailCoverageRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_coverage_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCoverageRemarkBinding bind(@NonNull View rootView) {
    // A non-null root that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductDetailCoverageRemarkBinding((TextView) rootView);
  }
}
