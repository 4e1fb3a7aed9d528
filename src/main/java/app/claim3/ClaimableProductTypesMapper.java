package app.claim3;

import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;

import java.util.List;

import rj.l_2;
import sj.s_2;
import sj.t_2;

/**
 * Maps a claimable product to its claim types, for flattening in loadClaimTypes.
 */
final class ClaimableProductTypesMapper extends t_2<List<? extends ClaimType>> implements l_2<ClaimableProduct, List<? extends ClaimType>> {
    public static final ClaimableProductTypesMapper INSTANCE = new ClaimableProductTypesMapper();

    ClaimableProductTypesMapper() {
        super(1);
    }

    @Override
    public final List<ClaimType> j(ClaimableProduct claimableProduct) {
        s_2.e(claimableProduct, "it");
        return claimableProduct.getClaimTypes();
    }
}
