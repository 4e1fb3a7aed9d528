/*
 * Dialog that adds or edits one third-party claimant for a liability claim. newInstance packs the
 * claimant to edit (null for a new one) and two amount flags into the arguments; onCreate reads
 * them back, and onViewCreated uses them to pick the toolbar title, prefill fields and show each
 * amount field only when its flag is 0. On save, the fields become a new LiabilitiesThirdClaimant,
 * which goes with the old value to upsertThirdClaimant on the parent fragment's
 * PersonalLiabilityViewModel.
 */
package app.claim.liability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.ui.binding.FragmentAddThirdClaimantBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.LiabilitiesThirdClaimant
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class ThirdClaimantEditFragment : BaseDialogFragment<FragmentAddThirdClaimantBinding>() {

    private lateinit var claimViewModel: PersonalLiabilityViewModel
    private lateinit var sharedViewModel: ClaimFlowViewModel
    /**
     * Null means add mode; otherwise it is the entry being replaced and is passed as the first
     * argument to upsertThirdClaimant.
     */
    private var claimant: LiabilitiesThirdClaimant? = null

    /**
     * Used only as flags: 0 makes the matching amount field visible and prefilled; any other value
     * leaves its visibility as the layout sets it.
     */
    private var thirdPartyPropertyDamage: Int = 0
    private var thirdPartyBodyInjury: Int = 0

    private fun saveThirdClaimant() {
        // A blank amount field is saved as ClaimAmount("0") rather than an empty string.
        claimViewModel.upsertThirdClaimant(
            claimant,
            LiabilitiesThirdClaimant(
                binding.claimantNameView.text(),
                binding.claimantAddressView.text(),
                binding.claimantDescriptionView.getInputText(),
                ClaimAmount(
                    if (binding.claimantPropertyDamageAmountView.text().isEmpty()) "0" else binding.claimantPropertyDamageAmountView.text()
                ),
                ClaimAmount(
                    if (binding.claimantBodilyInjuryAmountView.text().isEmpty()) "0" else binding.claimantBodilyInjuryAmountView.text()
                )
            )
        )
    }

    private fun isFormValid(): Boolean {
        return listOf(
            !binding.claimantNameView.isValid(),
            !binding.claimantAddressView.isValid(),
            !binding.claimantDescriptionView.isValid()
        ).all { it == true }
    }

    private fun onNavigationClicked(v: View) {
        dismiss()
    }

    private fun onSaveClicked(v: View) {
        // When the check does not pass, nothing is saved and the dialog stays open.
        if (isFormValid()) {
            hideKeyboard()
            saveThirdClaimant()
            dismiss()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddThirdClaimantBinding {
        return FragmentAddThirdClaimantBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: null claimant and both flags 0, so the dialog opens
        // in add mode with both amount fields shown.
        arguments?.let { args ->
            claimant = args.getSerializable(KEY_THIRD_CLAIMANT) as LiabilitiesThirdClaimant?
            thirdPartyPropertyDamage = args.getSerializable(KEY_THIRD_PARTY_PROPERTY_DAMAGE) as Int
            thirdPartyBodyInjury = args.getSerializable(KEY_THIRD_PARTY_BODY_INJURY) as Int
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedViewModel = ViewModelProvider(requireParentFragment().requireActivity()).get(
            ClaimFlowViewModel::class.java
        )
        // Asked from the parent fragment's provider so the saved claimant lands in the instance
        // the parent uses.
        claimViewModel = ViewModelProvider(requireParentFragment()).get(
            PersonalLiabilityViewModel::class.java
        )


        if (thirdPartyPropertyDamage == 0) {
            binding.claimantPropertyDamageAmountView.visibility = View.VISIBLE
        }

        if (thirdPartyBodyInjury == 0) {
            binding.claimantBodilyInjuryAmountView.visibility = View.VISIBLE
        }

        if (claimant == null) {
            binding.toolbar.setTitle(R.string.claim_travel_liability_add_third_claimant_hint)
        } else {
            binding.toolbar.setTitle(R.string.claim_travel_liability_edit_third_claimant_hint)
            claimant?.let { value ->
                binding.claimantNameView.setText(value.name)
                binding.claimantAddressView.setText(value.address)
                // Prefilling follows the same flags as visibility, e.g. with thirdPartyBodyInjury
                // = 5 the injury field is neither shown by this code nor filled.
                if(thirdPartyPropertyDamage == 0){
                    binding.claimantPropertyDamageAmountView.setText(value.claimPropertyAmount.amount)
                }
                if(thirdPartyBodyInjury == 0){
                    binding.claimantBodilyInjuryAmountView.setText(value.claimInjuryAmount.amount)
                }
                binding.claimantDescriptionView.setInputText(value.description)
            }
        }

        binding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
        binding.nextButton.setOnClickListener { onSaveClicked(it) }
    }

    companion object {

        private const val KEY_THIRD_CLAIMANT = "third_claimant"

        private const val KEY_THIRD_PARTY_PROPERTY_DAMAGE =
            "third_party_property_damage"

        private const val KEY_THIRD_PARTY_BODY_INJURY = "third_party_body_injury"

        // Builds the claim.occurrence variant of this fragment, not this class
        fun newInstance(
            claimant: LiabilitiesThirdClaimant?,
            thirdPartyPropertyDamage: Int,
            thirdPartyBodyInjury: Int
        ) =
            app.claim.liability.ThirdClaimantEditFragment().apply {
                // Stored in the arguments Bundle so the values survive fragment recreation and are
                // read back in onCreate.
                arguments = Bundle().apply {
                    putSerializable(KEY_THIRD_CLAIMANT, claimant)
                    putSerializable(KEY_THIRD_PARTY_PROPERTY_DAMAGE, thirdPartyPropertyDamage)
                    putSerializable(KEY_THIRD_PARTY_BODY_INJURY, thirdPartyBodyInjury)
                }
            }
    }
}
