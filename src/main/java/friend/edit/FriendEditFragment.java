/*
 * Shows a dialog for adding or editing a friend: name, birthday, gender, relationship and, for
 * adults only, email and phone. Field edits flow one way into an activity-scoped
 * FriendEditViewModel, and its LiveData flows back into the fields through observers that
 * onViewCreated registers before setupFields wires listeners and calls fillFrom. On Done,
 * onDoneClicked checks every value read from the view model, builds an EditableInsuredPerson,
 * saves it and closes through closeAndNotify. The toolbar delete item removes the edited person
 * after a confirmation alert. A person passed to the constructor, or rebuilt in onCreate from the
 * arguments, puts the dialog in edit mode.
 */
package friend.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.order.validation.AgeLimits;
import app.ui.binding.AddFriendBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;
import com.pelmero.hlinsurance.presentation.ui.widget.ThemedAlertDialogBuilder;

import kotlin.Unit;

import app.validation2.EmailTextField;
import app.validation2.Validity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.insured.EditableInsuredPerson;
import app.table.FriendListTable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.LocalDate;

import app.filepicker.DateUtilsKt;

import app.validation3.Max8CharsRule;
import app.validation3.ValidatorsKt;

import app.event.ValueBox;

public final class FriendEditFragment extends BaseDialogFragment<AddFriendBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String tag = FriendEditFragment.class.getSimpleName();
    /**
     * Assigned in onViewCreated before setupFields runs; every listener, observer and close path
     * reads it, so none of them may run before that assignment.
     */
    private FriendEditViewModel viewModel;
    /**
     * Optional hook run only by closeAndNotify, after a save or a delete; dismissals that go only
     * through onDismiss do not call it.
     */
    private Function0<Unit> dismissCallback;
    /**
     * Null means add mode; otherwise the person being edited, whose id and HKID carry over on save
     * and who is the target of delete.
     */
    private EditableInsuredPerson friend;

    // Used by the fragment manager when it re-creates the dialog; onCreate reads the person back.
    public FriendEditFragment() {
    }

    /**
     * Passing null opens the dialog in add mode. A non-null person opens it in edit mode and fills
     * the fields from that person, whose record is also kept in the arguments, which outlive the
     * fragment.
     */
    public FriendEditFragment(EditableInsuredPerson friend) {
        this.friend = friend;
        // In add mode no arguments are set, so after re-creation onCreate finds no record and the
        // dialog stays in add mode.
        if (friend != null) {
            Bundle arguments = new Bundle();
            // Only the serializable record goes into the arguments; onCreate rebuilds a person
            // from it, so anything toRecord does not hold is not restored.
            arguments.putSerializable("friend", friend.toRecord());
            setArguments(arguments);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after both constructors: even when the constructor already set friend, it is
        // replaced by a copy rebuilt from the record, so in edit mode the person used later comes
        // from the arguments.
        FriendListTable record = getArguments() != null ? (FriendListTable) getArguments().getSerializable("friend") : null;
        if (record != null) {
            this.friend = EditableInsuredPerson.Companion.fromRecord(requireContext(), record);
        }
    }

    /**
     * Configures each field's label, hint, limits and change listener, then loads the person into
     * the view model; it needs viewModel assigned and the toolbar menu inflated, both of which
     * onViewCreated does first.
     */
    private void setupFields() {
        Toolbar toolbar;
        Resources resources;
        int titleRes;
        if (this.friend == null) {
            // Item 0 of the inflated menu is shown only in edit mode, where a saved person exists
            // for the delete action.
            getBinding().toolbar.getMenu().getItem(0).setVisible(false);
            toolbar = getBinding().toolbar;
            resources = requireContext().getResources();
            titleRes = R.string.add_friend_title_add;
        } else {
            getBinding().toolbar.getMenu().getItem(0).setVisible(true);
            toolbar = getBinding().toolbar;
            resources = requireContext().getResources();
            titleRes = R.string.add_friend_title_edit;
        }
        toolbar.setTitle(resources.getString(titleRes));
        final SecureInputField secureInputField = getBinding().surnameField;
        secureInputField.setLabel(R.string.signup_step2_surname);
        secureInputField.setHint(R.string.signup_step2_surname_hint);
        secureInputField.setError(R.string.error_message_cannot_blank);
        secureInputField.setErrorVisible(false);
        // Surname is capped at 30 characters and given name at 20; each change is pushed to the
        // view model and clears the field's error as soon as the user types.
        secureInputField.setMaxLength(30);
        secureInputField.setCapSentences(true);
        secureInputField.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            @Override
            public Unit invoke(ValueBox<String> it) {
                secureInputField.setErrorVisible(false);
                viewModel.setSurname(it);
                return Unit.INSTANCE;
            }
        });
        final SecureInputField secureInputField2 = getBinding().givenNameField;
        secureInputField2.setLabel(R.string.signup_step2_given_name);
        secureInputField2.setHint(R.string.signup_step2_given_name_hint);
        secureInputField2.setError(R.string.error_message_cannot_blank);
        secureInputField2.setErrorVisible(false);
        secureInputField2.setMaxLength(20);
        secureInputField2.setCapSentences(true);
        secureInputField2.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            @Override
            public Unit invoke(ValueBox<String> it) {
                secureInputField2.setErrorVisible(false);
                viewModel.setGivenName(it);
                return Unit.INSTANCE;
            }
        });
        final SecureDatePickerField secureDatePickerField = getBinding().dateOfBirthField;
        secureDatePickerField.setLabel(R.string.order_step3_applicant_birthday);
        secureDatePickerField.setHint(R.string.order_step3_applicant_birthday_hint);
        AgeLimits ageLimits = AgeLimits.INSTANCE;
        Context context = secureDatePickerField.getContext();
        // Only the first upper bound; choosing a relationship later replaces both the upper and
        // lower bound of this picker.
        secureDatePickerField.setMaxDate(ageLimits.maxDate(context));
        secureDatePickerField.setErrorVisible(false);
        secureDatePickerField.setOnDateChangedListener(new Function1<ValueBox<LocalDate>, Unit>() {
            @Override
            public Unit invoke(ValueBox<LocalDate> it) {
                secureDatePickerField.setErrorVisible(false);
                // Email and phone are only shown for adults
                int visibility = it.getValue().isAfter(LocalDate.now().minusYears(18L)) ? View.GONE : View.VISIBLE;
                View tvEmail = getBinding().emailField;
                // Example: a birthday exactly 18 years before today is not after the cutoff, so
                // email and phone show; a birthday one day later hides them. Hiding does not clear
                // their values in the view model.
                tvEmail.setVisibility(visibility);
                View tvPhone = getBinding().phoneField;
                tvPhone.setVisibility(visibility);
                viewModel.setBirthday(it);
                return Unit.INSTANCE;
            }
        });
        final SecurePickerField securePickerField = getBinding().genderField;
        securePickerField.setLabel(R.string.order_step3_applicant_gender);
        securePickerField.setHint(R.string.order_step3_applicant_gender_hint);
        securePickerField.setOptions(R.array.gender);
        securePickerField.setPickerTitle(R.string.order_step3_applicant_gender);
        securePickerField.setError(R.string.error_message_cannot_blank);
        securePickerField.setErrorVisible(false);
        securePickerField.setOnSelectedChangedListener(new Function1<ValueBox<Integer>, Unit>() {
            @Override
            public Unit invoke(ValueBox<Integer> it) {
                securePickerField.setErrorVisible(false);
                // Index 0 maps to code M and any other index to F, with the display name taken
                // from resources; the gender observer maps back by code, so both must follow the
                // order of R.array.gender.
                if (it != null) {
                    int index = it.getValue().intValue();
                    ValueBox<Gender> gender;
                    if (index == 0) {
                        String string = securePickerField.getContext().getResources().getString(R.string.gender_male);
                        gender = new ValueBox<>(new Gender("M", string));
                    } else {
                        String string2 = securePickerField.getContext().getResources().getString(R.string.gender_female);
                        gender = new ValueBox<>(new Gender("F", string2));
                    }
                    viewModel.setGender(gender);
                }
                return Unit.INSTANCE;
            }
        });
        final SecurePickerField securePickerField2 = getBinding().relationshipField;
        securePickerField2.setLabel(R.string.friend_list_relationship_title);
        securePickerField2.setHint(R.string.edit_claimant_relationship_hint);
        securePickerField2.setOptions(R.array.friend_relationship_type);
        securePickerField2.setPickerTitle(R.string.friend_list_relationship_title);
        securePickerField2.setError(R.string.error_message_cannot_blank);
        securePickerField2.setErrorVisible(false);
        securePickerField2.setOnSelectedChangedListener(new Function1<ValueBox<Integer>, Unit>() {
            @Override
            public Unit invoke(ValueBox<Integer> it) {
                if (it != null) {
                    // Every pick clears the birthday, so a date chosen under the previous range
                    // never carries over and the user must pick it again.
                    securePickerField2.setErrorVisible(false);
                    viewModel.setBirthday(null);
                    // Index 0 is Spouse, 1 Child, anything else Friend; the relationship observer
                    // maps back with ordinal(), so the options array and the Relationship enum
                    // must list them in the same order.
                    int index = it.getValue().intValue();
                    ValueBox<Relationship> relationship;
                    if (index == 0) {
                        relationship = new ValueBox<>(Relationship.Spouse);
                    } else if (index == 1) {
                        // A child must be younger than 18
                        viewModel.setRelationship(new ValueBox<>(Relationship.Child));
                        SecureDatePickerField secureDatePickerField4 = getBinding().dateOfBirthField;
                        LocalDate now = LocalDate.now();
                        secureDatePickerField4.setMaxDate(now);
                        SecureDatePickerField secureDatePickerField5 = getBinding().dateOfBirthField;
                        // The lower bound is the day after the 18-year cutoff: a child born
                        // exactly 18 years before today is excluded, one born a day later is
                        // allowed. The early return skips the adult range set below.
                        LocalDate plusDays = LocalDate.now().minusYears(18L).plusDays(1L);
                        secureDatePickerField5.setMinDate(plusDays);
                        return Unit.INSTANCE;
                    } else {
                        relationship = new ValueBox<>(Relationship.Friend);
                    }
                    viewModel.setRelationship(relationship);
                    SecureDatePickerField secureDatePickerField2 = getBinding().dateOfBirthField;
                    // Spouse and Friend must be 18 to 100 years old: the latest allowed birthday
                    // is exactly 18 years ago, the earliest exactly 100 years ago.
                    LocalDate maxDate = LocalDate.now().minusYears(18L);
                    secureDatePickerField2.setMaxDate(maxDate);
                    SecureDatePickerField secureDatePickerField3 = getBinding().dateOfBirthField;
                    LocalDate minusYears = LocalDate.now().minusYears(100L);
                    secureDatePickerField3.setMinDate(minusYears);
                }
                return Unit.INSTANCE;
            }
        });
        final SecureInputField secureInputField3 = getBinding().emailField;
        secureInputField3.setLabel(R.string.input_field_title_email);
        secureInputField3.setHint(R.string.input_field_hint_email);
        secureInputField3.setError(R.string.error_message_cannot_blank);
        secureInputField3.setErrorVisible(false);
        // Only a blank-error preset is set here; onDoneClicked chooses between the blank and
        // format errors after revalidating.
        secureInputField3.setInputType(SecureTextField.InputType.TYPE_EMAIL);
        secureInputField3.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            @Override
            public Unit invoke(ValueBox<String> it) {
                secureInputField3.setErrorVisible(false);
                viewModel.setEmail(it);
                return Unit.INSTANCE;
            }
        });
        final SecureInputField secureInputField4 = getBinding().phoneField;
        secureInputField4.setLabel(R.string.input_field_title_phone);
        secureInputField4.setHint(R.string.input_field_hint_phone);
        secureInputField4.setError(R.string.error_message_cannot_blank);
        secureInputField4.setErrorVisible(false);
        secureInputField4.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
        // Phone takes digits only and at most 8 of them; onDoneClicked checks it again through the
        // Max8CharsRule's revalidate.
        secureInputField4.setMaxLength(8);
        secureInputField4.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            @Override
            public Unit invoke(ValueBox<String> it) {
                secureInputField4.setErrorVisible(false);
                viewModel.setPhone(it);
                return Unit.INSTANCE;
            }
        });
        getBinding().doneButton.setOnClickListener(view -> onDoneClicked());
        // Runs after every listener is registered, so the person's values reach the view model
        // and, through the observers, the fields.
        viewModel.fillFrom(this.friend);
    }

    /**
     * Checks each field, shows or clears its error and counts the passes in i; the person is built
     * and saved only when the count matches the fields in use, otherwise it returns with the
     * errors left showing.
     */
    private void onDoneClicked() {
        // viewModel.noOp() runs before any LiveData value is read, and all the checks below
        // read from the view model.
        hideKeyboard();
        viewModel.noOp();
        // Counts the valid fields: 7 for an adult, 5 when email and phone are hidden
        int i;
        ValueBox<String> surname = viewModel.getSurnameLiveData().getValue();
        // A blank surname shows the cannot-blank error, a non-blank one failing isAlphabetic shows
        // the format error; either failure starts the count at 0, a pass at 1.
        if (!(surname != null && ValidatorsKt.isNotBlank(surname))) {
            getBinding().surnameField.setError(R.string.error_message_cannot_blank);
            getBinding().surnameField.setErrorVisible(true);
            i = 0;
        } else {
            ValueBox<String> surname2 = viewModel.getSurnameLiveData().getValue();
            if (surname2 != null && ValidatorsKt.isAlphabetic(surname2)) {
                getBinding().surnameField.setErrorVisible(false);
                i = 1;
            } else {
                getBinding().surnameField.setError(R.string.error_message_format_incorrect);
                getBinding().surnameField.setErrorVisible(true);
                i = 0;
            }
        }
        ValueBox<String> givenName = viewModel.getGivenNameLiveData().getValue();
        // Same two checks as the surname, but a pass adds 1 to the count instead of setting it.
        if (!(givenName != null && ValidatorsKt.isNotBlank(givenName))) {
            getBinding().givenNameField.setError(R.string.error_message_cannot_blank);
            getBinding().givenNameField.setErrorVisible(true);
        } else {
            ValueBox<String> givenName2 = viewModel.getGivenNameLiveData().getValue();
            if (givenName2 != null && ValidatorsKt.isAlphabetic(givenName2)) {
                getBinding().givenNameField.setErrorVisible(false);
                i++;
            } else {
                getBinding().givenNameField.setError(R.string.error_message_format_incorrect);
                getBinding().givenNameField.setErrorVisible(true);
            }
        }
        // Gender, relationship and birthday are only checked for being set.
        if (viewModel.getGenderLiveData().getValue() == null) {
            getBinding().genderField.setError(R.string.error_message_cannot_blank);
            getBinding().genderField.setErrorVisible(true);
        } else {
            getBinding().genderField.setErrorVisible(false);
            i++;
        }
        if (viewModel.getRelationshipLiveData().getValue() == null) {
            getBinding().relationshipField.setError(R.string.error_message_cannot_blank);
            getBinding().relationshipField.setErrorVisible(true);
        } else {
            getBinding().relationshipField.setErrorVisible(false);
            i++;
        }
        if (viewModel.getBirthdayLiveData().getValue() == null) {
            getBinding().dateOfBirthField.setError(R.string.error_message_cannot_blank);
            getBinding().dateOfBirthField.setErrorVisible(true);
        } else {
            getBinding().dateOfBirthField.setErrorVisible(false);
            i++;
        }
        ValueBox<LocalDate> birthday = viewModel.getBirthdayLiveData().getValue();
        EditableInsuredPerson create;
        // The branch is chosen by isAdult on the stored birthday, called with its default second
        // argument. A missing birthday falls to the minor branch, where the count reaches at most
        // 4, so the method returns.
        if (birthday != null && DateUtilsKt.isAdult$default(birthday, null, 1, null)) {
            EmailTextField email = viewModel.getEmailLiveData().getValue();
            // Empty and IncorrectFormat are the two error cases; any other result counts the email
            // as valid.
            Validity revalidate = email != null ? email.revalidate() : null;
            if (revalidate == Validity.IncorrectFormat) {
                getBinding().emailField.setError(R.string.error_message_format_incorrect);
                getBinding().emailField.setErrorVisible(true);
            } else if (revalidate == Validity.Empty) {
                getBinding().emailField.setError(R.string.error_message_cannot_blank);
                getBinding().emailField.setErrorVisible(true);
            } else {
                getBinding().emailField.setErrorVisible(false);
                i++;
            }
            Max8CharsRule phone = viewModel.getPhoneLiveData().getValue();
            ValueBox<String> phoneValue;
            // The phone must be non-blank first and then pass revalidate; the two failures show
            // different errors.
            if (!(phone != null && (phoneValue = phone.getValue()) != null && ValidatorsKt.isNotBlank(phoneValue))) {
                getBinding().phoneField.setError(R.string.error_message_cannot_blank);
                getBinding().phoneField.setErrorVisible(true);
            } else {
                Max8CharsRule phone2 = viewModel.getPhoneLiveData().getValue();
                if (phone2 != null && phone2.revalidate().booleanValue()) {
                    getBinding().phoneField.setErrorVisible(false);
                    i++;
                } else {
                    getBinding().phoneField.setError(R.string.error_message_format_incorrect);
                    getBinding().phoneField.setErrorVisible(true);
                }
            }
            // Example: five base fields plus email and phone all passing gives 7; a bad email
            // leaves 6, and the method returns without saving.
            if (i != 7) {
                return;
            }
            EditableInsuredPerson.InsuredPersonFactory insuredPersonFactory = EditableInsuredPerson.Companion;
            // Unwrapping straight through getValue() relies on the checks above having passed for
            // each of these fields.
            String value3 = viewModel.getSurnameLiveData().getValue().getValue();
            String value5 = viewModel.getGivenNameLiveData().getValue().getValue();
            LocalDate value7 = viewModel.getBirthdayLiveData().getValue().getValue();
            Gender value9 = viewModel.getGenderLiveData().getValue().getValue();
            String value11 = viewModel.getEmailLiveData().getValue().getValue().getValue();
            String str = viewModel.getPhoneLiveData().getValue().getValue().getValue();
            Relationship value13 = viewModel.getRelationshipLiveData().getValue().getValue();
            create = insuredPersonFactory.create(value3, value5, value7, value9, value11, str, value13);
        } else {
            // For a minor the email and phone fields are hidden and not checked, so 5 passes
            // suffice and both are saved as null, even if values were typed before the birthday
            // changed.
            if (i != 5) {
                return;
            }
            EditableInsuredPerson.InsuredPersonFactory insuredPersonFactory2 = EditableInsuredPerson.Companion;
            String value15 = viewModel.getSurnameLiveData().getValue().getValue();
            String value17 = viewModel.getGivenNameLiveData().getValue().getValue();
            LocalDate value19 = viewModel.getBirthdayLiveData().getValue().getValue();
            Gender value21 = viewModel.getGenderLiveData().getValue().getValue();
            Relationship value22 = viewModel.getRelationshipLiveData().getValue().getValue();
            create = insuredPersonFactory2.create(value15, value17, value19, value21, null, null, value22);
        }
        // Saving happens before closeAndNotify, which clears the shared fields. Reversing the
        // order would lose the entered data.
        // An edited friend keeps its row id (and stored HKID), so saveFriend updates that row instead of adding one.
        if (this.friend != null) create = new EditableInsuredPerson(this.friend.getId(), create.getSurname(), create.getGivenName(), this.friend.toRecord().getHkid(), create.getDob(), create.getGender(), create.getEmail(), create.getPhone(), create.getRelationship());
        viewModel.saveFriend(create);
        closeAndNotify();
    }

    /**
     * Handles only the delete item: confirming deletes the edited person when there is one and
     * closes the dialog either way, while cancel just lets the alert close. Returning false
     * reports the click to the Toolbar as not consumed.
     */
    private boolean onMenuItemClicked(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            Log.d("Friend", "Delete");
            Context context = requireContext();
            AlertDialog.Builder builder = new ThemedAlertDialogBuilder(context);
            builder.setMessage(R.string.add_friend_delete_dialog_message);
            builder.setPositiveButton(R.string.confirm, (dialogInterface, which) -> {
                EditableInsuredPerson insuredPerson2 = this.friend;
                if (insuredPerson2 != null) {
                    viewModel.deleteFriend(insuredPerson2);
                }
                closeAndNotify();
            }).setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
            });
            builder.show();
        }
        return false;
    }

    @Override
    public AddFriendBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return AddFriendBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar back navigation goes to the base class's handleBackPressed, not to
        // closeAndNotify.
        getBinding().toolbar.setNavigationOnClickListener(v -> handleBackPressed());
        // Inflated here so that setupFields can read item 0 of the menu.
        getBinding().toolbar.inflateMenu(R.menu.add_friend_menu);
        getBinding().toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
        // The view model is scoped to the activity, not this fragment. Its values outlive each
        // dialog, which is why every close path calls refreshAll.
        ViewModel model = new ViewModelProvider(requireActivity()).get(FriendEditViewModel.class);
        this.viewModel = (FriendEditViewModel) model;
        // Observers are tied to the view lifecycle, so they stop when this dialog's view is
        // destroyed while the activity-scoped view model lives on.
        viewModel.getSurnameLiveData().observe(getViewLifecycleOwner(), surname -> getBinding().surnameField.setText(surname));
        viewModel.getGivenNameLiveData().observe(getViewLifecycleOwner(), givenName -> getBinding().givenNameField.setText(givenName));
        viewModel.getBirthdayLiveData().observe(getViewLifecycleOwner(), birthday -> getBinding().dateOfBirthField.setDate(birthday));
        viewModel.getGenderLiveData().observe(getViewLifecycleOwner(), gender -> {
            if (gender != null) {
                // Gender code M selects picker index 0 and anything else index 1, the reverse of
                // the listener in setupFields.
                boolean isMale = "M".equals(gender.getValue().getCode());
                getBinding().genderField.setValue(isMale ? new ValueBox<>(Integer.valueOf(0)) : new ValueBox<>(Integer.valueOf(1)));
            }
        });
        viewModel.getEmailLiveData().observe(getViewLifecycleOwner(), email -> {
            if (email != null) {
                getBinding().emailField.setText(email.getValue());
            }
        });
        viewModel.getPhoneLiveData().observe(getViewLifecycleOwner(), phone -> {
            if (phone != null) {
                getBinding().phoneField.setText(phone.getValue());
            }
        });
        viewModel.getRelationshipLiveData().observe(getViewLifecycleOwner(), relationship -> {
            if (relationship != null) {
                // The enum's ordinal is used directly as the picker index.
                getBinding().relationshipField.setValue(new ValueBox<>(relationship.getValue().ordinal()));
            }
        });
        // Called last so that viewModel and the menu exist before the fields are wired and filled.
        setupFields();
    }

    /**
     * Closes after a save or delete: dismisses, resets the shared view model, then notifies the
     * caller. onDismiss also calls refreshAll, so on this path it can run twice.
     */
    public final void closeAndNotify() {
        dismiss();
        viewModel.refreshAll();
        Function0<Unit> function0 = this.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resets the shared view model on every dismissal, including ones that bypass
        // closeAndNotify, so the next dialog does not start with this one's values.
        viewModel.refreshAll();
        super.onDismiss(dialog);
    }

    /**
     * Set by whoever shows the dialog; it is not kept in the arguments, so a dialog re-created by
     * the fragment manager has no callback until it is set again.
     */
    public final void setDismissCallback(Function0<Unit> function0) {
        this.dismissCallback = function0;
    }

    /**
     * Holds no members besides its constructors; the static Companion field is its single
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
