/*
 * Exposes a fragment's argument Bundle as a zero-argument Kotlin function for lazy reading,
 * throwing IllegalStateException instead of returning null when the fragment has none.
 */
package app.signup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsBundleProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ArgsBundleProvider(Fragment fragment) {
        // Arity 0 marks this function as taking no parameters.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
        }
        return bundle;
    }
}
