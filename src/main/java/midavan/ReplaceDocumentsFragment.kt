/*
 * Collects claim evidence from eight embedded upload widgets and stores it in a
 * RepatriationViewModel taken from the parent fragment. onCreate takes the parent as the Callback.
 * onViewCreated finds each child UploadDocumentFragment, gives it its document type and label, and
 * then observes viewModel.documents so stored entries come back to the widgets in Edit mode.
 * submitDocuments reads every widget into one map keyed by ClaimEvidenceDocumentType. It runs on
 * every pause and before the parent is told the step was submitted, so it needs onViewCreated to
 * have set all eight widget fields first.
 */
package midavan

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.ClaimEvidenceDocumentType
import app.claim.document.DocumentUploadViewModel.DisplayMode
import app.claim.document.DocumentUploadViewModel.PolicyCategory
import app.filepicker.AnalyticsLogger
import app.ui.binding.FragmentMidavanAndReplacementStep3Binding

/**
 * Third step of the midavan and replacement claim. It collects eight kinds of evidence
 * documents into the view model shared with the activity.
 */
class ReplaceDocumentsFragment : BaseFragment<RepatriationViewModel, FragmentMidavanAndReplacementStep3Binding>() {

    /**
     * The parent fragment must implement this, because onCreate casts requireParentFragment() to
     * it and a parent that does not implement it throws ClassCastException.
     */
    interface Callback {
        fun onSubmitted()
    }

    /**
     * Passing false for attachToParent leaves adding the root view to the fragment framework.
     */
    override fun createBinding2(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentMidavanAndReplacementStep3Binding {
        return FragmentMidavanAndReplacementStep3Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): RepatriationViewModel {
        // Scoped to the host dialog (the parent) so every step of the flow reads and writes the same view model.
        return ViewModelProvider(requireParentFragment()).get(RepatriationViewModel::class.java)
    }

    /**
     * Set once in onCreate and read only by onSubmitClicked.
     */
    private lateinit var callback: Callback
    /**
     * The eight widget fields are lateinit: they are set in onViewCreated, and reading one
     * earlier, from the observer or submitDocuments, throws UninitializedPropertyAccessException.
     */
    private lateinit var uploadMCE: UploadDocumentFragment
    private lateinit var uploadECR: UploadDocumentFragment
    private lateinit var uploadECW: UploadDocumentFragment
    private lateinit var uploadNOT: UploadDocumentFragment
    private lateinit var uploadAID: UploadDocumentFragment
    private lateinit var uploadPAT: UploadDocumentFragment
    private lateinit var uploadPRR: UploadDocumentFragment
    private lateinit var uploadOTH: UploadDocumentFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.callback = requireParentFragment() as Callback
    }

    /**
     * Saving on every pause keeps the widgets' current selections in the shared view model
     * whenever the step leaves the foreground, not only when Next is pressed.
     */
    override fun onPause() {
        super.onPause()
        submitDocuments()
    }

    override fun onResume() {
        super.onResume()
        // Inside run, this is a nullable Application, so the is-check also skips logging when
        // activity is null, because null is never an HlApplication.
        activity?.application.run {
            if (this is HlApplication) {
                // The same event name goes to Logcat, to Firebase with an empty Bundle and to
                // AnalyticsLogger with null parameters.
                Log.d("FirebaseLogEvent", "DHPClaimRepatriateReplaceStep3")
                firebaseAnalytics.logEvent("DHPClaimRepatriateReplaceStep3", Bundle())
                AnalyticsLogger.getInstance()
                    .logEvent("DHPClaimRepatriateReplaceStep3", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The widgets are declared in the layout, so findFragmentById on childFragmentManager
        // finds them; the non-null cast throws if an id is missing. Each widget gets the
        // DOMESTIC_HELPER category, the enum name as its key, the type's string resource as its
        // label and null as the last argument.
        uploadMCE =
            (childFragmentManager.findFragmentById(R.id.mceFragment) as UploadDocumentFragment).apply {
                setupDocument(
                    PolicyCategory.DOMESTIC_HELPER,
                    ClaimEvidenceDocumentType.MCE.name,
                    getString(ClaimEvidenceDocumentType.MCE.resId),
                    null
                )
            }

        uploadECR =
            (childFragmentManager.findFragmentById(R.id.ecrFragment) as UploadDocumentFragment).apply {
                setupDocument(
                    PolicyCategory.DOMESTIC_HELPER,
                    ClaimEvidenceDocumentType.ECR.name,
                    getString(ClaimEvidenceDocumentType.ECR.resId),
                    null
                )
            }

        uploadECW =
            (childFragmentManager.findFragmentById(R.id.ecwFragment) as UploadDocumentFragment).apply {
                setupDocument(
                    PolicyCategory.DOMESTIC_HELPER,
                    ClaimEvidenceDocumentType.ECW.name,
                    getString(ClaimEvidenceDocumentType.ECW.resId),
                    null
                )
            }

        uploadNOT =
            (childFragmentManager.findFragmentById(R.id.notFragment) as UploadDocumentFragment).apply {
                setupDocument(
                    PolicyCategory.DOMESTIC_HELPER,
                    ClaimEvidenceDocumentType.NOT.name,
                    getString(ClaimEvidenceDocumentType.NOT.resId),
                    null
                )
            }

        uploadAID =
            (childFragmentManager.findFragmentById(R.id.aidFragment) as UploadDocumentFragment).apply {
                setupDocument(
                    PolicyCategory.DOMESTIC_HELPER,
                    ClaimEvidenceDocumentType.AID.name,
                    getString(ClaimEvidenceDocumentType.AID.resId),
                    null
                )
            }

        uploadPAT =
            (childFragmentManager.findFragmentById(R.id.patFragment) as UploadDocumentFragment).apply {
                setupDocument(
                    PolicyCategory.DOMESTIC_HELPER,
                    ClaimEvidenceDocumentType.PAT.name,
                    getString(ClaimEvidenceDocumentType.PAT.resId),
                    null
                )
            }

        uploadPRR =
            (childFragmentManager.findFragmentById(R.id.prrFragment) as UploadDocumentFragment).apply {
                setupDocument(
                    PolicyCategory.DOMESTIC_HELPER,
                    ClaimEvidenceDocumentType.PRR.name,
                    getString(ClaimEvidenceDocumentType.PRR.resId),
                    null
                )
            }

        uploadOTH =
            (childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment).apply {
                setupDocument(
                    PolicyCategory.DOMESTIC_HELPER,
                    ClaimEvidenceDocumentType.OTH.name,
                    getString(ClaimEvidenceDocumentType.OTH.resId),
                    null
                )
            }

        // For each map entry, the when picks the widget for that type; else yields null, and ?.
        // skips types that have no widget here. For example, a map holding only MCE updates
        // uploadMCE alone, and the other widgets keep their state. Binding to viewLifecycleOwner
        // stops updates once the view is destroyed.
        viewModel.documents.observe(viewLifecycleOwner) { documents ->
            documents.forEach { (claimEvidenceDocumentType, documentEntry) ->
                when (claimEvidenceDocumentType) {
                    ClaimEvidenceDocumentType.MCE -> uploadMCE
                    ClaimEvidenceDocumentType.ECR -> uploadECR
                    ClaimEvidenceDocumentType.ECW -> uploadECW
                    ClaimEvidenceDocumentType.NOT -> uploadNOT
                    ClaimEvidenceDocumentType.AID -> uploadAID
                    ClaimEvidenceDocumentType.PAT -> uploadPAT
                    ClaimEvidenceDocumentType.PRR -> uploadPRR
                    ClaimEvidenceDocumentType.OTH -> uploadOTH
                    else -> null
                }?.setMode(DisplayMode.Edit, documentEntry)

            }
        }

        // Next saves and then notifies the parent through onSubmitClicked.
        binding2.nextButton.setOnClickListener { onSubmitClicked(it) }
    }


    /**
     * Always sends all eight keys, even when a widget returns nothing, so the map passed to
     * setDocuments covers the same types that the observer's when maps back to widgets.
     */
    private fun submitDocuments() {
        viewModel.setDocuments(
            mapOf(
                ClaimEvidenceDocumentType.MCE to uploadMCE.getDocuments(),
                ClaimEvidenceDocumentType.ECR to uploadECR.getDocuments(),
                ClaimEvidenceDocumentType.ECW to uploadECW.getDocuments(),
                ClaimEvidenceDocumentType.NOT to uploadNOT.getDocuments(),
                ClaimEvidenceDocumentType.AID to uploadAID.getDocuments(),
                ClaimEvidenceDocumentType.PAT to uploadPAT.getDocuments(),
                ClaimEvidenceDocumentType.PRR to uploadPRR.getDocuments(),
                ClaimEvidenceDocumentType.OTH to uploadOTH.getDocuments()
            )
        )
    }


    /**
     * Saving first means the view model already holds the latest documents when the parent's
     * onSubmitted runs.
     */
    private fun onSubmitClicked(view: View) {
        submitDocuments()
        callback.onSubmitted()
    }


}
