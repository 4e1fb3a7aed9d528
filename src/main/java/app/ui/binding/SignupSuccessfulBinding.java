/*
 * Binds the sign-up success layout: a start button, two localized text views and an icon under a
 * LinearLayout root. Either inflate overload produces the tree and hands its root to bind. bind
 * resolves all four children by id and returns the binding, or throws naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class SignupSuccessfulBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, which bind enforces with a cast only after all
     * four children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocalizedButton signupGetStartButton;

    @NonNull
    public final LocalizedTextView signupSuccessfulAccountRegistered;

    @NonNull
    public final LocalizedTextView signupSuccessfulAccountRegisteredDesc;

    @NonNull
    public final ImageView signupSuccessfulIcon;

    private SignupSuccessfulBinding(@NonNull LinearLayout rootView,
            @NonNull LocalizedButton signupGetStartButton,
            @NonNull LocalizedTextView signupSuccessfulAccountRegistered,
            @NonNull LocalizedTextView signupSuccessfulAccountRegisteredDesc,
            @NonNull ImageView signupSuccessfulIcon) {
        this.rootView = rootView;
        this.signupGetStartButton = signupGetStartButton;
        this.signupSuccessfulAccountRegistered = signupSuccessfulAccountRegistered;
        this.signupSuccessfulAccountRegisteredDesc = signupSuccessfulAccountRegisteredDesc;
        this.signupSuccessfulIcon = signupSuccessfulIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout parameters from a parent and is
     * not attached; the caller adds it where needed.
     */
    @NonNull
    public static SignupSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignupSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, reaches bind; the addView below
        // dereferences parent, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_signup_successful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignupSuccessfulBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is the button, the two text views, then the icon; if only the icon were
        // absent, three lookups would succeed before the break and the message would name
        // signup_successful_icon.
        missingId: {
            id = R.id.signup_get_start_button;
            LocalizedButton signupGetStartButton = ViewBindings.findChildViewById(rootView, id);
            if (signupGetStartButton == null) {
                break missingId;
            }

            id = R.id.signup_successful_account_registered;
            LocalizedTextView signupSuccessfulAccountRegistered = ViewBindings.findChildViewById(rootView, id);
            if (signupSuccessfulAccountRegistered == null) {
                break missingId;
            }

            id = R.id.signup_successful_account_registered_desc;
            LocalizedTextView signupSuccessfulAccountRegisteredDesc = ViewBindings.findChildViewById(rootView, id);
            if (signupSuccessfulAccountRegisteredDesc == null) {
                break missingId;
            }

            id = R.id.signup_successful_icon;
            ImageView signupSuccessfulIcon = ViewBindings.findChildViewById(rootView, id);
            if (signupSuccessfulIcon == null) {
                break missingId;
            }

            // Only reached with all four children present, so each field passed here is non-null.
            return new SignupSuccessfulBinding((LinearLayout) rootView, signupGetStartButton,
                    signupSuccessfulAccountRegistered, signupSuccessfulAccountRegisteredDesc,
                    signupSuccessfulIcon);
        }
        // Converts the failing id to its package:type/entry resource name for the message, so the
        // absent view is named rather than numbered.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
