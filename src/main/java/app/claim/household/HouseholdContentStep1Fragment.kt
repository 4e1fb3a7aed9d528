/*
 * Collects the first step of a household contents claim. It takes the damage categories from the
 * claim flow view model and fills the form from any request already held by the shared
 * HouseholdContentsViewModel. On Next it builds a new HouseHoldContentOccurrenceCreateRequest from
 * the form and stores it back in that view model. The step's view model is scoped to the parent
 * fragment and the claim flow one to the grandparent, and the parent must implement
 * CompletionCallback. The damage category code decides which report sections are shown and which
 * of their reports go into the request, and every yes/no selector uses index 0 for yes and 1 for
 * no.
 */
package app.claim.household

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowState
import app.claim3.ClaimFlowViewModel
import app.filepicker.AnalyticsLogger
import app.filepicker.hideFragmentKeyboard
import app.ui.binding.HouseholdStep1Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.BuildingManagementReport
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.ContractorReport
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HouseHoldContentOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.OtherPartyReport
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class HouseholdContentStep1Fragment : BaseFragment<HouseholdContentsViewModel, HouseholdStep1Binding>() {
    /**
     * Set in onCreate from the parent fragment and called only after a request has been stored on
     * submit.
     */
    private lateinit var callback: CompletionCallback
    private lateinit var claimFlowViewModel : ClaimFlowViewModel
    /**
     * Assigned in onViewCreated from the claim flow order options; populateFromRequest,
     * submitRequest and the category selector all index into it, so its order must match the
     * selector's list of names.
     */
    private lateinit var damageCategories : List<Category>

    interface CompletionCallback {
        fun onFinished()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException when the parent does not implement
        // CompletionCallback, so this fragment can only be hosted inside such a parent.
        callback = requireParentFragment() as CompletionCallback
    }

    private fun isNotSelected(): Boolean {
        return !binding.hlScrollView.validate()
    }

    private fun populateFromRequest(request: HouseHoldContentOccurrenceCreateRequest) {
        binding.occurDateTimePicker.setDate(request.occurDateTime)
        binding.descriptionView.setInputText(request.description)

        // indexOfFirst would give -1 for an unknown code, but first on the next line throws
        // NoSuchElementException, so the stored request's category must be one of the current
        // damageCategories.
        binding.damageCategoryView.selectedIndex = damageCategories.indexOfFirst { it.code == request.damageCategory }
        binding.damageCategoryView.valueText = damageCategories.first { it.code == request.damageCategory }.name

        // Index 0 means at the policy address; placeView is only filled for another place, because
        // otherwise otherDetail holds the policy number set in submitRequest.
        binding.atPolicyAddressView.selectedIndex = if (request.atPolicyAddress.not()) 1 else 0
        if (request.atPolicyAddress.not()) {
            binding.placeView.setText(request.otherDetail)
        }

        // A null report maps to index 1 (no), and the safe calls pass null to the picker and text
        // fields so they are cleared.
        binding.buildingReportView.selectedIndex = if (request.buildingReport == null) 1 else 0
        binding.buildingReportDateTimePicker.setDate(request.buildingReport?.reportDateTime)
        binding.buildingNameView.setText(request.buildingReport?.name)
        binding.buildingContactView.setText(request.buildingReport?.contact)

        binding.otherPartyReportView.selectedIndex = if (request.otherPartyReport == null) 1 else 0
        binding.otherPartyReportDateTimePicker.setDate(request.otherPartyReport?.reportDateTime)
        binding.otherPartyContactView.setText(request.otherPartyReport?.contact)

        binding.contractorReportView.selectedIndex = if (request.contractorReport == null) 1 else 0
        binding.contractorReportDateTimePicker.setDate(request.contractorReport?.reportDateTime)
        binding.contractorNameView.setText(request.contractorReport?.name)
        binding.contractorContactView.setText(request.contractorReport?.contact)

        binding.policeReportView.selectedIndex = if (request.policeReport == null) 1 else 0
        binding.policeReportDateTimePicker.setDate(request.policeReport?.reportDateTime)
        binding.policeNameView.setText(request.policeReport?.policyStationName)
        binding.policeAddressView.setText(request.policeReport?.policyStationAddress)
        binding.policeCaseReferenceNoView.setText(request.policeReport?.caseReferenceNo)

        binding.coveredByOtherInsuranceView.selectedIndex = if (request.coveredByOtherInsurance == null) 1 else 0
        binding.companyView.setText(request.coveredByOtherInsurance?.companyName)
        binding.policyNoView.setText(request.coveredByOtherInsurance?.policyNo)

        // Reapplies section visibility for the restored category, since setting selectedIndex
        // directly does not go through the selector's callback.
        updateSectionVisibility(damageCategories.first { it.code == request.damageCategory }.code)
    }

    /**
     * The request is stored in the view model before onFinished, so the parent already sees the
     * new request when it reacts to the callback.
     */
    private fun onSubmitClicked(view: View) {
        if (isNotSelected()) {
            hideFragmentKeyboard()
            submitRequest()
            callback.onFinished()
        }
    }

    /**
     * For example, "O4" shows the building and other-party sections and any code not listed hides
     * all three; the police and other-insurance sections are not changed here.
     */
    private fun updateSectionVisibility(code: String) {
        when(code) {
            "O1", "O2", "O3" -> {
                binding.buildingReportView.visibility = View.VISIBLE
                binding.otherPartyReportView.visibility = View.GONE
                binding.contractorReportView.visibility = View.GONE

            }
            "O4" -> {
                binding.buildingReportView.visibility = View.VISIBLE
                binding.otherPartyReportView.visibility = View.VISIBLE
                binding.contractorReportView.visibility = View.GONE
            }
            "O9" -> {
                binding.buildingReportView.visibility = View.GONE
                binding.otherPartyReportView.visibility = View.GONE
                binding.contractorReportView.visibility = View.VISIBLE

            }
            else -> {
                binding.buildingReportView.visibility = View.GONE
                binding.otherPartyReportView.visibility = View.GONE
                binding.contractorReportView.visibility = View.GONE
            }
        }
    }

    /**
     * Every section is read here whatever the category, and the when below keeps only the reports
     * that fit it.
     */
    private fun submitRequest() {
        val buildingManagementReport = if (binding.buildingReportView.selectedIndex == 0) {
            val name = binding.buildingNameView.getText()
            val contactNo = binding.buildingContactView.getText()
            // getData()!! throws NullPointerException when a section is set to yes but its date
            // picker has no value; the same holds for the other report pickers and the occurrence
            // date.
            val date = binding.buildingReportDateTimePicker.getData()!!
            BuildingManagementReport(contactNo, name, date)
        } else {
            null
        }

        val contractorReport = if (binding.contractorReportView.selectedIndex == 0) {
            val name = binding.contractorNameView.getText()
            val timeOfCall = binding.contractorContactView.getText()
            val date = binding.contractorReportDateTimePicker.getData()!!
            ContractorReport(timeOfCall, name, date)
        } else {
            null
        }

        val otherPartyReport = if (binding.otherPartyReportView.selectedIndex == 0) {
            val contactNo = binding.otherPartyContactView.getText()
            val date = binding.otherPartyReportDateTimePicker.getData()!!
            OtherPartyReport(contactNo, date)
        } else {
            null
        }

        val policeReport = if (binding.policeReportView.selectedIndex == 0) {
            val caseReferenceNo = binding.policeCaseReferenceNoView.getText()
            val address = binding.policeAddressView.getText()
            val name = binding.policeNameView.getText()
            val date = binding.policeReportDateTimePicker.getData()!!
            PoliceReport(caseReferenceNo, address, name, date)
        } else {
            null
        }

        // This answer and the police report are not filtered by category; they are applied for
        // every category in the copy below.
        val coveredByOtherInsurance = if (binding.coveredByOtherInsuranceView.selectedIndex == 0) {
            val company = binding.companyView.getText()
            val policyNo = binding.policyNoView.getText()
            CoveredByOtherInsurance(company, policyNo)
        } else {
            null
        }

        // Only the reports that apply to the selected damage category are kept
        val initialRequest = when(damageCategories[binding.damageCategoryView.selectedIndex].code) {
            "O1", "O2", "O3" -> HouseHoldContentOccurrenceCreateRequest(
                buildingReport = buildingManagementReport,
                atPolicyAddress = binding.atPolicyAddressView.selectedIndex == 0)
            "O4" -> HouseHoldContentOccurrenceCreateRequest(
                buildingReport = buildingManagementReport,
                atPolicyAddress = binding.atPolicyAddressView.selectedIndex == 0,
                otherPartyReport = otherPartyReport,
                )
            "O9" -> HouseHoldContentOccurrenceCreateRequest(
                contractorReport = contractorReport,
                atPolicyAddress = binding.atPolicyAddressView.selectedIndex == 0)
            else -> HouseHoldContentOccurrenceCreateRequest(
                atPolicyAddress = binding.atPolicyAddressView.selectedIndex == 0)
        }


        // At the policy address the location is the policy number from the claim flow's
        // HouseholdDetail state, or null when that state is anything else; otherwise it is the
        // free text typed into placeView.
        val location = if (binding.atPolicyAddressView.selectedIndex == 0) {
            (claimFlowViewModel.policyDetail.value as? ClaimFlowState.HouseholdDetail)?.policy?.policyNo
        } else {
            binding.placeView.getText()
        }

        // copy layers the fields shared by all categories over the category-specific request, so
        // buildingReport, otherPartyReport and contractorReport come only from initialRequest.
        viewModel.setRequest(initialRequest.copy(
            damageCategory = damageCategories[binding.damageCategoryView.selectedIndex].code,
            occurDateTime = binding.occurDateTimePicker.getData()!!,
            atPolicyAddress = binding.atPolicyAddressView.selectedIndex == 0,
            coveredByOtherInsurance = coveredByOtherInsurance,
            policeReport = policeReport,
            otherDetail = location,
            description = binding.descriptionView.getInputText()
        ))
    }

    /**
     * Logs the screen event to Firebase Analytics and AnalyticsLogger on every resume, including
     * when returning from a later step, and only when the application is an HlApplication.
     */
    override fun onResume() {
        super.onResume()
        val app = activity?.application as? HlApplication
        app?.let {
            val param = Bundle()
            Log.d("FirebaseLogEvent", "HOMClaimHouseholdContentsStep1")
            // The event is sent with an empty parameter bundle.
            it.firebaseAnalytics.logEvent("HOMClaimHouseholdContentsStep1", param)
            AnalyticsLogger.getInstance().logEvent("HOMClaimHouseholdContentsStep1", null)
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): HouseholdStep1Binding {
        return HouseholdStep1Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): HouseholdContentsViewModel {
        // requireParentFragment() also supplies the callback in onCreate, so sharing the view model through it keeps
        // this step's request alive for the later steps.
        return  ViewModelProvider(requireParentFragment()).get(HouseholdContentsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The claim flow view model is scoped two levels up, so this fragment must be nested
        // inside a child of the fragment that owns the claim flow.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // The !! throws when the order options have not been loaded before this view is created.
        val orderOptions = claimFlowViewModel.orderOptions.value!!
        damageCategories = orderOptions.claim.damageCategories
        // damageCategories is assigned first because populateFromRequest reads it whenever the
        // observer receives a request.
        viewModel.request.observe(viewLifecycleOwner) {
            populateFromRequest(it)
        }

        val occurDateTimePicker = binding.occurDateTimePicker
        // Occurrence dates run from the start of the day thirteen months ago to the end of today;
        // on the 15th of a month the earliest allowed value is 00:00 on the 15th, thirteen months
        // back.
        occurDateTimePicker.setMaxDate(LocalDateTime.of(LocalDate.now(), LocalTime.MAX))
        occurDateTimePicker.setMinDate(LocalDateTime.of(LocalDate.now().minusMonths(13), LocalTime.MIN))

        // Only the police report picker gets the same bounds as the occurrence date; the building,
        // other-party and contractor pickers are not limited here.
        val policeReportDateTimePicker = binding.policeReportDateTimePicker
        policeReportDateTimePicker.setMaxDate(LocalDateTime.of(LocalDate.now(), LocalTime.MAX))
        policeReportDateTimePicker.setMinDate(LocalDateTime.of(LocalDate.now().minusMonths(13), LocalTime.MIN))

        // The selector is built from the category names in list order, so the index passed to the
        // callback is also the position in damageCategories that submitRequest uses.
        binding.damageCategoryView
            .setup(R.string.household_damage_category_label,
                damageCategories.map {it.name}.toTypedArray()) { text, index ->
                val damageCategory = damageCategories[index]
                binding.damageCategoryView.selectedIndex = index
                binding.damageCategoryView.valueText = text
                // Switching category shows or hides the report sections at once, but any values
                // entered in hidden sections stay in their fields.
                updateSectionVisibility(damageCategory.code)
            }

        // Submission only goes through onSubmitClicked, which checks the scroll view's validate()
        // result before building the request.
        binding.nextButton.setOnClickListener(this::onSubmitClicked)
    }
}
