/*
 * Shows a dialog form for one clinical expense of an accident-medical claimant and passes the
 * result to the AccidentMedicalClaimViewModel it shares with its parent fragment. newInstance
 * packs the claimant, an optional id and an optional existing expense into arguments, and onCreate
 * unpacks them. onViewCreated loads categories from the grandparent's ClaimFlowViewModel and
 * prefills the form when an expense was given. The next button checks the form, builds a
 * ClaimMedicalClinicalExpense from the views and submits it before dismissing.
 */
package app.claim.medicalexpense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.accident.AccidentMedicalClaimViewModel
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.claim5.ExpenseType
import app.event.ValueBox
import app.ui.binding.AccidentClinicalExpenseBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalClinicalExpense
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

/**
 * Dialog for adding a clinical expense, or editing one when an existing expense is passed in; the
 * result goes to the parent fragment's AccidentMedicalClaimViewModel.
 */
class MedicalClinicalExpenseFragment :
    BaseDialogFragment<AccidentClinicalExpenseBinding>() {

    private lateinit var viewModel: AccidentMedicalClaimViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private var payload: ClaimMedicalClinicalExpense? = null
    /**
     * Passed back on submit; when null, a random UUID string is used, so each added expense gets a
     * fresh id.
     */
    private var payloadId: String? = null
    private lateinit var person: ClaimantRequiredOccupation
    /**
     * Set in onViewCreated and used in the same order for the dropdown items, so a dropdown index
     * maps straight to a Category here.
     */
    private lateinit var expenseCategories: List<Category>

    companion object {
        fun newInstance(
            insuredPerson: ClaimantRequiredOccupation,
            payloadId: String? = null,
            expense: ClaimMedicalClinicalExpense? = null,
        ): MedicalClinicalExpenseFragment {
            val fragment = MedicalClinicalExpenseFragment()
            val args = Bundle().also {
                it.putSerializable("person", insuredPerson)
                it.putString("payload_id", payloadId)
                it.putSerializable("payload", expense)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing "person" entry makes this non-null cast throw.
            person = getSerializable("person") as ClaimantRequiredOccupation
            payload = getSerializable("payload") as ClaimMedicalClinicalExpense?
            payloadId = getString("payload_id")
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): AccidentClinicalExpenseBinding =
        AccidentClinicalExpenseBinding.inflate(layoutInflater, container, false)

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the grandparent fragment, so this is the same instance the surrounding claim
        // flow uses; the dialog must sit two fragments deep.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)

        // The order options LiveData must already hold a value, or the !! throws; only
        // accident-medical categories of the default expense item type are kept.
        expenseCategories = claimFlowViewModel.getOrderOptions().value!!.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.AccidentMedical.getId() &&
                it.itemType == ExpenseType.DefaultExpense.getType()
        }
        viewModel =
            ViewModelProvider(requireParentFragment()).get(AccidentMedicalClaimViewModel::class.java)

        if (payload == null) {
            binding.toolbar.setTitle(R.string.medical_clinical_title)
            binding.expenseCategoryOtherView.visibility = View.GONE
        } else {
            binding.toolbar.setTitle(R.string.medical_clinical_edit_title)
            payload?.run {
                binding.clinicalNameView.setTextValue(clinicName)
                binding.treatmentDatePicker.setDate(ValueBox(treatmentDate))
                expense?.also { binding.currencyView.setExpense(it) }

                // The saved categoryCode must be in the filtered list, or first throws
                // NoSuchElementException.
                val indexMatch = expenseCategories.indexOfFirst {
                    it.code == categoryCode
                }
                val itemName = expenseCategories.first {
                    it.code == categoryCode
                }.name
                binding.expenseCategoryDropDown.also {
                    it.setValueText(itemName)
                    it.setSelectedIndex(indexMatch)
                }
                // Shows the detail field, filled with the saved details, only when the saved
                // category is F8.
                bindCategoryDetails(expenseCategories[indexMatch].code, categoryDetails)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Submit reads the views, so it has to run before dismiss.
        binding.nextButton.setOnClickListener {
            if (isFormValid()) {
                hideKeyboard()
                submitClaim()
                dismiss()
            }
        }
        // Treatment dates run from one month before today up to today; minusMonths clamps the day,
        // so from the 31st it lands on the last day of a shorter month.
        binding.treatmentDatePicker.also {
            it.setMaxDate(LocalDate.now())
            it.setMinDate(LocalDate.now().minusMonths(1))
        }

        binding.expenseCategoryDropDown.setItems(
            R.string.claim_accident_medical_expense_category_label,
            expenseCategories.map { it.name }.toTypedArray(),
        ) { text, index ->
            binding.expenseCategoryDropDown.setValueText(text)
            // A new pick passes null instead of the saved details.
            bindCategoryDetails(expenseCategories[index].code, null)
        }
    }

    /**
     * The !! on amount and date rely on isFormValid passing first; the detail text is read even
     * when its field is hidden.
     */
    private fun submitClaim() {
        val clinicalExpense = ClaimMedicalClinicalExpense(
            binding.currencyView.getExpense()!!,
            binding.clinicalNameView.getTextValue(),
            binding.treatmentDatePicker.getData()!!.value,
            expenseCategories[binding.expenseCategoryDropDown.getSelectedIndex()].code,
            binding.expenseCategoryOtherView.getTextValue(),
        )

        viewModel.addClinicalExpense(
            person,
            payloadId ?: UUID.randomUUID().toString(),
            clinicalExpense,
        )
    }

    /**
     * Collects the negated isValid() of each field and returns true only when every entry is true;
     * the detail field joins the list only when F8 is selected.
     */
    private fun isFormValid(): Boolean {
        val selectedCode =
            expenseCategories[binding.expenseCategoryDropDown.getSelectedIndex()].code
        val list: MutableList<Boolean> = mutableListOf<Boolean>().also {
            it.add(!binding.clinicalNameView.isValid())
            it.add(!binding.treatmentDatePicker.isValid())
            it.add(!binding.currencyView.isValid())
            if (selectedCode == "F8") {
                it.add(!binding.expenseCategoryOtherView.isValid())
            }
        }

        return list.all { it }
    }

    // Category "F8" takes an extra free-text detail field
    private fun bindCategoryDetails(selectedCode: String, details: String?) {
        if (selectedCode == "F8") {
            binding.expenseCategoryOtherView.visibility = View.VISIBLE
            binding.expenseCategoryOtherView.setTextValue(details)
        } else {
            binding.expenseCategoryOtherView.visibility = View.GONE
        }
    }
}
