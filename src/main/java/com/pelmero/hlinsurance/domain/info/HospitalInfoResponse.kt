package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of service/tools/hospital: the hospital list in groups. */
@Serializable
data class HospitalInfoResponse(
    @SerialName("Data") val data: List<Data>
)
