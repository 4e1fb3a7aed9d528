/*
 * Runs the wallet payment step of an order. A nested wallet-list component shows the order's
 * wallets, and a biometric helper confirms the chosen wallet before the order is created. Wallets
 * from the order view model are pushed into a fragment-scoped selection view model, which the list
 * component reads through a provider. Picking a wallet records it and starts biometric
 * authentication; the key that comes back is stored and the order is created. Cancelling
 * authentication moves the flow to the verification step, while cancelling the list creates the
 * order without a wallet.
 */
package payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;

import kotlin.Unit;

import java.util.List;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;

import app.ui.binding.PayByWalletBinding;
import app.wallet.select.SelectWalletFragment;
import app.wallet.select.SelectWalletViewModel;

import app.viewmodel.FragmentViewModels;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.event.ValueBox;

import app.biometric.BiometricVerificationFragment;
import app.biometric.BiometricSettingsFragment;

public final class WalletSelectFragment extends BaseOrderFragment {
  private static OrderViewModel viewModelOf(WalletSelectFragment $this) {
      return $this.getViewModel();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      PayByWalletBinding binding = PayByWalletBinding.inflate(inflater, container, false);
      return binding.getRoot();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with onResume, so the order view model sees the wallets step as active only while
    // this fragment is resumed.
    getViewModel().setStepActive(OrderFragment.OrderStep.WalletsStep.INSTANCE, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    getViewModel().setStepActive(OrderFragment.OrderStep.WalletsStep.INSTANCE, true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Scoped to this fragment, so it lives as long as this fragment; the list component gets it
    // through the provider set below.
    final var selectWalletViewModel = new ViewModelProvider(this).get(SelectWalletViewModel.class);
    Intrinsics.checkNotNullExpressionValue(selectWalletViewModel, "ViewModelProvider(this).\u2026letViewModel::class.java)");
    var biometric = (BiometricSettingsFragment) FragmentViewModels.createViewModel$default(this, Reflection.getOrCreateKotlinClass(BiometricSettingsFragment.class), savedInstanceState, null, 4, null);
    // Biometric helper whose results arrive through the two callbacks set next; they must be set
    // before startBiometricAuth is called, because the helper ignores results while a callback is
    // null.
    final var callbacks = (WalletSelectCallbacks) FragmentViewModels.createViewModel$default(this, Reflection.getOrCreateKotlinClass(WalletSelectCallbacks.class), savedInstanceState, null, 4, null);
    callbacks.setOnSelected(new Function1<ValueBox<String>, Unit>() {
      public final void onKey(ValueBox<String> key) {
        Intrinsics.checkNotNullParameter(key, "it");
        // The key is stored before createOrder so that the order is created with it.
        WalletSelectFragment.viewModelOf(WalletSelectFragment.this).setSelectedKey(key);
        WalletSelectFragment.viewModelOf(WalletSelectFragment.this).createOrder();
      }

      @Override public Unit invoke(ValueBox<String> string) {
        this.onKey(string);
        return Unit.INSTANCE;
      }
    });
    callbacks.setOnCancelled(new Function0<Unit>() {
      public final void onCancel() {
        // Cancelled authentication creates no order; it sends the flow to the verification step
        // with the flag set to true.
        WalletSelectFragment.viewModelOf(WalletSelectFragment.this).goToStep(OrderFragment.OrderStep.VerificationStep.INSTANCE, true);
      }

      @Override public Unit invoke() {
        this.onCancel();
        return Unit.INSTANCE;
      }
    });
    final var walletFragment = (SelectWalletFragment) FragmentViewModels.provideViewModel$default(this, Reflection.getOrCreateKotlinClass(SelectWalletFragment.class), savedInstanceState, com.hlinsurance.R.id.pay_by_wallet_wallets, null, 8, null);
    walletFragment.setViewModelProvider(new WalletSelectFragment.WalletViewModelProvider(selectWalletViewModel));
    // Gives the list component lazy access to the order view model, read each time the function is
    // invoked.
    walletFragment.setCreditCardProvider(new Function0<OrderViewModel>() {
      @Override public OrderViewModel invoke() {
        return WalletSelectFragment.viewModelOf(WalletSelectFragment.this);
      }
    });
    walletFragment.setOnWalletSelected(new Function1<SelectWalletViewModel.SelectWalletEvent, Unit>() {
      public final void onWalletSelection(SelectWalletViewModel.SelectWalletEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A selection records the wallet and asks for biometric confirmation; the order is created
        // later, from onKeyReceived. Event types other than WalletSelected and Cancelled are
        // ignored.
        if (it instanceof SelectWalletViewModel.SelectWalletEvent.WalletSelected) {
          WalletSelectFragment.viewModelOf(WalletSelectFragment.this).selectWallet(((SelectWalletViewModel.SelectWalletEvent.WalletSelected) it).getWallet());
          callbacks.startBiometricAuth();
        } else if (it instanceof SelectWalletViewModel.SelectWalletEvent.Cancelled) {
          // Cancelling the list clears the wallet with null and creates the order at once, without
          // biometric authentication.
          WalletSelectFragment.viewModelOf(WalletSelectFragment.this).selectWallet(null);
          WalletSelectFragment.viewModelOf(WalletSelectFragment.this).createOrder();
        }
      }

      @Override public Unit invoke(SelectWalletViewModel.SelectWalletEvent walletSelectEvent) {
        this.onWalletSelection(walletSelectEvent);
        return Unit.INSTANCE;
      }
    });
    // Each new wallet list from the order view model is copied into the selection view model for
    // as long as the view exists.
    getViewModel().getWalletsLive().observe(getViewLifecycleOwner(), wallets -> WalletSelectFragment.onWalletsChanged(selectWalletViewModel, wallets));
    final var _activity = (AppCompatActivity)this.requireActivity();
    final var bar = _activity.getSupportActionBar();
    if (bar != null) {
      bar.show();
      bar.setTitle(com.hlinsurance.R.string.order_credit_card_title);
    }
  }

  @Override public void onBackPressed() {
    getViewModel().goBack();
  }

  private static void onWalletsChanged(final SelectWalletViewModel $selectWalletViewModel, List it) {
    Intrinsics.checkNotNullParameter($selectWalletViewModel, "$selectWalletViewModel");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    $selectWalletViewModel.setWallets(it);
  }

  /**
   * Holds nullable callbacks for the biometric outcome; each hook does nothing until its callback
   * has been set.
   */
  public static final class WalletSelectCallbacks extends BiometricVerificationFragment {
    private Function1<? super ValueBox<String>, Unit> onSelected;
    private Function0<Unit> onCancelled;

    /**
     * proceed reports through onCancelled, which sends the order flow back to the verification
     * step.
     */
    @Override public void proceed() {
      if (this.onCancelled != null) {
        this.onCancelled.invoke();
      }
    }

    @Override public void onKeyReceived(ValueBox<String> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      if (this.onSelected != null) {
        this.onSelected.invoke(key);
      }
    }

    public final void setOnCancelled(Function0<Unit> onCancelled) {
      this.onCancelled = onCancelled;
    }

    public final void setOnSelected(Function1<? super ValueBox<String>, Unit> onSelected) {
      this.onSelected = onSelected;
    }
  }

  /**
   * Returns the view model captured at construction, so the list component gets the same
   * fragment-scoped instance on every call.
   */
  final class WalletViewModelProvider extends Lambda<SelectWalletViewModel> implements Function0<SelectWalletViewModel> {
    final SelectWalletViewModel selectWalletViewModel;

    WalletViewModelProvider(SelectWalletViewModel selectWalletViewModel) {
      super(0);
      this.selectWalletViewModel = selectWalletViewModel;
    }

    @Override
    public final SelectWalletViewModel invoke() {
      return selectWalletViewModel;
    }
  }
}
