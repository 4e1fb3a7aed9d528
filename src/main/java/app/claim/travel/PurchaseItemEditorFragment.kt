/*
 * A dialog that creates or edits one purchase item for an insured person. newInstance packs the
 * person together with an optional id and an existing item. onCreate unpacks them, and
 * onViewCreated fetches the view model, wires the buttons, prefills the form from the item and
 * sets the date bounds. Saving validates the form, builds a PurchaseItem and passes it to the view
 * model. It uses the id the dialog was opened with, or a fresh random UUID when none was given.
 * The view model comes from the parent fragment's provider, the same instance the list fragment
 * uses.
 */
package app.claim.travel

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

class PurchaseItemEditorFragment : BaseDialogFragment<AddPurchaseItemBinding>() {
    /**
     * Assigned in onViewCreated; submitPurchaseItem runs only from a click, so it is set by then.
     */
    private lateinit var viewModel : BaggageDelayClaimViewModel
    private lateinit var person : InsuredPerson
    /**
     * Both stay null when the dialog is opened to add a new item.
     */
    private var payloadItem : PurchaseItem? = null
    private var payloadId : String? = null

    private fun submitPurchaseItem() {
        // The non-null assertions throw if the currency or date field has no value, so this runs
        // only after isFormValid passes.
        val item = PurchaseItem(
            binding.descriptionView.getInputText(),
            binding.currencyView.getExpense()!!,
            binding.purchaseDatePicker.getData()!!.value
        )
        // Editing reuses the item's id; adding with payloadId null generates a new id, such as a
        // 36-character UUID string.
        val id = payloadId ?: UUID.randomUUID().toString()
        viewModel.addPurchaseItem(person,id, item)
    }

    /**
     * validate() is treated as true when a field fails, so its result is negated to mean the form
     * is valid.
     */
    private fun isFormValid() = !binding.scrollView.validate()

    private fun onBackClicked(view: View) {
        dismiss()
    }

    /**
     * When validation fails, the dialog stays open and nothing is saved.
     */
    private fun onSaveClicked(view: View) {
        if (isFormValid()) {
            hideKeyboard()
            submitPurchaseItem()
            dismiss()
        }
    }

    companion object {
        fun newInstance(insuredPerson: InsuredPerson,
                        id : String? = null,payload : PurchaseItem? = null) =
            PurchaseItemEditorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("person",insuredPerson)
                    putString("payload_id",id)
                    putSerializable("payload",payload)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            person = args.getSerializable("person") as InsuredPerson
            // Cast to a nullable type so a missing payload yields null instead of throwing.
            payloadItem = args.getSerializable("payload") as PurchaseItem?
            payloadId = args.getString("payload_id")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : AddPurchaseItemBinding =
        AddPurchaseItemBinding.inflate(inflater,container,false)

    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.let {
            val event = "TNVClaimDelayedBaggageStep3Modal"
            Log.d("FirebaseLogEvent", event)
            it.firebaseAnalytics.logEvent(event, Bundle())
            AnalyticsLogger.getInstance().logEvent(event, null)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // assign viewmodel
        viewModel = ViewModelProvider(requireParentFragment()).get(BaggageDelayClaimViewModel::class.java)

        // setup callbacks
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        binding.nextButton.setOnClickListener(this::onSaveClicked)

        // fill in payload
        payloadItem?.let {
            binding.descriptionView.setInputText(it.description)
            binding.currencyView.setExpense(it.expense)
            // The picker takes the date wrapped in a ValueBox, mirroring getData() returning a box
            // whose value is read on submit.
            binding.purchaseDatePicker.setDate(ValueBox(it.purchaseDate))
        }

        // Purchase dates are limited to the window from 13 months before today up to today.
        binding.purchaseDatePicker.let {
            it.setMaxDate(LocalDate.now())
            it.setMinDate(LocalDate.now().minusMonths(13))
        }
    }
}
