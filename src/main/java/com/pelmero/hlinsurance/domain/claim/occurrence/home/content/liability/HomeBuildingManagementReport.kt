/*
 * Holds when and to whom the building management was told of a liability incident, with the time
 * read and written through the ISO date-time serializer.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** When and whom at the building management the incident was reported to. */
@Serializable
data class HomeBuildingManagementReport(
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("NotifyDateTime") val notifyDateTime: LocalDateTime,
    @SerialName("Name") val name: String,
    @SerialName("Contact") val contact: String,
) : java.io.Serializable {
    /**
     * A getter with no backing field that returns notifyDateTime, so it is left out of the JSON.
     */
    val date: LocalDateTime get() = notifyDateTime
}
