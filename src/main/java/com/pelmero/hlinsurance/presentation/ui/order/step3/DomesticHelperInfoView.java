/*
 * Builds a form view for a domestic helper's name, certificate type and number, birth date, gender
 * and nationality, and keeps the entries as an immutable DomesticHelperData record inside a
 * ValueBox. Each of the six widget listeners set up in the constructor copies the current record
 * with its own part replaced, stores the copy in domesticHelper and passes it to the listener set
 * through setOnDataChangedListener. bindDomesticHelper works the other way: it takes a record,
 * shows each part's error state from its stored result and fills the widgets from its values. The
 * gender and nationality pickers work by list position, so setGenders and setNationalitiesOptions
 * supply both the option names and the lists those indexes point into. CertificateType turns
 * picker indexes into types, and DomesticHelperFormState pairs a record with the check in
 * DomesticHelperValidityCheck.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.DomesticHelperInfoBinding;
import app.validation.AdultInput;
import app.validation.AdultValidity;
import certificate.CertificateNumberInput;
import certificate.CertificateNumberValidity;
import app.order.validation.AgeLimits;
import app.event.ValueBox;
import app.validation3.NameField;
import app.validation3.NonNullGenderRule;
import app.validation3.NonNullRule;
import app.validation3.ValidatedField;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.info.Nationality;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;

import kotlin.text.StringsKt;
import org.threeten.bp.LocalDate;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DomesticHelperInfoView extends BindingLinearLayout<DomesticHelperInfoBinding> {
    public DomesticHelperInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        SecureInputField nameField = getBinding().domesticHelperName;
        nameField.setLabel(R.string.order_step3_domestic_helper_name);
        nameField.setHint(R.string.order_step3_domestic_helper_name_hint);
        nameField.setError(R.string.error_message_cannot_blank);
        nameField.setMaxLength(50);
        nameField.setCapSentences(true);
        // Each listener below is a local one-argument function whose invoke casts the boxed value,
        // calls onChanged and returns Unit. It reads domesticHelper when the event fires, not when
        // the listener is built, so each edit starts from the latest stored record.
        final class OnNameChanged extends Lambda implements Function1 {
            OnNameChanged() {
                super(1);
            }

            public final void onChanged(ValueBox<String> name) {
                // Mask 62 keeps every part except name. The new name gets result TRUE rather than
                // a checked outcome.
                domesticHelper = domesticHelper.with(DomesticHelperData.copyWithDefaults(domesticHelper.getValue(),
                        new NameField(name, Boolean.TRUE), null, null, null, null, null, 62, null));
                // The listener is read into a local once, so the null check and the call use the
                // same object. With no listener set, the edit is kept only in domesticHelper.
                Function1<? super ValueBox<DomesticHelperData>, Unit> listener = dataChangedListener;
                if (listener != null) {
                    listener.invoke(domesticHelper);
                }
            }

            @Override
            public Object invoke(Object o) {
                onChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        nameField.setOnTextChangedListener(new OnNameChanged());

        SecurePickerField certificateTypeField = getBinding().domesticHelperCertificateType;
        certificateTypeField.setLabel(R.string.order_step3_domestic_helper_nationality_type);
        certificateTypeField.setHint(R.string.order_step3_domestic_helper_nationality_type_hint);
        certificateTypeField.setError(R.string.error_message_cannot_blank);
        certificateTypeField.setPickerTitle(R.string.order_step3_domestic_helper_nationality_type);
        certificateTypeField.setOptions(R.array.domestic_helper_certificate_types);
        final class OnCertificateTypeChanged extends Lambda implements Function1 {
            OnCertificateTypeChanged() {
                super(1);
            }

            public final void onChanged(ValueBox<Integer> selected) {
                // A null selection, or an index with no matching enum constant, gives null. That
                // null is then wrapped in both new NonNullRule values.
                ValueBox<CertificateType> certificateType = CertificateType.Companion.fromOrdinal(selected);
                // the certificate number is kept but re-validated against the new type
                domesticHelper = domesticHelper.with(DomesticHelperData.copyWithDefaults(domesticHelper.getValue(), null,
                        new NonNullRule<>(certificateType, Boolean.TRUE),
                        new CertificateNumberInput((ValueBox) domesticHelper.getValue().getCertificateNumber().getValue(),
                                CertificateNumberValidity.Valid, new NonNullRule<>(certificateType, Boolean.TRUE)),
                        null, null, null, 57, null));
                Function1<? super ValueBox<DomesticHelperData>, Unit> listener = dataChangedListener;
                if (listener != null) {
                    listener.invoke(domesticHelper);
                }
            }

            @Override
            public Object invoke(Object o) {
                onChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        certificateTypeField.setOnSelectedChangedListener(new OnCertificateTypeChanged());

        SecureInputField certificateNumberField = getBinding().domesticHelperCertificateNumber;
        certificateNumberField.setLabel(R.string.order_step3_domestic_helper_nationality_number);
        certificateNumberField.setHint(R.string.order_step3_domestic_helper_nationality_number_hint);
        certificateNumberField.setError(R.string.error_message_cannot_blank);
        certificateNumberField.setCapSentences(true);
        certificateNumberField.resetField();
        final class OnCertificateNumberChanged extends Lambda implements Function1 {
            OnCertificateNumberChanged() {
                super(1);
            }

            public final void onChanged(ValueBox<String> number) {
                // Mask 59 replaces only the certificate number. The current type rule is passed in
                // again, so the new number stays tied to the selected type.
                domesticHelper = domesticHelper.with(DomesticHelperData.copyWithDefaults(domesticHelper.getValue(), null, null,
                        new CertificateNumberInput(number, CertificateNumberValidity.Valid,
                                domesticHelper.getValue().getCertificateType()),
                        null, null, null, 59, null));
                Function1<? super ValueBox<DomesticHelperData>, Unit> listener = dataChangedListener;
                if (listener != null) {
                    listener.invoke(domesticHelper);
                }
            }

            @Override
            public Object invoke(Object o) {
                onChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        certificateNumberField.setOnTextChangedListener(new OnCertificateNumberChanged());

        SecureDatePickerField dayOfBirthField = getBinding().domesticHelperDayOfBirth;
        dayOfBirthField.setLabel(R.string.order_step3_applicant_birthday);
        dayOfBirthField.setHint(R.string.order_step3_applicant_birthday_hint);
        dayOfBirthField.setError(R.string.error_message_cannot_blank);
        // The latest birth date the picker offers comes from AgeLimits here. The earliest is set
        // only when setDomesticHelperMinimumDateOfBirth is called.
        dayOfBirthField.setMaxDate(AgeLimits.INSTANCE.getMaxBirthDate(context));
        final class OnBirthdayChanged extends Lambda implements Function1 {
            OnBirthdayChanged() {
                super(1);
            }

            public final void onChanged(ValueBox<LocalDate> date) {
                // Mask 55 replaces only the birth date, and the new date starts with
                // AdultValidity.Valid.
                domesticHelper = domesticHelper.with(DomesticHelperData.copyWithDefaults(domesticHelper.getValue(), null, null, null,
                        new AdultInput(date, AdultValidity.Valid), null, null, 55, null));
                Function1<? super ValueBox<DomesticHelperData>, Unit> listener = dataChangedListener;
                if (listener != null) {
                    listener.invoke(domesticHelper);
                }
            }

            @Override
            public Object invoke(Object o) {
                onChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        dayOfBirthField.setOnDateChangedListener(new OnBirthdayChanged());

        SecurePickerField genderField = getBinding().domesticHelperGender;
        genderField.setLabel(R.string.order_step3_applicant_gender);
        genderField.setHint(R.string.order_step3_applicant_gender_hint);
        genderField.setError(R.string.error_message_cannot_blank);
        genderField.setPickerTitle(R.string.order_step3_applicant_gender);
        final class OnGenderChanged extends Lambda implements Function1 {
            OnGenderChanged() {
                super(1);
            }

            public final void onChanged(ValueBox<Integer> selected) {
                ValueBox<DomesticHelperData> current = domesticHelper;
                DomesticHelperData data = domesticHelper.getValue();
                // The picker index is used directly as a position in genders, so the options must
                // come from setGenders with the same list. Index i was shown as
                // genders.get(i).getName().
                Gender gender = genders.get(selected.getValue().intValue());
                // Mask 47 replaces only the gender.
                domesticHelper = current.with(DomesticHelperData.copyWithDefaults(data, null, null, null, null,
                        new NonNullGenderRule(new ValueBox<>(gender), Boolean.TRUE), null, 47, null));
                Function1<? super ValueBox<DomesticHelperData>, Unit> listener = dataChangedListener;
                if (listener != null) {
                    listener.invoke(domesticHelper);
                }
            }

            @Override
            public Object invoke(Object o) {
                onChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        genderField.setOnSelectedChangedListener(new OnGenderChanged());

        SecurePickerField nationalityField = getBinding().domesticHelperNationality;
        nationalityField.setLabel(R.string.order_step3_domestic_helper_nationality);
        nationalityField.setHint(R.string.order_step3_domestic_helper_nationality_hint);
        nationalityField.setError(R.string.error_message_cannot_blank);
        nationalityField.setPickerTitle(R.string.order_step3_domestic_helper_nationality_hint);
        final class OnNationalityChanged extends Lambda implements Function1 {
            OnNationalityChanged() {
                super(1);
            }

            public final void onChanged(ValueBox<Integer> selected) {
                ValueBox<DomesticHelperData> current = domesticHelper;
                DomesticHelperData data = domesticHelper.getValue();
                // As with gender, index i refers to the nationalities list passed to
                // setNationalitiesOptions. Mask 31 below replaces only the nationality.
                Nationality nationality = nationalities.get(selected.getValue().intValue());
                domesticHelper = current.with(DomesticHelperData.copyWithDefaults(data, null, null, null, null, null,
                        new NonNullRule<>(new ValueBox<>(nationality), Boolean.TRUE), 31, null));
                Function1<? super ValueBox<DomesticHelperData>, Unit> listener = dataChangedListener;
                if (listener != null) {
                    listener.invoke(domesticHelper);
                }
            }

            @Override
            public Object invoke(Object o) {
                onChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        nationalityField.setOnSelectedChangedListener(new OnNationalityChanged());
    }

    /**
     * Java runs this initializer after super(context, attrs) returns but before the listener setup
     * in the constructor body. Mask 63 gives a record in which all six parts are defaults.
     */
    private ValueBox<DomesticHelperData> domesticHelper = new ValueBox<>(new DomesticHelperData(null, null, null, null, null, null, 63, null));
    private List<Nationality> nationalities = CollectionsKt.emptyList();
    private List<Gender> genders = CollectionsKt.emptyList();
    private Function1<? super ValueBox<DomesticHelperData>, Unit> dataChangedListener;

    /**
     * Takes the given box as the view's state. In order, it sets each field's error visibility
     * from the stored results, fills each widget from the stored values, and sets the
     * certificate-number length limit. Call setGenders and setNationalitiesOptions first, because
     * gender and nationality are looked up by position in those lists. A birth date on or after
     * helperMaxAge is kept.
     */
    public final void bindDomesticHelper(ValueBox<DomesticHelperData> domesticHelper, LocalDate helperMaxAge) {
        this.domesticHelper = domesticHelper;

        // A FALSE result shows the error and TRUE hides it. The same rule is used for type, gender
        // and nationality below.
        getBinding().domesticHelperName.setErrorVisible(
                !domesticHelper.getValue().getName().getResult().booleanValue()
        );
        getBinding().domesticHelperCertificateType.setErrorVisible(
                !domesticHelper.getValue().getCertificateType().getResult().booleanValue()
        );

        ValueBox<CertificateType> selectedTypeBox = (ValueBox) domesticHelper.getValue().getCertificateType().getValue();
        CertificateType selectedType = selectedTypeBox != null ? selectedTypeBox.getValue() : null;
        // HKID selects the HKID message. Passport or no type selects the blank message.
        if (selectedType == CertificateType.HKID) {
            getBinding().domesticHelperCertificateNumber.setError(R.string.error_message_hkid_incorrect);
        } else {
            getBinding().domesticHelperCertificateNumber.setError(R.string.error_message_cannot_blank);
        }

        // setError above also shows the error, so it shows for every result except Valid. Empty and
        // the Incorrect results also change the message text. Other results leave the message
        // chosen above.
        switch (domesticHelper.getValue().getCertificateNumber().getResult()) {
            case Valid:
                getBinding().domesticHelperCertificateNumber.setErrorVisible(false);
                break;
            case IncorrectHKID:
                getBinding().domesticHelperCertificateNumber.setError(R.string.error_message_hkid_incorrect);
                break;
            case Empty:
                getBinding().domesticHelperCertificateNumber.setError(R.string.error_message_cannot_blank);
                break;
            case IncorrectPassport:
                getBinding().domesticHelperCertificateNumber.setError(R.string.error_message_format_incorrect);
                break;
            default:
                break;
        }

        // Unlike the Boolean fields, the birth date shows its error for any result other than
        // AdultValidity.Valid.
        getBinding().domesticHelperDayOfBirth.setErrorVisible(
                domesticHelper.getValue().getDayOfBirth().getResult() != AdultValidity.Valid
        );
        getBinding().domesticHelperGender.setErrorVisible(
                !domesticHelper.getValue().getGender().getResult().booleanValue()
        );
        getBinding().domesticHelperNationality.setErrorVisible(
                !domesticHelper.getValue().getNationality().getResult().booleanValue()
        );

        getBinding().domesticHelperName.setText((ValueBox) domesticHelper.getValue().getName().getValue());

        SecurePickerField certificateTypeField = getBinding().domesticHelperCertificateType;
        ValueBox<CertificateType> certificateTypeBox = (ValueBox) domesticHelper.getValue().getCertificateType().getValue();
        // The enum ordinal is used as the picker index, the reverse of fromOrdinal in the type
        // listener. With no stored type, null is passed.
        ValueBox certificateTypeIndex = certificateTypeBox != null ? new ValueBox(Integer.valueOf(certificateTypeBox.getValue().ordinal())) : null;
        certificateTypeField.setValue(certificateTypeIndex);

        SecureInputField certificateNumberField = getBinding().domesticHelperCertificateNumber;
        ValueBox certificateNumberBox = (ValueBox) domesticHelper.getValue().getCertificateNumber().getValue();
        // A missing number is shown as an empty string.
        certificateNumberField.setText(certificateNumberBox != null ? certificateNumberBox : new ValueBox(""));

        SecureInputField lengthLimitedField = getBinding().domesticHelperCertificateNumber;
        ValueBox<CertificateType> limitTypeBox = (ValueBox) domesticHelper.getValue().getCertificateType().getValue();
        CertificateType limitType = limitTypeBox != null ? limitTypeBox.getValue() : null;
        // Length limits by type: no type gives 9, Passport gives 15, and HKID gives 9. For HKID, a
        // stored 12-character number is also cut to its first 9 characters before the limit is
        // set.
        int maxLength = 9;
        if (limitType == CertificateType.Passport) {
            maxLength = 15;
        } else if (limitType == CertificateType.HKID) {
            // For HKID, the stored number is passed through StringsKt.take with 9, the same limit set
            // below, and written back into the field. Null is treated as "".
            ValueBox<String> numberBox = (ValueBox) domesticHelper.getValue().getCertificateNumber().getValue();
            String value = numberBox != null ? numberBox.getValue() : null;
            if (value == null) {
                value = "";
            }
            value = StringsKt.take(value, 9);
            getBinding().domesticHelperCertificateNumber.setText(new ValueBox(value));
        }
        lengthLimitedField.setMaxLength(maxLength);

        // This block runs only when a birth date box is stored. With none stored, the date picker
        // is left as it was.
        if (domesticHelper.getValue().getDayOfBirth().getValue() != null) {
            ValueBox<LocalDate> dayOfBirthBox = (ValueBox) domesticHelper.getValue().getDayOfBirth().getValue();
            LocalDate dayOfBirth = dayOfBirthBox != null ? dayOfBirthBox.getValue() : null;
            // A missing date counts as not valid, and so does a date that fails the isAfter check
            // against helperMaxAge.minusDays(1L).
            boolean isValidDate = dayOfBirth != null && dayOfBirth.isAfter(helperMaxAge.minusDays(1L));

            // Because isAfter is strict and the bound is moved back one day, a birth date equal to
            // helperMaxAge counts as valid, while one a day earlier does not.
            if (isValidDate) {
                getBinding().domesticHelperDayOfBirth.setDate((ValueBox) domesticHelper.getValue().getDayOfBirth().getValue());
            } else {
                // Mask 55 clears only the birth date. The cleared copy goes only to the listener
                // and is not stored in the domesticHelper field.
                ValueBox<DomesticHelperData> resetHelper = domesticHelper.with(DomesticHelperData.copyWithDefaults
                        (domesticHelper.getValue(), null, null, null, new AdultInput(null, AdultValidity.Valid), null, null, 55, null));
                Function1<? super ValueBox<DomesticHelperData>, Unit> listener = dataChangedListener;
                if (listener != null) {
                    listener.invoke(resetHelper);
                }
                getBinding().domesticHelperDayOfBirth.setDate(null);
            }
        }

        ValueBox<Gender> genderBox = (ValueBox) domesticHelper.getValue().getGender().getValue();
        // With no gender box stored, the picker is left untouched. A gender not found in genders
        // gives -1, for example when setGenders has not been called, and the picker is then given
        // null.
        if (genderBox != null) {
            Gender genderValue = genderBox.getValue();
            int genderIndex = genders.indexOf(genderValue);
            if (genderIndex != -1) {
                getBinding().domesticHelperGender.setValue(new ValueBox<>(Integer.valueOf(genderIndex)));
            } else {
                getBinding().domesticHelperGender.setValue(null);
            }
        }

        // When a nationality is stored, its position in the list given to setNationalitiesOptions
        // becomes the picker value.
        if (domesticHelper.getValue().getNationality().getValue() == null) {
            getBinding().domesticHelperNationality.setValue(null);
        } else {
            SecurePickerField nationalityField = getBinding().domesticHelperNationality;
            List<Nationality> list = nationalities;
            ValueBox nationalityBox = (ValueBox) domesticHelper.getValue().getNationality().getValue();
            nationalityField.setValue(new ValueBox(Integer.valueOf(list.indexOf(nationalityBox.getValue()))));
        }
    }

    @Override
    public DomesticHelperInfoBinding createBinding(LayoutInflater layoutInflater) {
        // The layout is inflated with this view as parent and attached to it.
        DomesticHelperInfoBinding inflate = DomesticHelperInfoBinding.inflate(layoutInflater, this, true);
        return inflate;
    }

    public final void setDomesticHelperMinimumDateOfBirth(LocalDate date) {
        // This pairs with the maximum date set in the constructor to bound the birth dates the
        // picker offers.
        getBinding().domesticHelperDayOfBirth.setMinDate(date);
    }

    public final void setGenders(List<Gender> genders) {
        // The list is stored so that picker indexes in OnGenderChanged and indexOf in
        // bindDomesticHelper refer to the same order as the options built below.
        this.genders = genders;
        SecurePickerField securePickerField = getBinding().domesticHelperGender;
        // The list is presized from CollectionsKt.collectionSizeOrDefault(genders, 10); one name is added per gender, in list
        // order.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(genders, 10));
        Iterator<Gender> iterator = genders.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        securePickerField.setOptions(names);
    }

    public final void setNationalitiesOptions(List<Nationality> nationalities) {
        this.nationalities = nationalities;
        SecurePickerField securePickerField = getBinding().domesticHelperNationality;
        // One name is added per nationality, in list order, so picker index i matches
        // nationalities.get(i).
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nationalities, 10));
        Iterator<Nationality> iterator = nationalities.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        securePickerField.setOptions(names);
    }

    public final void setOnDataChangedListener(Function1<? super ValueBox<DomesticHelperData>, Unit> listener) {
        // Every change site checks this for null, so passing null stops all notifications.
        dataChangedListener = listener;
    }

    /**
     * Declaration order fixes the ordinals HKID = 0 and Passport = 1. These ordinals double as
     * certificate-type picker indexes.
     */
    public enum CertificateType {
        HKID, Passport;

        public static final CertificateTypeFactory Companion = new CertificateTypeFactory(null);

        public static final class CertificateTypeFactory {
            private CertificateTypeFactory() {

            }

            public CertificateTypeFactory(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * The loop compares each constant's ordinal with the boxed int. For example, a box
             * holding 1 gives Passport, a box holding 2 gives null, and a null box gives null.
             */
            public final ValueBox<CertificateType> fromOrdinal(ValueBox<Integer> ordinal) {
                for (CertificateType certificateType : CertificateType.values()) {
                    if (ordinal != null && certificateType.ordinal() == ordinal.getValue().intValue()) {
                        return new ValueBox<>(certificateType);
                    }
                }
                return null;
            }
        }
    }

    /**
     * DomesticHelperValidityCheck.INSTANCE is handed to ValidatedField as the check for a whole
     * boxed record.
     */
    public static final class DomesticHelperFormState extends ValidatedField<ValueBox<DomesticHelperData>, Boolean> {
        public static final DomesticHelperFormStateFactory Companion = new DomesticHelperFormStateFactory(null);

        public DomesticHelperFormState(ValueBox<DomesticHelperData> value, Boolean result) {
            super(value, result, DomesticHelperValidityCheck.INSTANCE);
        }

        public static final class DomesticHelperFormStateFactory {
            private DomesticHelperFormStateFactory() {

            }

            public DomesticHelperFormStateFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * An immutable record of six validated parts, each pairing a value with its result. The
     * listeners never change it in place: they build a replacement through copyWithDefaults.
     */
    public static final class DomesticHelperData {
        private final NameField name;
        private final NonNullRule<CertificateType> certificateType;
        private final CertificateNumberInput certificateNumber;
        private final AdultInput dayOfBirth;
        private final NonNullGenderRule gender;
        private final NonNullRule<Nationality> nationality;

        public DomesticHelperData() {
            this(null, null, null, null, null, null, 63, null);
        }

        public DomesticHelperData(NameField name, NonNullRule<CertificateType> certificateType, CertificateNumberInput certificateNumber, AdultInput dayOfBirth, NonNullGenderRule gender, NonNullRule<Nationality> nationality) {
            this.name = name;
            this.certificateType = certificateType;
            this.certificateNumber = certificateNumber;
            this.dayOfBirth = dayOfBirth;
            this.gender = gender;
            this.nationality = nationality;
        }

        // each set bit of mask replaces the matching argument with its default
        public DomesticHelperData(NameField name, NonNullRule certificateType, CertificateNumberInput certificateNumber, AdultInput dayOfBirth, NonNullGenderRule gender, NonNullRule nationality, int mask, DefaultConstructorMarker marker) {
            // With mask 63, as the no-argument constructor passes, every argument is ignored. The
            // name becomes an empty-string box, each rule holds null with TRUE, and the birth date
            // is null with Valid. The default certificate number gets a fresh empty type rule when
            // bit 2 is set, and otherwise the certificateType argument.
            this(
                    (mask & 1) != 0 ? new NameField(new ValueBox(""), Boolean.TRUE) : name,
                    (mask & 2) != 0 ? new NonNullRule(null, Boolean.TRUE) : certificateType,
                    (mask & 4) != 0 ? new CertificateNumberInput(null, CertificateNumberValidity.Valid, (mask & 2) != 0 ? new NonNullRule(null, Boolean.TRUE) : certificateType) : certificateNumber,
                    (mask & 8) != 0 ? new AdultInput(null, AdultValidity.Valid) : dayOfBirth,
                    (mask & 16) != 0 ? new NonNullGenderRule(null, Boolean.TRUE) : gender,
                    (mask & 32) != 0 ? new NonNullRule(null, Boolean.TRUE) : nationality);
        }

        // each set bit of mask keeps the matching value of data instead of the argument
        public static DomesticHelperData copyWithDefaults(DomesticHelperData data, NameField name, NonNullRule certificateType, CertificateNumberInput certificateNumber, AdultInput dayOfBirth, NonNullGenderRule gender, NonNullRule nationality, int mask, Object marker) {
            // The mask is 63 minus the bits of the parts being replaced. 62 replaces the name (bit
            // 1), 59 the number (4), 55 the birth date (8), 47 the gender (16) and 31 the
            // nationality (32). 57 = 63 - 2 - 4 replaces both type and number. The marker is not
            // read.
            return data.copy(
                    (mask & 1) != 0 ? data.name : name,
                    (mask & 2) != 0 ? data.certificateType : certificateType,
                    (mask & 4) != 0 ? data.certificateNumber : certificateNumber,
                    (mask & 8) != 0 ? data.dayOfBirth : dayOfBirth,
                    (mask & 16) != 0 ? data.gender : gender,
                    (mask & 32) != 0 ? data.nationality : nationality);
        }

        public final NameField getName() {
            return this.name;
        }

        public final NonNullRule<CertificateType> getCertificateType() {
            return this.certificateType;
        }

        public final CertificateNumberInput getCertificateNumber() {
            return this.certificateNumber;
        }

        public final AdultInput getDayOfBirth() {
            return this.dayOfBirth;
        }

        public final NonNullGenderRule getGender() {
            return this.gender;
        }

        public final NonNullRule<Nationality> getNationality() {
            return this.nationality;
        }

        public final DomesticHelperData copy(NameField name, NonNullRule<CertificateType> certificateType, CertificateNumberInput certificateNumber, AdultInput dayOfBirth, NonNullGenderRule gender, NonNullRule<Nationality> nationality) {
            // The parts are passed on as they are, so the old and new records share any part that
            // was not replaced.
            return new DomesticHelperData(name, certificateType, certificateNumber, dayOfBirth, gender, nationality);
        }

        @Override
        public boolean equals(Object object) {

            if (this == object) {
                return true;
            }

            // instanceof is false for null, so equals(null) returns false here.
            if (!(object instanceof DomesticHelperData)) {
                return false;
            }

            DomesticHelperData domesticHelperData = (DomesticHelperData) object;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so parts
            // are compared by value.
            if (!Intrinsics.areEqual(this.name, domesticHelperData.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.certificateType, domesticHelperData.certificateType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.certificateNumber, domesticHelperData.certificateNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dayOfBirth, domesticHelperData.dayOfBirth)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gender, domesticHelperData.gender)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nationality, domesticHelperData.nationality)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each part's hashCode is called directly, so this needs all six parts to be non-null.
            // The masked constructor's defaults are non-null.
            return (((((((((this.name.hashCode() * 31) + this.certificateType.hashCode()) * 31) + this.certificateNumber.hashCode()) * 31) + this.dayOfBirth.hashCode()) * 31) + this.gender.hashCode()) * 31) + this.nationality.hashCode();
        }

        @Override
        public String toString() {
            return "DomesticHelperData(name=" + this.name + ", certificateType=" + this.certificateType + ", certificateNumber=" + this.certificateNumber + ", dayOfBirth=" + this.dayOfBirth + ", gender=" + this.gender + ", nationality=" + this.nationality + ")";
        }

    }
}
