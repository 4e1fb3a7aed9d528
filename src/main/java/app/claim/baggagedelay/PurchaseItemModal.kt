/*
 * Dialog that adds one purchase item for an insured person or edits an existing one. The arguments
 * carry the person and, when editing, the item and its key; the form is prefilled from them. The
 * purchase date is limited to the last thirteen months. A valid submit writes the item to
 * BaggageDelayViewModel and closes the dialog. Reusing the key replaces the edited item, while a
 * missing key stores it under a fresh UUID.
 */
package app.claim.baggagedelay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.ui.binding.AddPurchaseItemBinding
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class PurchaseItemModal : BaseDialogFragment<AddPurchaseItemBinding>() {

    private lateinit var person: InsuredPerson
    private lateinit var viewModel: BaggageDelayViewModel
    /**
     * Null when adding; set only when the dialog was opened to edit an existing item.
     */
    private var payload: PurchaseItem? = null
    /**
     * Key of the item being edited; null means submitPurchase generates a new one.
     */
    private var payloadId: String? = null

    companion object {
        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            item: PurchaseItem? = null,
        ): PurchaseItemModal = PurchaseItemModal().also {
            it.arguments = Bundle().apply {
                putSerializable("person", insuredPerson)
                putString("payload_id", payloadId)
                putSerializable("payload", item)
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): AddPurchaseItemBinding =
        AddPurchaseItemBinding.inflate(layoutInflater, group, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            person = getSerializable("person") as InsuredPerson
            // The nullable cast gives null for an add-mode dialog instead of throwing.
            payload = getSerializable("payload") as PurchaseItem?
            payloadId = getString("payload_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Step2 shows this dialog through its parentFragmentManager, so the parent here is the
        // fragment that also owns the steps' view model.
        viewModel = ViewModelProvider(requireParentFragment()).get(BaggageDelayViewModel::class.java)
        // Prefills the form only in edit mode; an add-mode dialog opens blank.
        payload?.run {
            binding.descriptionView.description = description
            binding.currencyView.setExpense(expense)
            binding.purchaseDatePicker.setDate(ValueBox(purchaseDate))
        }
        binding.toolbar.setNavigationOnClickListener(this::onCloseClicked)
        binding.nextButton.setOnClickListener(this::onSubmitClicked)
        binding.purchaseDatePicker.run {
           // The range runs from today back thirteen months; later or earlier dates cannot be
           // picked.
           setMaxDate(LocalDate.now())
           setMinDate(LocalDate.now().minusMonths(13))
        }
    }

    private fun onCloseClicked(view: View) = dismiss()

    private fun onSubmitClicked(view: View) {
        // scrollView.validate() returning true blocks submission, which is why the result is
        // negated below.
        if (isFormValid) {
            hideKeyboard()
            // The item is submitted before dismiss, while the binding is still usable for reading
            // the form.
            submitPurchase()
            dismiss()
        }
    }

    private val isFormValid: Boolean
        get() = !binding.scrollView.validate()

    private fun submitPurchase() {
        // The !! reads rely on validation having ensured an expense and a date; without them they
        // throw.
        val item = PurchaseItem(
            description = binding.descriptionView.description,
            expense = binding.currencyView.getExpense()!!,
            purchaseDate = binding.purchaseDatePicker.data!!.value,
        )
        viewModel.addPurchaseItem(
            person,
            payloadId ?: UUID.randomUUID().toString(),
            item,
        )
    }

    override fun onStart() {
        super.onStart()
        (activity?.application as? HlApplication)?.run {
            Log.d("FirebaseLogEvent", "OSIClaimDelayedBaggageStep2Modal")
            firebaseAnalytics.logEvent("OSIClaimDelayedBaggageStep2Modal", Bundle())
            AnalyticsLogger.getInstance().logEvent("OSIClaimDelayedBaggageStep2Modal", null)
        }
    }
}
