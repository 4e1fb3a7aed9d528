package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide

import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A lost or damaged personal effect; category Q3 has no acquisition cost or date. */
@Serializable
data class PersonalEffectItem(
    @SerialName("CategoryCode") val categoryCode: String,
    @SerialName("Description") val description: String,
    @SerialName("AcquisitonCost") val cost: AcquisitonCost? = null,
    @SerialName("ClaimAmount") val amount: ClaimAmount,
    @SerialName("SeparateAcquisitonDate") val date: SeparateAcquisitonDate? = null,
) : ExpenseItem
