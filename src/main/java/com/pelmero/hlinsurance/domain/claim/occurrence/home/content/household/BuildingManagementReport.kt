package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** The building management office was told of the damage. */
@Serializable
data class BuildingManagementReport(
    @SerialName("Contact") val contact: String,
    @SerialName("Name") val name: String,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("ReportDateTime") val reportDateTime: LocalDateTime,
) : java.io.Serializable
