/*
 * Drives the first step of an overseas student cancellation claim. It reads the reason categories
 * and policy detail from a claim flow view model held two fragments up, and fills its fields from
 * a request kept in a view model scoped to the parent fragment. When Next is pressed and the form
 * passes validation, it builds a fresh request from the fields, stores it in that view model and
 * asks the parent to advance. The parent must implement StepCallback. Order options must already
 * be loaded before this view is created.
 */
package app.occurrence

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowState
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.filepicker.hideFragmentKeyboard
import app.ui.binding.CancellationStep1Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation.ClaimOsiCancellationOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import org.threeten.bp.LocalDate

class OsiCancellationStep1Fragment : BaseFragment<CancellationOccurrenceViewModel, CancellationStep1Binding>() {

    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var callback: StepCallback

    interface StepCallback {
        fun onNext()
    }

    /**
     * Reason categories for this claim type only; dropdown positions line up with this list, so a
     * selected index maps straight to a Category here.
     */
    private lateinit var reasonTypes: List<Category>

    /**
     * Scoped to the parent fragment rather than this one, so the stored request outlives this
     * fragment and is returned to any other caller asking the parent for it.
     */
    override fun createViewModel(): CancellationOccurrenceViewModel = ViewModelProvider(requireParentFragment()).get(CancellationOccurrenceViewModel::class.java)

    override fun createBinding2(layoutInflater: LayoutInflater, container: ViewGroup?): CancellationStep1Binding {
        return CancellationStep1Binding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException when the parent fragment does not implement
        // StepCallback, so the failure shows up at creation rather than on Next.
        callback = requireParentFragment() as StepCallback
    }

    override fun onResume() {
        super.onResume()
        // The same event name goes to both Firebase and AnalyticsLogger on every resume, but only
        // when the application is an HlApplication.
        activity?.application?.let {
            if (it is HlApplication) {
                Log.d("FirebaseLogEvent", "OSIClaimCancellationStep1")
                it.firebaseAnalytics.logEvent("OSIClaimCancellationStep1", Bundle())
                AnalyticsLogger.getInstance().logEvent("OSIClaimCancellationStep1", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.coveredByOtherInsuranceView.setLabel(getString(R.string.working_holiday_other_insurance_label))

        // The claim flow view model is owned by the fragment two levels up
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)

        setFieldLabels()

        // The !! means order options must already hold a value when the view is created; a null
        // here throws.
        val orderOptions = claimFlowViewModel.orderOptions.value!!
        reasonTypes = orderOptions.claim.tripIncidentReasonTypes
            .filter { it.claimTypeId == ClaimCategory.OverseasStudentCancellation.id }

        claimFlowViewModel.policyDetail.observe(viewLifecycleOwner) { showInsuredPerson(it) }
        // Registered after reasonTypes is assigned, because populateForm indexes into that list.
        viewModel.requestLiveData.observe(viewLifecycleOwner) { populateForm(it) }

        binding.reasonView.setup(
            R.string.cancellation_reason_label,
            reasonTypes.map { it.name }.toTypedArray(),
            object : (String, Int) -> Unit {
                // index is the position in the names array built from reasonTypes, so
                // reasonTypes[index] is the chosen Category; the COVID-19 question is shown only
                // for special categories.
                override fun invoke(text: String, index: Int) {
                    binding.reasonView.setValueText(text)
                    binding.isCovid19.setVisibility(if (reasonTypes[index].isSpecialCategory) View.VISIBLE else View.GONE)
                }
            }
        )
        binding.nextButton.setOnClickListener { onNextClicked(it) }

        // All three pickers allow dates from thirteen months before today up to today, computed
        // once when the view is created.
        binding.curtailmentDateTimePicker.apply {
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13L))
        }
        binding.curtailmentNotifyDateTimePicker.apply {
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13L))
        }
        binding.occurDateTimePicker.apply {
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13L))
        }
    }

    private fun showInsuredPerson(selectedState: ClaimFlowState) {
        // Only the InsuredPersonSelected state updates the name view, using the first insured
        // person; other states leave it as it was.
        if (selectedState is ClaimFlowState.InsuredPersonSelected) {
            val insuredPersonInfo: InsuredPerson = selectedState.policyDetail.insuredPersons.first()
            binding.nameView.apply {
                setSubtitle(insuredPersonInfo.name)
                setEnable(false)
                setVisibility(View.VISIBLE)
            }
        }
    }

    private fun setFieldLabels() {
        binding.nameView.setTitle(getString(R.string.overseas_student_claim_name_of_insured_person_title))
        binding.occurDateTimePicker.setLabel(R.string.overseas_student_claim_cancellation_happen_day_label)
        binding.reasonView.setLabelText(getString(R.string.overseas_student_claim_cancellation_happen_reason_label))
        binding.scheduledTravelView.setTitleText(getString(R.string.overseas_student_claim_future_trip))
        binding.curtailmentDateTimePicker.setLabel(R.string.overseas_student_claim_cancellation_future_day_label)
    }

    /**
     * The form counts as valid when validate() returns false.
     */
    private fun isFormValid() = !binding.hlScrollView.validate()

    private fun populateForm(request: ClaimOsiCancellationOccurrenceCreateRequest) {
        binding.occurDateTimePicker.setDate(ValueBox(request.occurDate))

        // Maps the stored reason code back to its position, so the dropdown, its text and the
        // COVID-19 visibility match the saved request.
        val plantedIndex = reasonTypes.indexOfFirst { item -> item.code == request.reasonCode }
        binding.reasonView.setValueText(reasonTypes[plantedIndex].name)
        binding.reasonView.setSelectedIndex(plantedIndex)
        binding.isCovid19.setVisibility(if (reasonTypes[plantedIndex].isSpecialCategory) View.VISIBLE else View.GONE)
        // Index 0 means yes; a false or null flag selects 1.
        binding.isCovid19.setSelectedIndex(if (request.isCovid19 == true) 0 else 1)

        binding.placeView.setInputText(request.place)
        binding.descriptionView.setInputText(request.description)
        binding.scheduledTravelView.setInputText(request.scheduledTravel)
        binding.curtailmentDateTimePicker.setDate(ValueBox(request.cancellationDate))
        binding.curtailmentNotifyDateTimePicker.setDate(ValueBox(request.notifyDate))

        // A present insurance object selects yes (0) and null selects no (1), mirroring how
        // submitRequest builds it.
        binding.coveredByOtherInsuranceView.setSelectedIndex(if (request.coveredByOtherInsurance == null) 1 else 0)

        val insurance = request.coveredByOtherInsurance
        binding.companyView.setInputText(insurance?.companyName)
        binding.policyNoView.setInputText(insurance?.policyNo)
    }

    /**
     * The request is stored before callback.onNext(), so the parent sees the new values when it
     * moves on; an invalid form does nothing.
     */
    private fun onNextClicked(v: View) {
        if (isFormValid()) {
            hideFragmentKeyboard()
            submitRequest()
            callback.onNext()
        }
    }

    private fun submitRequest() {
        val coveredByOtherInsuranceViewValue = binding.coveredByOtherInsuranceView.getSelectedIndex()
        // Index 0 builds the insurance from the company and policy fields; any other index,
        // including none, yields null.
        val insurance = if (coveredByOtherInsuranceViewValue == 0) {
            // yes
            CoveredByOtherInsurance(
                binding.companyView.getInputText(),
                binding.policyNoView.getInputText()
            )
        } else {
            // no
            null
        }

        val orderOptionState = claimFlowViewModel.policyDetail.value
        // The COVID-19 answer is sent only when the policy detail marks it applicable; otherwise
        // it is null, whatever the hidden selector holds.
        val isCovid19 = if (orderOptionState?.isCovid19Applicable == true) {
            binding.isCovid19.getSelectedIndex() == 0
        } else null

        // The !! on each date relies on validation having required every picker to hold a date;
        // the reason code comes from the dropdown's selected index.
        viewModel.setRequest(
            ClaimOsiCancellationOccurrenceCreateRequest(
                cancellationDate = binding.curtailmentDateTimePicker.data?.value!!,
                coveredByOtherInsurance = insurance,
                description = binding.descriptionView.getInputText(),
                scheduledTravel = binding.scheduledTravelView.getInputText(),
                notifyDate = binding.curtailmentNotifyDateTimePicker.data?.value!!,
                occurDate = binding.occurDateTimePicker.data?.value!!,
                place = binding.placeView.getInputText(),
                reasonCode = reasonTypes[binding.reasonView.selectedIndex].code,
                isCovid19 = isCovid19
            )
        )
    }
}
