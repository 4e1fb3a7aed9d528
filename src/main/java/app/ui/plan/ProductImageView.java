/*
 * Shows a product's image in a layout inflated from the empty plan coverage binding. bindProduct
 * passes the image URL from the product overview to Glide, which loads it asynchronously into the
 * icon view, with the request tied to this view's context.
 */
package app.ui.plan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.product.Product;

import app.ui.binding.EmptyPlanCoverageBinding;

public final class ProductImageView extends BindingLinearLayout<EmptyPlanCoverageBinding> {
   public ProductImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public ProductImageView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, ((mask & 2) != 0 ? null : attrs));
   }

   public final void bindProduct(Product product) {
      Intrinsics.checkNotNullParameter(product, "product");
      // Each call starts a new Glide request for the same target, which replaces any load still
      // pending on that view.
      Glide.with(this.getContext()).load(product.getOverview().getImageUrl()).into(this.getBinding().emptyPlanIcon);
   }

   @Override
   public EmptyPlanCoverageBinding createBinding(LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      EmptyPlanCoverageBinding binding = EmptyPlanCoverageBinding.inflate(layoutInflater, this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
      return binding;
   }
}
