package app.claimtype

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import java.io.Serializable

/**
 * A claimant added on a claim form: the insured person and the form's yes/no answer about that
 * person. The answer's meaning depends on the form (address same as the policy, picked, policy
 * holder or self), so it is readable under each of those names. Passed between the claimant
 * dialogs as a Serializable argument.
 */
data class AddClaimant(
    val id: String,
    val insuredPerson: InsuredPerson,
    val sameAddress: Boolean,
) : Serializable {
    /**
     * person is another name for insuredPerson. The four flags below all read sameAddress, so they
     * can never differ on one instance.
     */
    val person: InsuredPerson get() = insuredPerson
    val isSelected: Boolean get() = sameAddress
    val isPolicyHolder: Boolean get() = sameAddress
    val isSelf: Boolean get() = sameAddress
    val isConfirmed: Boolean get() = sameAddress
}
