/*
 * Models the JSON body for a domestic helper's hospital-stay occurrence. It also gives Java
 * callers a copy that is driven by a bit mask. The nested ClaimDetail and HospitalExpense values
 * carry each claimant's expenses, and OccurDateTime goes through the ISO date-time serializer.
 * When ClaimDetails, CoveredByOtherInsurance or Diagnosis is missing from decoded JSON, it takes
 * its declared default: an empty list or null.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** POST claim/domestic-helper/occurrence/hospital: the helper's hospital stay. */
@Serializable
data class HospitalOccurrenceCreateRequest(
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
    @SerialName("Description") val description: String,
    @SerialName("DoctorNameAddress") val doctorNameAddress: String,
    @SerialName("Diagnosis") val diagnosis: String? = null,
    @SerialName("DomesticHelper") val domesticHelper: DomesticHelper,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("OccurDateTime") val occurDateTime: LocalDateTime,
    @SerialName("Place") val place: String,
) : java.io.Serializable {
    /**
     * copyDefault builds a new request one field at a time, and each bit of the mask picks one
     * constructor parameter in order: 1 claimDetails, 2 coveredByOtherInsurance, 4 description, 8
     * doctorNameAddress, 16 diagnosis, 32 domesticHelper, 64 occurDateTime, 128 place. For
     * example, mask 133 (128+4+1) keeps self's claimDetails, description and place and takes the
     * other five fields from the arguments. A non-null field whose bit is clear is cast from its
     * nullable argument, so a null there throws. Only coveredByOtherInsurance and diagnosis may be
     * passed as null.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: HospitalOccurrenceCreateRequest,
            claimDetails: List<ClaimDetail>?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            description: String?,
            doctorNameAddress: String?,
            diagnosis: String?,
            domesticHelper: DomesticHelper?,
            occurDateTime: LocalDateTime?,
            place: String?,
            mask: Int,
            marker: Void?,
        ): HospitalOccurrenceCreateRequest = HospitalOccurrenceCreateRequest(
            if (mask and 1 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 2 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
            if (mask and 4 != 0) self.description else description as String,
            if (mask and 8 != 0) self.doctorNameAddress else doctorNameAddress as String,
            if (mask and 16 != 0) self.diagnosis else diagnosis,
            if (mask and 32 != 0) self.domesticHelper else domesticHelper as DomesticHelper,
            if (mask and 64 != 0) self.occurDateTime else occurDateTime as LocalDateTime,
            if (mask and 128 != 0) self.place else place as String,
        )
    }
}
