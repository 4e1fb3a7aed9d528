/*
 * Vertical row showing one FAQ question, whose answer is shown or hidden by tapping anywhere on
 * the row. bind sets both texts and always starts collapsed. The click listener set in the
 * constructor calls toggle, which uses the answer's current visibility to decide whether to expand
 * or collapse. Expanding and collapsing each also swap the icon.
 */
package app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ProductDetailFaqItemBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.product.Faq;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("ViewConstructor")
public final class FaqView extends BindingLinearLayout<ProductDetailFaqItemBinding> {
  @Nullable
  private Faq faq;

  public void bind(@NonNull final Faq faq) {
    this.faq = faq;
    this.getBinding().questionText.setText(faq.getQuestion());
    this.getBinding().answerText.setText(faq.getAnswer());
    // Collapsing on every bind keeps a reused view from showing the previous item's open state.
    collapse();
  }

  private final void collapse() {
    this.getBinding().answerText.setVisibility(View.GONE);
    this.getBinding().iconImage.setImageResource(R.drawable.expand);
  }

  private final void expand() {
    this.getBinding().answerText.setVisibility(View.VISIBLE);
    this.getBinding().iconImage.setImageResource(R.drawable.collapse);
  }

  private void toggle() {
    // The answer's visibility is the only open or closed state kept, and collapse and expand are
    // the only methods that set it.
    if(this.getBinding().answerText.getVisibility() == View.VISIBLE) {
      collapse();
    } else {
      expand();
    }
  }

  @NonNull
  @Override
  public ProductDetailFaqItemBinding createBinding(
      @NonNull final LayoutInflater layoutInflater) {
    return ProductDetailFaqItemBinding.inflate(layoutInflater, this, true);
  }

  public FaqView(@NonNull final Context context, @Nullable final AttributeSet attributeSet,
      final int defStyleAttr, final int defStyleRes) {
    super(context, attributeSet, defStyleAttr, defStyleRes);
    setOrientation(LinearLayout.VERTICAL);
    this.setOnClickListener(v -> handleClick(FaqView.this, v));
  }

  public FaqView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes,
      int mask, DefaultConstructorMarker marker) {
    // Mask bits 2, 4 and 8 replace attributeSet with null and the two style values with 0. For
    // example, mask 12 keeps the attributes and sets both styles to 0.
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr,
        (mask & 8) != 0 ? 0 : defStyleRes);
  }

  private static void handleClick(FaqView faqView, View view) {
    faqView.toggle();
  }
}
