/*
 * Runs the first step of a medical accident claim. It builds the injury pickers from the order
 * options held by the ClaimFlowViewModel of the grandparent fragment. It fills the form from the
 * request LiveData of the AccidentMedicalClaimViewModel, which is scoped to the parent fragment.
 * On submit it checks that at least one body part is chosen and that validation passes, writes the
 * answers back through initRequest, and then notifies the parent through Callback. The picker
 * lists must be assigned before populateForm runs, because it indexes into them.
 */
package app.claim.accident

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimAccidentOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimOccurrenceAccidentBase
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.info.InjurySide
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView
import app.claim3.ClaimFlowViewModel
import app.filepicker.AnalyticsLogger
import app.filepicker.hideFragmentKeyboard
import app.filepicker.StatusTextFormatter
import app.ui.binding.AccidentStep1Binding
import org.threeten.bp.LocalDateTime

class MedicalAccidentStep1Fragment : BaseFragment<AccidentMedicalClaimViewModel, AccidentStep1Binding>() {
    private lateinit var callback: Callback
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    /**
     * These lists are lateinit and assigned only in onViewCreated. Picker positions map one-to-one
     * onto their entries, so reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var natureInjuryList: List<Category>
    private lateinit var bodySideList: List<InjurySide>
    private lateinit var headList: List<Category>
    private lateinit var trunkList: List<Category>
    private lateinit var upperLimbList: List<Category>
    private lateinit var lowerLimbList: List<Category>

    override fun createViewModel(): AccidentMedicalClaimViewModel {
        // Scoping to the parent fragment gives every fragment under that parent the same view
        // model instance and the same request.
        return ViewModelProvider(requireParentFragment()).get(AccidentMedicalClaimViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment must implement Callback, otherwise this cast throws
        // ClassCastException when the fragment is created.
        callback = requireParentFragment() as Callback
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AccidentStep1Binding {
        return AccidentStep1Binding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs the fragment to be nested two levels deep, because requireParentFragment
        // throws IllegalStateException when there is no parent.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)

        binding.occurDateTimeView.apply {
            // The occurrence date is limited to between one month before view creation and that
            // moment. Going back from a 31st into a 30-day month lands on the 30th.
            setMaxDate(LocalDateTime.now())
            setMinDate(LocalDateTime.now().minusMonths(1))
        }
        binding.policeReportDateTimePicker.apply {
            setMaxDate(LocalDateTime.now())
            // A police report may be dated up to 13 months before view creation.
            setMinDate(LocalDateTime.now().minusMonths(13))
        }
        claimFlowViewModel.orderOptions.value?.let {
            natureInjuryList = it.claim.natureOfInjury
            bodySideList = it.injurySides
            val allList = it.claim.bodyInjured
            // Body categories are split by comparing itemType with localized string resources. A
            // category whose itemType matches none of the four strings appears in no picker.
            headList = allList.filter { category ->
                category.itemType == getString(R.string.claim_accident_medical_step_1_item_type_head)
            }
            trunkList = allList.filter { category ->
                category.itemType == getString(R.string.claim_accident_medical_step_1_item_type_trunk)
            }
            upperLimbList = allList.filter { category ->
                category.itemType == getString(R.string.claim_accident_medical_step_1_item_type_upper_limb)
            }
            lowerLimbList = allList.filter { category ->
                category.itemType == getString(R.string.claim_accident_medical_step_1_item_type_lower_limb)
            }
        } ?: run {
            // With no order options, every picker gets an empty item array, and populateForm finds
            // no injury index.
            natureInjuryList = listOf()
            bodySideList = listOf()
            headList = listOf()
            trunkList = listOf()
            upperLimbList = listOf()
            lowerLimbList = listOf()
        }

        // The observer is registered only after the lists are set, because populateForm reads
        // them. It runs again each time the request value changes.
        getViewModel().request.observe(viewLifecycleOwner) {
            populateForm(it)
        }

        binding.apply {
            // Selection id 0 means yes and shows the detail layout, and any other id hides it. The
            // same 0-means-yes rule is used for every yes/no view in this class.
            policeReportView.setOnSelectListener { _, _, id ->
                StatusTextFormatter.setLinearVisible(policeReportLayout, id == 0)
            }

            coveredByOtherInsuranceView.setOnSelectListener { _, _, id ->
                StatusTextFormatter.setLinearVisible(coveredByOtherInsuranceLayout, id == 0)
            }

            witnessView.setOnSelectListener { _, _, id ->
                StatusTextFormatter.setLinearVisible(witnessLayout, id == 0)
            }

            natureInjuryView.setHintText(getString(R.string.order_step3_picker_please_select_hint))
            natureInjuryView.setup(
                R.string.claim_accident_medical_step_1_nature_of_injury_label,
                natureInjuryList.map { it.name }.toTypedArray()
            ) { value, index ->
                natureInjuryView.setValueText(value)
                natureInjuryView.setSelectedIndex(index)

                // Choosing the category whose code matches this resource shows the free-text
                // field. Submit reads that text only while the field is visible.
                if (natureInjuryList[index].code == getString(R.string.claim_accident_medical_step_1_code_in9)) {
                    natureInjuryOtherView.visibility = View.VISIBLE
                } else {
                    natureInjuryOtherView.visibility = View.GONE
                }
            }

            // The selection callbacks here do nothing. Checked states are read later through
            // getSelectArray when the user submits.
            injurySideView.setup(
                R.string.claim_accident_medical_step_1_part_of_injured_label,
                R.string.order_step3_picker_please_select_hint,
                bodySideList.map { it.name }.toTypedArray()
            ) { _, _ ->

            }

            headView.setup(
                R.string.claim_accident_medical_step_1_hand_label,
                R.string.order_step3_picker_please_select_hint,
                headList.map { it.name }.toTypedArray()
            ) { _, _ ->

            }

            neckTrunkView.setup(
                R.string.claim_accident_medical_step_1_neck_trunk_label,
                R.string.order_step3_picker_please_select_hint,
                trunkList.map { it.name }.toTypedArray()
            ) { _, _ ->

            }

            upperLimbsView.setup(
                R.string.claim_accident_medical_step_1_upper_limbs_label,
                R.string.order_step3_picker_please_select_hint,
                upperLimbList.map { it.name }.toTypedArray()
            ) { _, _ ->

            }

            lowerLimbsView.setup(
                R.string.claim_accident_medical_step_1_lower_limbs_label,
                R.string.order_step3_picker_please_select_hint,
                lowerLimbList.map { it.name }.toTypedArray()
            ) { _, _ ->

            }

            nextButton.setOnClickListener {
                onSubmitClick(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.application?.apply {
            (this as? HlApplication)?.apply {
                // The same event name goes to Firebase and to AnalyticsLogger on every start, but
                // only when the application is an HlApplication.
                val event = "ACCClaimMedicalStep1"
                Log.d("FirebaseLogEvent", event)
                firebaseAnalytics.logEvent(event, Bundle())
                AnalyticsLogger.getInstance().logEvent(event, null)
            }
        }
    }

    private fun populateForm(request: ClaimAccidentOccurrenceCreateRequest) {
        binding.occurDateTimeView.setDate(request.occurrenceAccidentBase.accidentDateTime)
        binding.descriptionView.setInputText(request.occurrenceAccidentBase.accidentDescription)
        binding.placeView.setValue(request.occurrenceAccidentBase.accidentPlace)

        val injuryIndex = natureInjuryList.let {
            it.indexOfFirst { category ->
                category.code == request.occurrenceAccidentBase.injury
            }
        }
        // indexOfFirst returns -1 when the request's injury code is not in natureInjuryList, and
        // the picker is then left unset; the list is empty whenever orderOptions had no
        // value at view creation.
        if (injuryIndex >= 0) {
            binding.natureInjuryView.setSelectedIndex(injuryIndex)
            binding.natureInjuryView.setValueText(natureInjuryList[injuryIndex].name)
        }

        // When injuryIndex is -1, getOrNull returns null, the comparison fails, and the
        // other-injury field is hidden.
        if (natureInjuryList.getOrNull(injuryIndex)?.code
            == getString(R.string.claim_accident_medical_step_1_code_in9)
        ) {
            binding.natureInjuryOtherView.visibility = View.VISIBLE
        } else {
            binding.natureInjuryOtherView.visibility = View.GONE
        }

        // The other-injury text is restored only when the field is visible. A null value is shown
        // as an empty string.
        if (binding.natureInjuryOtherView.visibility == View.VISIBLE) {
            binding.natureInjuryOtherView.setValue(request.occurrenceAccidentBase.otherInjury ?: "")
        }

        // Each flag is true when injuredSide contains that side's code. For side codes A and B
        // with injuredSide [B], the array is [false, true]. A null injuredSide leaves every flag
        // false.
        val injurySides = BooleanArray(bodySideList.size) { index ->
            request.occurrenceAccidentBase.injuredSide?.contains(
                bodySideList[index].code
            ) == true
        }
        binding.injurySideView.setItems(bodySideList.map { it.name }.toTypedArray(), injurySides)

        // The full injuredBodies list goes to all four pickers. Each picker marks only the codes
        // of its own category list.
        setupMultiSelect(headList, request.occurrenceAccidentBase.injuredBodies, binding.headView)
        setupMultiSelect(trunkList, request.occurrenceAccidentBase.injuredBodies, binding.neckTrunkView)
        setupMultiSelect(upperLimbList, request.occurrenceAccidentBase.injuredBodies, binding.upperLimbsView)
        setupMultiSelect(lowerLimbList, request.occurrenceAccidentBase.injuredBodies, binding.lowerLimbsView)

        // A stored witness report selects yes (index 0) and restores its fields. Without one, the
        // view is set to no (index 1).
        request.occurrenceAccidentBase.witnessReport?.let {
            binding.witnessNameView.setValue(it.witnessName)
            binding.witnessPhoneView.setValue(it.witnessContact)
            binding.witnessAddressView.setValue(it.witnessAddress)
            binding.witnessView.setSelectedIndex(0)
        } ?: binding.witnessView.setSelectedIndex(1)

        StatusTextFormatter.setLinearVisible(binding.witnessLayout, request.occurrenceAccidentBase.witnessReport != null)

        // requireFurtherTreatment true maps to index 0 and false maps to index 1.
        binding.requestFurtherTreatmentView.setSelectedIndex(if (request.requireFurtherTreatment) 0 else 1)

        // A non-null coveredByOtherInsurance selects yes. The company and policy fields are set
        // below whether or not it is null.
        binding.coveredByOtherInsuranceView.setSelectedIndex(if (request.coveredByOtherInsurance == null) 1 else 0)
        StatusTextFormatter.setLinearVisible(
            binding.coveredByOtherInsuranceLayout,
            request.coveredByOtherInsurance != null
        )
        binding.companyView.setValue(request.coveredByOtherInsurance?.companyName)
        binding.policyNoView.setValue(request.coveredByOtherInsurance?.policyNo)

        // The police report works the same way: yes when a report exists, and its four fields are
        // passed through the safe-call values.
        binding.policeReportView.setSelectedIndex(if (request.policeReport == null) 1 else 0)
        binding.policeReportDateTimePicker.setDate(request.policeReport?.reportDateTime)
        binding.policeNameView.setValue(request.policeReport?.policyStationName)
        binding.policeAddressView.setValue(request.policeReport?.policyStationAddress)
        binding.policeCaseReferenceNoView.setValue(request.policeReport?.caseReferenceNo)
        StatusTextFormatter.setLinearVisible(binding.policeReportLayout, request.policeReport != null)

        // isEmployment true maps to index 0 of the arise-out view.
        binding.ariseOutView.setSelectedIndex(if (request.isEmployment) 0 else 1)
    }

    private fun onSubmitClick(view: View) {
        val categoryCodes = getSelectedCategoryCodes()
        val injurySides = getSelectedBodySideCodes()

        // At least one body part must be chosen across the four pickers. When none is, all four
        // show an error and nothing is submitted.
        if(categoryCodes.isEmpty()){
            binding.headView.setErrorVisible(true)
            binding.neckTrunkView.setErrorVisible(true)
            binding.upperLimbsView.setErrorVisible(true)
            binding.lowerLimbsView.setErrorVisible(true)
        }else{
            // Submission goes ahead only when hlScrollView.validate() returns false.
            if (isReady()) {
                hideFragmentKeyboard()
                // The request is stored before onSuccess so the parent sees the updated values
                // when it reacts.
                submitRequest(categoryCodes, injurySides)
                callback.onSuccess()
            }
        }
    }

    private fun getSelectedCategoryCodes(): List<String> {
        return mutableListOf<String>().apply {
            // Each select array lines up with its list because setItems was built from the same
            // list. Codes are appended in the order head, trunk, upper limbs, lower limbs.
            binding.headView.getSelectArray().forEachIndexed { index, b ->
                if (b) {
                    add(headList[index].code)
                }
            }
            binding.neckTrunkView.getSelectArray().forEachIndexed { index, b ->
                if (b) {
                    add(trunkList[index].code)
                }
            }
            binding.upperLimbsView.getSelectArray().forEachIndexed { index, b ->
                if (b) {
                    add(upperLimbList[index].code)
                }
            }
            binding.lowerLimbsView.getSelectArray().forEachIndexed { index, b ->
                if (b) {
                    add(lowerLimbList[index].code)
                }
            }
        }
    }

    private fun getSelectedBodySideCodes(): List<String> {
        return mutableListOf<String>().apply {
            // Side codes are collected in bodySideList order from the injurySideView flags.
            binding.injurySideView.getSelectArray().forEachIndexed { index, b ->
                if (b) {
                    add(bodySideList[index].code)
                }
            }
        }
    }

    private fun setupMultiSelect(
        list: List<Category>,
        selectedCodes: List<String>?,
        view: HlMultipleAlertDialogView
    ) {
        // A null selectedCodes leaves every item unchecked. Item names and flags share the same
        // positions in list.
        val selectedItems = BooleanArray(list.size) { index ->
            selectedCodes?.contains(
                list[index].code
            ) == true
        }
        view.setItems(list.map { it.name }.toTypedArray(), selectedItems)
    }

    private fun submitRequest(categoryCodes: List<String>, injurySides: List<String>) {
        val viewModel = getViewModel()
        // Positional arguments: employment flag, accident base, further treatment flag, police
        // report, other-insurance cover.
        viewModel.initRequest(
            binding.ariseOutView.getSelectedIndex() == 0,
            ClaimOccurrenceAccidentBase(
                binding.occurDateTimeView.data!!,
                binding.placeView.getValue(),
                binding.descriptionView.getInputText(),
                natureInjuryList[binding.natureInjuryView.getSelectedIndex()].code,
                when (binding.natureInjuryOtherView.visibility) {
                    // The other-injury text is sent only while its field is visible, and null is
                    // sent otherwise.
                    View.VISIBLE -> binding.natureInjuryOtherView.getValue()
                    else -> null
                },
                injurySides,
                categoryCodes,
                when (binding.witnessView.getSelectedIndex()) {
                    // Witness index 0 builds a report from the three witness fields, and any other
                    // index sends no report.
                    0 -> ClaimWitnessReport(
                        binding.witnessNameView.getValue(),
                        binding.witnessPhoneView.getValue(),
                        binding.witnessAddressView.getValue()
                    )
                    else -> null
                }
            ),
            binding.requestFurtherTreatmentView.getSelectedIndex() == 0,
            when (binding.policeReportView.getSelectedIndex()) {
                // A police report is built only when yes is selected. Its date comes from the
                // picker, whose range was set in onViewCreated.
                0 -> PoliceReport(
                    binding.policeCaseReferenceNoView.getValue(),
                    binding.policeAddressView.getValue(),
                    binding.policeNameView.getValue(),
                    binding.policeReportDateTimePicker.data!!
                )
                else -> null
            },
            when (binding.coveredByOtherInsuranceView.getSelectedIndex()) {
                // Other-insurance cover is sent only when index 0 is selected.
                0 -> CoveredByOtherInsurance(
                    binding.companyView.getValue(),
                    binding.policyNoView.getValue()
                )
                else -> null
            }
        )
    }


    /**
     * The result is the negation of validate(), so a false return from validate() counts as ready.
     */
    private fun isReady() = !binding.hlScrollView.validate()

    /**
     * The parent fragment implements this interface. onSuccess is called after initRequest has
     * stored the step's answers.
     */
    interface Callback {
        fun onSuccess()
    }
}
