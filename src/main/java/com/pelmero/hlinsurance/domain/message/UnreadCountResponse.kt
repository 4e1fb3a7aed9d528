package com.pelmero.hlinsurance.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of the inbox and announcement unread-count calls. */
@Serializable
data class UnreadCountResponse(
    @SerialName("Count") val count: Int
)
