package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.injury

import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An injury or death benefit; its document code decides which supporting documents are asked for. */
@Serializable
data class ClaimAccidentCashBenefit(
    @SerialName("DocumentCode") val documentCode: String? = null,
) : ExpenseItem
