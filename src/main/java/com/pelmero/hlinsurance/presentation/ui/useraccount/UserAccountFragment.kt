/*
 * Shows the account screen: a user card and a list of summary items, backed by a SummaryViewModel
 * taken from the activity's ViewModelProvider so it is shared with other fragments of that
 * activity. onCreate gives the view model a card listener that turns login, signup, profile and
 * claim taps into navigation. onViewCreated wires the list. Each profile emission calls
 * buildSummaryItems, whose summaryItems output is pushed into the summary view. Item taps either
 * log a settings event and navigate through this fragment's controller, or, for logout, refresh
 * the profile and then reset the root graph.
 */
package com.pelmero.hlinsurance.presentation.ui.useraccount

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.filepicker.AnalyticsLogger
import app.ui.binding.UserAccountBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryUserCardView
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment
import main.MainNavDirections
import navigation.AppNavDirections
import navigation.SummaryViewModel

class UserAccountFragment : BaseFragment<SummaryViewModel, UserAccountBinding>() {

  override fun isLoadingEnabled(): Boolean = true

  override fun createBinding2(inflater: LayoutInflater, container: ViewGroup?): UserAccountBinding {
    return UserAccountBinding.inflate(inflater, container, false)
  }

  override fun createViewModel(): SummaryViewModel {
    // Scoped to the activity, not the fragment, so the same view model instance outlives this
    // fragment and is what onCreate attaches the card listener to.
    return ViewModelProvider(requireActivity()).get(SummaryViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.setUserCardViewListener(object : SummaryUserCardView.SummaryUserCardListener {
      override fun onLogin() {
        // Login and signup open the same destination and differ only in the tab ordinal. Both pass
        // the Account entry point, also as an ordinal.
        NavHostFragment.findNavController(this@UserAccountFragment).navigate(AppNavDirections.goToSignUpLogin(
            SignupAndLoginFragment.AuthTab.Login.ordinal,
            SignupAndLoginFragment.EntryPoint.Account.ordinal
        ))
      }

      override fun onSignup() {
        NavHostFragment.findNavController(this@UserAccountFragment).navigate(AppNavDirections.goToSignUpLogin(
            SignupAndLoginFragment.AuthTab.Signup.ordinal,
            SignupAndLoginFragment.EntryPoint.Account.ordinal
        ))
      }

      override fun onProfile() {
        // Unlike the other card callbacks, this one navigates the activity's root graph hosted at
        // nav_root_fragment rather than this fragment's own controller.
        Navigation.findNavController(
            requireActivity() as AppCompatActivity,
            R.id.nav_root_fragment)
            .navigate(MainNavDirections.goToQrCode())
      }

      override fun onClaim() {
        NavHostFragment.findNavController(this@UserAccountFragment).navigate(AppNavDirections.goToProfileEdit())
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.summaryItems.observe(viewLifecycleOwner) { items ->
      binding2.summaryView.setItems(items as ArrayList<SummaryView.SummaryItem>)
    }
    // The profile value itself is ignored. Any emission just rebuilds the items, which then reach
    // the view through the summaryItems observer above.
    viewModel.profile.observe(viewLifecycleOwner) {
      viewModel.buildSummaryItems()
    }
    // Only the push-notification toggle is acted on. Checked changes from any other item type fall
    // through the when with no effect.
    binding2.summaryView.setOnCheckedChanged { item, checked ->
      when (item) {
        is SummaryView.SummaryItem.PushNotificationItem -> {
          viewModel.setPreferenceEnabled(checked)
        }
      }
    }
    // Looked up once per view creation and used only by logout, which resets the root graph
    // instead of navigating within this fragment's controller.
    val rootNavController = Navigation.findNavController(
        requireActivity() as AppCompatActivity,
        R.id.nav_root_fragment)
    // Each branch yields a direction that is navigated at the end. Logout handles its own
    // navigation and unlisted items have nothing to open, so both return early.
    binding2.summaryView.setOnClicked { item ->
      val direction = when (item) {
        is SummaryView.SummaryItem.PolicyItem -> {
          AppNavDirections.goToPolicyRecord()
        }
        is SummaryView.SummaryItem.WalletItem -> {
          AppNavDirections.gotToWallet()
        }
        is SummaryView.SummaryItem.LanguageItem -> {
          logSettingClick(R.string.ga_click_setting_language)
          AppNavDirections.goToChangeLanguage()
        }
        is SummaryView.SummaryItem.AboutItem -> {
          logSettingClick(R.string.ga_click_setting_abouthl)
          // A null about URL is passed on as an empty string. The privacy, terms and security
          // pages below follow the same pattern.
          AppNavDirections.goToWebView(
              viewModel.aboutUrl ?: "",
              R.string.setting_about_hl_title
          )
        }
        is SummaryView.SummaryItem.PersonalDataItem -> {
          logSettingClick(R.string.ga_click_setting_personal_data)
          AppNavDirections.goToWebView(
              viewModel.privacyUrl ?: "",
              R.string.setting_policy_title
          )
        }
        is SummaryView.SummaryItem.TermsItem -> {
          logSettingClick(R.string.ga_click_setting_term_of_use)
          AppNavDirections.goToWebView(
              viewModel.termsUrl ?: "",
              R.string.setting_disclaimer_title
          )
        }
        is SummaryView.SummaryItem.SecurityItem -> {
          logSettingClick(R.string.ga_click_setting_privacy)
          AppNavDirections.goToWebView(
              viewModel.securityUrl ?: "",
              R.string.setting_security_title
          )
        }
        is SummaryView.SummaryItem.ContactItem -> {
          logSettingClick(R.string.ga_click_setting_contact_us)
          AppNavDirections.goToContactUs()
        }
        is SummaryView.SummaryItem.LogoutItem -> {
          // resetToMain runs only when refreshProfile invokes this callback, not directly on the
          // tap.
          viewModel.refreshProfile {
            rootNavController.navigate(MainNavDirections.resetToMain())
          }
          return@setOnClicked
        }
        is SummaryView.SummaryItem.StorageItem -> {
          AppNavDirections.goToStorageManagement()
        }
        else -> return@setOnClicked
      }
      val navController = NavHostFragment.findNavController(this)
      navController.navigate(direction)
    }

    // Also called directly so the list is filled before any profile emission. loadContactInfo is
    // started after all listeners are attached.
    viewModel.buildSummaryItems()
    viewModel.loadContactInfo()
  }

  // Reports a settings tap to analytics, with the tapped page as parameter.
  private fun logSettingClick(id: Int) {
    val params = android.os.Bundle()
    params.putString(getString(R.string.ga_param_page), getString(id))

    // Nothing is logged if the fragment has no activity or the application is not HlApplication.
    // Otherwise the same event name and bundle go to both the application's analytics and
    // AnalyticsLogger.
    activity?.application?.let {
      if (it is HlApplication) {
        Log.d("FirebaseLogEvent", "${getString(R.string.ga_click_setting)} +++ $params")
        it.analytics.logEvent(getString(R.string.ga_click_setting), params)
        AnalyticsLogger.getInstance().logEvent(getString(R.string.ga_click_setting), params)
      }
    }
  }

  companion object {
    private val TAG = UserAccountFragment::class.java.simpleName
  }
}
