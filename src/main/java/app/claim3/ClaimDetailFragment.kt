/*
 * Shows the first step of an insurance claim. It fills the claimant's contact and address fields
 * from the shared claim state, sets date-picker ranges and visible upload sections for each kind
 * of claim, and on Next writes the form back into ClaimFlowViewModel. LiveData from the view model
 * drives the screen: policyDetail feeds applyClaimState and updateSectionVisibility, while
 * productLimit, banks, regions and loading feed the payout, bank, region and spinner widgets. Five
 * child UploadDocumentFragments, looked up in onViewCreated, hold extra documents that
 * dispatchClaimState packs into a TravelDetails value. The parent fragment must implement
 * ClaimStepCallback and is told when the step is finished.
 */
package app.claim3

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.info.Bank
import com.pelmero.hlinsurance.domain.info.LocalRegion
import com.pelmero.hlinsurance.domain.policy.detail.Address
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import app.claim3.ClaimFlowState.AccidentDetail
import app.claim3.ClaimFlowState.AnnualTravelDetail
import app.claim3.ClaimFlowState.DomesticHelperDetail
import app.claim3.ClaimFlowState.HospitalDetail
import app.claim3.ClaimFlowState.HouseholdDetail
import app.claim3.ClaimFlowState.InsuredPersonSelected
import app.claim3.ClaimFlowState.TravelDetail
import app.claim3.ClaimFlowState.WorkingHolidayDetail
import app.filepicker.AnalyticsLogger
import app.filepicker.DateUtilsKt
import app.filepicker.hideFragmentKeyboard
import app.claim.document.DocumentUploadViewModel
import app.insurance.model.InsuranceType
import app.product.CoverageCategory
import documenttype.GeneralDocumentCategory
import app.ui.binding.ClaimFlowStep1Binding
import org.threeten.bp.LocalDate
import app.dialogs.ErrorDialogs
import app.message.ErrorMessageText

class ClaimDetailFragment : BaseFragment<ClaimFlowViewModel, ClaimFlowStep1Binding>() {

    /**
     * Contract the parent fragment must fulfil; onCreate casts the parent to it, and onNextClicked
     * is the only caller of both methods.
     */
    interface ClaimStepCallback {
        /**
         * Called at the end of every Next click that gets past the agreement check and is not
         * stopped by the document-count error dialog.
         */
        fun onClaimDetailDone()
        /**
         * Called when the view model's occurrences list is empty after the form is saved;
         * onClaimDetailDone still follows in the same click.
         */
        fun onNoDocuments()
    }

    private lateinit var callback: ClaimStepCallback
    /**
     * Built in onViewCreated before the loading observer is registered, because bindLoading uses
     * it.
     */
    private lateinit var loadingView: LoadingIndicator

    /**
     * The five upload fragments are lateinit and assigned in setupDocumentFragments, so
     * dispatchClaimState must not run before onViewCreated has finished.
     */
    private lateinit var itnDocumentFragment: UploadDocumentFragment
    private lateinit var wkvDocumentFragment: UploadDocumentFragment
    private lateinit var bpsDocumentFragment: UploadDocumentFragment
    private lateinit var stvDocumentFragment: UploadDocumentFragment
    private lateinit var stcDocumentFragment: UploadDocumentFragment

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ClaimFlowStep1Binding.inflate(inflater, container, false)

    /**
     * The view model is scoped to the claim flow fragment hosting the steps, so every step of the
     * claim flow shares the same ClaimFlowViewModel instance and its state.
     */
    override fun createViewModel(): ClaimFlowViewModel =
        ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The hosting claim flow fragment must implement ClaimStepCallback, or this cast throws as
        // soon as the fragment is created.
        callback = requireParentFragment() as ClaimStepCallback
    }

    /**
     * Sends one analytics event each time the fragment resumes, so returning to this step logs the
     * event again.
     */
    override fun onResume() {
        super.onResume()
        arguments?.run {
            // A missing ARG_POLICY_CODE argument is passed to fromCode as an empty string rather
            // than null.
            val insuranceType = InsuranceType.Companion.fromCode(getString("ARG_POLICY_CODE") ?: "")
            // Each listed category maps to its own event name, and each branch runs the same three
            // logging calls; any other category sends no event.
            when (insuranceType.category) {
                CoverageCategory.HOME_CONTENT -> {
                    val event = "HOMClaimStep1"
                    activity?.application?.run {
                        // Events are sent only when the application object is an HlApplication,
                        // because firebaseAnalytics is read from it.
                        if (this is HlApplication) {
                            Log.d("FirebaseLogEvent", event)
                            // The event goes to the debug log, to Firebase Analytics with an empty
                            // parameter bundle, and to AnalyticsLogger with null parameters.
                            firebaseAnalytics.logEvent(event, Bundle().apply {
                            })
                            AnalyticsLogger.getInstance().logEvent(event, null)
                        }
                    }
                }
                CoverageCategory.DOMESTIC_HELPER -> {
                    val event = "DHPClaimStep1"
                    activity?.application?.run {
                        if (this is HlApplication) {
                            Log.d("FirebaseLogEvent", event)
                            firebaseAnalytics.logEvent(event, Bundle().apply {
                            })
                            AnalyticsLogger.getInstance().logEvent(event, null)
                        }
                    }
                }
                CoverageCategory.WORKING_HOLIDAY -> {
                    val event = "TWKClaimStep1"
                    activity?.application?.run {
                        if (this is HlApplication) {
                            Log.d("FirebaseLogEvent", event)
                            firebaseAnalytics.logEvent(event, Bundle().apply {
                            })
                            AnalyticsLogger.getInstance().logEvent(event, null)
                        }
                    }
                }
                CoverageCategory.TRAVEL -> {
                    val event = "TNVClaimStep1"
                    activity?.application?.run {
                        if (this is HlApplication) {
                            Log.d("FirebaseLogEvent", event)
                            firebaseAnalytics.logEvent(event, Bundle().apply {
                            })
                            AnalyticsLogger.getInstance().logEvent(event, null)
                        }
                    }
                }
                CoverageCategory.OVERSEAS_STUDENT -> {
                    val event = "OSIClaimStep1"
                    activity?.application?.run {
                        if (this is HlApplication) {
                            Log.d("FirebaseLogEvent", event)
                            firebaseAnalytics.logEvent(event, Bundle().apply {
                            })
                            AnalyticsLogger.getInstance().logEvent(event, null)
                        }
                    }
                }
                CoverageCategory.ACCIDENT -> {
                    val event = "ACCClaimStep1"
                    activity?.application?.run {
                        if (this is HlApplication) {
                            Log.d("FirebaseLogEvent", event)
                            firebaseAnalytics.logEvent(event, Bundle().apply {
                            })
                            AnalyticsLogger.getInstance().logEvent(event, null)
                        }
                    }
                }
                CoverageCategory.HOSPITAL_CASH -> {
                    val event = "HSPClaimStep1"
                    activity?.application?.run {
                        if (this is HlApplication) {
                            Log.d("FirebaseLogEvent", event)
                            firebaseAnalytics.logEvent(event, Bundle().apply {
                            })
                            AnalyticsLogger.getInstance().logEvent(event, null)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LoadingIndicator needs a context, so it is created here rather than at field
        // initialisation.
        loadingView = LoadingIndicator(requireContext())

        // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
        // registered again when the view is recreated.
        viewModel.policyDetail.observe(viewLifecycleOwner) { state -> applyClaimState(state) }
        viewModel.productLimit.observe(viewLifecycleOwner, Observer(this::bindSettlements))
        viewModel.banks.observe(viewLifecycleOwner, this::bindBanks)
        viewModel.regions.observe(viewLifecycleOwner, this::bindRegions)
        viewModel.loading.observe(viewLifecycleOwner, this::bindLoading)

        // Adds a second policyDetail observer after this one, so applyClaimState runs before
        // updateSectionVisibility for each state change.
        setupDocumentFragments()
    }

    /**
     * Sets the toolbar title and date-picker bounds for the claim kind, then fills the contact
     * fields from the policy holder.
     */
    private fun applyClaimState(state: ClaimFlowState) {
        when (state) {
            is TravelDetail, is AnnualTravelDetail -> {
                setToolbarTitle(R.string.travel_claim_flow_bar_title)
                // Start date picker
                binding.startDatePicker.setMinDate(LocalDate.now().minusMonths(13))
                binding.startDatePicker.setMaxDate(LocalDate.now().plusMonths(3))
                // End date picker
                binding.endDatePicker.setMinDate(LocalDate.now().minusMonths(13))
                binding.endDatePicker.setMaxDate(LocalDate.now().plusMonths(3))

                // Each picker's listener moves the other picker's bound: a new start date sets the
                // end picker's minimum from DateUtilsKt.earlierOf on that date and T minus 13
                // months.
                binding.startDatePicker.setOnDateChangedListener {
                    binding.endDatePicker.setMinDate(DateUtilsKt.earlierOf(it.value, LocalDate.now().minusMonths(13)))
                }
                binding.endDatePicker.setOnDateChangedListener {
                    binding.startDatePicker.setMaxDate(DateUtilsKt.laterOf(it.value, LocalDate.now().plusMonths(3)))
                }
            }
            is HouseholdDetail -> setToolbarTitle(R.string.home_claim_flow_bar_title)
            is WorkingHolidayDetail -> {
                setToolbarTitle(R.string.working_holiday_claim_flow_bar_title)
                // Start date picker
                binding.startDatePicker.setMinDate(LocalDate.now().minusMonths(24))
                binding.startDatePicker.setMaxDate(LocalDate.now())
                // End date picker
                binding.endDatePicker.setMinDate(LocalDate.now().minusMonths(13))
                binding.endDatePicker.setMaxDate(LocalDate.now().plusMonths(24))

                binding.startDatePicker.setOnDateChangedListener {
                    binding.endDatePicker.setMinDate(DateUtilsKt.earlierOf(it.value, LocalDate.now().minusMonths(13)))
                }
                binding.endDatePicker.setOnDateChangedListener {
                    // Here the end picker's listener bounds the start picker with today instead of
                    // T plus 3 months.
                    binding.startDatePicker.setMaxDate(DateUtilsKt.laterOf(it.value, LocalDate.now()))
                }
            }
            is DomesticHelperDetail -> setToolbarTitle(R.string.domestic_helper_claim_flow_bar_title)
            is InsuredPersonSelected -> {
                // InsuredPersonSelected is the overseas student case; its end date may go up to T
                // plus 13 months.
                setToolbarTitle(R.string.overseas_student_claim_title)
                // Start date picker
                binding.startDatePicker.setMinDate(LocalDate.now().minusMonths(13))
                binding.startDatePicker.setMaxDate(LocalDate.now().plusMonths(3))
                // End date picker
                binding.endDatePicker.setMinDate(LocalDate.now().minusMonths(13))
                binding.endDatePicker.setMaxDate(LocalDate.now().plusMonths(13))

                binding.startDatePicker.setOnDateChangedListener {
                    binding.endDatePicker.setMinDate(DateUtilsKt.earlierOf(it.value, LocalDate.now().minusMonths(13)))
                }
                binding.endDatePicker.setOnDateChangedListener {
                    binding.startDatePicker.setMaxDate(DateUtilsKt.laterOf(it.value, LocalDate.now()))
                }
            }
            is AccidentDetail -> setToolbarTitle(R.string.accident_claim_title)
            is HospitalDetail -> setToolbarTitle(R.string.hospital_claim_title)
            else -> {
            }
        }
        // Throws if the state carries no policy holder; every branch above, including else, falls
        // through to this line.
        val payor = state.policyHolder!!
        binding.lastNameInput.setText(payor.surname)
        binding.firstNameInput.setText(payor.givenName)
        binding.phoneInput.setText(payor.phone)
        binding.emailInput.setText(payor.email)
        // A blank address string, including one made only of spaces, puts the address input into
        // entry mode; otherwise the stored address is shown and the checkbox is ticked, which
        // saveFormData later reads as keep the existing address.
        if (payor.address.toString().trim().isEmpty()) {
            binding.addressInput.setAddressMode(true)
        } else {
            binding.addressInput.setAddressMode(false)
            binding.addressInput.setText(payor.address.toString())
            binding.addressInput.setChecked(true)
        }
    }

    private fun bindBanks(banks: List<Bank>) {
        // The receive-way widget takes an array of (code, name) pairs, one for each bank, in list
        // order.
        binding.receiveWay.setBanks(banks.map { Pair(it.code, it.name) }.toTypedArray())
    }

    private fun bindRegions(regions: List<LocalRegion>) {
        binding.addressInput.setLocalRegions(regions)
    }

    private fun bindLoading(loading: Boolean) {
        if (loading) {
            loadingView.show()
        } else {
            loadingView.hide()
        }
    }

    /**
     * Null or any nonzero value shows the receive-way title and zero hides it; for example 0 hides
     * the title but still calls setReceiveType(0), while null leaves the receive type unchanged.
     */
    private fun bindSettlements(settlements: Int?) {
        binding.receiveWayTitle.visibility = settlements?.run {
            if (this == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } ?: View.VISIBLE
        settlements?.let { binding.receiveWay.setReceiveType(it) }
    }

    /**
     * Each upload fragment is a static child in the layout, found by id and set up with the
     * GENERAL policy category, its document category name and its display label; the cast throws
     * if an id is missing.
     */
    private fun setupDocumentFragments() {
        itnDocumentFragment = childFragmentManager.findFragmentById(R.id.itn_upload_document_fragment) as UploadDocumentFragment
        itnDocumentFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.GENERAL, GeneralDocumentCategory.ITN.name, getString(GeneralDocumentCategory.ITN.resId), null)

        wkvDocumentFragment = childFragmentManager.findFragmentById(R.id.wkv_upload_document_fragment) as UploadDocumentFragment
        wkvDocumentFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.GENERAL, GeneralDocumentCategory.WKV.name, getString(GeneralDocumentCategory.WKV.resId), null)

        bpsDocumentFragment = childFragmentManager.findFragmentById(R.id.bps_upload_document_fragment) as UploadDocumentFragment
        bpsDocumentFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.GENERAL, GeneralDocumentCategory.BPS.name, getString(GeneralDocumentCategory.BPS.resId), null)

        stvDocumentFragment = childFragmentManager.findFragmentById(R.id.stv_upload_document_fragment) as UploadDocumentFragment
        stvDocumentFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.GENERAL, GeneralDocumentCategory.STV.name, getString(GeneralDocumentCategory.STV.resId), null)

        stcDocumentFragment = childFragmentManager.findFragmentById(R.id.stc_upload_document_fragment) as UploadDocumentFragment
        stcDocumentFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.GENERAL, GeneralDocumentCategory.STC.name, getString(GeneralDocumentCategory.STC.resId), null)

        binding.nextButton.setOnClickListener(this::onNextClicked)

        // Observing the same LiveData again keeps section visibility in step with each new claim
        // state.
        viewModel.policyDetail.observe(viewLifecycleOwner) { state -> updateSectionVisibility(state) }
    }

    /**
     * Builds the flow data before saving, and stops before onClaimDetailDone only when the error
     * dialog is shown.
     */
    private fun onNextClicked(button: View) {
        if (isAgreementUnchecked()) {
            hideFragmentKeyboard()
            // Accident and hospital claims save with no document-count check; all other claim
            // kinds first check totalCount on the flow data just dispatched.
            when {
                viewModel.policyDetail.value is AccidentDetail ||
                    viewModel.policyDetail.value is HospitalDetail -> {
                    // Throws if policyDetail has no value yet, and so does the occurrences read
                    // below.
                    dispatchClaimState(viewModel.policyDetail.value!!)
                    saveFormData()

                    if (viewModel.occurrences.value!!.isEmpty()) {
                        callback.onNoDocuments()
                    }
                }
                else -> {
                    dispatchClaimState(viewModel.policyDetail.value!!)

                    // If totalCount is negative, an error dialog formatted with 0 is shown and the
                    // method returns, so neither callback is called and the form is not saved.
                    if ((viewModel.flowExtraData.value!!.totalCount) < 0) {
                        val error = ErrorMessageText.PlainText(getString(R.string.claim_need_latest_n_document, 0))

                        // show() returns Unit, so returning its result ends onNextClicked.
                        return ErrorDialogs.createErrorDialog(listOf(error), requireContext()).show()
                    }
                    saveFormData()

                    if (viewModel.occurrences.value!!.isEmpty()) {
                        callback.onNoDocuments()
                    }
                }
            }
            callback.onClaimDetailDone()
        }
    }

    /**
     * Copies the form into the view model; it does nothing while policyDetail holds no value.
     */
    private fun saveFormData() {
        viewModel.policyDetail.value?.let { policyDetail ->
            if (binding.receiveWay.visibility == View.VISIBLE) {
                viewModel.setReceiveWay(binding.receiveWay.buildReceiveWay())
            }
            viewModel.claimFlowPolicyHolder = ClaimFlowPolicyHolder(
                binding.emailInput.getText(),
                binding.firstNameInput.getText(),
                binding.lastNameInput.getText(),
                binding.phoneInput.getText()
            )
            // A ticked address box stores null, meaning the address shown from the policy holder
            // is kept; otherwise a new Address is built from the entered fields.
            viewModel.address = if (binding.addressInput.isChecked) {
                null
            } else {
                val address = binding.addressInput.address
                // Area and district must be set or this throws; flat, floor and block are joined
                // without separators, so flat "A", floor "12" and block "3" become "A123".
                Address(
                    address.area!!.value,
                    address.building.value,
                    address.district!!.value,
                    address.estateStreet.value,
                    "${address.flat.value}${address.floor.value}${address.block.value}"
                )
            }

            // Dispatches again so the flow data reflects the latest picker dates and uploaded
            // documents after the form fields are saved.
            dispatchClaimState(policyDetail)
        }
    }

    /**
     * Packs the claim dates and the relevant upload fragments' documents into a TravelDetails
     * value and stores it with setFlowExtraData.
     */
    private fun dispatchClaimState(policyDetail: ClaimFlowState) {

        viewModel.setFlowExtraData(when {
            // Date-based claims read both pickers, which throws if either has no date; each kind
            // lists only the documents of the sections updateSectionVisibility shows for it.
            policyDetail is TravelDetail || policyDetail is AnnualTravelDetail -> {
                TravelDetails.Travel(
                    binding.startDatePicker.data!!.value,
                    binding.endDatePicker.data!!.value,
                    itnDocumentFragment.documents,
                    bpsDocumentFragment.documents
                )
            }
            policyDetail is WorkingHolidayDetail -> {
                TravelDetails.WorkingHoliday(
                    binding.startDatePicker.data!!.value,
                    binding.endDatePicker.data!!.value,
                    itnDocumentFragment.documents,
                    wkvDocumentFragment.documents,
                    bpsDocumentFragment.documents
                )
            }
            // Home, domestic helper, accident and hospital claims store NotApplicable, because
            // they use no claim dates or extra documents.
            policyDetail is HouseholdDetail -> {
                TravelDetails.NotApplicable.INSTANCE
            }
            policyDetail is DomesticHelperDetail -> {
                TravelDetails.NotApplicable.INSTANCE
            }
            policyDetail is InsuredPersonSelected -> {
                TravelDetails.OverseasStudent(
                    binding.startDatePicker.data!!.value,
                    binding.endDatePicker.data!!.value,
                    itnDocumentFragment.documents,
                    stvDocumentFragment.documents,
                    stcDocumentFragment.documents,
                    bpsDocumentFragment.documents
                )
            }
            policyDetail is AccidentDetail -> {
                TravelDetails.NotApplicable.INSTANCE
            }
            policyDetail is HospitalDetail -> {
                TravelDetails.NotApplicable.INSTANCE
            }
            else -> return
        })
    }

    /**
     * Returns the negation of the scroll view's isValid result; onNextClicked goes on only when
     * this is true.
     */
    private fun isAgreementUnchecked() = !binding.scrollView.isValid()

    /**
     * Only ever sets sections to VISIBLE; states not listed, and sections not named in a branch,
     * keep the visibility they already have.
     */
    private fun updateSectionVisibility(state: ClaimFlowState) {
        when (state) {
            is TravelDetail, is AnnualTravelDetail -> {
                binding.extraDocumentTitle.visibility = View.VISIBLE
                binding.dateLayout.visibility = View.VISIBLE
                binding.itnLayout.visibility = View.VISIBLE
                binding.bpsLayout.visibility = View.VISIBLE
            }
            is WorkingHolidayDetail -> {
                binding.extraDocumentTitle.visibility = View.VISIBLE
                binding.dateLayout.visibility = View.VISIBLE
                binding.itnLayout.visibility = View.VISIBLE
                binding.wkvLayout.visibility = View.VISIBLE
                binding.bpsLayout.visibility = View.VISIBLE
            }
            is InsuredPersonSelected -> {
                binding.dateLayout.visibility = View.VISIBLE
                binding.extraDocumentTitle.visibility = View.VISIBLE
                binding.itnLayout.visibility = View.VISIBLE
                binding.bpsLayout.visibility = View.VISIBLE
                binding.stcLayout.visibility = View.VISIBLE
                binding.stvLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Throws if the host activity is not an AppCompatActivity; with no support action bar the
     * title is left unchanged.
     */
    private fun setToolbarTitle(titleRes: Int) {
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(titleRes)
    }

    companion object {
        /**
         * Stores the policy number and code as arguments; onResume reads ARG_POLICY_CODE to choose
         * the analytics event.
         */
        fun newInstance(policyNo: String, policyCode: String) = ClaimDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString("ARG_POLICY_NO", policyNo)
            bundle.putString("ARG_POLICY_CODE", policyCode)
            arguments = bundle
        }
    }
}
