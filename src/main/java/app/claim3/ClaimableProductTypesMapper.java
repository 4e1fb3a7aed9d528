/*
 * Returns the claim types of one claimable product. loadClaimTypes maps each product of the
 * requested type through this shared single instance and then flattens the lists into one
 * sequence.
 */
package app.claim3;

import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClaimableProductTypesMapper extends Lambda<List<? extends ClaimType>> implements Function1<ClaimableProduct, List<? extends ClaimType>> {
    public static final ClaimableProductTypesMapper INSTANCE = new ClaimableProductTypesMapper();

    ClaimableProductTypesMapper() {
        super(1);
    }

    @Override
    public final List<ClaimType> invoke(ClaimableProduct claimableProduct) {
        Intrinsics.checkNotNullParameter(claimableProduct, "it");
        return claimableProduct.getClaimTypes();
    }
}
