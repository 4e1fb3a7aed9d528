/*
 * Dialog for adding or editing one "other" expense of an insured person in a medical claim. Its
 * arguments carry the person and, when editing, the existing expense and its id. onViewCreated
 * takes the medical expense categories from the claim flow view model, fills in the form when an
 * expense was given, and limits the incurred date. Saving builds an OtherExpenses from the form
 * and passes it to the shared MedicalClaimViewModel under the existing id or a fresh UUID, then
 * closes the dialog. onStart logs a screen event to two analytics trackers.
 */
package app.claim.medical

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.ui.binding.MedicalOtherExpenseFragmentBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class MedicalOtherExpenseFragment : BaseDialogFragment<MedicalOtherExpenseFragmentBinding>() {
  private lateinit var viewModel: MedicalClaimViewModel
  private lateinit var claimFlowViewModel: ClaimFlowViewModel
  private lateinit var person: InsuredPerson
  /**
   * Non-null only when editing; it selects the edit title and fills in the form.
   */
  private var payload: OtherExpenses? = null
  /**
   * Reused as the key on save; when it is null, submit generates a new UUID instead.
   */
  private var payloadId: String? = null
  /**
   * Holds only the categories whose claimTypeId equals ClaimCategory.Medical.id; the dropdown's
   * index points directly into this list.
   */
  private lateinit var expenseCategories: List<Category>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment)
    arguments?.let {
      person = it.getSerializable("person") as InsuredPerson
      payload = it.getSerializable("payload") as OtherExpenses?
      payloadId = it.getString("payload_id")
    }
  }

  override fun createBinding(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
  ): MedicalOtherExpenseFragmentBinding {
    return MedicalOtherExpenseFragmentBinding.inflate(layoutInflater, container, false)
  }

  override fun onStart() {
    super.onStart()
    // With no activity there is nothing to log, so it returns early, and the event is sent only
    // when the application is an HlApplication.
    val application = activity?.application ?: return
    (application as? HlApplication)?.let { safeApp ->
      Log.d("FirebaseLogEvent", "TNVClaimMedicalStep3Modal")
      safeApp.eventTracker.logEvent("TNVClaimMedicalStep3Modal", Bundle())
      AnalyticsLogger.getInstance().logEvent("TNVClaimMedicalStep3Modal", null)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The claim flow state is held two fragments up, the medical claim state one fragment up
    claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment())
      .get(ClaimFlowViewModel::class.java)
    // Requires orderOptions to be loaded already, because the !! throws otherwise.
    val orderOptions = claimFlowViewModel.orderOptions.value!!
    expenseCategories = orderOptions.claim.expenseCategories.filter { it.claimTypeId == ClaimCategory.Medical.id }
    viewModel = ViewModelProvider(requireParentFragment()).get(MedicalClaimViewModel::class.java)

    if (payload == null) {
      binding.toolbar.setTitle(R.string.medical_other_expense_title)
    } else {
      binding.toolbar.setTitle(R.string.medical_other_expense_edit_title)
      payload?.let {
        // The index and the shown text both come from matching the stored category name against
        // the filtered list, so the dropdown opens on the saved category.
        val selectedCategoryIndex = expenseCategories.indexOfFirst { category -> category.name == it.category }
        binding.expenseCategoryView.setValueText(expenseCategories.first { category -> category.name == it.category }.name)
        binding.expenseCategoryView.selectedIndex = selectedCategoryIndex

        binding.nameView.text = it.name
        binding.descriptionView.text = it.description
        binding.incurredDatePicker.setDate(ValueBox(it.date))
        binding.currencyView.setExpense(it.expense)
      }
    }

    binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    setHasOptionsMenu(true)
    binding.nextButton.setOnClickListener(::onSaveClicked)

    // The selection callback only updates the shown text; submit reads selectedIndex from the view
    // itself.
    binding.expenseCategoryView.setup(
      R.string.medical_other_expense_category_label,
      expenseCategories.map { it.name }.toTypedArray()
    ) { value, index ->
      binding.expenseCategoryView.setValueText(value)
    }

    binding.incurredDatePicker.apply {
      // The incurred date is bounded above by the value from LocalDate.now() and below by that value
      // passed through minusMonths(13).
      setMaxDate(LocalDate.now())
      setMinDate(LocalDate.now().minusMonths(13))
    }
  }

  private fun submit() {
    // The currency and date are forced with !!, and the category is found by indexing
    // expenseCategories with the dropdown's selectedIndex.
    val data = OtherExpenses(
      binding.descriptionView.text,
      expenseCategories[binding.expenseCategoryView.selectedIndex].name,
      binding.currencyView.getExpense()!!,
      binding.incurredDatePicker.getData()!!.value,
      binding.nameView.text
    )
    // An edit sends the same payloadId again, while a new expense gets a random UUID string.
    viewModel.addOtherExpense(person, payloadId ?: UUID.randomUUID().toString(), data)
  }

  private fun isFormIncomplete(): Boolean {
    return !binding.hlScrollView.isValid()
  }

  private fun onNavigationClick(view: View) {
    dismiss()
  }

  private fun onSaveClicked(view: View) {
    if (isFormIncomplete()) {
      hideKeyboard()
      submit()
      dismiss()
    }
  }

  companion object {
    /**
     * When payloadId and payload are left null, the dialog opens in add mode; all three values go
     * into the arguments bundle so they survive re-creation.
     */
    fun newInstance(
      insuredPerson: InsuredPerson,
      payloadId: String? = null,
      payload: OtherExpenses? = null
    ): MedicalOtherExpenseFragment {
      return MedicalOtherExpenseFragment().apply {
        arguments = Bundle().apply {
          putSerializable("person", insuredPerson)
          putSerializable("payload", payload)
          putString("payload_id", payloadId)
        }
      }
    }
  }
}
