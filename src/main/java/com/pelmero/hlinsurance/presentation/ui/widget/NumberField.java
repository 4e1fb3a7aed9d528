/*
 * A numeric text field that reports each edit to one listener as a BigDecimal, or as null when the
 * text does not parse. Input passes through a chain of InputFilters. The comma filter is set at
 * construction, and setRange and setMaxLength each append another filter behind it. setValue
 * writes text that also reaches the listener through the same text watcher.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.NumberFieldBinding;

import filter.RangeInputFilter;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NumberField extends BindingLinearLayout<NumberFieldBinding>
{
    @Nullable
    private Function1<? super BigDecimal, Unit> valueListener;

    // Drops a comma typed on its own
    private static final CharSequence filterCommas(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd)
    {
        // Only a source that is exactly "," matches, so pasted text such as "1,5" passes
        // unchanged. Returning an empty string discards the insertion, while null keeps the source
        // as typed.
        if (Objects.equals(source, ",")) {
            return "";
        }
        return null;
    }

    public NumberField(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // setFilters replaces the whole array, so any filters from the layout are dropped here;
        // further filters must be added through setRange or setMaxLength after construction.
        getBinding().textInput.setFilters(new InputFilter[]{NumberField::filterCommas});
        getBinding().textInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Edits that neither remove nor add any characters are not reported.
                if (before != 0 || count != 0) {
                    Function1<? super BigDecimal, Unit> listener = valueListener;
                    if (listener != null) {
                        // The text is parsed on every change: "12.5" gives 12.5, while "" or "-"
                        // gives null.
                        listener.invoke(StringsKt.toBigDecimalOrNull(String.valueOf(s)));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @NonNull
    @Override
    public NumberFieldBinding createBinding(@NonNull LayoutInflater layoutInflater)
    {
        NumberFieldBinding binding = NumberFieldBinding.inflate(
            layoutInflater,
            this,
            true
        );
        return binding;
    }

    public final void setRange(int min, int max)
    {
        // Accept the bounds in either order
        int min2;
        int max2;
        // When the bounds are equal, the else branch runs and both stay the same. For example,
        // setRange(100, 5) installs RangeInputFilter(5, 100).
        if (max > min) {
            min2 = min;
            max2 = max;
        } else {
            min2 = max;
            max2 = min;
        }

        EditText textInput = getBinding().textInput;
        InputFilter[] filters = getBinding().textInput.getFilters();
        // Copying into an array one slot longer keeps the earlier filters in front. Calling this
        // twice keeps both range filters, and input must pass every one of them.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = new RangeInputFilter(min2, max2);
        textInput.setFilters(newFilters);
    }

    public final void setRemarkVisible(boolean remarkVisible)
    {
        // INVISIBLE keeps the remark's space in the layout, so hiding it does not shift the field.
        getBinding().remarkView.setVisibility(remarkVisible ? View.VISIBLE: View.INVISIBLE);
    }

    public final void setHint(@StringRes int hint)
    {
        getBinding().textInput.setHint(hint);
    }

    public final void setMaxLength(int maxLength)
    {
        EditText textInput = getBinding().textInput;
        InputFilter[] filters = getBinding().textInput.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        // Appended the same way as the range filter; for example, setMaxLength(3) adds a
        // three-character limit on top of the earlier filters.
        newFilters[filters.length] = new InputFilter.LengthFilter(maxLength);
        textInput.setFilters(newFilters);
    }

    public final void setOnValueChangedListener(@NonNull Function1<? super BigDecimal, Unit> listener)
    {
        this.valueListener = listener;
    }

    public final void setRemark(@StringRes int remark)
    {
        // A zero id clears the remark rather than being looked up as a resource.
        if (remark != 0) {
            getBinding().remarkView.setText(remark);
        } else {
            getBinding().remarkView.setText("");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setValue(BigDecimal value)
    {
        // A null value shows empty text. setText runs the text watcher, so the listener hears the
        // new value unless both the old and new text are empty.
        getBinding().textInput.setText(value != null ? value.toString() : null);
        EditText textInput = getBinding().textInput;
        Editable text = getBinding().textInput.getText();
        textInput.setSelection(text != null ? text.length() : 0);
    }
}
