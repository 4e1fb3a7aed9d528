/*
 * Runs a one-expense form: onCreate reads the optional id and expense from the arguments,
 * onViewCreated looks up both view models, builds the category dropdown and prefills the fields
 * when editing, and the save button turns the fields into a RepatriationExpense for the shared
 * view model. The category list is the claim flow's expense categories narrowed to the midavan
 * claim type, and both prefill and save index into that one list. The back arrow closes the dialog
 * without touching the view model, so unsaved edits are lost.
 */
package midavan

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim5.ClaimCategory
import app.claim3.ClaimFlowViewModel
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationExpense
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import app.ui.binding.FragmentAddMidavanExpenseBinding
import app.event.ValueBox
import org.threeten.bp.LocalDate
import app.filepicker.AnalyticsLogger
import java.util.UUID

/**
 * Dialog for adding or editing one midavan expense; the result goes to the parent fragment's
 * RepatriationViewModel, keyed by payload id.
 */
class RepatriationExpenseFragment :
    BaseDialogFragment<FragmentAddMidavanExpenseBinding>() {
    companion object {
        /**
         * Both arguments null opens an empty form for a new expense; passing them opens the form
         * prefilled for editing that entry.
         */
        fun newInstance(
            payloadId: String? = null,
            expense: RepatriationExpense? = null
        ): RepatriationExpenseFragment =
            RepatriationExpenseFragment().apply {
                arguments = Bundle().apply {
                    // A null id and a null expense are stored as null entries, which onCreate
                    // reads back as nulls.
                    putString("payload_id", payloadId)
                    putSerializable("payload", expense)
                }
            }
    }

    /**
     * These three are set in onViewCreated and must not be read before it.
     */
    private lateinit var viewModel: RepatriationViewModel
    private lateinit var expenseCategories: List<Category>
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    /**
     * Both stay null for a new expense; expense is set only when editing.
     */
    private var payloadId: String? = null
    private var expense: RepatriationExpense? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a nullable type, so a missing payload leaves expense null instead of
            // throwing.
            expense = it.getSerializable("payload") as RepatriationExpense?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddMidavanExpenseBinding {
        return FragmentAddMidavanExpenseBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // With no activity attached, or an application that is not HlApplication, nothing is
        // logged.
        val activity = activity ?: return
        (activity.application as? HlApplication)?.let {
            // The same screen event goes to logcat, to the application's logger with an empty
            // Bundle and to the AnalyticsLogger singleton with no parameters, each time the dialog
            // resumes.
            Log.d("FirebaseLogEvent", "DHPClaimRepatriateReplaceStep2Modal")
            it.analyticsLogger.logEvent("DHPClaimRepatriateReplaceStep2Modal", Bundle())
            AnalyticsLogger.getInstance().logEvent("DHPClaimRepatriateReplaceStep2Modal", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The claim flow view model is scoped two fragment levels up, so this dialog must be
        // nested exactly that deep or this lookup fails.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // Assumes orderOptions already holds a value; only the midavan category is kept, so
        // the dropdown indices refer to this filtered list.
        expenseCategories =
            claimFlowViewModel.orderOptions.value!!.claim.run { this.expenseCategories }
                .filter { it.claimTypeId == ClaimCategory.Midavan.id }

        // Shared with the step fragments through the parent, so saved expenses are visible there.
        viewModel = ViewModelProvider(requireParentFragment()).get(RepatriationViewModel::class.java)
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.nextButton.setOnClickListener(this::onSaveClick)

        // Picking an item only shows its name as the value text here.
        binding.expenseCategoryDropDown.setItems(
            R.string.add_midavan_expense_category_label,
            expenseCategories.map { it.name }.toTypedArray()
        ) { text, _ -> binding.expenseCategoryDropDown.setValueText(text) }
        // Today is the latest payment date allowed.
        binding.paymentDatePicker.setMaxDate(LocalDate.now())
        // Payments are accepted only from two months back up to today.
        binding.paymentDatePicker.setMinDate(LocalDate.now().minusMonths(2))

        expense?.let {
            // Prefills each field from the expense being edited, the reverse of what saveExpense
            // reads.
            binding.payeeInput.writeText(it.payee)
            // first throws if the edited expense's category code is not in the filtered list.
            val category = expenseCategories.first { category -> category.code == it.expenseCategory }
            binding.expenseCategoryDropDown.setValueText(category.name)
            // The selected index is what saveExpense reads back, so it must match the same
            // filtered list.
            binding.expenseCategoryDropDown.setSelectedIndex(expenseCategories.indexOfFirst { category -> category.code == it.expenseCategory })
            // The date picker takes its date wrapped in a ValueBox.
            binding.paymentDatePicker.setDate(ValueBox(it.paymentDate))
            binding.claimAmountInput.writeText(it.claimAmount.amount)
        }
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // An invalid form keeps the dialog open with nothing saved.
        if (isFormValid()) {
            // The keyboard is hidden before the dialog goes away.
            hideKeyboard()
            saveExpense()
            dismiss()
        }
    }

    /**
     * validate() returns true on error, hence the negation.
     */
    private fun isFormValid(): Boolean {
        // validate() returns true when any field has an error
        val res = binding.scrollView.validate()
        return !res
    }

    private fun saveExpense() {
        with(binding) {
            val payee = payeeInput.readText()
            // The category code comes from the filtered list at the dropdown's selected index.
            val categoryCode =
                expenseCategories[expenseCategoryDropDown.getSelectedIndex()].run { this.code }
            // Relies on validation having ensured a date is set.
            val paymentDate = paymentDatePicker.getData()!!.value
            // The amount is built from the text typed into the amount field.
            val amount = ClaimAmount(claimAmountInput.readText())
            // Arguments go in amount, category code, payee, date order.
            val expense = RepatriationExpense(amount, categoryCode, payee, paymentDate)
            // Reusing payloadId replaces the existing entry when editing; a fresh UUID adds a new
            // one.
            val id = payloadId ?: UUID.randomUUID().toString()
            viewModel.addExpense(id, expense)
        }

    }


}
