/*
 * Fills and reads the first form of the claim through the RepatriationViewModel owned by the
 * parent fragment. The form is refilled whenever the view model's request emits, and the helper's
 * name follows the policy detail as it loads. Pressing Next validates the form and replaces the
 * request in the view model with one built from the fields. It then calls
 * Callback.onStepCompleted, so the parent saves the draft and moves on.
 */
package midavan

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowDetail
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationOccurrenceCreateRequest
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.ui.binding.MidavanStep1Binding
import app.event.ValueBox
import org.threeten.bp.LocalDate
import app.filepicker.AnalyticsLogger
import app.filepicker.hideFragmentKeyboard

/**
 * First step of the midavan claim: collects occurrence and helper details into the shared
 * request.
 */
class RepatriationOccurrenceStep1Fragment :
    BaseFragment<RepatriationViewModel, MidavanStep1Binding>() {
    /**
     * Implemented by the parent fragment, which is told once this step has stored its request.
     */
    interface Callback {
        fun onStepCompleted()
    }

    /**
     * This is the same instance as the parent's view model, so a request set here is visible to
     * the parent and to the later steps.
     */
    override fun createViewModel(): RepatriationViewModel =
        ViewModelProvider(requireParentFragment()).get(RepatriationViewModel::class.java)

    override fun createBinding2(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): MidavanStep1Binding =
        MidavanStep1Binding.inflate(layoutInflater, container, false)

    /**
     * Set in onCreate, before the view and its Next button exist.
     */
    private lateinit var callback: Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment must implement Callback, otherwise this cast throws in onCreate.
        callback = requireParentFragment() as Callback
    }

    override fun onResume() {
        super.onResume()
        // A detached fragment has no activity, and then nothing is logged.
        val activity = activity ?: return
        (activity.application as? HlApplication)?.let {
            Log.d("FirebaseLogEvent", "DHPClaimRepatriateReplaceStep1")
            // The event is logged on every resume, including when the user returns to this step
            // from a later one.
            it.analyticsLogger.logEvent("DHPClaimRepatriateReplaceStep1", Bundle())
            AnalyticsLogger.getInstance().logEvent("DHPClaimRepatriateReplaceStep1", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refills the form whenever the shared request changes, including when the user returns to
        // this step.
        viewModel.request.observe(viewLifecycleOwner) {
            populateFields(it)
        }

        // Emits once the parent's requestPolicyDetail has loaded, and updates the helper name
        // shown.
        viewModel.policyDetail.observe(viewLifecycleOwner) {
            onDomesticHelperChanged(it)
        }
        with(binding2) {
            // The occurrence date cannot lie in the future, so today is the latest day that can be
            // picked.
            occurDatePicker.setMaxDate(LocalDate.now())
            // The occurrence date may be at most three months in the past; termination,
            // midavan and immigration-notice dates may fall two months either side of today.
            occurDatePicker.setMinDate(LocalDate.now().minusMonths(3))
            serviceCommencementDatePicker.setMaxDate(LocalDate.now())
            employmentTerminationDatePicker.setMaxDate(LocalDate.now().plusMonths(2))
            employmentTerminationDatePicker.setMinDate(LocalDate.now().minusMonths(2))
            midavanDatePicker.setMaxDate(LocalDate.now().plusMonths(2))
            midavanDatePicker.setMinDate(LocalDate.now().minusMonths(2))
            immigrationNoticeDatePicker.setMaxDate(LocalDate.now().plusMonths(2))
            immigrationNoticeDatePicker.setMinDate(LocalDate.now().minusMonths(2))
            // Next is the only path from this step back to the parent.
            nextButton.setOnClickListener(::onSubmitClick)
        }
    }

    private fun populateFields(request: RepatriationOccurrenceCreateRequest) {
        with(binding2) {
            // The helper detail may not be loaded yet, so the name is set null-safely here and
            // updated again in onDomesticHelperChanged.
            val detail = viewModel.policyDetail.value as ClaimFlowDetail.DomesticHelper?
            domesticHelperNameView.setSubtitle(detail?.detail?.domesticHelper?.name)
            val helperInfo = request.domesticHelper
            // The stored commencement date and service years are shown again; serviceYears
            // round-trips through toString here and toInt in submitRequest.
            serviceCommencementDatePicker.setDate(ValueBox(helperInfo.serviceCommencement))
            serviceYearInput.writeText(helperInfo.serviceYears.toString())

            occurDatePicker.setDate(ValueBox(request.occurDateTime))
            placeInput.writeText(request.place)
            descriptionInput.setInputText(request.description)
            diagnosisInput.writeText(request.diagnosis)
            doctorNameInput.writeText(request.doctorName)
            doctorContactInput.writeText(request.doctorContact)
            employmentTerminationDatePicker.setDate(ValueBox(request.employmentTerminationDate))
            midavanDatePicker.setDate(ValueBox(request.midavanDate))
            immigrationNoticeDatePicker.setDate(ValueBox(request.immigrationNoticeDate))
            // Index 0 means "covered by other insurance" and 1 means not; a null coverage in the
            // request selects 1.
            coveredByOtherInsuranceView.setSelectedIndex(if (request.coveredByOtherInsurance == null) 1 else 0)
            val info = request.coveredByOtherInsurance
            // With no coverage, info is null and both fields receive null.
            insuranceCompanyNameView.writeText(info?.companyName)
            insurancePolicyNoView.writeText(info?.policyNo)
        }

    }

    /**
     * The cast requires a non-null DomesticHelper state, so this observer relies on policyDetail
     * only ever emitting that kind.
     */
    private fun onDomesticHelperChanged(state: ClaimFlowDetail?) {
        (state as ClaimFlowDetail.DomesticHelper).detail.run {
            binding2.domesticHelperNameView.setSubtitle(this.domesticHelper?.name)
        }

    }

    private fun onSubmitClick(view: View) {
        // Invalid input leaves the form as it is, and nothing is sent to the parent.
        if (isFormValid()) {
            // The loading dialog is shown here and not dismissed in this fragment.
            hideFragmentKeyboard()
            // setRequest happens before onStepCompleted, so the parent saves the request that was
            // just built.
            submitRequest()

            callback.onStepCompleted()
        }
    }

    /**
     * Every date picker read below uses !!, and serviceYears uses toInt, so a missing date or
     * non-numeric years would throw; onSubmitClick only calls this after isFormValid has passed.
     */
    private fun submitRequest() {
        // Company and policy number are read only when index 0 is selected, otherwise coverage is
        // null.
        val coveredByOtherInsurance =
            if (binding2.coveredByOtherInsuranceView.getSelectedIndex() == 0) {
                CoveredByOtherInsurance(
                    binding2.insuranceCompanyNameView.readText(),
                    binding2.insurancePolicyNoView.readText()
                )
            } else null
        // Name and permit number are left empty; this step supplies only commencement date and
        // service years.
        val helperInfo = DomesticHelper(
            serviceCommencement = binding2.serviceCommencementDatePicker.getData()!!.value,
            serviceYears = binding2.serviceYearInput.readText().toInt(),
            name = "",
            idNumber = "",
            relationship = "",
        )
        // The request is rebuilt wholesale, so any field not set here is replaced by its value in
        // this constructor call.
        viewModel.setRequest(
            RepatriationOccurrenceCreateRequest(
                emptyList(),
                coveredByOtherInsurance,
                binding2.descriptionInput.getInputText(),
                binding2.diagnosisInput.readText(),
                binding2.doctorContactInput.readText(),
                binding2.doctorNameInput.readText(),
                helperInfo,
                binding2.employmentTerminationDatePicker.getData()!!.value,
                binding2.immigrationNoticeDatePicker.getData()!!.value,
                binding2.occurDatePicker.getData()!!.value,
                binding2.placeInput.readText(),
                binding2.midavanDatePicker.getData()!!.value,
            )
        )
    }

    /**
     * Returns the negation of scrollView.validate(), so Next proceeds only when validate() reports
     * false.
     */
    private fun isFormValid(): Boolean {
        // validate() returns true when any field has an error
        return !binding2.scrollView.validate()
    }
}
