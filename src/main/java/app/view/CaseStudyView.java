/*
 * Card view that shows one case study: its icon, loaded by Glide and cropped to a circle, its
 * title, and the text from getBodyHtml. createBinding builds the binding that getBinding returns,
 * and bind fills that binding each time a case study is shown.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.coverage.display.CaseStudyDisplay;

import app.ui.binding.ViewProductDetailCaseStudyItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CaseStudyView extends BindingMaterialCardView<ViewProductDetailCaseStudyItemBinding> {
  public void bind(@NonNull CaseStudyDisplay caseStudy) {
    Glide.with(getContext())
        .load(caseStudy.getCaseStudy().getIcon())
        .apply(RequestOptions.circleCropTransform())
        .into(this.getBinding().productDetailCaseStudyItemIcon);
    this.getBinding().productDetailCaseStudyItemTitle.setText(caseStudy.getCaseStudy().getTitle());
    this.getBinding().productDetailCaseStudyItemBody.setText(caseStudy.getBodyHtml());
  }

  @NonNull
  @Override
  public ViewProductDetailCaseStudyItemBinding createBinding(@NonNull final LayoutInflater layoutInflater) {
    // Passing true attaches the inflated layout to this card at once, so no separate addView is
    // needed.
    return ViewProductDetailCaseStudyItemBinding.inflate(layoutInflater, this, true);
  }

  public CaseStudyView(@NonNull final Context context,
      @Nullable final AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public CaseStudyView(Context context, AttributeSet attributeSet, int mask,
      DefaultConstructorMarker marker) {
    // Bit 2 of mask means no AttributeSet was given: mask 2 passes null, and mask 0 keeps the
    // given one.
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }
}
