/*
 * Binds the profile contact editing layout, whose root is a ScrollView holding an address form, an
 * email input, two phone inputs, a switch and a next button. inflate creates the tree and passes
 * the root to bind. bind finds each child by id in turn, takes the scroll view from the root
 * itself, and builds the binding only when every lookup succeeds, otherwise throwing with the
 * first absent id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureSwitchField;

public final class ProfileEditContactBinding implements ViewBinding {
    /**
     * rootView and scrollView are set from the same object in bind, so scroll position or other
     * changes made through either field act on the one view.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AddressInformationView profileEditAddressForm;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SecureInputField profileEditEmailField;

    @NonNull
    public final SecureInputField profileEditHomePhoneField;

    @NonNull
    public final LocalizedButton profileEditNextButton;

    @NonNull
    public final SecureInputField profileEditOfficePhoneField;

    @NonNull
    public final SecureSwitchField profileEditShowAddressEditToggle;

    /**
     * Receives the root twice, as rootView and as scrollView, and stores both without comparing
     * them.
     */
    private ProfileEditContactBinding(@NonNull ScrollView rootView,
            @NonNull AddressInformationView profileEditAddressForm, @NonNull ScrollView scrollView,
            @NonNull SecureInputField profileEditEmailField,
            @NonNull SecureInputField profileEditHomePhoneField,
            @NonNull LocalizedButton profileEditNextButton,
            @NonNull SecureInputField profileEditOfficePhoneField,
            @NonNull SecureSwitchField profileEditShowAddressEditToggle) {
        this.rootView = rootView;
        this.profileEditAddressForm = profileEditAddressForm;
        this.scrollView = scrollView;
        this.profileEditEmailField = profileEditEmailField;
        this.profileEditHomePhoneField = profileEditHomePhoneField;
        this.profileEditNextButton = profileEditNextButton;
        this.profileEditOfficePhoneField = profileEditOfficePhoneField;
        this.profileEditShowAddressEditToggle = profileEditShowAddressEditToggle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileEditContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ScrollView root, not parent, comes back for bind; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile_edit_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileEditContactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.profile_edit_address_form;
            AddressInformationView profileEditAddressForm = ViewBindings.findChildViewById(rootView, id);
            if (profileEditAddressForm == null) {
                break missingId;
            }

            // The root view itself is also exposed as the scroll view
            ScrollView scrollView = (ScrollView) rootView;

            // The cast does not change id, so from here on id again tracks the most recent search;
            // if the email field is absent, the message names profile_edit_email_field.
            id = R.id.profile_edit_email_field;
            SecureInputField profileEditEmailField = ViewBindings.findChildViewById(rootView, id);
            if (profileEditEmailField == null) {
                break missingId;
            }

            id = R.id.profile_edit_home_phone_field;
            SecureInputField profileEditHomePhoneField = ViewBindings.findChildViewById(rootView, id);
            if (profileEditHomePhoneField == null) {
                break missingId;
            }

            id = R.id.profile_edit_next_button;
            LocalizedButton profileEditNextButton = ViewBindings.findChildViewById(rootView, id);
            if (profileEditNextButton == null) {
                break missingId;
            }

            id = R.id.profile_edit_office_phone_field;
            SecureInputField profileEditOfficePhoneField = ViewBindings.findChildViewById(rootView, id);
            if (profileEditOfficePhoneField == null) {
                break missingId;
            }

            id = R.id.profile_edit_show_address_edit_toggle;
            SecureSwitchField profileEditShowAddressEditToggle = ViewBindings.findChildViewById(rootView, id);
            if (profileEditShowAddressEditToggle == null) {
                break missingId;
            }

            // Casting rootView again cannot fail here, because the same cast already succeeded
            // above.
            return new ProfileEditContactBinding((ScrollView) rootView, profileEditAddressForm,
                    scrollView, profileEditEmailField, profileEditHomePhoneField,
                    profileEditNextButton, profileEditOfficePhoneField,
                    profileEditShowAddressEditToggle);
        }
        // Turns the failing id into its full resource name for the exception message, so the
        // absent view is named directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
