/*
 * Shows the burglary expense step for one insured person. The person comes from the fragment
 * arguments, and the list widget is bound to an ExpenseEntry whose items are filled from the
 * shared ClaimBurglaryViewModel's insuredItems. Callbacks on the entry either open
 * BurglaryItemFragment to add or edit an item, or ask the view model to remove one. All edits
 * therefore go through the view model and return through the observer.
 */
package app.claim.burglary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.baggage.BaggageDamageFragment
import app.ui.binding.BurglaryStep3Binding
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.BurglaryItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class BurglaryExpenseFragment: BaseFragment<ClaimBurglaryViewModel, BurglaryStep3Binding>() {
  companion object {
    fun newInstance(insuredPerson: InsuredPerson): BurglaryExpenseFragment {
      val fragment = BurglaryExpenseFragment()

      val args = Bundle()
      args.putSerializable("person", insuredPerson)
      fragment.arguments = args

      return fragment
    }
  }

  private lateinit var person: InsuredPerson
  /**
   * Created once per fragment instance. onViewCreated binds it to each new view and sets its
   * callbacks again.
   */
  private val expenseList = ExpenseEntry(ExpenseType.BurglaryExpense)

  private fun onExpensesChanged(displays: Map<InsuredPerson, BurglaryClaimDetailDisplay>) {
    // If the person has no entry in the map, the current items are left as they are rather than
    // cleared.
    val expenses = displays[person] ?: return
    expenseList.items = expenses.burglaryItems
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val args = arguments
    if (args != null) {
      // person is lateinit, so a fragment created without newInstance arguments fails the first
      // time person is used.
      person = args.getSerializable("person") as InsuredPerson
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.burglaryItem.setExpenseEntry(expenseList)

    expenseList.onCompleted = {
      val fragment = BurglaryItemFragment.newInstance(person)
      fragment.show(parentFragmentManager, BaggageDamageFragment::class.java.name)
    }

    expenseList.onNameChanged = {
      viewModel.removeBurglaryItem(person, it)
    }

    // The entry's id and item are passed to the dialog, so saving there submits the item under the
    // same id.
    expenseList.onItemChanged = { id, expense ->
      val fragment = BurglaryItemFragment.newInstance(person, id, expense as BurglaryItem)
      fragment.show(parentFragmentManager, BaggageDamageFragment::class.java.name)
    }

    viewModel.insuredItems.observe(viewLifecycleOwner, this::onExpensesChanged)
  }

  override fun createBinding(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
  ): BurglaryStep3Binding {
    return BurglaryStep3Binding.inflate(layoutInflater, container, false)
  }

  override fun createViewModel(): ClaimBurglaryViewModel {
    // The view model is scoped to the parent fragment, so this step shares one instance with the
    // other steps and with the item dialog.
    return ViewModelProvider(requireParentFragment()).get(ClaimBurglaryViewModel::class.java)
  }
}
