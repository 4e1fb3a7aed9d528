/*
 * Shows the upload sections for household-contents claim documents, showing only the types that
 * the claim's damage category allows and saving what the user picked back to the shared ViewModel.
 * Ten child UploadDocumentFragment sections come from the layout and are set up once the view
 * exists. The request observer uses the category to decide which sections are visible, and the
 * documents observer fills the sections in edit mode. Selections are saved on every pause and
 * again before the parent is told to move on. The companion's category-to-types table drives both
 * the visibility and the saving, so these two always agree.
 */
package app.claim.household

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.HouseholdStep4Binding
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HouseHoldContentOccurrenceCreateRequest
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import app.claim.document.DocumentItem
import app.claim.document.DocumentUploadViewModel
import app.filepicker.AnalyticsLogger
import documenttype.PolicyDocumentType

/**
 * Must be hosted by a parent fragment that implements StepCallback. Its ViewModel is owned by that
 * parent.
 */
class HouseholdContentsStep4Fragment :
    BaseFragment<HouseholdContentsViewModel, HouseholdStep4Binding>() {
    /**
     * Implemented by the parent fragment. onSubmitClicked calls it only after the selected
     * documents have been written to the ViewModel.
     */
    interface StepCallback {
        fun onNextStep()
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) = HouseholdStep4Binding.inflate(layoutInflater, container, false)

    /**
     * The ViewModel is scoped to requireParentFragment() rather than to this fragment, so every step sharing that
     * owner works on the same claim request and documents.
     */
    override fun createViewModel() = ViewModelProvider(requireParentFragment()).get(HouseholdContentsViewModel::class.java)

    /**
     * Each of these ten fields is assigned in onViewCreated from the layout's child fragments. The
     * observers, saveSelectedDocuments and onPause read them, so none of them can run before the
     * view is created. When a new view is created, the fields are assigned again to point at the
     * new child fragments.
     */
    private lateinit var pto4DocumentFragment: UploadDocumentFragment
    private lateinit var pur2DocumentFragment: UploadDocumentFragment
    private lateinit var reqDocumentFragment: UploadDocumentFragment
    private lateinit var morDocumentFragment: UploadDocumentFragment
    private lateinit var pbrDocumentFragment: UploadDocumentFragment
    private lateinit var oprDocumentFragment: UploadDocumentFragment
    private lateinit var prcDocumentFragment: UploadDocumentFragment
    private lateinit var porDocumentFragment: UploadDocumentFragment
    private lateinit var poaDocumentFragment: UploadDocumentFragment
    private lateinit var othDocumentFragment: UploadDocumentFragment

    /**
     * Assigned in onCreate and read only by onSubmitClicked.
     */
    private lateinit var callback: StepCallback

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The owner returned by requireParentFragment() must implement StepCallback, otherwise this cast throws when
        // the fragment is set up.
        callback = requireParentFragment() as StepCallback
    }

    /**
     * Saving before super.onPause keeps the user's picks in the ViewModel whenever the step is
     * left or covered, not only when the next button is tapped.
     */
    override fun onPause() {
        saveSelectedDocuments()
        super.onPause()
    }

    /**
     * Runs on every start, so returning to this step logs the screen event again.
     */
    override fun onStart() {
        super.onStart()
        // If the activity is gone, or its application is not an HlApplication, the step logs to
        // neither Firebase nor AnalyticsLogger.
        activity?.let {
            (it.application as? HlApplication)?.apply {
                Log.d("FirebaseLogEvent", "HOMClaimHouseholdContentsStep4")
                firebaseAnalytics.logEvent("HOMClaimHouseholdContentsStep4", Bundle())
                AnalyticsLogger.getInstance().logEvent("HOMClaimHouseholdContentsStep4", null)
            }
        }
    }

    /**
     * Sections are set up before the observers are registered, because LiveData can deliver a
     * current value as soon as the view is started, and both handlers touch every section field.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All ten sections share this one category and differ only in the document type name and
        // its localized title.
        val category = DocumentUploadViewModel.PolicyCategory.HOME_CONTENT

        // The cast requires a fragment with this id in the inflated layout. If the id is missing,
        // findFragmentById returns null and the cast throws.
        pto4DocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.pto4DocumentFragment) as UploadDocumentFragment
        pto4DocumentFragment.setupDocument(category, PolicyDocumentType.PTO4.name, getString(PolicyDocumentType.PTO4.resId), null)

        pur2DocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.pur2DocumentFragment) as UploadDocumentFragment
        pur2DocumentFragment.setupDocument(category, PolicyDocumentType.PUR2.name, getString(PolicyDocumentType.PUR2.resId), null)

        reqDocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.reqDocumentFragment) as UploadDocumentFragment
        reqDocumentFragment.setupDocument(category, PolicyDocumentType.REQ.name, getString(PolicyDocumentType.REQ.resId), null)

        morDocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.morDocumentFragment) as UploadDocumentFragment
        morDocumentFragment.setupDocument(category, PolicyDocumentType.MOR.name, getString(PolicyDocumentType.MOR.resId), null)

        pbrDocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.pbrDocumentFragment) as UploadDocumentFragment
        pbrDocumentFragment.setupDocument(category, PolicyDocumentType.PBR.name, getString(PolicyDocumentType.PBR.resId), null)

        oprDocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.oprDocumentFragment) as UploadDocumentFragment
        oprDocumentFragment.setupDocument(category, PolicyDocumentType.OPR.name, getString(PolicyDocumentType.OPR.resId), null)

        prcDocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.prcDocumentFragment) as UploadDocumentFragment
        prcDocumentFragment.setupDocument(category, PolicyDocumentType.PRC.name, getString(PolicyDocumentType.PRC.resId), null)

        porDocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.porDocumentFragment) as UploadDocumentFragment
        porDocumentFragment.setupDocument(category, PolicyDocumentType.POR.name, getString(PolicyDocumentType.POR.resId), null)

        poaDocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.poaDocumentFragment) as UploadDocumentFragment
        poaDocumentFragment.setupDocument(category, PolicyDocumentType.POA.name, getString(PolicyDocumentType.POA.resId), null)

        othDocumentFragment = childFragmentManager.findFragmentById(com.hlinsurance.R.id.othDocumentFragment) as UploadDocumentFragment
        othDocumentFragment.setupDocument(category, PolicyDocumentType.OTH.name, getString(PolicyDocumentType.OTH.resId), null)

        // Both observers are tied to the view lifecycle from viewLifecycleOwner, so they stop when the view is
        // destroyed and are registered again with the new view.
        viewModel.request.observe(viewLifecycleOwner) { showDocumentsForRequest(it) }
        viewModel.documents.observe(viewLifecycleOwner) { applyDocumentChanges(it) }
        // The clicked view passed to onSubmitClicked is not used there.
        binding.nextButton.setOnClickListener { onSubmitClicked(it) }
    }

    /**
     * Every change to the request recomputes visibility from its damageCategory. A null category
     * throws here. An unknown code yields an empty set, so every section is hidden.
     */
    private fun showDocumentsForRequest(request: HouseHoldContentOccurrenceCreateRequest) {
        // For example, "O1" gives eight types, so the second loop hides only the OPR and PRC
        // sections. "O9" gives nine types and hides only PBR.
        val supportedDocuments = getDocumentTypesForDamageNature(request.damageCategory!!)

        // Show supported documents first
        for (type in supportedDocuments) {
            // Each show is its own committed transaction. commit() schedules the change on the
            // main thread rather than applying it at once.
            when (type) {
                PolicyDocumentType.PTO4 -> childFragmentManager.beginTransaction().show(pto4DocumentFragment).commit()
                PolicyDocumentType.PUR2 -> childFragmentManager.beginTransaction().show(pur2DocumentFragment).commit()
                PolicyDocumentType.REQ -> childFragmentManager.beginTransaction().show(reqDocumentFragment).commit()
                PolicyDocumentType.MOR -> childFragmentManager.beginTransaction().show(morDocumentFragment).commit()
                PolicyDocumentType.PBR -> childFragmentManager.beginTransaction().show(pbrDocumentFragment).commit()
                PolicyDocumentType.OPR -> childFragmentManager.beginTransaction().show(oprDocumentFragment).commit()
                PolicyDocumentType.PRC -> childFragmentManager.beginTransaction().show(prcDocumentFragment).commit()
                PolicyDocumentType.POR -> childFragmentManager.beginTransaction().show(porDocumentFragment).commit()
                PolicyDocumentType.POA -> childFragmentManager.beginTransaction().show(poaDocumentFragment).commit()
                PolicyDocumentType.OTH -> childFragmentManager.beginTransaction().show(othDocumentFragment).commit()
            }
        }

        // Hide not supported documents
        val notSupportedDocuments = PolicyDocumentType.values().filter { it !in supportedDocuments }
        // Types are hidden explicitly, not just left out, so that when the category changes, a
        // section shown for the previous category is hidden again.
        for (type in notSupportedDocuments) {
            when (type) {
                PolicyDocumentType.PTO4 -> childFragmentManager.beginTransaction().hide(pto4DocumentFragment).commit()
                PolicyDocumentType.PUR2 -> childFragmentManager.beginTransaction().hide(pur2DocumentFragment).commit()
                PolicyDocumentType.REQ -> childFragmentManager.beginTransaction().hide(reqDocumentFragment).commit()
                PolicyDocumentType.MOR -> childFragmentManager.beginTransaction().hide(morDocumentFragment).commit()
                PolicyDocumentType.PBR -> childFragmentManager.beginTransaction().hide(pbrDocumentFragment).commit()
                PolicyDocumentType.OPR -> childFragmentManager.beginTransaction().hide(oprDocumentFragment).commit()
                PolicyDocumentType.PRC -> childFragmentManager.beginTransaction().hide(prcDocumentFragment).commit()
                PolicyDocumentType.POR -> childFragmentManager.beginTransaction().hide(porDocumentFragment).commit()
                PolicyDocumentType.POA -> childFragmentManager.beginTransaction().hide(poaDocumentFragment).commit()
                PolicyDocumentType.OTH -> childFragmentManager.beginTransaction().hide(othDocumentFragment).commit()
            }
        }
    }

    /**
     * Only the types present as keys are updated. Sections whose type is absent keep their current
     * contents, and a null list is passed to setMode unchanged. Every section is put in edit mode,
     * whatever its visibility.
     */
    private fun applyDocumentChanges(documents: Map<PolicyDocumentType, List<DocumentItem>?>) {
        // The loop's documents is the list for one type and shadows the map parameter of the same
        // name.
        for ((type, documents) in documents) {
            when (type) {
                PolicyDocumentType.PTO4 -> pto4DocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.PUR2 -> pur2DocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.REQ -> reqDocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.MOR -> morDocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.PBR -> pbrDocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.OPR -> oprDocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.PRC -> prcDocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.POR -> porDocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.POA -> poaDocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
                PolicyDocumentType.OTH -> othDocumentFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, documents)
            }
        }
    }

    /**
     * Save the documents of the supported types to the ViewModel
     */
    private fun saveSelectedDocuments() {
        // The request must already be posted when this runs, otherwise the !! throws; it runs from
        // onPause and from the next button, both after the request observer has shown the sections.
        val supportedDocuments = getDocumentTypesForDamageNature(viewModel.request.value!!.damageCategory!!)
        // Get all documents
        val documents = mapOf<PolicyDocumentType, List<DocumentItem>?>(
            PolicyDocumentType.PTO4 to pto4DocumentFragment.getDocuments(),
            PolicyDocumentType.PUR2 to pur2DocumentFragment.getDocuments(),
            PolicyDocumentType.REQ to reqDocumentFragment.getDocuments(),
            PolicyDocumentType.MOR to morDocumentFragment.getDocuments(),
            PolicyDocumentType.PBR to pbrDocumentFragment.getDocuments(),
            PolicyDocumentType.OPR to oprDocumentFragment.getDocuments(),
            PolicyDocumentType.PRC to prcDocumentFragment.getDocuments(),
            PolicyDocumentType.POR to porDocumentFragment.getDocuments(),
            PolicyDocumentType.POA to poaDocumentFragment.getDocuments(),
            PolicyDocumentType.OTH to othDocumentFragment.getDocuments()
        ).filterKeys { supportedDocuments.contains(it) }
        // Update view model
        viewModel.setDocuments(documents)
    }

    /**
     * Saving comes before onNextStep, so the ViewModel already holds this step's documents by the
     * time the parent handles the move.
     */
    private fun onSubmitClicked(view: View) {
        saveSelectedDocuments()
        callback.onNextStep()
    }

    /**
     * Keyed by the damage-category code carried on the request.
     */
    companion object {
        /**
         * Each set lists the sections offered for one code. PTO4, PUR2, REQ, MOR, POR, POA and OTH
         * appear in every set, so only PBR, OPR and PRC vary between codes.
         */
        private val documentsForO1 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.PBR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        /**
         * O2 through O7 and OA hold the same seven types, so they are separate sets but the same
         * in content. Changing one of them does not change the others.
         */
        private val documentsForO2 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        private val documentsForO3 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        private val documentsForO4 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        private val documentsForO5 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        private val documentsForO6 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        private val documentsForO7 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        /**
         * Differs from the seven-type sets only by adding OPR.
         */
        private val documentsForO8 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.OPR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        /**
         * Adds both OPR and PRC but leaves out PBR, so for "O9" the PBR section is hidden and its
         * documents are dropped on save.
         */
        private val documentsForO9 = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.OPR,
            PolicyDocumentType.PRC,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        /**
         * Same seven types as O2 through O7.
         */
        private val documentsForOA = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        /**
         * Adds PBR and OPR but not PRC. Only O1 and OB include PBR.
         */
        private val documentsForOB = setOf(
            PolicyDocumentType.PTO4,
            PolicyDocumentType.PUR2,
            PolicyDocumentType.REQ,
            PolicyDocumentType.MOR,
            PolicyDocumentType.PBR,
            PolicyDocumentType.OPR,
            PolicyDocumentType.POR,
            PolicyDocumentType.POA,
            PolicyDocumentType.OTH)

        /**
         * Used both to choose the visible sections and to filter what is saved. Matching is an
         * exact, case-sensitive comparison of the whole code, so "o1" or " O1" falls to else.
         * buildSet returns a new read-only set on each call, and it is empty when the code has no
         * entry.
         */
        fun getDocumentTypesForDamageNature(homeContentDamageNature: String): Set<PolicyDocumentType> = buildSet {
            val documents = when (homeContentDamageNature) {
                "O1" -> documentsForO1
                "O2" -> documentsForO2
                "O3" -> documentsForO3
                "O4" -> documentsForO4
                "O5" -> documentsForO5
                "O6" -> documentsForO6
                "O7" -> documentsForO7
                "O8" -> documentsForO8
                "O9" -> documentsForO9
                "OA" -> documentsForOA
                "OB" -> documentsForOB
                else -> null
            }
            // With no match the builder gets nothing. The caller receives an empty set rather than
            // null, so the hide loop and filterKeys need no null check.
            if (documents != null) {
                addAll(documents)
            }
        }
    }
}
