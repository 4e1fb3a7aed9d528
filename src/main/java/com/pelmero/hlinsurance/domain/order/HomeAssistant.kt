package com.pelmero.hlinsurance.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The home assistant part of a home assistant order and its verification
 * (HomeAssistantOrderService): whether the service address is the mailing address, and the
 * address to use (left empty when it is the mailing address).
 */
@Serializable
data class HomeAssistant(
    @SerialName("SameAsMailingAddress") val sameAsMailingAddress: Boolean,
    @SerialName("Address") val address: OrderAddress
)
