package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An acquisition date given in parts; the month and the day may be unknown. */
@Serializable
data class SeparateAcquisitonDate(
    @SerialName("Year") val year: Int? = null,
    @SerialName("Month") val month: Int? = null,
    @SerialName("Day") val day: Int? = null,
) : java.io.Serializable
