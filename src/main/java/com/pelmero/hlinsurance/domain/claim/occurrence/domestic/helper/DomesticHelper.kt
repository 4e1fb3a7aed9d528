package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/**
 * The domestic helper a claim is about. The identity fields are copied from the policy before
 * the occurrence is sent; the service and employment fields are entered on the claim form.
 */
@Serializable
data class DomesticHelper(
    @Serializable(with = LocalDateAsIso::class) @SerialName("DateOfBirth") val dateOfBirth: LocalDate? = null,
    @SerialName("Name") val name: String,
    @SerialName("IdNumber") val idNumber: String,
    @SerialName("Nationality") val nationality: String? = null,
    @SerialName("FullName") val fullName: String? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("ServiceCommencementDate") val serviceCommencement: LocalDate,
    @SerialName("ServiceYears") val serviceYears: Int,
    @SerialName("EmploymentPlace") val address: String? = null,
    @SerialName("Relationship") val relationship: String,
) : java.io.Serializable {
    /**
     * Bits follow constructor order: 1 dateOfBirth, 2 name, 4 idNumber, 8 nationality, 16
     * fullName, 32 serviceCommencement, 64 serviceYears, 128 address, 256 relationship. Mask 6
     * keeps self's name and idNumber and takes every other argument. If a bit is clear and the
     * argument is null, a non-null field fails its cast, while a nullable field is cleared. marker
     * is ignored.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: DomesticHelper,
            dateOfBirth: LocalDate?,
            name: String?,
            idNumber: String?,
            nationality: String?,
            fullName: String?,
            serviceCommencement: LocalDate?,
            serviceYears: Int?,
            address: String?,
            relationship: String?,
            mask: Int,
            marker: Void?,
        ): DomesticHelper = DomesticHelper(
            if (mask and 1 != 0) self.dateOfBirth else dateOfBirth,
            if (mask and 2 != 0) self.name else name as String,
            if (mask and 4 != 0) self.idNumber else idNumber as String,
            if (mask and 8 != 0) self.nationality else nationality,
            if (mask and 16 != 0) self.fullName else fullName,
            if (mask and 32 != 0) self.serviceCommencement else serviceCommencement as LocalDate,
            if (mask and 64 != 0) self.serviceYears else serviceYears as Int,
            if (mask and 128 != 0) self.address else address,
            if (mask and 256 != 0) self.relationship else relationship as String,
        )
    }
}
