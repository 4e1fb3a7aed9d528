/*
 * Predicate that keeps a claim type only when isAvailable returns true; ClaimDocumentViewModel
 * applies the shared INSTANCE after flattening the matching products' claim types.
 */
package app.presentation.claim;

import com.pelmero.hlinsurance.domain.claim.ClaimType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClaimTypeAvailabilityFilter extends Lambda<Boolean> implements Function1<ClaimType, Boolean> {
    public static final ClaimTypeAvailabilityFilter INSTANCE = new ClaimTypeAvailabilityFilter();

    ClaimTypeAvailabilityFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(ClaimType it) {
        return Boolean.valueOf(it.isAvailable());
    }
}
