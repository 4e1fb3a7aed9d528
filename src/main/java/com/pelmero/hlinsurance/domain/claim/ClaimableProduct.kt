package com.pelmero.hlinsurance.domain.claim

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A product that claims can be made on, with the claim types it offers. */
@Serializable
data class ClaimableProduct(
    @SerialName("Id") val id: String,
    @SerialName("ProductType") val productType: String,
    @SerialName("ProductName") val productName: String,
    @SerialName("Limit") val limit: Int? = null,
    @SerialName("ClaimTypes") val claimTypes: List<ClaimType>,
) : java.io.Serializable {
    /**
     * Aliases of productName and productType for callers using the shorter names. They have no
     * backing field, so they are not serialized.
     */
    val name: String get() = productName
    val type: String get() = productType

    /** A product can be claimed on while at least one of its claim types can. */
    val isClaimable: Boolean get() = claimTypes.any { it.isClaimable }
}
