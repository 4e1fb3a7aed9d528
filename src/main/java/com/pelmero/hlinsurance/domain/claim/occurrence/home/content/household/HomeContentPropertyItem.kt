package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household

import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A lost or damaged household item. Category P0 adds an other-description, P1 (improvements) a
 * confirmation.
 */
@Serializable
data class HomeContentPropertyItem(
    @SerialName("AcquisitonCost") val cost: AcquisitonCost,
    @SerialName("ClaimAmount") val amount: ClaimAmount,
    @SerialName("Description") val description: String,
    @SerialName("Category") val category: String,
    @SerialName("SeparateAcquisitonDate") val acquisitionDate: SeparateAcquisitonDate? = null,
    @SerialName("OtherDescription") val otherDescription: String? = null,
    @SerialName("Confirmed") val confirmed: Boolean? = null,
) : ExpenseItem
