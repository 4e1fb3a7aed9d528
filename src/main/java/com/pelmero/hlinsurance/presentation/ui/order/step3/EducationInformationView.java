/*
 * A form section for an education institution's name, four address lines and postal code. It keeps
 * the current entries as an immutable EducationInstitutionData inside a ValueBox. Each field's
 * text-change handler swaps one field of that snapshot for a freshly wrapped value. It then
 * refreshes the matching error display and passes the whole updated box to the registered
 * listener. bindData goes the other way: it replaces the snapshot with a supplied box, shows error
 * state from the stored results and writes the stored texts back into the inputs. The postal-code
 * input starts hidden and is the only input with per-keystroke error toggling on its own widget.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import kotlin.text.Regex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.OrderStep3EducationInfoBinding;
import app.event.ValueBox;
import app.validation3.AddressField;
import app.validation3.FreeTextField;
import app.validation3.ShortField;
import app.validation3.SpecialCharTextField;
import app.validation3.ValidatedField;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EducationInformationView extends BindingLinearLayout<OrderStep3EducationInfoBinding> {

    /**
     * Current form state, which every handler and bindData replaces rather than mutates. Mask 63
     * sets all six default bits, so each of the six fields starts as an empty string boxed with a
     * result flag of true.
     */
    private ValueBox<EducationInstitutionData> institutionData =
            new ValueBox<>(new EducationInstitutionData(null, null, null, null, null, null, 63, null));
    /**
     * Read once in the constructor, for the postal-code field only. Changing it afterwards has no
     * effect on the already configured view.
     */
    private int defaultVisibility = View.GONE;

    /**
     * Null until setOnDataChangedListener is called. Every handler checks for null, so edits made
     * before registration still update institutionData but notify no one.
     */
    private Function1<? super ValueBox<EducationInstitutionData>, Unit> dataChangedListener;

    public EducationInformationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        {
            // The name input is the only free-text input with a label and an error message of its
            // own, capped at 120 characters.
            SecureInputField nameField = getBinding().educationInstitutionNameField;
            nameField.setLabel(R.string.overseas_student_institution_name_title);
            nameField.setHint(R.string.overseas_student_institution_name_no_hint);
            nameField.setError(R.string.overseas_student_institution_name_format_not_correct);
            nameField.setMaxLength(120);
            nameField.setOnTextChangedListener(
                    new Function1<ValueBox<? extends String>, Unit>() {
                        @Override
                        public Unit invoke(ValueBox<? extends String> stringValueBox) {
                            onTextChanged(stringValueBox);
                            return Unit.INSTANCE;
                        }

                        // Runs on every text change of the name input, so the snapshot always
                        // tracks the latest keystroke.
                        private void onTextChanged(ValueBox<? extends String> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Mask 62 is binary 111110. Bit 1 is clear, so
                            // copyWithDefaults$default takes the new name passed here. Bits 2 to
                            // 32 are set, so the other five fields are copied from the current
                            // value. The double cast through the raw ValueBox only narrows the
                            // wildcard type; the box holds String text either way.
                            institutionData = institutionData.with(
                                    EducationInstitutionData.copyWithDefaults$default(
                                            institutionData.getValue(),
                                            new SpecialCharTextField((ValueBox<String>) (ValueBox) it, true),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            62,
                                            null
                                    )
                            );
                            // The field is read at call time, so a listener registered after
                            // construction is still used. The listener always receives the whole
                            // box, not just the changed field.
                            Function1<? super ValueBox<EducationInstitutionData>, Unit> listener = EducationInformationView.this.dataChangedListener;
                            if (listener != null) {
                                listener.invoke(institutionData);
                            }
                        }
                    }
            );
        }
        {
            // Address inputs use a hint instead of a label and take their text size from a
            // dimension resource so they match the other inputs. Each is limited to 60 characters.
            SecureTextField address1Field = getBinding().educationInstitutionAddress1Field;
            address1Field.setHint(R.string.overseas_student_institution_address1_title);
            address1Field.setTextSize(
                    address1Field.getResources()
                            .getDimension(R.dimen.input_field_input_text_size)
            );
            address1Field.setMaxLength(60);
            address1Field.setOnTextChangedListener(
                    new Function1<ValueBox<? extends String>, Unit>() {
                        @Override
                        public Unit invoke(ValueBox<? extends String> stringValueBox) {
                            onTextChanged(stringValueBox);
                            return Unit.INSTANCE;
                        }

                        private void onTextChanged(ValueBox<? extends String> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            institutionData = institutionData.with(
                                    EducationInstitutionData.copyWithDefaults$default(
                                            institutionData.getValue(),
                                            null,
                                            new FreeTextField((ValueBox<String>) (ValueBox) it, true),
                                            null,
                                            null,
                                            null,
                                            null,
                                            61,
                                            null
                                    )
                            );
                            Function1<? super ValueBox<EducationInstitutionData>, Unit> listener = EducationInformationView.this.dataChangedListener;
                            if (listener != null) {
                                listener.invoke(institutionData);
                            }
                        }
                    }
            );
        }
        {
            SecureTextField address2Field = getBinding().educationInstitutionAddress2Field;
            address2Field.setHint(R.string.overseas_student_institution_address2_title);
            address2Field.setTextSize(
                    address2Field.getResources()
                            .getDimension(R.dimen.input_field_input_text_size)
            );
            address2Field.setMaxLength(60);
            address2Field.setOnTextChangedListener(
                    new Function1<ValueBox<? extends String>, Unit>() {
                        @Override
                        public Unit invoke(ValueBox<? extends String> stringValueBox) {
                            onTextChanged(stringValueBox);
                            return Unit.INSTANCE;
                        }

                        private void onTextChanged(ValueBox<? extends String> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Mask 59 is binary 111011: only bit 4 is clear, so only address2 is
                            // replaced and the rest are kept.
                            institutionData = institutionData.with(
                                    EducationInstitutionData.copyWithDefaults$default(
                                            institutionData.getValue(),
                                            null,
                                            null,
                                            new AddressField((ValueBox<String>) (ValueBox) it, true),
                                            null,
                                            null,
                                            null,
                                            59,
                                            null
                                    )
                            );
                            // Runs after the snapshot is replaced, so the check sees the new text.
                            // All address lines share one addressViewError view, so whichever line
                            // was edited last decides its text and visibility.
                            showAddressError(institutionData.getValue().getAddress2());
                            Function1<? super ValueBox<EducationInstitutionData>, Unit> listener = EducationInformationView.this.dataChangedListener;
                            if (listener != null) {
                                listener.invoke(institutionData);
                            }
                        }
                    }
            );
        }
        {
            SecureTextField address3Field = getBinding().educationInstitutionAddress3Field;
            address3Field.setHint(R.string.overseas_student_institution_address3_title);
            address3Field.setTextSize(
                    address3Field.getResources()
                            .getDimension(R.dimen.input_field_input_text_size)
            );
            address3Field.setMaxLength(60);
            address3Field.setOnTextChangedListener(
                    new Function1<ValueBox<? extends String>, Unit>() {
                        @Override
                        public Unit invoke(ValueBox<? extends String> stringValueBox) {
                            onTextChanged(stringValueBox);
                            return Unit.INSTANCE;
                        }

                        private void onTextChanged(ValueBox<? extends String> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Mask 55 is binary 110111: only bit 8 is clear, so only address3 is
                            // replaced.
                            institutionData = institutionData.with(
                                    EducationInstitutionData.copyWithDefaults$default(
                                            institutionData.getValue(),
                                            null,
                                            null,
                                            null,
                                            new AddressField((ValueBox<String>) (ValueBox) it, true),
                                            null,
                                            null,
                                            55,
                                            null
                                    )
                            );
                            showAddressError(institutionData.getValue().getAddress3());
                            Function1<? super ValueBox<EducationInstitutionData>, Unit> listener = EducationInformationView.this.dataChangedListener;
                            if (listener != null) {
                                listener.invoke(institutionData);
                            }
                        }
                    }
            );
        }
        {
            SecureTextField address4Field = getBinding().educationInstitutionAddress4Field;
            address4Field.setHint(R.string.overseas_student_institution_address4_title);
            address4Field.setTextSize(
                    address4Field.getResources()
                            .getDimension(R.dimen.input_field_input_text_size)
            );
            address4Field.setMaxLength(60);
            address4Field.setOnTextChangedListener(
                    new Function1<ValueBox<? extends String>, Unit>() {
                        @Override
                        public Unit invoke(ValueBox<? extends String> stringValueBox) {
                            onTextChanged(stringValueBox);
                            return Unit.INSTANCE;
                        }

                        private void onTextChanged(ValueBox<? extends String> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Mask 47 is binary 101111: only bit 16 is clear, so only address4 is
                            // replaced.
                            institutionData = institutionData.with(
                                    EducationInstitutionData.copyWithDefaults$default(
                                            institutionData.getValue(),
                                            null,
                                            null,
                                            null,
                                            null,
                                            new AddressField((ValueBox<String>) (ValueBox) it, true),
                                            null,
                                            47,
                                            null
                                    )
                            );
                            showAddressError(institutionData.getValue().getAddress4());
                            Function1<? super ValueBox<EducationInstitutionData>, Unit> listener = EducationInformationView.this.dataChangedListener;
                            if (listener != null) {
                                listener.invoke(institutionData);
                            }
                        }
                    }
            );
        }
        {

            // The postal code is capped at 10 characters, starts with its error hidden and takes
            // its visibility from defaultVisibility, which is GONE.
            SecureInputField postalCodeField = getBinding().educationPostalCodeField;
            postalCodeField.setLabel(R.string.overseas_student_postal_code_title);
            postalCodeField.setHint(R.string.overseas_student_postal_code_hint);
            postalCodeField.setError(R.string.overseas_student_postal_code_format_not_correct);
            postalCodeField.setErrorVisible(false);
            postalCodeField.setMaxLength(10);
            postalCodeField.setVisibility(defaultVisibility);
            postalCodeField.setOnTextChangedListener(
                    new Function1<ValueBox<? extends String>, Unit>() {
                        @Override
                        public Unit invoke(ValueBox<? extends String> stringValueBox) {
                            onTextChanged(stringValueBox);
                            return Unit.INSTANCE;
                        }

                        public void onTextChanged(ValueBox<? extends String> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Mask 31 is binary 011111: only bit 32 is clear, so only the postal
                            // code is replaced.
                            institutionData = institutionData.with(
                                    EducationInstitutionData.copyWithDefaults$default(
                                            institutionData.getValue(),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            new ShortField((ValueBox<String>) (ValueBox) it, true),
                                            31,
                                            null
                                    )
                            );
                            // Toggled on every keystroke from the new value. Per
                            // isPostalCodeInvalid, an empty entry never shows the error.
                            postalCodeField.setErrorVisible(
                                    isPostalCodeInvalid(institutionData.getValue().getPostalCode()));
                            Function1<? super ValueBox<EducationInstitutionData>, Unit> listener = EducationInformationView.this.dataChangedListener;
                            if (listener != null) {
                                listener.invoke(institutionData);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Hides the shared address error when the line is valid or empty. Otherwise it picks a message
     * by the letters-only regex and makes the view visible.
     */
    private void showAddressError(AddressField addressField) {
        if (isAddressInvalid(addressField)) {
            // Text that is not letters-only gets the format message; otherwise the blank message is shown.
            if (!(new Regex("^([A-Za-z])+$").matches(addressField.getValue().getValue()))) {
                getBinding().addressViewError.setText(R.string.address_view_format_incorrect);
            } else {
                getBinding().addressViewError.setText(R.string.error_message_cannot_blank);
            }
            getBinding().addressViewError.setVisibility(View.VISIBLE);
        } else {
            getBinding().addressViewError.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text counts as not invalid, so a blank postal code shows no error. Otherwise the
     * answer is the negation of revalidate(): a value that fails revalidation gives true.
     */
    private boolean isPostalCodeInvalid(ShortField postalCodeField) {
        if (postalCodeField.getValue().getValue().length() == 0) {
            return false;
        }
        return !postalCodeField.revalidate().booleanValue();
    }

    /**
     * Same rule as isPostalCodeInvalid for one address line: "" gives false, and anything else is
     * invalid exactly when revalidate() returns false.
     */
    private boolean isAddressInvalid(AddressField addressField) {
        if (addressField.getValue().getValue().length() == 0) {
            return false;
        }
        return !addressField.revalidate().booleanValue();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one. The parameter is not
     * null-checked, and the handlers skip a null listener, so passing null stops notifications.
     */
    public final void setOnDataChangedListener(Function1<? super ValueBox<EducationInstitutionData>, Unit> listener) {
        dataChangedListener = listener;
    }

    /**
     * Adopts the given box as the new state without calling the data-changed listener. Error
     * displays come from each field's stored result flag rather than a fresh revalidation.
     */
    public final void bindData(ValueBox<EducationInstitutionData> educationInstitutionHelper) {
        Intrinsics.checkNotNullParameter(educationInstitutionHelper, "educationInstitutionHelper");

        institutionData = educationInstitutionHelper;
        // The name error is visible exactly when the stored result is false.
        getBinding().educationInstitutionNameField
                .setErrorVisible(
                        !educationInstitutionHelper.getValue()
                                .getName()
                                .getResult()
                                .booleanValue()
                );

        // A stored true result for address1 hides the shared address error, whatever the other
        // address lines hold.
        if (educationInstitutionHelper.getValue().getAddress1().getResult().booleanValue()) {
            getBinding().addressViewError.setVisibility(View.GONE);
        } else {
            CharSequence address1Value = educationInstitutionHelper.getValue().getAddress1().getValue().getValue();
            // A null or zero-length value is treated as blank and gets the cannot-be-blank
            // message. Non-blank text goes through the letters-only regex.
            boolean address1Blank = (address1Value == null || address1Value.length() == 0);
            if (address1Blank) {
                getBinding().addressViewError.setText(R.string.error_message_cannot_blank);
            } else {
                CharSequence address1 = educationInstitutionHelper.getValue().getAddress1().getValue().getValue();
                // Non-blank text that is not letters-only, for example "12 Main St", gets the
                // format message.
                if (!(new Regex("^([A-Za-z])+$").matches(address1))) {
                    getBinding().addressViewError.setText(R.string.address_view_format_incorrect);
                }
            }

            // Reached for any stored false result on address1, so the shared error view is shown
            // in every branch above.
            getBinding().addressViewError.setVisibility(View.VISIBLE);
        }

        // Inputs are filled after the error state is set, each from the inner ValueBox of its
        // field.
        getBinding().educationInstitutionNameField
                .setText(educationInstitutionHelper.getValue().getName().getValue());
        getBinding().educationInstitutionAddress1Field
                .setText(educationInstitutionHelper.getValue().getAddress1().getValue());
        getBinding().educationInstitutionAddress2Field
                .setText(educationInstitutionHelper.getValue().getAddress2().getValue());
        getBinding().educationInstitutionAddress3Field
                .setText(educationInstitutionHelper.getValue().getAddress3().getValue());
        getBinding().educationInstitutionAddress4Field
                .setText(educationInstitutionHelper.getValue().getAddress4().getValue());
    }


    @Override
    public OrderStep3EducationInfoBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OrderStep3EducationInfoBinding inflate = OrderStep3EducationInfoBinding.inflate(
                layoutInflater,
                this
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this)");
        return inflate;
    }


    /**
     * Wraps the whole form box as one validated value, using ValidityPredicate as its rule.
     */
    public static final class EducationInstitutionField extends ValidatedField<ValueBox<EducationInstitutionData>, Boolean> {
        public EducationInstitutionField(ValueBox<EducationInstitutionData> value, Boolean result) {
            super(value, result, ValidityPredicate.INSTANCE);
        }
    }

    /**
     * Immutable snapshot of the six form fields. Both full constructors and copy reject nulls, so
     * a built instance always has all six fields, and updates always produce a new instance.
     */
    public static final class EducationInstitutionData {
        private final SpecialCharTextField name;
        private final FreeTextField address1;
        private final AddressField address2;
        private final AddressField address3;
        private final AddressField address4;
        private final ShortField postalCode;

        public EducationInstitutionData(SpecialCharTextField name, FreeTextField address1, AddressField address2, AddressField address3, AddressField address4, ShortField postalCode) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(address1, "address1");
            Intrinsics.checkNotNullParameter(address2, "address2");
            Intrinsics.checkNotNullParameter(address3, "address3");
            Intrinsics.checkNotNullParameter(address4, "address4");
            Intrinsics.checkNotNullParameter(postalCode, "postalCode");
            this.name = name;
            this.address1 = address1;
            this.address2 = address2;
            this.address3 = address3;
            this.address4 = address4;
            this.postalCode = postalCode;
        }

        /**
         * Mask 63 sets every default bit, so all six fields become empty-string fields and the
         * null arguments are ignored.
         */
        public EducationInstitutionData() {
            this(null, null, null, null, null, null, 63, null);
        }

        /**
         * Each set bit in i replaces the matching argument with a default field holding "" and
         * true: 1 name, 2 address1, 4 address2, 8 address3, 16 address4, 32 postalCode. For
         * example, i = 32 keeps the five given fields and defaults only the postal code. The
         * marker argument is not read.
         */
        public EducationInstitutionData(SpecialCharTextField specialCharTextField, FreeTextField freeTextField, AddressField addressField, AddressField addressField2, AddressField addressField3, ShortField shortField, int i, DefaultConstructorMarker c) {
            this((i & 1) != 0 ? new SpecialCharTextField(new ValueBox<>(""), true) : specialCharTextField, (i & 2) != 0 ? new FreeTextField(new ValueBox<>(""), true) : freeTextField, (i & 4) != 0 ? new AddressField(new ValueBox<>(""), true) : addressField, (i & 8) != 0 ? new AddressField(new ValueBox<>(""), true) : addressField2, (i & 16) != 0 ? new AddressField(new ValueBox<>(""), true) : addressField3, (i & 32) != 0 ? new ShortField(new ValueBox<>(""), true) : shortField);
        }

        /**
         * The bits work the opposite way from the constructor above: a set bit keeps the current
         * field and a clear bit uses the argument. With mask 62 only bit 1 is clear, so the result
         * is the old data with the given name. A clear bit paired with a null argument makes copy
         * throw.
         */
        public static EducationInstitutionData copyWithDefaults$default(EducationInstitutionData educationInstitutionData, SpecialCharTextField specialCharTextField, FreeTextField freeTextField, AddressField addressField, AddressField addressField2, AddressField addressField3, ShortField shortField, int i, Object obj) {
            if ((i & 1) != 0) {
                specialCharTextField = educationInstitutionData.name;
            }
            if ((i & 2) != 0) {
                freeTextField = educationInstitutionData.address1;
            }
            if ((i & 4) != 0) {
                addressField = educationInstitutionData.address2;
            }
            if ((i & 8) != 0) {
                addressField2 = educationInstitutionData.address3;
            }
            if ((i & 16) != 0) {
                addressField3 = educationInstitutionData.address4;
            }
            if ((i & 32) != 0) {
                shortField = educationInstitutionData.postalCode;
            }
            return educationInstitutionData.copy(specialCharTextField, freeTextField, addressField, addressField2, addressField3, shortField);
        }

        public final SpecialCharTextField getName() {
            return this.name;
        }

        public final FreeTextField getAddress1() {
            return this.address1;
        }

        public final AddressField getAddress2() {
            return this.address2;
        }

        public final AddressField getAddress3() {
            return this.address3;
        }

        public final AddressField getAddress4() {
            return this.address4;
        }

        public final ShortField getPostalCode() {
            return this.postalCode;
        }

        /**
         * Builds a new instance with the given fields and leaves this one unchanged.
         */
        public final EducationInstitutionData copy(SpecialCharTextField name, FreeTextField address1, AddressField address2, AddressField address3, AddressField address4, ShortField postalCode) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(address1, "address1");
            Intrinsics.checkNotNullParameter(address2, "address2");
            Intrinsics.checkNotNullParameter(address3, "address3");
            Intrinsics.checkNotNullParameter(address4, "address4");
            Intrinsics.checkNotNullParameter(postalCode, "postalCode");
            return new EducationInstitutionData(name, address1, address2, address3, address4, postalCode);
        }

        @Override
        public String toString() {
            return "EducationInstitutionData(name=" + this.name + ", address1=" + this.address1 + ", address2=" + this.address2 + ", address3=" + this.address3 + ", address4=" + this.address4 + ", postalCode=" + this.postalCode + ')';
        }

        @Override
        public int hashCode() {
            // Folds the six field hashes in declaration order with multiplier 31, using the same
            // fields as equals so equal snapshots hash alike.
            return (31 * (31 * (31 * (31 * (31 * this.name.hashCode() + this.address1.hashCode()) + this.address2.hashCode()) + this.address3.hashCode()) + this.address4.hashCode()) + this.postalCode.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EducationInstitutionData)) {
                return false;
            }
            EducationInstitutionData educationInstitutionData = (EducationInstitutionData) obj;
            if (!Intrinsics.areEqual(this.name, educationInstitutionData.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.address1, educationInstitutionData.address1)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.address2, educationInstitutionData.address2)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.address3, educationInstitutionData.address3)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.address4, educationInstitutionData.address4)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.postalCode, educationInstitutionData.postalCode)) {
                return false;
            }
            return true;
        }
    }
}
