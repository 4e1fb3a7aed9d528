/*
 * Function object that tells whether a claim type is enabled by returning its isEnabled value;
 * ClaimViewModel shares the single INSTANCE to drop disabled claim types before naming them.
 */
package app.policy;

import com.pelmero.hlinsurance.domain.claim.ClaimType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClaimTypeEnabledSelector extends Lambda<Boolean> implements Function1<ClaimType, Boolean> {
    public static final ClaimTypeEnabledSelector INSTANCE = new ClaimTypeEnabledSelector();

    ClaimTypeEnabledSelector() {
        super(1);
    }

    @Override
    public final Boolean invoke(ClaimType it) {
        // A null claim type fails here with a NullPointerException before isEnabled is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isEnabled();
    }
}
