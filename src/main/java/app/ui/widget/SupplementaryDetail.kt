/*
 * Wraps one of five kinds of list for a summary screen and flattens any of them into (title,
 * subtitle) string pairs through rows(), so the view needs only one way to draw them. Because the
 * class is sealed, the when in rows() needs no else branch.
 */
package app.ui.widget

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.ThirdClaimant
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeThirdClaimant
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimPriorTreatment
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.LiabilitiesThirdClaimant

/**
 * A list shown in full under an occurrence summary (HlSupplementaryDetailView): the third
 * claimants of a liability claim, other insurances, or earlier treatments.
 */
sealed class SupplementaryDetail {
    /**
     * The three liability kinds share one row shape: the name is the title, and the address and
     * description form a two-line subtitle, e.g. "2 Hill Rd\nBroken window". A new subclass must
     * add its own branch in rows().
     */
    class TravelLiabilityClaimants(val claimants: List<LiabilitiesThirdClaimant>) : SupplementaryDetail()
    class HomeLiabilityClaimants(val claimants: List<HomeThirdClaimant>) : SupplementaryDetail()
    class HelperLiabilityClaimants(val claimants: List<ThirdClaimant>) : SupplementaryDetail()
    /**
     * The company name is the title and the policy number is the subtitle.
     */
    class OtherInsuranceDetails(val insurances: List<CoveredByOtherInsurance>) : SupplementaryDetail()
    /**
     * The hospital is the title; the date is shown through its toString().
     */
    class PriorTreatments(val treatments: List<ClaimPriorTreatment>) : SupplementaryDetail()

    /** One (title, subtitle) pair a list entry, in list order. */
    fun rows(): List<Pair<String, String>> = when (this) {
        is TravelLiabilityClaimants -> claimants.map { it.name to listOf(it.address, it.description).joinToString("\n") }
        is HomeLiabilityClaimants -> claimants.map { it.name to listOf(it.address, it.description).joinToString("\n") }
        is HelperLiabilityClaimants -> claimants.map { it.name to listOf(it.address, it.description).joinToString("\n") }
        is OtherInsuranceDetails -> insurances.map { it.companyName to it.policyNo }
        is PriorTreatments -> treatments.map { it.hospital to it.treatmentDate.toString() }
    }
}
