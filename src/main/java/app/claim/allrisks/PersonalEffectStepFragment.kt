/*
 * Runs the dialog step for adding or editing one personal-effect item belonging to an insured
 * person in a worldwide all-risks claim. onCreate reads the person from the arguments built by
 * newInstance, along with an optional saved item and its id when editing. onViewCreated loads
 * property categories from the ClaimFlowViewModel of the grandparent fragment, keeps only the
 * worldwide ones and prefills the form from any saved item. Category "Q3" hides the acquisition
 * date and cost, and saveItem drops both for it. On next, the scroll view's validation must pass
 * before the item goes to WorldwideClaimViewModel and the dialog closes.
 */
package app.claim.allrisks

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.filepicker.AnalyticsLogger
import app.ui.binding.AddPersonalEffectBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.PersonalEffectItem
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView
import java.util.UUID

class PersonalEffectStepFragment : BaseDialogFragment<AddPersonalEffectBinding>() {

  private lateinit var viewModel: WorldwideClaimViewModel
  private lateinit var claimFlowViewModel: ClaimFlowViewModel

  private lateinit var propertyCategories: List<Category>
  private lateinit var person: InsuredPerson
  /**
   * Both fields are null for a new item. When editing, payloadId is passed back on save so the
   * stored item keeps its id.
   */
  private var savedItem: PersonalEffectItem? = null
  private var payloadId: String? = null
  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): AddPersonalEffectBinding {
    return AddPersonalEffectBinding.inflate(inflater, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      person = it.getSerializable("person") as InsuredPerson

      // Cast to a nullable type, so a missing payload leaves savedItem null.
      savedItem = it.getSerializable("payload") as PersonalEffectItem?
      payloadId = it.getString("payload_id")
    }
  }

  override fun onStart() {
    super.onStart()
    activity?.let { activity ->
      (activity.application as? HlApplication)?.let {
        Log.d("FirebaseLogEvent", "HOMClaimWorldwideAllRisksStep3Modal")
        it.firebaseAnalytics.logEvent("HOMClaimWorldwideAllRisksStep3Modal", Bundle())
        AnalyticsLogger.getInstance().logEvent("HOMClaimWorldwideAllRisksStep3Modal", null)
      }
    }
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel = ViewModelProvider(requireParentFragment()).get(WorldwideClaimViewModel::class.java)

    // The category list comes from the view model scoped two fragments up, not from the parent's
    // WorldwideClaimViewModel.
    claimFlowViewModel = ViewModelProvider(
      requireParentFragment().requireParentFragment()
    ).get(ClaimFlowViewModel::class.java)

    // Requires orderOptions to be loaded as OrderOptions; otherwise !! or the cast throws.
    val allCategories = (claimFlowViewModel.orderOptions.value!! as OrderOptions).claim.propertyCategories

    // The order of this filtered list sets the picker indices that saveItem and the prefill code
    // rely on.
    propertyCategories =
      allCategories.filter { it.claimTypeId == app.claim5.ClaimCategory.Worldwide.id }

    binding.propertyCategoryView.setup(R.string.personal_effect_category_label,
      propertyCategories.map { it.name }.toTypedArray()) { item, index ->
      binding.propertyCategoryView.setSelectedText(item)
      updateDateVisibility(propertyCategories[index].code)
    }

    binding.toolbar.setNavigationOnClickListener(::onBackClick)

    binding.nextButton.setOnClickListener(::onNextClick)

    // Prefill expects the saved categoryCode to appear among the worldwide categories, because
    // first() throws if it does not.
    savedItem?.let { item ->
      binding.propertyCategoryView.setSelectedText(propertyCategories.first { it.code == item.categoryCode }.name)
      binding.propertyCategoryView.setSelectedIndex(propertyCategories.indexOfFirst { it.code == item.categoryCode })
      binding.descriptionView.setInputText( item.description)
      updateDateVisibility(item.categoryCode)
      item.date?.let {
        binding.acquisitionView.setDateTime(
          HlDateDropDownView.DateDisplay( it.year,  it.month,  it.day)
        )
      }
      item.cost?.let {
        binding.acquisitionCostView.setInputText( it.amount)
      }
      binding.claimAmountView.setInputText( item.amount.amount)
    }
  }

  private fun onBackClick(v: View) {
    dismiss()
  }


  private fun onNextClick(it: View) {
    if (isValid()) {
      hideKeyboard()
      saveItem()
      dismiss()
    }
  }

  private fun isValid(): Boolean {
    // The form passes when the scroll view's validate() returns false.
    return !binding.scrollView.validate()
  }

  // Category "Q3" has no acquisition date or cost
  private fun updateDateVisibility(category: String) {
    when (category) {
      "Q3" -> {
        binding.acquisitionView.visibility = View.GONE
        binding.acquisitionCostView.visibility = View.GONE
      }
      else -> {
        binding.acquisitionView.visibility = View.VISIBLE
        binding.acquisitionCostView.visibility = View.VISIBLE
      }
    }
  }

  private fun saveItem() {
    val category = propertyCategories[binding.propertyCategoryView.getSelectedIndex()]
    val date = binding.acquisitionView.getDateTime()
    // The date is left null for "Q3", or when no date was picked, even if the date view still
    // holds a value.
    val separateDate = if (category.code == "Q3" || date == null) {
      null
    } else {
      SeparateAcquisitonDate(
        year = date.year,
        month = date.month,
        day = date.day
      )
    }

    val effectItem = PersonalEffectItem(
      categoryCode = category.code,
      description = binding.descriptionView.getInputText(),
      cost = if (category.code == "Q3") null else AcquisitonCost(binding.acquisitionCostView.getInputText()),
      amount = ClaimAmount(binding.claimAmountView.getInputText()),
      date = separateDate
    )
    viewModel.addPersonalEffect(
      person,
      payloadId ?: UUID.randomUUID().toString(), effectItem
    )
  }

  companion object {
    fun newInstance(
      insuredPerson: InsuredPerson,
      payloadId: String? = null,
      payload: PersonalEffectItem? = null
    ): PersonalEffectStepFragment {
      val fragment =
        PersonalEffectStepFragment()
      val args = Bundle()
      // The payload may be null for a new item, and onCreate reads it back as a nullable value.
      args.putSerializable("person", insuredPerson)
      args.putString("payload_id", payloadId)
      args.putSerializable("payload", payload)

      fragment.arguments = args
      return fragment
    }
  }
}
