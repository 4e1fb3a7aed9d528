/*
 * Presents a form section that asks whether the user is the insured person and, when the answer is
 * no, collects that person's surname, given name, HKID, birth date, gender and relationship. Each
 * input widget's change handler rebuilds the shared insuredPersonData box with one field replaced
 * and passes the new box to onDataChangedListener. The yes/no switch only forwards its value to
 * ensuredPersonListener. Callers push state back in through bindInsuredPerson, which refills the
 * widgets and shows an error on each field whose stored result fails. Gender options must be set
 * through setGenderOptions before gender indices are read or written, because both directions
 * index into genderOptions.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.event.ValueBox;
import app.ui.binding.InsurePersonInfoViewBinding;
import app.validation.AdultValidity;
import app.validation.BasicInput;
import app.validation3.LimitedNameField;
import app.validation3.Max30CharsRule;
import app.validation3.Max9CharsRule;
import app.validation3.NonNullGenderRule;
import app.validation3.NonNullRule;
import app.validation3.ValidatedField;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoSwitchField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.LocalDate;

/**
 * The binding is inflated by createBinding and attached to this layout; every widget is reached
 * through getBinding().
 */
public final class InsuredPersonInfoView extends BindingLinearLayout<InsurePersonInfoViewBinding> {

    /**
     * Receives the whole updated data box after each field edit; while it is null, edits are only
     * stored in insuredPersonData.
     */
    private Function1<? super ValueBox<InsuredPersonData>, Unit> onDataChangedListener;

    /**
     * Receives the raw yes/no switch value; the view itself does not change field visibility in
     * response to a user toggle.
     */
    private Function1<? super ValueBox<Boolean>, Unit> ensuredPersonListener;
    /**
     * Current form state, shared by every change handler and replaced wholesale by
     * bindInsuredPerson; mask 63 makes every field take its default from the mask constructor, so
     * it starts with empty text and null choices, all marked valid.
     */
    private ValueBox<InsuredPersonData> insuredPersonData = new ValueBox<>(new InsuredPersonData(null, null, null, null, null, null, 63, null));
    /**
     * Options in picker order: picker index i means genderOptions.get(i), and bindInsuredPerson
     * maps a stored gender back to an index with indexOf.
     */
    private List<com.pelmero.hlinsurance.domain.info.Gender> genderOptions = CollectionsKt.emptyList();

    /**
     * Ordinals double as positions in the relationship picker's resource array, so Parent is index
     * 0 and Guardian index 1; reordering either side changes which relationship an index yields.
     */
    public enum Relationship {
        Parent,
        Guardian;

        public static final RelationshipLookup Companion = new RelationshipLookup(null);

        public static final class RelationshipLookup {

            // Maps a picker index to the relationship with that ordinal, or null when nothing matches.
            public final ValueBox<Relationship> fromOrdinal(ValueBox<Integer> valueBox) {
                // Linear scan over values(); found ends up null when the scan runs out without a
                // match.
                Object found;
                Iterator it = ArrayIteratorKt.iterator(values());
                while (true) {
                    boolean ordinal = false;
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    Relationship relationship = (Relationship) found;
                    boolean matches = false;
                    // A null box never matches, so the scan runs to the end and the method returns
                    // null.
                    if (valueBox != null) {
                        // Example: picker index 1 matches Guardian, while index 2 matches nothing
                        // and the method returns null.
                        if (relationship.ordinal() == valueBox.getValue().intValue()) {
                            ordinal = true;
                        }
                        if (ordinal) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        break;
                    }
                }

                Relationship match = (Relationship) found;
                if (match == null) {
                    return null;
                }
                // Both constants have a nonzero WhenMappings entry (1 or 2), so any relationship
                // found here is returned boxed.
                int mapped = WhenMappings.$EnumSwitchMapping$0[match.ordinal()];
                if (mapped == 1 || mapped == 2) {
                    return new ValueBox<>(match);
                }
                return null;
            }

            private RelationshipLookup() {
            }

            public RelationshipLookup(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Pairs a boxed InsuredPersonData with a Boolean result and hands ValidityCheck.INSTANCE to
     * ValidatedField as the check for that value.
     */
    public static final class InsuredPersonDataField extends ValidatedField<ValueBox<InsuredPersonData>, Boolean> {

        public static final DataFieldCompanion Companion = new DataFieldCompanion(null);

        public  InsuredPersonDataField(ValueBox<InsuredPersonData> value, Boolean result) {
            super(value, result, ValidityCheck.INSTANCE);
            Intrinsics.checkNotNullParameter(value, "value");
        }

        public static final class DataFieldCompanion {

            private DataFieldCompanion() {
            }

            public DataFieldCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Controls the switch's error visibility, not its answer; setIsEnsuredPersonDefaultValue
     * passes false to hide the error once an answer exists.
     */
    public final void setEnsuredPersonValue(boolean visible) {
        getBinding().isEnsuredPersonSwitch.setErrorVisible(visible);
    }

    // The detail fields are shown only once the user has answered that they are not the insured person.
    private final void setInsuredFormVisibility(Boolean bool) {
        // Null (unanswered) and TRUE both hide the fields; only FALSE
        // shows them.
        int visibility = !Intrinsics.areEqual(bool, Boolean.TRUE) && bool != null ? View.VISIBLE : View.GONE;
        getBinding().surnameField.setVisibility(visibility);
        getBinding().givenNameField.setVisibility(visibility);
        getBinding().hkidField.setVisibility(visibility);
        getBinding().dayOfBirthPicker.setVisibility(visibility);
        getBinding().genderPicker.setVisibility(visibility);
        getBinding().relationshipPicker.setVisibility(visibility);
    }

    /**
     * Replaces the shared state with the given box, then mirrors each stored result and value into
     * its widget.
     */
    public final void bindInsuredPerson(ValueBox<InsuredPersonData> insuredPersonHelper) {
        com.pelmero.hlinsurance.domain.info.Gender gender;
        Intrinsics.checkNotNullParameter(insuredPersonHelper, "insuredPersonHelper");
        this.insuredPersonData = insuredPersonHelper;
        // Restores the standard HKID message, since setHkidDuplicate may have swapped in the
        // duplicate text; visibility is set just below from the stored result.
        getBinding().hkidField.setError(R.string.error_message_hkid_incorrect);
        // Each error shows when the stored result is false; the birth date shows one for any
        // AdultValidity other than Valid.
        getBinding().surnameField.setErrorVisible(!insuredPersonHelper.getValue().getSurname().getResult().booleanValue());
        getBinding().givenNameField.setErrorVisible(!insuredPersonHelper.getValue().getGivenName().getResult().booleanValue());
        getBinding().dayOfBirthPicker.setErrorVisible(insuredPersonHelper.getValue().getDayOfBirth().getResult() != AdultValidity.Valid);
        getBinding().genderPicker.setErrorVisible(!insuredPersonHelper.getValue().getGender().getResult().booleanValue());
        getBinding().hkidField.setErrorVisible(!insuredPersonHelper.getValue().getHkid().getResult().booleanValue());
        getBinding().relationshipPicker.setErrorVisible(!insuredPersonHelper.getValue().getRelationship().getResult().booleanValue());
        getBinding().surnameField.setText(insuredPersonHelper.getValue().getSurname().getValue());
        getBinding().givenNameField.setText(insuredPersonHelper.getValue().getGivenName().getValue());
        getBinding().hkidField.setText(insuredPersonHelper.getValue().getHkid().getValue());
        // A null birth date leaves the picker's current date as it is rather than clearing it;
        // gender below follows the same rule.
        if (insuredPersonHelper.getValue().getDayOfBirth().getValue() != null) {
            getBinding().dayOfBirthPicker.setDate(insuredPersonHelper.getValue().getDayOfBirth().getValue());
        }
        if (insuredPersonHelper.getValue().getGender().getValue() != null) {
            SecurePickerField securePickerField = getBinding().genderPicker;
            List<com.pelmero.hlinsurance.domain.info.Gender> list = this.genderOptions;
            ValueBox<com.pelmero.hlinsurance.domain.info.Gender> value = insuredPersonHelper.getValue().getGender().getValue();
            if (value != null) {
                gender = value.getValue();
            } else {
                gender = null;
            }
            // indexOf gives -1 when the stored gender is absent from genderOptions, for example
            // before setGenderOptions has run, and that -1 is passed to the picker unchanged.
            securePickerField.setValue(new ValueBox<>(Integer.valueOf(list.indexOf(gender))));
        }
        SecurePickerField relationshipPicker = getBinding().relationshipPicker;
        ValueBox<Relationship> relationship = insuredPersonHelper.getValue().getRelationship().getValue();
        // Relationship goes back to the picker by ordinal, Guardian giving 1; a null relationship
        // passes null to the picker.
        relationshipPicker.setValue(relationship != null ? new ValueBox<>(Integer.valueOf(relationship.getValue().ordinal())) : null);
    }

    @Override
    public InsurePersonInfoViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated views become children of this layout.
        InsurePersonInfoViewBinding inflate = InsurePersonInfoViewBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    /**
     * Sets the switch's error message only; whether it shows is controlled separately through
     * setEnsuredPersonValue.
     */
    public final void showNoChoiceError() {
        getBinding().isEnsuredPersonSwitch.setError(R.string.overseas_student_no_choice_message);
    }

    /**
     * Swaps in the duplicate message; passing false hides the error but leaves that text set until
     * bindInsuredPerson restores the standard HKID message.
     */
    public final void setHkidDuplicate(boolean isDuplicate) {
        getBinding().hkidField.setError(R.string.overseas_student_hkid_is_duplicate);
        getBinding().hkidField.setErrorVisible(isDuplicate);
    }

    /**
     * Stores the list and rebuilds the picker's labels from each Gender's name, in list order.
     * With an empty list the loop body never runs, so neither genderOptions nor the picker
     * changes.
     */
    public final void setGenderOptions(List<Gender> genderList) {
        Intrinsics.checkNotNullParameter(genderList, "genderList");
        Iterator<Gender> it = genderList.iterator();
        while (it.hasNext()) {
            it.next();
            this.genderOptions = genderList;
            SecurePickerField securePickerField = getBinding().genderPicker;
            List<com.pelmero.hlinsurance.domain.info.Gender> list = this.genderOptions;
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<Gender> optionIterator = list.iterator();
            while (optionIterator.hasNext()) {
                arrayList.add(optionIterator.next().getName());
            }
            securePickerField.setOptions(arrayList);
        }
    }

    /**
     * Latest selectable birth date; together with setInsuredPersonMinimumDateOfBirth it brackets
     * the range the picker offers.
     */
    public final void setInsuredPersonMaxDateOfBirth(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        getBinding().dayOfBirthPicker.setMaxDate(date);
    }

    public final void setInsuredPersonMinimumDateOfBirth(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        getBinding().dayOfBirthPicker.setMinDate(date);
    }

    /**
     * Seeds the switch and applies the visibility rule from the same value: null leaves the switch
     * unanswered and hides the fields, false shows them, and true hides them.
     */
    public final void setIsEnsuredPersonDefaultValue(Boolean isEnsuredPerson) {
        SecureYesNoSwitchField secureYesNoSwitchField = getBinding().isEnsuredPersonSwitch;
        ValueBox<Boolean> valueBox = null;
        if (isEnsuredPerson != null) {
            boolean booleanValue = isEnsuredPerson.booleanValue();
            valueBox = new ValueBox<>(Boolean.valueOf(booleanValue));
        }
        secureYesNoSwitchField.setDefaultValue(valueBox);
        setInsuredFormVisibility(isEnsuredPerson);
        // Only a real answer hides the switch's error; null leaves any shown error as it was.
        if (isEnsuredPerson != null) {
            setEnsuredPersonValue(false);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public final void setIsEnsuredPersonListenerListener(Function1<? super ValueBox<Boolean>, Unit> listener) {
        this.ensuredPersonListener = listener;
    }

    public final void setOnDataChangedListener(Function1<? super ValueBox<InsuredPersonData>, Unit> listener) {
        this.onDataChangedListener = listener;
    }

  
    /**
     * Configures each child widget and wires it to its handler class. The maximum lengths are 30
     * for the surname, 20 for the given name and 9 for the HKID.
     */
    public InsuredPersonInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(VERTICAL);
        SecureYesNoSwitchField isEnsuredPersonSwitch = getBinding().isEnsuredPersonSwitch;
        isEnsuredPersonSwitch.setLabel(R.string.overseas_student_is_insureds_person);
        // The switch feeds OnEnsuredPersonChanged, which only forwards the answer and leaves
        // insuredPersonData alone.
        isEnsuredPersonSwitch.setOnCheckedChangedListener(new OnEnsuredPersonChanged());
        SecureInputField surnameField = getBinding().surnameField;
        surnameField.setLabel(R.string.order_step3_applicant_surname);
        surnameField.setHint(R.string.order_step3_applicant_surname_hint);
        surnameField.setError(R.string.error_message_must_be_english);
        surnameField.setCapSentences(true);
        surnameField.setMaxLength(30);
        surnameField.setOnTextChangedListener(new SurnameChanged());
        SecureInputField givenNameField = getBinding().givenNameField;
        givenNameField.setLabel(R.string.order_step3_applicant_given_name);
        givenNameField.setHint(R.string.order_step3_applicant_given_name_hint);
        givenNameField.setError(R.string.error_message_must_be_english);
        givenNameField.setCapSentences(true);
        givenNameField.setMaxLength(20);
        givenNameField.setOnTextChangedListener(new GivenNameChanged());
        SecureInputField hkidField = getBinding().hkidField;
        hkidField.setLabel(R.string.order_step3_applicant_hkid_no);
        hkidField.setHint(R.string.order_step3_applicant_hkid_no_hint);
        hkidField.setError(R.string.error_message_hkid_incorrect);
        hkidField.setCapSentences(true);
        hkidField.setMaxLength(9);
        hkidField.setOnTextChangedListener(new HkidChanged());
        hkidField.resetField();
        SecureDatePickerField dayOfBirthPicker = getBinding().dayOfBirthPicker;
        dayOfBirthPicker.setLabel(R.string.order_step3_applicant_birthday);
        dayOfBirthPicker.setHint(R.string.order_step3_applicant_birthday_hint);
        dayOfBirthPicker.setError(R.string.error_message_cannot_blank);
        dayOfBirthPicker.setOnDateChangedListener(new BirthdayChanged());
        SecurePickerField genderPicker = getBinding().genderPicker;
        genderPicker.setLabel(R.string.order_step3_applicant_gender);
        genderPicker.setHint(R.string.order_step3_applicant_gender_hint);
        genderPicker.setError(R.string.error_message_cannot_blank);
        genderPicker.setPickerTitle(R.string.order_step3_applicant_gender);
        genderPicker.setOnSelectedChangedListener(new GenderChanged());
        SecurePickerField relationshipPicker = getBinding().relationshipPicker;
        relationshipPicker.setLabel(R.string.overseas_student_relationship_title);
        relationshipPicker.setHint(R.string.overseas_student_relationship_hint);
        relationshipPicker.setError(R.string.error_message_cannot_blank);
        relationshipPicker.setPickerTitle(R.string.policy_category);
        // Options come from a resource array whose positions RelationshipChanged reads as
        // Relationship ordinals.
        relationshipPicker.setOptions(R.array.overseas_student_relationship_type);
        relationshipPicker.setOnSelectedChangedListener(new RelationshipChanged());
    }

    /**
     * Snapshot of the six inputs, each paired with a validity result. Handlers never alter a
     * snapshot; they build a copy with one field replaced.
     */
    public static final class InsuredPersonData {
        private final Max30CharsRule surname;
        private final LimitedNameField givenName;
        private final Max9CharsRule hkid;
        private final BasicInput dayOfBirth;
        private final NonNullGenderRule gender;
        private final NonNullRule<Relationship> relationship;

        /**
         * Builds a Person from the current values. A missing gender becomes an empty code and a
         * missing birth date becomes LocalDate.MIN, so neither is null in the result; the last
         * three strings are always empty.
         */
        public final Person toPerson() {
            String genderCode;
            com.pelmero.hlinsurance.domain.info.Gender genderValue;
            String givenNameValue = this.givenName.getValue().getValue();
            String surnameValue = this.surname.getValue().getValue();
            ValueBox<com.pelmero.hlinsurance.domain.info.Gender> genderBox = this.gender.getValue();
            if (genderBox == null || (genderValue = genderBox.getValue()) == null || (genderCode = genderValue.getCode()) == null) {
                genderCode = "";
            }
            ValueBox<LocalDate> dateOfBirthBox = this.dayOfBirth.getValue();
            LocalDate dateOfBirth = dateOfBirthBox != null ? dateOfBirthBox.getValue() : null;
            if (dateOfBirth == null) {
                dateOfBirth = LocalDate.MIN;
            }
            Intrinsics.checkNotNullExpressionValue(dateOfBirth, "dayOfBirth.value?.data ?: LocalDate.MIN");
            return new Person(givenNameValue, surnameValue, genderCode, dateOfBirth, this.hkid.getValue().getValue(), "", "", "");
        }

        /**
         * Plain six-field copy; the handlers go through the masked copyDefault$default instead.
         */
        public final InsuredPersonData copy(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, BasicInput dayOfBirth, NonNullGenderRule gender, NonNullRule<Relationship> relationship) {
            Intrinsics.checkNotNullParameter(surname, "surname");
            Intrinsics.checkNotNullParameter(givenName, "givenName");
            Intrinsics.checkNotNullParameter(hkid, "hkid");
            Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(relationship, "relationship");
            return new InsuredPersonData(surname, givenName, hkid, dayOfBirth, gender, relationship);
        }

        // Replaces only the fields whose bit is set in the mask.
        public static InsuredPersonData copyDefault$default(InsuredPersonData data, Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, BasicInput dayOfBirth, NonNullGenderRule gender, NonNullRule relationship, int mask, Object marker) {
            // A set bit keeps the field already in data and a clear bit takes the argument: 1
            // surname, 2 given name, 4 HKID, 8 birth date, 16 gender, 32 relationship. Example:
            // mask 55 is 63 minus 8, so only the birth date comes from the argument, and the
            // handlers pass null for every kept field.
            return data.copy((mask & 1) != 0 ? data.surname : surname, (mask & 2) != 0 ? data.givenName : givenName, (mask & 4) != 0 ? data.hkid : hkid, (mask & 8) != 0 ? data.dayOfBirth : dayOfBirth, (mask & 16) != 0 ? data.gender : gender, (mask & 32) != 0 ? data.relationship : relationship);
        }

        public BasicInput getDayOfBirth() {
            return this.dayOfBirth;
        }

        public NonNullGenderRule getGender() {
            return this.gender;
        }

        public LimitedNameField getGivenName() {
            return this.givenName;
        }

        public Max9CharsRule getHkid() {
            return this.hkid;
        }

        public NonNullRule<Relationship> getRelationship() {
            return this.relationship;
        }

        public Max30CharsRule getSurname() {
            return this.surname;
        }

        public int hashCode() {
            // Standard 31-multiplier combination over all six fields, matching the fields equals
            // compares.
            return (((((((((this.surname.hashCode() * 31) + this.givenName.hashCode()) * 31) + this.hkid.hashCode()) * 31) + this.dayOfBirth.hashCode()) * 31) + this.gender.hashCode()) * 31) + this.relationship.hashCode();
        }

        public String toString() {
            Max30CharsRule surnameField = this.surname;
            LimitedNameField givenNameField = this.givenName;
            Max9CharsRule hkidField = this.hkid;
            return "InsuredPersonData(surname=" + surnameField + ", givenName=" + givenNameField + ", hkid=" + hkidField + ", dayOfBirth=" + this.dayOfBirth + ", gender=" + this.gender + ", relationship=" + this.relationship + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InsuredPersonData)) {
                return false;
            }
            InsuredPersonData insuredPersonData = (InsuredPersonData) obj;
            // Equal only when all six fields are equal by their own equals.
            if (!Intrinsics.areEqual(this.surname, insuredPersonData.surname) || !Intrinsics.areEqual(this.givenName, insuredPersonData.givenName) || !Intrinsics.areEqual(this.hkid, insuredPersonData.hkid) || !Intrinsics.areEqual(this.dayOfBirth, insuredPersonData.dayOfBirth) || !Intrinsics.areEqual(this.gender, insuredPersonData.gender) || !Intrinsics.areEqual(this.relationship, insuredPersonData.relationship)) {
                return false;
            }
            return true;
        }

        /**
         * Rejects any null field, so every getter returns a non-null rule object.
         */
        public  InsuredPersonData(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, BasicInput dayOfBirth, NonNullGenderRule gender, NonNullRule<Relationship> relationship) {
            Intrinsics.checkNotNullParameter(surname, "surname");
            Intrinsics.checkNotNullParameter(givenName, "givenName");
            Intrinsics.checkNotNullParameter(hkid, "hkid");
            Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(relationship, "relationship");
            this.surname = surname;
            this.givenName = givenName;
            this.hkid = hkid;
            this.dayOfBirth = dayOfBirth;
            this.gender = gender;
            this.relationship = relationship;
        }

        public  InsuredPersonData(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, BasicInput dayOfBirth, NonNullGenderRule gender, NonNullRule relationship, int mask, DefaultConstructorMarker marker) {
            // Here a set bit means use the default: empty text with TRUE for the three text
            // fields, a null date with AdultValidity.Valid, and null gender and relationship with
            // TRUE. With mask 63 every stored result reads as valid, so binding a fresh instance
            // shows no errors.
            this((mask & 1) != 0 ? new Max30CharsRule(new ValueBox<>(""), Boolean.TRUE) : surname, (mask & 2) != 0 ? new LimitedNameField(new ValueBox<>(""), Boolean.TRUE) : givenName, (mask & 4) != 0 ? new Max9CharsRule(new ValueBox<>(""), Boolean.TRUE) : hkid, (mask & 8) != 0 ? new BasicInput(null, AdultValidity.Valid) : dayOfBirth, (mask & 16) != 0 ? new NonNullGenderRule(null, Boolean.TRUE) : gender, (mask & 32) != 0 ? new NonNullRule(null, Boolean.TRUE) : relationship);
        }

        public InsuredPersonData() {
            // Fully defaulted instance, the same as passing mask 63.
            this(null,null,null,null,null,null, 63, null);
        }
    }




    /**
     * Maps each Relationship ordinal to a case number, Parent 1 and Guardian 2; a slot left at 0
     * makes fromOrdinal return null.
     */
    static final class WhenMappings {

          public static int[] $EnumSwitchMapping$0;

          static {
            int[] iArr = new int[Relationship.values().length];
            // A missing constant leaves its slot at 0 instead of failing class initialisation.
            try {
                iArr[Relationship.Parent.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                iArr[Relationship.Guardian.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            $EnumSwitchMapping$0 = iArr;
        }
    }


    /**
     * Handles a picked date. The new birth date field is stored as AdultValidity.Valid; the real
     * age result comes when ValidityCheck calls revalidate.
     */
    final class BirthdayChanged extends Lambda<Unit> implements Function1<ValueBox<LocalDate>, Unit> {
        BirthdayChanged() {
            super(1);
        }

        @Override
        public Unit invoke(ValueBox<LocalDate> valueBox) {
            handle(valueBox);
            return Unit.INSTANCE;
        }

        public final void handle(ValueBox<LocalDate> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Mask 55 replaces only the birth date; the listener below then receives the box that
            // was just stored.
            InsuredPersonInfoView.this.insuredPersonData = InsuredPersonInfoView.this.insuredPersonData.with(InsuredPersonData.copyDefault$default(InsuredPersonInfoView.this.insuredPersonData.getValue(), null, null, null, new BasicInput(it, AdultValidity.Valid), null, null, 55,null));
            Function1 listener = InsuredPersonInfoView.this.onDataChangedListener;
            if (listener != null) {
                listener.invoke(InsuredPersonInfoView.this.insuredPersonData);
            }
        }
    }


    /**
     * Unlike the field handlers, leaves insuredPersonData untouched and only forwards the answer.
     */
    final class OnEnsuredPersonChanged extends Lambda<Unit> implements Function1<ValueBox<Boolean>, Unit> {
        OnEnsuredPersonChanged() {
            super(1);
        }

        @Override
        public Unit invoke(ValueBox<Boolean> valueBox) {
            handle(valueBox);
            return Unit.INSTANCE;
        }

        public final void handle(ValueBox<Boolean> valueBox) {
            Function1 listener = InsuredPersonInfoView.this.ensuredPersonListener;
            if (listener != null) {
                listener.invoke(valueBox);
            }
        }
    }

    final class GenderChanged extends Lambda<Unit> implements Function1<ValueBox<Integer>, Unit> {
        GenderChanged() {
            super(1);
        }

        @Override
        public Unit invoke(ValueBox<Integer> valueBox) {
            handle(valueBox);
            return Unit.INSTANCE;
        }

        public final void handle(ValueBox<Integer> valueBox) {
            // A null selection is ignored, so clearing the picker keeps the last stored gender.
            if (valueBox != null) {
                // Mask 47 replaces only gender. The index is read straight from genderOptions, so
                // it must be below the size of the list given to setGenderOptions or List.get
                // throws.
                InsuredPersonInfoView.this.insuredPersonData = InsuredPersonInfoView.this.insuredPersonData.with(InsuredPersonData.copyDefault$default(InsuredPersonInfoView.this.insuredPersonData.getValue(), null, null, null, null, new NonNullGenderRule(new ValueBox<>(InsuredPersonInfoView.this.genderOptions.get(((Number) valueBox.getValue()).intValue())), Boolean.TRUE), null, 47, null));
                Function1 listener = InsuredPersonInfoView.this.onDataChangedListener;
                if (listener != null) {
                    listener.invoke(InsuredPersonInfoView.this.insuredPersonData);
                }
            }
        }
    }

    final class HkidChanged extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
        HkidChanged() {
            super(1);
        }

        @Override
        public Unit invoke(ValueBox<String> valueBox) {
            handle(valueBox);
            return Unit.INSTANCE;
        }

        public final void handle(ValueBox<String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Mask 59 replaces only the HKID; the result starts as TRUE, and the duplicate error
            // is driven separately through setHkidDuplicate.
            InsuredPersonInfoView.this.insuredPersonData = InsuredPersonInfoView.this.insuredPersonData.with(InsuredPersonData.copyDefault$default(InsuredPersonInfoView.this.insuredPersonData.getValue(), null, null, new Max9CharsRule(it,Boolean.TRUE), null, null, null, 59, null));
            Function1 listener = InsuredPersonInfoView.this.onDataChangedListener;
            if (listener != null) {
                listener.invoke(InsuredPersonInfoView.this.insuredPersonData);
            }
        }
    }

  
    final class GivenNameChanged extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
        GivenNameChanged() {
            super(1);
        }

        @Override
        public Unit invoke(ValueBox<String> valueBox) {
            handle(valueBox);
            return Unit.INSTANCE;
        }

        public final void handle(ValueBox<String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Mask 61 replaces only the given name, stored with result TRUE.
            InsuredPersonInfoView.this.insuredPersonData = InsuredPersonInfoView.this.insuredPersonData.with(InsuredPersonData.copyDefault$default(InsuredPersonInfoView.this.insuredPersonData.getValue(), null, new LimitedNameField(it, Boolean.TRUE),null, null, null, null, 61, null));
            Function1 listener = InsuredPersonInfoView.this.onDataChangedListener;
            if (listener != null) {
                listener.invoke(InsuredPersonInfoView.this.insuredPersonData);
            }
        }
    }

    final class SurnameChanged extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
        SurnameChanged() {
            super(1);
        }

        @Override
        public Unit invoke(ValueBox<String> valueBox) {
            handle(valueBox);
            return Unit.INSTANCE;
        }

        public final void handle(ValueBox<String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Mask 62 replaces only the surname, stored with result TRUE.
            InsuredPersonInfoView.this.insuredPersonData = InsuredPersonInfoView.this.insuredPersonData.with(InsuredPersonData.copyDefault$default(InsuredPersonInfoView.this.insuredPersonData.getValue(), new Max30CharsRule(it,Boolean.TRUE), null, null, null, null, null, 62, null));
            Function1 listener = InsuredPersonInfoView.this.onDataChangedListener;
            if (listener != null) {
                listener.invoke(InsuredPersonInfoView.this.insuredPersonData);
            }
        }
    }

    final class RelationshipChanged extends Lambda<Unit> implements Function1<ValueBox<Integer>, Unit> {
        RelationshipChanged() {
            super(1);
        }

        @Override
        public Unit invoke(ValueBox<Integer> valueBox) {
            handle(valueBox);
            return Unit.INSTANCE;
        }

        public final void handle(ValueBox<Integer> valueBox) {
            // A null selection is ignored, keeping the previous relationship.
            if (valueBox != null) {
                Relationship.RelationshipLookup relationshipLookup = Relationship.Companion;
                // An index with no matching ordinal yields null, which is still stored inside the
                // rule with result TRUE.
                ValueBox<Relationship> relationship = relationshipLookup.fromOrdinal(valueBox);
                // Mask 31 replaces only the relationship.
                InsuredPersonInfoView.this.insuredPersonData = InsuredPersonInfoView.this.insuredPersonData.with(InsuredPersonData.copyDefault$default(InsuredPersonInfoView.this.insuredPersonData.getValue(), null, null, null, null, null, new NonNullRule<>(relationship,Boolean.TRUE), 31, null));
                Function1 listener = InsuredPersonInfoView.this.onDataChangedListener;
                if (listener != null) {
                    listener.invoke(InsuredPersonInfoView.this.insuredPersonData);
                }
            }
        }
    }
}
