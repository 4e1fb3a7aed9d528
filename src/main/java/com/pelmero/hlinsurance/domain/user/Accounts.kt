package com.pelmero.hlinsurance.domain.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The sign-in accounts linked to the member (UserProfile.accounts). */
@Serializable
data class Accounts(
    @SerialName("Email") val email: LinkedAccount,
    @SerialName("Google") val google: LinkedAccount
)
