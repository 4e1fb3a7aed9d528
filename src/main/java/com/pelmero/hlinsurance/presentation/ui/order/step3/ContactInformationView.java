/*
 * Shows four contact fields (mobile, residential, office and email), sets them up in the
 * constructor, and keeps their edits in one shared ContactInfo box. Each field's text-change
 * listener writes the new text into that box and then passes the whole box to the callback set by
 * setOnInfoChangedListener. setContactInfo works the other way: it swaps in the caller's box,
 * fills the fields from it, and shows an error on each entry whose stored result is not valid. It
 * also hooks each of those failing fields so that when one gains focus, the field is reported
 * through the callback set by setOnViewFocusListener.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hlinsurance.R;

import app.event.ValueBox;

import app.order.viewmodel.OrderViewModel;

import app.ui.binding.ContactInformationBinding;

import app.validation2.Validity;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewClickHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactInformationView extends BindingLinearLayout<ContactInformationBinding> {
    /**
     * Starts with an empty ContactInfo, so edits made before setContactInfo is called still have a
     * box to write into; once setContactInfo runs, edits go to the caller's box instead.
     */
    private ValueBox<OrderViewModel.ContactInfo> contactInfo = new ValueBox<>(new OrderViewModel.ContactInfo());
    /**
     * Receives the focus gains of the fields passed to registerView and forwards them to the
     * callback given to setOnViewFocusListener.
     */
    private final ViewClickHandler focusController = new ViewClickHandler();
    /**
     * Null until setOnInfoChangedListener is called; while it is null, each change listener
     * updates the box but calls nothing.
     */
    private Function1<? super ValueBox<OrderViewModel.ContactInfo>, Unit> infoChangedListener;

    @Override
    public ContactInformationBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing this with attachToParent true adds the inflated layout as children of this view,
        // so there is no need to add it by hand.
        ContactInformationBinding inflate = ContactInformationBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public ContactInformationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The three phone fields share the numeric phone input type and an 8-character limit; they
        // differ only in their texts and in which ContactInfo entry their listener writes.
        SecureInputField secureInputField = getBinding().mobileNo;
        secureInputField.setLabel(R.string.order_step3_contact_mobile_no);
        secureInputField.setHint(R.string.order_step3_contact_mobile_no_hint);
        secureInputField.setError(R.string.error_message_mobile_format_incorrect);
        secureInputField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
        secureInputField.setMaxLength(8);
        secureInputField.setOnTextChangedListener(new MobileNoChangeListener());
        SecureInputField secureInputField2 = getBinding().residentialNo;
        secureInputField2.setLabel(R.string.order_step3_contact_residential_no);
        secureInputField2.setHint(R.string.order_step3_contact_optional);
        secureInputField2.setError(R.string.error_message_home_no_format_incorrect);
        secureInputField2.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
        secureInputField2.setMaxLength(8);
        secureInputField2.setOnTextChangedListener(new ResidentialNoChangeListener());
        SecureInputField secureInputField3 = getBinding().officeNo;
        secureInputField3.setLabel(R.string.order_step3_contact_office_no);
        secureInputField3.setHint(R.string.order_step3_contact_optional);
        secureInputField3.setError(R.string.error_message_office_no_format_incorrect);
        secureInputField3.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
        secureInputField3.setMaxLength(8);
        secureInputField3.setOnTextChangedListener(new OfficeNoChangeListener());
        // Email uses the email input type and allows up to 50 characters, unlike the 8-digit phone
        // fields.
        SecureInputField secureInputField4 = getBinding().email;
        secureInputField4.setLabel(R.string.order_step3_contact_email);
        secureInputField4.setHint(R.string.order_step3_contact_email_hint);
        secureInputField4.setError(R.string.error_message_email_format_incorrect);
        secureInputField4.setInputType(SecureTextField.InputType.TYPE_EMAIL);
        secureInputField4.setMaxLength(50);
        secureInputField4.setOnTextChangedListener(new EmailChangeListener());
    }

    public final void setOnInfoChangedListener(Function1<? super ValueBox<OrderViewModel.ContactInfo>, Unit> function1) {
        this.infoChangedListener = function1;
    }

    /**
     * A null box is ignored: the current box, the field texts and the error states all stay as
     * they were.
     */
    public final void setContactInfo(ValueBox<OrderViewModel.ContactInfo> valueBox) {
        // The email error is shown unless its Validity is exactly Valid, so any other Validity
        // value counts as an error.
        boolean showEmailError = true;
        if (valueBox != null) {
            this.contactInfo = valueBox;
            SecureInputField secureInputField = getBinding().mobileNo;
            secureInputField.setText(valueBox.getValue().getMobileNo().getValue());
            // Phone results are Boolean. For example, a result of false shows the error and
            // registers the field for focus reporting, while true hides the error and registers
            // nothing.
            secureInputField.setErrorVisible(!valueBox.getValue().getMobileNo().getResult().booleanValue());
            if (!valueBox.getValue().getMobileNo().getResult().booleanValue()) {
                SecureInputField secureInputField2 = getBinding().mobileNo;
                Intrinsics.checkNotNullExpressionValue(secureInputField2, "binding.mobileNo");
                // Sets a focus listener on the failing field, so that focusing it later is
                // reported through focusController.
                registerView(secureInputField2);
            }
            SecureInputField secureInputField3 = getBinding().residentialNo;
            secureInputField3.setText(valueBox.getValue().getResidentialNo().getValue());
            secureInputField3.setErrorVisible(!valueBox.getValue().getResidentialNo().getResult().booleanValue());
            if (!valueBox.getValue().getResidentialNo().getResult().booleanValue()) {
                SecureInputField secureInputField4 = getBinding().residentialNo;
                Intrinsics.checkNotNullExpressionValue(secureInputField4, "binding.residentialNo");
                registerView(secureInputField4);
            }
            SecureInputField secureInputField5 = getBinding().officeNo;
            secureInputField5.setText(valueBox.getValue().getOfficeNo().getValue());
            secureInputField5.setErrorVisible(!valueBox.getValue().getOfficeNo().getResult().booleanValue());
            if (!valueBox.getValue().getOfficeNo().getResult().booleanValue()) {
                SecureInputField secureInputField6 = getBinding().officeNo;
                Intrinsics.checkNotNullExpressionValue(secureInputField6, "binding.officeNo");
                registerView(secureInputField6);
            }
            SecureInputField secureInputField7 = getBinding().email;
            secureInputField7.setText(valueBox.getValue().getEmail().getValue());
            if (valueBox.getValue().getEmail().getResult() == Validity.Valid) {
                showEmailError = false;
            }
            secureInputField7.setErrorVisible(showEmailError);
            if (valueBox.getValue().getEmail().getResult() != Validity.Valid) {
                SecureInputField secureInputField8 = getBinding().email;
                Intrinsics.checkNotNullExpressionValue(secureInputField8, "binding.email");
                registerView(secureInputField8);
            }
        }
    }

    private final class MobileNoChangeListener extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
        MobileNoChangeListener() {
            super(1);
        }

        public final void onMobileNoChanged(ValueBox<String> valueBox) {
            Intrinsics.checkNotNullParameter(valueBox, "it");
            // Stores the new text with result TRUE on every edit, whatever the text is. For
            // example, typing "9" sets the value to "9" and the result to TRUE before the callback
            // runs. The callback then receives the whole box, with all four entries.
            ContactInformationView.this.contactInfo.getValue().getMobileNo().update(valueBox, Boolean.TRUE);
            Function1 function1 = ContactInformationView.this.infoChangedListener;
            if (function1 != null) {
                function1.invoke(ContactInformationView.this.contactInfo);
            }
        }

        /**
         * Adapts the handler to Kotlin's Function1, which the field's setOnTextChangedListener
         * expects, by returning Unit.INSTANCE after the update.
         */
        @Override
        public Unit invoke(ValueBox<String> valueBox) {
            onMobileNoChanged(valueBox);
            return Unit.INSTANCE;
        }
    }

    private final class ResidentialNoChangeListener extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
        ResidentialNoChangeListener() {
            super(1);
        }

        public final void onResidentialNoChanged(ValueBox<String> valueBox) {
            Intrinsics.checkNotNullParameter(valueBox, "it");
            // Works like the mobile handler, but writes to the residential entry.
            ContactInformationView.this.contactInfo.getValue().getResidentialNo().update(valueBox, Boolean.TRUE);
            Function1 function1 = ContactInformationView.this.infoChangedListener;
            if (function1 != null) {
                function1.invoke(ContactInformationView.this.contactInfo);
            }
        }

        @Override
        public Unit invoke(ValueBox<String> valueBox) {
            onResidentialNoChanged(valueBox);
            return Unit.INSTANCE;
        }
    }

    private final class OfficeNoChangeListener extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
        OfficeNoChangeListener() {
            super(1);
        }

        public final void onOfficeNoChanged(ValueBox<String> valueBox) {
            Intrinsics.checkNotNullParameter(valueBox, "it");
            // Works like the mobile handler, but writes to the office entry.
            ContactInformationView.this.contactInfo.getValue().getOfficeNo().update(valueBox, Boolean.TRUE);
            Function1 function1 = ContactInformationView.this.infoChangedListener;
            if (function1 != null) {
                function1.invoke(ContactInformationView.this.contactInfo);
            }
        }

        @Override
        public Unit invoke(ValueBox<String> valueBox) {
            onOfficeNoChanged(valueBox);
            return Unit.INSTANCE;
        }
    }

    private final class EmailChangeListener extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
        EmailChangeListener() {
            super(1);
        }

        public final void onEmailChanged(ValueBox<String> valueBox) {
            Intrinsics.checkNotNullParameter(valueBox, "it");
            // Email results are Validity values rather than Boolean, so an edit stores
            // Validity.Valid instead of TRUE.
            ContactInformationView.this.contactInfo.getValue().getEmail().update(valueBox, Validity.Valid);
            Function1 function1 = ContactInformationView.this.infoChangedListener;
            if (function1 != null) {
                function1.invoke(ContactInformationView.this.contactInfo);
            }
        }

        @Override
        public Unit invoke(ValueBox<String> valueBox) {
            onEmailChanged(valueBox);
            return Unit.INSTANCE;
        }
    }

    public void registerView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Replaces any focus listener the view already had. Only focus gains (hasFocus true) are
        // forwarded; losing focus does nothing.
        view.setOnFocusChangeListener((focused, hasFocus) -> {
            if (hasFocus) {
                this.focusController.onClick(focused);
            }
        });
    }

    public void setOnViewFocusListener(Function1<? super View, Unit> function1) {
        // Hands the callback to focusController, which receives the focus gains of every field
        // hooked by registerView.
        this.focusController.setListener(function1);
    }
}
