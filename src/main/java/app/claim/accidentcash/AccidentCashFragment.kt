/*
 * Reads the claimant from its arguments, along with the existing benefit when editing, then finds
 * the claim flow and accident claim view models through its parent fragments. The
 * permanent-disability categories of the flow's order options fill a drop-down, and an edited
 * benefit is shown again in the form. On a valid next tap the form becomes a
 * ClaimAccidentCashBenefit, handed to AccidentMedicalClaimViewModel under the edited id or a new
 * one, and the dialog closes.
 */
package app.claim.accidentcash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.accident.AccidentMedicalClaimViewModel
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.claim5.ExpenseType
import app.ui.binding.AccidentInjuryDeathBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.injury.ClaimAccidentCashBenefit
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import java.util.UUID

/**
 * Dialog that adds (or edits) the injury / death benefit of one claimant on an accident claim. The
 * nature of the permanent disability picked here becomes the benefit's document code, which decides
 * the supporting documents the last step asks for.
 */
class AccidentCashFragment : BaseDialogFragment<AccidentInjuryDeathBinding>() {

    companion object {
        /**
         * Pass payloadId and benefit together to edit an entry, or neither to add one. The bundle
         * keys must match those read in onCreate.
         */
        fun newInstance(
            insuredPerson: ClaimantRequiredOccupation,
            payloadId: String? = null,
            benefit: ClaimAccidentCashBenefit? = null
        ): AccidentCashFragment {
            return AccidentCashFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("person", insuredPerson)
                    putString("payload_id", payloadId)
                    putSerializable("payload", benefit)
                }
            }
        }
    }

    private lateinit var viewModel: AccidentMedicalClaimViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var person: ClaimantRequiredOccupation
    private lateinit var categories: List<Category>
    private var payload: ClaimAccidentCashBenefit? = null
    private var payloadId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment)
        // The dialog must be built with newInstance, because without arguments person stays unset
        // and submit fails on it.
        arguments?.let {
            person = it.getSerializable("person") as ClaimantRequiredOccupation
            payload = it.getSerializable("payload") as ClaimAccidentCashBenefit?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): AccidentInjuryDeathBinding {
        return AccidentInjuryDeathBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same nesting as the other expense dialogs of the accident claim: the flow model two
        // levels up, the claim model one level up.
        claimFlowViewModel =
            ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        viewModel = ViewModelProvider(requireParentFragment()).get(AccidentMedicalClaimViewModel::class.java)
        // Keeps only categories of the accident medical claim type with the permanent disability
        // item type. With no order options loaded the list is empty and the drop-down offers
        // nothing.
        categories = claimFlowViewModel.orderOptions.value?.claim?.expenseCategories.orEmpty().filter {
            it.claimTypeId == ClaimCategory.AccidentMedical.id && it.itemType == ExpenseType.PermanentDisability.type
        }

        binding.toolbar.setTitle(
            if (payload == null) R.string.claim_accident_medical_step_3_injury_death_hint
            else R.string.claim_accident_injury_death_permanent_disability_title
        )
        // The pick callback stores both the shown name and the index, since submit reads the
        // category by index and showOtherDisability reads it by name.
        binding.permanentDisabilityDropDown.setup(
            R.string.claim_accident_injury_death_permanent_disability_title,
            categories.map { it.name }.toTypedArray()
        ) { text, index ->
            binding.permanentDisabilityDropDown.setValueText(text)
            binding.permanentDisabilityDropDown.selectedIndex = index
            showOtherDisability()
        }
        // A benefit whose code is no longer among the categories leaves the drop-down unselected,
        // while the other fields are still filled.
        payload?.let { benefit ->
            val index = categories.indexOfFirst { it.code == benefit.categoryCode }
            if (index >= 0) {
                binding.permanentDisabilityDropDown.selectedIndex = index
                binding.permanentDisabilityDropDown.setValueText(categories[index].name)
            }
            binding.doctorNameInput.setText(benefit.doctorName)
            binding.incurredAmountView.setText(benefit.amount.amount)
            binding.permanentDisabilityOtherView.setText(benefit.disability ?: "")
        }
        // Runs after the prefill so the description field matches a restored 00 choice.
        showOtherDisability()

        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.nextButton.setOnClickListener {
            // validate() is true when a field is missing.
            if (!binding.scrollView.validate()) {
                hideKeyboard()
                submit()
                // Closes only after submit has handed the benefit to the claim view model.
                dismiss()
            }
        }
    }

    /** The description of the disability is asked for the "other" nature (code "00") only. */
    private fun showOtherDisability() {
        // Matches by shown name, so it works the same after a pick and after a restored selection.
        val other = binding.permanentDisabilityDropDown.getValueText() == categories.firstOrNull { it.code == "00" }?.name
        binding.permanentDisabilityOtherView.visibility = if (other) View.VISIBLE else View.GONE
    }

    private fun submit() {
        val category = categories[binding.permanentDisabilityDropDown.selectedIndex]
        // An edited benefit keeps its id, and a new one gets a random UUID.
        val id = payloadId ?: UUID.randomUUID().toString()
        // Description text is sent only for code 00, so text typed before switching to another
        // nature is dropped.
        val disability = if (category.code == "00") binding.permanentDisabilityOtherView.getText() else null
        viewModel.addAccidentCashBenefit(
            person, id, ClaimAccidentCashBenefit(
                categoryCode = category.code,
                doctorName = binding.doctorNameInput.getText(),
                disability = disability,
                amount = ClaimAmount(binding.incurredAmountView.getText()),
                documentCode = category.code
            )
        )
    }
}
