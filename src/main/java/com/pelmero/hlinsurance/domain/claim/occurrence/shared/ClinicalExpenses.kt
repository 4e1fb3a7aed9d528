package com.pelmero.hlinsurance.domain.claim.occurrence.shared

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** A clinic visit paid by the claimant. */
@Serializable
data class ClinicalExpenses(
    @SerialName("Expense") val expense: Expense,
    @SerialName("ClinicalName") val clinicalName: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("Date") val date: LocalDate,
    @SerialName("CategoryCode") val categoryCode: String? = null,
) : ExpenseItem
