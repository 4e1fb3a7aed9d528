/*
 * Drives the document-upload step of an accident medical claim. It finds fourteen child
 * UploadDocumentFragment instances declared in the layout and tags each one with an
 * ApplicationDocumentType. It then shows or hides six containers based on document codes gathered
 * from the shared view model's occupation expenses. Saved documents flow back into the uploaders
 * whenever the view model's documents LiveData emits. The uploaders' current contents are
 * collected into a type-keyed map and handed to the view model on every pause and when Next is
 * tapped. Both the view model and the Callback come from the parent fragment, so this fragment
 * must be hosted as a child of a fragment that implements Callback.
 */
package app.claim.accident

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.filepicker.StatusTextFormatter
import app.ui.binding.FragmentAccidentStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.claim.document.DocumentItem
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.ApplicationDocumentType
import app.claim.document.DocumentUploadViewModel.DisplayMode
import app.claim.document.DocumentUploadViewModel.PolicyCategory

class ClaimAccidentDocumentFragment :
	BaseFragment<AccidentMedicalClaimViewModel, FragmentAccidentStep4Binding>() {

	/**
	 * Implemented by the parent fragment; onNext is invoked only after the documents have been
	 * written to the view model.
	 */
	interface Callback {
		fun onNext()
	}

	/**
	 * Each uploader is assigned in onViewCreated, so reading any of these before the view exists
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var doctorReport2aUpload: UploadDocumentFragment
	private lateinit var doctorReport2bUpload: UploadDocumentFragment
	private lateinit var dischargeSummaryUpload: UploadDocumentFragment
	private lateinit var dentistReportUpload: UploadDocumentFragment
	private lateinit var medicalReportUpload: UploadDocumentFragment
	private lateinit var referralLetterUpload: UploadDocumentFragment
	private lateinit var billingUpload: UploadDocumentFragment
	private lateinit var permanentDisabilityReportUpload: UploadDocumentFragment

	private lateinit var creditCardUpload: UploadDocumentFragment
	private lateinit var deathCertUpload: UploadDocumentFragment
	private lateinit var midavanReceiptUpload: UploadDocumentFragment
	private lateinit var burialFuneralExpensesUpload: UploadDocumentFragment
	private lateinit var letterAdministrationUpload: UploadDocumentFragment
	private lateinit var otherUpload: UploadDocumentFragment

	/**
	 * Assigned in onCreate by casting the parent fragment; a parent that does not implement
	 * Callback makes that cast throw ClassCastException.
	 */
	private lateinit var callback: Callback

	/**
	 * Snapshots the current contents of every uploader, including those in hidden containers, into
	 * a map keyed by document type, and hands the map to the view model. It is called from onPause
	 * and before advancing, so leaving the step either way keeps what was picked.
	 */
	private fun submitDocuments() {
		val documents = mapOf(
			ApplicationDocumentType.MEB to billingUpload.getDocuments(),
			ApplicationDocumentType.CFA to doctorReport2aUpload.getDocuments(),
			ApplicationDocumentType.CFB2 to doctorReport2bUpload.getDocuments(),
			ApplicationDocumentType.DNO2 to dischargeSummaryUpload.getDocuments(),
			ApplicationDocumentType.CFC to dentistReportUpload.getDocuments(),
			ApplicationDocumentType.MER to medicalReportUpload.getDocuments(),
			ApplicationDocumentType.REL to referralLetterUpload.getDocuments(),
			ApplicationDocumentType.MEP to permanentDisabilityReportUpload.getDocuments(),
			ApplicationDocumentType.CCS to creditCardUpload.getDocuments(),
			ApplicationDocumentType.DEC to deathCertUpload.getDocuments(),
			ApplicationDocumentType.MRR to midavanReceiptUpload.getDocuments(),
			ApplicationDocumentType.BCR to burialFuneralExpensesUpload.getDocuments(),
			ApplicationDocumentType.LOA to letterAdministrationUpload.getDocuments(),
			ApplicationDocumentType.OTH to otherUpload.getDocuments(),
		)

		viewModel.setDocuments(documents)
	}

	/**
	 * Covers only the six conditional containers; the other uploaders keep whatever visibility the
	 * layout gives them.
	 */
	private fun hideAllContainers() {
		binding.letterAdministrationContainer.visibility = View.GONE
		binding.deathCertContainer.visibility = View.GONE
		binding.creditCardContainer.visibility = View.GONE
		binding.midavanReceiptContainer.visibility = View.GONE
		binding.burialFuneralExpensesContainer.visibility = View.GONE
		binding.permanentDisabilityReportContainer.visibility = View.GONE
	}

	/**
	 * Runs once from onViewCreated and does not react to later changes in occupationExpenses. If
	 * that value is null or empty, the early return leaves all six conditional containers hidden.
	 */
	private fun updateContainerVisibility() {
		hideAllContainers() // 隐藏所有容器
		// 汇总所有职业的单据代码，据此决定各容器是否显示
		val occupationExpenses = (viewModel.occupationExpenses.value?.takeIf { it.isNotEmpty() } ?: return).flatMap { occupation ->
			occupation.value.claimAccidentCashBenefits.flatMap { benefit ->
				listOfNotNull(
					benefit.value.documentCode
				) // 只取非空代码
			} + occupation.value.claimMedicalOtherExpenses.map {
				// Codes from claimMedicalOtherExpenses are appended after the cash-benefit codes
				// of the same occupation. Only membership is checked below, so order and
				// duplicates have no effect.
				it.value.documentCode
			}
		}
		// 含 0a 代码时不显示永久伤残报告
		StatusTextFormatter.setFrameVisible(binding.permanentDisabilityReportContainer, !occupationExpenses.contains(getString(R.string.claim_accident_document_code_0a)))
		// Example: if the collected codes hold only the 0a string, the permanent disability report
		// is hidden while the death certificate and letter of administration are shown. Burial and
		// midavan stay hidden because they need r7 or r8.
		StatusTextFormatter.setFrameVisible(binding.deathCertContainer, occupationExpenses.contains(getString(R.string.claim_accident_document_code_r7)) ||
				occupationExpenses.contains(getString(R.string.claim_accident_document_code_r8)) ||
				occupationExpenses.contains(getString(R.string.claim_accident_document_code_0a)))
		// The credit card statement depends only on the r6 code, independent of r7, r8 and 0a.
		StatusTextFormatter.setFrameVisible(binding.creditCardContainer, occupationExpenses.contains(getString(R.string.claim_accident_document_code_r6)))
		StatusTextFormatter.setFrameVisible(binding.burialFuneralExpensesContainer, occupationExpenses.contains(getString(R.string.claim_accident_document_code_r7)) ||
				occupationExpenses.contains(getString(R.string.claim_accident_document_code_r8)))
		StatusTextFormatter.setFrameVisible(binding.midavanReceiptContainer, occupationExpenses.contains(getString(R.string.claim_accident_document_code_r7)) ||
				occupationExpenses.contains(getString(R.string.claim_accident_document_code_r8)))
		StatusTextFormatter.setFrameVisible(binding.letterAdministrationContainer, occupationExpenses.contains(getString(R.string.claim_accident_document_code_r7)) ||
				occupationExpenses.contains(getString(R.string.claim_accident_document_code_r8)) ||
				occupationExpenses.contains(getString(R.string.claim_accident_document_code_0a)))
	}

	override fun createViewModel(): AccidentMedicalClaimViewModel {
		// The view model is scoped to the host dialog (the parent) so every step of the claim flow shares the same
		// instance and data.
		return ViewModelProvider(requireParentFragment())[AccidentMedicalClaimViewModel::class.java]
	}

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): FragmentAccidentStep4Binding {
		// attachToParent is false because the fragment framework adds the returned root view
		// itself.
		return FragmentAccidentStep4Binding.inflate(inflater, container, false)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Resolved here rather than on the Next tap, so a host that does not implement Callback
		// fails as soon as the fragment is created.
		callback = requireParentFragment() as Callback
	}

	override fun onPause() {
		super.onPause()
		// Saving on pause keeps picked documents in the shared view model when the user leaves the
		// step without pressing Next.
		submitDocuments()
	}

	override fun onStart() {
		super.onStart()
		// Nothing is logged without an attached activity or when the application is not an
		// HlApplication. The same event name goes to Firebase Analytics and to AnalyticsLogger on
		// each start, so returning to this step logs it again.
		val activity = activity ?: return
		(activity.application as? HlApplication)?.let { application ->
			Log.d("FirebaseLogEvent", "ACCClaimMedicalStep4")
			application.firebaseAnalytics.logEvent("ACCClaimMedicalStep4", Bundle())
			AnalyticsLogger.getInstance().logEvent("ACCClaimMedicalStep4", null)
		}
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Each uploader is a child fragment declared in the layout, so it is found by id through
		// childFragmentManager; a missing id yields null and the cast throws. setupDocument
		// receives the accident category, the enum constant's name and its resolved label string.
		billingUpload =
			childFragmentManager.findFragmentById(R.id.upload_billing) as UploadDocumentFragment
		billingUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.MEB.name,
			getString(ApplicationDocumentType.MEB.resId),
			null
		)

		doctorReport2aUpload =
			childFragmentManager.findFragmentById(R.id.upload_doctor_report_2a) as UploadDocumentFragment
		doctorReport2aUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.CFA.name,
			getString(ApplicationDocumentType.CFA.resId),
			null
		)

		dischargeSummaryUpload =
			childFragmentManager.findFragmentById(R.id.upload_discharge_summary) as UploadDocumentFragment
		dischargeSummaryUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.DNO2.name,
			getString(ApplicationDocumentType.DNO2.resId),
			null
		)

		doctorReport2bUpload =
			childFragmentManager.findFragmentById(R.id.upload_doctor_report_2b) as UploadDocumentFragment
		doctorReport2bUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.CFB2.name,
			getString(ApplicationDocumentType.CFB2.resId),
			null
		)

		dentistReportUpload =
			childFragmentManager.findFragmentById(R.id.upload_dentist_report) as UploadDocumentFragment
		dentistReportUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.CFC.name,
			getString(ApplicationDocumentType.CFC.resId),
			null
		)

		medicalReportUpload =
			childFragmentManager.findFragmentById(R.id.upload_medical_report) as UploadDocumentFragment
		medicalReportUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.MER.name,
			getString(ApplicationDocumentType.MER.resId),
			null
		)

		referralLetterUpload =
			childFragmentManager.findFragmentById(R.id.upload_referral_letter) as UploadDocumentFragment
		referralLetterUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.REL.name,
			getString(ApplicationDocumentType.REL.resId),
			null
		)

		permanentDisabilityReportUpload =
			childFragmentManager.findFragmentById(R.id.upload_permanent_disability_report) as UploadDocumentFragment
		permanentDisabilityReportUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.MEP.name,
			getString(ApplicationDocumentType.MEP.resId),
			null
		)
		creditCardUpload =
			childFragmentManager.findFragmentById(R.id.upload_credit_card_statement) as UploadDocumentFragment
		creditCardUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.CCS.name,
			getString(ApplicationDocumentType.CCS.resId),
			null
		)

		deathCertUpload =
			childFragmentManager.findFragmentById(R.id.upload_death_cert) as UploadDocumentFragment
		deathCertUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.DEC.name,
			getString(ApplicationDocumentType.DEC.resId),
			null
		)

		midavanReceiptUpload =
			childFragmentManager.findFragmentById(R.id.upload_midavan_receipt) as UploadDocumentFragment
		midavanReceiptUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.MRR.name,
			getString(ApplicationDocumentType.MRR.resId),
			null
		)

		burialFuneralExpensesUpload =
			childFragmentManager.findFragmentById(R.id.upload_burial_funeral_expenses_receipt) as UploadDocumentFragment
		burialFuneralExpensesUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.BCR.name,
			getString(ApplicationDocumentType.BCR.resId),
			null
		)

		letterAdministrationUpload =
			childFragmentManager.findFragmentById(R.id.upload_letter_administration) as UploadDocumentFragment
		letterAdministrationUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.LOA.name,
			getString(ApplicationDocumentType.LOA.resId),
			null
		)

		otherUpload =
			childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment
		otherUpload.setupDocument(
			PolicyCategory.ACCIDENT,
			ApplicationDocumentType.OTH.name,
			getString(ApplicationDocumentType.OTH.resId),
			null
		)
		// Visibility is applied after every uploader is configured, and the observer is registered
		// after every lateinit uploader is assigned, so bindDocuments never meets an uninitialized
		// field.
		updateContainerVisibility()
		viewModel.documents.observe(viewLifecycleOwner) { documents ->
			bindDocuments(documents)
		}

		binding.nextButton.setOnClickListener { onNextButtonClick(it) }
	}

	/**
	 * Routes each stored list back to its uploader in edit mode. A type outside these fourteen
	 * maps to null and is skipped by the safe call, and types missing from the map leave their
	 * uploader unchanged.
	 */
	private fun bindDocuments(documents: Map<ApplicationDocumentType, List<DocumentItem>>) {
		documents.forEach { entry ->
			when (entry.key) {
				ApplicationDocumentType.CFC -> dentistReportUpload
				ApplicationDocumentType.CFA -> doctorReport2aUpload
				ApplicationDocumentType.CFB2 -> doctorReport2bUpload
				ApplicationDocumentType.DNO2 -> dischargeSummaryUpload
				ApplicationDocumentType.MER -> medicalReportUpload
				ApplicationDocumentType.REL -> referralLetterUpload
				ApplicationDocumentType.MEB -> billingUpload
				ApplicationDocumentType.CCS -> creditCardUpload
				ApplicationDocumentType.DEC -> deathCertUpload
				ApplicationDocumentType.MRR -> midavanReceiptUpload
				ApplicationDocumentType.BCR -> burialFuneralExpensesUpload
				ApplicationDocumentType.LOA -> letterAdministrationUpload
				ApplicationDocumentType.MEP -> permanentDisabilityReportUpload
				ApplicationDocumentType.OTH -> otherUpload
				else -> null
			}?.setMode(DisplayMode.Edit,entry.value)
		}
	}
	/**
	 * Saves first so the parent finds the latest documents in the view model when it advances the
	 * flow.
	 */
	private fun onNextButtonClick(v: View) {
		submitDocuments()
		callback.onNext()
	}
}
