/*
 * Function object that returns a claimable product's claim types. ClaimViewModel uses the shared
 * INSTANCE to turn each matching product into its list of types, then flattens those lists into
 * one sequence before filtering by enabled state.
 */
package app.policy;

import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClaimTypesSelector extends Lambda<List<? extends ClaimType>> implements Function1<ClaimableProduct, List<? extends ClaimType>> {
    public static final ClaimTypesSelector INSTANCE = new ClaimTypesSelector();

    ClaimTypesSelector() {
        super(1);
    }

    @Override
    public final List<ClaimType> invoke(ClaimableProduct it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getClaimTypes();
    }
}
