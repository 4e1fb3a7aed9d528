/*
 * Shows and edits the purchase items of one insured person in a baggage-delay claim and decides
 * when the claim may move on. It shares BaggageDelayViewModel with its parent fragment, opens
 * PurchaseItemModal to add or edit an item, and refills its expense entry whenever the view
 * model's personItems map changes. The next button is judged over every selected person, not only
 * this one. Clicking it hands control to the parent, which must implement Callback.
 */
package app.claim.baggagedelay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.ui.binding.BaggageDelayStep2Binding
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class DelayedBaggageStep2Fragment : BaseFragment<BaggageDelayViewModel, BaggageDelayStep2Binding>() {
    interface Callback {
        fun onAddExpense()
    }

    /**
     * Taken from the parent fragment in onCreate; a parent that does not implement Callback makes
     * that cast throw.
     */
    private lateinit var callback: Callback
    private lateinit var person: InsuredPerson
    /**
     * Holds only this person's purchase items; its handlers are set in onViewCreated and its items
     * are replaced on every personItems update.
     */
    private val purchaseAdapter = ExpenseEntry(ExpenseType.PurchaseExpense)

    companion object {
        // The person travels in the arguments Bundle so it survives re-creation; onCreate reads it
        // back under the same "person" key.
        fun newInstance(insuredPerson: InsuredPerson) = DelayedBaggageStep2Fragment().also {
            it.arguments = Bundle().apply {
                putSerializable("person", insuredPerson)
            }
        }
    }

    override fun createBinding2(layoutInflater: LayoutInflater, group: ViewGroup?): BaggageDelayStep2Binding =
        BaggageDelayStep2Binding.inflate(layoutInflater, group, false)

    /**
     * Scoped to the parent fragment, so the other steps and PurchaseItemModal get this same view
     * model instance.
     */
    override fun createViewModel(): BaggageDelayViewModel =
        ViewModelProvider(requireParentFragment()).get(BaggageDelayViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            person = getSerializable("person") as InsuredPerson
        }
        callback = requireParentFragment() as Callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding2.purchaseExpenseView.setEntry(purchaseAdapter)
        // Opens an empty modal; with no key given, its submit adds the item under a new random
        // key.
        purchaseAdapter.onCompleted = {
            PurchaseItemModal.newInstance(person).show(parentFragmentManager, PurchaseItemModal::class.java.simpleName)
        }
        // Removal is left to the view model, keyed by the value the entry reports for this person.
        purchaseAdapter.onNameChanged = { name ->
            viewModel.removePurchaseItem(person, name)
        }
        // Reopens the modal with the existing key so its submit replaces that item instead of
        // adding another.
        purchaseAdapter.onItemChanged = { key, item ->
            PurchaseItemModal.newInstance(person, key, item as PurchaseItem).show(parentFragmentManager, PurchaseItemModal::class.java.simpleName)
        }
        viewModel.personItems.observe(viewLifecycleOwner) { entries ->
            updateSubmitState(entries)
        }
        binding2.nextButton.setOnClickListener(this::notifyCallback)
    }

    override fun onStart() {
        super.onStart()
        (activity?.application as? HlApplication)?.run {
            Log.d("FirebaseLogEvent", "OSIClaimDelayedBaggageStep2")
            firebaseAnalytics.logEvent("OSIClaimDelayedBaggageStep2", Bundle())
            AnalyticsLogger.getInstance().logEvent("OSIClaimDelayedBaggageStep2", null)
        }
    }

    private fun notifyCallback(view: View) {
        callback.onAddExpense()
    }

    private fun updateSubmitState(entries: Map<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay>) {
        // Only this person's items feed the entry; if the map has no entry for them, the entry
        // keeps its previous items.
        entries[person]?.run { purchaseAdapter.items = purchaseItems }
        // Enabled only when every selected person has an entry with at least one item
        val selected = viewModel.insuredPersons.value!!
        // With A and B selected, A holding two items and B absent, B yields null, which is not
        // true, so the button stays disabled; an empty selection disables it too.
        binding2.nextButton.isEnabled = selected.isNotEmpty() &&
                selected.all { insured ->
                    entries[insured]?.purchaseItems?.isNotEmpty() == true
                }
    }
}
