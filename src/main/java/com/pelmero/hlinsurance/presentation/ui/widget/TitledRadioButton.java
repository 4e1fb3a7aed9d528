/*
 * Compound view that inflates a title text and a radio-button group into this layout. Every setter
 * forwards to one of those two children, so screens configure the group through this view instead
 * of reaching into the binding.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.binding.TitledRadioButtonBinding;

public final class TitledRadioButton extends BindingLinearLayout<TitledRadioButtonBinding> {

	public TitledRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public TitledRadioButtonBinding createBinding(LayoutInflater layoutInflater)
	{
		Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
		// attachToParent is true, so the inflated children are added to this layout directly; the
		// setters reach them later through getBinding().
		TitledRadioButtonBinding binding = TitledRadioButtonBinding.inflate(layoutInflater, this, true);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
		return binding;
	}

	public final void setDefaultIndex(int index) {
		this.getBinding().radioButton.setDefaultIndex(index);
	}

	/**
	 * Enables or disables only the radio group; the title is left as it is.
	 */
	public final void setIsEnabled(boolean isEnable) {
		this.getBinding().radioButton.setEnabled(isEnable);
	}

	public final void setOnValueChangedListener(Function1<? super Integer, Unit> onValueChanged) {
		this.getBinding().radioButton.setOnValueChangedListener(onValueChanged);
	}

	public final void setOptions(int optionsRes) {
		this.getBinding().radioButton.setOptions(optionsRes);
	}

	/**
	 * Overload for options built at run time; both setOptions overloads configure the same radio
	 * group.
	 */
	public final void setOptions(List<String> options) {
		Intrinsics.checkNotNullParameter(options, "options");
		this.getBinding().radioButton.setOptions(options);
	}

	public final void setTitle(int titleRes) {
		this.getBinding().title.setText(titleRes);
	}
}
