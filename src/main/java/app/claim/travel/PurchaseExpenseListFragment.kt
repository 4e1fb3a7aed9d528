/*
 * Shows one insured person's purchase expenses for this claim step and sends edits to a dialog.
 * newInstance stores the person as a serialized argument, and onCreate reads it back.
 * onViewCreated binds the adapter and refills it from the shared view model's per-person claimant
 * details whenever they change. Adding or editing an item opens PurchaseItemEditorFragment for the
 * same person, and the adapter's name-change callback removes an item from the view model by id.
 */
package app.claim.travel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.BaggageDelayStep3Binding
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class PurchaseExpenseListFragment : BaseFragment<BaggageDelayClaimViewModel,BaggageDelayStep3Binding>() {
    companion object {
        /**
         * Stores the person under the "person" key, which onCreate reads back.
         */
        fun newInstance(insuredPerson: InsuredPerson) =
            PurchaseExpenseListFragment().apply {
                arguments =  Bundle().apply {
                    putSerializable("person",insuredPerson)
                }
            }
    }

    private lateinit var person : InsuredPerson
    /**
     * Built as a property initializer, so one adapter lives for the whole fragment instance and is
     * rebound to each new view.
     */
    private val expenseAdapter = ExpenseEntry(ExpenseType.PurchaseExpense)

    /**
     * Looks up this fragment's person in the map by InsuredPerson equality; if the person is
     * absent, the adapter keeps its previous list.
     */
    private fun onItemsChanged(items  : Map<InsuredPerson,ClaimantPurchaseDetail>) {
        items[person]?.let {
            expenseAdapter.setItems(it.getPurchaseItems())
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BaggageDelayStep3Binding.inflate(inflater,container,false)

    override fun createViewModel(): BaggageDelayClaimViewModel =
        ViewModelProvider(requireParentFragment()).get(BaggageDelayClaimViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, person stays unset, and the first use in onViewCreated throws.
        arguments?.let { args ->
            person = args.getSerializable("person") as InsuredPerson
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.purchaseExpenseView.setAdapter(expenseAdapter)

        expenseAdapter.setOnCompleted {
            // The dialog is shown through parentFragmentManager, so its requireParentFragment() is
            // this fragment's parent, the owner of the shared view model.
            PurchaseItemEditorFragment.newInstance(person)
                .show(parentFragmentManager,PurchaseItemEditorFragment::class.java.name)
        }
        // Removes the item from this person's list by its id.
        expenseAdapter.setOnNameChanged { id -> viewModel.removePurchaseItem(person, id) }
        expenseAdapter.setOnItemChanged { id, value ->
            PurchaseItemEditorFragment.newInstance(person,id,value as PurchaseItem)
                .show(parentFragmentManager,PurchaseItemEditorFragment::class.java.name)
        }

        viewModel.getClaimantDetails().observe(viewLifecycleOwner,this::onItemsChanged)
    }
}
