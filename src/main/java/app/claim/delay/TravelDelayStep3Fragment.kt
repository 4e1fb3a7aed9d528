/*
 * Runs the upload step of a travel delay claim, with two child upload widgets: one for CCR3 proof
 * documents and one for OTH documents. Both widgets are restored from the documents LiveData of
 * the shared TravelDelayViewModel. Their current files are written back to that view model when
 * the user presses next and again whenever the fragment pauses. The child fragments are looked up
 * before the documents observer is registered, because apply writes into them.
 */
package app.claim.delay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentEntry
import app.claim.document.DocumentUploadViewModel
import app.filepicker.AnalyticsLogger
import app.ui.binding.FragmentDelayStep3Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.ContractDocumentType

class TravelDelayStep3Fragment : BaseFragment<TravelDelayViewModel, FragmentDelayStep3Binding>() {

    private lateinit var callback: Step3Callback

    private lateinit var uploadBilling: UploadDocumentFragment
    private lateinit var uploadOther: UploadDocumentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callback = requireParentFragment() as Step3Callback
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentDelayStep3Binding {
        return FragmentDelayStep3Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): TravelDelayViewModel {
        return ViewModelProvider(requireParentFragment()).get(TravelDelayViewModel::class.java)
    }


    /**
     * Saving on pause keeps the uploads when the user leaves this step by any route. onPause
     * follows onViewCreated, so both upload fields are set by then.
     */
    override fun onPause() {
        super.onPause()
        submitDocuments()
    }

    override fun onResume() {
        super.onResume()

        val app = activity?.application
        if (app is HlApplication) {
            val event = "TNVClaimTravelDelayedStep3"

            Log.d("FirebaseLogEvent",event)

            app.firebaseAnalytics.logEvent(event, Bundle().apply { })
            AnalyticsLogger.getInstance().logEvent(event, null)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses the same parent-scoped provider as createViewModel, so it yields the same
        // shared instance.
        setViewModel(ViewModelProvider(requireParentFragment()).get(TravelDelayViewModel::class.java))

        // The layout must hold UploadDocumentFragment children with these ids, or the cast fails.
        uploadBilling = childFragmentManager.findFragmentById(R.id.upload_proof) as UploadDocumentFragment
        uploadBilling.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ContractDocumentType.CCR3.name, getString(ContractDocumentType.CCR3.resId), null)
        uploadOther = childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment
        uploadOther.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ContractDocumentType.OTH.name, getString(ContractDocumentType.OTH.resId), null)


        viewModel.documents.observe(viewLifecycleOwner, ::apply)

        binding.nextButton.setOnClickListener(::onNextClicked)
    }

    /**
     * Only the CCR3 and OTH entries are applied, and both are shown in Edit mode. Any other type
     * is ignored, and an empty map changes nothing.
     */
    private fun apply(documents: Map<ContractDocumentType, List<DocumentEntry>>) {

        documents.forEach { (type, list) ->
            when (type) {
                ContractDocumentType.CCR3 -> {
                    uploadBilling.setMode(DocumentUploadViewModel.DisplayMode.Edit, list)
                }
                ContractDocumentType.OTH -> {
                    uploadOther.setMode(DocumentUploadViewModel.DisplayMode.Edit, list)
                }
                else -> {
                }
            }
        }
    }

    private fun onNextClicked(view: View) {
        // 提交上传的documents到viewModel

        submitDocuments()

        // The documents are stored before the parent is told that the step is done.
        callback.onComplete()
    }

    private fun submitDocuments() {
        // The map always holds both keys, and each maps to the current list in its widget, even
        // when that list is empty.
        viewModel.setDocuments(
            mapOf(
                ContractDocumentType.CCR3 to uploadBilling.documents,
                ContractDocumentType.OTH to uploadOther.documents
            )
        )
    }

    interface Step3Callback {
        fun onComplete()
    }

}
