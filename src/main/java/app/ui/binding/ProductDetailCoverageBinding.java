/*
 * Wraps the fragment_product_detail_coverage layout, whose root is itself a RecyclerView and which
 * exposes no child views. inflate creates the list view under the given parent and attaches it
 * only on request, and bind null-checks the view and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

public final class ProductDetailCoverageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ProductDetailCoverageBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCoverageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a RecyclerView, or this cast throws ClassCastException.
    return new ProductDetailCoverageBinding((RecyclerView) rootView);
  }
}
