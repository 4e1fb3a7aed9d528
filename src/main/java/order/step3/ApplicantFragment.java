/*
 * Collects an applicant's surname, given name, hkid, birth date, gender and, when required,
 * occupation, and hands them to the view model. onCreate obtains the activity-scoped view model,
 * onCreateView inflates the binding, and onViewCreated configures each field. Each input listener
 * copies the current ApplicantFormState with one field replaced and passes the new box to
 * setSpouseData. The view model's spouse-data LiveData then calls bindState, which adopts that box
 * as formState and redraws values and error flags. getViewModel throws until onCreate has run, and
 * the binding is set only from onCreateView on.
 */
package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.event.ValueBox;
import app.filepicker.Reference;
import app.ui.binding.OrderStep3SpouseInfoBinding;
import app.validation.AdultInput;
import app.validation.AdultValidity;
import app.validation3.LimitedNameField;
import app.validation3.Max30CharsRule;
import app.validation3.Max9CharsRule;
import app.validation3.NonNullGenderRule;
import app.validation3.OccupationField;
import app.validation3.ValidatedField;
import app.order.viewmodel.OrderViewModel;
import app.viewmodel.factory.OrderViewModelFactory;
import domain.daterange.DateRange;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.info.Occupation;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;

import org.threeten.bp.LocalDate;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantFragment extends Fragment {

    /**
     * Set in onCreateView; the option updaters, bindState and onViewCreated all read views through
     * it, so they need the view to exist first.
     */
    private OrderStep3SpouseInfoBinding binding;

    /**
     * Starts with all defaults, since mask 127 sets all seven bits. Replaced by the input
     * listeners and by bindState whenever the view model publishes a new box.
     */
    private ValueBox<ApplicantFormState> formState = new ValueBox<>(new ApplicantFormState(null, null, null, null, null, null, null, 127, null));

    /**
     * Stays null until onCreate calls setViewModel; read through getViewModel, which throws while
     * it is null.
     */
    public SpouseDataHolder viewModel;

    // Accessors for the form state, used by listeners declared outside this class
    public static ValueBox<ApplicantFormState> getState(ApplicantFragment fragment) {
        return fragment.formState;
    }

    public static void setState(ApplicantFragment fragment, ValueBox<ApplicantFormState> state) {
        fragment.formState = state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment needs arguments holding an int under productType; without arguments
        // checkNotNull throws.
        Bundle args = getArguments();
        Intrinsics.checkNotNull(args);
        OrderFragment.OrderType orderType = OrderFragment.OrderType.Companion.fromOrdinal(args.getInt("productType"));

        // A provider scoped to the activity lets other fragments of that activity share the view
        // model. The factory picks the view model by order type, and the result is cast to
        // SpouseDataHolder.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        setViewModel((SpouseDataHolder) OrderViewModelFactory.createOrderViewModel(provider, orderType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned for the fragment host to attach; the
        // binding is kept for onViewCreated and the observers.
        OrderStep3SpouseInfoBinding binding = this.binding = OrderStep3SpouseInfoBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Names are added in list order, so a picker option's index equals its position in the
     * occupations list, which the selection listener and bindState rely on. The capacity is the
     * list size, or 10 if the argument is not a collection.
     */
    private static void updateOccupationOptions(ApplicantFragment fragment, List<Occupation> it) {
        SecurePickerField field = fragment.binding.spouseOccupationPicker;

        ArrayList<String> occupationNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));

        for(Occupation item : it) {
            occupationNames.add(item.getName());
        }

        field.setOptions(occupationNames);
    }

    /**
     * As with occupations, a gender option's index matches its position in the gender list.
     */
    private static void updateGenderOptions(ApplicantFragment fragment, List<Gender> it) {
        SecurePickerField field = fragment.binding.spouseGenderPicker;

        ArrayList<String> genderNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));

        for(Gender item : it) {
            genderNames.add(item.getName());
        }

        field.setOptions(genderNames);
    }

    /**
     * A validated field whose value is the whole form state box; its check is FormValidityCheck,
     * built from the same isRequired LiveData that is also stored here.
     */
    public static final class RequiredFormField extends ValidatedField<ValueBox<ApplicantFormState>, Boolean> {

        private LiveData<Boolean> isRequired;

        public RequiredFormField(ValueBox<ApplicantFormState> value, Boolean result, LiveData<Boolean> isRequired) {
            super(value, result, new ApplicantFragment$RequiredFormField$FormValidityCheck(isRequired));

            this.isRequired = isRequired;
        }
    }


    /**
     * Snapshot of the form in which each field pairs an input value with a validation result. All
     * fields are final, so changes produce a new state through copy or copy$default.
     */
    public static final class ApplicantFormState {

        private final Max30CharsRule surname;

        private final LimitedNameField givenName;

        private final Max9CharsRule hkid;

        private final AdultInput dayOfBirth;

        private final NonNullGenderRule gender;

        private final Reference<Boolean> isRequiredOccupation;

        private final OccupationField occupation;

        public final Max30CharsRule getSurname() {
            return this.surname;
        }

        public final LimitedNameField getGivenName() {
            return this.givenName;
        }

        public final Max9CharsRule getHkid() {
            return this.hkid;
        }

        public final AdultInput getDayOfBirth() {
            return this.dayOfBirth;
        }

        public final NonNullGenderRule getGender() {
            return this.gender;
        }

        public final Reference<Boolean> isRequiredOccupation() {
            return this.isRequiredOccupation;
        }

        public final OccupationField getOccupation() {
            return this.occupation;
        }

        /**
         * Mask 127 selects the default for all seven fields.
         */
        public ApplicantFormState() {
            this(null, null, null, null, null, null, null, 127, null);
        }

        public ApplicantFormState(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, AdultInput dayOfBirth, NonNullGenderRule gender, Reference<Boolean> isRequiredOccupation, OccupationField occupation) {
            super();

            this.surname = surname;
            this.givenName = givenName;
            this.hkid = hkid;
            this.dayOfBirth = dayOfBirth;
            this.gender = gender;
            this.isRequiredOccupation = isRequiredOccupation;
            this.occupation = occupation;
        }

        // Each set bit in the mask replaces the matching argument with its default value
        public ApplicantFormState(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, AdultInput dayOfBirth, NonNullGenderRule gender, Reference isRequiredOccupation, OccupationField occupation, int mask, DefaultConstructorMarker marker) {
            // Bit 32 is resolved first so that the resulting reference can be passed on to the
            // private constructor, which also gives it to a default occupation field.
            this(surname, givenName, hkid, dayOfBirth, gender,
                    (mask & 32) != 0 ? new Reference(Boolean.FALSE) : isRequiredOccupation,
                    occupation, mask);
        }

        // The default occupation shares the already resolved isRequiredOccupation reference
        private ApplicantFormState(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, AdultInput dayOfBirth, NonNullGenderRule gender, Reference<Boolean> isRequiredOccupation, OccupationField occupation, int mask) {
            // Example: mask 127 yields empty-string surname, given name and hkid with result TRUE,
            // a null birth date marked Valid, a null gender with TRUE, and an occupation with a
            // null value and TRUE.
            this((mask & 1) != 0 ? new Max30CharsRule(new ValueBox(""), Boolean.TRUE) : surname,
                    (mask & 2) != 0 ? new LimitedNameField(new ValueBox(""), Boolean.TRUE) : givenName,
                    (mask & 4) != 0 ? new Max9CharsRule(new ValueBox(""), Boolean.TRUE) : hkid,
                    (mask & 8) != 0 ? new AdultInput(null, AdultValidity.Valid) : dayOfBirth,
                    (mask & 16) != 0 ? new NonNullGenderRule(null, Boolean.TRUE) : gender,
                    isRequiredOccupation,
                    (mask & 64) != 0 ? new OccupationField(null, Boolean.TRUE, isRequiredOccupation) : occupation);
        }

        /**
         * Builds a Person from the current inputs without checking their results; given name,
         * surname and hkid are read straight from their boxes.
         */
        public final Person toPerson() {
            String firstName = this.givenName.getValue().getValue();
            String lastName = this.surname.getValue().getValue();
            ValueBox<Gender> genderBox = this.gender.getValue();
            Gender genderValue;
            String gender;
            // Any missing link in the gender chain, whether no box, no Gender or no code, yields
            // an empty string.
            if(genderBox == null || (genderValue = genderBox.getValue()) == null || (gender = genderValue.getCode()) == null) {
                gender = "";
            }

            ValueBox<LocalDate> dateBox = this.dayOfBirth.getValue();
            LocalDate dateOfBirth;
            if(dateBox == null || (dateOfBirth = dateBox.getValue()) == null) {
                // A missing birth date becomes LocalDate.MIN rather than null.
                dateOfBirth = LocalDate.MIN;
            }

            String hkidNo = this.hkid.getValue().getValue();
            // The last three Person arguments are always empty strings here.
            return new Person(firstName, lastName, gender, dateOfBirth, hkidNo, "", "", "");
        }

        @Override
        public String toString() {
            return "SpouseData(surname=" + this.surname + ", givenName=" + this.givenName + ", hkid=" + this.hkid + ", dayOfBirth=" + this.dayOfBirth + ", gender=" + this.gender + ", isRequiredOccupation=" + this.isRequiredOccupation + ", occupation=" + this.occupation + ')';
        }

        public final ApplicantFormState copy(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, AdultInput dayOfBirth, NonNullGenderRule gender, Reference<Boolean> isRequiredOccupation, OccupationField occupation) {
            return new ApplicantFormState(surname, givenName, hkid, dayOfBirth, gender, isRequiredOccupation, occupation);
        }

        // Each set bit in the mask keeps the matching value of the given state
        public static ApplicantFormState copy$default(ApplicantFormState state, Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, AdultInput dayOfBirth, NonNullGenderRule gender, Reference isRequiredOccupation, OccupationField occupation, int mask, Object marker) {
            // Example: mask 126 sets every bit but 1, so every field is kept except surname, which
            // takes the passed argument. The marker argument is not read.
            if((mask & 1) != 0) {
                surname = state.surname;
            }
            if((mask & 2) != 0) {
                givenName = state.givenName;
            }
            if((mask & 4) != 0) {
                hkid = state.hkid;
            }
            if((mask & 8) != 0) {
                dayOfBirth = state.dayOfBirth;
            }
            if((mask & 16) != 0) {
                gender = state.gender;
            }
            if((mask & 32) != 0) {
                isRequiredOccupation = state.isRequiredOccupation;
            }
            if((mask & 64) != 0) {
                occupation = state.occupation;
            }
            return state.copy(surname, givenName, hkid, dayOfBirth, gender, isRequiredOccupation, occupation);
        }

        @Override
        public int hashCode() {
            // Combines all seven fields with the multiplier 31, in the same order in which equals
            // compares them.
            return (((((this.surname.hashCode() * 31 + this.givenName.hashCode()) * 31 + this.hkid.hashCode()) * 31 + this.dayOfBirth.hashCode()) * 31 + this.gender.hashCode()) * 31 + this.isRequiredOccupation.hashCode()) * 31 + this.occupation.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else {
                if(o instanceof ApplicantFormState) {
                    ApplicantFormState x = (ApplicantFormState)o;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                    // fields are compared by value.
                    if(!Intrinsics.areEqual(this.surname, x.surname)) {
                        return false;
                    }
                    else if(!Intrinsics.areEqual(this.givenName, x.givenName)) {
                        return false;
                    }
                    else if(!Intrinsics.areEqual(this.hkid, x.hkid)) {
                        return false;
                    }
                    else if(!Intrinsics.areEqual(this.dayOfBirth, x.dayOfBirth)) {
                        return false;
                    }
                    else if(!Intrinsics.areEqual(this.gender, x.gender)) {
                        return false;
                    }
                    else if(!Intrinsics.areEqual(this.isRequiredOccupation, x.isRequiredOccupation)) {
                        return false;
                    }
                    else if(!Intrinsics.areEqual(this.occupation, x.occupation)) {
                        return false;
                    }
                    else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Observer callback for the view model's spouse data: it adopts the published box as the
     * fragment's state, then writes each value and its error flag back to the views. A field shows
     * its error when its result is false.
     */
    private static final void bindState(ApplicantFragment fragment, LiveData genders, LiveData occupations, ValueBox it) {
        fragment.formState = it;

        SecureInputField surname = fragment.binding.spouseSurnameField;
        surname.setText((ValueBox)((ApplicantFormState)it.getValue()).getSurname().getValue());
        surname.setErrorVisible(!((ApplicantFormState)it.getValue()).getSurname().getResult().booleanValue());

        SecureInputField givenName = fragment.binding.spouseGivenNameField;
        givenName.setText((ValueBox)((ApplicantFormState)it.getValue()).getGivenName().getValue());
        givenName.setErrorVisible(!((ApplicantFormState)it.getValue()).getGivenName().getResult().booleanValue());

        SecureInputField hkid = fragment.binding.spouseHkidField;
        hkid.setText((ValueBox)((ApplicantFormState)it.getValue()).getHkid().getValue());
        hkid.setErrorVisible(!((ApplicantFormState)it.getValue()).getHkid().getResult().booleanValue());

        SecureDatePickerField dayOfBirth = fragment.binding.spouseDayOfBirthPicker;
        dayOfBirth.setDate((ValueBox)((ApplicantFormState)it.getValue()).getDayOfBirth().getValue());
        AdultValidity validity = ((ApplicantFormState)it.getValue()).getDayOfBirth().getResult();
        int errorRes;
        // Valid maps to resource id 0 and the other two results to their messages. An
        // AdultValidity constant without a case here reaches the default branch and throws.
        switch(validity) {
            case Valid:
                errorRes = 0;
                break;
            case NotAnAdult:
                errorRes = R.string.error_message_must_be_adult;
                break;
            case Empty:
                errorRes = R.string.error_message_cannot_blank;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        dayOfBirth.setError(errorRes);

        SecurePickerField gender = fragment.binding.spouseGenderPicker;
        ValueBox selectedGender = (ValueBox)((ApplicantFormState)it.getValue()).getGender().getValue();
        // A null gender box leaves the picker as it was. Otherwise the gender list must already be
        // loaded, or checkNotNull throws, and a gender that is not in the list clears the
        // selection.
        if(selectedGender != null) {
            List genderList = (List)genders.getValue();
            Intrinsics.checkNotNull(genderList);
            int index = genderList.indexOf(selectedGender.getValue());
            if(index != -1) {
                gender.setValue(new ValueBox<>(index));
            } else {
                gender.setValue((ValueBox)null);
            }
        }

        gender.setErrorVisible(!((ApplicantFormState)it.getValue()).getGender().getResult().booleanValue());

        SecurePickerField occupation = fragment.binding.spouseOccupationPicker;
        // The occupation field is shown only while the
        // shared flag is true.
        int visibility = ((ApplicantFormState)it.getValue()).isRequiredOccupation().getValue().booleanValue() ? View.VISIBLE : View.GONE;
        occupation.setVisibility(visibility);
        ValueBox selectedOccupation = (ValueBox)((ApplicantFormState)it.getValue()).getOccupation().getValue();
        // Same lookup as for gender: a null box keeps the picker as it is, and an occupation
        // missing from the list clears it.
        if(selectedOccupation != null) {
            List occupationList = (List)occupations.getValue();
            Intrinsics.checkNotNull(occupationList);
            int index = occupationList.indexOf(selectedOccupation.getValue());
            if(index != -1) {
                occupation.setValue(new ValueBox<>(index));
            } else {
                occupation.setValue((ValueBox)null);
            }
        }

        occupation.setErrorVisible(!((ApplicantFormState)it.getValue()).getOccupation().getResult().booleanValue());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each text field gets a listener that wraps the new text in its rule with result TRUE,
        // replaces only that field through copy$default, and passes the new box to the view model.
        SecureInputField surname = this.binding.spouseSurnameField;
        surname.setLabel(R.string.order_step3_applicant_surname);
        surname.setHint(R.string.order_step3_applicant_surname_hint);
        surname.setError(R.string.error_message_must_be_english);
        surname.setCapSentences(true);
        surname.setMaxLength(30);

        Function1<ValueBox<String>, Unit> surnameListener = it -> {
            // Mask 126 clears only bit 1, so only surname is replaced.
            formState = formState.with(ApplicantFormState.copy$default(formState.getValue(), new Max30CharsRule(it, Boolean.TRUE), null, null, null, null, null, null, 126, null));
            SpouseDataHolder.OrderViewModelCompanion.setSpouseData(getViewModel(), formState, false, 2, null);
            return Unit.INSTANCE;
        };
        surname.setOnTextChangedListener(surnameListener);

        SecureInputField givenName = this.binding.spouseGivenNameField;
        givenName.setLabel(R.string.order_step3_applicant_given_name);
        givenName.setHint(R.string.order_step3_applicant_given_name_hint);
        givenName.setError(R.string.error_message_must_be_english);
        givenName.setCapSentences(true);
        givenName.setMaxLength(20);

        Function1<ValueBox<String>, Unit> givenNameListener = it -> {
            // Mask 125 clears bit 2, so only the given name changes.
            formState = formState.with(ApplicantFormState.copy$default(formState.getValue(), null, new LimitedNameField(it, Boolean.TRUE), null, null, null, null, null, 125, null));
            SpouseDataHolder.OrderViewModelCompanion.setSpouseData(getViewModel(), formState, false, 2, null);
            return Unit.INSTANCE;
        };
        givenName.setOnTextChangedListener(givenNameListener);

        SecureInputField hkid = this.binding.spouseHkidField;
        hkid.setLabel(R.string.order_step3_applicant_hkid_no);
        hkid.setHint(R.string.order_step3_applicant_hkid_no_hint);
        hkid.setError(R.string.error_message_hkid_incorrect);
        hkid.setCapSentences(true);
        hkid.setMaxLength(9);

        Function1<ValueBox<String>, Unit> hkidListener = it -> {
            // Mask 123 clears bit 4, so only hkid changes.
            formState = formState.with(ApplicantFormState.copy$default(formState.getValue(), null, null, new Max9CharsRule(it, Boolean.TRUE), null, null, null, null, 123, null));
            SpouseDataHolder.OrderViewModelCompanion.setSpouseData(getViewModel(), formState, false, 2, null);
            return Unit.INSTANCE;
        };
        hkid.setOnTextChangedListener(hkidListener);
        hkid.resetField();

        SecureDatePickerField dayOfBirth = this.binding.spouseDayOfBirthPicker;
        dayOfBirth.setLabel(R.string.order_step3_applicant_birthday);
        dayOfBirth.setHint(R.string.order_step3_applicant_birthday_hint);

        Function1<ValueBox<LocalDate>, Unit> dayOfBirthListener = it -> {
            // Mask 119 clears bit 8, so only the birth date changes; the new field starts as Valid
            // whatever the date is.
            formState = formState.with(ApplicantFormState.copy$default(formState.getValue(), null, null, null, new AdultInput(it, AdultValidity.Valid), null, null, null, 119, null));
            SpouseDataHolder.OrderViewModelCompanion.setSpouseData(getViewModel(), formState, false, 2, null);
            return Unit.INSTANCE;
        };
        dayOfBirth.setOnDateChangedListener(dayOfBirthListener);

        // Either end of the range may be null, in which case that limit is not set on the picker.
        DateRange dateRange = this.getViewModel().getDateRange();
        LocalDate minDate = dateRange.getMin();
        if(minDate != null) {
            dayOfBirth.setMinDate(minDate);
        }
        LocalDate maxDate = dateRange.getMax();
        if(maxDate != null) {
            dayOfBirth.setMaxDate(maxDate);
        }

        LiveData<List<Gender>> genders = ((OrderViewModel)this.getViewModel()).getGendersLive();
        // The gender options are rebuilt from the LiveData each time it emits, so picker indices
        // follow the current list.
        genders.observe(this.getViewLifecycleOwner(), list -> updateGenderOptions(this, list));

        SecurePickerField gender = this.binding.spouseGenderPicker;
        gender.setLabel(R.string.order_step3_applicant_gender);
        gender.setHint(R.string.order_step3_applicant_gender_hint);
        gender.setError(R.string.error_message_cannot_blank);
        gender.setPickerTitle(R.string.order_step3_applicant_gender);

        Function1<ValueBox<Integer>, Unit> genderListener = it -> {
            if(it != null) {
                List<Gender> genderList = genders.getValue();
                Intrinsics.checkNotNull(genderList);
                // The picked index maps back into the gender list, which must be loaded and must
                // cover that index. Mask 111 clears bit 16, so only gender changes.
                Gender selected = genderList.get(it.getValue().intValue());
                formState = formState.with(ApplicantFormState.copy$default(formState.getValue(), null, null, null, null, new NonNullGenderRule(new ValueBox<>(selected), Boolean.TRUE), null, null, 111, null));
                SpouseDataHolder.OrderViewModelCompanion.setSpouseData(getViewModel(), formState, false, 2, null);
            }
            return Unit.INSTANCE;
        };
        gender.setOnSelectedChangedListener(genderListener);

        LiveData<List<Occupation>> occupations = ((OrderViewModel)this.getViewModel()).getOccupationsLive();
        occupations.observe(this.getViewLifecycleOwner(), list -> updateOccupationOptions(this, list));

        SecurePickerField occupation = this.binding.spouseOccupationPicker;
        // Hidden at first; bindState shows it when isRequiredOccupation is true.
        occupation.setVisibility(View.GONE);
        occupation.setLabel(R.string.order_step3_profession);
        occupation.setHint(R.string.order_step3_profession_hint);
        occupation.setPickerTitle(R.string.order_step3_profession_hint);
        occupation.setError(R.string.error_message_cannot_blank);

        // The listener keeps the occupations LiveData so that it can map picked indices back to
        // Occupation values.
        ApplicantFragment$OccupationSelectionListener occupationListener = new ApplicantFragment$OccupationSelectionListener(occupations, this);
        occupation.setOnSelectedChangedListener(occupationListener);

        // Every published state passes through bindState, which also replaces formState. Whenever
        // a gender or occupation is set, bindState needs the matching list to be loaded.
        this.getViewModel().getSpouseDataLive().observe(this.getViewLifecycleOwner(), state -> bindState(this, genders, occupations, state));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has set the view
     * model; the return null after that call is never reached.
     */
    public final SpouseDataHolder getViewModel() {
        SpouseDataHolder viewModel = this.viewModel;
        if(viewModel != null) {
            return viewModel;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setViewModel(SpouseDataHolder viewModel) {
        // Rejects null, so once this call succeeds getViewModel returns normally.
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }
}
