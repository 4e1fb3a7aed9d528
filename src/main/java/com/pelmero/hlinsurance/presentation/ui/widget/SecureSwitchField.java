/*
 * Shows a labelled switch in a vertical layout, with an extra text view that starts hidden. The
 * label can come from XML attributes through SecureFieldAttrs or from setLabel. Each checked
 * change of the switch is passed on as a boxed boolean to the listener set by
 * setOnCheckedChangedListener. The other setters write the default state, the extra text and its
 * visibility straight into the bound views.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import app.event.ValueBox;

import app.ui.binding.WidgetSwitchFieldBinding;

import com.hlinsurance.R;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SecureSwitchField extends BindingLinearLayout<WidgetSwitchFieldBinding> {
   private Function1<? super ValueBox<Boolean>, Unit> onCheckedChangedListener;

   public SecureSwitchField(Context context, AttributeSet attrs) {
      super(context, attrs);
      // 1 is LinearLayout.VERTICAL.
      this.setOrientation(1);
      this.setPadding(
              this.getResources().getDimensionPixelSize(R.dimen.input_field_padding_left),
              this.getResources().getDimensionPixelSize(R.dimen.input_field_padding_top),
              this.getResources().getDimensionPixelSize(R.dimen.input_field_padding_right),
              this.getResources().getDimensionPixelSize(R.dimen.input_field_padding_bottom_without_error));
      // The extra text stays hidden until setExtraTextVisible(true) is called.
      this.getBinding().extraTextView.setVisibility(GONE);
      SecureFieldAttrs texts = new SecureFieldAttrs(context, attrs);
      // 0 means no label attribute was given, since 0 is never a valid resource id.
      if (texts.label != 0) setLabel(texts.label);
      this.getBinding().switchButton

              .setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> {
         Function1<? super ValueBox<Boolean>, Unit> listener = SecureSwitchField.this.onCheckedChangedListener;
         if (listener != null) {
            listener.invoke(new ValueBox<>(isChecked));
         }
      });
   }

   @Override
   public WidgetSwitchFieldBinding createBinding(LayoutInflater layoutInflater) {
      WidgetSwitchFieldBinding binding = WidgetSwitchFieldBinding.inflate(layoutInflater, this, true);
      return binding;
   }

   public final void setDefaultValue(ValueBox<Boolean> valueBox) {
      // The box and its value must be non-null. CompoundButton calls its checked-change listener
      // when setChecked changes the state, so this also notifies the listener if one is set.
      this.getBinding().switchButton.setChecked(valueBox.getValue());
   }

   @Override
   public void setEnabled(boolean enabled) {
      this.getBinding().switchButton.setEnabled(enabled);
      // The switch is toggled along with the layout, because the layout's enabled state does not
      // reach its children.
      super.setEnabled(enabled);
   }

   public final void setExtraText(ValueBox<String> valueBox) {
      // Setting the text does not make the view visible; setExtraTextVisible does that.
      this.getBinding().extraTextView.setText(valueBox.getValue());
   }

   public final void setExtraTextVisible(boolean visible) {
      this.getBinding().extraTextView.setVisibility(visible ? VISIBLE : GONE);
   }

   public final void setLabel(int label) {
    this.getBinding().switchFieldLabel.setText(label);
   }

   public final void setOnCheckedChangedListener(Function1<? super ValueBox<Boolean>, Unit> listener) {
      this.onCheckedChangedListener = listener;
   }
}
