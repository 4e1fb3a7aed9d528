/*
 * First step of the domestic helper infidelity claim. It reads the helper's address from
 * ClaimFlowViewModel to prefill both place fields. It then fills every field again from
 * InfidelityViewModel's stored request and shows the helper's name from that model's policyDetail.
 * On Next, the form is validated and the widget values become an
 * InfidelityOccurrenceCreateRequest, which is stored back in InfidelityViewModel. Only then is the
 * parent told through InfidelityCallback.
 */
package claim.infidelity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowState
import app.claim3.ClaimFlowViewModel
import app.event.ValueBox
import app.filepicker.hideFragmentKeyboard
import app.ui.binding.HelperInfidelityStep1Binding
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.InfidelityOccurrenceCreateRequest
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Step form for an infidelity occurrence, sharing InfidelityViewModel with its parent fragment so
 * entered data survives moving between steps.
 */
class InfidelityStep1Fragment : BaseFragment<InfidelityViewModel, HelperInfidelityStep1Binding>(){
    /**
     * Set in onViewCreated. Its policy detail supplies the helper address used to prefill the
     * place fields.
     */
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    /**
     * Set in onCreate from the parent fragment and used only after a valid submit.
     */
    private lateinit var callback: InfidelityCallback

    /**
     * Implemented by the parent fragment, which is told through it when this step's request is
     * ready.
     */
    interface InfidelityCallback {
        fun onStep1Submit()
    }

    override fun createViewModel(): InfidelityViewModel {
        return ViewModelProvider(requireParentFragment()).get(InfidelityViewModel::class.java)
    }

    /**
     * attachToRoot is false because the fragment attaches the view to the container itself.
     */
    override fun createBinding2(inflater: LayoutInflater, container: ViewGroup?): HelperInfidelityStep1Binding {
        return HelperInfidelityStep1Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment must implement InfidelityCallback, otherwise this cast throws when
        // the fragment is created.
        callback = requireParentFragment() as InfidelityCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ClaimFlowViewModel is scoped two fragment levels up, so this fragment must sit inside a
        // child of the claim flow host.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // Assumes the policy detail is already loaded and is a domestic helper detail; a null
        // value or another state type throws here.
        val helperDetail = claimFlowViewModel.policyDetail.value!!.run { this as ClaimFlowState.DomesticHelperDetail2 }.detail
        // Both place fields start with the helper address, and bindRequest later overwrites them
        // with any saved request values.
        binding2.employmentPlaceView.setInputText(helperDetail.domesticHelper?.address?.toString().orEmpty())
        binding2.lossPlaceView.setInputText(helperDetail.domesticHelper?.address?.toString().orEmpty())

        // Commencement and discovery dates cannot be later than the moment the view was created.
        binding2.serviceCommencementDatePicker.setMaxDate(LocalDate.now())
        binding2.discoveryDateTime.setMaxDate(LocalDateTime.now())
        // Together with the lower bound below, this keeps the report time within the thirteen
        // months up to view creation.
        binding2.reportDateTime.setMaxDate(LocalDateTime.now())
        // The report date's lower bound is derived from the same value used for its upper bound.
        binding2.reportDateTime.setMinDate(LocalDateTime.now().minusMonths(13))
        // 偵測loss place 是否顯示
        binding2.lossOccurView.setOnSelectListener { _, _, checkedId ->
            binding2.lossPlaceView.setVisibility(if (checkedId == 0) View.GONE else View.VISIBLE)
        }
        // Restores previously entered answers whenever the shared request changes, for example
        // when returning to this step.
        viewModel.request.observe(viewLifecycleOwner) { bindRequest(it) }
        // The helper name comes from InfidelityViewModel's own policyDetail, not from the
        // ClaimFlowViewModel read above.
        viewModel.policyDetail
                .observe(viewLifecycleOwner) {
                    bindDomesticHelper(it)
                }
        // Next only validates and submits. Moving to the next step is left to the parent.
        binding2.nextButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun bindRequest(request: InfidelityOccurrenceCreateRequest) {
        // Runs on every request change and overwrites each field, including the place fields
        // prefilled from the helper address.
        binding2.relationshipView.setInputText(request.domesticHelper.relationship)
        binding2.serviceCommencementDatePicker.setDate(ValueBox(request.domesticHelper.serviceCommencement))
        // Years are shown as text here and parsed back with toInt in submitForm.
        binding2.serviceYearView.setInputText(request.domesticHelper.serviceYears.toString())
        binding2.employmentPlaceView.setInputText(request.domesticHelper.address)

        binding2.discoveryDateTime.setDate(request.discoveryDateTime)

        // Option 0 means the loss occurred at the employer, so no separate loss place is asked
        // for; this matches the check in submitForm.
        if (request.isLossOccurred) {
            binding2.lossOccurView.setSelectedIndex(0)
            binding2.lossPlaceView.setVisibility(View.GONE)
        } else {
            binding2.lossOccurView.setSelectedIndex(1)
            binding2.lossPlaceView.setVisibility(View.VISIBLE)
            // The stored loss place is restored only in the not-at-employer case, which is the one
            // where the field is visible.
            binding2.lossPlaceView.setInputText(request.occurPlace)
        }

        binding2.discoveryDescriptionView.setInputText(request.description)

        // Option 0 of the police report question means a report exists, and only then are its
        // fields filled.
        val policeReport = request.policeReport
        if (policeReport != null) {
            // The report fields are filled only when a report exists. With none, whatever was
            // typed into them earlier stays in the widgets.
            binding2.reportDateTime.setDate(policeReport.reportDateTime)
            binding2.reportStationNameView.setInputText(policeReport.policyStationName)
            binding2.reportStationPlaceView.setInputText(policeReport.policyStationAddress)
            binding2.reportReferenceNumberView.setInputText(policeReport.caseReferenceNo)
            binding2.reportPoliceView.setSelectedIndex(0)
        } else {
            binding2.reportPoliceView.setSelectedIndex(1)
        }

        // Option 0 means another insurer covers the loss, and only then are its name and policy
        // number shown.
        val otherCoveredByInsurance = request.coveredByOtherInsurance
        if (otherCoveredByInsurance != null) {
            binding2.otherPolicyCoverNameView.setInputText(otherCoveredByInsurance.companyName)
            binding2.otherPolicyCoverPolicyView.setInputText(otherCoveredByInsurance.policyNo)
            binding2.otherPolicyCoverView.setSelectedIndex(0)
        } else {
            binding2.otherPolicyCoverView.setSelectedIndex(1)
        }
    }


    /**
     * Assumes the claim flow state is always a domestic helper detail; a null or other state makes
     * this cast throw.
     */
    private fun bindDomesticHelper(state: ClaimFlowState?) {
        val helperDetail = (state as ClaimFlowState.DomesticHelperDetail2).detail
        // The name may be null when the detail has no domestic helper, and setValue receives it as
        // is.
        binding2.helperNameView.setValue(helperDetail.domesticHelper?.name)
    }

    private fun onSubmitClick(view: View) {
        if (isFormValid()) {
            // The request is stored before the parent is notified, so the parent reads the
            // finished request in onStep1Submit.
            hideFragmentKeyboard()
            submitForm()
            callback.onStep1Submit()
        }
    }

    /**
     * Reads every widget afresh into a new request and expects a validated form. A missing
     * commencement date fails the non-null assertion, and non-numeric service years make toInt
     * throw NumberFormatException.
     */
    private fun submitForm() {
        // Name fields are left empty and id null; only the employment details come from this form.
        val helper = DomesticHelper(
                name = "",
                idNumber = "",
                serviceCommencement = binding2.serviceCommencementDatePicker.data?.value!!,
                serviceYears = binding2.serviceYearView.getInputText().toInt(),
                address = binding2.employmentPlaceView.getInputText(),
                relationship = binding2.relationshipView.getInputText()
        )



        // Selected index 0 on the loss question marks the loss as happening at the employer, which
        // is the same option that hides the loss place field.
        val isEmployer = binding2.lossOccurView.selectedIndex == 0
        // A police report is built only for option 0, and then its report date must be set, or the
        // non-null assertion throws.
        val policeReport = if(binding2.reportPoliceView.selectedIndex == 0)
            PoliceReport(binding2.reportReferenceNumberView.getInputText(),
                    binding2.reportStationPlaceView.getInputText(),
                    binding2.reportStationNameView.getInputText(),
                    binding2.reportDateTime.data!!)
        else null

        // An empty loss place, as happens when the employer option hides the field, falls back to
        // the employment place.
        val lossPlace:String = if(binding2.lossPlaceView.getInputText().length > 0) binding2.lossPlaceView.getInputText() else binding2.employmentPlaceView.getInputText()
        val discoveryDescription = binding2.discoveryDescriptionView.getInputText()
        // The discovery date must already be set, because the non-null assertion throws otherwise.
        val discoveryDate = binding2.discoveryDateTime.data!!

        // Option 1 ignores any name and policy number still typed in the other insurer fields, and
        // the request gets null.
        val coveredByOtherInsurance = if(binding2.otherPolicyCoverView.selectedIndex == 0)
            CoveredByOtherInsurance(binding2.otherPolicyCoverNameView.getInputText(), binding2.otherPolicyCoverPolicyView.getInputText())
        else null




        // Every field of the request is rebuilt from the widgets and constants, so nothing from an
        // earlier stored request carries over, such as a helper name.
        val request = InfidelityOccurrenceCreateRequest(helper, isEmployer, policeReport,
                occurPlace = lossPlace,
                description = discoveryDescription,
                discoveryDateTime = discoveryDate,
                coveredByOtherInsurance = coveredByOtherInsurance)


        //bind to viewModel
        viewModel.setRequest(request)

    }

    /**
     * Returns true if the form is valid
     */
    private fun isFormValid(): Boolean {
        // validate() returning true is treated here as the form being invalid, so the meaning of
        // that return value decides whether submission goes ahead.
        if(binding2.hlScrollView.validate()){
            return false
        }

        return true
    }
}
