/*
 * Runs the first step of a travel delay claim, where the user enters flight details and a delay
 * reason. It reads and writes a request held in a TravelDelayViewModel that is shared through the
 * parent fragment, so the form is prefilled when the user comes back to this step. The delay
 * reasons come from a ClaimFlowViewModel owned by the grandparent fragment. A reason is picked by
 * its position in the list, so that position links the shown name to the code that gets saved. On
 * submit the form is validated, stored in the view model, and the parent is told through
 * Step1Callback.
 */
package app.claim.delay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.filepicker.AnalyticsLogger
import app.filepicker.hideFragmentKeyboard
import app.ui.binding.DelayStep1Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimTravelDelayOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment

class TravelDelayStep1Fragment : BaseFragment<TravelDelayViewModel, DelayStep1Binding>() {
    private lateinit var callback: Step1Callback
    private lateinit var reasonTypes: List<Category>
    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DelayStep1Binding {
        return DelayStep1Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): TravelDelayViewModel {
        // Scoping to the parent fragment gives every step of the flow the same view model
        // instance.
        return ViewModelProvider(requireParentFragment()).get(TravelDelayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment must implement Step1Callback, or this cast throws a
        // ClassCastException.
        callback = requireParentFragment() as Step1Callback
    }

    override fun onResume() {
        super.onResume()

        // Events are logged each time the screen resumes, and only when the application is an
        // HlApplication.
        val app = activity?.application
        if (app is HlApplication) {
            val event = "TNVClaimTravelDelayedStep1"
            Log.d("FirebaseLogEvent",event)

            app.firebaseAnalytics.logEvent(event, Bundle().apply { })
            AnalyticsLogger.getInstance().logEvent(event, null)

        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The claim flow view model is scoped two fragments up, above the step container.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)

        // orderOptions must already hold a value when the view is created, or this throws.
        val orderOptions = claimFlowViewModel.orderOptions.value!!


        // keep only the categories that are delay reasons
        reasonTypes = orderOptions.claim.tripIncidentReasonTypes.filter { v -> v.claimTypeId == ClaimCategory.Delay.id }

        // The observer is registered after reasonTypes is filled, because populateForm looks up
        // the reason index in that list.
        viewModel.request.observe(viewLifecycleOwner, ::populateForm)

        binding.nextButton.setOnClickListener(::onSubmitClicked)

        // The selection handler only sets the shown text. submitRequest reads selectedIndex back
        // into reasonTypes, so this name array must keep the same order as reasonTypes.
        binding.delayReasonView.setup(
            R.string.delay_step_1_reason,
            reasonTypes.map { it.name }.toTypedArray()
        ) { text, _ ->
            binding.delayReasonView.valueText = text
        }

    }

    private fun populateForm(request: ClaimTravelDelayOccurrenceCreateRequest) {
        with(binding) {
            airplaneCompanyView.value = request.airlineName
            airplaneNoView.value = request.flightNo
            departureView.value = request.departurePlace
            expectDepartureTimeView.setDate(request.scheduledDepartureDateTime)
            actualDepartureTimeView.setDate(request.actualDepartureDateTime)
            arrivalView.value = request.arrivalPlace
            expectArrivalTimeView.setDate(request.scheduledArrivalDateTime)
            actualArrivalTimeView.setDate(request.actualArrivalDateTime)

            // A request whose code is missing from reasonTypes leaves the reason unset.
            val reasonIndex = reasonTypes.indexOfFirst { it.code == request.tripIncidentReasonType }
            // If the reason codes are [A, B] and the request holds B, then reasonIndex is 1, so
            // B's name is shown and index 1 is selected.
            if (reasonIndex >= 0) {
                delayReasonView.valueText = reasonTypes[reasonIndex].name
                delayReasonView.selectedIndex = reasonIndex
            }
        }

    }

    private fun onSubmitClicked(view: View) {

        if (!isFormValid()) {
            return
        }
        hideFragmentKeyboard()

        // 提交到viewModel
        submitRequest()

        // The request is saved before the parent is notified, so the next step sees the updated
        // data.
        callback.onStep1Complete()
    }

    private fun submitRequest() {
        with(binding) {
            // Each getData()!! throws if its date field is empty. The reason lookup needs a valid
            // selectedIndex. Attachments start as an empty list at this step.
            viewModel.setRequest(
                ClaimTravelDelayOccurrenceCreateRequest(
                    actualArrivalTimeView.getData()!!,
                    actualDepartureTimeView.getData()!!,
                    airplaneCompanyView.value,
                    arrivalView.value,
                    departureView.value,
                    airplaneNoView.value,
                    expectArrivalTimeView.getData()!!,
                    expectDepartureTimeView.getData()!!,
                    reasonTypes[delayReasonView.selectedIndex].code,
                    emptyList()
                )
            )
        }
    }

    private fun isFormValid() = !binding.hlScrollView.validate()

    interface Step1Callback {
        fun onStep1Complete()
    }
}
