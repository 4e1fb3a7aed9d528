/*
 * Drives the first form step of a hospital cash claim. It fills the form from a draft request held
 * by a view model shared with the parent fragment, shows or hides dependent sections as answers
 * change, and on submit checks the form and writes the collected values back to that view model.
 * Picker choices come from order options in a flow view model owned by the grandparent fragment,
 * and these must be loaded before the view is created. Prior treatments and other insurances live
 * in view model lists; the fragment redraws their rows whenever those lists change and opens
 * dialog fragments to add entries. After a successful submit it tells the parent through
 * OnClaimSubmittedListener.
 */
package app.claim.hospitalcash

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import claim.CoveredByOtherInsuranceFragment
import claim.PriorTreatmentFragment
import app.claim3.ClaimFlowViewModel
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimOccurrenceAccidentBase
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimHospitalCashOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimHospitalization
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimPriorTreatment
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.info.InjurySide
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView
import app.ui.binding.HospitalCashStep1Binding
import org.threeten.bp.LocalDateTime
import app.filepicker.AnalyticsLogger
import app.filepicker.Logger
import app.filepicker.DateUtilsKt
import app.filepicker.StatusTextFormatter
import app.filepicker.hideFragmentKeyboard
import app.ui.widget.ActionDeleteView

/**
 * Both the binding and the view model come from BaseFragment through createBinding and
 * createViewModel. The view model is fetched from the parent fragment's scope, so its draft, lists
 * and submitted details outlive this fragment's view.
 */
class HospitalCashStep1Fragment : BaseFragment<HospitalCashClaimViewModel, HospitalCashStep1Binding>() {

    /**
     * Implemented by the parent fragment. onSubmitSuccess is called only after the form passes
     * scroll view validation and the details have been written to the view model.
     */
    interface OnClaimSubmittedListener {
        fun onSubmitSuccess()
    }

    /**
     * Set in onCreate from the parent fragment, so the parent has to implement
     * OnClaimSubmittedListener or the cast throws.
     */
    private lateinit var callback: OnClaimSubmittedListener
    /**
     * Scoped to the grandparent fragment, so the order options it carries are shared with the rest
     * of the claim flow.
     */
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    /**
     * These option lists are taken from the order options in onViewCreated. The picker views use
     * the same order, so a selected index maps straight to an entry here and its code. They must
     * be assigned before any setup or populateForm call reads them.
     */
    private lateinit var natureInjuryList: List<Category>
    private lateinit var bodySideList: List<InjurySide>
    private lateinit var headList: List<Category>
    private lateinit var upperLimbList: List<Category>
    private lateinit var lowerLimbList: List<Category>
    private lateinit var trunkList: List<Category>

    /**
     * One instance is shared by both list containers. Whichever of showPriorTreatments or
     * showCoveredInsurances runs sets its top margin to 72 pixels and assigns it to its own
     * container.
     */
    private val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as OnClaimSubmittedListener
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): HospitalCashStep1Binding {
        return HospitalCashStep1Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): HospitalCashClaimViewModel {
        // Fetched from the parent fragment's store, so any other fragment that asks the parent for
        // this type gets the same instance and the same draft.
        return ViewModelProvider(requireParentFragment())[HospitalCashClaimViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this step logs the event again. This happens only
        // when the application is HlApplication, and the event goes to both Firebase Analytics and
        // AnalyticsLogger with no parameters.
        activity?.application?.let { application ->
            if (application is HlApplication) {
                val eventName = "HSPClaimMedicalStep1"
                Log.d("FirebaseLogEvent", eventName)
                application.firebaseAnalytics.logEvent(eventName, Bundle())
                AnalyticsLogger.getInstance().logEvent(eventName, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow view model is owned two levels up: the parent fragment's own parent.
        // requireParentFragment throws if either level is missing.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment())[ClaimFlowViewModel::class.java]

        // Date time picker
        binding.admissionDateTimeView.apply {
            // Admission and discharge can be picked from 60 days before now up to now. Now is read
            // when the view is created, so the window stays fixed while the screen is open.
            setMaxDate(LocalDateTime.now())
            setMinDate(LocalDateTime.now().minusDays(60L))
        }

        binding.dischargeDateTimeView.apply {
            setMaxDate(LocalDateTime.now())
            setMinDate(LocalDateTime.now().minusDays(60L))
        }

        // The accident date reaches back further, to twelve months before now.
        binding.accidentDateTimeView.apply {
            setMaxDate(LocalDateTime.now())
            setMinDate(LocalDateTime.now().minusMonths(12L))
        }

        (claimFlowViewModel.orderOptions.value!! as OrderOptions).apply {
            // The order options must already be loaded, because the value is force-unwrapped and
            // cast. Body parts are split into four groups by matching each item's itemType to a
            // string resource, so an item whose type matches none of them appears in no picker.
            natureInjuryList = this.claim.natureOfInjury
            bodySideList = this.injurySides
            headList =
                this.claim.bodyInjured.filter { it.itemType == getString(R.string.claim_accident_medical_step_1_item_type_head) }
            upperLimbList =
                this.claim.bodyInjured.filter { it.itemType == getString(R.string.claim_accident_medical_step_1_item_type_upper_limb) }
            lowerLimbList =
                this.claim.bodyInjured.filter { it.itemType == getString(R.string.claim_accident_medical_step_1_item_type_lower_limb) }
            trunkList =
                this.claim.bodyInjured.filter { it.itemType == getString(R.string.claim_accident_medical_step_1_item_type_trunk) }
        }

        // Populate form when data is ready
        viewModel.getRequest().observe(viewLifecycleOwner, Observer { draftOccurrence ->
            populateForm(draftOccurrence)
        })

        // Index 0 of the prior treatment answer shows its list section and any other index hides
        // it. The insurance answer below follows the same index 0 rule, and so do the checks in
        // onSubmitClick.
        binding.priorTreatmentView.setOnSelectListener { _, _, selectedIndex ->
            StatusTextFormatter.setFrameVisible(binding.priorTreatmentLayout, selectedIndex == 0)
        }

        binding.coveredByOtherInsuranceView.setOnSelectListener { _, _, selectedIndex ->
            StatusTextFormatter.setFrameVisible(binding.coveredByOtherInsuranceLayout, selectedIndex == 0)
        }

        // Index 0 treats the cause as an accident: the accident section shows and the diagnosis
        // field hides. Every other index does the reverse. submitOccurrence uses the same index to
        // choose between accident details and a diagnosis.
        binding.causeAccidentView.setOnSelectListener { _, _, index ->
            if (index == 0) {
                binding.accidentView.visibility = View.VISIBLE
                binding.diagnosisView.visibility = View.GONE
            } else {
                binding.accidentView.visibility = View.GONE
                binding.diagnosisView.visibility = View.VISIBLE
            }
        }

        // Each emission of these lists rebuilds the rows from scratch. Entries added or removed
        // elsewhere in the view model therefore show up here without a manual refresh.
        viewModel.getPriorTreatments().observe(viewLifecycleOwner, Observer { priorTreatments ->
            showPriorTreatments(priorTreatments)
        })

        viewModel.getOtherInsurances().observe(viewLifecycleOwner, Observer { insurances ->
            showCoveredInsurances(insurances)
        })

        // The nature picker stores the chosen index itself. When the chosen entry's code equals
        // the code_in9 string resource, the free text field for another nature appears, and
        // submitOccurrence sends that text only while the field is visible.
        binding.natureInjuryView.apply {
            this.setup(R.string.claim_accident_medical_step_1_nature_of_injury_label,
                natureInjuryList.map { it.name }.toTypedArray()) { text, index ->
                this.setValueText(text)
                this.setSelectedIndex(index)
                if (natureInjuryList[index].code == getString(R.string.claim_accident_medical_step_1_code_in9)) {
                    this@HospitalCashStep1Fragment.binding.natureInjuryOtherView.visibility = View.VISIBLE
                } else {
                    this@HospitalCashStep1Fragment.binding.natureInjuryOtherView.visibility = View.GONE
                }
            }
        }
        // Tapping either list title opens an empty dialog for adding a new entry.
        binding.coveredByOtherInsuranceTitle.setOnClickListener { onAddCoveredInsuranceClick(it) }
        binding.priorTreatmentViewTitle.setOnClickListener { onAddPriorTreatmentClick(it) }

        // The multi-select pickers get listeners that do nothing. Their choices are read later
        // from selectArray when the form is submitted.
        binding.injurySideView.setup(R.string.claim_accident_medical_step_1_part_of_injured_label,
            R.string.order_step3_picker_please_select_hint,
            bodySideList.map { it.name }.toTypedArray(), BodySideSelectionListener)

        binding.headView.setup(R.string.claim_accident_medical_step_1_hand_label,
            R.string.order_step3_picker_please_select_hint,
            headList.map { it.name }.toTypedArray(), HeadSelectionListener)

        binding.neckTrunkView.setup(R.string.claim_accident_medical_step_1_neck_trunk_label,
            R.string.order_step3_picker_please_select_hint,
            trunkList.map { it.name }.toTypedArray(), TrunkSelectionListener)

        binding.upperLimbsView.setup(R.string.claim_accident_medical_step_1_upper_limbs_label,
            R.string.order_step3_picker_please_select_hint,
            upperLimbList.map { it.name }.toTypedArray(), UpperLimbSelectionListener)

        binding.lowerLimbsView.setup(R.string.claim_accident_medical_step_1_lower_limbs_label,
            R.string.order_step3_picker_please_select_hint,
            lowerLimbList.map { it.name }.toTypedArray(), LowerLimbSelectionListener)

        binding.nextButton.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Restores a saved draft into the views, and whether accidentDetails is set decides the cause.
     * When it is set, index 0 is chosen and the accident fields, pickers and witness are filled.
     * When it is null, index 1 is chosen and the diagnosis text is shown. The insurance and prior
     * treatment answers follow whether their draft values are null.
     */
    private fun populateForm(draftOccurrence: ClaimHospitalCashOccurrenceCreateRequest) {
        binding.admissionDateTimeView.setDate(draftOccurrence.hospitalDetails.admissionDate)
        binding.dischargeDateTimeView.setDate(draftOccurrence.hospitalDetails.dischargeDate)
        binding.hospitalNameView.setValueEditText(draftOccurrence.hospitalDetails.hospitalName)
        binding.familyNameAddressView.setInputText(draftOccurrence.familyNameAddress)
        binding.descriptionView.setValueEditText(draftOccurrence.description)
        if (draftOccurrence.accidentDetails != null) {
            binding.causeAccidentView.setSelectedIndex(0)
            binding.accidentDateTimeView.setDate(draftOccurrence.accidentDetails!!.accidentDateTime)
            binding.accidentDescriptionView.setInputText(draftOccurrence.accidentDetails!!.accidentDescription)
            binding.accidentPlaceView.setValueEditText(draftOccurrence.accidentDetails!!.accidentPlace)

            // The draft's injury code must match an entry in natureInjuryList. Otherwise
            // indexOfFirst returns -1 and the list lookups that follow throw.
            val natureIndex = natureInjuryList.indexOfFirst { category ->
                category.code == draftOccurrence.accidentDetails!!.injury
            }
            binding.natureInjuryView.setSelectedIndex(natureIndex)
            binding.natureInjuryView.setValueText(natureInjuryList[natureIndex].name)
            if (natureInjuryList[natureIndex].code == getString(R.string.claim_accident_medical_step_1_code_in9)) {
                binding.natureInjuryOtherView.visibility = View.VISIBLE
            } else {
                binding.natureInjuryOtherView.visibility = View.GONE
            }

            // Visibility was just set from the nature code, so the other injury text is restored
            // only for the code_in9 nature. A null text becomes an empty string.
            if (binding.natureInjuryOtherView.visibility == View.VISIBLE) {
                binding.natureInjuryOtherView.setValueEditText(draftOccurrence.accidentDetails!!.otherInjury ?: "")
            }
            // Marks each side whose code is in the draft's injuredSide list, and a null list
            // leaves every side unchecked. For example, sides with codes A and B and a draft list
            // holding only B give [false, true].
            val bodySideArray = BooleanArray(bodySideList.size)
            bodySideList.forEachIndexed { index, item -> bodySideArray[index] = (draftOccurrence.accidentDetails!!.injuredSide != null && draftOccurrence.accidentDetails!!.injuredSide!!.contains(item.code)) }
            binding.injurySideView.setItems(bodySideList.map { it.name }.toTypedArray(), bodySideArray)

            // Each group is matched against the whole injuredBodies list, so a code is checked in
            // whichever group lists it.
            bindCheckList(headList, draftOccurrence.accidentDetails!!.injuredBodies, binding.headView)
            bindCheckList(trunkList, draftOccurrence.accidentDetails!!.injuredBodies, binding.neckTrunkView)
            bindCheckList(upperLimbList, draftOccurrence.accidentDetails!!.injuredBodies, binding.upperLimbsView)
            bindCheckList(lowerLimbList, draftOccurrence.accidentDetails!!.injuredBodies, binding.lowerLimbsView)

            // A saved witness report selects index 0 and fills its three fields. Without one,
            // index 1 is selected.
            if (draftOccurrence.accidentDetails!!.witnessReport != null){
                binding.witnessNameView.setValueEditText(draftOccurrence.accidentDetails!!.witnessReport!!.witnessName)
                binding.witnessPhoneView.setValueEditText(draftOccurrence.accidentDetails!!.witnessReport!!.witnessContact)
                binding.witnessAddressView.setValueEditText(draftOccurrence.accidentDetails!!.witnessReport!!.witnessAddress)
                binding.witnessView.setSelectedIndex(0)
            } else {
                binding.witnessView.setSelectedIndex(1)
            }

            // The diagnosis field is hidden directly here, alongside the cause index set above.
            binding.diagnosisView.visibility = View.GONE

        } else {
            binding.causeAccidentView.setSelectedIndex(1)
            binding.diagnosisView.setValueEditText(draftOccurrence.diagnosis)
            binding.diagnosisView.visibility = View.VISIBLE
        }
        // Index 0 means yes here. The insurance answer is yes exactly when the draft has
        // otherInsuranceDetails. The prior treatment answer is yes whenever priorTreatments is
        // non-null, even if that list is empty.
        binding.coveredByOtherInsuranceView.setSelectedIndex(if (draftOccurrence.otherInsuranceDetails == null) 1 else 0)
        binding.priorTreatmentView.setSelectedIndex(if (draftOccurrence.priorTreatments != null) 0 else 1)
    }

    /**
     * Builds one checked state per entry of list by testing whether list2 holds its code, then
     * hands names and states to the view in the same order. A null list2 leaves all entries
     * unchecked. For entries with codes A, B and C and a list2 of [C], the array is [false, false,
     * true].
     */
    private fun bindCheckList(
        list: List<Category>,
        list2: List<String>?,
        view: HlMultipleAlertDialogView
    ) {
        val array = BooleanArray(list.size)
        list.forEachIndexed { index, item ->
            array[index] = (list2 != null && list2.contains(item.code))
        }
        view.setItems(list.map { it.name }.toTypedArray(), array)
    }

    /**
     * Redraws the prior treatment section from the view model list. Null and empty lists both show
     * a count of 0 and the empty state. Otherwise the title is formatted with the size, so 3
     * treatments give a title built with 3, and one row is added per treatment.
     */
    private fun showPriorTreatments(priorTreatments: List<ClaimPriorTreatment>?) {
        // Clearing first keeps repeated emissions from stacking duplicate rows.
        binding.priorTreatmentViewContainer.removeAllViews()
        binding.priorTreatmentViewTitle.apply {
            if (priorTreatments == null || priorTreatments.isEmpty()) {
                Logger.logDebug(
                    "HospitalCashStep1Fragment: onViewCreated:171",
                    "null"
                )
                this.title = getString(
                    R.string.claim_hospital_cash_step_1_prior_treatment_number_title,
                    0
                )
                this.inputEmptyState = true
            } else {
                Logger.logDebug(
                    "HospitalCashStep1Fragment: onViewCreated:171",
                    "not null" + priorTreatments.size
                )
                this.title = getString(
                    R.string.claim_hospital_cash_step_1_prior_treatment_number_title,
                    priorTreatments.size
                )
                val params = this@HospitalCashStep1Fragment.layoutParams
                // Only the top margin changes; the left, right and bottom margins keep their
                // current values.
                params.setMargins(params.leftMargin, 72, params.rightMargin, params.bottomMargin)
                this@HospitalCashStep1Fragment.binding.priorTreatmentViewContainer.layoutParams = params
                priorTreatments.forEach { item ->
                    addPriorTreatmentView(item)
                }
                this.inputEmptyState = priorTreatments.isEmpty()
            }
        }
    }

    /**
     * Follows the same pattern as showPriorTreatments, for the other insurances list. It clears
     * the container, sets the title with the count (0 for null or empty), then adds one row per
     * insurance.
     */
    private fun showCoveredInsurances(insurances: List<CoveredByOtherInsurance>?) {
        binding.coveredByOtherInsuranceContainer.removeAllViews()
        binding.coveredByOtherInsuranceTitle.apply {
            if (insurances == null || insurances.isEmpty()) {
                this.title = getString(
                    R.string.claim_hospital_cash_step_1_cover_other_insurance_number_title,
                    0
                )
                this.inputEmptyState = true
            } else {
                this.title = getString(
                    R.string.claim_hospital_cash_step_1_cover_other_insurance_number_title,
                    insurances.size
                )
                val params = this@HospitalCashStep1Fragment.layoutParams
                params.setMargins(params.leftMargin, 72, params.rightMargin, params.bottomMargin)
                this@HospitalCashStep1Fragment.binding.coveredByOtherInsuranceContainer.layoutParams = params
                insurances.forEach { item ->
                    addCoveredInsuranceView(item)
                }
                this.inputEmptyState = insurances.isEmpty()
            }
        }
    }

    private fun onAddCoveredInsuranceClick(view: View?) {
        Logger.logDebug("HospitalCashStep1Fragment: onViewCreated:162", "click")
        // Passing null opens the dialog for a new entry, while the row views pass their own item
        // to it. The dialog is shown through the parent fragment's manager, with the class name as
        // its tag.
        CoveredByOtherInsuranceFragment.newInstance(null)
            .show(parentFragmentManager, CoveredByOtherInsuranceFragment::class.java.name)
    }

    /**
     * Each row shows the company name and policy number. Rows are appended in list order, so the
     * container mirrors the view model list.
     */
    private fun addCoveredInsuranceView(insurance: CoveredByOtherInsurance) {
        val view = ActionDeleteView(requireContext())
        view.setTitle(insurance.companyName)
        view.setSubtitle(insurance.policyNo)
        view.setOnDeleteListener {
            CoveredByOtherInsuranceFragment.newInstance(insurance)
                .show(parentFragmentManager, CoveredByOtherInsuranceFragment::class.java.name)
        }
        view.setOnEditListener {
            AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                .setTitle(R.string.medical_occurrence_delete_dialog_title)
                .setMessage(R.string.medical_occurrence_delete_dialog_message)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    viewModel.removeOtherInsurance(insurance)
                }
                .setNegativeButton(R.string.cancel) { dialog, which ->
                }
                .show()
        }
        binding.coveredByOtherInsuranceContainer.addView(view)
    }

    private fun onAddPriorTreatmentClick(view: View?) {
        Logger.logDebug("HospitalCashStep1Fragment: onViewCreated:162", "click")
        PriorTreatmentFragment.newInstance(null)
            .show(parentFragmentManager, PriorTreatmentFragment::class.java.name)
    }

    /**
     * Builds one row for a prior treatment, titled with the hospital name and subtitled with the
     * treatment date as formatted by DateUtilsKt.formatDateShortSpaced. Rows are appended in list
     * order.
     */
    private fun addPriorTreatmentView(treatment: ClaimPriorTreatment) {
        val view = ActionDeleteView(requireContext())
        view.setTitle(treatment.hospital)
        view.setSubtitle(DateUtilsKt.formatDateShortSpaced(treatment.treatmentDate))
        view.setOnDeleteListener {
            PriorTreatmentFragment.newInstance(treatment)
                .show(parentFragmentManager, PriorTreatmentFragment::class.java.name)
        }
        view.setOnEditListener {
            AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                .setTitle(R.string.medical_occurrence_delete_dialog_title)
                .setMessage(R.string.medical_occurrence_delete_dialog_message)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    viewModel.removePriorTreatment(treatment)
                }
                .setNegativeButton(R.string.cancel) { dialog, which ->
                }
                .show()
        }
        binding.priorTreatmentViewContainer.addView(view)
    }

    /**
     * Runs three blocking checks in order, and each one shows an error and stops at the first
     * failure. An accident cause needs at least one injured part across the four groups, a yes on
     * other insurance needs at least one entry, and a yes on prior treatment needs at least one
     * entry. Body sides are collected but not required. Only after all three pass does
     * validateAndSubmit run the scroll view validation.
     */
    private fun onSubmitClick(view: View?) {
        val partOfInjured = getSelectedHeadList()
        val bodySides = getSelectedBodySideList()
        Logger.logDebug(
            "HospitalCashStep1Fragment: onViewCreated:258",
            binding.causeAccidentView.selectedIndex.toString() + " "
        )
        // A selection in any one group is enough. When no group has one, all four pickers show
        // their error together.
        if (binding.causeAccidentView.selectedIndex == 0 && partOfInjured.isEmpty()) {
            Logger.logError("HospitalCashStep1Fragment: onViewCreated:261", "error")
            binding.headView.setErrorVisible(true)
            binding.neckTrunkView.setErrorVisible(true)
            binding.upperLimbsView.setErrorVisible(true)
            binding.lowerLimbsView.setErrorVisible(true)
            return
        }
        // isNullOrEmpty treats a list that was never set the same as an empty one.
        if (binding.coveredByOtherInsuranceView.selectedIndex == 0
            && viewModel.getOtherInsurances().value.isNullOrEmpty()
        ) {
            Logger.logError("HospitalCashStep1Fragment: onViewCreated:271", "error2")
            binding.coveredByOtherInsuranceView.setErrorVisible(true)
            return
        }
        if (binding.priorTreatmentView.selectedIndex == 0
            && viewModel.getPriorTreatments().value.isNullOrEmpty()
        ) {
            Logger.logError("HospitalCashStep1Fragment: onViewCreated:274", "error3")
            binding.priorTreatmentView.setErrorVisible(true)
            return
        }

        Logger.logError("HospitalCashStep1Fragment: onViewCreated:277", "error4")
        validateAndSubmit(partOfInjured, bodySides)
    }

    /**
     * Gathers the selected codes from all four body part groups, in the order head, trunk, upper
     * limbs, lower limbs. For example, head selections [true, false] and trunk selections [false,
     * true] yield the first head code, then the second trunk code. Each selectArray must be as
     * long as its list, because its indices are used directly.
     */
    private fun getSelectedHeadList(): List<String> {
        val parts = ArrayList<String>()
        binding.headView.selectArray.forEachIndexed { index, select ->
            if (select) {
                parts += headList[index].code
            }
        }

        binding.neckTrunkView.selectArray.forEachIndexed { index, select ->
            if (select) {
                parts += trunkList[index].code
            }
        }

        binding.upperLimbsView.selectArray.forEachIndexed { index, select ->
            if (select) {
                parts += upperLimbList[index].code
            }
        }


        binding.lowerLimbsView.selectArray.forEachIndexed { index, select ->
            if (select) {
                parts += lowerLimbList[index].code
            }
        }

        return parts
    }

    /**
     * Returns the codes of the checked body sides in list order. An empty list means none was
     * checked.
     */
    private fun getSelectedBodySideList(): List<String> {
        val parts = ArrayList<String>()
        binding.injurySideView.selectArray.forEachIndexed { index, select ->
            if (select) {
                parts += bodySideList[index].code
            }
        }
        return parts
    }

    /**
     * Does nothing when a side is toggled; the choices are read from selectArray on submit. The
     * four listener objects below behave the same way for their groups.
     */
    object BodySideSelectionListener : Function2<String, BooleanArray, Unit> {
        override fun invoke(p1: String, p2: BooleanArray): Unit {

        }
    }

    object HeadSelectionListener : Function2<String, BooleanArray, Unit> {
        override fun invoke(p1: String, p2: BooleanArray): Unit {

        }
    }

    object TrunkSelectionListener : Function2<String, BooleanArray, Unit> {
        override fun invoke(p1: String, p2: BooleanArray): Unit {

        }
    }


    object UpperLimbSelectionListener : Function2<String, BooleanArray, Unit> {
        override fun invoke(p1: String, p2: BooleanArray): Unit {

        }
    }

    object LowerLimbSelectionListener : Function2<String, BooleanArray, Unit> {
        override fun invoke(p1: String, p2: BooleanArray): Unit {

        }
    }

    /**
     * validate() on the scroll view decides whether submission goes ahead. When it returns
     * true, nothing is saved and the callback is not called.
     */
    private fun validateAndSubmit(partOfInjured: List<String>, bodySides: List<String>) {
        // validate() is called on the scroll view itself through run.
        binding.hlScrollView.run {
            if (!validate()) {
                this@HospitalCashStep1Fragment.hideFragmentKeyboard()
                // Saving comes before the callback, so the details are in the view model by the
                // time onSubmitSuccess runs.
                submitOccurrence(partOfInjured, bodySides)
                callback.onSubmitSuccess()
            }
        }


    }

    /**
     * Turns the form's current view state into the arguments of setOccurrenceDetails on the shared
     * view model. Sections whose answer excludes them are passed as null instead of being read.
     */
    private fun submitOccurrence(
        partOfInjured: List<String>,
        bodySides: List<String>
    ) {
        viewModel.apply {
            // The accident record is built only when the cause index is 0. The accident date must
            // be set, or the !! throws. natureInjuryView.selectedIndex must be a valid index, so a
            // form where no nature was picked fails here rather than in validation.
            val claim =
                if (binding.causeAccidentView.selectedIndex == 0) ClaimOccurrenceAccidentBase(
                    binding.accidentDateTimeView.data!!,
                    binding.accidentPlaceView.valueEditText,  // place
                    binding.accidentDescriptionView.getInputText(),  // description
                    natureInjuryList[binding.natureInjuryView.selectedIndex].code,  // nature of injury code
                    if (binding.natureInjuryOtherView.visibility == View.VISIBLE) binding.natureInjuryOtherView.valueEditText else null,  // other nature of injury
                    bodySides,  // body sides
                    partOfInjured,  // injury parts
                    if (binding.witnessView.selectedIndex == 0) ClaimWitnessReport(
                        binding.witnessNameView.valueEditText,
                        binding.witnessPhoneView.valueEditText,
                        binding.witnessAddressView.valueEditText
                    ) else null
                ) else null

            // The arguments follow the three answers. The other insurance list is sent only for
            // index 0, the diagnosis only when the cause index is 1, and the prior treatment list,
            // taken through getPriorTreatmentList, only for index 0. Admission and discharge dates
            // must both be set, since both are force-unwrapped.
            setOccurrenceDetails(
                claim,
                if (binding.coveredByOtherInsuranceView.selectedIndex == 0) viewModel.getOtherInsurances().value else null,
                binding.descriptionView.valueEditText,
                if (binding.causeAccidentView.selectedIndex == 1) binding.diagnosisView.valueEditText else null,
                if (binding.priorTreatmentView.selectedIndex == 0) viewModel.getPriorTreatmentList() else null,
                ClaimHospitalization(
                    binding.hospitalNameView.valueEditText,
                    binding.admissionDateTimeView.data!!,
                    binding.dischargeDateTimeView.data!!
                ),
                binding.familyNameAddressView.getInputText()
            )
        }
    }
}
