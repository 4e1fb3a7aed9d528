/*
 * The step fragment shares HospitalClaimViewModel with its parent fragment and reports back
 * through OnBaseStepListener, which the parent must implement. Two observers drive the form. The
 * policy detail fills the helper's name, and the stored request refills every field, so coming
 * back to this step shows what was entered. On Next, a validated form becomes a new
 * HospitalOccurrenceCreateRequest stored through setRequest, and only then does the parent move
 * on.
 */
package claim.hospital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowDetail
import app.claim3.ClaimFlowState
import app.event.ValueBox
import app.filepicker.hideFragmentKeyboard
import app.ui.binding.HospitalStep1Binding
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalOccurrenceCreateRequest
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * First step of the domestic helper hospital claim: the helper's relationship and service start,
 * when and where the illness or injury happened, the diagnosis, the doctor and any other insurance.
 * Next stores the request in the shared HospitalClaimViewModel; the helper's identity is added from
 * the policy when the claim is sent.
 */
class DocumentsStepFragment : BaseFragment<HospitalClaimViewModel, HospitalStep1Binding>() {

    interface OnBaseStepListener {
        fun onNextStep()
    }

    /**
     * This is set in onCreate, before any click can reach onNextClick.
     */
    private lateinit var callback: OnBaseStepListener

    /**
     * The view model is scoped to the parent fragment, so sibling steps read and write the same
     * request.
     */
    override fun createViewModel(): HospitalClaimViewModel =
        ViewModelProvider(requireParentFragment()).get(HospitalClaimViewModel::class.java)

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): HospitalStep1Binding =
        HospitalStep1Binding.inflate(layoutInflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException when the parent does not implement
        // OnBaseStepListener.
        callback = requireParentFragment() as OnBaseStepListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            serviceCommencementDatePicker.setMaxDate(LocalDate.now())
            occurDateTimePicker.setMaxDate(LocalDateTime.now())
            // The occurrence must fall within the last three months. Example: opened at 10:00 on
            // 15 May, the earliest pickable moment is 10:00 on 15 February.
            occurDateTimePicker.setMinDate(LocalDateTime.now().minusMonths(3))
            // Index 0 ("yes") shows the other insurer's fields.
            coveredByOtherInsuranceView.setOnSelectListener { _, _, index -> showOtherInsurance(index == 0) }
            nextButton.setOnClickListener { onNextClick() }
        }
        viewModel.policyDetail.observe(viewLifecycleOwner) { onPolicyDetail(it) }
        // Each new request value overwrites every field, including the insurance choice.
        viewModel.request.observe(viewLifecycleOwner) { populate(it) }
    }

    private fun showOtherInsurance(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.insuranceCompanyNameView.visibility = visibility
        binding.insurancePolicyNoView.visibility = visibility
    }

    private fun onPolicyDetail(state: ClaimFlowState?) {
        // Any state other than ClaimFlowDetail.DomesticHelper, including null, leaves the name
        // subtitle unchanged.
        val detail = (state as? ClaimFlowDetail.DomesticHelper)?.detail ?: return
        binding.domesticHelperNameView.setSubtitle(detail.domesticHelper?.name)
    }

    private fun populate(request: HospitalOccurrenceCreateRequest) {
        with(binding) {
            relationshipView.setInputText(request.domesticHelper.relationship)
            serviceCommencementDatePicker.setDate(ValueBox(request.domesticHelper.serviceCommencement))
            occurDateTimePicker.setDate(request.occurDateTime)
            placeInput.setInputText(request.place)
            descriptionInput.setInputText(request.description)
            // A null diagnosis shows as an empty field.
            diagnosisInput.setInputText(request.diagnosis.orEmpty())
            doctorNameAddressInput.setInputText(request.doctorNameAddress)
            val insurance = request.coveredByOtherInsurance
            // Index 1 means "no", chosen when no other insurance is stored.
            coveredByOtherInsuranceView.setSelectedIndex(if (insurance == null) 1 else 0)
            // The visibility is set here directly, so the insurer fields match the restored
            // choice.
            showOtherInsurance(insurance != null)
            // The fields are cleared when there is no insurer, so earlier text does not linger.
            insuranceCompanyNameView.setInputText(insurance?.companyName.orEmpty())
            insurancePolicyNoView.setInputText(insurance?.policyNo.orEmpty())
        }
    }

    /**
     * A missing field ends the click here. Nothing is stored, and the step does not advance.
     */
    private fun onNextClick() {
        // validate() is true when a field is missing.
        if (binding.hlScrollView.validate()) {
            return
        }
        hideFragmentKeyboard()
        with(binding) {
            // Name and id stay blank and serviceYears stays 0, because this form has no inputs for
            // them. The !! relies on validation having required a commencement date.
            val helper = DomesticHelper(
                name = "",
                idNumber = "",
                serviceCommencement = serviceCommencementDatePicker.getData()!!.value!!,
                serviceYears = 0,
                relationship = relationshipView.getInputText(),
            )
            // Any selection other than index 0 drops the insurer text, even if some was typed.
            val insurance = if (coveredByOtherInsuranceView.getSelectedIndex() == 0) {
                CoveredByOtherInsurance(insuranceCompanyNameView.getInputText(), insurancePolicyNoView.getInputText())
            } else null
            // The request is replaced as a whole, not merged with the previous one.
            viewModel.setRequest(
                HospitalOccurrenceCreateRequest(
                    coveredByOtherInsurance = insurance,
                    description = descriptionInput.getInputText(),
                    doctorNameAddress = doctorNameAddressInput.getInputText(),
                    diagnosis = diagnosisInput.getInputText(),
                    domesticHelper = helper,
                    occurDateTime = occurDateTimePicker.getData()!!,
                    place = placeInput.getInputText(),
                )
            )
        }
        // This is called after setRequest, so the next step already sees the stored request.
        callback.onNextStep()
    }
}
