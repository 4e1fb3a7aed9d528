/*
 * Lists claim products and policy cards for the claim form, lets the user pick a product, and
 * starts the claim flow when a card is tapped. Navigation arguments supply an optional policy
 * code, which maps to the category used to fetch and preselect products, and an optional policy
 * number. Login state comes from a WalletViewModel and is cached in a field that the loading
 * observer, the selected product observer and goToClaimFlow all read. Tapping a card either
 * navigates to the claim flow, or shows an alert, pops back and posts a boolean event to
 * MainViewModel. An analytics event is logged each time the fragment starts.
 */
package com.pelmero.hlinsurance.presentation.ui.claim.product

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.claim.ClaimProductFragmentArgs
import app.claim.ClaimProductViewModel
import app.claim.PolicyInfoViewBuilder
import app.filepicker.AnalyticsLogger
import app.filepicker.Logger
import app.insurance.model.InsuranceType
import app.ui.binding.ClaimFormBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.clickToShowSingleChoiceDialog
import homepage.WalletViewModel
import main.MainNavDirections
import main.MainViewModel

class ClaimProductFragment : BaseFragment<ClaimProductViewModel, ClaimFormBinding>() {
  private lateinit var mainViewModel: MainViewModel
  private val productState by navArgs<ClaimProductFragmentArgs>()

  /**
   * Stays false until WalletViewModel first emits, so anything that reads it before then treats
   * the user as logged out.
   */
  private var loggedIn = false

  override fun createViewModel(): ClaimProductViewModel =
    ViewModelProvider(requireActivity()).get(ClaimProductViewModel::class.java)

  override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
    ClaimFormBinding.inflate(layoutInflater, container, false)

  override fun onStart() {
    super.onStart()
    // Runs on every onStart, so returning to this screen logs the event again; nothing is logged
    // unless the application is an HlApplication.
    val activity: Activity? = activity
    if (activity != null) {
      val app: Application = activity.application
      if (app is HlApplication) {
        val tag = "FirebaseLogEvent"
        Log.d(tag, "TravelClaimForm")
        val firebaseAnalytics = app.firebaseAnalytics
        firebaseAnalytics.logEvent("TravelClaimForm", Bundle())
        AnalyticsLogger.getInstance().logEvent("TravelClaimForm", null)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val walletViewModel = ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)
    walletViewModel.loggedIn.observe(viewLifecycleOwner) {
      loggedIn = it
    }
    mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

    // The category name, or null when no policy code was passed; the null is still handed to
    // fetchClaimProducts.
    val selectedCategory = productState.policyCode?.let {
      InsuranceType.Companion.fromCode(it).category.name
    }

    val policyNo = productState.policyNo
    viewModel.fetchClaimProducts(selectedCategory)

    // While loading, both selectors are hidden; afterwards only one is shown, the title when
    // logged in and the select box otherwise, and the other stays gone.
    viewModel.loading.observe(viewLifecycleOwner) {
      if (it) {
        binding.claimFormSelectBox.visibility = View.GONE
        binding.claimFormSelectTitle.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
      } else {
        if (loggedIn) {
          binding.claimFormSelectTitle.visibility = View.VISIBLE
        } else {
          binding.claimFormSelectBox.visibility = View.VISIBLE
        }
        binding.loadingView.visibility = View.GONE
      }
    }

    // The container is cleared first so that repeated emissions replace the cards instead of
    // adding to them.
    viewModel.productDisplays.observe(viewLifecycleOwner) { policyDisplays ->
      binding.claimFormContainer.removeAllViews()
      val context = requireContext()
      val policyViewBuilder = PolicyInfoViewBuilder(context)
      for (display in policyDisplays) {
        // Every card uses the same policy number and code from the arguments, whichever display it
        // shows.
        val v = policyViewBuilder.createView(display) {
          goToClaimFlow(policyNo = policyNo, productState.policyCode)
        }
        binding.claimFormContainer.addView(v)
      }
    }
    // If no product has the selected category, indexOfFirst gives -1 and that value is stored as
    // the tag.
    viewModel.claimProducts.observe(viewLifecycleOwner) { products ->
      // Index of the product matching the policy's category, or 0 without a policy code
      binding.claimFormSelectBox.tag = selectedCategory?.let { category ->
        products.indexOfFirst { it.type == category }
      } ?: 0
      // The dialog's "which" indexes this array, which follows the order of products, so
      // products[which] is the chosen entry.
      val text = products.map { it.name }.toTypedArray()
      binding.claimFormSelectBox.clickToShowSingleChoiceDialog(
        R.string.claim_form_select_title,
        text,
      ) { _, which ->
        viewModel.selectProduct(products[which].type)
      }
    }

    // The name goes to whichever selector matches the login state at the time of emission.
    viewModel.selectedProduct.observe(viewLifecycleOwner) { product ->
      val v = if (loggedIn) {
        binding.claimFormSelectTitle
      } else {
        binding.claimFormSelectBox
      }
      v.text = product.name
    }
  }

  /**
   * Logged out: a login prompt is shown, and on confirm it pops back and posts false. Logged in
   * with both values present: navigates with them.
   */
  private fun goToClaimFlow(policyNo: String?, policyCode: String?) {
    if (loggedIn) {
      Logger.logDebug("BiometricPromptExtensions", "policyNo: $policyNo" + "policyCode: $policyCode")
      if (policyNo == null || policyCode == null) {
        AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
          .setTitle(R.string.claim_online_alert_title)
          .setMessage(R.string.claim_online_alert_message)
          .setPositiveButton(R.string.confirm) { _, _ -> }.show()
        // Logged in but missing the number or code: the alert is shown and the screen is popped at
        // once, not when the user confirms, and then true is posted.
        findNavController().popBackStack()
        mainViewModel.postBooleanEvent(true)

        return
      }
      findNavController().navigate(
        MainNavDirections.goToClaimFlowFromMain(
          policyNo, policyCode
        )
      )
    } else {
      AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
        .setTitle(R.string.claim_online_login_alert_title)
        .setMessage(R.string.claim_online_login_alert_message)
        .setNegativeButton(R.string.cancel) { _, _ -> }
        .setPositiveButton(R.string.confirm) { _, _ ->
          findNavController().popBackStack()
          mainViewModel.postBooleanEvent(false)
        }.show()
    }
  }
}
