/*
 * Binds an item whose ConstraintLayout root holds a label, a Switch, a change-password text and an
 * email text. bind looks up four children by ID but takes the container directly from the root, so
 * the rootView and emailLoginContainer fields always refer to the same object. A binding is
 * returned only when all four lookups succeed; otherwise the exception names the first ID that was
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewProfileEditEmailLoginItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocalizedTextView emailLoginLabel;

    /**
     * Same object as rootView, so anything set through this field, such as visibility or a click
     * listener, applies to the whole item.
     */
    @NonNull
    public final ConstraintLayout emailLoginContainer;

    @NonNull
    public final Switch switchView;

    @NonNull
    public final LocalizedTextView textChangePassword;

    @NonNull
    public final AppCompatTextView textEmail;

    private ViewProfileEditEmailLoginItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocalizedTextView emailLoginLabel, @NonNull ConstraintLayout emailLoginContainer,
            @NonNull Switch switchView, @NonNull LocalizedTextView textChangePassword,
            @NonNull AppCompatTextView textEmail) {
        this.rootView = rootView;
        this.emailLoginLabel = emailLoginLabel;
        this.emailLoginContainer = emailLoginContainer;
        this.switchView = switchView;
        this.textChangePassword = textChangePassword;
        this.textEmail = textEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileEditEmailLoginItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_profile_edit_email_login_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileEditEmailLoginItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emailLoginLabel;
            LocalizedTextView emailLoginLabel = ViewBindings.findChildViewById(rootView, R.id.emailLoginLabel);
            if (emailLoginLabel != null) {
                // The root view itself doubles as the container
                ConstraintLayout emailLoginContainer = (ConstraintLayout) rootView;
                id = R.id.switchView;
                Switch switchView = ViewBindings.findChildViewById(rootView, R.id.switchView);
                if (switchView != null) {
                    id = R.id.textChangePassword;
                    LocalizedTextView textChangePassword = ViewBindings.findChildViewById(rootView,
                            R.id.textChangePassword);
                    if (textChangePassword != null) {
                        id = R.id.textEmail;
                        AppCompatTextView textEmail = ViewBindings.findChildViewById(rootView, R.id.textEmail);
                        if (textEmail != null) {
                            // The same ConstraintLayout is passed twice, once as the root and once
                            // as the container field.
                            return new ViewProfileEditEmailLoginItemBinding(emailLoginContainer, emailLoginLabel,
                                    emailLoginContainer, switchView, textChangePassword, textEmail);
                        }
                    }
                }
            }
        }
        // Only the four looked-up IDs can appear in this message: emailLoginLabel's ID when the
        // label is missing, otherwise the ID of whichever later lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
