package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** Another accident expense; its document code decides which supporting documents are asked for. */
@Serializable
data class ClaimMedicalOtherExpense(
    @SerialName("Description") val description: String,
    @SerialName("ExpenseCategoryCode") val categoryCode: String,
    @SerialName("Expense") val expense: Expense?,
    @Serializable(with = LocalDateAsIso::class) @SerialName("IncurredDate") val incurredDate: LocalDate,
    @SerialName("ProviderName") val providerName: String,
    @SerialName("DocumentCode") val documentCode: String? = null,
) : ExpenseItem
