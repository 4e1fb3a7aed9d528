package com.pelmero.hlinsurance.domain.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of user/is-marketing-consent-noticed. */
@Serializable
data class IsMarketingConsentNoticedResponse(
    @SerialName("Noticed") val noticed: Boolean
)
