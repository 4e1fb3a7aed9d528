package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** The party that caused the damage was told of it. */
@Serializable
data class OtherPartyReport(
    @SerialName("Contact") val contact: String,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("ReportDateTime") val reportDateTime: LocalDateTime,
) : java.io.Serializable
