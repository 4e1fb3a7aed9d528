/*
 * Renders a coverage section header in one of two layouts, chosen by whether the coverage has a
 * caption. Without a caption the horizontal header is shown with the title. With one, the vertical
 * header shows the title and caption stacked. The amount title is then written into whichever
 * layout is visible, so the hidden layout's amount text is not updated.
 */
package app.ui.plan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.product.Coverage;

import app.ui.binding.ProductDetailSectionHeaderBinding;

public final class CoverageView extends BindingFrameLayout<ProductDetailSectionHeaderBinding> {
   public CoverageView(Context ctx, AttributeSet attrs) {
      super(ctx, attrs);
      Intrinsics.checkNotNullParameter(ctx, "ctx");
   }

   public CoverageView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask replaces attrs with null.
      this(context, ((mask & 2) != 0 ? null : attrs));
   }

   public final void bindCoverage(Coverage coverage) {
      Intrinsics.checkNotNullParameter(coverage, "coverage");
      // Points at the amount title inside the layout chosen below, so one setText serves both
      // branches.
      TextView amountTitleView;
      if (coverage.getCaption() == null) {
         this.getBinding().headerLayout.setVisibility(View.VISIBLE);
         this.getBinding().verticalHeaderLayout.setVisibility(View.GONE);
         this.getBinding().titleText.setText(coverage.getTitle());
         amountTitleView = this.getBinding().amountTitle;
      } else {
         this.getBinding().headerLayout.setVisibility(View.GONE);
         this.getBinding().verticalHeaderLayout.setVisibility(View.VISIBLE);
         this.getBinding().verticalTitle.setText(coverage.getTitle());
         this.getBinding().verticalCaption.setText(coverage.getCaption());
         amountTitleView = this.getBinding().verticalAmountTitle;
      }

      amountTitleView.setText(coverage.getAmountTitle());
   }

   @Override
   public ProductDetailSectionHeaderBinding createBinding(LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      // Inflating with attachToRoot true adds the header layout as a child of this frame.
      ProductDetailSectionHeaderBinding binding = ProductDetailSectionHeaderBinding.inflate(layoutInflater, this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
      return binding;
   }
}
