/*
 * Binds the select Button and the wallets RecyclerView inside the fragment_select_wallet layout,
 * whose root is a LinearLayout; the class name does not follow the layout name. inflate builds the
 * tree and optionally attaches it. bind resolves the two ids in order and throws on the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class SelectWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final RecyclerView walletsList;

    private SelectWalletBinding(@NonNull LinearLayout rootView, @NonNull Button selectButton,
            @NonNull RecyclerView walletsList) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.walletsList = walletsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the explicit addView call below. parent is still used for
        // layout parameters when it is non-null.
        View root = inflater.inflate(R.layout.fragment_select_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectWalletBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, after a break, it names the view that was not
        // found. For example, a layout lacking select_wallet_wallets yields a message ending in
        // id/select_wallet_wallets.
        int id;
        missingId: {
            id = R.id.select_wallet_select;
            Button selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.select_wallet_wallets;
            RecyclerView walletsList = ViewBindings.findChildViewById(rootView, id);
            if (walletsList == null) {
                break missingId;
            }

            return new SelectWalletBinding((LinearLayout) rootView, selectButton, walletsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
