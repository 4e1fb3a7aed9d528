/*
 * Detail of an annual travel policy as decoded from the policy reply. Only breakdown may be
 * absent, and it defaults to null.
 */
package com.pelmero.hlinsurance.domain.policy.detail

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** An annual travel policy: like TravelDetail, with a commencement date and no destination. */
@Serializable
data class AnnualTravelDetail(
    @Serializable(with = LocalDateAsIso::class) @SerialName("CommencementDate") val commencementDate: LocalDate,
    @SerialName("InsuredPersons") val insuredPersons: List<InsuredPerson>,
    @SerialName("PolicyHolder") val policyHolder: PolicyHolder,
    @SerialName("PolicyNo") val policyNo: String,
    @SerialName("ProductPlan") val productPlan: String,
    @SerialName("Trip") val trip: Trip,
    @Serializable(with = LocalDateAsIso::class) @SerialName("PolicyEndDate") val policyEndDate: LocalDate,
    @SerialName("Breakdown") val breakdown: String? = null,
) : PolicyDetail() {
    /**
     * Renames productPlan; being getter-only, it adds nothing to the serialized form.
     */
    val planCode: String get() = productPlan
    /**
     * Never null, because decoding requires PolicyEndDate.
     */
    val expiryDate: LocalDate get() = policyEndDate
}
