package com.pelmero.hlinsurance.domain.policy.detail

import com.pelmero.hlinsurance.domain.claim.RelationshipAsText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A person insured under a policy. Claims key their per-person details by it, so equality and
 * hashing cover all three fields.
 */
@Serializable
data class InsuredPerson(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String,
    @Serializable(with = RelationshipAsText::class) @SerialName("Relationship") val relationship: Relationship,
) : java.io.Serializable {
    val type: Relationship get() = relationship
    val fullName: String get() = name
}
