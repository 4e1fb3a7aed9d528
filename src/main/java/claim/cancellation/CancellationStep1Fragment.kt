/*
 * Collects the first step of a trip-cancellation claim (reason, dates, place, description,
 * scheduled travel, a COVID-19 flag and any other insurer) and stores it as a pending request on
 * the CancellationClaimViewModel shared with the parent fragment. Whenever that pending request
 * LiveData emits, bindRequest refills the form from it. The Next button validates the scroll view,
 * builds a new request in bindDataToViewModel and then notifies the parent through Callback.
 * Reason options come from the order options held by the grandparent's ClaimFlowViewModel,
 * filtered to the cancellation claim type.
 */
package claim.cancellation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim5.ClaimCategory
import app.claim3.ClaimFlowViewModel
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.ui.binding.CancellationStep1Binding
import app.event.ValueBox
import org.threeten.bp.LocalDate
import app.filepicker.AnalyticsLogger
import app.filepicker.Logger
import app.filepicker.hideFragmentKeyboard

class CancellationStep1Fragment : BaseFragment<CancellationClaimViewModel, CancellationStep1Binding>() {

    /**
     * Scoped to the grandparent fragment, while viewModel is scoped to the parent; assigned in
     * onViewCreated.
     */
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    /**
     * Cast from the parent fragment in onCreate, so the parent must implement Callback or the cast
     * throws ClassCastException.
     */
    private lateinit var callback: Callback
    /**
     * Position in this list is the index reasonView uses, so reason codes and selected indexes are
     * translated through it in both directions.
     */
    private lateinit var reasonTypes: List<Category>

    interface Callback {
        fun onCompleted()
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): CancellationStep1Binding {
        return CancellationStep1Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): CancellationClaimViewModel {
        return ViewModelProvider(requireParentFragment()).get(CancellationClaimViewModel::class.java)
    }

    private fun bindRequest(request: ClaimTravelCancellationOfTripOccurrenceCreateRequest) {
        // Expects occurDate to be set and reasonCode to be among reasonTypes, because indexOfFirst
        // yields -1 for an unknown code and reasonTypes[-1] throws.
        binding.occurDateTimePicker.setDate(ValueBox(request.occurDate!!))
        val reasonIndex = reasonTypes.indexOfFirst { it.code == request.reasonCode }
        binding.reasonView.setValueText(reasonTypes[reasonIndex].name)
        binding.reasonView.setSelectedIndex(reasonIndex)
        // Uses the same special-category rule as the reason picker in onViewCreated, so a restored
        // form shows the question exactly when a fresh pick would.
        binding.isCovid19.setVisibility(if (reasonTypes[reasonIndex].isSpecialCategory) View.VISIBLE else View.GONE)
        // Option 0 stands for "yes", option 1 for "no"
        binding.isCovid19.setSelectedIndex(if (request.isCovid19 != true) 1 else 0)
        binding.placeView.setValue(request.place)
        binding.descriptionView.setInputText(request.description)
        binding.scheduledTravelView.setValue(request.scheduledTravel)
        binding.curtailmentDateTimePicker.setDate(ValueBox(request.cancellationDate))
        binding.curtailmentNotifyDateTimePicker.setDate(ValueBox(request.notifyDate))
        // A stored other-insurance object selects option 0 and null selects option 1, the reverse
        // of the mapping in bindDataToViewModel.
        binding.coveredByOtherInsuranceView.setSelectedIndex(if (request.coveredByOtherInsurance == null) 1 else 0)
        binding.companyView.setValue(request.coveredByOtherInsurance?.companyName)
        binding.policyNoView.setValue(request.coveredByOtherInsurance?.policyNo)
    }

    private fun onNextClicked(view: View) {
        // Nothing is stored and the parent is not notified unless validation passes.
        if (isFormValid()) {
            hideFragmentKeyboard()
            bindDataToViewModel()
            callback.onCompleted()
        }
    }

    private fun bindDataToViewModel() {
        // Company and policy number are kept only when option 0 is chosen; otherwise they are
        // dropped even if typed.
        val coveredByOtherInsuranceData = if (binding.coveredByOtherInsuranceView.getSelectedIndex() == 0) {
            CoveredByOtherInsurance(
                binding.companyView.getValue(),
                binding.policyNoView.getValue()
            )
        } else {
            null
        }

        val occurDate = binding.occurDateTimePicker.getData()
        Logger.logDebug("CancellationStep1Fragment: bindDataToViewModel:112", occurDate?.value.toString())

        val curtailmentNotifyDate = binding.curtailmentNotifyDateTimePicker.getData()
        Logger.logDebug("CancellationStep1Fragment: bindDataToViewModel:112", curtailmentNotifyDate?.value.toString())

        val preciseReason = reasonTypes[binding.reasonView.getSelectedIndex()]
        // Stays null when policy detail is not loaded, the policy has isCovid19Applicable false or
        // the reason is not special; for example, an applicable policy with a special reason and
        // option 1 gives false.
        val isCovid19 = claimFlowViewModel.policyDetail.value?.let {
            if (it.isCovid19Applicable && preciseReason.isSpecialCategory) {
                binding.isCovid19.getSelectedIndex() == 0
            } else {
                null
            }
        }

        // The three dates use !!, so a picker without a date throws here; onNextClicked calls this
        // only after isFormValid has returned true.
        viewModel.setPendingRequest(
            ClaimTravelCancellationOfTripOccurrenceCreateRequest(
                occurDate = occurDate?.value!!,
                coveredByOtherInsurance = coveredByOtherInsuranceData,
                description = binding.descriptionView.getInputText(),
                scheduledTravel = binding.scheduledTravelView.getValue(),
                cancellationDate = binding.curtailmentDateTimePicker.getData()?.value!!,
                notifyDate = curtailmentNotifyDate?.value!!,
                place = binding.placeView.getValue(),
                reasonCode = preciseReason.code,
                isCovid19 = isCovid19,
            )
        )
    }

    private fun isFormValid(): Boolean {
        // The form counts as valid when validate() returns false, hence the negation.
        return !binding.hlScrollView.validate()
    }

    override fun onResume() {
        super.onResume()
        // If the activity is gone or its application is not HlApplication, neither analytics event
        // is logged.
        val app = activity?.application as? HlApplication ?: return
        val event = "TNVClaimCancellationStep1"
        Log.d("FirebaseLogEvent", event)
        app.firebaseAnalytics.logEvent(event, Bundle())
        AnalyticsLogger.getInstance().logEvent(event, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as Callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs a parent fragment that itself has a parent, and orderOptions must already hold a
        // value or the !! on the next line throws.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        reasonTypes = claimFlowViewModel.orderOptions.value!!.claim.tripIncidentReasonTypes.filter { it.claimTypeId == ClaimCategory.Cancellation.id }
        // Registered after reasonTypes is assigned because bindRequest indexes into that list.
        viewModel.getPendingRequestLiveData().observe(viewLifecycleOwner) { bindRequest(it) }
        // The picked index is not stored here; bindDataToViewModel reads it back from reasonView.
        binding.reasonView.setup(R.string.cancellation_reason_label, reasonTypes.map { it.name }.toTypedArray()) { text, index ->
            binding.reasonView.setValueText(text)
            binding.isCovid19.setVisibility(if (reasonTypes[index].isSpecialCategory) View.VISIBLE else View.GONE)
        }
        binding.nextButton.setOnClickListener(::onNextClicked)
        // All three pickers allow dates from thirteen months ago up to today, both computed when
        // the view is created.
        binding.curtailmentDateTimePicker.setMaxDate(LocalDate.now())
        binding.curtailmentDateTimePicker.setMinDate(LocalDate.now().minusMonths(13L))
        binding.curtailmentNotifyDateTimePicker.setMaxDate(LocalDate.now())
        binding.curtailmentNotifyDateTimePicker.setMinDate(LocalDate.now().minusMonths(13L))
        binding.occurDateTimePicker.setMaxDate(LocalDate.now())
        binding.occurDateTimePicker.setMinDate(LocalDate.now().minusMonths(13L))
    }
}
