/*
 * Shows an editable personal-details form for one child or one friend in an order and keeps it in
 * step with the order view model. onCreate reads the mode and list index from the arguments, and
 * onViewCreated sets up each input. Each input listener builds a new immutable FormData from the
 * current one with only its own field replaced, stores it in formData and hands it to the view
 * model through notifyFormChanged. The view model's live data for the chosen entry flows back
 * through the form observer, which overwrites formData and redraws values, error markers and the
 * visibility of the email, mobile and student fields. FormData builds its defaults from bit masks,
 * and its two Reference flags are shared with the fields that depend on them.
 */
package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.event.ValueBox;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoPickerField;

import app.ui.binding.ChildFriendInfoBinding;

import domain.daterange.DateRange;

import app.validation.AdultValidity;
import app.validation.BasicInput;

import app.validation2.RequiredTextField;
import app.validation2.Validity;

import app.viewmodel.factory.OrderViewModelFactory;

import org.threeten.bp.LocalDate;

import app.form.FieldPairHandle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.filepicker.Reference;

import app.validation3.ConditionalField;
import app.validation3.GenericConditionalField;
import app.validation3.LimitedNameField;
import app.validation3.Max30CharsRule;
import app.validation3.Max9CharsRule;
import app.validation3.NonNullGenderRule;
import app.validation3.ValidatedField;

import app.order.viewmodel.OrderViewModel;

public final class ChildFriendInfoFragment extends BaseFragment<OrderViewModel, ChildFriendInfoBinding> {
    /**
     * Latest form state. Every listener builds on its current value and replaces it, and the form
     * observer overwrites it with whatever box the view model publishes, so the two sides converge
     * on the same box.
     */
    private ValueBox<FormData> formData;
    /**
     * Set once in onCreate from the "mode" argument. It selects the title, the view model
     * interface that is cast to, and the list the entry is read from.
     */
    private FormMode mode;
    /**
     * Position of this entry in the children or friend list. It is used both to fetch the entry's
     * model in onViewCreated and in every addMember or addFriend call, so both must refer to the
     * same list slot.
     */
    private int index;

    /**
     * The ordinal is what callers pass as the "mode" argument: Children is 0 and Friend is 1.
     */
    public enum FormMode {
        Children,
        Friend;
    }

    public ChildFriendInfoFragment() {
        // Mask 1023 sets all ten bits, so every field takes its default: empty text fields marked
        // valid, no date, no gender, no student answer, and both flag references holding false,
        // which keeps the email, mobile and student fields hidden.
        this.formData = new ValueBox<>(new FormData(null, null, null, null, null, null, null, null, null, null, 1023, null));
    }

    /**
     * Pushes the box to the view model through the interface that matches the mode. The view model
     * is cast to ChildCountable or FriendCountable, so it must implement the one for the current
     * mode. Every call in this class passes userDriven as false.
     */
    private final void notifyFormChanged(final ValueBox<FormData> dataChangedBox, final boolean userDriven) {
        switch (this.mode) {
            case Children:
                ((ChildCountable) getViewModel()).addMember(this.index, dataChangedBox, userDriven);
                break;
            case Friend:
                ((FriendCountable) getViewModel()).addFriend(this.index, dataChangedBox, userDriven);
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = this.getArguments();
        // The arguments bundle is required; without it checkNotNull throws before mode or index is
        // set.
        Intrinsics.checkNotNull(args);
        FormMode selectedMode = null;
        // Looks the enum up by ordinal. For example, a "mode" of 1 selects Friend, while any value
        // outside 0..1 leaves selectedMode null and the check below throws.
        for (final FormMode candidate : FormMode.values()) {
            if (candidate.ordinal() == args.getInt("mode")) {
                selectedMode = candidate;
                break;
            }
        }
        Intrinsics.checkNotNull(selectedMode);
        this.mode = selectedMode;
        // Bundle.getInt returns 0 when the key is absent, so a missing index means the first
        // entry.
        this.index = args.getInt("index");
    }

    @Override
    public ChildFriendInfoBinding createBinding2(final LayoutInflater layoutInflater, final ViewGroup container) {
        // Passes false for attachToParent because the fragment framework attaches the returned
        // root view itself.
        return ChildFriendInfoBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Only the title differs between the two modes at this point; the inputs below are set up
        // the same way for both.
        switch (this.mode) {
            case Children:
                this.getBinding2().infoTitle.setText(R.string.child_info_title);
                break;
            case Friend:
                this.getBinding2().infoTitle.setText(R.string.friend_info_title);
                break;
        }
        {
            final SecureInputField surnameInput = this.getBinding2().surnameField;
            surnameInput.setLabel(R.string.order_step3_applicant_surname);
            surnameInput.setHint(R.string.order_step3_applicant_surname_hint);
            surnameInput.setError(R.string.error_message_must_be_english);
            surnameInput.setCapSentences(true);
            surnameInput.setMaxLength(30);
            surnameInput.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
                @Override
                public Unit invoke(final ValueBox<String> it) {
                    // Mask 1022 (0x3FE) clears only bit 0x1. copy$default therefore takes the new
                    // surname field and keeps the other nine fields of the current form.
                    formData = formData.with(FormData.copy$default(formData.getValue(), new Max30CharsRule(it, Boolean.TRUE), null, null, null, null, null, null, null, null, null, 1022, null));
                    notifyFormChanged(formData, false);
                    return Unit.INSTANCE;
                }
            });
        }
        {
            final SecureInputField givenNameInput = this.getBinding2().givenNameField;
            givenNameInput.setLabel(R.string.order_step3_applicant_given_name);
            givenNameInput.setHint(R.string.order_step3_applicant_given_name_hint);
            givenNameInput.setError(R.string.error_message_must_be_english);
            givenNameInput.setCapSentences(true);
            givenNameInput.setMaxLength(20);
            givenNameInput.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
                @Override
                public Unit invoke(final ValueBox<String> it) {
                    // Mask 1021 leaves only bit 0x2 clear, so givenName is the one field replaced.
                    formData = formData.with(FormData.copy$default(formData.getValue(), null, new LimitedNameField(it, Boolean.TRUE), null, null, null, null, null, null, null, null, 1021, null));
                    notifyFormChanged(formData, false);
                    return Unit.INSTANCE;
                }
            });
        }
        {
            final SecureInputField hkidInput = this.getBinding2().hkidField;
            hkidInput.setLabel(R.string.order_step3_applicant_hkid_no);
            hkidInput.setHint(R.string.order_step3_applicant_hkid_no_hint);
            hkidInput.setError(R.string.error_message_hkid_incorrect);
            hkidInput.setCapSentences(true);
            hkidInput.setMaxLength(9);
            hkidInput.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
                @Override
                public Unit invoke(final ValueBox<String> it) {
                    // Mask 1019 leaves only bit 0x4 clear, so hkid is the one field replaced.
                    formData = formData.with(FormData.copy$default(formData.getValue(), null, null, new Max9CharsRule(it, Boolean.TRUE), null, null, null, null, null, null, null, 1019, null));
                    notifyFormChanged(formData, false);
                    return Unit.INSTANCE;
                }
            });
            hkidInput.resetField();
        }
        {
            final SecureDatePickerField dayOfBirthInput = this.getBinding2().dayOfBirthPicker;
            dayOfBirthInput.setLabel(R.string.order_step3_applicant_birthday);
            dayOfBirthInput.setHint(R.string.order_step3_applicant_birthday_hint);
            dayOfBirthInput.setError(R.string.error_message_cannot_blank);
            dayOfBirthInput.setOnDateChangedListener(new Function1<ValueBox<LocalDate>, Unit>() {
                @Override
                public Unit invoke(final ValueBox<LocalDate> it) {
                    // Mask 1015 leaves only bit 0x8 clear, so dayOfBirth is replaced. The new
                    // BasicInput always starts with AdultValidity.Valid, whatever date was chosen.
                    formData = formData.with(FormData.copy$default(formData.getValue(), null, null, null, new BasicInput(it, AdultValidity.Valid), null, null, null, null, null, null, 1015, null));
                    notifyFormChanged(formData, false);
                    return Unit.INSTANCE;
                }
            });
        }
        // The same LiveData is read again by the selection listener and the form observer to
        // convert between picker positions and Gender objects. Both of them call checkNotNull on
        // its value, so they depend on the list having been loaded.
        final LiveData<List<Gender>> genders = this.getViewModel().getGendersLive();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final Observer<List<Gender>> gendersObserver = new Observer<List<Gender>>() {
            @Override
            public final void onChanged(final List<Gender> it) {
                final SecurePickerField genderInput = getBinding2().genderPicker;
                final List<Gender> list = it;
                // Options are the gender names in list order, so picker position i always matches
                // element i of the LiveData list. collectionSizeOrDefault uses the list's size as
                // the initial capacity.
                final ArrayList<String> list2 = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(list, 10));
                final Iterator<Gender> iterator = list.iterator();
                while (iterator.hasNext()) {
                    list2.add(iterator.next().getName());
                }
                genderInput.setOptions(list2);
            }
        };
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and attached again on the next onViewCreated.
        genders.observe(viewLifecycleOwner, gendersObserver);
        final SecurePickerField genderInput = this.getBinding2().genderPicker;
        genderInput.setLabel(R.string.order_step3_applicant_gender);
        genderInput.setHint(R.string.order_step3_applicant_gender_hint);
        genderInput.setError(R.string.error_message_cannot_blank);
        genderInput.setPickerTitle(R.string.order_step3_applicant_gender);
        genderInput.setOnSelectedChangedListener(new Function1<ValueBox<Integer>, Unit>() {
            @Override
            public Unit invoke(final ValueBox<Integer> selected) {
                this.onSelected(selected);
                return Unit.INSTANCE;
            }

            public final void onSelected(final ValueBox<Integer> selected) {
                // A null box means there is no selection, and the form is left unchanged.
                if (selected == null) {
                    return;
                }
                final List<Gender> genderList = genders.getValue();
                Intrinsics.checkNotNull(genderList);
                // Converts the picked position back into the Gender object. For example, position
                // 1 with a two-element list yields the second Gender.
                final ValueBox<Gender> selectedGender = new ValueBox<>(genderList.get(selected.getValue().intValue()));
                // Mask 1007 leaves only bit 0x10 clear, so gender is the one field replaced.
                formData = formData.with(FormData.copy$default(formData.getValue(), null, null, null, null, new NonNullGenderRule(selectedGender, Boolean.TRUE), null, null, null, null, null, 1007, null));
                notifyFormChanged(formData, false);
            }
        });
        final SecureInputField emailInput = this.getBinding2().emailField;
        // The email, mobile and student fields start hidden, and the form observer
        // shows them according to the shared flag references.
        emailInput.setVisibility(View.GONE);
        emailInput.setLabel(R.string.order_step3_contact_email);
        emailInput.setHint(R.string.order_step3_contact_email_hint);
        emailInput.setError(R.string.error_message_email_format_incorrect);
        emailInput.setInputType(SecureTextField.InputType.TYPE_EMAIL);
        emailInput.setMaxLength(50);
        emailInput.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            @Override
            public Unit invoke(final ValueBox<String> it) {
                // Mask 895 leaves only bit 0x80 clear, so email is replaced. The new field gets
                // the form's current isRequiredMobileAndEmail reference, so it keeps sharing that
                // flag with mobile.
                formData = formData.with(FormData.copy$default(formData.getValue(), null, null, null, null, null, null, null, new RequiredTextField(it, Validity.Valid, formData.getValue().isRequiredMobileAndEmail()), null, null, 895, null));
                notifyFormChanged(formData, false);
                return Unit.INSTANCE;
            }
        });
        final SecureInputField mobileInput = this.getBinding2().mobileField;
        mobileInput.setVisibility(View.GONE);
        mobileInput.setLabel(R.string.order_step3_contact_mobile_no);
        mobileInput.setHint(R.string.order_step3_contact_mobile_no_hint);
        mobileInput.setError(R.string.error_message_mobile_format_incorrect);
        mobileInput.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
        mobileInput.setMaxLength(8);
        mobileInput.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            @Override
            public Unit invoke(final ValueBox<String> it) {
                // Mask 959 leaves only bit 0x40 clear, for mobile. Passing the current shared
                // reference keeps this field tied to the same flag object as email.
                formData = formData.with(FormData.copy$default(formData.getValue(), null, null, null, null, null, null, new ConditionalField(it, Boolean.TRUE, formData.getValue().isRequiredMobileAndEmail()), null, null, null, 959, null));
                notifyFormChanged(formData, false);
                return Unit.INSTANCE;
            }
        });
        final SecureYesNoPickerField studentInput = this.getBinding2().fullTimeStudentField;
        studentInput.setVisibility(View.GONE);
        studentInput.setLabel(R.string.order_step3_child_is_full_time_student_and_unmarried_and_not_under_full_time_employment);
        studentInput.setPickerTitle(R.string.order_step3_child_is_full_time_student_and_unmarried_and_not_under_full_time_employment);
        studentInput.setHint(R.string.order_step3_picker_please_select_hint);
        studentInput.setOptions(R.array.picker_yes_no_options);
        studentInput.setError(R.string.error_message_cannot_blank);
        studentInput.setBooleanChangedListener(new Function1<ValueBox<Boolean>, Unit>() {
            @Override
            public Unit invoke(final ValueBox<Boolean> booleanValue) {
                this.onBooleanChanged(booleanValue);
                return Unit.INSTANCE;
            }

            public final void onBooleanChanged(final ValueBox<Boolean> booleanValue) {
                // Mask 511 leaves only bit 0x200 clear. The answer is wrapped with the form's
                // current show-question reference, so the answer field and the visibility flag
                // stay linked.
                formData = formData.with(FormData.copy$default(formData.getValue(), null, null, null, null, null, null, null, null, null, new GenericConditionalField<>(booleanValue, Boolean.TRUE, formData.getValue().getShowIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment()), 511, null));
                notifyFormChanged(formData, false);
            }
        });
        final DateRange countableDateRange;
        final Object model;
        // Both branches yield the birth-date bounds and the stored entry for this index. The
        // default branch lets both final locals be definitely assigned, and it throws for any
        // unmatched value.
        switch (this.mode) {
            case Children: {
                final ChildCountable childCountable = (ChildCountable) this.getViewModel();
                countableDateRange = childCountable.getChildrenBirthDateRange();
                // get(index) needs the list to already hold an entry at this index. The entry is
                // later cast to FieldPairHandle to reach the live data that drives the form
                // observer.
                model = childCountable.getChildrenDataList().get(this.index);
                break;
            }
            case Friend: {
                final FriendCountable friendCountable = (FriendCountable) this.getViewModel();
                countableDateRange = friendCountable.getFriendBirthDateRange();
                model = friendCountable.getFriendDataList().get(this.index);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        final SecureDatePickerField dayOfBirthPicker = this.getBinding2().dayOfBirthPicker;
        final LocalDate min = countableDateRange.getMin();
        // Each bound is optional, and a null bound is not passed to the picker, which leaves that
        // side as the picker already had it.
        if (min != null) {
            dayOfBirthPicker.setMinDate(min);
        }
        final LocalDate max = countableDateRange.getMax();
        if (max != null) {
            dayOfBirthPicker.setMaxDate(max);
        }
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        // Makes the screen mirror the view model. Each published box first replaces formData, so
        // later listener edits start from it, and then every input's value and error marker are
        // redrawn.
        final Observer<ValueBox<FormData>> formObserver = new Observer<ValueBox<FormData>>() {
            @Override
            public final void onChanged(final ValueBox<FormData> data) {
                formData = data;
                final SecureInputField surnameInput = getBinding2().surnameField;
                surnameInput.setText((ValueBox) data.getValue().getSurname().getValue());
                // For fields whose result is a Boolean, the error marker shows when the result is
                // false. The date and email fields instead compare against their own Valid
                // constants.
                surnameInput.setErrorVisible(!data.getValue().getSurname().getResult().booleanValue());
                final SecureInputField givenNameInput = getBinding2().givenNameField;
                givenNameInput.setText((ValueBox) data.getValue().getGivenName().getValue());
                givenNameInput.setErrorVisible(!data.getValue().getGivenName().getResult().booleanValue());
                final SecureInputField hkidInput = getBinding2().hkidField;
                hkidInput.setText((ValueBox) data.getValue().getHkid().getValue());
                hkidInput.setErrorVisible(!data.getValue().getHkid().getResult().booleanValue());
                final SecureDatePickerField dayOfBirthInput = getBinding2().dayOfBirthPicker;
                dayOfBirthInput.setDate((ValueBox) data.getValue().getDayOfBirth().getValue());
                dayOfBirthInput.setErrorVisible(data.getValue().getDayOfBirth().getResult() != AdultValidity.Valid);
                final SecurePickerField genderInput = getBinding2().genderPicker;
                final ValueBox<Gender> value = (ValueBox) data.getValue().getGender().getValue();
                // A stored gender selects its position in the current list, or clears the
                // selection when the list no longer contains it (indexOf returns -1). With no
                // stored gender the picker is left untouched.
                if (value != null) {
                    final List<Gender> genderList = genders.getValue();
                    Intrinsics.checkNotNull(genderList);
                    final int indexOf = genderList.indexOf(value.getValue());
                    if (indexOf != -1) {
                        genderInput.setValue(new ValueBox<Integer>(indexOf));
                    }
                    else {
                        genderInput.setValue(null);
                    }
                }
                genderInput.setErrorVisible(!data.getValue().getGender().getResult().booleanValue());
                final SecureInputField emailInput = getBinding2().emailField;
                // The email and mobile fields are shown only
                // while the shared flag is true.
                emailInput.setVisibility(data.getValue().isRequiredMobileAndEmail().getValue().booleanValue() ? View.VISIBLE : View.GONE);
                emailInput.setText((ValueBox) data.getValue().getEmail().getValue());
                emailInput.setErrorVisible(data.getValue().getEmail().getResult() != Validity.Valid);
                final SecureInputField mobileInput = getBinding2().mobileField;
                mobileInput.setVisibility(data.getValue().isRequiredMobileAndEmail().getValue().booleanValue() ? View.VISIBLE : View.GONE);
                mobileInput.setText((ValueBox) data.getValue().getMobile().getValue());
                mobileInput.setErrorVisible(!data.getValue().getMobile().getResult().booleanValue());
                final SecureYesNoPickerField studentInput = getBinding2().fullTimeStudentField;
                // The student question is visible only while the second shared flag is true, which
                // is independent of the email and mobile flag.
                studentInput.setVisibility(!data.getValue().getShowIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment().getValue().booleanValue() ? View.GONE : View.VISIBLE);
                final ValueBox<Boolean> value2 = (ValueBox) data.getValue().getIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment().getValue();
                // A null answer leaves the picker's current choice as it is.
                if (value2 != null) {
                    studentInput.setBooleanValue(value2);
                }
                studentInput.setErrorVisible(!data.getValue().getIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment().getResult());
            }
        };
        ((FieldPairHandle) model).getLiveData().observe(viewLifecycleOwner2, formObserver);
        // The superclass call runs last, after every listener and observer has been attached.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public OrderViewModel createViewModel() {
        final OrderFragment.OrderType.Companion companion = OrderFragment.OrderType.Companion;
        final Bundle args = this.getArguments();
        Intrinsics.checkNotNull(args);
        // fromOrdinal turns the "productType" integer into an OrderType; a missing key reads as 0.
        final OrderFragment.OrderType value = companion.fromOrdinal(args.getInt("productType"));
        // The view model is scoped to the requireActivity() owner instead of this fragment. The "productType"
        // argument selects which OrderType it is created for.
        return OrderViewModelFactory.createOrderViewModel(new ViewModelProvider(this.requireActivity()), value);
    }

    /**
     * Pairs a form box with a Boolean result and hands ValidatedField the shared
     * FormValidityChecker instance, so every wrapper is checked by the same whole-form function.
     */
    public static final class FormDataWrapper extends ValidatedField<ValueBox<FormData>, Boolean> {
        public FormDataWrapper(final ValueBox<FormData> valueBox, final boolean result) {
            super(valueBox, result, FormValidityChecker.INSTANCE);
        }
    }

    /**
     * An immutable snapshot of one person's form. Each field object holds a value and its last
     * validation result, and edits produce new instances through copy and copy$default instead of
     * changing fields.
     */
    public static final class FormData {
        private final Max30CharsRule surname;
        private final LimitedNameField givenName;
        private final Max9CharsRule hkid;
        private final BasicInput dayOfBirth;
        private final NonNullGenderRule gender;
        /**
         * Shared by mobile and email. The masked constructor hands the same Reference to both
         * defaults, and the listeners pass the current one on whenever they rebuild either field.
         */
        private final Reference<Boolean> isRequiredMobileAndEmail;
        private final ConditionalField mobile;
        private final RequiredTextField email;
        /**
         * Shared in the same way with the student answer field, and read by the observer to decide
         * whether the question is shown.
         */
        private final Reference<Boolean> showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment;
        private final GenericConditionalField<Boolean> isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment;

        public FormData() {
            // All ten mask bits are set, so this builds the default form.
            this(null, null, null, null, null, null, null, null, null, null, 1023, null);
        }

        public FormData(final Max30CharsRule surname, final LimitedNameField givenName, final Max9CharsRule hkid, final BasicInput dayOfBirth, final NonNullGenderRule gender, final Reference<Boolean> isRequiredMobileAndEmail, final ConditionalField mobile, final RequiredTextField email, final Reference<Boolean> showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, final GenericConditionalField<Boolean> isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment) {
            this.surname = surname;
            this.givenName = givenName;
            this.hkid = hkid;
            this.dayOfBirth = dayOfBirth;
            this.gender = gender;
            this.isRequiredMobileAndEmail = isRequiredMobileAndEmail;
            this.mobile = mobile;
            this.email = email;
            this.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment = showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment;
            this.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment = isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment;
        }

        // Each set bit in mask replaces the matching argument with its default; the two flag
        // references are resolved first because the mobile, email and student fields share them.
        public FormData(final Max30CharsRule surname, final LimitedNameField givenName, final Max9CharsRule hkid, final BasicInput dayOfBirth, final NonNullGenderRule gender, final Reference isRequiredMobileAndEmail, final ConditionalField mobile, final RequiredTextField email, final Reference showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, final GenericConditionalField isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, final int mask, final DefaultConstructorMarker marker) {
            this(surname, givenName, hkid, dayOfBirth, gender,
                    (mask & 0x20) != 0 ? new Reference<Boolean>(Boolean.FALSE) : isRequiredMobileAndEmail,
                    mobile, email,
                    (mask & 0x100) != 0 ? new Reference<Boolean>(Boolean.FALSE) : showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment,
                    isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, mask);
        }

        private FormData(final Max30CharsRule surname, final LimitedNameField givenName, final Max9CharsRule hkid, final BasicInput dayOfBirth, final NonNullGenderRule gender, final Reference isRequiredMobileAndEmail, final ConditionalField mobile, final RequiredTextField email, final Reference showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, final GenericConditionalField isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, final int mask) {
            // By the time this runs, the caller constructor has already fixed the two flag
            // references, so a default mobile and email receive the very Reference stored in
            // isRequiredMobileAndEmail. With mask 1023 a fresh form therefore has both flags false
            // and all three dependent fields tied to them.
            this((mask & 0x1) != 0 ? new Max30CharsRule(new ValueBox<>(""), Boolean.TRUE) : surname,
                    (mask & 0x2) != 0 ? new LimitedNameField(new ValueBox<>(""), Boolean.TRUE) : givenName,
                    (mask & 0x4) != 0 ? new Max9CharsRule(new ValueBox<>(""), Boolean.TRUE) : hkid,
                    (mask & 0x8) != 0 ? new BasicInput(null, AdultValidity.Valid) : dayOfBirth,
                    (mask & 0x10) != 0 ? new NonNullGenderRule(null, Boolean.TRUE) : gender,
                    isRequiredMobileAndEmail,
                    (mask & 0x40) != 0 ? new ConditionalField(new ValueBox<>(""), Boolean.TRUE, isRequiredMobileAndEmail) : mobile,
                    (mask & 0x80) != 0 ? new RequiredTextField(new ValueBox<>(""), Validity.Valid, isRequiredMobileAndEmail) : email,
                    showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment,
                    (mask & 0x200) != 0 ? new GenericConditionalField(null, Boolean.TRUE, showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment) : isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment);
        }

        public final Max30CharsRule getSurname() {
            return this.surname;
        }

        public final LimitedNameField getGivenName() {
            return this.givenName;
        }

        public final Max9CharsRule getHkid() {
            return this.hkid;
        }

        public final BasicInput getDayOfBirth() {
            return this.dayOfBirth;
        }

        public final NonNullGenderRule getGender() {
            return this.gender;
        }

        public final Reference<Boolean> isRequiredMobileAndEmail() {
            return this.isRequiredMobileAndEmail;
        }

        public final ConditionalField getMobile() {
            return this.mobile;
        }

        public final RequiredTextField getEmail() {
            return this.email;
        }

        public final Reference<Boolean> getShowIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment() {
            return this.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment;
        }

        public final GenericConditionalField<Boolean> getIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment() {
            return this.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment;
        }

        /**
         * Flattens the form into a Person. Name, hkid and mobile texts are passed as stored.
         */
        public final Person toPerson() {
            final String value = this.givenName.getValue().getValue();
            final String value2 = this.surname.getValue().getValue();
            final ValueBox<Gender> value3 = (ValueBox) this.gender.getValue();
            Gender selectedGender;
            String genderCode;
            // A null at any step (box, gender or code) gives an empty gender code instead of
            // failing.
            if (value3 == null || (selectedGender = value3.getValue()) == null || (genderCode = selectedGender.getCode()) == null) {
                genderCode = "";
            }
            final ValueBox<LocalDate> value4 = (ValueBox) this.dayOfBirth.getValue();
            LocalDate birthDate;
            if (value4 == null || (birthDate = value4.getValue()) == null) {
                // A missing birth date is replaced with LocalDate.r.
                birthDate = LocalDate.MIN;
            }
            final String value5 = this.hkid.getValue().getValue();
            final String value6 = this.mobile.getValue().getValue();
            final String s = this.email.getValue().getValue();
            return new Person(value, value2, genderCode, birthDate, value5, "", value6, StringsKt.trim(s).toString());
        }

        @Override
        public String toString() {
            return "FormData(surname=" + this.surname + ", givenName=" + this.givenName + ", hkid=" + this.hkid + ", dayOfBirth=" + this.dayOfBirth + ", gender=" + this.gender + ", isRequiredMobileAndEmail=" + this.isRequiredMobileAndEmail + ", mobile=" + this.mobile + ", email=" + this.email + ", showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment=" + this.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment + ", isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment=" + this.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment + ")";
        }

        /**
         * A plain ten-argument copy. copy$default below decides for each field whether to use the
         * argument or the current value.
         */
        public final FormData copy(final Max30CharsRule surname, final LimitedNameField givenName, final Max9CharsRule hkid, final BasicInput dayOfBirth, final NonNullGenderRule gender, final Reference<Boolean> isRequiredMobileAndEmail, final ConditionalField mobile, final RequiredTextField email, final Reference<Boolean> showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, final GenericConditionalField<Boolean> isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment) {
            return new FormData(surname, givenName, hkid, dayOfBirth, gender, isRequiredMobileAndEmail, mobile, email, showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment);
        }

        // Each set bit in mask keeps the current value of the matching field instead of the argument.
        public static FormData copy$default(final FormData formData, final Max30CharsRule max30CharsRule, final LimitedNameField limitedNameField, final Max9CharsRule max9CharsRule, final BasicInput basicInput, final NonNullGenderRule nonNullGenderRule, final Reference reference, final ConditionalField conditionalField, final RequiredTextField requiredTextField, final Reference reference2, final GenericConditionalField genericConditionalField, final int mask, final Object marker) {
            // For example, mask 1022 (0x3FE) has every bit except 0x1 set, so only max30CharsRule
            // is taken and the other nine fields come from formData; the marker argument is
            // ignored.
            return formData.copy(((mask & 0x1) != 0x0) ? formData.surname : max30CharsRule, ((mask & 0x2) != 0x0) ? formData.givenName : limitedNameField, ((mask & 0x4) != 0x0) ? formData.hkid : max9CharsRule, ((mask & 0x8) != 0x0) ? formData.dayOfBirth : basicInput, ((mask & 0x10) != 0x0) ? formData.gender : nonNullGenderRule, ((mask & 0x20) != 0x0) ? formData.isRequiredMobileAndEmail : reference, ((mask & 0x40) != 0x0) ? formData.mobile : conditionalField, ((mask & 0x80) != 0x0) ? formData.email : requiredTextField, ((mask & 0x100) != 0x0) ? formData.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment : reference2, ((mask & 0x200) != 0x0) ? formData.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment : genericConditionalField);
        }

        @Override
        public int hashCode() {
            // Folds the ten field hashes in declaration order with multiplier 31, over the same
            // fields that equals compares, so equal forms hash alike.
            return ((((((((this.surname.hashCode() * 31 + this.givenName.hashCode()) * 31 + this.hkid.hashCode()) * 31 + this.dayOfBirth.hashCode()) * 31 + this.gender.hashCode()) * 31 + this.isRequiredMobileAndEmail.hashCode()) * 31 + this.mobile.hashCode()) * 31 + this.email.hashCode()) * 31 + this.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment.hashCode()) * 31 + this.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment.hashCode();
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FormData)) {
                return false;
            }
            final FormData formData = (FormData)o;
            // Intrinsics.areEqual compares with equals and tolerates nulls. The shared flag
            // references are compared like any other field.
            return Intrinsics.areEqual(this.surname, formData.surname) && Intrinsics.areEqual(this.givenName, formData.givenName) && Intrinsics.areEqual(this.hkid, formData.hkid) && Intrinsics.areEqual(this.dayOfBirth, formData.dayOfBirth) && Intrinsics.areEqual(this.gender, formData.gender) && Intrinsics.areEqual(this.isRequiredMobileAndEmail, formData.isRequiredMobileAndEmail) && Intrinsics.areEqual(this.mobile, formData.mobile) && Intrinsics.areEqual(this.email, formData.email) && Intrinsics.areEqual(this.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, formData.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment) && Intrinsics.areEqual(this.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment, formData.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment);
        }
    }
}
