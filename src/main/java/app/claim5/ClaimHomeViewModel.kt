/*
 * Loads policies, product codes and claims together, then keeps filtered views of them for the
 * claim home pages. initialize must run first: it reads the localized "all" labels from resources
 * and starts the combined load, whose success handler fills every LiveData and the unfiltered
 * claimList. After that, setCodeFilter, setStatusFilter and resetFilters change one or both filter
 * strings and recompute claimsLiveData from claimList. filterPoliciesByCode narrows
 * policiesLiveData from the cached policy list.
 */
package app.claim5

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.claims.ClaimManager
import app.filepicker.StatusTextFormatter
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.Claim
import com.pelmero.hlinsurance.domain.policy.Policy
import com.pelmero.hlinsurance.domain.product.ProductCode
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.language.Language

class ClaimHomeViewModel(application: Application) : BaseViewModel(application) {

    private val claimService: ClaimManager = hlApplication.claimService

    private val policiesMutable = MutableLiveData<List<Policy>>()
    val policiesLiveData: LiveData<List<Policy>> = policiesMutable

    private val productCodesMutable = MutableLiveData<List<ProductCode>>()
    val productCodesLiveData: LiveData<List<ProductCode>> = productCodesMutable

    private val claimCodesMutable = MutableLiveData<List<ProductCode>>()
    val claimCodesLiveData: LiveData<List<ProductCode>> = claimCodesMutable

    private val statusLabelsMutable = MutableLiveData<Array<String>>()
    val statusLabelsLiveData: LiveData<Array<String>> = statusLabelsMutable

    private val claimsMutable = MutableLiveData<List<Claim>>()
    val claimsLiveData: LiveData<List<Claim>> = claimsMutable

    /**
     * The last loaded policy list, kept so filterPoliciesByCode can restore or narrow it without
     * loading again.
     */
    private var policies = listOf<Policy>()

    private var allPolicyFilter: String = ""

    private var codeFilter: String = ""

    /**
     * Unfiltered claims from the last successful load; claimsLiveData holds the filtered view that
     * filterClaims derives from this list.
     */
    var claimList: List<Claim> = listOf()
        private set

    private var allStatusFilter: String = ""

    private var statusFilter = ""

    private fun filterClaims() {
        // A codeFilter equal to the localized "all" label turns code filtering off, so initialize
        // must set allPolicyFilter before any filtering runs.
        val filteredByCode = claimList.filter { claim -> (codeFilter == allPolicyFilter) || (claim.productCode == codeFilter) }

        val filteredByStatus = filteredByCode.filter { claim ->
            val statusText = if (hlApplication.settingRepo.language.value == Language.ZH_HANT_HK) {
                claim.status.chineseName
            } else {
                claim.status.englishName
            }
            (statusFilter == allStatusFilter) || (statusText == statusFilter)
        }
        // LiveData.value may only be set on the main thread, so the filter methods must be called
        // from it.
        claimsMutable.value = filteredByStatus
    }

    fun setCodeFilter(code: String) {
        codeFilter = code
        filterClaims()
    }

    fun setStatusFilter(status: String) {
        statusFilter = status
        filterClaims()
    }

    fun initialize(context: Context) {
        allPolicyFilter = context.getString(R.string.claimable_policy_filter_all)
        // Both filters start at their "all" label, which means nothing is filtered out.
        codeFilter = allPolicyFilter

        allStatusFilter = context.getString(R.string.claimable_policy_status_filter_all)
        statusFilter = allStatusFilter

        val policiesSingle = claimService.policiesWithProductNames
        val productCodesSingle = claimService.productCodes
        val claimsSingle = claimService.claims

        // zip emits only when all three sources succeed. If any one fails, the error handler runs
        // and no LiveData is updated.
        Single.zip(
            policiesSingle, productCodesSingle, claimsSingle
        ) { policies, productCodes, claims ->
            Triple(policies, productCodes, claims)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .compose(loadingTransformer())
            .subscribe({ (policies, productCodes, claims) ->
                // Set policies
                this.policies = policies
                policiesMutable.value = policies

                // set claims
                val claimsWithName = claims.map { claim ->
                    claim.productName = productCodes.find { code -> code.key == claim.productCode }?.name ?: claim.productCode
                    claim
                }

                claimList = claimsWithName
                // Publishing the full list directly, without running filterClaims, matches the
                // "all" filters that initialize set at its start.
                claimsMutable.value = claimsWithName

                // Set product codes for policies
                val policyProductCodes = productCodes.filter { code -> policies.map { policy -> policy.productCode }.contains(code.key) }
                // The "all" entry uses the all label as both key and name, so choosing it sets
                // codeFilter equal to allPolicyFilter.
                productCodesMutable.value = listOf(ProductCode(allPolicyFilter, allPolicyFilter)) + policyProductCodes

                // Set product codes for claims
                val claimProductCodes = productCodes.filter { code -> claimsWithName.map { claim -> claim.productCode }.contains(code.key) }
                // Same pattern over the claims' codes, so the claim filter offers only codes that
                // appear in loaded claims.
                claimCodesMutable.value = listOf(ProductCode(allPolicyFilter, allPolicyFilter)) + claimProductCodes

                // distinct keeps each status once. The "all" label is then put at index 0 so it
                // comes first in the list.
                val statuses = claimList.map { claim ->
                    StatusTextFormatter.orEmpty(
                        if (hlApplication.settingRepo.language.value == Language.ZH_HANT_HK) {
                            claim.status.chineseName
                        } else {
                            claim.status.englishName
                        }
                    )
                }.distinct().toMutableList()
                statuses.add(0, allStatusFilter)
                statusLabelsMutable.value = statuses.toTypedArray()
            }, { e ->
                app.filepicker.Logger.logDebug("MellaTorViewModel: initialize:87", e.message.toString())
                app.filepicker.Logger.logError("MellaTorViewModel", e.message.toString())
                postError(e)
            }).let { DisposableExtensionsKt.addTo(it, this) }
    }

    fun resetFilters() {
        // Resets both filters to their "all" labels, so filterClaims passes every claim in
        // claimList through.
        codeFilter = allPolicyFilter
        statusFilter = allStatusFilter
        filterClaims()
    }

    fun filterPoliciesByCode(code: String) {
        // The localized "all" label acts as the value meaning every policy.
        if ((code.equals(allPolicyFilter))) {
            // Any other code keeps only policies whose productCode equals it exactly, so an
            // unknown code gives an empty list.
            policiesMutable.value = policies
        } else {
            policiesMutable.value = policies.filter { policy ->
                (policy.productCode == code)
            }
        }
    }
}
