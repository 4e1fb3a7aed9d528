/*
 * Adds one claimant to a household contents claim and hands it to the HouseholdContentsViewModel
 * owned by the parent fragment. The claimant is either the policy holder, taken as the insured
 * person with relationship SELF, or another person entered by name, age and relationship. On Done,
 * validateAge and then validateForm must both pass before saveClaimant builds an AddClaimant with
 * a random UUID and the address answer, after which the dialog is dismissed. The boolean set by
 * newInstance decides whether the policy holder option can be chosen at all.
 */
package app.claim.household

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowState
import app.claimtype.AddClaimant
import app.filepicker.AnalyticsLogger
import app.ui.binding.AddClaimantBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.domain.policy.detail.Relationship
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import java.util.UUID

/**
 * Dialog that adds one claimant of a household contents claim, either the policy holder or
 * another person, to the shared HouseholdContentsViewModel.
 */
class AddClaimantDialog : BaseDialogFragment<AddClaimantBinding>() {


  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddClaimantBinding {
    return AddClaimantBinding.inflate(inflater, container, false)
  }

  /**
   * Logs the step event to Firebase and to AnalyticsLogger every time the dialog starts. Nothing
   * is logged when there is no activity or its application is not an HlApplication.
   */
  override fun onStart() {
    super.onStart()
    activity?.let { activity ->
      (activity.application as? HlApplication)?.let {
        Log.d("FirebaseLogEvent", "HOMClaimHouseholdContentsStep2Modal")
        it.firebaseAnalytics.logEvent("HOMClaimHouseholdContentsStep2Modal", Bundle())
        AnalyticsLogger.getInstance().logEvent("HOMClaimHouseholdContentsStep2Modal", null)
      }
    }
  }

  private lateinit var viewModel: HouseholdContentsViewModel

  private lateinit var policyHolder: InsuredPerson

  /**
   * These are the relationship choices without SELF. The picker is built from this list in order,
   * so a picker index reads straight back into it.
   */
  private val relations = Relationship.values().filter { it != Relationship.SELF }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view model is scoped to the parent fragment, so this dialog must be shown as a child
    // fragment, and the claimant it adds reaches the screen that opened it.
    viewModel = ViewModelProvider(requireParentFragment()).get(HouseholdContentsViewModel::class.java)

    // The cast needs policyDetail to hold a HouseholdDetail right now; any other state makes it
    // throw.
    val state = viewModel.policyDetail.value as ClaimFlowState.HouseholdDetail

    // first throws when no insured person has relationship SELF, so the policy must contain its
    // holder.
    policyHolder = state.policy.insuredPersons.first { it.relationship == Relationship.SELF }
    binding.policyHolderNameView.text = policyHolder.name
    val enablePolicyHolderOption = requireArguments().getBoolean("ARG_POLICY_HOLDER_ENABLE")
    binding.policyHolderCheckView.isEnabled = enablePolicyHolderOption
    // The two boxes act as a pair: checking one unchecks the other and swaps which section is
    // visible.
    binding.policyHolderCheckView.setOnCheckedChangeListener { isChecked ->
      if (isChecked) {
        binding.otherClaimantCheckView.setChecked(false, false)
        binding.policyHolderAddressSameAsPolicyView.visibility = View.VISIBLE
        binding.layoutOtherClaimant.visibility = View.GONE
      } else {
        binding.otherClaimantCheckView.setChecked(true, false)
        binding.policyHolderAddressSameAsPolicyView.visibility = View.GONE
        binding.layoutOtherClaimant.visibility = View.VISIBLE
      }
    }
    binding.otherClaimantCheckView.setOnCheckedChangeListener { isChecked ->
      if (isChecked) {
        // When the policy holder option is disabled, its box is left untouched; unchecking the
        // other claimant box then only hides that section.
        if (enablePolicyHolderOption) {
          binding.policyHolderCheckView.setChecked(false, false)
        }
        binding.policyHolderAddressSameAsPolicyView.visibility = View.GONE
        binding.layoutOtherClaimant.visibility = View.VISIBLE
      } else {
        if (enablePolicyHolderOption) {
          binding.policyHolderCheckView.setChecked(true, false)
          binding.policyHolderAddressSameAsPolicyView.visibility = View.VISIBLE
        }
        binding.layoutOtherClaimant.visibility = View.GONE
      }
    }
    // With the option disabled, both boxes start checked and the other claimant section is shown.
    // Because of this, saveClaimant and validateForm test the policy holder box with
    // isCheckedAndEnabled and not its checked state alone.
    if (!enablePolicyHolderOption) {
      binding.policyHolderCheckView.setChecked(true, false)
      binding.otherClaimantCheckView.setChecked(true, false)
      binding.layoutOtherClaimant.visibility = View.VISIBLE
    }

    binding.relationshipView.setup(
      R.string.edit_claimant_relationship_label,
      relations.map { getString(it.redId) }.toTypedArray()
    ) { item, index ->
      binding.relationshipView.setSelectedText(item)
      binding.relationshipView.setSelectedIndex(index)
      // The free-text description field is shown only for OTHER_RELATIVE and is hidden for every
      // other choice.
      if (relations[index] == Relationship.OTHER_RELATIVE) {
        binding.otherRelationshipDescriptionView.visibility = View.VISIBLE
      } else {
        binding.otherRelationshipDescriptionView.visibility = View.GONE
      }
    }

    binding.toolbar.setNavigationOnClickListener(::onBackClick)
    binding.btnDone.setOnClickListener(::onNextClick)
  }

  private fun onBackClick(it: View) {
    dismiss()
  }

  private fun onNextClick(it: View) {
    // && stops at the first failure, so the form is not validated while the age check fails.
    if (validateAge() && validateForm()) {
      hideKeyboard()
      saveClaimant()
      dismiss()
    }
  }

  private fun saveClaimant() {
    val id: String
    val name: String
    val age: Int
    val relationship: Relationship
    val isSameAsPolicyAddress: Boolean
    if (binding.policyHolderCheckView.isCheckedAndEnabled()) {
      // Index 0 of the address picker is read as "same address as the policy".
      isSameAsPolicyAddress = binding.policyHolderAddressSameAsPolicyView.getSelectedIndex() == 0
      id = UUID.randomUUID().toString()
      viewModel.addClaimant(AddClaimant(id, policyHolder, isSameAsPolicyAddress))
    } else {
      isSameAsPolicyAddress = binding.otherClaimantAddressSameAsPolicyView.getSelectedIndex() == 0

      relationship = if (relations[binding.relationshipView.getSelectedIndex()] == Relationship.OTHER_RELATIVE) {
        // apply writes the description onto the OTHER_RELATIVE enum constant itself, and every
        // user of that constant in the process shares that single instance.
        Relationship.OTHER_RELATIVE.apply {
          description = binding.otherRelationshipDescriptionView.getInputText()
        }
      } else {
        relations[binding.relationshipView.getSelectedIndex()]
      }

      id = UUID.randomUUID().toString()
      // toInt throws on text that is not a number.
      age = binding.ageView.getInputText().toInt()
      name = binding.nameView.getInputText()
      val person = InsuredPerson(age, name, relationship)

      viewModel.addClaimant(AddClaimant(id, person, isSameAsPolicyAddress))
    }
  }

  private fun validateAge(): Boolean {
    // The limit is tested only when the age field shows no error of its own, and toInt throws on
    // empty or non-numeric text. For example, 101 shows the max-age error and returns false, while
    // 100 passes.
    if (!binding.ageView.hasError() && binding.ageView.getInputText().toInt() > 100) {
      binding.ageView.setErrorMessage( getString(R.string.error_message_max_age_is_100))
      binding.ageView.showError( true)
      return false
    }
    // Any earlier max-age error is cleared when the check passes.
    binding.ageView.setErrorMessage("")
    binding.ageView.showError(false)
    return true
  }

  private fun validateForm():Boolean {
    if (binding.policyHolderCheckView.isCheckedAndEnabled()) {
      // validate() is negated here and in the list below, so a true result from it is treated as a
      // problem.
      return !binding.policyHolderAddressSameAsPolicyView.validate()
    }

    val validations =
      listOf(!binding.nameView.hasError(), !binding.relationshipView.validate(), !binding.ageView.hasError(), !binding.otherClaimantAddressSameAsPolicyView.validate())

    val valid = mutableListOf<Boolean>().apply { addAll(validations) }

    // The description check joins the list only when OTHER_RELATIVE is selected.
    if (relations[binding.relationshipView.getSelectedIndex()] == Relationship.OTHER_RELATIVE) {
      valid.add(!binding.otherRelationshipDescriptionView.hasError())
    }

    // The form is valid only when every collected check is true.
    if (valid.isNotEmpty()) return valid.all { it }

    return true
  }

  companion object {
    /**
     * The flag goes into the fragment arguments, so it survives when the system recreates the
     * dialog.
     */
    fun newInstance(policyHolderEnable: Boolean): AddClaimantDialog {
      val args = Bundle()
      args.putBoolean("ARG_POLICY_HOLDER_ENABLE", policyHolderEnable)
      val fragment = AddClaimantDialog()
      fragment.arguments = args
      return fragment
    }
  }
}
