/*
 * Hosts eight child UploadDocumentFragment widgets, one per VerificationDocumentType, and keeps
 * their pages in sync with a RentalVehicleViewModel obtained from the parent fragment.
 * onViewCreated finds each widget by layout id and configures it with the TRAVEL category, the
 * type's enum name and its label. The view model's documents LiveData then pushes pages back into
 * the matching widgets in Edit mode. Pages flow the other way as one map, written both when the
 * fragment stops and when Next is pressed, after which the parent is told through Callback.
 */
package app.claim.rentalvehicle

import app.claim.document.DocumentItem
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel.DisplayMode
import app.claim.document.DocumentUploadViewModel.PolicyCategory
import app.filepicker.AnalyticsLogger
import app.ui.binding.VehicleStep3Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.VerificationDocumentType
import documenttype.VerificationDocumentType.*

class RentalDocumentsFragment : BaseFragment<RentalVehicleViewModel, VehicleStep3Binding>() {
    // Implemented by the parent fragment, which is cast to it in onCreate; it is called only after
    // the pages have been saved to the view model.
    interface Callback {
        fun onDocumentsSubmitted()
    }

    // All eight widgets are assigned in onViewCreated, so reading them earlier, or calling
    // submitDocuments before the view exists, throws UninitializedPropertyAccessException.
    private lateinit var uploadContract: UploadDocumentFragment
    private lateinit var uploadRentReceipt: UploadDocumentFragment
    private lateinit var uploadDrivingLicense: UploadDocumentFragment
    private lateinit var uploadPolicy: UploadDocumentFragment
    private lateinit var uploadEvidence: UploadDocumentFragment
    private lateinit var uploadDamagePhoto: UploadDocumentFragment
    private lateinit var uploadSelfReceipt: UploadDocumentFragment
    private lateinit var uploadOther: UploadDocumentFragment

    private lateinit var callback: Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A parent that does not implement Callback fails here with a ClassCastException.
        callback = requireParentFragment() as Callback
    }

    override fun onStop() {
        super.onStop()
        // Saving on every stop keeps the current pages in the view model even when the user leaves
        // without pressing Next.
        submitDocuments()
    }

    override fun onResume() {
        super.onResume()
        // activity is null once detached, and events are sent only when the application is an
        // HlApplication; Firebase and AnalyticsLogger receive the same event name.
        activity?.let {
            val application = it.application
            if (application is HlApplication) {
                Log.d("FirebaseLogEvent", "TNVClaimRentalVehicleStep3")
                application.firebaseAnalytics.logEvent("TNVClaimRentalVehicleStep3", Bundle())
                AnalyticsLogger.getInstance().logEvent("TNVClaimRentalVehicleStep3", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every widget shares this category; each type's enum name serves as its key and its resId
        // supplies the label.
        val category = PolicyCategory.TRAVEL

        // The widgets are child fragments declared in the layout, so they are looked up in
        // childFragmentManager, and the cast fails if that id holds another fragment type.
        uploadContract = childFragmentManager.findFragmentById(R.id.upload_contract) as UploadDocumentFragment
        uploadContract.setupDocument(category, VerificationDocumentType.VRC.name, getString(VerificationDocumentType.VRC.resId), null)

        uploadRentReceipt = childFragmentManager.findFragmentById(R.id.upload_rent_receipt) as UploadDocumentFragment
        uploadRentReceipt.setupDocument(category, VerificationDocumentType.VRR.name, getString(VerificationDocumentType.VRR.resId), null)

        uploadDrivingLicense = childFragmentManager.findFragmentById(R.id.upload_driving_license) as UploadDocumentFragment
        uploadDrivingLicense.setupDocument(category, VerificationDocumentType.VDL.name, getString(VerificationDocumentType.VDL.resId), null)

        uploadPolicy = childFragmentManager.findFragmentById(R.id.upload_policy) as UploadDocumentFragment
        uploadPolicy.setupDocument(category, VerificationDocumentType.VIP.name, getString(VerificationDocumentType.VIP.resId), null)

        uploadEvidence = childFragmentManager.findFragmentById(R.id.upload_evidence) as UploadDocumentFragment
        uploadEvidence.setupDocument(category, VerificationDocumentType.INR.name, getString(VerificationDocumentType.INR.resId), null)

        uploadDamagePhoto = childFragmentManager.findFragmentById(R.id.upload_damage_photo) as UploadDocumentFragment
        uploadDamagePhoto.setupDocument(category, VerificationDocumentType.PTO3.name, getString(VerificationDocumentType.PTO3.resId), null)

        uploadSelfReceipt = childFragmentManager.findFragmentById(R.id.upload_self_receipt) as UploadDocumentFragment
        uploadSelfReceipt.setupDocument(category, VerificationDocumentType.EPR.name, getString(VerificationDocumentType.EPR.resId), null)

        uploadOther = childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment
        uploadOther.setupDocument(category, VerificationDocumentType.OTH.name, getString(VerificationDocumentType.OTH.resId), null)

        // Registered only after all eight widgets are assigned, since LiveData delivers any
        // current value right away; the view lifecycle stops delivery once the view is destroyed.
        viewModel.documents.observe(viewLifecycleOwner) { updateDocumentPages(it) }
        binding.nextButton.setOnClickListener(::onNextClicked)
    }

    private fun updateDocumentPages(documents: Map<VerificationDocumentType, List<DocumentItem>?>) {
        // Only types present in the map are touched, so a widget whose type is absent keeps its
        // current pages, while a null page list is passed through to setMode as is.
        documents.forEach { (type, pages) ->
            when (type) {
                VRC -> uploadContract.setMode(DisplayMode.Edit, pages)
                VRR -> uploadRentReceipt.setMode(DisplayMode.Edit, pages)
                VDL -> uploadDrivingLicense.setMode(DisplayMode.Edit, pages)
                VIP -> uploadPolicy.setMode(DisplayMode.Edit, pages)
                INR -> uploadEvidence.setMode(DisplayMode.Edit, pages)
                PTO3 -> uploadDamagePhoto.setMode(DisplayMode.Edit, pages)
                EPR -> uploadSelfReceipt.setMode(DisplayMode.Edit, pages)
                OTH -> uploadOther.setMode(DisplayMode.Edit, pages)
                else -> {}
            }
        }
    }

    private fun onNextClicked(view: View) {
        // Saving before notifying means the parent reads up-to-date pages when it reacts.
        submitDocuments()
        callback.onDocumentsSubmitted()
    }

    private fun submitDocuments() {
        // The map always carries all eight keys, one per widget, even when a widget returns no
        // pages.
        viewModel.setDocuments(mapOf(
                VRC to uploadContract.getDocuments(),
                VRR to uploadRentReceipt.getDocuments(),
                VDL to uploadDrivingLicense.getDocuments(),
                VIP to uploadPolicy.getDocuments(),
                INR to uploadEvidence.getDocuments(),
                PTO3 to uploadDamagePhoto.getDocuments(),
                EPR to uploadSelfReceipt.getDocuments(),
                OTH to uploadOther.getDocuments()
        ))
    }

    override fun createViewModel(): RentalVehicleViewModel {
        // Scoped to the parent fragment, so the instance outlives this fragment and is shared with
        // anything else requesting it from the same parent.
        return ViewModelProvider(requireParentFragment()).get(RentalVehicleViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VehicleStep3Binding {
        return VehicleStep3Binding.inflate(inflater, container, false)
    }
}
