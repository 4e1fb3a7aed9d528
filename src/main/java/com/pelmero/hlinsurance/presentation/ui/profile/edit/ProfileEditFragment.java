/*
 * Builds the account page as a flat list of ProfileRow values, drawn by RowAdapter with four view
 * types. The activity-scoped ProfileEditViewModel is the single source: each userProfile emission
 * replaces all rows with buildProfileEditItems(), and viewState drives the spinner, the
 * maintenance panel and leaving the page on logout. Row taps turn into view model calls or
 * navigation. Google linking runs through an activity result launcher registered at construction.
 * Switching biometrics off runs through a child BiometricDisableFragment, whose completion reloads
 * the profile.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.account.NavActions;
import app.account.ProfileEditViewModel;
import app.biometric.BiometricDisableFragment;
import app.filepicker.GoogleSignInHelper;
import app.styles.NavigationActions;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.ProfileEditGoogleLoginItemBinding;
import app.ui.binding.ProfileEditItemBinding;
import app.ui.binding.ViewProfileEditEmailLoginItemBinding;
import app.viewmodel.FragmentViewModels;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

/**
 * The profile's account page: name and HKID, the logins (e-mail, Google, biometrics), contact
 * details, marketing consent and account deletion, one row each. The rows come from the shared
 * ProfileEditViewModel, which reloads the profile each time this page resumes.
 */
public final class ProfileEditFragment extends BaseFragment<ProfileEditViewModel, ProfileEditBinding> {

    /** One row of the account page. */
    public abstract static class ProfileRow {
        /**
         * A private constructor means only classes declared inside ProfileEditFragment can extend
         * ProfileRow, so the adapter's instanceof chains cover a closed set of row kinds.
         */
        private ProfileRow() {
        }

        /** A section title without an action. */
        public abstract static class TitleRow extends ProfileRow {
            /**
             * String resource id shown as the row's label.
             */
            private final int titleResId;

            private TitleRow(int titleResId) {
                this.titleResId = titleResId;
            }

            public final int getTitleResId() {
                return titleResId;
            }
        }

        /** A section title with an edit button. */
        public abstract static class EditableTitleRow extends TitleRow {
            /**
             * String resource id for the edit button's text.
             */
            private final int editResId;

            private EditableTitleRow(int titleResId, int editResId) {
                super(titleResId);
                this.editResId = editResId;
            }

            public final int getEditResId() {
                return editResId;
            }
        }

        /**
         * The plain title kinds differ only by type; bindItem draws them all the same way.
         */
        public static final class MyAccountTitleRow extends TitleRow {
            public MyAccountTitleRow(int titleResId) {
                super(titleResId);
            }
        }

        public static final class LoginTitleRow extends TitleRow {
            public LoginTitleRow(int titleResId) {
                super(titleResId);
            }
        }

        /**
         * In bindItem its edit button opens onEditContact.
         */
        public static final class MyContactTitleRow extends EditableTitleRow {
            public MyContactTitleRow(int titleResId, int editResId) {
                super(titleResId, editResId);
            }
        }

        /**
         * bindItem sends the edit button of every EditableTitleRow other than MyContactTitleRow to
         * onEditMarketing, and this is the only other such kind.
         */
        public static final class DirectMarketingTitleRow extends EditableTitleRow {
            public DirectMarketingTitleRow(int titleResId, int editResId) {
                super(titleResId, editResId);
            }
        }

        /** A label and its value; a null value shows empty. */
        public static final class InfoRow extends ProfileRow {
            private final int labelResId;
            /**
             * May be null; bindItem then shows an empty string.
             */
            private final String value;

            public InfoRow(int labelResId, String value) {
                this.labelResId = labelResId;
                this.value = value;
            }

            public int getLabelResId() {
                return labelResId;
            }

            public String getValue() {
                return value;
            }
        }

        /** The e-mail login: whether the account has one, and its login name. */
        public static final class AccountLoginRow extends ProfileRow {
            /**
             * When true, the change-password link is shown; when false, tapping the row opens
             * e-mail linking instead.
             */
            private final boolean enabled;
            private final String identifier;

            public AccountLoginRow(boolean enabled, String identifier) {
                this.enabled = enabled;
                this.identifier = identifier;
            }

            public boolean getEnabled() {
                return enabled;
            }

            public String getIdentifier() {
                return identifier;
            }
        }

        /** The Google login: whether it is switched on, and the linked Google e-mail (null if none). */
        public static final class GoogleLoginRow extends ProfileRow {
            private final boolean enabled;
            /**
             * Null makes the switch start Google sign-in instead of toggling the login.
             */
            private final String identifier;

            public GoogleLoginRow(boolean enabled, String identifier) {
                this.enabled = enabled;
                this.identifier = identifier;
            }

            public boolean getEnabled() {
                return enabled;
            }

            public String getIdentifier() {
                return identifier;
            }
        }

        /** Biometric login for this account. */
        public static final class AccountOptionRow extends ProfileRow {
            /**
             * The checked state handed to ProfileEditBiometricItemView.
             */
            private final boolean enabled;

            public AccountOptionRow(boolean enabled) {
                this.enabled = enabled;
            }

            public boolean getEnabled() {
                return enabled;
            }
        }

        /** One marketing channel and whether the user agreed to it. */
        public static final class ConsentRow extends ProfileRow {
            private final int labelResId;
            private final boolean checked;

            public ConsentRow(int labelResId, boolean checked) {
                this.labelResId = labelResId;
                this.checked = checked;
            }

            public int getLabelResId() {
                return labelResId;
            }

            public boolean getChecked() {
                return checked;
            }
        }

        /**
         * Drawn as a label only, with no value and no button.
         */
        public static final class NoteRow extends ProfileRow {
            private final int textResId;

            public NoteRow(int textResId) {
                this.textResId = textResId;
            }

            public int getTextResId() {
                return textResId;
            }
        }

        /**
         * Drawn as a blank label plus a button carrying this text.
         */
        public static final class DeleteAccountRow extends ProfileRow {
            private final int textResId;

            public DeleteAccountRow(int textResId) {
                this.textResId = textResId;
            }

            public int getTextResId() {
                return textResId;
            }
        }
    }

    /**
     * Created once per fragment instance, so it survives view recreation and is reattached in
     * onViewCreated.
     */
    private final RowAdapter adapter = new RowAdapter();
    /**
     * Assigned in onViewCreated; onBiometricToggle relies on it, so switching biometrics off works
     * only after the view exists.
     */
    private BiometricDisableFragment biometricDisable;
    /**
     * Registered as a field initialiser, that is, at fragment construction, which the Activity
     * Result API requires to happen before the fragment is started.
     */
    private final ActivityResultLauncher<Intent> googleLinkLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled or failed sign-in is only logged; nothing is linked.
                try {
                    // getResult(ApiException.class) throws on a failed or cancelled sign-in, which
                    // lands in the catch below.
                    GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
                    // Only the ID token goes to the view model; an account without one is ignored.
                    if (account != null && account.getIdToken() != null) {
                        getViewModel().linkGoogleAccount(account.getIdToken());
                    }
                } catch (ApiException e) {
                    Timber.Forest.e(e);
                }
            });

    @Override
    public ProfileEditBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, since the fragment framework adds the root to the container
        // itself.
        return ProfileEditBinding.inflate(inflater, container, false);
    }

    @Override
    public ProfileEditViewModel createViewModel() {
        // Shared with the edit screens reached from here, which read the same loaded profile.
        return new ViewModelProvider(requireActivity()).get(ProfileEditViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on the edit screens opened from here show
        // once the user comes back.
        getViewModel().reloadSettings();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding2().profileEditList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding2().profileEditList.setAdapter(adapter);
        // The emitted profile itself is unused: every emission rebuilds all rows from the view
        // model and replaces the whole list.
        getViewModel().getUserProfile().observe(getViewLifecycleOwner(), profile -> adapter.setRows(getViewModel().buildProfileEditItems()));
        getViewModel().getViewState().observe(getViewLifecycleOwner(), this::onViewState);
        // Switching biometric login off tries the stored key first (OTP as its fallback); done, the
        // profile is read again.
        biometricDisable = (BiometricDisableFragment) FragmentViewModels.getOrAddChild(this, Reflection.getOrCreateKotlinClass(BiometricDisableFragment.class),
                savedInstanceState, BiometricDisableFragment.class.getName());
        // After a disable attempt finishes, the profile is read again so the biometric switch
        // shows the stored state.
        biometricDisable.setCompletionCallback(() -> {
            getViewModel().reloadSettings();
            return Unit.INSTANCE;
        });
        // This page shows the action bar with an up arrow, which ProductListFragment hides.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }
    }

    private void onViewState(ProfileEditViewModel.ViewState state) {
        // A loading state only shows the spinner; it leaves the maintenance panel and navigation
        // untouched.
        if (state instanceof ProfileEditViewModel.ViewState.LoadingState) {
            getViewModel().showLoading();
            return;
        }
        // Every other state hides the spinner first.
        getViewModel().hideLoading();
        // The maintenance panel is shown only for ErrorState and hidden by any other non-loading
        // state.
        getBinding2().serverUnderMaintenanceView.setVisibility(state instanceof ProfileEditViewModel.ViewState.ErrorState ? View.VISIBLE : View.GONE);
        if (state instanceof ProfileEditViewModel.ViewState.LoggedOutState) {
            // Once logged out, the page is left by popping it off the back stack.
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    private void navigate(NavDirections directions) {
        NavHostFragment.findNavController(this).navigate(directions);
    }

    private void onEditContact() {
        // Both calls act on the activity-scoped view model, which the contact edit screen also
        // gets, and they run before navigating.
        getViewModel().setPendingEditView(ProfileEditViewModel.EditView.EditContact);
        getViewModel().prefillContactInfo();
        navigate(NavActions.goToEditContact());
    }

    private void onEditMarketing() {
        // Unlike the contact edit, no prefill step runs here.
        getViewModel().setPendingEditView(ProfileEditViewModel.EditView.EditDirectMarketing);
        navigate(NavActions.goToEditMarketing());
    }

    /**
     * Without a linked Google account the switch starts Google sign-in to link one; with one it
     * switches the Google login on or off.
     */
    private void onGoogleSwitch(ProfileRow.GoogleLoginRow row) {
        // No identifier means no Google account is linked yet.
        if (row.getIdentifier() == null) {
            GoogleSignInClient client = GoogleSignInHelper.Companion.createSignInClient(requireContext());
            // The sign-in result comes back through googleLinkLauncher, which links the account.
            googleLinkLauncher.launch(client.getSignInIntent());
        } else {
            getViewModel().toggleGoogleLogin();
        }
    }

    private void onBiometricToggle(boolean enable) {
        if (enable) {
            // Enabling goes to the verification screen; disabling stays on this page and runs
            // through the child fragment.
            navigate(NavigationActions.iBiometricVerificationEnable());
        } else {
            biometricDisable.startDisable();
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View types: the e-mail, Google and biometric rows each get their own layout; every other
         * row kind uses TYPE_ITEM.
         */
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_EMAIL_LOGIN = 1;
        private static final int TYPE_GOOGLE_LOGIN = 2;
        private static final int TYPE_BIOMETRIC = 3;

        private final List<ProfileRow> rows = new ArrayList<>();

        /**
         * Replaces the entire list and redraws every row; there is no diffing.
         */
        void setRows(List<? extends ProfileRow> newRows) {
            rows.clear();
            rows.addAll(newRows);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            ProfileRow row = rows.get(position);
            if (row instanceof ProfileRow.AccountLoginRow) {
                return TYPE_EMAIL_LOGIN;
            } else if (row instanceof ProfileRow.GoogleLoginRow) {
                return TYPE_GOOGLE_LOGIN;
            } else if (row instanceof ProfileRow.AccountOptionRow) {
                return TYPE_BIOMETRIC;
            }
            // Title, info, consent, note and delete-account rows all fall through to this shared
            // layout.
            return TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            if (viewType == TYPE_EMAIL_LOGIN) {
                view = ViewProfileEditEmailLoginItemBinding.inflate(inflater, parent, false).getRoot();
            } else if (viewType == TYPE_GOOGLE_LOGIN) {
                view = ProfileEditGoogleLoginItemBinding.inflate(inflater, parent, false).getRoot();
            } else if (viewType == TYPE_BIOMETRIC) {
                // The biometric row is a view built in code, so its layout params are set by hand
                // to fill the list's width.
                view = new ProfileEditBiometricItemView(parent.getContext(), null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                view = ProfileEditItemBinding.inflate(inflater, parent, false).getRoot();
            }
            // A bare holder is enough because each bind re-derives the binding from itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProfileRow row = rows.get(position);
            View view = holder.itemView;
            if (row instanceof ProfileRow.AccountLoginRow) {
                ProfileRow.AccountLoginRow login = (ProfileRow.AccountLoginRow) row;
                // The binding is rebuilt from the recycled view on each bind rather than kept in
                // the holder.
                ViewProfileEditEmailLoginItemBinding binding = ViewProfileEditEmailLoginItemBinding.bind(view);
                binding.textEmail.setText(login.getIdentifier());
                // The listener is cleared before setChecked so that setting the state cannot fire
                // an old listener. This switch gets no new listener and is disabled, so it is
                // display only.
                binding.switchView.setOnCheckedChangeListener(null);
                binding.switchView.setChecked(login.getEnabled());
                binding.switchView.setEnabled(false);
                // With an e-mail login the password can be changed; without one, tapping links one.
                binding.textChangePassword.setVisibility(login.getEnabled() ? View.VISIBLE : View.GONE);
                binding.textChangePassword.setOnClickListener(clicked -> navigate(NavActions.goToEditPassword()));
                // A null listener on enabled rows removes a link action left over from an earlier
                // bind of this recycled view.
                binding.emailLoginContainer.setOnClickListener(login.getEnabled() ? null : clicked -> navigate(NavActions.goToLinkEmail()));
            } else if (row instanceof ProfileRow.GoogleLoginRow) {
                ProfileRow.GoogleLoginRow google = (ProfileRow.GoogleLoginRow) row;
                ProfileEditGoogleLoginItemBinding binding = ProfileEditGoogleLoginItemBinding.bind(view);
                binding.textEmail.setText(google.getIdentifier());
                // Cleared first for the same reason; the new listener ignores the checked value
                // and lets onGoogleSwitch decide from the row.
                binding.switchView.setOnCheckedChangeListener(null);
                binding.switchView.setChecked(google.getEnabled());
                binding.switchView.setOnCheckedChangeListener((button, checked) -> onGoogleSwitch(google));
            } else if (row instanceof ProfileRow.AccountOptionRow) {
                ProfileEditBiometricItemView biometric = (ProfileEditBiometricItemView) view;
                biometric.setCheckedState(((ProfileRow.AccountOptionRow) row).getEnabled());
                biometric.setOnToggle(enable -> {
                    onBiometricToggle(enable);
                    return Unit.INSTANCE;
                });
            } else {
                bindItem(ProfileEditItemBinding.bind(view), row);
            }
        }

        private void bindItem(ProfileEditItemBinding binding, ProfileRow row) {
            // TYPE_ITEM views are recycled across all the row kinds it covers, so the value, the
            // button and its listener are reset before each bind.
            binding.valueText.setVisibility(View.GONE);
            binding.editButton.setVisibility(View.GONE);
            binding.editButton.setOnClickListener(null);
            // This branch also catches the EditableTitleRow subclasses, and the nested check then
            // adds their edit button.
            if (row instanceof ProfileRow.TitleRow) {
                binding.labelText.setText(((ProfileRow.TitleRow) row).getTitleResId());
                if (row instanceof ProfileRow.EditableTitleRow) {
                    binding.editButton.setVisibility(View.VISIBLE);
                    binding.editButton.setText(((ProfileRow.EditableTitleRow) row).getEditResId());
                    binding.editButton.setOnClickListener(row instanceof ProfileRow.MyContactTitleRow
                            ? clicked -> onEditContact()
                            : clicked -> onEditMarketing());
                }
            } else if (row instanceof ProfileRow.InfoRow) {
                ProfileRow.InfoRow info = (ProfileRow.InfoRow) row;
                binding.labelText.setText(info.getLabelResId());
                binding.valueText.setVisibility(View.VISIBLE);
                // A null value becomes an empty string so that text from an earlier bind does not
                // stay.
                binding.valueText.setText(info.getValue() != null ? info.getValue() : "");
            } else if (row instanceof ProfileRow.ConsentRow) {
                ProfileRow.ConsentRow consent = (ProfileRow.ConsentRow) row;
                binding.labelText.setText(consent.getLabelResId());
                binding.valueText.setVisibility(View.VISIBLE);
                // The consent is shown as the yes or no string resource.
                binding.valueText.setText(consent.getChecked() ? R.string.yes : R.string.no);
            } else if (row instanceof ProfileRow.NoteRow) {
                binding.labelText.setText(((ProfileRow.NoteRow) row).getTextResId());
            } else if (row instanceof ProfileRow.DeleteAccountRow) {
                // The label is blanked so the button is this row's only content.
                binding.labelText.setText("");
                binding.editButton.setVisibility(View.VISIBLE);
                binding.editButton.setText(((ProfileRow.DeleteAccountRow) row).getTextResId());
                // Tapping only opens login verification; no deletion happens on this page.
                binding.editButton.setOnClickListener(clicked -> navigate(NavActions.goToLoginVerification()));
            }
        }
    }
}
