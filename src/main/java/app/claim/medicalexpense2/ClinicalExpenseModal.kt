/*
 * Shows a dialog form for adding or editing one clinical expense of an insured person in the
 * overseas student medical claim, then passes the built ClinicalExpenses to the parent fragment's
 * OsiMedicalClaimViewModel. onCreate reads the arguments that newInstance packed. onViewCreated
 * then needs the grandparent's ClaimFlowViewModel to already hold order options, filters its
 * expense categories, and pre-fills the form when an existing expense was passed. Tapping next
 * runs isFormValid, then submitExpense, then dismisses. For that to work, expenseCategories must
 * still line up with the dropdown's indices when submitExpense reads them.
 */
package app.claim.medicalexpense2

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
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class ClinicalExpenseModal : BaseDialogFragment<WorkingHolidayExpenseBinding>() {
    private lateinit var person: InsuredPerson
    /**
     * Null means the dialog adds a new expense; non-null switches onViewCreated to edit mode and
     * pre-fills the fields.
     */
    private var expenses: ClinicalExpenses? = null
    /**
     * Key passed on to addClinicalExpense; it stays null for a new expense, so submitExpense
     * generates one.
     */
    private var payloadId: String? = null

    /**
     * Filtered category list whose positions match the dropdown entries, so a dropdown index maps
     * straight to a category code.
     */
    private lateinit var expenseCategories: List<Category>
    private lateinit var viewModel: OsiMedicalClaimViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): WorkingHolidayExpenseBinding {
        val binding = WorkingHolidayExpenseBinding.inflate(layoutInflater, container, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The cast to a non-null type throws if the person argument is absent; payload and
            // payload_id may be null.
            person = getSerializable("person") as InsuredPerson
            expenses = getSerializable("payload") as ClinicalExpenses?
            payloadId = getString("payload_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two levels up: this throws IllegalStateException unless the dialog's parent itself has a
        // parent, and asking that same owner returns the ViewModel instance it shares.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(
            ClaimFlowViewModel::class.java
        )
        // Throws if the order options have not been loaded before the dialog opens.
        val orderOptions: OrderOptions = claimFlowViewModel.getOrderOptions().value!!
        // Keeps only overseas student medical categories whose itemType is not the literal
        // ADDTIONAL_EXPENSE string.
        expenseCategories = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.OverseasStudentMedical.id &&
                    it.itemType != "ADDTIONAL_EXPENSE"
        }

        viewModel = ViewModelProvider(requireParentFragment())[OsiMedicalClaimViewModel::class.java]

        val expense = expenses
        if (expense == null) {
            binding.toolbar.setTitle(R.string.medical_clinical_title)
        } else {
            binding.toolbar.setTitle(R.string.medical_clinical_edit_title)
            binding.clinicalName.setInputText(expense.clinicalName)
            binding.treatmentDatePicker.setDate(ValueBox(expense.date))
            binding.currencyView.setExpense(expense.expense)
            // Both lookups assume the saved code is still among the filtered categories; otherwise
            // indexOfFirst gives -1 and first throws NoSuchElementException.
            val index = expenseCategories.indexOfFirst { it.code == expense.categoryCode }
            val category = expenseCategories.first { it.code == expense.categoryCode }
            binding.expenseCategoryDropDown.setValueText(category.name)
            binding.expenseCategoryDropDown.setSelectedIndex(index)
        }

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.nextButton.setOnClickListener {
            if (isFormValid()) {
                hideKeyboard()
                submitExpense()
                dismiss()
            }
        }

        binding.treatmentDatePicker.apply {
            // Treatment dates run from 13 months ago up to today; minusMonths clamps the day to a
            // shorter month's end, so starting from the 31st it lands on the last day of that
            // earlier month.
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13))
        }
        // Picking an item only updates the shown text; the index argument is ignored here, and
        // submitExpense reads the index back from the dropdown.
        binding.expenseCategoryDropDown.setItems(
            R.string.medical_expense_category_text,
            expenseCategories.map { it.name }.toTypedArray()
        ) { text, i ->
            binding.expenseCategoryDropDown.setValueText(text)
        }
    }

    override fun onStart() {
        super.onStart()
        // Logs the screen event to both analytics sinks on every start, and only when the hosting
        // application is HlApplication.
        val application = activity?.application
        if (application is HlApplication) {
            Log.d("FirebaseLogEvent", "OSIClaimMedicalStep2Modal")
            application.firebaseAnalytics.logEvent("OSIClaimMedicalStep2Modal", Bundle())
            AnalyticsLogger.getInstance().logEvent("OSIClaimMedicalStep2Modal", null)
        }
    }

    /**
     * listOf evaluates isValid() on all three views before combining, rather than stopping at the
     * first result as a chain of && would.
     */
    private fun isFormValid(): Boolean {
        val validations = listOf(
            !binding.clinicalName.isValid(),
            !binding.treatmentDatePicker.isValid(),
            !binding.currencyView.isValid()
        )
        return validations.all { it }
    }

    /*
       Construct a new ClinicalExpenses object with the values supplied by the form data
     */
    private fun submitExpense() {
        // The !! calls require the currency and date views to hold values, and the selected index
        // must fall within expenseCategories, or this throws.
        val expense = ClinicalExpenses(
            expense = binding.currencyView.getExpense()!!,
            clinicalName = binding.clinicalName.getInputText(),
            date = binding.treatmentDatePicker.data!!.value,
            categoryCode = expenseCategories[binding.expenseCategoryDropDown.getSelectedIndex()].code
        )
        // Editing reuses the id the dialog was opened with; a new expense gets a freshly generated
        // random UUID string.
        val uuid = payloadId ?: UUID.randomUUID().toString()
        viewModel.addClinicalExpense(person, uuid, expense)
    }

    companion object {

        /*
            Function to create a new instance of this modal
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            uuid: String? = null,
            expense: ClinicalExpenses? = null,
        ): ClinicalExpenseModal {
            // Null uuid and expense are stored as they are and read back as null in onCreate,
            // which selects add mode.
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            args.putString("payload_id", uuid)
            args.putSerializable("payload", expense)
            return ClinicalExpenseModal().apply {
                arguments = args
            }
        }
    }
}
