/*
 * Displays a detailed coverage remark: an HTML title whose links are tappable, an HTML body and an
 * optional icon. bindRemark writes the text first. It then shows and loads the icon only when the
 * remark has an icon URL, and otherwise hides the icon view so that it takes no space.
 */
package app.ui.plan;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.coverage.display.DetailedRemarkDisplay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ProductDetailCoverageRemarkBinding2;

public final class RemarkView extends BindingLinearLayout<ProductDetailCoverageRemarkBinding2> {
   public RemarkView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public RemarkView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, ((mask & 2) != 0 ? null : attrs));
   }

   public final void bindRemark(DetailedRemarkDisplay remark) {
      Intrinsics.checkNotNullParameter(remark, "remark");
      TextView titleView = this.getBinding().detailedRemarkTitle;
      // Links in the title respond to taps only because of this movement method; the body gets
      // none, so its links do not respond.
      titleView.setMovementMethod(LinkMovementMethod.getInstance());
      titleView.setText(remark.getTitleHtml());
      this.getBinding().detailedRemarkBody.setText(remark.getBodyHtml());
      String imageUrl = remark.getDetailedRemark().getIconUrl();
      // Hiding on null also removes an icon left from an earlier bind of this view.
      if (imageUrl == null) {
         this.getBinding().detailedRemarkIcon.setVisibility(View.GONE);
      } else {
         this.getBinding().detailedRemarkIcon.setVisibility(View.VISIBLE);
         Glide.with(this.getContext()).load(imageUrl).into(this.getBinding().detailedRemarkIcon);
      }

   }

   @Override
   public ProductDetailCoverageRemarkBinding2 createBinding(LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      ProductDetailCoverageRemarkBinding2 binding = ProductDetailCoverageRemarkBinding2.inflate(layoutInflater, this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
      return binding;
   }
}
