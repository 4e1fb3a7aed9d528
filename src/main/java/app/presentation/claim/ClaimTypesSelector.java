/*
 * Maps a claimable product to its list of claim types; ClaimDocumentViewModel's flattening step
 * concatenates these lists for every product matching the requested type.
 */
package app.presentation.claim;

import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClaimTypesSelector extends Lambda<List<? extends ClaimType>> implements Function1<ClaimableProduct, List<? extends ClaimType>> {
    public static final ClaimTypesSelector INSTANCE = new ClaimTypesSelector();

    ClaimTypesSelector() {
        super(1);
    }

    @Override
    public final List<ClaimType> invoke(ClaimableProduct it) {
        return it.getClaimTypes();
    }
}
