package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One titled group of the hospital list (for example hospitals, clinics). It is a navigation
 * argument (hospital_list), hence java.io.Serializable.
 */
@Serializable
data class Data(
    @SerialName("Title") val title: String?,
    @SerialName("Hospitals") val hospitals: List<Hospital>
) : java.io.Serializable
