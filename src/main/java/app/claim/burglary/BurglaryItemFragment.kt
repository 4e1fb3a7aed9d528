/*
 * Dialog form for adding or editing one burglary item of an insured person. newInstance packs the
 * person into the arguments, plus the item and its id when editing; onCreate reads them back, and
 * onViewCreated prefills the fields from the item. Save validates the form, builds a BurglaryItem
 * from the fields and hands it to the ClaimBurglaryViewModel shared with the parent fragment. The
 * item is keyed by the existing id or by a fresh UUID. Back only closes the dialog.
 */
package app.claim.burglary

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.ui.binding.AddBurglaryItemBinding
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.BurglaryItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView
import java.util.UUID

class BurglaryItemFragment: BaseDialogFragment<AddBurglaryItemBinding>() {
  companion object {
    /**
     * Both optional values default to null for a new item, so onCreate reads back null for each
     * and the form starts empty.
     */
    fun newInstance(
      insuredPerson: InsuredPerson, payloadId: String? = null, item: BurglaryItem? = null
    ): BurglaryItemFragment {
      val fragment = BurglaryItemFragment()

      val args = Bundle()
      args.putSerializable("person", insuredPerson)
      args.putString("payload_id", payloadId)
      args.putSerializable("payload", item)
      fragment.arguments = args

      return fragment
    }
  }

  private lateinit var viewModel: ClaimBurglaryViewModel
  private lateinit var person: InsuredPerson
  private var item: BurglaryItem? = null
  private var payloadId: String? = null

  private fun submitItem() {
    val date = binding.acquisitionDatePicker.getDateTime()
    val acquisitionCost = AcquisitonCost(binding.acquisitionAmountView.value)
    // The acquisition date is optional: an unset picker gives null, and the item is stored without
    // a date.
    val acquisitionDate = if(date != null) SeparateAcquisitonDate(date.year, date.month, date.day)
    else null
    val claimAmount = ClaimAmount(binding.claimAmountView.value)
    val description = binding.descriptionView.value

    val item = BurglaryItem(
      acquisitionCost,
      acquisitionDate,
      claimAmount,
      description
    )

    // Editing keeps the id the dialog was opened with. A new item gets a random UUID, so each save
    // of a new form submits under a different id.
    val id = payloadId ?: UUID.randomUUID().toString()

    viewModel.addBurglaryItem(person, id, item)
  }

  private fun isFormValid(): Boolean {
    return !binding.scrollView.validate()
  }

  private fun onBackClicked(view: View) {
    // Closes without calling submitItem, so unsaved edits are dropped.
    dismiss()
  }

  private fun onSaveClicked(view: View) {
    // The item is submitted and the dialog closed only when this check passes; otherwise the
    // dialog stays open.
    if (isFormValid()) {
      hideKeyboard()
      submitItem()
      dismiss()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val args = arguments
    if (args != null) {
      person = args.getSerializable("person") as InsuredPerson
      item = args.getSerializable("payload") as BurglaryItem?
      payloadId = args.getString("payload_id")
    }
  }

  override fun createBinding(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
  ): AddBurglaryItemBinding {
    return AddBurglaryItemBinding.inflate(layoutInflater, container, false)
  }

  override fun onResume() {
    super.onResume()
    val activity = activity ?: return
    // Nothing is logged when the application is not an HlApplication.
    val application = activity.application as? HlApplication ?: return
    Log.d("FirebaseLogEvent", "TNVClaimBurglaryStep3Modal")
    // The same step event goes to both analytics sinks on every resume, so returning to the dialog
    // logs it again.
    application.analytics.logEvent("TNVClaimBurglaryStep3Modal", Bundle())
    AnalyticsLogger.getInstance().logEvent("TNVClaimBurglaryStep3Modal", null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // BurglaryExpenseFragment shows this dialog through its parentFragmentManager, so the parent
    // here is the same host fragment and the view model instance is shared.
    viewModel = ViewModelProvider(requireParentFragment()).get(ClaimBurglaryViewModel::class.java)

    binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
    binding.nextButton.setOnClickListener(this::onSaveClicked)

    val item = item
    if (item != null) {
      binding.acquisitionAmountView.value = item.acquisitonCost.amount
      // The date is only set when the stored item has one; otherwise the picker keeps its initial
      // state.
      item.acquisitonDate?.let {
        binding.acquisitionDatePicker.setDateTime(HlDateDropDownView.DateDisplay(
          year = it.year,
          month = it.month,
          day = it.day
        ))
      }
      binding.claimAmountView.value = item.claimAmount.amount
      binding.descriptionView.value  = item.description
    }
  }
}
