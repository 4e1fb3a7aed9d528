/*
 * Shows the user's claims with status and category filters, backed by a ClaimHomeViewModel scoped
 * to the activity. onViewCreated subscribes to three LiveData streams: claims rebuild the list and
 * switch between the list and empty layouts, while status labels and product codes build
 * single-choice dialogs whose picks call the view model's filter setters. Tapping a claim
 * navigates to its detail screen, and the select-policy button asks the parent Callback to close.
 * statusOptions holds the latest status labels so that a category reset can restore the first
 * status.
 */
package app.claim4

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import app.claim5.ClaimHomeDirections
import app.claim5.ClaimHomeViewModel
import app.setting.SettingViewModel
import app.ui.binding.ClaimHistoryBinding
import app.filepicker.AnalyticsLogger
import app.insurance.model.InsuranceType
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.Claim
import com.pelmero.hlinsurance.domain.product.ProductCode
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.clickToShowSingleChoiceDialog

class ClaimHistoryFragment : BaseFragment<ClaimHomeViewModel, ClaimHistoryBinding>() {
    interface Callback {
        fun onCloseRequested()
    }

    /**
     * Activity-scoped and read in bindClaims for the language passed to the adapter.
     */
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var callback: Callback
    /**
     * Replaced on each status emission; index 0 is treated as the default status when the category
     * filter is reset.
     */
    private var statusOptions = emptyArray<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The hosting claim tab fragment must implement Callback; any other host fails with a
        // ClassCastException at creation.
        callback = requireParentFragment() as Callback
    }

    override fun onResume() {
        super.onResume()
        // activity is null once detached, and events are sent only when the application is an
        // HlApplication.
        activity?.let {
            val application = it.application
            if (application is HlApplication) {
                Log.d("FirebaseLogEvent", "ClaimHistory")
                application.firebaseAnalytics.logEvent("ClaimHistory", Bundle())
                AnalyticsLogger.getInstance().logEvent("ClaimHistory", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the claims observer is registered, because LiveData can deliver
        // immediately and bindClaims reads language from it.
        settingViewModel = ViewModelProvider(requireActivity()).get(SettingViewModel::class.java)
        viewModel.claimsLiveData.observe(viewLifecycleOwner) { bindClaims(it) }
        viewModel.statusLabelsLiveData.observe(viewLifecycleOwner) { bindStatusSelect(it) }
        viewModel.claimCodesLiveData.observe(viewLifecycleOwner) { bindCategorySelect(it) }
        binding.selectPolicyButton.setOnClickListener(::onCloseClicked)
    }

    private fun bindClaims(claims: List<Claim>) {
        // The two layouts are kept exclusive: exactly one is VISIBLE and the other GONE.
        if (viewModel.claimList.isEmpty()) {
            binding.historyLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.historyLayout.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }

        // A new layout manager and adapter are created on every claims emission instead of
        // updating the existing adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // language must already hold a value; otherwise the !! throws NullPointerException.
        val currentPreference = settingViewModel.language.value!!
        binding.recyclerView.adapter = ClaimListAdapter(claims, currentPreference) {
            findNavController().navigate(ClaimHomeDirections.toHistoryDetail(it))
        }
    }

    private fun bindStatusSelect(statusLabels: Array<String>) {
        statusOptions = statusLabels
        // The dialog returns the picked index, which maps back into statusLabels, so the filter
        // receives the raw label at that position.
        binding.statusSelect.clickToShowSingleChoiceDialog(R.string.claimable_select_status_title, statusLabels) { text, i ->
            viewModel.setStatusFilter(statusLabels[i])
            binding.statusSelect.text = text
        }
    }

    private fun bindCategorySelect(codes: List<ProductCode>) {
        val categories = ArrayList<ProductCode>()
        codes.forEach {
            // Claimable types and unrecognised codes (UnknownType) are kept; others are dropped,
            // so dialog indices refer to categories, not codes. With codes [A, B, C] and B not
            // claimable, categories is [A, C], and picking index 1 filters by C.
            val type = InsuranceType.Companion.fromCode(it.code)
            if (type.isClaimable || type is InsuranceType.UnknownType) {
                categories.add(it)
            }
        }

        binding.categorySelect.clickToShowSingleChoiceDialog(R.string.claimable_select_title, categories.map { it.displayName }.toTypedArray()) { text, i ->
            // The first entry clears the filters and resets the status selection
            if (i == 0) {
                viewModel.resetFilters()
                viewModel.setStatusFilter(statusOptions[0])
                binding.statusSelect.text = statusOptions[0]
                binding.statusSelect.tag = 0
            } else {
                // Any entry after the first applies only the code filter and leaves the status
                // selection unchanged.
                viewModel.setCodeFilter(categories[i].code)
            }
            // The label is updated for both branches, including the reset entry.
            binding.categorySelect.text = text
        }
    }

    private fun onCloseClicked(view: View) {
        callback.onCloseRequested()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ClaimHistoryBinding {
        return ClaimHistoryBinding.inflate(inflater, container, false)
    }

    /**
     * Activity scope shares the claims and the current filters with other fragments of the same
     * activity and keeps them across this fragment's recreation.
     */
    override fun createViewModel(): ClaimHomeViewModel {
        return ViewModelProvider(requireActivity()).get(ClaimHomeViewModel::class.java)
    }
}
