/*
 * Wraps the fragment_verification_biometric_rotate_with_otp layout, whose root FrameLayout is
 * exposed both through getRoot and as contentFrame. inflate builds the tree, optionally adds it to
 * parent, then calls bind, which performs no child lookup at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

public final class FragmentVerificationBiometricRotateWithOtpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    private FragmentVerificationBiometricRotateWithOtpBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerificationBiometricRotateWithOtpBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout parameters here. Adding the root happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_verification_biometric_rotate_with_otp,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerificationBiometricRotateWithOtpBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentFrame is the root itself rather than a child, so both fields refer to the same
        // object. A root that is not a FrameLayout fails this cast with ClassCastException.
        FrameLayout contentFrame = (FrameLayout) rootView;

        return new FragmentVerificationBiometricRotateWithOtpBinding((FrameLayout) rootView,
                contentFrame);
    }
}
