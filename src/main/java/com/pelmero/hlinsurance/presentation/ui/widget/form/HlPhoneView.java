/*
 * Phone entry field that combines a country code, a number input and an error line below them. The
 * constructor reads an optional error string from XML into errorMessage, and setErrorText can
 * replace it later. validate shows that stored message when a field is empty. It shows a fixed
 * wrong-format string when the shared PhoneNumberValidator rejects the number, and it sets the
 * error line's visibility to match.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.PhoneInputBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import kotlin.Unit;

import app.styles.StyleableAttrs;

import app.ui.widget.PhoneNumberValidator;
import app.ui.widget.Validatable;

public final class HlPhoneView extends BindingConstraintLayout<PhoneInputBinding> implements Validatable {
    /**
     * Empty means no required-field message, so validate never flags empty input on that ground
     * alone.
     */
    private String errorMessage = "";

    public HlPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlPhoneView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        int[] attrSet = StyleableAttrs.HlPhoneView;
        ViewExtensionsKt.obtainAttrs(this, attrs, attrSet, defStyleAttrs, attributes -> {
            // Index 0 of the HlPhoneView attribute set; a resource id of 0 means the attribute was
            // not given, and errorMessage then stays empty.
            int errorText = attributes.getResourceId(0, 0);
            errorMessage = errorText == 0 ? "" : context.getString(errorText);
            getBinding().errorTextView.setText(errorMessage);
            // Only the layout preview shows a configured error straight away; at runtime its
            // visibility is left to validate.
            if (isInEditMode()) {
                getBinding().errorTextView.setVisibility(getBinding().errorTextView.getText().length() > 0 ? VISIBLE : GONE);
            }
            return Unit.INSTANCE;
        });
        getBinding().rightText.setHint(context.getString(R.string.phone_hint));
    }

    @Override
    public PhoneInputBinding createBinding(LayoutInflater layoutInflater) {
        // Passing true attaches the inflated layout to this view, so its widgets become children
        // here.
        PhoneInputBinding binding = PhoneInputBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public final void setErrorText(String value) {
        // Stored so that a later validate reuses this text for empty input; visibility is not
        // changed here.
        errorMessage = value;
        getBinding().errorTextView.setText(value);
    }

    public final String getInputText() {
        return String.valueOf(getBinding().rightText.getText());
    }

    // Returns true when an error is shown.
    @Override
    public boolean validate() {
        CharSequence countryNo = getBinding().countryNo.getText().toString();
        CharSequence number = String.valueOf(getBinding().rightText.getText());
        // An empty field counts only if an error text was configured.
        boolean required = (countryNo.length() == 0 || number.length() == 0) && !TextUtils.isEmpty(errorMessage);
        if (required) {
            getBinding().errorTextView.setText(errorMessage);
        }
        PhoneNumberValidator validator = PhoneNumberValidator.Companion.getInstance();
        boolean invalid = validator.isInvalid(number);
        boolean shouldShowError = required || invalid;
        getBinding().errorTextView.setVisibility(shouldShowError ? VISIBLE : GONE);
        // Example: if both fields are filled and the validator rejects the number, required is
        // false and invalid is true, so the line shows the wrong-format text. If the number is
        // empty and a message is configured, the stored message stays even when the validator also
        // rejects the number.
        if (!required && invalid) {
            getBinding().errorTextView.setText(getContext().getString(R.string.phone_view_wrong_format));
        }
        return shouldShowError;
    }
}
