/*
 * Shows the marketing-consent setting in the profile edit flow and sends the user's changes to an
 * activity-scoped ProfileEditViewModel, which other screens of the same activity share. Consent
 * flows both ways: the view model's marketing-consent LiveData fills the MarketingConsentView, and
 * user edits go back through updateMarketingConsent. The next button starts biometric
 * authentication in VerificationFragment, which either navigates to SMS verification or submits an
 * OTP with the key it receives. When the view state becomes SavedState, edit state is reset and
 * the app moves to the success screen. A destination listener on the activity's root NavController
 * restyles the action bar for this screen; it is added in onViewCreated and removed in
 * onDestroyView.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.edit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.MarketingConsentView;

import app.account.MarketingSmsNavigation;
import app.account.ProfileEditViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import app.ui.binding.ProfileEditMarketingBinding;

import app.biometric.BiometricVerificationFragment;
import app.biometric.BiometricSettingsFragment;

import app.event.ValueBox;

import app.viewmodel.FragmentViewModels;

/**
 * Fragment for marketing consent settings page.
 */
public final class ProfileEditMarketingFragment
    extends BaseFragment<ProfileEditViewModel, ProfileEditMarketingBinding> {
  /**
   * Holds only constructors, no state or factory methods.
   */
  public static final MarketingFragmentCompanion Companion = new MarketingFragmentCompanion(null);
  private static final String TAG = ProfileEditMarketingFragment.class.getSimpleName();

  /**
   * Kept as a field so that onDestroyView removes the same instance that onViewCreated added; each
   * onViewCreated replaces it.
   */
  private NavController.OnDestinationChangedListener onDestinationChangedListener;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The listener sits on the activity-level NavController, which outlives this view, so without
    // removal it would keep running for this fragment after its view is destroyed.
    ActivityKt
        .findNavController((AppCompatActivity) this.requireActivity(),
            R.id.nav_root_fragment)
        .removeOnDestinationChangedListener(this.onDestinationChangedListener);
  }

  @Override
  public void onPause() {
    // Clears the direct-marketing edit flag while the screen is not in the foreground, so the
    // shared view model sees the edit as inactive.
    this.getViewModel().setEditFlag(ProfileEditViewModel.EditView.EditDirectMarketing, false);
    super.onPause();
  }

  @Override
  public void onResume() {
    // Runs on every resume, so the flag and pending edit view are set again after a return from
    // the SMS or biometric steps.
    this.getViewModel().setEditFlag(ProfileEditViewModel.EditView.EditDirectMarketing, true);
    this.getViewModel()
        .setPendingEditView(ProfileEditViewModel.EditView.EditDirectMarketing);
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Logs one analytics event per start, named by the fully qualified class name with an empty
    // Bundle; nothing is logged if the fragment has no activity or the application is not an
    // HlApplication.
    Activity activity = this.getActivity();
    if (activity == null) {
      return;
    }

    Application application = activity.getApplication();
    HlApplication hlApplication =
        application instanceof HlApplication ? (HlApplication) application : null;
    if (hlApplication == null) {
      return;
    }

    hlApplication.getFirebaseAnalytics()
        .logEvent(this.getClass().getName(), new Bundle());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to the activity, so this is the same ProfileEditViewModel instance that
    // VerificationFragment.onKeyReceived and the other edit screens get.
    ProfileEditViewModel viewModel = (new ViewModelProvider(this.requireActivity()))
        .get(ProfileEditViewModel.class);
    this.setViewModel(viewModel);

    FragmentViewModels.obtain(this,
        Reflection.getOrCreateKotlinClass(BiometricSettingsFragment.class),
        savedInstanceState, null, 4, null);
    // Captured by the next-button listener below, so biometric authentication runs through this
    // instance.
    final ProfileEditMarketingFragment.VerificationFragment verificationFragment =
        (ProfileEditMarketingFragment.VerificationFragment) FragmentViewModels.obtain(this,
            Reflection.getOrCreateKotlinClass(ProfileEditMarketingFragment.VerificationFragment.class),
            savedInstanceState, null, 4, null);

    // Bound to the view lifecycle owner, so the observer stops when the view is destroyed and a
    // new one is added on recreation.
    this.getViewModel().getViewState()
        .observe(this.getViewLifecycleOwner(), it -> handleVerificationState(this, it));


    MarketingConsentView marketingConsentView =
        this.getBinding2().marketingConsentView;
    // The texts are set before the consent LiveData is observed, so the view has its labels before
    // any consent value arrives.
    marketingConsentView.setTitleResId(R.string.marketing_consent_profile_declaration);
    marketingConsentView.setNoteHtmlResId(R.string.marketing_consent_profile_no_hope_receive_declaration);
    marketingConsentView.setSubtitleResId(R.string.marketing_consent_profile_understanding_declaration);

    this.getViewModel().getMarketingConsent()
        .observe(this.getViewLifecycleOwner(), it -> applyMarketingConsent(this, it));

    ProfileEditMarketingBinding consentBinding =
        this.getBinding2();
    final class ConsentListener extends Lambda implements Function1 {

      ConsentListener() {
        super(1);
      }

      public final void onConsentChanged(MarketingConsent it) {
        ProfileEditMarketingFragment.this.getViewModel().updateMarketingConsent(it);
      }

      @Override
      public Object invoke(Object consent) {
        this.onConsentChanged((MarketingConsent) consent);
        return Unit.INSTANCE;
      }
    }

    // The view model's consent LiveData fills the view, and changes the user makes are sent back
    // here.
    consentBinding.marketingConsentView.setOnMarketingConsentChangedListener(new ConsentListener());
    ProfileEditMarketingBinding buttonBinding =
        this.getBinding2();
    // The click does no checks; what follows depends on VerificationFragment calling proceed or
    // onKeyReceived.
    buttonBinding.nextButton.setOnClickListener(
        clickedView -> onVerifyClicked(verificationFragment, clickedView));

    this.onDestinationChangedListener = (navController, destination, arguments) ->
        onDestinationChanged(this, navController, destination, arguments);
    ActivityKt
        .findNavController((AppCompatActivity) this.requireActivity(), R.id.nav_root_fragment)
        .addOnDestinationChangedListener(this.onDestinationChangedListener);
  }

  @Override
  public ProfileEditMarketingBinding createBinding2(LayoutInflater layoutInflater,
      ViewGroup container) {
    ProfileEditMarketingBinding binding =
        ProfileEditMarketingBinding.inflate(layoutInflater, container, false);
    return binding;
  }

  @Override
  public ProfileEditViewModel createViewModel() {
    ProfileEditViewModel viewModel = new ViewModelProvider(this.requireActivity())
        .get(ProfileEditViewModel.class);
    return viewModel;
  }

  public static final class MarketingFragmentCompanion {
    private MarketingFragmentCompanion() {}

    public MarketingFragmentCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Offers two outcomes: proceed moves to SMS verification, and onKeyReceived passes the key to
   * the shared view model.
   */
  public static final class VerificationFragment
      extends BiometricVerificationFragment {
    @Override
    public void proceed() {
      NavController navController = FragmentKt.findNavController(this);
      NavDirections directions = MarketingSmsNavigation
          .toSmsVerificationFromEditMarketing();
      navController.navigate(directions);
    }

    @Override
    public void onKeyReceived(ValueBox<String> key) {
      (new ViewModelProvider(this.requireActivity())).get(ProfileEditViewModel.class)
          .submitOtpWithKey(key);
    }
  }

  private static final void onVerifyClicked(
      ProfileEditMarketingFragment.VerificationFragment verificationFragment, View view) {
    verificationFragment.startBiometricAuth();
  }

  private static final void applyMarketingConsent(
      ProfileEditMarketingFragment fragment, MarketingConsent it) {
    // Runs on every consent emission, including the current value that is delivered again when the
    // view is recreated.
    MarketingConsentView marketingConsentView = fragment.getBinding2().marketingConsentView;
    marketingConsentView.setConsent(it);
  }

  /**
   * Only SavedState (the state a saved consent edit ends in) acts; all other states are ignored
   * here. Edit state is reset before leaving, so a return to this screen does not verify again.
   */
  private static final void handleVerificationState(
      ProfileEditMarketingFragment fragment, ProfileEditViewModel.ViewState it) {
    // areEqual compares with equals and handles null, so a null state is ignored like any other
    // state that is not SavedState.
    if (Intrinsics.areEqual(it, ProfileEditViewModel.ViewState.SavedState.INSTANCE)) {
      fragment.getViewModel().resetEditState();
      NavController navController = FragmentKt.findNavController(fragment);
      NavDirections directions = MarketingSmsNavigation.toSmsVerificationSuccessful();
      navController.navigate(directions);
    }
  }

  private static final void onDestinationChanged(
      ProfileEditMarketingFragment fragment, NavController navController, NavDestination dir, Bundle arguments) {
    // Only this screen's destination restyles the action bar; for other destinations the bar is
    // left as it is, so those screens must style it themselves.
    if (dir.getId() == R.id.profile_edit_marketing) {
      ActionBar actionBar = ((AppCompatActivity) fragment.requireActivity()).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        actionBar.setTitle(R.string.profile_edit_direct_promotion_title);
        actionBar.show();
      }
    }
  }
}
