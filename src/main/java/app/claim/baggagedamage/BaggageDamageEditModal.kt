/*
 * Shows a dialog form for adding or editing one baggage damage item of an insured person and
 * writes the result into the BaggageDamageClaimViewModel shared with its parent fragment. The
 * arguments set by newInstance are read in onCreate. onViewCreated then loads the claim's category
 * list from ClaimFlowViewModel, fills the category dropdown and, when an existing item was passed,
 * prefills the fields. Choosing a category toggles which fields are shown. Saving builds a
 * BaggageDamageItem from the form and hands it to addDamageItem under either the passed id or a
 * new one.
 */
package app.claim.baggagedamage

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.filepicker.AnalyticsLogger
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
import java.util.UUID

class BaggageDamageEditModal : BaseDialogFragment<AddBaggageDamageItemBinding>() {

    companion object {
        /**
         * A null payloadId and item open the form empty for a new item, and passing both lets
         * onViewCreated prefill the fields and saveItem reuse the id; the keys must match those
         * read in onCreate.
         */
        fun newInstance(insuredPerson: InsuredPerson, payloadId: String? = null, item: BaggageDamageItem? = null): BaggageDamageEditModal = BaggageDamageEditModal().apply {
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            args.putString("payload_id", payloadId)
            args.putSerializable("payload", item)
            this.arguments = args
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AddBaggageDamageItemBinding {
        return AddBaggageDamageItemBinding.inflate(layoutInflater, container, false)
    }

    private lateinit var person: InsuredPerson
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private var existingItem: BaggageDamageItem? = null
    private var payloadId: String? = null
    private lateinit var viewModel: BaggageDamageClaimViewModel
    private lateinit var propertyCategories: List<Category>

    override fun onResume() {
        super.onResume()
        // Logs the same step event to both analytics loggers, and logs nothing if the activity is
        // gone or its application is not an HlApplication.
        activity?.let { activity ->
            (activity.application as? HlApplication)?.let { application ->
                Log.d("FirebaseLogEvent", "OSIClaimBaggageDamageStep2Modal")
                application.firebaseLogger.logEvent("OSIClaimBaggageDamageStep2Modal", Bundle())
                AnalyticsLogger.getInstance().logEvent("OSIClaimBaggageDamageStep2Modal", null)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast fails if the person argument is missing, so the modal must be created
            // through newInstance.
            person = it.getSerializable("person") as InsuredPerson
            existingItem = it.getSerializable("payload") as BaggageDamageItem?
            payloadId = it.getString("payload_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grandparent scope yields the same ClaimFlowViewModel as the list fragment, because
        // that fragment shows this modal on its parent fragment manager.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // Throws if order options have not been loaded yet.
        val claimOrderOptions = claimFlowViewModel.orderOptions.value!!
        // Only categories of the overseas student baggage damage claim type are offered, and their
        // order defines the dropdown indices used below and in saveItem.
        propertyCategories = claimOrderOptions.claim.damageCategories.filter { it.claimTypeId == ClaimCategory.OverseasStudentBaggageDamage.id }

        // Scoped to the parent fragment, so items added here reach the list fragment that observes
        // claimants on the same instance.
        viewModel = ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel::class.java)
        // Back/Close button
        binding.toolbar.setNavigationOnClickListener { v -> onCloseClicked(v) }

        // Next button
        binding.nextButton.setOnClickListener {v -> onSaveClicked(v) }

        binding.propertyCategory.setup(
            R.string.medical_other_property_category_label,
            propertyCategories.map { it.name }.toTypedArray()
        ){string, index ->
            binding.propertyCategory.valueText = string
            // The index maps back into propertyCategories because the names array was built from
            // it in the same order.
            updateFieldVisibility(propertyCategories[index].code)
        }

        existingItem?.let {
            // first throws if the saved category code is not among the filtered categories.
            val category = propertyCategories.first { c -> c.code == it.category}
            val categoryName = category.name
            val categoryId = category.code
            updateFieldVisibility(categoryId)
            val index = propertyCategories.indexOfFirst { c -> c.code == categoryId }
            binding.propertyCategory.selectedIndex = index
            binding.propertyCategory.valueText = categoryName
            binding.description.setText(it.description)
            // The acquisition fields stay blank when the item has no values for them, as for items
            // saved under B3.
            it.acquisitionDate?.let { date ->
                binding.acquisitionDate.setDateTime(HlDateDropDownView.DateDisplay(
                    year = date.year,
                    month = date.month,
                    day = date.day
                ))
            }
            it.acquisitionCost?.let { cost ->
                binding.acquisitionAmount.setText(cost.amount)
            }
            binding.claimAmount.setText(it.claimAmount.amount)

        }
    }

    private fun updateFieldVisibility(categoryId: String) {
        // Only the code B3 hides the acquisition fields, and any other code shows all of them.
        val isWithoutReceipt = categoryId == "B3"
        if (isWithoutReceipt) {
            // B3 - Hide the acquisition date and amount fields
            binding.description.visibility = View.VISIBLE
            binding.acquisitionDate.visibility = View.GONE
            binding.acquisitionAmount.visibility = View.GONE
        } else {
            // Show the acquisition date and amount fields
            binding.description.visibility = View.VISIBLE
            binding.acquisitionDate.visibility = View.VISIBLE
            binding.acquisitionAmount.visibility = View.VISIBLE
        }
        binding.claimAmount.visibility = View.VISIBLE
    }

    private fun onCloseClicked(v: View?) {
        dismiss()
    }

    /**
     * saveItem runs before dismiss so it reads the form while the dialog's views are still
     * attached.
     */
    private fun onSaveClicked(v: View?) {
        if(isFormIncomplete()) {
            hideKeyboard()
            saveItem()
            dismiss()
        }
    }

    private fun saveItem() {
        val categoryId = propertyCategories[binding.propertyCategory.selectedIndex].code
        var item = BaggageDamageItem(
            category = categoryId,
            claimAmount = ClaimAmount(binding.claimAmount.text),
            description = binding.description.text
        )
        // Acquisition details are not collected for B3
        if (categoryId != "B3") {
            // copy keeps the category, claim amount and description, and acquisitionDate is null
            // when the date view returns no date.
            item = item.copy(
                acquisitionCost = AcquisitonCost(binding.acquisitionAmount.text),
                acquisitionDate = binding.acquisitionDate.getDateTime()?.let { date ->
                    SeparateAcquisitonDate(
                        year = date.year,
                        month = date.month,
                        day = date.day
                    )
                }
            )
        }
        // Editing reuses the payload id from newInstance, and a new item gets a random UUID string
        // as its id.
        viewModel.addDamageItem(person, payloadId ?: UUID.randomUUID().toString(), item)
    }

    private fun isFormIncomplete(): Boolean = !binding.scrollView.validate()
}
