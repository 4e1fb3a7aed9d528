/*
 * A fragment that shows saved cards (wallets) and vouchers in one adapter-backed list. onCreate
 * asks the activity-scoped view model to fetch both. onViewCreated builds the adapter, sends a
 * voucher tap to a VoucherDetailFragment dialog and a wallet tap to a delete confirmation dialog,
 * and observes both LiveData streams. Each observer refreshes the adapter with its new list paired
 * with the other stream's current value, so nothing is shown until both lists are known.
 */
package com.pelmero.hlinsurance.presentation.ui.useraccount.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.payment.creditcard.VoucherDetailFragment;
import app.ui.binding.FragmentWalletBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import wallet.WalletAdapter;
import app.event.ValueBox;
import homepage.WalletViewModel;

public final class WalletFragment extends BaseFragment<WalletViewModel, FragmentWalletBinding> {
    /**
     * Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException
     * through the checks below.
     */
    private WalletAdapter adapter;

    /**
     * Called from the vouchers observer, with the new voucher list as it; the current wallet list
     * is read from the view model and the adapter gets refresh(wallets, vouchers). If the wallets
     * box or its value is still null nothing happens, e.g. vouchers arriving before wallets are
     * skipped here and shown once the wallets observer fires.
     */
    private static final void refreshWallets(WalletFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ValueBox walletsBox = fragment.getViewModel().getWallets().getValue();
        List wallets = walletsBox != null ? (List) walletsBox.getValue() : null;
        if (wallets != null) {
            WalletAdapter current = fragment.adapter;
            WalletAdapter walletAdapter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                walletAdapter = null;
            } else {
                walletAdapter = current;
            }

            Intrinsics.checkNotNullExpressionValue(it, "it");
            walletAdapter.refresh(wallets, it);
        }

    }

    /**
     * Mirror of refreshWallets for the wallets observer: it is the new wallet list, the voucher
     * list comes from the view model, and refresh still takes wallets first and vouchers second.
     */
    private static final void refreshVouchers(WalletFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ValueBox vouchersBox = fragment.getViewModel().getVouchers().getValue();
        List vouchers = vouchersBox != null ? (List) vouchersBox.getValue() : null;
        if (vouchers != null) {
            WalletAdapter current = fragment.adapter;
            WalletAdapter walletAdapter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                walletAdapter = null;
            } else {
                walletAdapter = current;
            }

            Intrinsics.checkNotNullExpressionValue(it, "it");
            walletAdapter.refresh(it, vouchers);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // opens the gate (GatedLiveData isVisible) of the cards and vouchers; nothing else set it
        this.getViewModel().setLoading(true);
        // The fetches start in onCreate, not onViewCreated, so they are not repeated when only the
        // view is recreated.
        this.getViewModel().fetchWallets();
        this.getViewModel().fetchVouchers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built each time the view is created, so the listeners and the recycler
        // attach to a fresh instance.
        this.adapter = new WalletAdapter();
        WalletAdapter current = this.adapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            current = null;
        }

        current.setOnVoucherClickListener(new Function1<Voucher, Unit>() {
            public final void onVoucherClicked(Voucher it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Shows the voucher detail as a dialog fragment on the parent fragment manager,
                // tagged with its class name.
                VoucherDetailFragment.Companion.newInstance(it).show(WalletFragment.this.getParentFragmentManager(), VoucherDetailFragment.class.getName());
            }

            @Override
            public Unit invoke(Voucher it) {
                onVoucherClicked(it);
                return Unit.INSTANCE;
            }
        });
        current = this.adapter;
        WalletAdapter adapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        } else {
            adapter = current;
        }

        adapter.setOnWalletClickListener(new WalletClickHandler());
        this.getBinding2().recyclerView.setAdapter(adapter);
        // A span count of 1 gives a single-column grid laid out like a vertical list.
        this.getBinding2().recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 1));
        // Both observers are tied to the view lifecycle, so they stop with the view and are added
        // again on recreation without stacking up.
        this.getViewModel().getVouchers().observe(this.getViewLifecycleOwner(), (vouchers) -> {
            WalletFragment.refreshWallets(WalletFragment.this, vouchers.getValue());
        });
        this.getViewModel().getWallets().observe(this.getViewLifecycleOwner(), (wallets) -> {
            WalletFragment.refreshVouchers(WalletFragment.this, wallets.getValue());
        });
    }

    @Override
    public boolean isLoadingEnabled() {
        return true;
    }

    @Override
    public FragmentWalletBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        FragmentWalletBinding binding = FragmentWalletBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public WalletViewModel createViewModel() {
        // Activity scope makes this the same WalletViewModel instance that any other caller using
        // the activity's provider receives.
        ViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(WalletViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026letViewModel::class.java)");
        return (WalletViewModel)viewModel;
    }

    /**
     * Function object of arity 1, passed to super, that the adapter calls with the tapped wallet.
     */
    final class WalletClickHandler extends Lambda<Unit> implements Function1<Wallet, Unit> {
        WalletClickHandler() {
            super(1);
        }

        /**
         * Positive button action: asks the view model to delete the wallet captured when the
         * dialog was built.
         */
        private void showDeleteCardDialog$lambda$0(WalletFragment fragment, Wallet wallet, DialogInterface di, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(wallet, "$it");
            fragment.getViewModel().deleteWallet(wallet);
        }

        /**
         * Runs from the show listener so the button exists when it is looked up; -1 is
         * DialogInterface.BUTTON_POSITIVE, whose text gets the secondary colour.
         */
        private void showDeleteCardDialog$lambda$1(AlertDialog dialog, WalletFragment fragment, DialogInterface di) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            dialog.getButton(-1).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.secondary));
        }

        public final void showDeleteCardDialog(Wallet it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Not cancelable, so the dialog closes only through its delete or cancel button.
            AlertDialog.Builder builder = (new AlertDialog.Builder(WalletFragment.this.requireContext(), R.style.AppAlertDialog)).setCancelable(false);
            String titleFormat = WalletFragment.this.getString(R.string.profile_wallet_delete_credit_card_dialog_title);
            Intrinsics.checkNotNullExpressionValue(titleFormat, "getString(R.string.profi\u2026credit_card_dialog_title)");
            Object[] formatArgs = new Object[]{it.getMaskedCardNumber()};
            // The title format is filled with the masked card number, e.g. "Delete %s?" with "****
            // 1234" gives "Delete **** 1234?".
            String title = String.format(titleFormat, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(title, "format(this, *args)");
            builder = builder.setTitle(title).setPositiveButton(R.string.profile_wallet_delete_credit_card_dialog_delete, (di, which) -> {
                showDeleteCardDialog$lambda$0(WalletFragment.this, it, di, which);
            }).setNegativeButton(android.R.string.cancel, null);
            // The cancel button has no listener and only dismisses. The dialog is created before
            // show so the show listener can reference it.
            AlertDialog alertDialog = builder.create();
            alertDialog.setOnShowListener(di -> showDeleteCardDialog$lambda$1(alertDialog, WalletFragment.this, di));
            alertDialog.show();
        }

        @Override
        public Unit invoke(Wallet it) {
            showDeleteCardDialog(it);
            return Unit.INSTANCE;
        }
    }
}
