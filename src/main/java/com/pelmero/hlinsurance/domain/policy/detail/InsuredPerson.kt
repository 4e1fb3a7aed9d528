package com.pelmero.hlinsurance.domain.policy.detail

import com.pelmero.hlinsurance.domain.claim.RelationshipAsText
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A person insured under a policy. Claims key their per-person details by it, so equality and
 * hashing cover all its fields.
 */
@Serializable
data class InsuredPerson @JvmOverloads constructor(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String,
    @Serializable(with = RelationshipAsText::class) @SerialName("Relationship") val relationship: Relationship,
    @SerialName("Age") val age: Int = 0,
) : java.io.Serializable {
    /** A claimant entered on a claim form: age, name and relationship, with an id of its own. */
    constructor(age: Int, name: String, relationship: Relationship) :
        this(java.util.UUID.randomUUID().toString(), name, relationship, age)

    /**
     * These aliases have no backing field, so they are not serialized and take no part in the data
     * class equals or hashCode.
     */
    val type: Relationship get() = relationship
    val fullName: String get() = name

    /** The person as a claimant of an accident or hospital cash claim, occupation still to be entered. */
    fun toClaimant(): ClaimantRequiredOccupation = ClaimantRequiredOccupation("", name, age, relationship, null)

    /**
     * Calls toClaimant() on every read, so each read returns a new object and nothing set on it is
     * kept here.
     */
    val occupation: ClaimantRequiredOccupation get() = toClaimant()
}
