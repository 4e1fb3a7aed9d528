package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

import java.util.Objects;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code view_profile_voucher_empty_item}.
 * <p>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class ProfileVoucherEmptyItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * This layout has no child views with IDs, so the root is the only field.
     */
    private ProfileVoucherEmptyItemBinding(@NonNull final FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link ProfileVoucherEmptyItemBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link ProfileVoucherEmptyItemBinding} constructed from {@param rootView}
     * @throws NullPointerException if {@code rootView} is null
     */
    @NonNull
    public static ProfileVoucherEmptyItemBinding bind(@NonNull final View rootView) {
        // Fails fast with a named message instead of a bare exception from the cast.
        Objects.requireNonNull(rootView, "rootView");
        // The cast assumes a FrameLayout root; another type throws ClassCastException.
        return new ProfileVoucherEmptyItemBinding((FrameLayout) rootView);
    }

    /**
     * Inflate and bind the layout of {@link ProfileVoucherEmptyItemBinding}
     * from the layout resource {@code view_profile_voucher_empty_item}.
     *
     * @param inflater inflater for resource {@code view_profile_voucher_empty_item}
     * @return the binding of {@code view_profile_voucher_empty_item}
     */
    @NonNull
    public static ProfileVoucherEmptyItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching; the caller places the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind the layout of {@link ProfileVoucherEmptyItemBinding}
     * from the layout resource {@code view_profile_voucher_empty_item}.
     *
     * @param inflater inflater for resource {@code view_profile_voucher_empty_item}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code view_profile_voucher_empty_item}
     */
    @NonNull
    public static ProfileVoucherEmptyItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent,
                                                         final boolean attach) {
        // attachToRoot false returns the inflated root for bind to cast.
        final View view = inflater.inflate(R.layout.view_profile_voucher_empty_item, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root {@link FrameLayout} associated with this binding.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
