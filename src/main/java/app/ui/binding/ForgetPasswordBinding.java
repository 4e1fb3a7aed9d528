/*
 * Binds the forgot-password form: secure input fields for email, phone and hkid, a secure
 * date-of-birth picker and a confirm button. inflate passes the inflated root to bind. bind finds
 * each field by ID and builds the binding only when all five exist; otherwise it throws, naming
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;

public final class ForgetPasswordBinding implements ViewBinding {
    /**
     * Top-level view; bind casts it to LinearLayout.
     */
    private final LinearLayout rootView;

    public final LocalizedButton confirmButton;

    public final SecureDatePickerField dateOfBirthField;

    public final SecureInputField emailField;

    public final SecureInputField hkidField;

    public final SecureInputField phoneField;

    private ForgetPasswordBinding(LinearLayout rootView, LocalizedButton confirmButton,
            SecureDatePickerField dateOfBirthField, SecureInputField emailField,
            SecureInputField hkidField, SecureInputField phoneField) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dateOfBirthField = dateOfBirthField;
        this.emailField = emailField;
        this.hkidField = hkidField;
        this.phoneField = phoneField;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for layout parameters but without attaching. The addView step
        // handles attachment and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgetPasswordBinding bind(View rootView) {
        int id;
        // Search order is confirm, date of birth, email, hkid, phone. The first null breaks out
        // with id still set, so a layout lacking both email and phone reports
        // forget_password_email.
        missingId: {
            id = R.id.forget_password_confirm;
            LocalizedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.forget_password_date_of_birth;
            SecureDatePickerField dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthField == null) {
                break missingId;
            }
            id = R.id.forget_password_email;
            SecureInputField emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.forget_password_hkid;
            SecureInputField hkidField = ViewBindings.findChildViewById(rootView, id);
            if (hkidField == null) {
                break missingId;
            }
            id = R.id.forget_password_phone;
            SecureInputField phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }
            // Only reached once all five views are non-null.
            return new ForgetPasswordBinding((LinearLayout) rootView, confirmButton, dateOfBirthField,
                    emailField, hkidField, phoneField);
        }
        // Translates id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
