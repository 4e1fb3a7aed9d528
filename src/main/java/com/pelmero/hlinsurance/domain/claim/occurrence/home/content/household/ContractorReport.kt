package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** A contractor was called about the damage. */
@Serializable
data class ContractorReport(
    @SerialName("Contact") val contact: String,
    @SerialName("Name") val name: String,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("ReportDateTime") val reportDateTime: LocalDateTime,
) : java.io.Serializable
