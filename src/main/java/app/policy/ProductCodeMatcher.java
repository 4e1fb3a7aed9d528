/*
 * Predicate that keeps a claimable product when its productType string equals the enum name of the
 * captured insurance type's category. getEnabledClaimTypeNames uses it to choose which stored
 * products contribute claim types.
 */
package app.policy;

import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;

import app.insurance.model.InsuranceType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProductCodeMatcher extends Lambda<Boolean> implements Function1<ClaimableProduct, Boolean> {
    /**
     * Fixed at construction; one matcher is created for each getEnabledClaimTypeNames call.
     */
    final InsuranceType insuranceType;


    ProductCodeMatcher(InsuranceType insuranceType) {
        super(1);
        this.insuranceType = insuranceType;
    }

    @Override
    public final Boolean invoke(ClaimableProduct claimableProduct) {
        Intrinsics.checkNotNullParameter(claimableProduct, "claimableProduct");
        return Intrinsics.areEqual(claimableProduct.getProductType(), insuranceType.getCategory().name());
    }
}
