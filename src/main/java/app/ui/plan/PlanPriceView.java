/*
 * Fills the reference price block of a plan. It shows a caption parsed from HTML, an optional
 * quoting note, an annual premium label for one product category, the charge type, a
 * struck-through gross price, the total price and an optional levy line. bindPlan sets every
 * view's text and visibility in one pass from its arguments, so calling it again fully rebinds the
 * block. The gross price appears only as a comparison to the total and is hidden when it is absent
 * or equal to the total.
 */
package app.ui.plan;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import androidx.core.text.HtmlCompat;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.product.CoveragePlan;
import app.product.Product;

import app.ui.binding.ProductDetailCoverageReferencePriceBinding;

public final class PlanPriceView extends BindingLinearLayout<ProductDetailCoverageReferencePriceBinding> {
   public PlanPriceView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // Strike through the gross price.
      this.getBinding().grossPrice.setPaintFlags(this.getBinding().grossPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
   }

   public PlanPriceView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask replaces attrs with null.
      this(context, ((mask & 2) != 0 ? null : attrs));
   }

   /**
    * totalPrice, levyPrice and levyRate must be non-null even when showLevy is false, because the
    * checks below run before any branch.
    */
   public final void bindPlan(Product product, CoveragePlan plan, String grossPrice, String priceChargeType, String totalPrice, String quotingInfo, String levyPrice, boolean showLevy, String levyRate) {
      Intrinsics.checkNotNullParameter(product, "product");
      Intrinsics.checkNotNullParameter(plan, "plan");
      Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
      Intrinsics.checkNotNullParameter(levyPrice, "levyPrice");
      Intrinsics.checkNotNullParameter(levyRate, "levyRate");
      TextView captionView = this.getBinding().priceCaption;
      // Compact HTML mode separates block elements with single line breaks.
      String caption = plan.getReferencePriceCaption();
      Spanned spanned = null;
      if (caption != null) {
         // A null caption clears the text.
         spanned = HtmlCompat.fromHtml(caption, HtmlCompat.FROM_HTML_MODE_COMPACT, null, null);
         Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
      }

      captionView.setText(spanned);
      if (quotingInfo == null) {
         this.getBinding().quotingInfo.setVisibility(View.GONE);
      } else {
         this.getBinding().quotingInfo.setVisibility(View.VISIBLE);
         this.getBinding().quotingInfo.setText(quotingInfo);
      }

      // Only overseas student products get the annual premium label; other categories clear its
      // text as well as hiding it.
      switch(product.getOverview().getCategory()) {
      case OVERSEAS_STUDENT:
         this.getBinding().premiumType.setVisibility(View.VISIBLE);
         this.getBinding().premiumType.setText(R.string.order_step2_premium_type_annual);
         break;
      default:
         this.getBinding().premiumType.setVisibility(View.GONE);
         this.getBinding().premiumType.setText("");
      }

      TextView chargeTypeView = this.getBinding().priceChargeType;
      chargeTypeView.setText(priceChargeType);
      chargeTypeView.setVisibility(priceChargeType == null ? View.GONE : View.VISIBLE);
      TextView grossPriceView = this.getBinding().grossPrice;
      grossPriceView.setText(grossPrice);
      // For example, a total of "80" with a gross of "100" shows the struck gross price, while a
      // gross of "100" with a total of "100" hides it.
      boolean hideGrossPrice = grossPrice == null || Intrinsics.areEqual(totalPrice, grossPrice);
      grossPriceView.setVisibility(!hideGrossPrice ? View.VISIBLE : View.GONE);
      this.getBinding().totalPrice.setText(totalPrice);
      TextView levyPriceView = this.getBinding().levyPrice;
      if (showLevy) {
         levyPriceView.setText(levyPrice);
         TextView levyInfoView = this.getBinding().levyInfo;
         // The levy rate fills the only argument passed to this format string.
         String levyFormat = this.getResources().getString(R.string.order_step2_levy);
         Intrinsics.checkNotNullExpressionValue(levyFormat, "resources.getString(R.string.order_step2_levy)");
         String levyText = String.format(levyFormat, Arrays.copyOf(new Object[]{levyRate.toString()}, 1));
         Intrinsics.checkNotNullExpressionValue(levyText, "format(this, *args)");
         levyInfoView.setText(levyText);
         this.getBinding().levyPrice.setVisibility(View.VISIBLE);
         this.getBinding().levyInfo.setVisibility(View.VISIBLE);
      } else {
         // When the levy is not shown, only visibility changes; the levy text is left as it was.
         levyPriceView.setVisibility(View.GONE);
         this.getBinding().levyInfo.setVisibility(View.GONE);
      }

   }

   @Override
   public ProductDetailCoverageReferencePriceBinding createBinding(LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      ProductDetailCoverageReferencePriceBinding binding = ProductDetailCoverageReferencePriceBinding.inflate(layoutInflater, this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
      return binding;
   }
}
