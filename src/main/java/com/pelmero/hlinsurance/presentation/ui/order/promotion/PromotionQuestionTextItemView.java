/*
 * Shows a free-text promotion question: a title plus an input whose edits are forwarded as strings
 * to the model's answer callback. One watcher is installed at construction and reads whatever
 * callback is current. Rebinding therefore only swaps the callback field instead of stacking
 * watchers.
 */
package com.pelmero.hlinsurance.presentation.ui.order.promotion;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView;

import app.order.promotion.PromotionQuestionItem.TextItem;
import app.ui.binding.PromotionQuestionItemBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionQuestionTextItemView
    extends BindingMaterialCardView<PromotionQuestionItemBinding2> {

  /**
   * Null before any model is bound and while bindModel writes the stored text; the watcher reports
   * nothing while it is null.
   */
  private Function1<? super String, Unit> textChangeCallback;

  public PromotionQuestionTextItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TextView textView = getBinding().answerInput;
    Intrinsics.checkNotNullExpressionValue(textView, "binding.answerInput");
    textView.addTextChangedListener(new TextWatcher() {
        public void afterTextChanged(Editable s) {
          Function1<? super String, Unit> function1 = PromotionQuestionTextItemView.this.textChangeCallback;
          if (function1 != null) {
            // A null Editable is reported as an empty string.
            String cb = (s == null) ? "" : s.toString();
            function1.invoke(cb);
          }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      });
  }

  @Override
  public PromotionQuestionItemBinding2 createBinding(LayoutInflater layoutInflater) {
    PromotionQuestionItemBinding2 binding =
        PromotionQuestionItemBinding2.inflate(layoutInflater, this);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this)");
    return binding;
  }

  public final void bindModel(TextItem model) {
    Intrinsics.checkNotNullParameter(model, "model");
    getBinding().titleText.setText(model.getQuestion().getContent());
    // Clearing the callback before setText keeps programmatic text, such as a restored answer,
    // from being sent back as an edit. On a recycled view it also keeps that text from reaching
    // the previous item's callback.
    textChangeCallback = null;
    getBinding().answerInput.setText((CharSequence) model.getAnswer().getValue().getValue());
    textChangeCallback = model.getOnAnswerChanged();
  }
}
