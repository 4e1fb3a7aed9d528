package com.pelmero.hlinsurance.domain.claim.occurrence.shared

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** An emergency purchase made while the baggage was delayed. */
@Serializable
data class PurchaseItem(
    @SerialName("Description") val description: String,
    @SerialName("Expense") val expense: Expense,
    @Serializable(with = LocalDateAsIso::class) @SerialName("PurchaseDate") val purchaseDate: LocalDate,
) : ExpenseItem
