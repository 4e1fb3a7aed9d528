/*
 * Builds the order screen where the user picks vouchers they already own, types up to five voucher
 * codes by hand, and enters a marketing program code, then sends the chosen vouchers to the shared
 * OrderViewModel. onViewCreated seeds usingVouchers from the view model's selected vouchers and
 * pads it with blank manual entries. Text watchers and switch listeners then edit that one list in
 * place. The view model's LiveData drives the owned-voucher switches, the network and error
 * states, and the fetch that runs once the user is registered. On submit, only entries with a
 * non-empty code are passed to applyVouchers.
 */
package app.voucher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.checkout.InputSource;
import app.filepicker.AnalyticsLogger;
import app.filepicker.Logger;
import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OnConfirmProvider;
import app.order.viewmodel.OrderViewModel;
import app.ui.binding.OrderVoucherBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.widget.ThemedAlertDialogBuilder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class VoucherFragment extends BaseOrderFragment {
    /**
     * Target number of manual-entry (Input) slots; onViewCreated tops the list up to this many
     * blank Input vouchers.
     */
    private final int inputFieldCount = 5;
    /**
     * Holds both user-owned vouchers (source User) and manual entries (source Input); a manual
     * field replaces its own entry, which it finds by identity wherever it now sits.
     */
    private final ArrayList<Voucher> usingVouchers = new ArrayList<>();
    /**
     * Set in onCreateView and read by every later callback, so none of them may run before the
     * view is inflated.
     */
    private OrderVoucherBinding binding;

    /**
     * Static accessors like this one expose private state and methods to the anonymous watchers
     * and lambdas, which go through them instead of touching fields directly.
     */
    public static final OrderVoucherBinding access$getBinding$p(VoucherFragment voucherFragment) {
        return voucherFragment.binding;
    }

    public static final OrderViewModel access$getViewModel$p(VoucherFragment voucherFragment) {
        return voucherFragment.getViewModel();
    }

    public static final ArrayList access$getUsingVouchers$p(VoucherFragment voucherFragment) {
        return voucherFragment.usingVouchers;
    }

    public static final void access$submitUsingVouchers(VoucherFragment voucherFragment) {
        voucherFragment.submitUsingVouchers();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        OrderVoucherBinding inflate = OrderVoucherBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onResume() {
        HlApplication hlApplication;
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "MyAccountVouchers");
                hlApplication.getFirebaseAnalytics().logEvent("MyAccountVouchers", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "MyAccountVouchers", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getViewModel().getRegisteredLive().observe(getViewLifecycleOwner(), bool -> onRegisteredChanged(this, bool));
        // The list is rebuilt from the view model each time the view is created, so manual edits
        // not yet submitted are dropped when the view is recreated.
        this.usingVouchers.clear();
        this.usingVouchers.addAll(getViewModel().getSelectedVouchers());
        ArrayList<Voucher> inputVouchers = new ArrayList<>();
        for (Voucher voucher : this.usingVouchers) {
            if (voucher.getType() == InputSource.Input) {
                inputVouchers.add(voucher);
            }
        }
        // Fill the remaining manual input slots with empty vouchers
        int size = this.inputFieldCount - inputVouchers.size();
        for (int i = 0; i < size; i++) {
            this.usingVouchers.add(new Voucher("", null, null, null, null, null, InputSource.Input, 62, null));
        }
        getViewModel().getVouchersLive().observe(getViewLifecycleOwner(), list -> onVouchersChanged(this, list));
        this.binding.marketingProgramCode.setHint(getString(R.string.marketing_program_code_title));
        this.binding.marketingProgramCode.setText((CharSequence) getViewModel().getMarketingProgramCode().getValue());
        this.binding.marketingProgramCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.logDebug("VoucherFragment: onTextChanged:108", String.valueOf(editable));
                // The watcher is detached while the view model is updated
                OrderVoucherBinding orderVoucherBinding = VoucherFragment.access$getBinding$p(VoucherFragment.this);
                orderVoucherBinding.marketingProgramCode.removeTextChangedListener(this);
                VoucherFragment.access$getViewModel$p(VoucherFragment.this).setMarketingProgramCode(String.valueOf(editable));
                OrderVoucherBinding currentBinding = VoucherFragment.access$getBinding$p(VoucherFragment.this);
                currentBinding.marketingProgramCode.addTextChangedListener(this);
            }
        });
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.voucher_view_title);
        }
        this.binding.manualVoucherContainer.removeAllViews();
        int voucherCount = this.usingVouchers.size();
        // One edit field is created per Input entry, in list order, so the fields line up with the
        // seeded and blank manual vouchers.
        for (int index = 0; index < voucherCount; index++) {
            Voucher voucher = this.usingVouchers.get(index);
            if (voucher.getType() == InputSource.Input) {
                final AppCompatEditText appCompatEditText = new AppCompatEditText(requireContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = appCompatEditText.getResources().getDimensionPixelSize(R.dimen.voucher_input_field_margin_top);
                appCompatEditText.setLayoutParams(layoutParams);
                appCompatEditText.setSingleLine(true);
                String string = appCompatEditText.getResources().getString(R.string.voucher_view_voucher_input_hint);
                // The hint number is the entry's position in the whole list, not the field's own
                // position; with [User A, Input X] plus four blanks, the fields show 2 through 6.
                String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(index + 1)}, 1));
                appCompatEditText.setHint(format);
                appCompatEditText.setText(voucher.getVoucherNo());
                appCompatEditText.setBackgroundResource(R.drawable.voucher_input_field);
                // The watcher keeps the entry it last wrote and finds it by identity, so a later
                // removal of an earlier User voucher does not move this field onto another entry.
                final Voucher[] current = {voucher};
                appCompatEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Builds a new voucher from this field's original voucher, with the typed
                        // text as its voucher number; the list entry is replaced, not changed in
                        // place.
                        Voucher updated = Voucher.copy$default(voucher, String.valueOf(charSequence), null, null, null, null, null, null, 126, null);
                        ArrayList<Voucher> vouchers = VoucherFragment.access$getUsingVouchers$p(VoucherFragment.this);
                        // Looks up the entry this field last wrote by identity, so blank entries
                        // with the same contents still each map to their own field.
                        vouchers.set(indexOfSame(vouchers, current[0]), updated);
                        // Remembering the replacement lets the next keystroke find the entry it
                        // just wrote.
                        current[0] = updated;
                    }
                });
                // Codes are forced to upper case on entry; the input type requests a capital-letter
                // keyboard as well.
                appCompatEditText.setFilters(new InputFilter.AllCaps[]{new InputFilter.AllCaps()});
                appCompatEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                this.binding.manualVoucherContainer.addView(appCompatEditText);
            }
        }
        // Submission is routed through onUseVouchersClicked, which may defer it until the
        // marketing program code is confirmed.
        this.binding.voucherUseVouchersButton.setOnClickListener(clickedView -> onUseVouchersClicked(this, clickedView));
        getViewModel().getUiStateLive().observe(getViewLifecycleOwner(), uiState -> onUiStateChanged(this, uiState));
    }

    private static final void onRegisteredChanged(VoucherFragment voucherFragment, Boolean bool) {
        // Vouchers are fetched only when the registered flag turns true; a false value leaves the
        // owned-voucher section as it is.
        if (bool.booleanValue()) {
            voucherFragment.getViewModel().fetchVouchers(voucherFragment.getProductCodeText());
        }
    }

    private static final void onVouchersChanged(final VoucherFragment voucherFragment, List<Voucher> list) {
        boolean hasVouchers = true;
        // A null or empty list is treated as having no owned vouchers, which hides the selection
        // area and shows the plain manual-entry prompt.
        if (list == null || !(!list.isEmpty())) {
            hasVouchers = false;
        }
        if (!hasVouchers) {
            voucherFragment.binding.enterVoucherManuallyText.setText(R.string.voucher_view_enter_voucher_manually);
            voucherFragment.binding.selectExistsVoucherText.setVisibility(View.GONE);
            voucherFragment.binding.userVoucherContainer.setVisibility(View.GONE);
            return;
        }
        voucherFragment.binding.enterVoucherManuallyText.setText(R.string.voucher_view_or_enter_voucher_manually);
        voucherFragment.binding.selectExistsVoucherText.setVisibility(View.VISIBLE);
        voucherFragment.binding.userVoucherContainer.setVisibility(View.VISIBLE);
        // Old switches are cleared so that each emission of the list rebuilds the section from
        // scratch.
        voucherFragment.binding.userVoucherContainer.removeAllViews();
        for (final Voucher voucher : list) {
            // Only vouchers whose isActive is exactly TRUE get a switch; a null or false value
            // skips the voucher.
            if (Objects.equals(voucher.isActive(), Boolean.TRUE)) {
                final VoucherSwitchView voucherSwitchView = new VoucherSwitchView(voucherFragment.requireContext(), null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, voucherSwitchView.getResources().getDimensionPixelSize(R.dimen.voucher_checkbox_margin_top), 0, 0);
                voucherSwitchView.setLayoutParams(layoutParams);
                voucherSwitchView.setVoucher(voucher);
                voucherSwitchView.setOnValueChangedListener(checked -> {
                    // Turning a switch on appends this exact voucher to usingVouchers. Turning it
                    // off removes the first entry that equals it, using the list's equals-based
                    // remove.
                    if (checked) {
                        VoucherFragment.access$getUsingVouchers$p(voucherFragment).add(voucher);
                    } else {
                        VoucherFragment.access$getUsingVouchers$p(voucherFragment).remove(voucher);
                    }
                    return Unit.INSTANCE;
                });
                // Switch starts on when the user has already picked this voucher
                Iterator<Voucher> iterator = voucherFragment.usingVouchers.iterator();
                Voucher selected;
                while (true) {
                    if (!iterator.hasNext()) {
                        selected = null;
                        break;
                    }
                    Voucher candidate = iterator.next();
                    // A switch starts on only when the list holds a User-sourced entry with the
                    // same voucher number, so a manual entry with the same code does not turn it
                    // on.
                    if (Objects.equals(candidate.getVoucherNo(), voucher.getVoucherNo()) && candidate.getType() == InputSource.User) {
                        selected = candidate;
                        break;
                    }
                }
                voucherSwitchView.setValue(selected != null);
                voucherFragment.binding.userVoucherContainer.addView(voucherSwitchView);
            }
        }
        ViewGroup viewGroup = voucherFragment.binding.userVoucherContainer;
        // If every voucher was inactive, no switch was added, and the section falls back to the
        // same hidden state as an empty list.
        if (viewGroup.getChildCount() == 0) {
            voucherFragment.binding.enterVoucherManuallyText.setText(R.string.voucher_view_enter_voucher_manually);
            voucherFragment.binding.selectExistsVoucherText.setVisibility(View.GONE);
            voucherFragment.binding.userVoucherContainer.setVisibility(View.GONE);
        }
    }

    private static final void onUseVouchersClicked(final VoucherFragment voucherFragment, View view) {
        // Clicks are ignored while the UI state is LoadingState.
        if (!Objects.equals(voucherFragment.getViewModel().getUiStateLive().getValue(), OrderViewModel.UiState.LoadingState.INSTANCE)) {
            Editable text = voucherFragment.binding.marketingProgramCode.getText();
            // A non-empty marketing code is stored first, and submission waits for the view
            // model's confirm callback; the view model must implement OnConfirmProvider or this
            // cast throws.
            if (!(text == null || text.length() == 0)) {
                OrderViewModel viewModel = voucherFragment.getViewModel();
                viewModel.setMarketingProgramCode(String.valueOf(voucherFragment.binding.marketingProgramCode.getText()));
                OnConfirmProvider onConfirmProvider = (OnConfirmProvider) voucherFragment.getViewModel();
                onConfirmProvider.setOnConfirm(() -> {
                    Logger.logDebug("VoucherFragment: onViewCreated:143", "a");
                    VoucherFragment.access$submitUsingVouchers(voucherFragment);
                    return Unit.INSTANCE;
                });
                return;
            }
            // With no marketing code, the vouchers are submitted at once.
            voucherFragment.submitUsingVouchers();
        }
    }

    private static final void onUiStateChanged(final VoucherFragment voucherFragment, final OrderViewModel.UiState uiState) {
        // On a network error, the retry button first asks the view model to retry the voucher
        // request and then runs the retry action carried by the error state, in that order.
        if (uiState instanceof OrderViewModel.UiState.NetworkErrorState) {
            voucherFragment.binding.voucherNoNetwork.setOnRetry(() -> {
                VoucherFragment.access$getViewModel$p(voucherFragment).retryVouchers();
                ((OrderViewModel.UiState.NetworkErrorState) uiState).getRetry().invoke();
                return Unit.INSTANCE;
            });
            voucherFragment.hideStatusViews();
            voucherFragment.binding.voucherNoNetwork.setVisibility(View.VISIBLE);
        } else if (uiState instanceof OrderViewModel.UiState.VoucherRequestErrorState) {
            Context requireContext = voucherFragment.requireContext();
            AlertDialog.Builder themedAlertDialogBuilder = new ThemedAlertDialogBuilder(requireContext);
            themedAlertDialogBuilder.setTitle(R.string.voucher_use_vouchers_failed);
            themedAlertDialogBuilder.setMessage(((OrderViewModel.UiState.VoucherRequestErrorState) uiState).getMessage());
            themedAlertDialogBuilder.setPositiveButton(android.R.string.ok, (dialogInterface, which) -> onErrorDialogOk(voucherFragment, dialogInterface, which));
            themedAlertDialogBuilder.show();
        } else {
            // Any other state, loading included, shows the main content and hides the no-network
            // view.
            voucherFragment.hideStatusViews();
            voucherFragment.binding.voucherContent.setVisibility(View.VISIBLE);
        }
    }

    private static final void onErrorDialogOk(VoucherFragment voucherFragment, DialogInterface dialogInterface, int which) {
        voucherFragment.getViewModel().retryVouchers();
    }

    /**
     * Compares by reference, not equals. Returns -1 when the target is no longer in the list.
     */
    private static int indexOfSame(List<Voucher> vouchers, Voucher target) {
        for (int i = 0; i < vouchers.size(); i++) {
            if (vouchers.get(i) == target) {
                return i;
            }
        }
        return -1;
    }

    private final void hideStatusViews() {
        // Both views are set to INVISIBLE, not GONE, so they keep their layout space while hidden.
        this.binding.voucherContent.setVisibility(View.INVISIBLE);
        this.binding.voucherNoNetwork.setVisibility(View.INVISIBLE);
    }

    private final void submitUsingVouchers() {
        // Blank manual slots are dropped here. Owned vouchers and filled manual fields pass
        // through in list order.
        ArrayList<Voucher> enteredVouchers = new ArrayList<>();
        for (Voucher voucher : this.usingVouchers) {
            if (!Objects.equals(voucher.getVoucherNo(), "")) {
                enteredVouchers.add(voucher);
            }
        }
        getViewModel().applyVouchers(enteredVouchers);
    }
}
