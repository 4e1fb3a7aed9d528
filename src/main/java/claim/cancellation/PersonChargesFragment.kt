/*
 * Shows and edits the irrecoverable prepaid charges of one insured person in a cancellation claim,
 * with the person passed through the arguments Bundle. An ExpenseEntry drives the list view, and
 * its callbacks either open CancellationPrepaidChargesItemFragment to add or edit an item or ask
 * the shared CancellationClaimViewModel to remove one. The displayed items come only from the view
 * model's per-person LiveData, not directly from those callbacks.
 */
package claim.cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim5.ClaimCategory
import app.claim3.ClaimFlowViewModel
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.ui.binding.CancellationStep3Binding
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class PersonChargesFragment : BaseFragment<CancellationClaimViewModel, CancellationStep3Binding>() {

    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var person: InsuredPerson
    /**
     * Created once per fragment instance, so it outlives view recreation; onViewCreated rebinds it
     * to the new view and replaces its callbacks.
     */
    private val chargesField = ExpenseEntry(ExpenseType.IrrecoverablePrepaidChargesExpense)

    companion object {
        // Use this factory, because onCreate reads the person from the "person" argument, and
        // without it person stays uninitialized and the first access throws.
        fun newInstance(insuredPerson: InsuredPerson): PersonChargesFragment {
            return PersonChargesFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable("person", insuredPerson)
                }
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): CancellationStep3Binding {
        return CancellationStep3Binding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { person = it.getSerializable("person") as InsuredPerson }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Grandparent-scoped, as in CancellationStep1Fragment, to reach the order options the
        // entry needs.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)

        binding.prepaidExpenseView.bind(chargesField)
        chargesField.occurrence = ClaimCategory.Cancellation
        chargesField.orderOptions = claimFlowViewModel.orderOptions.value
        // onCompleted opens an empty item dialog, while onItemChanged opens it with the item's key
        // and the item cast to IrrecoverablePrepaidChargesItem.
        chargesField.onCompleted = {
            CancellationPrepaidChargesItemFragment.newInstance(person).show(parentFragmentManager, CancellationPrepaidChargesItemFragment::class.java.name)
        }
        chargesField.onNameChanged = {
            viewModel.removePrepaidCharge(person, it)
        }
        chargesField.onItemChanged = { key, item ->
            CancellationPrepaidChargesItemFragment.newInstance(person, key, item as IrrecoverablePrepaidChargesItem).show(parentFragmentManager, CancellationPrepaidChargesItemFragment::class.java.name)
        }
        viewModel.prepaidChargesByPersonLiveData.observe(viewLifecycleOwner) { updateCharges(it) }
    }

    private fun updateCharges(map: Map<InsuredPerson, CancellationClaimDetailDisplay>) {
        // The lookup depends on InsuredPerson key equality; when the map has no entry for this
        // person, the current items are left unchanged.
        map[person]?.let {
            chargesField.items = it.prepaidChargesItems
        }
    }

    override fun createViewModel(): CancellationClaimViewModel {
        return ViewModelProvider(requireParentFragment()).get(CancellationClaimViewModel::class.java)
    }
}
