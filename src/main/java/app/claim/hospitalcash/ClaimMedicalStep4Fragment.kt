/*
 * Collects the supporting documents for a hospital-cash claim through five nested
 * UploadDocumentFragment children, one per FamilyDocumentType. It then passes them to the view
 * model it shares with its parent fragment. onViewCreated finds each child by its layout id and
 * configures it. It then observes the view model's documents map and puts each matching child into
 * Edit mode with its stored files. submitDocuments copies the current documents from every child
 * back into the view model. It runs on every resume, and again when Next is pressed, just before
 * the parent is told to continue through Callback.
 */
package app.claim.hospitalcash

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.claim.document.DocumentUploadViewModel
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import documenttype.FamilyDocumentType
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import app.ui.binding.HospitalCashStep4Binding

class ClaimMedicalStep4Fragment : BaseFragment<HospitalCashClaimViewModel, HospitalCashStep4Binding>() {

    /**
     * Holds the parent fragment cast to Callback, so placing this fragment under a parent that
     * does not implement Callback throws ClassCastException in onCreate.
     */
    private lateinit var callback: Callback
    /**
     * The five upload fields are assigned in onViewCreated. submitDocuments therefore depends on
     * the view existing first; both callers, onResume and the Next click, run after it.
     */
    private lateinit var uploadBilling: UploadDocumentFragment
    private lateinit var uploadDoctorReport2a: UploadDocumentFragment
    private lateinit var uploadDischargeSummary: UploadDocumentFragment
    private lateinit var uploadMedicalReport: UploadDocumentFragment
    private lateinit var uploadOther: UploadDocumentFragment

    interface Callback {
        fun onContinue()
    }

    /**
     * Builds a map from document type to that child's current documents and hands all five entries
     * to setDocuments. Its type-to-child pairing must match the one in the documents observer.
     */
    private fun submitDocuments() = viewModel.setDocuments(
        mapOf(
            FamilyDocumentType.MEB to uploadBilling.documents,
            FamilyDocumentType.CFA2 to uploadDoctorReport2a.documents,
            FamilyDocumentType.DNO2 to uploadDischargeSummary.documents,
            FamilyDocumentType.MER to uploadMedicalReport.documents,
            FamilyDocumentType.OTH to uploadOther.documents
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as Callback
    }

    /**
     * Runs after onViewCreated has assigned the upload fields, and again on each later resume.
     * This way the view model holds the children's documents whenever the step returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        submitDocuments()
    }

    override fun onStart() {
        super.onStart()
        activity?.application.let {
            if (it is HlApplication) {
                Log.d("FirebaseLogEvent", "HSPClaimMedicalStep4")
                it.firebaseAnalytics.logEvent("HSPClaimMedicalStep4", Bundle())
                AnalyticsLogger.getInstance().logEvent("HSPClaimMedicalStep4", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadBilling = childFragmentManager.findFragmentById(R.id.upload_billing) as UploadDocumentFragment
        // The billing upload is the only one configured with "special" as its last argument; the
        // other four pass null.
        uploadBilling.setupDocument(
            DocumentUploadViewModel.PolicyCategory.HOSPITAL_CASH,
            FamilyDocumentType.MEB.name,
            getString(FamilyDocumentType.MEB.resId),
            "special"
        )
        uploadDoctorReport2a =
            childFragmentManager.findFragmentById(R.id.upload_doctor_report_2a) as UploadDocumentFragment
        uploadDoctorReport2a.setupDocument(
            DocumentUploadViewModel.PolicyCategory.HOSPITAL_CASH,
            FamilyDocumentType.CFA2.name,
            getString(FamilyDocumentType.CFA2.resId),
            null
        )
        uploadDischargeSummary =
            childFragmentManager.findFragmentById(R.id.upload_discharge_summary) as UploadDocumentFragment
        uploadDischargeSummary.setupDocument(
            DocumentUploadViewModel.PolicyCategory.HOSPITAL_CASH,
            FamilyDocumentType.DNO2.name,
            getString(FamilyDocumentType.DNO2.resId),
            null
        )
        uploadMedicalReport = childFragmentManager.findFragmentById(R.id.upload_medical_report) as UploadDocumentFragment
        uploadMedicalReport.setupDocument(
            DocumentUploadViewModel.PolicyCategory.HOSPITAL_CASH,
            FamilyDocumentType.MER.name,
            getString(FamilyDocumentType.MER.resId),
            null
        )
        uploadOther = childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment
        uploadOther.setupDocument(
            DocumentUploadViewModel.PolicyCategory.HOSPITAL_CASH,
            FamilyDocumentType.OTH.name,
            getString(FamilyDocumentType.OTH.resId),
            null
        )
        // On each emission, every entry puts the matching child into Edit mode with that entry's
        // documents. Types outside these five are skipped through continue, so a map holding other
        // types does not disturb the children.
        viewModel.documents.observe(viewLifecycleOwner) {
            for ((k, v) in it) {
                val frag = when (k) {
                    FamilyDocumentType.MEB -> uploadBilling
                    FamilyDocumentType.CFA2 -> uploadDoctorReport2a
                    FamilyDocumentType.DNO2 -> uploadDischargeSummary
                    FamilyDocumentType.MER -> uploadMedicalReport
                    FamilyDocumentType.OTH -> uploadOther
                    else -> continue
                }
                frag.setMode(DocumentUploadViewModel.DisplayMode.Edit, v)
            }
        }
        // Submits before calling onContinue, so the parent finds the latest documents in the
        // shared view model when it moves on.
        binding.nextButton.setOnClickListener {
            submitDocuments()
            callback.onContinue()
        }
    }

    override fun createBinding2(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): HospitalCashStep4Binding {
        return HospitalCashStep4Binding.inflate(layoutInflater, viewGroup, false)
    }

    override fun createViewModel(): HospitalCashClaimViewModel {
        // Uses the same parent-scoped lookup as the step 3 fragment, so fragments under one parent
        // read and write a single HospitalCashClaimViewModel.
        return ViewModelProvider(requireParentFragment())[HospitalCashClaimViewModel::class.java]
    }

}
