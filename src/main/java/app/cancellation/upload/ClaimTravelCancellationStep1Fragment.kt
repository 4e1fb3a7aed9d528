/*
 * Drives the first step of a working-holiday trip cancellation claim: it shows the form, validates
 * it, writes the answers into a request and tells the parent fragment to move on. Its own view
 * model comes from the parent fragment, and the claim flow view model comes from the grandparent;
 * that second one supplies the reason types and the policy detail. Whenever the shared view model
 * emits a request, the form is refilled from it. The parent must implement ProceedListener, and
 * orderOptions must already hold a value when the view is created.
 */
package app.cancellation.upload

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim5.ClaimCategory
import app.claim3.ClaimFlowState
import app.claim3.ClaimFlowViewModel
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.event.ValueBox
import app.ui.binding.CancellationStep1Binding
import org.threeten.bp.LocalDate
import app.filepicker.AnalyticsLogger
import app.filepicker.hideFragmentKeyboard

class ClaimTravelCancellationStep1Fragment
    : BaseFragment<ClaimTravelCancellationViewModel, CancellationStep1Binding>() {
    // The parent fragment implements this; onCreate casts requireParentFragment() to it, so any
    // other parent throws ClassCastException.
    interface ProceedListener {
        fun onProceed()
    }

    private lateinit var callback: ProceedListener

    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var reasonTypes: List<Category>

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?):
        CancellationStep1Binding {
        return CancellationStep1Binding.inflate(layoutInflater, container, false)
    }

    // Scoped to the parent fragment, so the request is shared with anything else resolving this
    // view model from that owner.
    override fun createViewModel() =
        ViewModelProvider(requireParentFragment()).get(ClaimTravelCancellationViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as ProceedListener
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen event to both analytics sinks on every resume, but only when attached
        // and the application is an HlApplication.
        val activity = activity ?: return
        activity.application.run app@{
            if (this@app is HlApplication) {
                Log.d("FirebaseLogEvent", "TWKClaimCancellationStep1")
                this@app.firebaseAnalytics.logEvent("TWKClaimCancellationStep1", Bundle())
                AnalyticsLogger.getInstance().logEvent("TWKClaimCancellationStep1", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.coveredByOtherInsuranceView.setLabel(getString(R.string.working_holiday_other_insurance_label))

        // The claim flow view model is owned by the grandparent fragment.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment())
            .get(ClaimFlowViewModel::class.java)
        // Only WorkingHolidayCancellation reasons are kept, in order, so the dropdown positions
        // index straight back into this list. The !! throws if orderOptions has not been loaded
        // yet.
        reasonTypes = claimFlowViewModel.orderOptions.value!!
            .claim.tripIncidentReasonTypes.filter { it.claimTypeId == ClaimCategory.WorkingHolidayCancellation.id }
        claimFlowViewModel.policyDetail.observe(viewLifecycleOwner) {
            it?.run { bindInsuredPerson(this) }
        }
        // Refills the form whenever a stored request is emitted.
        viewModel.requestLiveData.observe(viewLifecycleOwner) {
            populateFromRequest(it)
        }

        binding.nameView.visibility = View.VISIBLE
        binding.reasonView.setup(
            R.string.cancellation_reason_label,
            reasonTypes.map { it.name }.toTypedArray()
        ) { option, index ->
            binding.reasonView.valueText = option
            // The COVID-19 question appears only when the chosen reason is a special category and
            // the policy marks COVID-19 as applicable.
            binding.isCovid19.visibility =
                if (reasonTypes[index].isSpecialCategory && claimFlowViewModel.policyDetail.value?.isCovid19Applicable == true)
                    View.VISIBLE else View.GONE
        }
        binding.nextButton.setOnClickListener(::onSubmitClick)
        // Each picker accepts today back to the same day thirteen months earlier; on the 20th of a
        // month, the earliest pickable date is the 20th thirteen months before.
        binding.curtailmentDateTimePicker.apply {
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13))
        }
        binding.curtailmentNotifyDateTimePicker.apply {
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13))
        }
        binding.occurDateTimePicker.apply {
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13))
        }
    }

    // onSubmitClick proceeds only when this returns false, so a true result from validate() blocks
    // submission.
    private fun hasInvalidInput(): Boolean {
        return binding.hlScrollView.validate()
    }

    private fun bindInsuredPerson(state: ClaimFlowState) {
        // Other states leave the subtitle unset; the first insured person is shown, and first()
        // throws on an empty list.
        if (state is ClaimFlowState.WorkingHolidayDetail) {
            binding.nameView.setSubtitle(
                state.holidayDetail.insuredPersons.first().name
            )
        }
    }

    private fun populateFromRequest(request: ClaimTravelCancellationOfTripOccurrenceCreateRequest) {
        binding.occurDateTimePicker.setDate(ValueBox(request.occurDate!!))
        // The request's reasonCode must be among reasonTypes; otherwise indexOfFirst yields -1 and
        // the indexing below fails.
        val indexOfType = reasonTypes.indexOfFirst { it.code == request.reasonCode }
        binding.reasonView.valueText = reasonTypes[indexOfType].name
        binding.reasonView.setSelectedIndex(indexOfType)
        binding.isCovid19.visibility =
            if (reasonTypes[indexOfType].isSpecialCategory) View.VISIBLE else View.GONE
        // Index 0 means yes and index 1 means no; both null and false select no.
        binding.isCovid19.setSelectedIndex(if (request.isCovid19 != true) 1 else 0)
        binding.placeView.setText(request.place)
        binding.descriptionView.setInputText(request.description)
        binding.scheduledTravelView.setText(request.scheduledTravel)
        binding.curtailmentDateTimePicker.setDate(ValueBox(request.cancellationDate))
        binding.curtailmentNotifyDateTimePicker.setDate(ValueBox(request.notifyDate))
        // Same convention: a present insurance object selects index 0, null selects 1.
        binding.coveredByOtherInsuranceView.setSelectedIndex(
            if (request.coveredByOtherInsurance == null) 1 else 0
        )
        binding.companyView.setText(request.coveredByOtherInsurance?.companyName)
        binding.policyNoView.setText(request.coveredByOtherInsurance?.policyNo)
    }

    private fun onSubmitClick(v: View) {
        // The request is written before onProceed, so the next step already sees the updated data.
        if (!hasInvalidInput()) {
            hideFragmentKeyboard()
            submitRequest()
            callback.onProceed()
        }
    }

    private fun submitRequest() {
        // Company and policy number are sent only when "yes" (index 0) is chosen; otherwise the
        // field is null.
        val otherInsurance = if (binding.coveredByOtherInsuranceView.selectedIndex == 0) {
            CoveredByOtherInsurance(
                binding.companyView.text,
                binding.policyNoView.text
            )
        } else null
        val reasonType = reasonTypes[binding.reasonView.selectedIndex]
        // Stays null unless the question was applicable; then it is true when "yes" (index 0) was
        // picked.
        val isCovid = if (claimFlowViewModel.policyDetail.value?.isCovid19Applicable == true &&
            reasonType.isSpecialCategory
        ) {
            binding.isCovid19.selectedIndex == 0
        } else null

        // Every date picker must hold a value here, or the !! throws.
        viewModel.updateRequest(
            ClaimTravelCancellationOfTripOccurrenceCreateRequest(
                cancellationDate = binding.curtailmentDateTimePicker.data?.value!!,
                coveredByOtherInsurance = otherInsurance,
                description = binding.descriptionView.getInputText(),
                scheduledTravel = binding.scheduledTravelView.text,
                notifyDate = binding.curtailmentNotifyDateTimePicker.data?.value!!,
                occurDate = binding.occurDateTimePicker.data?.value!!,
                place = binding.placeView.text,
                reasonCode = reasonType.code,
                isCovid19 = isCovid
            )
        )
    }
}
