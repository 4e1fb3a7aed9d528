/*
 * Groups one claimant with two lists: the added costs and the unrecoverable prepaid charges. Both
 * lists must be present in the JSON and may be empty. The person alias has no backing field and is
 * not serialized.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One claimant's extra costs and lost prepaid charges after cutting the journey short. */
@Serializable
data class ClaimDetail(
    @SerialName("AdditionalExpensesIncurred") val additionalExpensesIncurred: List<AdditionalExpensesIncurredItem>,
    @SerialName("Claimant") val insuredPerson: InsuredPerson,
    @SerialName("IrrecoverablePrepaidCharges") val irrecoverablePrepaidCharges: List<IrrecoverablePrepaidChargesItem>,
) : java.io.Serializable {
    /**
     * Same InsuredPerson object as insuredPerson.
     */
    val person: InsuredPerson get() = insuredPerson
}
