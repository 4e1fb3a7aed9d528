/*
 * Shows a dialog to add or edit a third-party claimant, with a name, address, description and
 * optional property-damage and bodily-injury amounts. newInstance packs the existing claimant
 * (null when adding) and two amounts into the arguments, and onCreate reads them back.
 * onViewCreated then prefills the fields and picks the title. On Next, the name, address and
 * description are checked, and submitClaimant passes the old claimant and a newly built
 * HomeThirdClaimant to WorldwideLiabilityViewModel.addThirdClaimant before dismissing.
 */
package app.claimant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.ui.binding.FragmentAddThirdClaimantBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeThirdClaimant
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class ThirdClaimantFragment : BaseDialogFragment<FragmentAddThirdClaimantBinding>() {

    private lateinit var viewModel: WorldwideLiabilityViewModel
    private lateinit var claimViewModel: ClaimFlowViewModel
    /**
     * This is the claimant being edited, or null when adding. It is passed to addThirdClaimant
     * unchanged, next to the new value.
     */
    private var thirdClaimant: HomeThirdClaimant? = null
    /**
     * This is the amount already given for this category. A value of 0 means the amount field is
     * shown and filled in this dialog.
     */
    private var propertyDamage: Int = 0
    private var bodyInjury: Int = 0

    /**
     * Empty amount fields become "0", so ClaimAmount always gets text. For example, a blank
     * property-damage field gives ClaimAmount("0").
     */
    private fun submitClaimant() {
        viewModel.addThirdClaimant(
            thirdClaimant,
            HomeThirdClaimant(
                binding.claimantNameView.getInputText(),
                binding.claimantAddressView.getInputText(),
                binding.claimantDescriptionView.getInputText(),
                
                ClaimAmount(if (binding.claimantPropertyDamageAmountView.getInputText().isEmpty()) "0" else binding.claimantPropertyDamageAmountView.getInputText()),
                
                ClaimAmount(if (binding.claimantBodilyInjuryAmountView.getInputText().isEmpty()) "0" else binding.claimantBodilyInjuryAmountView.getInputText())
            )
        )
    }

    /**
     * Only the name, address and description are checked, and the amounts are not. hasError and
     * validate return true on a problem, hence the not() calls.
     */
    private fun isFormValid(): Boolean {
        val listOfValidations = listOf(
            with(binding) { claimantNameView.hasError().not() },
            with(binding) { claimantAddressView.hasError().not() },
            with(binding) { claimantDescriptionView.validate().not() }
        )

        return if (listOfValidations.isNotEmpty()) {
            listOfValidations.all { it }
        } else {
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keys must match those written in newInstance. The Int casts throw if an amount
            // key is missing while arguments exist.
            thirdClaimant = it.getSerializable("third_claimant") as HomeThirdClaimant?
            propertyDamage = it.getSerializable("third_party_property_damage") as Int
            bodyInjury = it.getSerializable("third_party_body_injury") as Int
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddThirdClaimantBinding.inflate(layoutInflater, container, false)

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ClaimFlowViewModel is scoped to the grandparent and WorldwideLiabilityViewModel to the parent, so
        // this dialog must sit two levels under the claim flow fragment.
        claimViewModel =
            ViewModelProvider(requireParentFragment().requireParentFragment())[ClaimFlowViewModel::class.java]
        // Both lookups need this dialog to sit two fragment levels below the host.
        viewModel =
            ViewModelProvider(requireParentFragment())[WorldwideLiabilityViewModel::class.java]

        // Amount fields are only shown when no amount was entered for that category yet
        if (propertyDamage == 0) {
            binding.claimantPropertyDamageAmountView.visibility = View.VISIBLE
        }
        if (bodyInjury == 0) {
            binding.claimantBodilyInjuryAmountView.visibility = View.VISIBLE
        }

        // When editing, fields are prefilled from the existing claimant, and amount fields are
        // filled only when they are shown.
        if (thirdClaimant != null) {
            binding.toolbar.setTitle(R.string.claim_travel_liability_edit_third_claimant_hint)
            thirdClaimant?.let {
                binding.claimantNameView.setInputText(it.name)
                binding.claimantAddressView.setInputText(it.address)
                if (propertyDamage == 0) {
                    binding.claimantPropertyDamageAmountView.setInputText(it.claimPropertyAmount.amount)
                }
                if (bodyInjury == 0) {
                    binding.claimantBodilyInjuryAmountView.setInputText(it.claimInjuryAmount.amount)
                }
                binding.claimantDescriptionView.setInputText(it.description)
            }
        } else {
            binding.toolbar.setTitle(R.string.claim_travel_liability_add_third_claimant_hint)
        }

        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.nextButton.setOnClickListener(::onSaveClicked)
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    /**
     * Nothing is submitted or dismissed unless the form passes.
     */
    private fun onSaveClicked(view: View) {
        if (isFormValid()) {
            hideKeyboard()
            submitClaimant()
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            thirdClaimant: HomeThirdClaimant?,
            propertyDamage: Int,
            bodyInjury: Int
        ) =
            ThirdClaimantFragment().apply {
                // The amounts are stored with putSerializable, so onCreate reads them with
                // getSerializable and casts them to Int.
                this.arguments = Bundle().apply {
                    putSerializable("third_claimant", thirdClaimant)
                    putSerializable(
                        "third_party_property_damage",
                        propertyDamage
                    )
                    putSerializable("third_party_body_injury", bodyInjury)
                }
            }

    }
}
