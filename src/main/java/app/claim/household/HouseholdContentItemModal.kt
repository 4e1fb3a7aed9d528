/*
 * Lets the user enter or edit one household content item and hands the result to a view model it
 * shares with the list screen. The creation arguments carry the insured person and, when editing,
 * the existing item and its id. onViewCreated reads the category list from the claim flow view
 * model, wires the category picker and buttons, and fills the form from the existing item. The
 * chosen category decides which fields are shown and how two labels read. Pressing next validates
 * the form, builds a HomeContentPropertyItem from the visible fields, stores it under the old id
 * or a fresh UUID, and closes the dialog.
 */
package app.claim.household

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.claim5.ClaimCategory
import app.claim3.ClaimFlowViewModel
import app.ui.binding.AddHouseholdPropertyBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HomeContentPropertyItem
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView
import java.util.UUID

/**
 * Dialog for adding or editing one household content item for a single insured person; the result
 * is written to the parent fragment's HouseholdContentsViewModel, not returned to a caller.
 */
class HouseholdContentItemModal : BaseDialogFragment<AddHouseholdPropertyBinding>() {
    private lateinit var person: InsuredPerson
    private var payloadId: String? = null
    /**
     * Set only when editing; it also decides whether onViewCreated fills the form with existing
     * values.
     */
    private var payload: HomeContentPropertyItem? = null
    private lateinit var viewModel: HouseholdContentsViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    /**
     * Holds only the categories whose claimTypeId matches the household claim type; picker
     * positions index straight into this list.
     */
    private lateinit var propertyCategories: List<Category>

    companion object {
        // payloadId and payload are both null for a new item and both set when editing; onCreate
        // reads them back under the same keys.
        fun newInstance(insuredPerson: InsuredPerson, payloadId: String? = null, payload: HomeContentPropertyItem? = null): HouseholdContentItemModal {
            val fragment = HouseholdContentItemModal()
            val args = Bundle().apply {
                putSerializable("person", insuredPerson)
                putString("payload_id", payloadId)
                putSerializable("payload", payload)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            person = it.getSerializable("person") as InsuredPerson
            // The nullable cast gives null when no payload was passed, instead of throwing.
            payload = it.getSerializable("payload") as HomeContentPropertyItem?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AddHouseholdPropertyBinding {
        return AddHouseholdPropertyBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Returns without logging if the dialog is no longer attached to an activity.
        val activity = activity ?: return
        val application = activity.application as? HlApplication
        // On every resume the event goes to both analytics sinks, but only when the application
        // object is an HlApplication.
        if (application != null) {
            Log.d("FirebaseLogEvent", "HOMClaimHouseholdContentsStep3Modal")
            application.firebaseAnalytics.logEvent("HOMClaimHouseholdContentsStep3Modal", Bundle())
            AnalyticsLogger.getInstance().logEvent("HOMClaimHouseholdContentsStep3Modal", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The modal is shown from the list fragment's parentFragmentManager, so its parent
        // fragment must be the one that owns the shared HouseholdContentsViewModel; a
        // different host would create a separate, empty instance.
        viewModel = ViewModelProvider(requireParentFragment()).get(HouseholdContentsViewModel::class.java)
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // Throws if the order options were not loaded before the dialog opened.
        val orderOptions = claimFlowViewModel.orderOptions.value!!
        propertyCategories = orderOptions.claim.propertyCategories.filter { it.claimTypeId == ClaimCategory.Household.id }.toMutableList()

        binding.propertyCategory.setItems(
            R.string.household_property_category_label,
            propertyCategories.map { it.name }.toTypedArray(),
        ) { text, i ->
            binding.propertyCategory.setValueText(text)
            // For example, choosing the entry with code P1 hides the plain description and date
            // and shows the confirm toggle, the improved description and the improved date.
            updateFieldVisibility(propertyCategories[i].code)
            // Both labels are set again on every selection, so moving away from P1 or P2 brings
            // back the default label.
            binding.acquisitionCost.setLabel(getString(if (propertyCategories[i].code == "P1") R.string.household_home_content_acquisiton_cost_repair_label else R.string.household_home_content_acquisiton_cost_label))
            binding.description.setLabel(getString(if (propertyCategories[i].code == "P2") R.string.personal_effect_description_label else R.string.household_home_content_description_label))
        }

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        binding.nextButton.setOnClickListener {
            if (isFormValid()) {
                hideKeyboard()

                submitItem()

                dismiss()
            }
        }

        // Copying the property into a local val lets the smart cast from the nullable property
        // work.
        val payload = payload
        if (payload != null) {
            // Throws if the stored category is not in the filtered list. selectedIndex must be set
            // as well, because submitItem reads the category from the index, not from the text
            // shown.
            val category = propertyCategories.first { it.code == payload.category }
            binding.propertyCategory.setValueText(category.name)
            val index = propertyCategories.indexOfFirst { it.code == payload.category }
            binding.propertyCategory.selectedIndex = index
            updateFieldVisibility(payload.category)
            binding.acquisitionCost.setText(payload.cost.amount)
            binding.claimAmount.setText(payload.amount.amount)
            // Each branch fills only the fields that updateFieldVisibility shows for that code.
            when (payload.category) {
                "P0" -> {
                    binding.otherDescription.setText(payload.otherDescription)
                    binding.description.setText(payload.description)
                    // A null date returns from onViewCreated, which skips nothing else because
                    // this is its last statement.
                    val acquisitionDate = payload.acquisitionDate ?: return
                    binding.acquisition.setDateTime(HlDateDropDownView.DateDisplay(acquisitionDate.year, acquisitionDate.month, acquisitionDate.day))
                }
                "P1" -> {
                    // Toggle index 0 means confirmed, so a null or false value selects index 1;
                    // submitItem maps it back with index 0 giving true.
                    binding.improvedConfirm.selectedIndex = if (payload.confirmed == true) 0 else 1
                    binding.improvedDescription.setText(payload.description)
                    val acquisitionDate = payload.acquisitionDate ?: return
                    binding.improvedAcquisition.setDateTime(HlDateDropDownView.DateDisplay(acquisitionDate.year, acquisitionDate.month, acquisitionDate.day))
                }
                else -> {
                    payload.acquisitionDate?.let {
                        binding.acquisition.setDateTime(HlDateDropDownView.DateDisplay(it.year, it.month, it.day))
                    }
                    binding.description.setText(payload.description)
                }
            }
        }
    }

    private fun submitItem() {
        // The category is taken from the picker index, not from the text shown.
        val category = propertyCategories[binding.propertyCategory.selectedIndex]
        // The fields shared by all categories go in first. The when below copies in the fields for
        // each category, and for P1 it replaces the description with the improved description
        // field.
        var item = HomeContentPropertyItem(
            AcquisitonCost(binding.acquisitionCost.text),
            ClaimAmount(binding.claimAmount.text),
            binding.description.text,
            category = category.code,
        )
        item = when(category.code) {
            "P0" -> {
                // A date left blank becomes null rather than blocking submission.
                val acquisitionDate = binding.acquisition.getDateTime()?.let { SeparateAcquisitonDate(it.year, it.month, it.day) }
                item.copy(acquisitionDate = acquisitionDate, otherDescription = binding.otherDescription.text)
            }
            "P1" -> {
                val acquisitionDate = binding.improvedAcquisition.getDateTime()?.let { SeparateAcquisitonDate(it.year, it.month, it.day) }
                item.copy(acquisitionDate = acquisitionDate, confirmed = binding.improvedConfirm.selectedIndex == 0, description = binding.improvedDescription.text)
            }
            else -> {
                val acquisitionDate = binding.acquisition.getDateTime()?.let { SeparateAcquisitonDate(it.year, it.month, it.day) }
                item.copy(acquisitionDate = acquisitionDate)
            }
        }
        // Editing passes the original id back, so the view model gets the same key; a new item
        // gets a random UUID.
        val id = payloadId ?: UUID.randomUUID().toString()
        viewModel.addContentItem(person, id, item)
    }

    private fun isFormValid(): Boolean {
        // The form counts as valid when the scroll view's validate call returns false.
        return !binding.scrollView.validate()
    }

    /**
     * For P1 every field is set and the method returns early. P0 and every other code fall through
     * to the shared block below and differ only in whether otherDescription is shown.
     */
    private fun updateFieldVisibility(catId: String) {
        if (catId == "P0") {
            binding.otherDescription.visibility = View.VISIBLE
        } else if (catId == "P1") {
            binding.otherDescription.visibility = View.GONE
            binding.description.visibility = View.GONE
            binding.improvedConfirm.visibility = View.VISIBLE
            binding.improvedDescription.visibility = View.VISIBLE
            binding.acquisition.visibility = View.GONE
            binding.improvedAcquisition.visibility = View.VISIBLE
            binding.acquisitionCost.visibility = View.VISIBLE
            binding.claimAmount.visibility = View.VISIBLE
            return
        } else {
            binding.otherDescription.visibility = View.GONE
        }
        binding.description.visibility = View.VISIBLE
        binding.improvedConfirm.visibility = View.GONE
        binding.improvedDescription.visibility = View.GONE
        binding.acquisition.visibility = View.VISIBLE
        binding.improvedAcquisition.visibility = View.GONE
        binding.acquisitionCost.visibility = View.VISIBLE
        binding.claimAmount.visibility = View.VISIBLE
    }
}
