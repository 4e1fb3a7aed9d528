/*
 * Inflates and binds fragment_order_payment, whose only bound view is its FrameLayout root. bind
 * looks up no children: it casts the root and stores that same object both as the private root and
 * as the public content field.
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

public final class OrderPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as getRoot(), exposed for code that places views inside the root.
     */
    @NonNull
    public final FrameLayout content;

    private OrderPaymentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPaymentBinding bind(@NonNull View rootView) {
        // Explicit check because bind performs no child lookup that would otherwise fail on a null
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        FrameLayout content = (FrameLayout) rootView;

        return new OrderPaymentBinding((FrameLayout) rootView, content);
    }
}
