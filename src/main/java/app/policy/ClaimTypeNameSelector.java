/*
 * Function object that maps a claim type to its getName value; ClaimViewModel applies the shared
 * INSTANCE as the last step when it lists enabled claim type names.
 */
package app.policy;

import com.pelmero.hlinsurance.domain.claim.ClaimType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClaimTypeNameSelector extends Lambda<String> implements Function1<ClaimType, String> {
    public static final ClaimTypeNameSelector INSTANCE = new ClaimTypeNameSelector();

    ClaimTypeNameSelector() {
        super(1);
    }

    @Override
    public final String invoke(ClaimType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
