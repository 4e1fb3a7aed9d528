/*
 * Form row with a label, an input and an error line, configured from layout attributes and checked
 * by validate. The constructor hands the attribute set to applyAttributes, which fills in texts,
 * colours, bold faces and the input type, and adds a filter that either caps the length or applies
 * a digits mask. At runtime the error line starts hidden, and validate shows it only for an empty
 * input with a non-empty error text. All text accessors go through getInputText and setInputText,
 * and all error-visibility setters go through setErrorVisible.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.styles.StyleableAttrs;
import app.ui.binding.ViewSingleLineInputBinding;
import app.ui.widget.DigitsInputFilter;
import app.ui.widget.Validatable;
import app.util.ResourceUtils;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import kotlin.Unit;

/**
 * Label, input and error row. It reads the StyleableAttrs.HlSingleLineInputView attribute set
 * like HlSingleLineInputWithoutErrorView, and adds validate(): an empty input is invalid, and the
 * configured error text is shown for it.
 * <p>
 * The screens read and write the input under several names (text, inputText, value, valueText,
 * valueEditText, textValue, inputValue, readText/writeText); they all mean the input field's text.
 */
public final class HlSingleLineInputView extends BindingFrameLayout<ViewSingleLineInputBinding> implements Validatable {

    public HlSingleLineInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlSingleLineInputView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        int[] attrSet = StyleableAttrs.HlSingleLineInputView;
        ViewExtensionsKt.obtainAttrs(this, attrs, attrSet, defStyleAttrs, attributes -> {
            applyAttributes(context, attributes);
            return Unit.INSTANCE;
        });
    }

    // Indices are positions in StyleableAttrs.HlSingleLineInputView, the same ones
    // InputWithoutErrorAttributeApplier reads.
    private void applyAttributes(Context context, TypedArray attributes) {
        // Each missing resource id reads as 0 and becomes an empty string below, so absent texts
        // clear the views rather than keeping layout defaults.
        int leftText = attributes.getResourceId(2, 0);
        int rightText = attributes.getResourceId(8, 0);
        int hintText = attributes.getResourceId(7, 0);
        int errorText = attributes.getResourceId(1, 0);
        // Without a maxLength attribute the cap is Integer.MAX_VALUE, so the length filter sets no
        // practical limit.
        int maxLength = attributes.getInt(5, Integer.MAX_VALUE);
        int leftTextColor = attributes.getColor(4, ResourceUtils.getColor(context, R.color.primary));
        int rightTextColor = attributes.getColor(10, ResourceUtils.getColor(context, R.color.primary));
        boolean leftTextBold = attributes.getBoolean(3, false);
        boolean rightTextBold = attributes.getBoolean(9, false);
        // The input type defaults to plain text when the attribute is absent.
        int inputType = attributes.getInt(0, InputType.TYPE_CLASS_TEXT);
        String mask = attributes.getString(6);

        getBinding().leftTextView.setText(leftText == 0 ? "" : context.getString(leftText));
        getBinding().rightTextView.setText(rightText == 0 ? "" : context.getString(rightText));
        getBinding().rightTextView.setHint(hintText == 0 ? "" : context.getString(hintText));
        getBinding().errorTextView.setText(errorText == 0 ? "" : context.getString(errorText));
        getBinding().rightTextView.setInputType(inputType);
        // setFilters replaces the whole filter array, including any filters the layout gave the
        // view.
        getBinding().rightTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Only the layout preview shows the error up front; at runtime validate() decides.
        if (isInEditMode()) {
            getBinding().errorTextView.setVisibility(getBinding().errorTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        } else {
            getBinding().errorTextView.setVisibility(View.GONE);
        }
        getBinding().leftTextView.setTextColor(leftTextColor);
        getBinding().rightTextView.setTextColor(rightTextColor);
        if (leftTextBold) {
            // The current typeface is kept and only the bold style is added; a false flag leaves
            // the face as inflated.
            getBinding().leftTextView.setTypeface(getBinding().leftTextView.getTypeface(), Typeface.BOLD);
        }
        if (rightTextBold) {
            getBinding().rightTextView.setTypeface(getBinding().rightTextView.getTypeface(), Typeface.BOLD);
        }
        // With a mask the pattern filter replaces the length filter.
        if (mask != null) {
            // Example: with a mask and a maxLength of 8, the cap of 8 is dropped, since only the
            // DigitsInputFilter remains.
            getBinding().rightTextView.setFilters(new InputFilter[]{new DigitsInputFilter(mask)});
        }
    }

    @Override
    public ViewSingleLineInputBinding createBinding(LayoutInflater layoutInflater) {
        return ViewSingleLineInputBinding.inflate(layoutInflater, this, true);
    }

    /** Returns true when the input is empty; the error shows only if an error text is set. */
    @Override
    public boolean validate() {
        // Only the length counts, so an input of spaces is valid. Example: an empty input with the
        // error text Required shows the line and returns true, while typed text hides it and
        // returns false.
        boolean invalid = getInputText().length() == 0;
        // An empty error text keeps the line hidden even when the input is invalid, so no blank
        // error line appears.
        getBinding().errorTextView.setVisibility(invalid && getBinding().errorTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        return invalid;
    }

    public final boolean hasError() {
        // Unlike isEmpty, this runs validate again and so shows or hides the error line as a side
        // effect.
        return validate();
    }

    public final boolean isEmpty() {
        // Same test as validate, without touching the error line.
        return getInputText().length() == 0;
    }

    // The input text.
    public final String getInputText() {
        // The input view's text becomes a String here, so callers get a value that later typing
        // does not change.
        return String.valueOf(getBinding().rightTextView.getText());
    }

    public final void setInputText(String value) {
        getBinding().rightTextView.setText(value);
    }

    /**
     * The accessors from here down to writeText are aliases that only pass through to getInputText
     * or setInputText.
     */
    public final String getText() {
        return getInputText();
    }

    public final void setText(String value) {
        setInputText(value);
    }

    public final String text() {
        return getInputText();
    }

    public final String getValue() {
        return getInputText();
    }

    public final void setValue(String value) {
        setInputText(value);
    }

    public final String getValueText() {
        return getInputText();
    }

    public final void setValueText(String value) {
        setInputText(value);
    }

    public final String getValueEditText() {
        return getInputText();
    }

    public final void setValueEditText(String value) {
        setInputText(value);
    }

    public final String getTextValue() {
        return getInputText();
    }

    public final void setTextValue(String value) {
        setInputText(value);
    }

    public final String getInputValue() {
        return getInputText();
    }

    public final void setInputValue(String value) {
        setInputText(value);
    }

    public final String getDescription() {
        return getInputText();
    }

    public final void setDescription(String value) {
        setInputText(value);
    }

    public final String readText() {
        return getInputText();
    }

    public final void writeText(String value) {
        setInputText(value);
    }

    public final void setInputType(int inputType) {
        // Unlike the layout attribute, this sets the input type without touching the filters.
        getBinding().rightTextView.setInputType(inputType);
    }

    // The label on the left.
    public final String getLabel() {
        return getBinding().leftTextView.getText().toString();
    }

    public final void setLabel(String label) {
        getBinding().leftTextView.setText(label);
    }

    public final void setLabelText(String label) {
        setLabel(label);
    }

    public final void setTitleText(String label) {
        setLabel(label);
    }

    public final String getHint() {
        CharSequence hint = getBinding().rightTextView.getHint();
        // A missing hint comes back as the empty string rather than null.
        return hint == null ? "" : hint.toString();
    }

    public final void setHint(String hint) {
        getBinding().rightTextView.setHint(hint);
    }

    // The error text and whether it is shown.
    public final void setErrorText(String text) {
        // Sets the text only; the line's visibility changes through the visibility setters or
        // validate.
        getBinding().errorTextView.setText(text);
    }

    public final void setErrorMessage(String text) {
        setErrorText(text);
    }

    public final boolean isErrorVisible() {
        // Reads the view's current visibility, so the result reflects the last validate or
        // visibility call, not the current input.
        return getBinding().errorTextView.getVisibility() == View.VISIBLE;
    }

    public final void setErrorVisible(boolean visible) {
        getBinding().errorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showError(boolean visible) {
        setErrorVisible(visible);
    }

    public final void setErrorState(boolean visible) {
        setErrorVisible(visible);
    }

    public final void setErrorEnabled(boolean visible) {
        setErrorVisible(visible);
    }

    public final boolean isInvalid() {
        // Like isErrorVisible, this reports the last shown state and does not check the input
        // again.
        return isErrorVisible();
    }

    public final void setInvalid(boolean visible) {
        setErrorVisible(visible);
    }
}
