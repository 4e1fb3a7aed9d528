package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The nationalities of the order options, offered on the domestic helper form. */
@Serializable
data class Nationalities(
    @SerialName("Options") val options: List<Nationality>
)
