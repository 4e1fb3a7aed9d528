package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A hospital or clinic of the hospital list; name and description are HTML. It is a navigation
 * argument (goToMap), hence java.io.Serializable.
 */
@Serializable
data class Hospital(
    @SerialName("Name") val name: String?,
    @SerialName("Description") val description: String?,
    @SerialName("Coordinate") val location: Coordinate
) : java.io.Serializable
