package com.pelmero.hlinsurance.domain.policy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** GET user/policies. */
@Serializable
data class PolicyList(
    @SerialName("Policies") val policies: List<Policy>,
)
