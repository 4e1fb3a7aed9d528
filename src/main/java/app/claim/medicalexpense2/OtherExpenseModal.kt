/*
 * Shows a dialog form for adding or editing one additional expense of an insured person in the
 * overseas student medical claim, then passes the built OtherExpenses to the parent fragment's
 * OsiMedicalClaimViewModel. newInstance packs the person, an optional existing expense and its
 * optional id into arguments. onCreate unpacks them and sets the dialog style, and onViewCreated
 * loads categories from the grandparent's ClaimFlowViewModel before filling the form in edit mode.
 * The next button validates the whole scroll view at once, builds the expense from the fields and
 * dismisses. The dropdown's selected index is mapped back through expenseCategories, so that list
 * and the dropdown items must keep the same order.
 */
package app.claim.medicalexpense2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.claim5.ExpenseType
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.ui.binding.MedicalOtherExpenseFragmentBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class OtherExpenseModal : BaseDialogFragment<MedicalOtherExpenseFragmentBinding>() {
    /**
     * Null for a new expense; when editing, it carries the existing key into addOtherExpense.
     */
    private var payloadId: String? = null

    private lateinit var person: InsuredPerson
    private var expenses: OtherExpenses? = null
    private lateinit var viewModel: OsiMedicalClaimViewModel
    /**
     * Kept in the same order as the dropdown items, which lets submitExpense turn the selected
     * index into a category code.
     */
    private lateinit var expenseCategories: List<Category>

    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_DialogFragment)
        arguments?.apply {
            person = getSerializable("person") as InsuredPerson
            // A missing person argument makes the non-null cast throw; a missing payload yields
            // null and add mode.
            expenses = getSerializable("payload") as OtherExpenses?
            payloadId = getString("payload_id")
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): MedicalOtherExpenseFragmentBinding {
        val binding = MedicalOtherExpenseFragmentBinding.inflate(layoutInflater, container, false)
        return binding
    }

    override fun onStart() {
        super.onStart()
        // Logs this screen to both analytics sinks each time the dialog starts, and only when the
        // application is HlApplication.
        val application = activity?.application
        if (application is HlApplication) {
            Log.d("FirebaseLogEvent", "OSIClaimMedicalStep3Modal")
            application.firebaseAnalytics.logEvent("OSIClaimMedicalStep3Modal", Bundle())
            AnalyticsLogger.getInstance().logEvent("OSIClaimMedicalStep3Modal", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the dialog to sit two fragment levels down, where the grandparent owns the
        // shared ClaimFlowViewModel; the !! below throws if its order options are not loaded yet.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(
            ClaimFlowViewModel::class.java
        )
        val orderOptions: OrderOptions = claimFlowViewModel.getOrderOptions().value!!
        // Keeps only overseas student medical categories whose itemType equals the additional
        // expense type.
        expenseCategories = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.OverseasStudentMedical.id &&
                    it.itemType == ExpenseType.AdditionalExpense.type
        }

        viewModel =
            ViewModelProvider(requireParentFragment())[OsiMedicalClaimViewModel::class.java]

        // The smart-cast name category holds the whole existing expense, not a category; its
        // categoryCode is looked up in the filtered list.
        when (val category = expenses) {
            null -> binding.toolbar.setTitle(R.string.medical_other_expense_title)
            else -> {
                binding.toolbar.setTitle(R.string.medical_other_expense_edit_title)

                // If the saved code is no longer in the list, index becomes -1 and first throws
                // NoSuchElementException.
                val index = expenseCategories.indexOfFirst { it.code == category.categoryCode }
                val categoryValue  = expenseCategories.first { it.code == category.categoryCode }
                binding.expenseCategoryView.also {
                    it.setValueText(categoryValue.name)
                    it.setSelectedIndex(index)
                }

                binding.nameView.setInputText(category.name)
                binding.descriptionView.setInputText(category.description)
                binding.incurredDatePicker.setDate(ValueBox(category.date))
                binding.currencyView.setExpense(category.expense)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // Asks for options menu callbacks for this fragment.
        setHasOptionsMenu(true)

        binding.nextButton.setOnClickListener {
            if (isFormValid()) {
                hideKeyboard()
                submitExpense()
                dismiss()
            }
        }

        // Selecting an item only changes the displayed text; the index parameter is unused, and
        // the selection is read back from the view in submitExpense.
        binding.expenseCategoryView.setItems(
            R.string.medical_other_expense_category_label,
            expenseCategories.map { it.name }.toTypedArray()
        ) { text, _ ->
            binding.expenseCategoryView.setValueText(text)
        }

        binding.incurredDatePicker.apply {
            // Incurred dates may range from 13 months before today up to today; a day past the end
            // of the target month is clamped, so the 31st maps to that month's last day.
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13))
        }
    }

    /**
     * Checks every field through the containing hlScrollView in one call; the next button submits
     * only when this returns true.
     */
    private fun isFormValid(): Boolean = !binding.hlScrollView.isValid()

    /*
       Construct a new OtherExpenses object with the values supplied by the form data
     */
    private fun submitExpense() {
        // Throws if the currency or date view is empty, or if the selected index falls outside
        // expenseCategories.
        val expense = OtherExpenses(
            description = binding.descriptionView.getInputText(),
            categoryCode = expenseCategories[binding.expenseCategoryView.getSelectedIndex()].code,
            expense = binding.currencyView.getExpense()!!,
            date = binding.incurredDatePicker.data!!.value,
            name = binding.nameView.getInputText()
        )
        // An edited expense keeps its original key; a new one gets a freshly generated random UUID
        // string.
        val uuid = payloadId ?: UUID.randomUUID().toString()
        viewModel.addOtherExpense(person, uuid, expense)
    }

    companion object {
        /**
         * Attaches the values as the arguments bundle, which a fragment keeps across recreation;
         * uuid and expense default to null for add mode.
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            uuid: String? = null,
            expense: OtherExpenses? = null,
        ): OtherExpenseModal {
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            args.putSerializable("payload", expense)
            args.putString("payload_id", uuid)
            return OtherExpenseModal().apply {
                arguments = args
            }
        }
    }
}
