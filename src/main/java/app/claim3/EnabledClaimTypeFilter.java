package app.claim3;

import com.pelmero.hlinsurance.domain.claim.ClaimType;

import rj.l_2;
import sj.s_2;
import sj.t_2;

/**
 * Keeps only the claim types that are marked enabled. Used as the filter step in loadClaimTypes.
 */
final class EnabledClaimTypeFilter extends t_2<Boolean> implements l_2<ClaimType, Boolean> {
    public static final EnabledClaimTypeFilter INSTANCE = new EnabledClaimTypeFilter();

    EnabledClaimTypeFilter() {
        super(1);
    }

    @Override
    public final Boolean j(ClaimType claimType) {
        s_2.e(claimType, "it");
        return claimType.isEnabled();
    }
}
