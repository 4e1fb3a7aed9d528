/*
 * Reuses the coverage fragment with the product detail view model taken from the hosting activity,
 * so this fragment shares that view model's state with other fragments that obtain it the same
 * way.
 */
package app.ui.plan;

import androidx.lifecycle.ViewModelProvider;

import app.productdetail.ProductDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SharedCoverageFragment extends ProductDetailCoverageFragment {
   // The view model is scoped to the hosting activity.
   @Override
   public ProductDetailViewModel provideViewModel() {
      ProductDetailViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(ProductDetailViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…ailViewModel::class.java)");
      return viewModel;
   }
}
