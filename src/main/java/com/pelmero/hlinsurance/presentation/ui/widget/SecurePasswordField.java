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

/**
 * Password input with a show/hide button. The passwordVisible flag decides which transformation
 * the next click applies.
 */
public final class SecurePasswordField extends BindingLinearLayout<WidgetPasswordFieldBinding> {
   private boolean passwordVisible;

   public SecurePasswordField(Context context, AttributeSet attrs) {
      super(context, attrs);
      // 0 is horizontal, so the button sits beside the input.
      this.setOrientation(0);

      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setTextColor(R.color.primary);
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setTextSize(this.getResources().getDimension(R.dimen.signup_login_input_text_size));
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setTypeface(Typeface.BOLD);
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setHint(R.string.signup_password_hint);
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setMaxLength(20);
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setPadding(
              this.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_left),
              this.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_top),
              this.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_right),
              this.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_bottom));
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setTransformationMethod(TransformationMethodType.PasswordTransformationMethod);
      ((WidgetPasswordFieldBinding)this.getBinding()).showHideButton.setText(R.string.signup_show);

      ((WidgetPasswordFieldBinding)this.getBinding()).showHideButton.setOnClickListener((OnClickListener) view -> {
        // Each click flips passwordVisible and swaps the button label and the transformation
        // method together, so they stay in step.
        if (passwordVisible) {
          passwordVisible = false;
          ((WidgetPasswordFieldBinding) getBinding()).showHideButton.setText(R.string.signup_hide);
          ((WidgetPasswordFieldBinding) getBinding()).inputField.setTransformationMethod(TransformationMethodType.HideReturnsTransformationMethod);
        } else {
          if (passwordVisible) {
            return;
          }

          passwordVisible = true;
          ((WidgetPasswordFieldBinding) getBinding()).showHideButton.setText(R.string.signup_show);
          ((WidgetPasswordFieldBinding) getBinding()).inputField.setTransformationMethod(TransformationMethodType.PasswordTransformationMethod);
        }

      });
   }

   @Override
   public WidgetPasswordFieldBinding createBinding(LayoutInflater layoutInflater) {
      // Inflated straight into this layout, which owns the resulting views.
      WidgetPasswordFieldBinding binding = WidgetPasswordFieldBinding.inflate(layoutInflater, this, true);
      return binding;
   }

   public final void focusField() {
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.showKeyboard();
   }

   @Override
   public void setEnabled(boolean enabled) {
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setEnabled(enabled);
      // The inner input is toggled first so its colour and state match the container.
      super.setEnabled(enabled);
   }

   public final void setHint(int hint) {
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setHint(hint);
   }

   /**
    * GONE rather than INVISIBLE, so the hidden button takes no space.
    */
   public final void setIsButtonVisible(boolean btnVisible) {
      ((WidgetPasswordFieldBinding)this.getBinding()).showHideButton.setVisibility(btnVisible ? VISIBLE : GONE);
   }

   public final void setOnTextChangedListener(Function1<? super ValueBox<String>, Unit> listener) {
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setOnTextChangedListener(listener);
   }

   public final void setSecureTransformMethod(TransformationMethodType transformationMethodType) {
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setTransformationMethod(transformationMethodType);
   }

   public final void setText(ValueBox<String> valueBox) {
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setText(valueBox);
   }

   public final void setTextSize(float f) {
      ((WidgetPasswordFieldBinding)this.getBinding()).inputField.setTextSize(f);
   }
}
