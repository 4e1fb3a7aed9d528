/*
 * Shows one insured person's baggage damage items as a page inside a pager and lets the user add,
 * edit or remove them. The person arrives through the fragment arguments, so instances must come
 * from newInstance for onCreate to find it. Item data lives in a BaggageDamageClaimViewModel
 * shared through the parent fragment, while order options come from a ClaimFlowViewModel held by
 * the grandparent. An ExpenseEntry passes user actions back as callbacks that open a
 * BaggageDamageFragment dialog or remove an item, and the view model's claim details flow back
 * into it.
 */
package app.claim.baggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.ui.binding.BaggageDamageStep3ViewPagerFragmentBinding
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.BaggageDamageItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class BaggageDamageStep3ViewPagerFragment:
  BaseFragment<BaggageDamageClaimViewModel, BaggageDamageStep3ViewPagerFragmentBinding>() {
  /**
   * Set only in onCreate from the "person" argument; reading it before then, or without that
   * argument, fails.
   */
  private lateinit var person: InsuredPerson
  private val expenseSelector = ExpenseEntry(ExpenseType.BaggageDamageExpense)
  private lateinit var claimFlowViewModel: ClaimFlowViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.apply {
      // A missing argument makes this cast throw instead of leaving the person unset.
      person = getSerializable("person") as InsuredPerson
    }
  }

  companion object {
    fun newInstance(insuredPerson: InsuredPerson) =
      BaggageDamageStep3ViewPagerFragment().apply {
        arguments = Bundle().apply {
          putSerializable("person", insuredPerson)
        }
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The claim flow view model is owned by the grandparent fragment
    claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment())
      .get(ClaimFlowViewModel::class.java)
    binding.baggageDamageExpense.bind(expenseSelector)
    expenseSelector.setOccurrence(ClaimCategory.BaggageDamage)
    // Read once as a plain value, so later changes to the order options are not passed to the
    // selector.
    expenseSelector.setOrderOptions(claimFlowViewModel.orderOptions.value)

    // A completed entry opens the dialog with only the person, which starts a new item.
    expenseSelector.setOnCompleted {
      BaggageDamageFragment.newInstance(person).show(
        parentFragmentManager,
        BaggageDamageFragment::class.java.name
      )
    }
    // Removal is keyed by person and item name together.
    expenseSelector.setOnNameChanged { name ->
      viewModel.removeBaggageItem(person, name)
    }
    // Editing reopens the same dialog with the item's key and item; the cast throws if the
    // selector holds any other item type.
    expenseSelector.setOnItemChanged { key, item ->
      BaggageDamageFragment.newInstance(person, key, item as BaggageDamageItem).show(
        parentFragmentManager,
        BaggageDamageFragment::class.java.name
      )
    }

    viewModel.claimDetailsLiveData.observe(viewLifecycleOwner) { details ->
      details[person]?.let {
        expenseSelector.setItems(it.baggageDamageItems)
      }
    }
  }

  override fun createViewModel(): BaggageDamageClaimViewModel {
    // Scoped to the parent so every page in the pager shares one instance.
    return ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel::class.java)
  }

  override fun createBinding(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
  ): BaggageDamageStep3ViewPagerFragmentBinding {
    return BaggageDamageStep3ViewPagerFragmentBinding.inflate(layoutInflater, container, false)
  }
}
