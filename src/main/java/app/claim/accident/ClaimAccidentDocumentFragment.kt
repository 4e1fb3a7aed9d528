package app.claim.accident

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.filepicker.showIf
import app.ui.binding.FragmentAccidentStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.claim.document.DocumentEntry
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.AccidentDocumentCategory
import app.claim.document.DocumentUploadViewModel.DisplayMode
import app.claim.document.DocumentUploadViewModel.PolicyCategory

/**
 * Step 4 of the accident medical claim flow, where the user attaches supporting documents by
 * category.
 */
class ClaimAccidentDocumentFragment :
	BaseFragment<AccidentMedicalClaimFlowViewModel, FragmentAccidentStep4Binding>() {

	/**
	 * Implemented by the hosting activity to move to the following step.
	 */
	interface Callback {
		fun onNext()
	}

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

	private lateinit var callback: Callback

	private fun submitDocuments() {
		// Each category maps to whatever its upload widget currently holds, including empty lists,
		// so the view model receives the full set of listed categories every time.
		val documents = mapOf(
			AccidentDocumentCategory.MEB to billingUpload.getDocuments(),
			AccidentDocumentCategory.CFA to doctorReport2aUpload.getDocuments(),
			AccidentDocumentCategory.DNO2 to dischargeSummaryUpload.getDocuments(),
			AccidentDocumentCategory.CFC to dentistReportUpload.getDocuments(),
			AccidentDocumentCategory.MER to medicalReportUpload.getDocuments(),
			AccidentDocumentCategory.REL to referralLetterUpload.getDocuments(),
			AccidentDocumentCategory.MEP to permanentDisabilityReportUpload.getDocuments(),
			AccidentDocumentCategory.CCS to creditCardUpload.getDocuments(),
			AccidentDocumentCategory.DEC to deathCertUpload.getDocuments(),
			AccidentDocumentCategory.MRR to midavanReceiptUpload.getDocuments(),
			AccidentDocumentCategory.BCR to burialFuneralExpensesUpload.getDocuments(),
			AccidentDocumentCategory.LOA to letterAdministrationUpload.getDocuments(),
			AccidentDocumentCategory.OTH to otherUpload.getDocuments(),
		)

		viewModel.setDocuments(documents)
	}

	/**
	 * Only these containers depend on the claim's document codes; the others stay visible.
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
	 * Containers start hidden on every call, so only the document codes found in the claim's
	 * expenses can make them visible again.
	 */
	private fun updateContainerVisibility() {
		hideAllContainers() // 隐藏所有容器
		// 按每个职业收集单据代码，依次决定各容器是否显示
		viewModel.occupationExpenses.value?.forEach { occupation ->
			val occupationExpenses = occupation.value.claimAccidentCashBenefits.flatMap { benefit ->
				listOfNotNull(
					benefit.value.documentCode
				) // 只取非空代码
			} + occupation.value.claimMedicalOtherExpenses.map {
				// Unlike the cash benefits above, medical other expense codes are added without
				// filtering out nulls, so the list can hold null entries.
				it.value.documentCode
			}
			// 含 0a 代码时不显示永久伤残报告
			binding.permanentDisabilityReportContainer.showIf(!occupationExpenses.contains(getString(R.string.claim_accident_document_code_0a)))
			// The death certificate is shown for codes r7, r8 or 0a; the permanent disability
			// report above is the only container shown when a code is absent rather than present.
			binding.deathCertContainer.showIf(occupationExpenses.contains(getString(R.string.claim_accident_document_code_r7)) ||
					occupationExpenses.contains(getString(R.string.claim_accident_document_code_r8)) ||
					occupationExpenses.contains(getString(R.string.claim_accident_document_code_0a)))
			binding.creditCardContainer.showIf(occupationExpenses.contains(getString(R.string.claim_accident_document_code_r6)))
			binding.burialFuneralExpensesContainer.showIf(occupationExpenses.contains(getString(R.string.claim_accident_document_code_r7)) ||
					occupationExpenses.contains(getString(R.string.claim_accident_document_code_r8)))
			binding.midavanReceiptContainer.showIf(occupationExpenses.contains(getString(R.string.claim_accident_document_code_r7)) ||
					occupationExpenses.contains(getString(R.string.claim_accident_document_code_r8)))
			binding.letterAdministrationContainer.showIf(occupationExpenses.contains(getString(R.string.claim_accident_document_code_r7)) ||
					occupationExpenses.contains(getString(R.string.claim_accident_document_code_r8)) ||
					occupationExpenses.contains(getString(R.string.claim_accident_document_code_0a)))
		}
	}

	override fun createViewModel(): AccidentMedicalClaimFlowViewModel {
		// The view model is scoped to the activity so every step of the claim flow shares the same
		// instance and data.
		return ViewModelProvider(requireActivity())[AccidentMedicalClaimFlowViewModel::class.java]
	}

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): FragmentAccidentStep4Binding {
		return FragmentAccidentStep4Binding.inflate(inflater, container, false)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The hosting activity must implement Callback; otherwise this cast throws when the
		// fragment is created.
		callback = requireActivity() as Callback
	}

	/**
	 * Documents are pushed to the shared view model whenever the screen pauses, so picks survive
	 * leaving this step without pressing next.
	 */
	override fun onPause() {
		super.onPause()
		submitDocuments()
	}

	override fun onStart() {
		super.onStart()
		// Analytics are logged only while attached to an activity whose application is
		// HlApplication.
		val activity = activity ?: return
		(activity.application as? HlApplication)?.let { application ->
			Log.d("FirebaseLogEvent", "ACCClaimMedicalStep4")
			application.firebaseAnalytics.logEvent("ACCClaimMedicalStep4", Bundle())
			AnalyticsLogger.getInstance().logEvent("ACCClaimMedicalStep4")
		}
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Each upload widget is a child fragment declared in the layout; the cast fails if the id
		// is missing or holds another type.
		billingUpload =
			childFragmentManager.findFragmentById(R.id.upload_billing) as UploadDocumentFragment
		// The enum name is passed as the document type and its resource id supplies the title, so
		// both come from one category.
		billingUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.MEB.name,
			title = getString(AccidentDocumentCategory.MEB.resId)
		)

		doctorReport2aUpload =
			childFragmentManager.findFragmentById(R.id.upload_doctor_report_2a) as UploadDocumentFragment
		doctorReport2aUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.CFA.name,
			title = getString(AccidentDocumentCategory.CFA.resId)
		)

		dischargeSummaryUpload =
			childFragmentManager.findFragmentById(R.id.upload_discharge_summary) as UploadDocumentFragment
		dischargeSummaryUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.DNO2.name,
			title = getString(AccidentDocumentCategory.DNO2.resId)
		)

		doctorReport2bUpload =
			childFragmentManager.findFragmentById(R.id.upload_doctor_report_2b) as UploadDocumentFragment
		doctorReport2bUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.CFB2.name,
			title = getString(AccidentDocumentCategory.CFB2.resId)
		)

		dentistReportUpload =
			childFragmentManager.findFragmentById(R.id.upload_dentist_report) as UploadDocumentFragment
		dentistReportUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.CFC.name,
			title = getString(AccidentDocumentCategory.CFC.resId)
		)

		medicalReportUpload =
			childFragmentManager.findFragmentById(R.id.upload_medical_report) as UploadDocumentFragment
		medicalReportUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.MER.name,
			title = getString(AccidentDocumentCategory.MER.resId)
		)

		referralLetterUpload =
			childFragmentManager.findFragmentById(R.id.upload_referral_letter) as UploadDocumentFragment
		referralLetterUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.REL.name,
			title = getString(AccidentDocumentCategory.REL.resId)
		)

		permanentDisabilityReportUpload =
			childFragmentManager.findFragmentById(R.id.upload_permanent_disability_report) as UploadDocumentFragment
		permanentDisabilityReportUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.MEP.name,
			title = getString(AccidentDocumentCategory.MEP.resId)
		)
		creditCardUpload =
			childFragmentManager.findFragmentById(R.id.upload_credit_card_statement) as UploadDocumentFragment
		creditCardUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.CCS.name,
			title = getString(AccidentDocumentCategory.CCS.resId)
		)

		deathCertUpload =
			childFragmentManager.findFragmentById(R.id.upload_death_cert) as UploadDocumentFragment
		deathCertUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.DEC.name,
			title = getString(AccidentDocumentCategory.DEC.resId)
		)

		midavanReceiptUpload =
			childFragmentManager.findFragmentById(R.id.upload_midavan_receipt) as UploadDocumentFragment
		midavanReceiptUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.MRR.name,
			title = getString(AccidentDocumentCategory.MRR.resId)
		)

		burialFuneralExpensesUpload =
			childFragmentManager.findFragmentById(R.id.upload_burial_funeral_expenses_receipt) as UploadDocumentFragment
		burialFuneralExpensesUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.BCR.name,
			title = getString(AccidentDocumentCategory.BCR.resId)
		)

		letterAdministrationUpload =
			childFragmentManager.findFragmentById(R.id.upload_letter_administration) as UploadDocumentFragment
		letterAdministrationUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.LOA.name,
			title = getString(AccidentDocumentCategory.LOA.resId)
		)

		otherUpload =
			childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment
		otherUpload.init(
			category = PolicyCategory.ACCIDENT,
			documentType = AccidentDocumentCategory.OTH.name,
			title = getString(AccidentDocumentCategory.OTH.resId)
		)
		// Visibility is computed once here from the current expense value and is not refreshed
		// later while the view is shown.
		updateContainerVisibility()
		// The observer is tied to the view lifecycle, so it stops when the view is destroyed and
		// is added again on each view creation.
		viewModel.documents.observe(viewLifecycleOwner) { documents ->
			bindDocuments(documents)
		}

		binding.nextButton.setOnClickListener { onNextButtonClick(it) }
	}

	private fun bindDocuments(documents: Map<AccidentDocumentCategory, List<DocumentEntry>>) {
		// Categories with no matching widget fall into the null branch and are skipped, so extra
		// keys in the map do nothing.
		documents.forEach { entry ->
			when (entry.key) {
				AccidentDocumentCategory.CFC -> dentistReportUpload
				AccidentDocumentCategory.CFA -> doctorReport2aUpload
				AccidentDocumentCategory.DNO2 -> dischargeSummaryUpload
				AccidentDocumentCategory.MER -> medicalReportUpload
				AccidentDocumentCategory.REL -> referralLetterUpload
				AccidentDocumentCategory.MEB -> billingUpload
				AccidentDocumentCategory.CCS -> creditCardUpload
				AccidentDocumentCategory.DEC -> deathCertUpload
				AccidentDocumentCategory.MRR -> midavanReceiptUpload
				AccidentDocumentCategory.BCR -> burialFuneralExpensesUpload
				AccidentDocumentCategory.LOA -> letterAdministrationUpload
				AccidentDocumentCategory.MEP -> permanentDisabilityReportUpload
				AccidentDocumentCategory.OTH -> otherUpload
				else -> null
			}?.setMode(DisplayMode.Edit,entry.value)
		}
	}
	/**
	 * Documents are stored before the activity is told to advance, so the next step sees this
	 * step's uploads.
	 */
	private fun onNextButtonClick(v: View) {
		submitDocuments()
		callback.onNext()
	}
}
