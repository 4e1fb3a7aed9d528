/*
 * Shows a dialog that creates or edits one third-party claimant for a liability claim. newInstance
 * packs an optional existing claimant and two preset amounts into the arguments, and onCreate
 * reads them back. onViewCreated binds view models from the parent and grandparent fragments,
 * shows an amount input only when its preset is zero, and prefills the fields when editing. Saving
 * runs only after isInputValid passes: it builds a new claimant from the inputs, passes it with
 * the original to the parent-scoped view model's upsert, then dismisses the dialog.
 */
package claim.occurrence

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

class ThirdClaimantFragment : BaseDialogFragment<FragmentAddThirdClaimantBinding>() {

    private lateinit var viewModel: PersonalLiabilityViewModel
    private lateinit var sharedViewModel: ClaimFlowViewModel
    /**
     * Null means the dialog adds a new claimant; otherwise it holds the claimant being edited,
     * which is passed as the original to upsertThirdClaimant.
     */
    private var thirdClaimant: LiabilitiesThirdClaimant? = null
    /**
     * Zero means no amount was given beforehand, so the matching input is shown and prefilled.
     */
    private var thirdPartyPropertyDamage = 0
    private var thirdPartyBodyInjury = 0

    private fun saveThirdClaimant() {
        // Empty amount fields are stored as "0"
        val newClaimant =
            LiabilitiesThirdClaimant(
                binding.claimantNameView.getInputText(),
                binding.claimantAddressView.getInputText(),
                binding.claimantDescriptionView.getInputText(),
                ClaimAmount(
                    if (binding.claimantPropertyDamageAmountView.getInputText().isEmpty()) {
                        "0"
                    } else {
                        binding.claimantPropertyDamageAmountView.getInputText()
                    },
                ),
                ClaimAmount(
                    if (binding.claimantBodilyInjuryAmountView.getInputText().isEmpty()) {
                        "0"
                    } else {
                        binding.claimantBodilyInjuryAmountView.getInputText()
                    },
                ),
            )

        // Passing the original claimant, or null when adding, lets the view model tell an insert
        // from a replacement.
        viewModel.upsertThirdClaimant(thirdClaimant, newClaimant)
    }

    private fun isInputValid(): Boolean {
        // The list is built in full before all() runs, so every field's check executes rather than
        // stopping at the first failure.
        val inputsValid =
            listOf(
                !binding.claimantNameView.hasError(),
                !binding.claimantAddressView.hasError(),
                !binding.claimantDescriptionView.validate(),
            )

        return inputsValid.all { it == true }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // On invalid input the dialog stays open and nothing is saved.
        if (isInputValid()) {
            hideKeyboard()
            saveThirdClaimant()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults: no claimant and both presets zero, so
        // it behaves as an add with both amount inputs shown.
        arguments?.let {
            thirdClaimant =
                it.getSerializable("third_claimant") as LiabilitiesThirdClaimant?
            thirdPartyPropertyDamage = it.getSerializable("third_party_property_damage") as Int
            thirdPartyBodyInjury = it.getSerializable("third_party_body_injury") as Int
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentAddThirdClaimantBinding = FragmentAddThirdClaimantBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This needs the dialog to sit two fragment levels deep; requireParentFragment throws
        // otherwise.
        sharedViewModel = ViewModelProvider(requireParentFragment().requireParentFragment())[ClaimFlowViewModel::class.java]
        // Scoping to the parent makes the upsert reach the same instance the parent fragment uses.
        viewModel = ViewModelProvider(requireParentFragment())[PersonalLiabilityViewModel::class.java]

        // Amount inputs are only shown when the amount was not given beforehand
        if (thirdPartyPropertyDamage == 0) {
            binding.claimantPropertyDamageAmountView.visibility = View.VISIBLE
        }
        if (thirdPartyBodyInjury == 0) {
            binding.claimantBodilyInjuryAmountView.visibility = View.VISIBLE
        }

        if (thirdClaimant == null) {
            binding.toolbar.setTitle(R.string.claim_travel_liability_add_third_claimant_hint)
        } else {
            binding.toolbar.setTitle(R.string.claim_travel_liability_edit_third_claimant_hint)

            thirdClaimant?.let { claimant ->
                binding.claimantNameView.setInputText(claimant.name)
                binding.claimantAddressView.setInputText(claimant.address)
                // Amounts are restored only into inputs that the preset checks above made visible.
                if (thirdPartyPropertyDamage == 0) {
                    binding.claimantPropertyDamageAmountView.setInputText(claimant.claimPropertyAmount.amount)
                }
                if (thirdPartyBodyInjury == 0) {
                    binding.claimantBodilyInjuryAmountView.setInputText(claimant.claimInjuryAmount.amount)
                }
                binding.claimantDescriptionView.setInputText(claimant.description)
            }
        }

        binding.toolbar.setNavigationOnClickListener(this::onBackClick)
        binding.nextButton.setOnClickListener(this::onSaveClick)
    }

    companion object {
        fun newInstance(
            thirdClaimant: LiabilitiesThirdClaimant?,
            thirdPartyPropertyDamage: Int,
            thirdPartyBodyInjury: Int,
        ): ThirdClaimantFragment =
            ThirdClaimantFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable("third_claimant", thirdClaimant)
                        // The Int is boxed as Serializable, which is why onCreate reads it with
                        // getSerializable and casts it back.
                        putSerializable("third_party_property_damage", thirdPartyPropertyDamage)
                        putSerializable("third_party_body_injury", thirdPartyBodyInjury)
                    }
            }
    }
}
