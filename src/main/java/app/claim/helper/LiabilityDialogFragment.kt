/*
 * Shows a dialog for adding or editing one third-party claimant in a liability claim and hands the
 * result to the parent fragment's HelperLiabilityViewModel. newInstance packs the claimant and the
 * two third-party amounts into the arguments, onCreate reads them back, and onViewCreated uses
 * them to pick the title, show the amount fields and prefill them. On submit the form is checked,
 * a new ThirdClaimant is built from the inputs, and the view model is asked to replace the old
 * claimant with it before the dialog closes.
 */
package app.claim.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.ui.binding.FragmentAddThirdClaimantBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.ThirdClaimant
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class LiabilityDialogFragment : BaseDialogFragment<FragmentAddThirdClaimantBinding>() {

    companion object {
        /**
         * A null claimant opens the dialog in add mode; a non-null one opens it in edit mode with
         * its values prefilled.
         */
        fun newInstance(
            claimant: ThirdClaimant?,
            thirdPartyPropertyDamage: Int,
            thirdPartyBodyInjury: Int
        ): LiabilityDialogFragment {

            return LiabilityDialogFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            // These keys must match the ones read in onCreate; the two Int values
                            // are boxed, so they come back as Int through getSerializable.
                            putSerializable("third_claimant", claimant)
                            putSerializable("third_party_property_damage", thirdPartyPropertyDamage)
                            putSerializable("third_party_body_injury", thirdPartyBodyInjury)
                        }
                }
        }
    }

    /**
     * Set only from the arguments in onCreate; null means add mode, and in edit mode this same
     * instance is passed to replaceThirdClaimant as the entry to replace.
     */
    private var claimant: ThirdClaimant? = null
    /**
     * Zero makes the property damage amount field visible and editable here; any other value
     * leaves the field as the layout sets it.
     */
    private var thirdPartyPropertyDamage: Int = 0
    private var thirdPartyBodyInjury: Int = 0

    private lateinit var sharedViewModel: ClaimFlowViewModel

    private lateinit var viewModel: HelperLiabilityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            claimant =
                it.getSerializable("third_claimant") as ThirdClaimant?
            thirdPartyPropertyDamage =
                it.getSerializable("third_party_property_damage") as Int
            thirdPartyBodyInjury =
                it.getSerializable("third_party_body_injury") as Int
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddThirdClaimantBinding {
        return FragmentAddThirdClaimantBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared flow view model is scoped to the grandparent fragment and the liability view
        // model to the direct parent, so this dialog works on the same instances its parents hold;
        // requireParentFragment throws if the dialog is not nested that deep.
        sharedViewModel = ViewModelProvider(requireParentFragment().requireParentFragment())[ClaimFlowViewModel::class.java]
        viewModel = ViewModelProvider(requireParentFragment())[HelperLiabilityViewModel::class.java]

        // Only a zero amount reveals the field; for example thirdPartyPropertyDamage = 0 shows it,
        // while 500 leaves it as the layout sets it.
        if (thirdPartyPropertyDamage == 0){
            binding.claimantPropertyDamageAmountView.setVisibility(View.VISIBLE)
        }
        if (thirdPartyBodyInjury == 0){
            binding.claimantBodilyInjuryAmountView.setVisibility(View.VISIBLE)
        }

        if (claimant == null) {
            binding.toolbar.setTitle(R.string.claim_travel_liability_add_third_claimant_hint)
        } else {
            binding.toolbar.setTitle(R.string.claim_travel_liability_edit_third_claimant_hint)

            claimant?.let {
                binding.claimantNameView.setInputText(it.name)
                binding.claimantAddressView.setInputText(it.address)
                // The same zero check guards prefilling, so an amount is only written into a field
                // that this dialog made visible.
                if (thirdPartyPropertyDamage == 0){
                    binding.claimantPropertyDamageAmountView.setInputText(it.claimPropertyAmount.amount)
                }
                if (thirdPartyBodyInjury == 0){
                    binding.claimantBodilyInjuryAmountView.setInputText(it.claimInjuryAmount.amount)
                }
                binding.claimantDescriptionView.setInputText(it.description)
            }
        }

        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        binding.nextButton.setOnClickListener(this::onSubmitClicked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    /**
     * The form is read by submitClaim before dismiss runs, and nothing happens at all while
     * validation fails.
     */
    private fun onSubmitClicked(view: View){
        if (isFormValid()) {
            hideKeyboard()

            submitClaim()
            dismiss()
        }
    }

    private fun isFormValid(): Boolean {
        // Each check is evaluated into a local before the list is built, so every field runs its
        // own check even when an earlier one fails; the amount fields take no part in validation.
        val claimantNameValid = binding.claimantNameView.hasError().not()
        val claimantAddressValid = binding.claimantAddressView.hasError().not()
        val claimantDescriptionValid = binding.claimantDescriptionView.validate().not()

        val conditions = listOf(
            claimantNameValid,
            claimantAddressValid,
            claimantDescriptionValid
        )

        return conditions.all { it }
    }

    /**
     * An empty amount input, such as from a field left hidden, is stored as "0"; "250" stays
     * "250".
     */
    private fun submitClaim() {
        val existingClaimant = claimant

        val claimantName = binding.claimantNameView.getInputText()
        val claimantAddress = binding.claimantAddressView.getInputText()
        val claimantDescription = binding.claimantDescriptionView.getInputText()
        val propertyDamage = binding.claimantPropertyDamageAmountView.getInputText()
        val bodyInjury = binding.claimantBodilyInjuryAmountView.getInputText()
        val tClaimant = ThirdClaimant(
            name = claimantName,
            address = claimantAddress,
            description = claimantDescription,
            claimPropertyAmount = ClaimAmount(if (propertyDamage.isEmpty()) "0" else propertyDamage),
            claimInjuryAmount = ClaimAmount(if (bodyInjury.isEmpty()) "0" else bodyInjury)
        )

        // existingClaimant is null in add mode, so the view model receives null as the claimant to
        // replace.
        viewModel.replaceThirdClaimant(
            existingClaimant,
            tClaimant
        )
    }
}
