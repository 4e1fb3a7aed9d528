package com.pelmero.hlinsurance.domain.claim.occurrence.shared

import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A damaged baggage item; category B3 has no acquisition cost or date. */
@Serializable
data class BaggageDamageItem(
    @SerialName("AcquisitonCost") val acquisitionCost: AcquisitonCost? = null,
    @SerialName("SeparateAcquisitonDate") val acquisitionDate: SeparateAcquisitonDate? = null,
    @SerialName("Category") val category: String,
    @SerialName("ClaimAmount") val claimAmount: ClaimAmount,
    @SerialName("Description") val description: String,
) : ExpenseItem
