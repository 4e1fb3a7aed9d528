/*
 * Holds the three contact values in ValueBox fields, seeded from the view model's contact input
 * and replaced by each field's text-change callback. Every change rebuilds a ContactInfo through
 * currentContactInfo and pushes it to the activity-scoped view model via publish, so the view
 * model always has the latest typed values. onResume and onPause switch the EditContact edit flag
 * on and off around the time the screen is in front. The address toggle only writes the view
 * model's showDialog value, and the address form's visibility follows that value back through an
 * observer.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import app.account.ProfileEditViewModel;
import app.event.ValueBox;
import app.ui.binding.ProfileEditContactBinding;
import app.validation2.EmailTextField;
import app.validation2.Validity;
import app.validation3.EitherCheckMRule;
import app.validation3.EitherCheckRule;
import kotlin.Unit;

/**
 * Edits the contact details: home and office phone, contact e-mail and, when switched on, the
 * address. "Next" goes to the SMS code check when the form is valid; the edit itself is sent
 * after the code is confirmed.
 */
public final class ProfileEditContactFragment extends BaseFragment<ProfileEditViewModel, ProfileEditContactBinding> {
    /**
     * Empty boxes, so currentContactInfo and publish work before the view model's contact input
     * has arrived.
     */
    private ValueBox<String> homePhone = new ValueBox<>("");
    private ValueBox<String> officePhone = new ValueBox<>("");
    private ValueBox<String> email = new ValueBox<>("");

    @Override
    public ProfileEditContactBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return ProfileEditContactBinding.inflate(inflater, container, false);
    }

    @Override
    public ProfileEditViewModel createViewModel() {
        // Scoped to the activity, so every profile edit fragment under it gets the same view model
        // and the same contact state.
        return new ViewModelProvider(requireActivity()).get(ProfileEditViewModel.class);
    }

    @Override
    public void onPause() {
        getViewModel().setEditFlag(ProfileEditViewModel.EditView.EditContact, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        getViewModel().setEditFlag(ProfileEditViewModel.EditView.EditContact, true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProfileEditContactBinding binding = getBinding2();
        binding.profileEditHomePhoneField.setLabel(R.string.profile_edit_home_phone);
        binding.profileEditHomePhoneField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
        binding.profileEditOfficePhoneField.setLabel(R.string.profile_edit_office_phone);
        binding.profileEditOfficePhoneField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
        binding.profileEditEmailField.setLabel(R.string.profile_edit_contact_email);
        binding.profileEditEmailField.setInputType(SecureTextField.InputType.TYPE_EMAIL);

        // The form starts from what the view model holds (prefilled from the profile).
        getViewModel().getContactInfoFieldView().getInput().observe(getViewLifecycleOwner(), info -> {
            // A null emission leaves the current values and fields as they are.
            if (info == null) {
                return;
            }
            ProfileEditViewModel.ContactInfo contact = info.getValue();
            // The field boxes are taken from the view model's entries, replacing the initial empty
            // ones.
            homePhone = contact.getHomeNo().getValue();
            officePhone = contact.getOfficeNo().getValue();
            email = contact.getEmail().getValue();
            binding.profileEditHomePhoneField.setText(homePhone);
            binding.profileEditOfficePhoneField.setText(officePhone);
            binding.profileEditEmailField.setText(email);
        });
        binding.profileEditHomePhoneField.setOnTextChangedListener(value -> {
            homePhone = value;
            publish();
            return Unit.INSTANCE;
        });
        binding.profileEditOfficePhoneField.setOnTextChangedListener(value -> {
            officePhone = value;
            publish();
            return Unit.INSTANCE;
        });
        binding.profileEditEmailField.setOnTextChangedListener(value -> {
            email = value;
            publish();
            return Unit.INSTANCE;
        });
        binding.profileEditShowAddressEditToggle.setOnCheckedChangedListener(checked -> {
            // Only the view model is updated; the form is shown or hidden by the showDialog
            // observer below.
            getViewModel().setShowDialog(checked);
            return Unit.INSTANCE;
        });
        // A null emission or any value other than true hides the address form with GONE, which
        // also drops the space it took.
        getViewModel().getShowDialog().observe(getViewLifecycleOwner(), show ->
                binding.profileEditAddressForm.setVisibility(show != null && Boolean.TRUE.equals(show.getValue()) ? View.VISIBLE : View.GONE));
        binding.profileEditNextButton.setOnClickListener(clicked -> onNextClicked());
    }

    /**
     * Each field is checked by its rule as it changes; the errors show on "Next".
     */
    private ProfileEditViewModel.ContactInfo currentContactInfo() {
        // Only office and mail are run through revalidate before being packed; home carries
        // whatever result its constructor gives.
        EitherCheckRule home = new EitherCheckRule(homePhone, null);
        EitherCheckMRule office = new EitherCheckMRule(officePhone, true);
        office.revalidate();
        EmailTextField mail = new EmailTextField(email, Validity.Valid);
        mail.revalidate();
        return new ProfileEditViewModel.ContactInfo(home, office, mail);
    }

    private void publish() {
        // Called on every keystroke in any of the three fields, each time with a new ValueBox.
        getViewModel().updateContactInfo(new ValueBox<>(currentContactInfo()));
    }

    private void onNextClicked() {
        ProfileEditViewModel.ContactInfo contact = currentContactInfo();
        // A result that is null or false counts as an error, so a phone field hides its error only
        // when its rule returned exactly TRUE; the e-mail must be Validity.Valid.
        getBinding2().profileEditHomePhoneField.setErrorVisible(!Boolean.TRUE.equals(contact.getHomeNo().getResult()));
        getBinding2().profileEditOfficePhoneField.setErrorVisible(!Boolean.TRUE.equals(contact.getOfficeNo().getResult()));
        getBinding2().profileEditEmailField.setErrorVisible(contact.getEmail().getResult() != Validity.Valid);
        // Published before the checks, so isFormValid below reads the contact info built on this
        // click.
        getViewModel().updateContactInfo(new ValueBox<>(contact));
        // updateContactInfo marks the pair valid, so the fields' own results decide here too.
        boolean fieldsValid = Boolean.TRUE.equals(contact.getHomeNo().getResult()) && Boolean.TRUE.equals(contact.getOfficeNo().getResult())
                && contact.getEmail().getResult() == Validity.Valid;
        // For example, a valid home phone with an office result of false shows the office error
        // and stays on this screen.
        if (fieldsValid && getViewModel().isFormValid()) {
            // Recorded before navigating, so the pending edit is already EditContact when the SMS
            // verification step is reached.
            getViewModel().setPendingEditView(ProfileEditViewModel.EditView.EditContact);
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.to_sms_verification_from_edit_contact));
        }
    }
}
