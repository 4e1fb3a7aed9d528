/*
 * Document upload step of the burglary claim, holding five child UploadDocumentFragment panels
 * declared in the layout, one per PurchaseDocumentType it handles. onViewCreated finds and sets up
 * each panel, then observes the shared view model's documents to refill the panels in edit mode.
 * submitDocuments gathers every panel's documents into one map for the view model, both when the
 * step pauses and when the user presses next. After submitting, next tells the parent fragment
 * that the step is done.
 */
package app.claim.burglary

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentEntry
import app.claim.document.DocumentUploadViewModel
import app.filepicker.AnalyticsLogger
import app.ui.binding.BaggageDelayStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.PurchaseDocumentType

class DocumentsStepFragment : BaseFragment<ClaimBurglaryViewModel, BaggageDelayStep4Binding>() {
  /**
   * Implemented by the parent fragment, which is told through onDone to move past this step.
   */
  interface DocumentsCallback {
    fun onDone()
  }

  private lateinit var callback: DocumentsCallback

  /**
   * The panels are assigned in onViewCreated. submitDocuments and onDocumentsChanged read them, so
   * calling either before the view exists throws for an uninitialized lateinit.
   */
  private lateinit var oprFragment: UploadDocumentFragment
  private lateinit var pto2Fragment: UploadDocumentFragment
  private lateinit var purFragment: UploadDocumentFragment
  private lateinit var reqFragment: UploadDocumentFragment
  private lateinit var othFragment: UploadDocumentFragment



  private fun submitDocuments() {
    // Always sends one entry for each of the five types, each holding what that panel currently
    // has. For example, a user who picked two PUR files sends PUR with those two alongside the
    // other four panels' contents.
    viewModel.setDocuments(mapOf(
      PurchaseDocumentType.OPR to oprFragment.documents,
      PurchaseDocumentType.PTO2 to pto2Fragment.documents,
      PurchaseDocumentType.PUR to purFragment.documents,
      PurchaseDocumentType.REQ to reqFragment.documents,
      PurchaseDocumentType.OTH to othFragment.documents
    ))
  }

  private fun onDocumentsChanged(documents: Map<PurchaseDocumentType, List<DocumentEntry>>) {
    documents.forEach { (type, items) ->
      val fragment = when (type) {
        PurchaseDocumentType.OPR -> oprFragment
        PurchaseDocumentType.PTO2 -> pto2Fragment
        PurchaseDocumentType.PUR -> purFragment
        PurchaseDocumentType.REQ -> reqFragment
        PurchaseDocumentType.OTH -> othFragment
        else -> null
      } ?: return@forEach

      // The panel is switched to Edit mode with the stored entries for its type.
      fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, items)
    }
  }

  private fun onSubmitClicked(v: View) {
    // Submitting first means the documents are already in the view model when the parent handles
    // onDone.
    submitDocuments()
    callback.onDone()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws ClassCastException if the parent does not implement DocumentsCallback, so
    // this step only works inside such a host.
    callback = requireParentFragment() as DocumentsCallback
  }

  override fun onPause() {
    super.onPause()
    // Keep the picked documents in the shared view model when leaving the step
    submitDocuments()
  }

  override fun onResume() {
    super.onResume()
    val activity = activity ?: return
    // Nothing is logged when the application is not an HlApplication.
    val application = activity.application as? HlApplication ?: return
    Log.d("FirebaseLogEvent", "TNVClaimBurglaryStep4")
    // Logged to both sinks on every resume, including each return to this step.
    application.analytics.logEvent("TNVClaimBurglaryStep4", Bundle())
    AnalyticsLogger.getInstance().logEvent("TNVClaimBurglaryStep4", null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Every panel uses the TRAVEL category. Each panel is set up with its type's enum name, the
    // string from that type's resId, and null as the last argument.
    val policyCategory = DocumentUploadViewModel.PolicyCategory.TRAVEL
    oprFragment =
      childFragmentManager.findFragmentById(R.id.oprFragment) as UploadDocumentFragment
    oprFragment.setupDocument(policyCategory, PurchaseDocumentType.OPR.name, getString(PurchaseDocumentType.OPR.resId), null)

    pto2Fragment =
      childFragmentManager.findFragmentById(R.id.pto2Fragment) as UploadDocumentFragment
    pto2Fragment.setupDocument(policyCategory, PurchaseDocumentType.PTO2.name, getString(PurchaseDocumentType.PTO2.resId), null)

    purFragment =
      childFragmentManager.findFragmentById(R.id.purFragment) as UploadDocumentFragment
    purFragment.setupDocument(policyCategory, PurchaseDocumentType.PUR.name, getString(PurchaseDocumentType.PUR.resId), null)

    reqFragment =
      childFragmentManager.findFragmentById(R.id.reqFragment) as UploadDocumentFragment
    reqFragment.setupDocument(policyCategory, PurchaseDocumentType.REQ.name, getString(PurchaseDocumentType.REQ.resId), null)

    othFragment =
      childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment
    othFragment.setupDocument(policyCategory, PurchaseDocumentType.OTH.name, getString(PurchaseDocumentType.OTH.resId), null)

    // The observer is bound to the view lifecycle, so it stops when the view is destroyed and is
    // added again with each new view.
    viewModel.documents.observe(viewLifecycleOwner, this::onDocumentsChanged)
    binding.nextButton.setOnClickListener(this::onSubmitClicked)
  }

  override fun createBinding(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
  ): BaggageDelayStep4Binding {
    return BaggageDelayStep4Binding.inflate(layoutInflater, container, false)
  }

  override fun createViewModel(): ClaimBurglaryViewModel {
    // The view model is taken from the parent fragment, the same scope the other burglary steps
    // use, so the documents set here are visible to them.
    return ViewModelProvider(requireParentFragment()).get(ClaimBurglaryViewModel::class.java)
  }
}
