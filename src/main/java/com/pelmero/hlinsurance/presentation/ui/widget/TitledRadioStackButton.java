/*
 * Compound view with a title and a radio group, like TitledRadioButton, but its group takes
 * stacked options: each option is itself a list of strings. Each setter forwards to the inner
 * radioButton or to the title, both reached through getBinding().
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

import app.ui.binding.TitledRadioStackButtonBinding;

public final class TitledRadioStackButton extends BindingLinearLayout<TitledRadioStackButtonBinding> {

	public TitledRadioStackButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public TitledRadioStackButtonBinding createBinding(LayoutInflater layoutInflater)
	{
		Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
		// Inflated with attachToParent true, so the title and radioButton become children of this
		// layout.
		TitledRadioStackButtonBinding binding = TitledRadioStackButtonBinding.inflate(layoutInflater, this, true);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
		return binding;
	}

	public final void setDefaultIndex(int index) {
		this.getBinding().radioButton.setDefaultIndex(index);
	}

	/**
	 * Only the radio group is enabled or disabled; the title stays as it is.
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
	 * Each inner list describes one option; the nested list goes straight to the group, and this
	 * setter and the resource overload configure the same group.
	 */
	public final void setOptions(List<? extends List<String>> options) {
		Intrinsics.checkNotNullParameter(options, "options");
		this.getBinding().radioButton.setOptions(options);
	}

	public final void setTitle(int titleRes) {
		this.getBinding().title.setText(titleRes);
	}
}
