/*
 * Shows the list of baggage damage items for one insured person and enables Continue only when
 * every selected person has at least one item. An ExpenseEntry drives the list, and its callbacks
 * either open BaggageDamageEditModal for a new or existing item or remove an item through the view
 * model. The view model is scoped to the parent fragment, the same instance the modal writes to,
 * so changes to claimants flow back through the observer into the list and the button state.
 * Continue is passed to the parent fragment, which must implement Callback.
 */
package app.claim.baggagedamage

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.filepicker.AnalyticsLogger
import app.ui.binding.OverseasStudentBaggageDamageStep2Binding
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.BaggageDamageItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class BaggageDamageExpenseFragment : BaseFragment<BaggageDamageClaimViewModel, OverseasStudentBaggageDamageStep2Binding>() {

    interface Callback {
        fun onContinue()
    }

    companion object {
        fun newInstance(insuredPerson: InsuredPerson): BaggageDamageExpenseFragment = BaggageDamageExpenseFragment().apply {
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            this.arguments = args
        }
    }


    /**
     * Configured in onViewCreated before the claimants observer first feeds it items.
     */
    private val expenseAdapter = ExpenseEntry(ExpenseType.BaggageDamageExpense)
    private lateinit var person: InsuredPerson
    private lateinit var callback: Callback
    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            (activity.application as? HlApplication)?.let { application ->
                Log.d("FirebaseLogEvent", "OSIClaimBaggageDamageStep2")
                application.firebaseLogger.logEvent("OSIClaimBaggageDamageStep2", Bundle())
                AnalyticsLogger.getInstance().logEvent("OSIClaimBaggageDamageStep2", null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            person = it.getSerializable("person") as InsuredPerson
        }
        // Throws a ClassCastException if the parent fragment does not implement Callback.
        callback = requireParentFragment() as Callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        binding.baggageDamageExpense.setExpenseEntry(expenseAdapter)
        expenseAdapter.setOccurrence(ClaimCategory.OverseasStudentBaggageDamage)
        // Passed as is, so it may be null if order options have not loaded.
        expenseAdapter.setOrderOptions(claimFlowViewModel.orderOptions.value)
        // Opens the modal without a payload id or item, so saving it adds a new item.
        expenseAdapter.setOnCompleted {
            val modal = BaggageDamageEditModal.newInstance(
                insuredPerson = person
            )
            modal.show(parentFragmentManager, BaggageDamageEditModal::class.java.simpleName)
        }
        // Removes the item with this payload id for the current person from the shared view model.
        expenseAdapter.setOnNameChanged { payloadId ->
            viewModel.removeDamageItem(person, payloadId)
        }
        expenseAdapter.setOnItemChanged { payloadId, item ->
            val modal = BaggageDamageEditModal.newInstance(
                insuredPerson = person,
                payloadId = payloadId,
                item = item as BaggageDamageItem
            )
            modal.show(parentFragmentManager, BaggageDamageEditModal::class.java.simpleName)
        }

        // Fires on every claimants change, including items saved through the modal or removed
        // through the callback above.
        viewModel.claimants.observe(viewLifecycleOwner) {
            updateContinueEnabled(it)
        }
        binding.nextButton.setOnClickListener { v -> onContinueClicked(v) }
    }

    override fun createViewModel(): BaggageDamageClaimViewModel = ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel::class.java)
    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): OverseasStudentBaggageDamageStep2Binding {
        return OverseasStudentBaggageDamageStep2Binding.inflate(layoutInflater, container, false)
    }

    private fun updateContinueEnabled(it: Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay>) {
        // Only this person's items are shown, and with no entry for the person the list is left as
        // it was.
        it[person]?.let { detail ->
            expenseAdapter.setItems(detail.baggageDamageItems)
        }
        // Continue is enabled only when every selected person has an entry with at least one
        // item; for example 2 persons with 3 and 0 items keeps it disabled. Throws if
        // insuredPersons has no value yet.
        val selected = viewModel.insuredPersons.value!!
        binding.nextButton.isEnabled = selected.isNotEmpty() && selected.all { insured ->
            it[insured]?.baggageDamageItems?.isNotEmpty() == true
        }
    }

    private fun onContinueClicked(v: View?) {
        callback.onContinue()
    }

}
