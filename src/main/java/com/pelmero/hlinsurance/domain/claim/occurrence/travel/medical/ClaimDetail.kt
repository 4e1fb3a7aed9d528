/*
 * Holds one claimant's clinical and other expense lists for a travel medical claim; it is encoded
 * under the capitalised JSON keys and also implements java.io.Serializable.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One claimant's medical expenses abroad. */
@Serializable
data class ClaimDetail(
    @SerialName("Claimant") val claimant: InsuredPerson,
    @SerialName("ClinicalExpenses") val clinicalExpenses: List<ClinicalExpenses>,
    @SerialName("OtherExpenses") val otherExpenses: List<OtherExpenses>,
) : java.io.Serializable {
    /**
     * An alias of claimant: a getter-only property has no backing field, so kotlinx.serialization
     * does not encode it.
     */
    val insuredPerson: InsuredPerson get() = claimant
    /**
     * A second alias that returns the same claimant.
     */
    val person: InsuredPerson get() = claimant
}
