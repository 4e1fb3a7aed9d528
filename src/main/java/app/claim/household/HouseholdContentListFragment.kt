/*
 * Shows one insured person's household content items in an expense list widget and opens
 * HouseholdContentItemModal to add or edit them. The HouseholdContentsViewModel comes from the
 * parent fragment, and the modal is shown on the parent fragment manager, so both resolve the same
 * view model instance. The claim flow view model is taken from the grandparent in the same way.
 * The view model's per-person map sends the list back here after each submit from the modal.
 */
package app.claim.household

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim5.ClaimCategory
import app.claim3.ClaimFlowViewModel
import app.ui.binding.HouseholdStep3PagerBinding
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HomeContentPropertyItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class HouseholdContentListFragment : BaseFragment<HouseholdContentsViewModel, HouseholdStep3PagerBinding>()  {
    private lateinit var person: InsuredPerson
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    /**
     * One selector instance lasts for the fragment's lifetime and gets its callbacks in
     * onViewCreated.
     */
    private val expenseSelector = ExpenseEntry(ExpenseType.HomeContentPropertyExpense)

    companion object {
        fun newInstance(insuredPerson: InsuredPerson): HouseholdContentListFragment {
            val fragment = HouseholdContentListFragment()
            val args = Bundle().apply {
                putSerializable("person", insuredPerson)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            person = it.getSerializable("person") as InsuredPerson
        }
    }

    override fun createBinding2(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): HouseholdStep3PagerBinding {
        return HouseholdStep3PagerBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)

        binding.householdHomeContent.setExpenseEntry(expenseSelector)
        expenseSelector.occurrence = ClaimCategory.Household
        expenseSelector.orderOptions = claimFlowViewModel.orderOptions.value
        expenseSelector.onCompleted = {
            HouseholdContentItemModal.newInstance(person).show(parentFragmentManager, HouseholdContentItemModal::class.java.name)
        }
        // Removes the item stored under the key that the selector passes in.
        expenseSelector.onNameChanged = {
            viewModel.removeContentItem(person, it)
        }
        // Casts the item to HomeContentPropertyItem, so a selector item of any other type throws
        // here.
        expenseSelector.onItemChanged = { key, item ->
            HouseholdContentItemModal.newInstance(person, key, item as HomeContentPropertyItem).show(parentFragmentManager, HouseholdContentItemModal::class.java.name)
        }

        viewModel.personItems.observe(viewLifecycleOwner) {
            // Leaves the shown list unchanged when the map has no entry for this person.
            val personalEffect = it[person] ?: return@observe
            expenseSelector.items = personalEffect.homeContentPropertyItems
        }
    }

    override fun createViewModel(): HouseholdContentsViewModel {
        // Scoped to the parent fragment, so the modal, whose parent is that same fragment, gets
        // this instance.
        return ViewModelProvider(requireParentFragment()).get(HouseholdContentsViewModel::class.java)
    }
}
