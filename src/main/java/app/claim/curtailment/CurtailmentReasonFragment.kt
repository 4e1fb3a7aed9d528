/*
 * Collects the first step of a curtailment claim: the reason, the incident, curtailment and notice
 * dates, place, itinerary, description, a COVID-19 question and any other insurance cover. The
 * form mirrors a request held in the parent-scoped ClaimCurtailmentViewModel: onViewCreated
 * observes that request and fills the fields from it. A valid submit builds a fresh request from
 * the fields, writes it back with updateRequest and then tells the parent through
 * CancellationCallback. Reason choices come from the grandparent's ClaimFlowViewModel, filtered to
 * the curtailment claim type.
 */
package app.claim.curtailment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.filepicker.hideFragmentKeyboard
import app.ui.binding.CurtailmentStep1Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import org.threeten.bp.LocalDate

class CurtailmentReasonFragment :
        BaseFragment<ClaimCurtailmentViewModel, CurtailmentStep1Binding>() {
    /**
     * Implemented by the parent fragment, which onCreate casts to this type; the cast throws
     * ClassCastException when the parent does not implement it.
     */
    interface CancellationCallback {
        fun onCancellationSubmitted()
    }

    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    private lateinit var callback: CancellationCallback

    /**
     * Curtailment reason categories in picker order; the reason picker's selectedIndex indexes
     * this list in both populateFromRequest and submitRequest.
     */
    private lateinit var reasonTypes: List<Category>

    /**
     * Scoped to the parent fragment so this step and the parent share one
     * ClaimCurtailmentViewModel and its request.
     */
    override fun createViewModel() =
        ViewModelProvider(requireParentFragment()).get(ClaimCurtailmentViewModel::class.java)

    private fun populateFromRequest(request: ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest) {
        val occurDate = request.occurDateTime
        val reason = request.reasonCode
        val isCovid19 = request.isCovid19Related
        val place = request.place
        val description = request.description
        val scheduledTravel = request.itinerary
        val cancelDate = request.curtailmentDateOfJourney
        val notifyDate = request.noticeDate
        val coveredByOtherInsurance = request.coveredByOtherInsurance

        binding.occurDateTimePicker.setDate(ValueBox(occurDate))
        // An unknown reason code gives -1; the reason is then left unset.
        val selectedReasonTypeIndex = reasonTypes.indexOfFirst { it.code == reason }
        if (selectedReasonTypeIndex >= 0) {
            binding.reasonView.valueText = reasonTypes[selectedReasonTypeIndex].name
            binding.reasonView.selectedIndex = selectedReasonTypeIndex
        }
        // getOrNull turns the -1 of an unknown code into null, so the COVID-19 question is hidden
        // instead of an index error being thrown.
        binding.isCovid19.visibility =
                if (reasonTypes.getOrNull(selectedReasonTypeIndex)?.isSpecialCategory == true) View.VISIBLE
                else View.GONE
        // Index 0 stands for yes; both false and null select index 1.
        binding.isCovid19.selectedIndex = if (isCovid19 == true) 0 else 1
        binding.placeView.text = place
        binding.descriptionView.setInputText(description)
        binding.scheduledTravelView.text = scheduledTravel
        binding.curtailmentDateTimePicker.setDate(ValueBox(cancelDate))
        binding.curtailmentNotifyDateTimePicker.setDate(ValueBox(notifyDate))
        // Index 0 means covered by other insurance, the same convention submitRequest reads, so a
        // request with cover comes back as index 0 with its company and policy number filled.
        binding.coveredByOtherInsuranceView.selectedIndex =
                if (coveredByOtherInsurance == null) 1 else 0

        val companyName = coveredByOtherInsurance?.let { it.companyName }
        val policyNo = coveredByOtherInsurance?.let { it.policyNo }
        binding.companyView.text = companyName
        binding.policyNoView.text = policyNo
    }

    private fun isInputValid(): Boolean {
        // Validation is delegated to the scroll container in a single call; the negated result is
        // what onSubmitClicked tests.
        return !binding.hlScrollView.validate()
    }

    private fun submitRequest() {
        val companyName = binding.companyView.text
        val policyNo = binding.policyNoView.text
        // Company and policy number are always read but kept only when the yes option at index 0
        // is chosen; otherwise the request carries null cover.
        val coveredByOtherInsurance =
                if (binding.coveredByOtherInsuranceView.selectedIndex == 0)
                        CoveredByOtherInsurance(companyName, policyNo)
                else null
        val tripIncidentReasonType =
                reasonTypes[binding.reasonView.selectedIndex].code
        // The COVID-19 answer is sent only when policy detail is loaded, the policy is COVID-19
        // applicable and the reason is a special category, and is null otherwise. For example,
        // with a special reason but isCovid19Applicable false, the question is still shown, since
        // visibility depends only on the reason, yet null is sent.
        val isCovid19 = run {
            val insuredPerson = claimFlowViewModel.policyDetail.value
            val travelPlan = reasonTypes[binding.reasonView.selectedIndex]
            val shouldReturnAns =
                    insuredPerson != null &&
                            insuredPerson.isCovid19Applicable &&
                            travelPlan.isSpecialCategory
            val value =
                    if (shouldReturnAns) binding.isCovid19.selectedIndex == 0
                    else null
            value
        }
        // The non-null assertions assume isInputValid has passed with all three dates chosen.
        val occurDateTime = binding.occurDateTimePicker.data?.value!!
        val curtailmentDateOfJourney = binding.curtailmentDateTimePicker.data?.value!!
        val noticeDate = binding.curtailmentNotifyDateTimePicker.data?.value!!
        val description = binding.descriptionView.getInputText()
        val itinerary = binding.scheduledTravelView.text
        val place = binding.placeView.text
        val request =
                ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest(
                        coveredByOtherInsurance = coveredByOtherInsurance,
                        noticeDate = noticeDate,
                        description = description,
                        itinerary = itinerary,
                        curtailmentDateOfJourney = curtailmentDateOfJourney,
                        occurDateTime = occurDateTime,
                        place = place,
                        reasonCode = tripIncidentReasonType,
                        isCovid19Related = isCovid19
                )
        viewModel.updateRequest(request)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClicked(v: View) {
        // On invalid input nothing happens; on success the request is written to the shared view
        // model before the parent is notified, so the parent already sees the new request when
        // onCancellationSubmitted runs.
        if (isInputValid()) {
            hideFragmentKeyboard()
            submitRequest()
            callback.onCancellationSubmitted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the callback exists before the view and its submit button are
        // created.
        callback = requireParentFragment() as CancellationCallback
    }

    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.let {
            Log.d("FirebaseLogEvent", "TNVClaimCurtailmentStep1")
            it.firebaseAnalytics.logEvent("TNVClaimCurtailmentStep1", Bundle())

            val logger = AnalyticsLogger.getInstance()
            logger.logEvent("TNVClaimCurtailmentStep1", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow view model lives two fragment levels up, and its orderOptions must already be
        // loaded because of the non-null assertion.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        val orderOptions = (claimFlowViewModel.orderOptions.value!! as OrderOptions)
        // Filled before the observer below is registered, because populateFromRequest indexes into
        // reasonTypes.
        reasonTypes =
                orderOptions.claim.tripIncidentReasonTypes.filter { it.claimTypeId == ClaimCategory.Curtailment.id }
        // Observing with viewLifecycleOwner ties the subscription to this view, so it ends when
        // the view is destroyed; each delivered request overwrites the form fields.
        viewModel.request.observe(viewLifecycleOwner) { populateFromRequest(it) }

        // Picking a reason updates the label and shows the COVID-19 question only for special
        // categories, the same rule populateFromRequest applies.
        binding.reasonView.setItems(
                R.string.cancellation_reason_label,
                reasonTypes.map { it.name }.toTypedArray()
        ) { valueText, index ->
            binding.reasonView.valueText = valueText
            binding.isCovid19.visibility =
                    if (reasonTypes[index].isSpecialCategory) View.VISIBLE
                    else View.GONE
        }
        binding.nextButton.setOnClickListener(this::onSubmitClicked)
        // All three date pickers share the same range, between minusMonths(13) applied to LocalDate.now() and
        // LocalDate.now().
        binding.curtailmentDateTimePicker.setMaxDate(LocalDate.now())
        binding.curtailmentDateTimePicker.setMinDate(LocalDate.now().minusMonths(13))

        binding.curtailmentNotifyDateTimePicker.setMaxDate(LocalDate.now())
        binding.curtailmentNotifyDateTimePicker.setMinDate(LocalDate.now().minusMonths(13))

        binding.occurDateTimePicker.setMaxDate(LocalDate.now())
        binding.occurDateTimePicker.setMinDate(LocalDate.now().minusMonths(13))
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ) = CurtailmentStep1Binding.inflate(inflater, container, false)
}
