/*
 * Runs the one-time-code step of an order. A nested code-entry component is attached to the
 * verification container. An activity-scoped code-input view model, fetched under a fixed key, is
 * shared with that component and carries codes into the order view model. Sent-code and
 * entered-pin values are copied into the order view model, and a confirmed state starts order
 * creation. The code-input view model's first and resend actions are set in onViewCreated and
 * cleared in onDestroyView, so onViewCreated must run before onDestroyView.
 */
package payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;

import app.ui.binding.OrderOtpVerificationBinding;

import app.viewmodel.FragmentViewModels;

import result.Result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.event.ValueBox;

import app.biometric.OtpInputViewModel;
import app.biometric.VerificationCodeFragment;

public final class OtpVerificationFragment extends BaseOrderFragment {
  public static final Companion Companion = new Companion(null);
  private static final String TAG = OtpVerificationFragment.class.getSimpleName();
  /**
   * Both this fragment and OtpViewModelHolder fetch the code-input view model from the activity's
   * store under this key; the same key on the same activity yields the same instance, which is
   * what links the two.
   */
  private static final String viewModelKey = OtpVerificationFragment.TAG + "." + OtpInputViewModel.class.getName();
  /**
   * Set in onViewCreated; reading it before then throws an uninitialized-property exception, as
   * the checks below show.
   */
  private OtpInputViewModel codeViewModel;
  private OtpViewModelHolder innerFragment;

  public OtpVerificationFragment() {
    super();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final var binding = OrderOtpVerificationBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    {
      var codeVm = this.codeViewModel;
      if (codeVm == null) {
        Intrinsics.throwUninitializedPropertyAccessException("codeViewModel");
        codeVm = null;
      }
      final var vm = codeVm;
      // Clearing both actions drops the callbacks that capture this fragment, because the
      // activity-scoped view model lives longer than this view.
      vm.setFirstAction(null);
      vm.setResendAction(null);
    }
    super.onDestroyView();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    final var nestedFragment = (OtpViewModelHolder) FragmentViewModels.provideViewModel$default(this, Reflection.getOrCreateKotlinClass(OtpViewModelHolder.class), savedInstanceState, com.hlinsurance.R.id.order_otp_verification, null, 8, null);
    this.innerFragment = nestedFragment;
    // Scoped to the activity rather than this fragment, so the instance outlives this view and is
    // the same one OtpViewModelHolder obtains.
    final var providedViewModel = new ViewModelProvider(requireActivity()).get(OtpVerificationFragment.viewModelKey, OtpInputViewModel.class);
    Intrinsics.checkNotNullExpressionValue(providedViewModel, "ViewModelProvider(requir\u2026OTPViewModel::class.java)");
    this.codeViewModel = providedViewModel;
    var codeVm = this.codeViewModel;
    if (codeVm == null) {
      Intrinsics.throwUninitializedPropertyAccessException("codeViewModel");
      codeVm = null;
    }
    final var vm = codeVm;
    final var self = this;
    // Observers are bound to the view lifecycle, so they are removed when the view is destroyed
    // and a fresh set is registered on each onViewCreated.
    vm.getCode().observe(this.getViewLifecycleOwner(), code -> OtpVerificationFragment.onSendCodeResult(self, code));
    vm.getPinLiveData().observe(this.getViewLifecycleOwner(), code -> OtpVerificationFragment.onVerifyCodeResult(self, code));
    vm.getConfirmStateLiveData().observe(this.getViewLifecycleOwner(), state -> OtpVerificationFragment.onCodeConfirmed(self, state));
    // The first action receives a completion callback and forwards it to requestOtp; the resend
    // action below forwards to reRequestOtp. This lets the code component start both requests
    // without holding the order view model.
    vm.setFirstAction(new Function1<Function1<? super Result, Unit>, Unit>() {
      public final void onAction(Function1<? super Result, Unit> after) {
        Intrinsics.checkNotNullParameter(after, "it");
        OtpVerificationFragment.viewModelOf(OtpVerificationFragment.this).requestOtp(after);
      }

      @Override public Unit invoke(Function1<? super Result, Unit> it) {
        this.onAction(it);
        return Unit.INSTANCE;
      }
    });
    vm.setResendAction(new Function1<Function1<? super Result, Unit>, Unit>() {
      public final void onAction(Function1<? super Result, Unit> after) {
        Intrinsics.checkNotNullParameter(after, "it");
        OtpVerificationFragment.viewModelOf(OtpVerificationFragment.this).reRequestOtp(after);
      }

      @Override public Unit invoke(Function1<? super Result, Unit> it) {
        this.onAction(it);
        return Unit.INSTANCE;
      }
    });
  }

  @Override public void onBackPressed() {
    getViewModel().goBack();
  }

  /**
   * Each value from the sent-code stream becomes the order's OTP prefix; the pin stream in the
   * next method fills the OTP code the same way.
   */
  private static void onSendCodeResult(OtpVerificationFragment fragment, ValueBox<String> it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    final var viewModel = fragment.getViewModel();
    Intrinsics.checkNotNullExpressionValue(it, "it");
    viewModel.setOtpPrefix(it);
  }

  private static void onVerifyCodeResult(OtpVerificationFragment fragment, ValueBox<String> it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    final var viewModel = fragment.getViewModel();
    Intrinsics.checkNotNullExpressionValue(it, "it");
    viewModel.setOtpCode(it);
  }

  private static void onCodeConfirmed(OtpVerificationFragment fragment, OtpInputViewModel.ConfirmState state) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Only IsConfirmed creates the order; every other confirm state is ignored here.
    if (state == OtpInputViewModel.ConfirmState.IsConfirmed) {
      fragment.getViewModel().createOrder();
    }
  }

  private static OrderViewModel viewModelOf(OtpVerificationFragment $this) {
      return $this.getViewModel();
  }

  public static final class Companion {
    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Nested code-entry component whose view model comes from the activity store under the shared
   * key, so it and the outer fragment observe one instance.
   */
  public static final class OtpViewModelHolder extends VerificationCodeFragment {
    @Override public OtpInputViewModel provideViewModel() {
      final var viewModel = new ViewModelProvider(requireActivity()).get(OtpVerificationFragment.getViewModelKey(), OtpInputViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026OTPViewModel::class.java)");
      return viewModel;
    }
  }

  /**
   * Static accessor for the shared key, used by OtpViewModelHolder when it builds its view model.
   */
  public static final String getViewModelKey() { return OtpVerificationFragment.viewModelKey; }
}
