/*
 * Supplies the coverage screen with a product-detail view model from the hosting activity's
 * ViewModelProvider under a fixed key, so other screens in that activity that ask for the same key
 * and class share one instance.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.ui.plan.ProductDetailCoverageFragment;

import app.productdetail.ProductDetailViewModel;

public final class ProductDetailCoverageFragmentOrder extends ProductDetailCoverageFragment {
    @Override
    public ProductDetailViewModel provideViewModel() {
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get("orderProductDetailViewModel", ProductDetailViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…ailViewModel::class.java)");
        return (ProductDetailViewModel) viewModel;
    }
}
