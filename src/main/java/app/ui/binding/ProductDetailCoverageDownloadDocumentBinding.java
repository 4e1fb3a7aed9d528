/*
 * Wraps a layout that has no bound children, only a FrameLayout root. Both inflate overloads end
 * in bind, which checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;

public final class ProductDetailCoverageDownloadDocumentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * There are no child fields, so the constructor only keeps the root.
   */
  private ProductDetailCoverageDownloadDocumentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailCoverageDownloadDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailCoverageDownloadDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_coverage_download_document, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCoverageDownloadDocumentBinding bind(@NonNull View rootView) {
    // An explicit check turns a null argument into a NullPointerException labelled "rootView"
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups, so the only other failure is this cast when the root is not a
    // FrameLayout.
    return new ProductDetailCoverageDownloadDocumentBinding((FrameLayout) rootView);
  }
}
