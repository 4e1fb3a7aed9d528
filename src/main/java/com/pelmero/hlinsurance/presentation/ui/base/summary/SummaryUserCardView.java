/*
 * Shows either a guest panel or a signed-in user panel, depending on whether the bound summary
 * item carries a profile, and passes button taps to that item's listener. bindItem stores the
 * listener and profile in fields and fills the text views. The click handlers set up in the
 * constructor read those fields at tap time. Taps before any bind reach no listener, and the panel
 * that is not shown stays hidden.
 */
package com.pelmero.hlinsurance.presentation.ui.base.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmero.hlinsurance.domain.user.Profile;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import app.ui.binding.UserCardBinding;

import kotlin.Unit;

public final class SummaryUserCardView extends BindingConstraintLayout<UserCardBinding> {

    /**
     * Null means guest mode. It is set only by bindItem and is read by every click handler to
     * decide whether a tap is passed on.
     */
    private Profile profile;

    public interface SummaryUserCardListener {

        void onLogin();

        void onProfile();

        void onClaim();

        void onSignup();
    }

    private SummaryUserCardListener listener;

    public SummaryUserCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Handlers are registered once and check profile and listener at click time, so rebinding
        // changes their effect without registering them again. Login and register react only for
        // guests.
        getBinding().btnLogin.setOnClickListener((view) -> {
            if (!hasProfile() && listener != null) {
                listener.onLogin();
            }
        });
        getBinding().btnRegister.setOnClickListener((view) -> {
            if (!hasProfile() && listener != null) {
                listener.onSignup();
            }
        });
        // Edit and QR code react only when a profile is bound. Edit reports onClaim and QR code
        // reports onProfile.
        getBinding().btnEdit.setOnClickListener((view) -> {
            if (hasProfile() && listener != null) {
                listener.onClaim();
            }
        });
        getBinding().btnQrCode.setOnClickListener((view) -> {
            if (hasProfile() && listener != null) {
                listener.onProfile();
            }
        });
    }

    private boolean hasProfile() {
        return profile != null;
    }

    /**
     * Items that are not UserCard are ignored, so the previous listener, profile, visibility and
     * texts stay as they were.
     */
    public void bindItem(final SummaryView.SummaryItem item) {
        if (item instanceof SummaryView.SummaryItem.UserCard) {
            SummaryView.SummaryItem.UserCard userCardItem = (SummaryView.SummaryItem.UserCard) item;
            listener = userCardItem.getListener();
            profile = userCardItem.getProfile();
            // guard is non-null exactly when profile is non-null, so exactly one of the two blocks
            // below runs on each bind.
            final Unit guard = profile != null ? Unit.INSTANCE : null;
            if (guard != null) {
                getBinding().clGuest.setVisibility(View.GONE);
                getBinding().clUser.setVisibility(View.VISIBLE);
                getBinding().tvEmail.setText(profile.getEmail().getValue());
                // The full name is the given name, one space, then the surname; for example "Ana"
                // and "Lee" give "Ana Lee".
                getBinding().tvName.setText(profile.getGivenName().getValue() + " " + profile.getSurname().getValue());
                getBinding().tvPhone.setText(profile.getPhone().getValue());
            }
            if (guard == null) {
                getBinding().clUser.setVisibility(View.GONE);
                getBinding().clGuest.setVisibility(View.VISIBLE);
                // Texts are cleared so that details from a previously bound user do not remain in
                // the hidden user panel.
                getBinding().tvEmail.setText(null);
                getBinding().tvName.setText(null);
                getBinding().tvPhone.setText(null);
            }
        }
    }

    @Override
    public UserCardBinding createBinding(final LayoutInflater layoutInflater) {
        // Passing true attaches the inflated layout to this view as its child.
        final UserCardBinding binding = UserCardBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public void bind(final SummaryView.SummaryItem item) {
        bindItem(item);
    }
}
