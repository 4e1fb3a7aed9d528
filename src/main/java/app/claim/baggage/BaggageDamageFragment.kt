/*
 * Shows a dialog form for adding or editing one baggage damage item for an insured person, then
 * hands the built BaggageDamageItem to the parent-scoped BaggageDamageClaimViewModel. newInstance
 * packs the person, an optional existing id and an optional existing item into arguments, which
 * onCreate reads back. onViewCreated loads the BaggageDamage categories from the grandparent's
 * ClaimFlowViewModel, wires the picker and buttons, and fills the fields when an item was given.
 * On save the form is validated, the item is rebuilt from the fields and the dialog closes;
 * category "B3" hides and leaves out the acquisition fields.
 */
package app.claim.baggage

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.ui.binding.AddBaggageDamageItemBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.BaggageDamageItem
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView
import app.filepicker.AnalyticsLogger
import java.util.UUID

class BaggageDamageFragment : BaseDialogFragment<AddBaggageDamageItemBinding>() {

    companion object {

        /**
         * To edit an existing entry, pass payloadId and payload together, since saveItem reuses
         * payloadId as the entry key; leaving both null creates a new entry under a random id.
         */
        fun newInstance(insuredPerson: InsuredPerson, payloadId: String? = null,
                        payload: BaggageDamageItem? = null): BaggageDamageFragment {
            return BaggageDamageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("person", insuredPerson)
                    putString("payload_id", payloadId)
                    putSerializable("payload", payload)
                }
            }
        }
    }

    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var viewModel: BaggageDamageClaimViewModel
    private lateinit var person: InsuredPerson
    private var payloadId: String? = null
    private var item: BaggageDamageItem? = null

    /**
     * Holds only the categories whose claimTypeId matches ClaimCategory.BaggageDamage; picker
     * index positions map straight onto this list.
     */
    private lateinit var propertyCategories: List<Category>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // The cast throws if "person" is missing, so callers are expected to go through
            // newInstance; "payload" may be null.
            person = getSerializable("person") as InsuredPerson
            item = getSerializable("payload") as BaggageDamageItem?
            payloadId = getString("payload_id")
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): AddBaggageDamageItemBinding {
        return AddBaggageDamageItemBinding.inflate(layoutInflater, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Sends the same event name to logcat, Firebase and AnalyticsLogger each time the dialog
        // starts; nothing is sent when the application is not an HlApplication.
        activity?.run {
            (application as? HlApplication)?.run {
                val eventName = "TNVClaimBaggageDamageStep3Modal"
                Log.d("FirebaseLogEvent", eventName)
                firebaseAnalytics.logEvent(eventName, Bundle())
                AnalyticsLogger.getInstance().logEvent(eventName, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ClaimFlowViewModel is taken from the grandparent fragment's scope and
        // BaggageDamageClaimViewModel from the parent's, so this dialog must sit two fragment
        // levels below the claim flow host.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // Throws if orderOptions has not been loaded yet.
        val orderOptions = claimFlowViewModel.orderOptions.value!!
        propertyCategories =
            orderOptions.claim.damageCategories
                .filter { it.claimTypeId == ClaimCategory.BaggageDamage.id }
        viewModel = ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel::class.java)

        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.nextButton.setOnClickListener { onSaveClicked(it) }

        binding.propertyCategory.setItems(
            R.string.medical_other_property_category_label,
            propertyCategories.map { it.name }.toTypedArray()
        ) { displayText, index ->
            binding.propertyCategory.setValueText(displayText)
            updateFieldVisibility(propertyCategories[index].code)
        }

        item?.let { item ->
            val propertyString = propertyCategories.first { it.code == item.category }.name
            val categoryNameString = propertyCategories.first { it.code == item.category }.code
            updateFieldVisibility(categoryNameString)
            binding.propertyCategory.selectedIndex = propertyCategories.indexOfFirst { it.code == categoryNameString }
            binding.propertyCategory.setValueText(propertyString)
            binding.description.setValue(item.description)
            item.acquisitionDate?.let {
                binding.acquisitionDate.setDateTime(HlDateDropDownView.DateDisplay(it.year, it.month, it.day))
            }
            item.acquisitionCost?.let {
                binding.acquisitionAmount.setValue(it.amount)
            }
            binding.claimAmount.setValue(item.claimAmount.amount)
        }
    }

    private fun isFormValid(): Boolean {
        // The form counts as valid when scrollView.validate() returns false, which is why the
        // result is negated.
        return !binding.scrollView.validate()
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        if (isFormValid()) {
            hideKeyboard()

            saveItem()
            dismiss()
        }
    }

    private fun saveItem() {
        val selectedType = propertyCategories[binding.propertyCategory.selectedIndex].code
        var bd = BaggageDamageItem(category = selectedType,
            claimAmount = ClaimAmount(binding.claimAmount.getValue()),
            description = binding.description.getValue())
        // Category "B3" carries no acquisition date or cost
        if (selectedType != "B3") {
            // For any code other than "B3", the date becomes null when getDateTime returns null,
            // while the cost is always built from the acquisition amount field.
            bd = bd.copy(acquisitionDate = binding.acquisitionDate.getDateTime()?.let {
                SeparateAcquisitonDate(
                    it.year,
                    it.month,
                    it.day
                )
            },
                acquisitionCost = AcquisitonCost(binding.acquisitionAmount.getValue()))
        }

        // When editing, the id passed to newInstance is kept; a new item gets a fresh random UUID
        // string.
        val id = payloadId ?: UUID.randomUUID().toString()
        viewModel.addBaggageItem(person, id, bd)
    }

    /**
     * Description and claim amount are shown for every category; only "B3" hides the acquisition
     * date and amount, which matches what saveItem stores.
     */
    private fun updateFieldVisibility(category: String) {

        if (category == "B3") {
            binding.description.setVisibility(View.VISIBLE)
            binding.acquisitionDate.setVisibility(View.GONE)
            binding.acquisitionAmount.setVisibility(View.GONE)
        } else {
            binding.description.setVisibility(View.VISIBLE)
            binding.acquisitionDate.setVisibility(View.VISIBLE)
            binding.acquisitionAmount.setVisibility(View.VISIBLE)
        }

        binding.claimAmount.setVisibility(View.VISIBLE)
    }
}
