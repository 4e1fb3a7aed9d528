/*
 * Shows a read-only summary of a claim's answers as step three of a claim flow: the policy
 * holder's contact details, how payment is received, trip documents and dates, and the listed
 * occurrences. It shares a ClaimFlowViewModel with its parent fragment and fills the views from
 * that model's LiveData and plain properties. The policy number and policy code come from the
 * arguments set by newInstance. Each time the fragment starts, the policy code is mapped to a
 * coverage category and an analytics event is logged. The parent must implement Callback, because
 * onCreate casts it and the next button reports through it.
 */
package app.claim3

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlReceiveWayView
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import app.ui.binding.ClaimFlowStep3Binding
import documenttype.GeneralDocumentCategory.BPS
import documenttype.GeneralDocumentCategory.ITN
import documenttype.GeneralDocumentCategory.STC
import documenttype.GeneralDocumentCategory.STV
import documenttype.GeneralDocumentCategory.WKV
import app.claim.document.DocumentUploadViewModel.DisplayMode.Display
import app.claim.document.DocumentUploadViewModel.PolicyCategory
import app.insurance.model.InsuranceType
import app.product.CoverageCategory
import app.filepicker.AnalyticsLogger
import app.filepicker.DateUtilsKt.formatDateShortHyphen

/**
 * The first type argument is the shared view model, which createViewModel supplies. The second is
 * the view binding, which createBinding inflates.
 */
class ClaimStep3Fragment :
    BaseFragment<ClaimFlowViewModel, ClaimFlowStep3Binding>() {
        
    /**
     * Set in onCreate, before any view exists. The next button's click listener relies on it
     * already being set.
     */
    private lateinit var callback: Callback
    
    companion object {

        private const val ARG_POLICY_NO = "ARG_POLICY_NO"
        private const val ARG_POLICY_CODE = "ARG_POLICY_CODE"
        
        /**
         * Both strings go into the arguments Bundle, so they survive when the system recreates the
         * fragment. onStart reads the code from it, and the policyDetail observer reads the
         * number.
         */
        fun newInstance(policyNo: String, policyCode: String) = ClaimStep3Fragment().apply {
            val bundle = Bundle().apply {
                putString(ARG_POLICY_NO, policyNo)
                putString(ARG_POLICY_CODE, policyCode)
            }
            arguments = bundle
        }
    }

    /**
     * Because the parent fragment owns the model, this step gets the same instance the parent
     * uses. requireParentFragment throws if this fragment is not nested inside another fragment.
     */
    override fun createViewModel(): ClaimFlowViewModel {
        return ViewModelProvider(requireParentFragment())[ClaimFlowViewModel::class.java]
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ClaimFlowStep3Binding {
        // Passing false for attachToParent leaves attaching the returned root view to the fragment
        // machinery.
        return ClaimFlowStep3Binding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Throws ClassCastException if the parent does not implement Callback. This surfaces a
        // wrong host at creation rather than on the first click.
        callback = requireParentFragment() as Callback
    }

    /**
     * onStart runs every time the fragment becomes visible again, so the event is logged on each
     * start, not once per claim. A missing code becomes an empty string before it is passed to
     * fromCode.
     */
    override fun onStart() {
        super.onStart()
        arguments?.let {
            // This empty bundle is passed to Firebase, so every event here carries no parameters.
            val bundle = Bundle()
            val code = it.getString(ARG_POLICY_CODE) ?: ""
            val insuranceType = InsuranceType.Companion.fromCode(code)
            // Every branch follows one pattern and differs only in the event name. For example,
            // HOSPITAL_CASH sends "HSPClaimStep3" to Firebase and to AnalyticsLogger. Categories
            // not listed return without logging anything.
            when (insuranceType.category) {
                CoverageCategory.HOSPITAL_CASH -> {
                    val event = "HSPClaimStep3"
                    // If the fragment has no activity, or the application is not an HlApplication,
                    // onStart returns before logging to either sink.
                    val activity = activity ?: return
                    val application = activity.application as? HlApplication ?: return
                    Log.d("FirebaseLogEvent", event)
                    with(application.firebaseAnalytics) {
                        logEvent("HSPClaimStep3", bundle)
                    }
                    AnalyticsLogger.getInstance().logEvent(event, null)
                }
                CoverageCategory.ACCIDENT -> {
                    val event = "ACCClaimStep3"
                    val activity = activity ?: return
                    val application = activity.application as? HlApplication ?: return
                    Log.d("FirebaseLogEvent", event)
                    with(application.firebaseAnalytics) {
                        logEvent("ACCClaimStep3", bundle)
                    }
                    AnalyticsLogger.getInstance().logEvent(event, null)
                }
                CoverageCategory.OVERSEAS_STUDENT -> {
                    val event = "OSIClaimStep3"
                    val activity = activity ?: return
                    val application = activity.application as? HlApplication ?: return
                    Log.d("FirebaseLogEvent", event)
                    with(application.firebaseAnalytics) {
                        logEvent("OSIClaimStep3", bundle)
                    }
                    AnalyticsLogger.getInstance().logEvent(event, null)
                }
                CoverageCategory.TRAVEL -> {
                    val event = "TNVClaimStep3"
                    val activity = activity ?: return
                    val application = activity.application as? HlApplication ?: return
                    Log.d("FirebaseLogEvent", event)
                    with(application.firebaseAnalytics) {
                        logEvent("TNVClaimStep3", bundle)
                    }
                    AnalyticsLogger.getInstance().logEvent(event, null)
                }
                CoverageCategory.WORKING_HOLIDAY -> {
                    val event = "TWKClaimStep3"
                    val activity = activity ?: return
                    val application = activity.application as? HlApplication ?: return
                    Log.d("FirebaseLogEvent", event)
                    with(application.firebaseAnalytics) {
                        logEvent("TWKClaimStep3", bundle)
                    }
                    AnalyticsLogger.getInstance().logEvent(event, null)
                }
                CoverageCategory.DOMESTIC_HELPER -> {
                    val event = "DHPClaimStep3"
                    val activity = activity ?: return
                    val application = activity.application as? HlApplication ?: return
                    Log.d("FirebaseLogEvent", event)
                    with(application.firebaseAnalytics) {
                        logEvent("DHPClaimStep3", bundle)
                    }
                    AnalyticsLogger.getInstance().logEvent(event, null)
                }
                CoverageCategory.HOME_CONTENT -> {
                    val event = "HOMClaimStep3"
                    val activity = activity ?: return
                    val application = activity.application as? HlApplication ?: return
                    Log.d("FirebaseLogEvent", event)
                    with(application.firebaseAnalytics) {
                        logEvent("HOMClaimStep3", bundle)
                    }
                    AnalyticsLogger.getInstance().logEvent(event, null)
                }
                else -> return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted state is ignored; each emission only resets the subtitle to the policy
        // number from the arguments.
        viewModel.policyDetail.observe(viewLifecycleOwner) { state ->
            binding.policyNoView.setSubtitle(arguments?.getString(ARG_POLICY_NO))
        }
        
        // Read once when the view is created, not observed, so later changes to the holder are not
        // shown. When the holder is null, the contact section stays unfilled. When no address was
        // set, this depends on policyDetail already holding a value with a policy holder.
        viewModel.claimFlowPolicyHolder?.let { holder ->
            val address = viewModel.address
                    ?: viewModel.policyDetail.value!!.policyHolder!!.address

            binding.apply {
                // The title joins the given name and surname with one space. Each row is a
                // label-to-value pair, and the address row shows the address's toString.
                ownerContactInfoLayout.setTitle("${holder.givenName} ${holder.surname}")
                        .addRows(arrayOf(
                                getString(R.string.claim_flow_phone) to holder.phone,
                                getString(R.string.claim_flow_email) to holder.email,
                                getString(R.string.claim_flow_address) to address.toString()))
            }
        }

        // Each payment type sets its own title and rows on the same layout, one call chain per
        // emission.
        viewModel.receiveWay.observe(viewLifecycleOwner) { receiveWay ->
            when(receiveWay) {
                is HlReceiveWayView.ReceiveWay.AutoTransfer -> {
                    // Auto transfer shows three rows: the account owner, the bank name and the
                    // account number.
                    binding.receiveWayLayout
                            .setTitle(getString(R.string.receive_way_auto_transfer))
                            .addRows(arrayOf(
                                    getString(R.string.bank_account_owner) to receiveWay.bankAccountOwner,
                                    getString(R.string.bank_name) to receiveWay.bankName,
                                    getString(R.string.bank_account_no) to receiveWay.accountNo
                            ))
                }
                is HlReceiveWayView.ReceiveWay.Fast -> {
                    // Picks the first non-empty value in the order phone, email, id. For example,
                    // with an empty phone and an email of "a@b", the row is the email label paired
                    // with "a@b". If all three are empty, a row of two empty strings is still
                    // added.
                    val fastDataPair = when {
                        receiveWay.phone.isNotEmpty() -> getString(R.string.fast_type_phone) to receiveWay.phone
                        receiveWay.email.isNotEmpty() -> getString(R.string.fast_type_email) to receiveWay.email
                        receiveWay.id.isNotEmpty() -> getString(R.string.fast_type_id) to receiveWay.id
                        else -> "" to ""
                    }

                    binding.receiveWayLayout
                            .setTitle(getString(R.string.receive_way_fast))
                            .addRows(arrayOf(
                                    getString(R.string.bank_account_owner) to receiveWay.bankAccountOwner,
                                    fastDataPair
                            ))
                }
                is HlReceiveWayView.ReceiveWay.MailWay ->
                    binding.receiveWayLayout.setTitle(getString(R.string.receive_way_mail))
            }
        }


        // The details type decides which document set is shown. Travel shows set B (ITN, BPS),
        // OverseasStudent shows set A (ITN, STV, BPS, STC), and WorkingHoliday shows set C (ITN,
        // WKV, BPS). Every other case hides both the document section and the date.
        viewModel.flowExtraData.observe(viewLifecycleOwner) { details ->
            when(details) {
                is TravelDetails.Travel -> {
                    binding.claimDocLayout.visibility = View.VISIBLE
                    binding.dateView.visibility = View.VISIBLE
                    showDocumentSetB(details)
                }
                TravelDetails.Domestic.INSTANCE, TravelDetails.Other.INSTANCE -> {
                    binding.claimDocLayout.visibility = View.GONE
                    binding.dateView.visibility = View.GONE
                }
                is TravelDetails.OverseasStudent -> {
                    binding.claimDocLayout.visibility = View.VISIBLE
                    binding.dateView.visibility = View.VISIBLE
                    showDocumentSetA(details)
                }
                is TravelDetails.WorkingHoliday -> {
                    binding.claimDocLayout.visibility = View.VISIBLE
                    binding.dateView.visibility = View.VISIBLE
                    showDocumentSetC(details)
                }
                TravelDetails.NotApplicable.INSTANCE,
                TravelDetails.Unknown.INSTANCE -> {
                    binding.claimDocLayout.visibility = View.GONE
                    binding.dateView.visibility = View.GONE
                }
            }
        }

        // The title receives the occurrence count. For example, three occurrences are formatted
        // into the string resource as 3.
        viewModel.occurrences.observe(viewLifecycleOwner) { occurrences ->
            binding.occurrenceTitle.setTitle(getString(R.string.claim_flow_step3_occurrence_title, occurrences.size))
            // Clearing the container first keeps a repeated emission from adding a second copy of
            // every occurrence.
            binding.occurrenceContainer.removeAllViews()
            // Occurrences are drawn in ascending timestamp order, whatever order the list holds.
            // orderOptions must already have a value when this observer fires.
            occurrences.sortedBy { it.timestamp }.forEach { occurrence ->
                OccurrenceDisplayRenderer.INSTANCE.renderDisplay(
                        binding.occurrenceContainer,
                        occurrence,
                        viewModel.orderOptions.value!!)
            }
        }

        binding.nextButton.setOnClickListener {
            // The click is only forwarded to the parent; nothing is checked or saved here.
            callback.onNext()
        }
    }
    
    /**
     * Each document has a child UploadDocumentFragment, found by id in childFragmentManager and
     * cast to that type. Its row is made visible, it is set up under the GENERAL category with the
     * enum name as key and a localized title, and it is switched to Display mode with the document
     * from details. Rows are only ever made visible here; hiding is left to claimDocLayout in the
     * observer.
     */
    private fun showDocumentSetA(details: TravelDetails.OverseasStudent) = with(binding) {
        (childFragmentManager
                .findFragmentById(R.id.itn_upload_document_fragment) as UploadDocumentFragment).run {
                    // Inside with(binding), names such as itnLayout resolve to binding views.
                    // Inside run, the receiver is the child fragment, so getString is qualified to
                    // use this fragment's resources.
                    itnLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                ITN.name,
                this@ClaimStep3Fragment.getString(ITN.resId),
                null)
            
                    // In Display mode the child shows the document passed in from details.
                    setMode(Display,details.itn)
                }
        
        (childFragmentManager
                .findFragmentById(R.id.stv_upload_document_fragment) as UploadDocumentFragment).run {
                    stvLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                STV.name,
                this@ClaimStep3Fragment.getString(STV.resId),
                null)
            
                    setMode(Display,details.stv)
                }
        
        (childFragmentManager
                .findFragmentById(R.id.bps_upload_document_fragment) as UploadDocumentFragment).run {
                    bpsLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                BPS.name,
                this@ClaimStep3Fragment.getString(BPS.resId),
                null)
            
                    setMode(Display,details.bps)
                }
        
        (childFragmentManager
                .findFragmentById(R.id.stc_upload_document_fragment) as UploadDocumentFragment).run {
                    stcLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                STC.name,
                this@ClaimStep3Fragment.getString(STC.resId),
                null)
            
                    setMode(Display,details.stc)
                }
        
        // The range is shown on two lines, start then end, as in "start -" and "end" on the next
        // line. Both dates must be non-null here.
        dateView.setSubtitle("${formatDateShortHyphen(details.startDate!!)} -\n${formatDateShortHyphen(details.endDate!!)}")
    }
    
    /**
     * Set B is used for Travel and has only the ITN and BPS documents.
     */
    private fun showDocumentSetB(details: TravelDetails.Travel) = with(binding) {
        (childFragmentManager
                .findFragmentById(R.id.itn_upload_document_fragment) as UploadDocumentFragment).run {
                    itnLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                ITN.name,
                this@ClaimStep3Fragment.getString(ITN.resId),
                null)
            
                    setMode(Display,details.itn)
                }
        
        (childFragmentManager
                .findFragmentById(R.id.bps_upload_document_fragment) as UploadDocumentFragment).run {
                    bpsLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                BPS.name,
                this@ClaimStep3Fragment.getString(BPS.resId),
                null)
            
                    setMode(Display,details.bps)
                }
        
        dateView.setSubtitle("${formatDateShortHyphen(details.startDate!!)} -\n${formatDateShortHyphen(details.endDate!!)}")
    }
    
    /**
     * Set C is used for WorkingHoliday and puts WKV between ITN and BPS.
     */
    private fun showDocumentSetC(details: TravelDetails.WorkingHoliday) = with(binding) {
        (childFragmentManager
                .findFragmentById(R.id.itn_upload_document_fragment) as UploadDocumentFragment).run {
                    itnLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                ITN.name,
                this@ClaimStep3Fragment.getString(ITN.resId),
                null)
            
                    setMode(Display,details.itn)
                }
        
        (childFragmentManager
                .findFragmentById(R.id.wkv_upload_document_fragment) as UploadDocumentFragment).run {
                    wkvLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                WKV.name,
                this@ClaimStep3Fragment.getString(WKV.resId),
                null)
            
                    setMode(Display,details.wkv)
                }
        
        (childFragmentManager
                .findFragmentById(R.id.bps_upload_document_fragment) as UploadDocumentFragment).run {
                    bpsLayout.visibility = View.VISIBLE
            
                    setupDocument(
                PolicyCategory.GENERAL,
                BPS.name,
                this@ClaimStep3Fragment.getString(BPS.resId),
                null)
            
                    setMode(Display,details.bps)
                }
        
        // The date range uses the same two-line format as the other sets.
        dateView.setSubtitle("${formatDateShortHyphen(details.startDate!!)} -\n${formatDateShortHyphen(details.endDate!!)}")
    }

    /**
     * The parent fragment implements this interface to learn when the user leaves this step.
     */
    interface Callback {

        /**
         * Called on every tap of the next button, with no check on how often it is tapped.
         */
        fun onNext()
    }
}
