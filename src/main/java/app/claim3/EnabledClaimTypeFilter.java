/*
 * Keeps only claim types whose isEnabled is true. loadClaimTypes applies this shared instance
 * after flattening, so disabled types never reach the published list.
 */
package app.claim3;

import com.pelmero.hlinsurance.domain.claim.ClaimType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EnabledClaimTypeFilter extends Lambda<Boolean> implements Function1<ClaimType, Boolean> {
    public static final EnabledClaimTypeFilter INSTANCE = new EnabledClaimTypeFilter();

    EnabledClaimTypeFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(ClaimType claimType) {
        Intrinsics.checkNotNullParameter(claimType, "it");
        return claimType.isEnabled();
    }
}
