/*
 * Dialog that adds a new clinical expense for one insured person or edits an existing one, then
 * stores it in the TravelMedicalClaimViewModel owned by the parent fragment. With no "payload"
 * argument it starts empty under the add title; with one it prefills name, date, amount and
 * category under the edit title. Categories come from the claim flow view model, and the dropdown
 * is built from that same list, so its selected index maps straight back to a category. On next,
 * the form is checked, the expense is built and stored, and the dialog closes.
 */
package app.claim.medical2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.ui.binding.WorkingHolidayExpenseBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class MedicalExpenseFragment : BaseDialogFragment<WorkingHolidayExpenseBinding>() {
    private lateinit var viewModel: TravelMedicalClaimViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var person : InsuredPerson
    /**
     * Null means a new expense; it is set only when the dialog is opened for editing.
     */
    private var expenses : ClinicalExpenses? = null
    private var payloadId : String? = null
    private lateinit var expenseCategories : List<Category>

    private fun submitExpense() {
        // The non-null assertions throw if no amount or date has been set, and the category is
        // taken by the dropdown's selected index into expenseCategories.
        val expense = ClinicalExpenses(
            binding.currencyView.getExpense()!!, binding.clinicalName.text, binding.treatmentDatePicker.data!!.value, expenseCategories[binding.expenseCategoryDropDown.selectedIndex].code
        )
        // An edit reuses the key the item was opened with; a new item gets a fresh random UUID
        // string as its key.
        val id = payloadId ?: UUID.randomUUID().toString()
        viewModel.addClinicalExpense(person, id, expense)
    }

    private fun isFormValid() : Boolean {
        val validations = arrayOf(
            !binding.clinicalName.validate(), !binding.treatmentDatePicker.isValid(), !binding.currencyView.validate()
        )
        return validations.all { it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(arguments !== null){
            person = (requireArguments().getSerializable("person") as InsuredPerson)
            expenses = (requireArguments().getSerializable("payload") as ClinicalExpenses?)
            payloadId = requireArguments().getString("payload_id")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = WorkingHolidayExpenseBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        val app = activity?.application
        if (app is HlApplication) {
            Log.d("FirebaseLogEvent", "TWKClaimMedicalStep2Modal")
            app.firebaseAnalytics.logEvent("TWKClaimMedicalStep2Modal", Bundle())

            AnalyticsLogger.getInstance().logEvent("TWKClaimMedicalStep2Modal", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The claim flow view model is scoped to the fragment two levels up
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // orderOptions must already hold a value when the dialog is shown, or this assertion
        // throws.
        val orderFlow = claimFlowViewModel.orderOptions.value!!
        // Keeps only categories of the working-holiday medical claim type and drops the
        // "ADDTIONAL_EXPENSE" item type.
        expenseCategories = orderFlow.claim.expenseCategories.filter { category -> category.claimTypeId == ClaimCategory.WorkingHolidayMedical.id && category.itemType != "ADDTIONAL_EXPENSE" }
        viewModel = ViewModelProvider(requireParentFragment()).get(TravelMedicalClaimViewModel::class.java)
        if (expenses == null) {
            binding.toolbar.setTitle(R.string.medical_clinical_title)
        } else {
            binding.toolbar.setTitle(R.string.medical_clinical_edit_title)
            binding.clinicalName.text = expenses!!.clinicalName
            binding.treatmentDatePicker.setDate(ValueBox(expenses!!.date))
            binding.currencyView.setExpense(expenses!!.expense)
            val position = expenseCategories.indexOfFirst { category -> category.code == expenses!!.categoryCode }
            // Both lookups match on the stored code; if that code is not in the filtered list,
            // first throws NoSuchElementException before the -1 from indexOfFirst is used.
            val title = expenseCategories.first { category -> category.code == expenses!!.categoryCode }
            binding.expenseCategoryDropDown.setValueText(title.name)
            binding.expenseCategoryDropDown.selectedIndex = position
        }
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.nextButton.setOnClickListener {
            if (isFormValid()) {
                hideKeyboard()
                submitExpense()
                dismiss()
            }
        }
        // Treatment dates are bounded on both sides by values derived from LocalDate.now(); the lower
        // bound applies minusMonths(13) to it.
        binding.treatmentDatePicker.setMaxDate(LocalDate.now())
        // minusMonths clamps to the last valid day of the target month, so from a 31st the lower
        // bound can land on a 30th or an earlier month end.
        binding.treatmentDatePicker.setMinDate(LocalDate.now().minusMonths(13))
        // The listener only updates the shown text; submitExpense reads selectedIndex, which
        // relies on the names being passed in the same order as expenseCategories.
        binding.expenseCategoryDropDown.setup(
           R.string.medical_expense_category_text, expenseCategories.map { category -> category.name }.toTypedArray()) { value, position -> binding.expenseCategoryDropDown.setValueText(value)
        }
    }

    companion object {
        /**
         * Both optional arguments default to null and are stored as null, which onCreate reads
         * back as add mode.
         */
        fun create(insuredPerson: InsuredPerson, payloadId: String? = null, expense: ClinicalExpenses? = null): MedicalExpenseFragment {
            val frag = MedicalExpenseFragment()
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            args.putString("payload_id", payloadId)
            args.putSerializable("payload", expense)
            frag.arguments = args
            return frag
        }
    }
}
