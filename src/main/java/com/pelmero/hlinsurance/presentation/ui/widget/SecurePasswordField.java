/*
 * Builds a horizontal row that holds an input field styled for password entry and a show/hide
 * button. The input starts masked with the password transformation. Each tap of the button flips
 * passwordVisible, swaps the button label and switches between the password and hide-returns
 * transformations. The remaining setters forward straight to the inner input field.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.WidgetPasswordFieldBinding;

import com.hlinsurance.R;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField.TransformationMethodType;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.event.ValueBox;

public final class SecurePasswordField extends BindingLinearLayout<WidgetPasswordFieldBinding> {
   /**
    * False while the text is masked. It has to agree with the button label and the transformation,
    * and the constructor sets both of those to the masked state.
    */
   private boolean passwordVisible;

   public SecurePasswordField(Context context, AttributeSet attrs) {
      super(context, attrs);
      // 0 is LinearLayout.HORIZONTAL, so the field and the button sit side by side.
      this.setOrientation(0);

      this.getBinding().inputField.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
      this.getBinding().inputField.setTextColor(R.color.primary);
      this.getBinding().inputField.setTextSize(this.getResources().getDimension(R.dimen.signup_login_input_text_size));
      this.getBinding().inputField.setTypeface(Typeface.BOLD);
      this.getBinding().inputField.setHint(R.string.signup_password_hint);
      // Caps the password at 20 characters.
      this.getBinding().inputField.setMaxLength(20);
      this.getBinding().inputField.setPadding(
              this.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_left),
              this.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_top),
              this.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_right),
              this.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_bottom));
      this.getBinding().inputField.setTransformationMethod(TransformationMethodType.PasswordTransformationMethod);
      this.getBinding().showHideButton.setText(R.string.signup_show);

      this.getBinding().showHideButton.setOnClickListener((OnClickListener) view -> {
        // Visible to masked: the label goes back to show and the characters are hidden again.
        if (passwordVisible) {
          passwordVisible = false;
          getBinding().showHideButton.setText(R.string.signup_show);
          getBinding().inputField.setTransformationMethod(TransformationMethodType.PasswordTransformationMethod);
        } else {
          if (passwordVisible) {
            return;
          }

          // Masked to visible: HideReturnsTransformationMethod shows the characters as typed, and
          // the label offers hide.
          passwordVisible = true;
          getBinding().showHideButton.setText(R.string.signup_hide);
          getBinding().inputField.setTransformationMethod(TransformationMethodType.HideReturnsTransformationMethod);
        }

      });
   }

   @Override
   public WidgetPasswordFieldBinding createBinding(LayoutInflater layoutInflater) {
      // attachToParent is true, so the inflated layout is added as a child of this row.
      WidgetPasswordFieldBinding binding = WidgetPasswordFieldBinding.inflate(layoutInflater, this, true);
      return binding;
   }

   public final void focusField() {
      this.getBinding().inputField.showKeyboard();
   }

   @Override
   public void setEnabled(boolean enabled) {
      // The inner field is toggled as well as the row, because the row's own enabled state does
      // not reach its children.
      this.getBinding().inputField.setEnabled(enabled);
      super.setEnabled(enabled);
   }

   public final void setHint(int hint) {
      this.getBinding().inputField.setHint(hint);
   }

   public final void setIsButtonVisible(boolean btnVisible) {
      // GONE removes the button from the layout instead of only hiding it.
      this.getBinding().showHideButton.setVisibility(btnVisible ? VISIBLE : GONE);
   }

   public final void setOnTextChangedListener(Function1<? super ValueBox<String>, Unit> listener) {
      this.getBinding().inputField.setOnTextChangedListener(listener);
   }

   public final void setSecureTransformMethod(TransformationMethodType transformationMethodType) {
      // Changes only the transformation. passwordVisible and the button label stay as they were,
      // so the next tap still toggles from the stored state.
      this.getBinding().inputField.setTransformationMethod(transformationMethodType);
   }

   public final void setText(ValueBox<String> valueBox) {
      this.getBinding().inputField.setText(valueBox);
   }

   public final void setTextSize(float f) {
      this.getBinding().inputField.setTextSize(f);
   }
}
