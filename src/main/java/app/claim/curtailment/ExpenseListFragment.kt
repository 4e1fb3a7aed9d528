/*
 * Shows one insured person's two curtailment expense lists: irrecoverable prepaid charges and
 * additional expenses incurred. The person arrives through the arguments that newInstance sets,
 * and onCreate reads it back. onViewCreated binds each ExpenseEntry to its view and wires
 * callbacks that open add or edit dialogs or remove items through ClaimCurtailmentViewModel. It
 * then observes personItems so both lists refill whenever that map changes. The fragment needs a
 * parent and a grandparent fragment, because its two view models are scoped to them.
 */
package app.claim.curtailment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.ui.binding.CurtailmentStep3Binding
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.AdditionalExpensesIncurredItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class ExpenseListFragment : BaseFragment<ClaimCurtailmentViewModel, CurtailmentStep3Binding>() {

    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var insuredPerson: InsuredPerson

    private val prepaidChargesExpense = ExpenseEntry(ExpenseType.IrrecoverablePrepaidChargesExpense)
    private val additionalExpensesExpense = ExpenseEntry(ExpenseType.AdditionalExpensesIncurredExpense)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments, insuredPerson is never set, and the first callback or update
        // that reads it throws.
        arguments?.let { bundle ->
            val person = bundle.getSerializable("person") as InsuredPerson
            insuredPerson = person
        }
    }

    companion object {
        fun newInstance(insuredPerson: InsuredPerson): ExpenseListFragment {
            val fragment = ExpenseListFragment()
            val bundle = Bundle().apply {
                putSerializable("person", insuredPerson)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the grandparent fragment, so requireParentFragment throws
        // IllegalStateException unless this fragment is nested two levels deep.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment())[ClaimFlowViewModel::class.java]

        binding.run {
            purchaseExpenseView.bind(prepaidChargesExpense)
            additionalExpenseView.bind(additionalExpensesExpense)
        }

        prepaidChargesExpense.apply {
            occurrence = ClaimCategory.Curtailment
            // Read once when the view is created and not observed, so later changes to
            // orderOptions don't reach this entry.
            orderOptions = claimFlowViewModel.orderOptions.value

            onCompleted = { CurtailmentExpenseFragment.newInstance(insuredPerson).show(parentFragmentManager, CurtailmentExpenseFragment::class.java.name) }
            onNameChanged = { name -> viewModel.removePrepaidCharge(insuredPerson, name) }
            // The cast assumes this entry only ever holds IrrecoverablePrepaidChargesItem values;
            // any other item type throws ClassCastException.
            onItemChanged = { key, item -> CurtailmentExpenseFragment.newInstance(insuredPerson, key, item as IrrecoverablePrepaidChargesItem).show(parentFragmentManager, CurtailmentExpenseFragment::class.java.name) }
        }

        additionalExpensesExpense.apply {
            occurrence = ClaimCategory.Curtailment
            orderOptions = claimFlowViewModel.orderOptions.value

            onCompleted = { AdditionalExpensesFragment.newInstance(insuredPerson).show(parentFragmentManager, AdditionalExpensesFragment::class.java.name) }
            onNameChanged = { name -> viewModel.removeExpense(insuredPerson, name) }
            // Same pattern as the prepaid entry, but the dialog is AdditionalExpensesFragment and
            // the cast is to AdditionalExpensesIncurredItem.
            onItemChanged = { key, item -> AdditionalExpensesFragment.newInstance(insuredPerson, key, item as AdditionalExpensesIncurredItem).show(parentFragmentManager, AdditionalExpensesFragment::class.java.name) }
        }

        // Tied to the view lifecycle, so the observer is dropped with the view and re-added when
        // the view is recreated.
        viewModel.personItems.observe(viewLifecycleOwner, { personItems ->
            updateExpenses(personItems)
        })
    }

    private fun updateExpenses(personItems: Map<InsuredPerson, CurtailmentClaimDetail>) {
        // When the map has no entry for this person, both lists keep whatever items they last
        // held.
        personItems[insuredPerson]?.run {
            prepaidChargesExpense.items = this.irrecoverableCharges
            additionalExpensesExpense.items = this.additionalExpenses
        }
    }

    /**
     * Scoped to the parent fragment, so any fragment that asks under the same parent gets this
     * same instance.
     */
    override fun createViewModel(): ClaimCurtailmentViewModel = ViewModelProvider(requireParentFragment())[ClaimCurtailmentViewModel::class.java]

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): CurtailmentStep3Binding = CurtailmentStep3Binding.inflate(layoutInflater, container, false)
}
