/*
 * Binds a layout whose root is itself a RecyclerView. There are no children to look up, and the
 * binding holds only that root. Both inflate overloads end in bind, which rejects null and casts
 * the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

/**
 * ViewBinding for view_profile_wallet_voucher_list.xml layout
 */
public final class WalletVoucherListBinding implements ViewBinding {
    private final RecyclerView recyclerView;

    private WalletVoucherListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent, and nothing
     * is attached.
     */
    public static WalletVoucherListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WalletVoucherListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_profile_wallet_voucher_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WalletVoucherListBinding bind(View rootView) {
        // Fails at once with a null root, instead of storing a null that getRoot would later
        // return.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a RecyclerView.
        return new WalletVoucherListBinding((RecyclerView) rootView);
    }
}
