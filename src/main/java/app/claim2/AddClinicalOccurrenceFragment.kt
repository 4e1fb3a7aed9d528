/*
 * Shows a form for a domestic-helper clinical claim occurrence, fills it in when an existing
 * occurrence is passed in, and submits it as a create request with its medical-exam documents.
 * newInstance packs the policy number and the optional occurrence into arguments, and onCreate
 * reads them back. onViewCreated then takes the category lists from the grandparent's flow view
 * model, wires the pickers and the embedded upload fragment, and replays the stored occurrence
 * into the views. The diagnosis picker is rebuilt from either the dental list or the clinical list
 * whenever the category changes, and submission reads the selected indexes back against those same
 * lists. bindDataToViewModel builds the request, saves it as pretty-printed JSON in the
 * edited-info store, and hands it to the parent's ClaimCreateViewModel.
 */
package app.claim2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel.DisplayMode
import app.claim.document.DocumentUploadViewModel.PolicyCategory
import app.claim5.ClaimCategory
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.filepicker.Logger
import app.ui.binding.AddClinicalOccurrenceBinding
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClinicalOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.claim3.ClaimFlowDetail
import app.claim3.ClaimFlowViewModel
import app.claim3.ClaimOccurrence
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import org.threeten.bp.LocalDate
import documenttype.MedicalExamDocumentType.MEB
import app.dialogs.ErrorDialogs
import app.message.ErrorMessageText

/**
 * Uses two view models from different ancestors: ClaimCreateViewModel comes from the direct parent
 * fragment and ClaimFlowViewModel from the parent's parent, so the fragment must be hosted two
 * levels deep.
 */
class AddClinicalOccurrenceFragment :
    BaseFragment<ClaimCreateViewModel, AddClinicalOccurrenceBinding>() {

    companion object {
        private val TAG = AddClinicalOccurrenceFragment::class.java.simpleName
        /**
         * The argument keys "policy_no" and "payload" must match the ones read in onCreate; a null
         * payload means a new occurrence and skips the prefill block.
         */
        fun newInstance(
            policyNo: String,
            payload: ClaimOccurrence.DomesticClinicalOccurrence?
        ): AddClinicalOccurrenceFragment {
            val fragment = AddClinicalOccurrenceFragment()
            val args = Bundle()
            args.putString("policy_no", policyNo)
            args.putSerializable("payload", payload)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    /**
     * These are filled in onViewCreated from the flow's order options; each picker's selectedIndex
     * is used directly as an index into these lists, so their order must match the arrays passed
     * to setup.
     */
    private lateinit var clinicalCategories: List<Category>
    private lateinit var clinicalDiagnosisType: List<Category>
    private lateinit var dentalDiagnosisType: List<Category>

    private lateinit var policyNo: String
    /**
     * A non-null value means an existing occurrence is being edited; it drives the prefill block
     * and the upload fragment's Edit mode.
     */
    private var payload: ClaimOccurrence.DomesticClinicalOccurrence? = null

    private lateinit var uploadDocumentFragment: UploadDocumentFragment

    /**
     * Pretty printing affects only the JSON saved to the edited-info store and the debug log.
     */
    private lateinit var gsonPretty: Gson

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AddClinicalOccurrenceBinding {
        return AddClinicalOccurrenceBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key gives an empty policy number; if arguments itself is null, neither
            // field is assigned.
            policyNo = it.getString("policy_no", "")
            payload = (it.getSerializable("payload") as ClaimOccurrence.DomesticClinicalOccurrence?)
        }

        gsonPretty = GsonBuilder().setPrettyPrinting().create()
    }

    override fun createViewModel(): ClaimCreateViewModel {
        // Scoped to the parent fragment, so the occurrence id and claim creation state are shared
        // with it.
        return ViewModelProvider(requireParentFragment())[ClaimCreateViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the step again; nothing is sent
        // unless the application is an HlApplication.
        activity?.application?.let {
            (it as? HlApplication)
        }?.apply {
            val bundle = Bundle()
            Log.d("FirebaseLogEvent", "DHPClaimClinicStep1")
            firebaseAnalytics.logEvent("DHPClaimClinicStep1", bundle)
            AnalyticsLogger.getInstance().logEvent("DHPClaimClinicStep1", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before the observer and the orderOptions read below, which both go
        // through it.
        claimFlowViewModel =
            ViewModelProvider(
                requireParentFragment().requireParentFragment()
            )[ClaimFlowViewModel::class.java]


        claimFlowViewModel.policyDetail.observe(viewLifecycleOwner, ::onClaimFlowChanged)

        // Requires orderOptions to be loaded before this view is created; a null value throws
        // here.
        val orderOptions = claimFlowViewModel.orderOptions.value!!

        val domesticCategoryOptions = orderOptions.claim

        clinicalCategories = domesticCategoryOptions.clinicalCategories
        clinicalDiagnosisType = domesticCategoryOptions.clinicalDiagnosisTypes
        dentalDiagnosisType = domesticCategoryOptions.dentalDiagnosisTypes

        with(binding.consultationDateView) {
            // The allowed consultation dates run from two months ago up to today; for example, on
            // 15 May the range is 15 March to 15 May.
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(2))
        }

        // Index 0 hides the other-insurance section and shows an information dialog, and any other
        // index reveals the section; onSubmitClicked repeats the same dialog when index 0 is still
        // selected.
        binding.coveredByOtherInsuranceView.setOnSelectListener { _, _, index ->
            if (index == 0) {
                binding.layoutOthers.visibility = View.GONE
                // alert dialog
                AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                    .setTitle(R.string.add_clinical_occurrence_dialog_title)
                    .setMessage(R.string.add_clinical_occurrence_dialog_message)
                    .setPositiveButton(R.string.confirm) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                binding.layoutOthers.visibility = View.VISIBLE
            }
        }

        // Choosing a category resets the diagnosis picker to index 0 and rebuilds its options from
        // the dental list when the code is DENTAL, otherwise from the clinical list.
        binding.clinicalCategoryView.setup(
            R.string.domestic_clinical_category_label,
            clinicalCategories.map { it.name }.toTypedArray()
        ) { title, idx ->
            val category = clinicalCategories[idx]

            binding.clinicalCategoryView.setValueText(title)
            binding.diagnosisTypeView.visibility = View.VISIBLE
            binding.diagnosisTypeView.selectedIndex = 0
            if (category.code == "DENTAL") {
                setupDentalDiagnosisDropDown()
            } else {
                setupClinicalDiagnosisDropDown()
            }
        }
        // ----------------------- document upload start
        uploadDocumentFragment =
            (childFragmentManager.findFragmentById(R.id.documentFragment) as UploadDocumentFragment)
        // The upload area is set up for the single MEB document type under the domestic-helper
        // policy category, with its placeholder text taken from that type's string resource.
        val policyCategory = PolicyCategory.DOMESTIC_HELPER
        val documentType = MEB
        val documentTypeName = documentType.name

        val placeHolder =
            getString(documentType.resId)

        uploadDocumentFragment.setupDocument(policyCategory, documentTypeName, placeHolder, null)
        binding.nextButton.setOnClickListener(::onSubmitClicked)
        // ----------------------- document upload end
        // ----------------------- prefilled data begin
        payload?.let { payload ->

            uploadDocumentFragment.setMode(
                DisplayMode.Edit,
                payload.documents[MEB] ?: emptyList()
            )

            // The stored occurrence id is passed to the parent view model, and the insurance
            // selector is forced to index 1, so submitting does not stop at the index-0 dialog.
            viewModel.setOccurrenceId(payload.occurrenceId)
            binding.coveredByOtherInsuranceView.selectedIndex = 1
            binding.consultationDateView.setDate(ValueBox(payload.request.consultationDate))

            binding.claimAmountView.setText(payload.request.claimAmount.amount)

            // first selected claim category
            val consultationCategory =
                clinicalCategories.first { it.code == payload.request.clinicalCategory }

            // first throws if the stored category code is missing from the current list; the same
            // code is searched again to get the picker index.
            binding.clinicalCategoryView.setValueText(consultationCategory.name)
            binding.clinicalCategoryView.selectedIndex = clinicalCategories.indexOfFirst {
                it.code == payload.request.clinicalCategory
            }

            binding.diagnosisTypeView.visibility = View.VISIBLE

            val isDental = payload.request.clinicalCategory == "DENTAL"

            // The matching dropdown is set up first so that the selection text and index restored
            // below apply to the right option list.
            if (isDental) {
                setupDentalDiagnosisDropDown()
            } else {
                setupClinicalDiagnosisDropDown()
            }
            val diagnosisTypes = if (isDental) {
                dentalDiagnosisType
            } else {
                clinicalDiagnosisType
            }
            val selectedDiagnosisType = diagnosisTypes.first {
                it.code == payload.request.diagnosisType
            }

            // Each list has its own free-text code, DENTALOTHERS or OTHERS, and only that code
            // shows the description field, the same rule the two setup methods use.
            val orderCode = if (isDental) {
                "DENTALOTHERS"
            } else {
                "OTHERS"
            }

            binding.diagnosisOtherView.isVisible =
                (selectedDiagnosisType.code == orderCode)

            binding.diagnosisTypeView.setValueText(selectedDiagnosisType.name)
            binding.diagnosisTypeView.selectedIndex =
                diagnosisTypes.indexOf(selectedDiagnosisType)
            // fill other text
            binding.diagnosisOtherView.setText(payload.request.diagnosisDescription)
        }

        // ----------------------- prefilled data end
    }

    /**
     * Reads the form back through the selected indexes and picks the diagnosis list by category
     * code, the same way the dropdown was built. The cast requires the flow to be in the
     * domestic-helper state, and only the first insured person is sent.
     */
    private fun bindDataToViewModel() {
        val detail =
            (claimFlowViewModel.policyDetail.value as ClaimFlowDetail.DomesticHelper).detail

        val category =
            clinicalCategories[binding.clinicalCategoryView.selectedIndex]

        val typeList = when (category.code) {
            "DENTAL" -> dentalDiagnosisType
            else -> clinicalDiagnosisType
        }

        val diagnosisTypeCode =
            typeList[binding.diagnosisTypeView.selectedIndex]

        // Arguments follow the request constructor's order: amount, claim detail, category code,
        // consultation date, a null field, description text, diagnosis code and helper name. The
        // description is sent even when its field is hidden, and the date's !! throws if no date
        // was picked.
        val request = ClinicalOccurrenceCreateRequest(
            ClaimAmount(binding.claimAmountView.text),
            ClaimDetail(detail.insuredPersons.first()),
            category.code,
            binding.consultationDateView.data!!.value,
            null,
            binding.diagnosisOtherView.text,
            diagnosisTypeCode.code,
            detail.domesticHelper.name
        )
        Logger.logDebug(
            "AddClinicalOccurrenceFragment: bindDataToViewModel:237",
            request.consultationDate.toString()
        )
        val date = LocalDate.now().toString()
        Logger.logDebug("AddClinicalOccurrenceFragment: bindDataToViewModel:237", date)

        // The JSON is saved under the policy number and the clinical category id before the claim
        // is created.
        val json = gsonPretty.toJson(request)
        Log.d(TAG, "json: " + json)
        EditedInfoStore.instance
            .saveEditedInfo(requireContext(), policyNo, ClaimCategory.Clinical.id, json)

        if (uploadDocumentFragment.documents.size >= 0
        ) {

            // The document map always holds the MEB key with the upload fragment's current list,
            // which may be empty.
            viewModel.createClaim(
                request,
                mapOf(MEB to uploadDocumentFragment.documents)
            )
        } else {
            ErrorDialogs.createErrorDialog(
                listOf(
                    ErrorMessageText.PlainText(
                        getString(
                            R.string.claim_need_latest_n_document,
                            0
                        )
                    )
                ),
                requireContext()
            ).show()
        }
    }

    private fun hasInvalidInput(): Boolean {
        return !binding.hlScrollView.validate()
    }

    /**
     * Index 0 of the insurance selector stops here with the same dialog as the selector. Otherwise
     * the code continues only when hasInvalidInput returns true, and it shows loading before the
     * request is built.
     */
    private fun onSubmitClicked(v: View) {
        if ((binding.coveredByOtherInsuranceView).selectedIndex == 0) {
            // alert dialog
            AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                .setTitle(R.string.add_clinical_occurrence_dialog_title)
                .setMessage(R.string.add_clinical_occurrence_dialog_message)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else if (hasInvalidInput()) {
            viewModel.showLoading()
            bindDataToViewModel()
        }
    }

    private fun onClaimFlowChanged(flowState: ClaimFlowDetail?) {
        if (flowState is ClaimFlowDetail.DomesticHelper) {
            // The helper's name is shown only for domestic helper flows. Other flow states leave
            // the field unchanged.
            binding.domesticNameView.setValueText(flowState.detail.domesticHelper.name)
        }
    }

    /**
     * Both setup methods share one picker. Each resets it to its hint and installs its own label
     * and list, and the callback indexes the same list that was passed to setup, so idx stays in
     * range.
     */
    private fun setupDentalDiagnosisDropDown() {
        binding.diagnosisTypeView.apply {
            setLabelText(getString(R.string.clinical_category_dental_service))
            resetToHint()
            setup(
                R.string.clinical_category_dental_service,
                dentalDiagnosisType.map { it.name }.toTypedArray()
            ) { title, idx ->
                val diagnosisType = dentalDiagnosisType[idx]

                // The qualified reference reaches the fragment's binding from inside apply, where
                // the receiver is the picker view.
                this@AddClinicalOccurrenceFragment.binding.diagnosisTypeView.setValueText(title)

                this@AddClinicalOccurrenceFragment.binding.diagnosisOtherView.visibility =
                    if (diagnosisType.code == "DENTALOTHERS") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * Mirrors the dental version with the clinical label and list; here only the OTHERS code shows
     * the description field.
     */
    private fun setupClinicalDiagnosisDropDown() {
        binding.diagnosisTypeView.apply {
            setLabelText(getString(R.string.domestic_diagnosis_type_label))
            resetToHint()
            setup(
                R.string.domestic_diagnosis_type_label,
                clinicalDiagnosisType.map { it.name }.toTypedArray()
            ) { title, idx ->
                val diagnosisType = clinicalDiagnosisType[idx]

                this@AddClinicalOccurrenceFragment.binding.diagnosisTypeView.setValueText(title)

                this@AddClinicalOccurrenceFragment.binding.diagnosisOtherView.visibility =
                    if (diagnosisType.code == "OTHERS") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }
}
