/*
 * Shows one step of a medical claim, where the user attaches billing, report and other documents
 * through three child upload fragments. The step shares the view model owned by its parent
 * fragment. Once the view exists, each uploader is configured, and stored documents are loaded
 * back into them in edit mode. On pause, and on the next button, the current documents are written
 * back to the view model as a map keyed by document type. The next button then calls the parent,
 * which must implement Callback, to move on. Starting the step logs an analytics event.
 */
package app.claim.medical2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel
import app.filepicker.AnalyticsLogger
import app.ui.binding.FragmentMedicalStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.MedicalDocumentType

class ClaimMedicalStep3Fragment :
    BaseFragment<TravelMedicalClaimViewModel, FragmentMedicalStep4Binding>() {

    override fun createViewModel(): TravelMedicalClaimViewModel {
        // Scoping to the parent fragment gives this step the parent's view model instance, so
        // documents kept there outlive this fragment.
        return ViewModelProvider(requireParentFragment()).get(TravelMedicalClaimViewModel::class.java)
    }

    override fun createBinding2(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMedicalStep4Binding {
        return FragmentMedicalStep4Binding.inflate(layoutInflater, container, false)
    }

    interface Callback {
        fun proceed()
    }

    private lateinit var callback: Callback

    /**
     * The three uploaders are lateinit and set in onViewCreated, so calling this before the view
     * is created throws.
     */
    private fun collectDocuments() {
        val viewModel = getViewModel()
        val documents = mapOf(
            MedicalDocumentType.MEB to uploadBillingFragment.getDocuments(),
            MedicalDocumentType.MDR to uploadReportFragment.getDocuments(),
            MedicalDocumentType.OTH to uploadOtherFragment.getDocuments(),
        )
        viewModel.setDocuments(documents)
    }

    private lateinit var uploadReportFragment: UploadDocumentFragment
    private lateinit var uploadBillingFragment: UploadDocumentFragment
    private lateinit var uploadOtherFragment: UploadDocumentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the parent does not implement Callback, and
        // requireParentFragment throws if there is no parent.
        callback = requireParentFragment() as Callback
    }

    override fun onPause() {
        super.onPause()
        // Writes the documents back whenever the step is paused, so uploads are kept without
        // pressing next.
        collectDocuments()
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            (it.application as? HlApplication)?.let { hlApplication ->
                val functionName = "TWKClaimMedicalStep3"
                Log.d("FirebaseLogEvent", functionName)
                hlApplication.firebaseAnalytics.logEvent(functionName, Bundle())
                AnalyticsLogger.getInstance().logEvent(functionName, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uploadBillingFragment =
            childFragmentManager.findFragmentById(R.id.upload_billing) as UploadDocumentFragment
        // Each uploader gets the WORKING_HOLIDAY category, the type's enum name and the type's
        // localized title, with null as the last argument.
        uploadBillingFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, MedicalDocumentType.MEB.name, getString(MedicalDocumentType.MEB.resId), null)

        uploadReportFragment =
            childFragmentManager.findFragmentById(R.id.upload_report) as UploadDocumentFragment
        uploadReportFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, MedicalDocumentType.MDR.name, getString(MedicalDocumentType.MDR.resId), null)

        uploadOtherFragment =
            childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment
        uploadOtherFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, MedicalDocumentType.OTH.name, getString(MedicalDocumentType.OTH.resId), null)

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // does not touch the uploaders after that.
        getViewModel().getDocumentsLive().observe(this.viewLifecycleOwner) {
            for (pair in it) {
                val type = pair.key
                val fragment = when (type) {
                    MedicalDocumentType.MEB -> uploadBillingFragment
                    MedicalDocumentType.MDR -> uploadReportFragment
                    MedicalDocumentType.OTH -> uploadOtherFragment
                    else -> continue
                }
                // An entry for, say, MDR puts the report uploader into edit mode with that entry's
                // documents. Types other than these three are skipped by the continue above.
                fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, pair.value)
            }
        }

        getBinding2().nextButton.setOnClickListener {
            // Collecting first means the view model holds the latest documents before the parent
            // acts on proceed.
            collectDocuments()

            callback.proceed()
        }
    }

}
