/*
 * Holds the wallet list and the user's single current choice for the selection screen as LiveData.
 * The choice is one event value: selectWallet stores a WalletSelected holding the wallet,
 * emitCancel stores the shared Cancelled, and each call replaces the previous one. The fragment
 * observes both sources, rebuilds its rows from them, and asks canConfirm, isCancelled and
 * isWalletSelected to set the button and row state.
 */
package app.wallet.select;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class SelectWalletViewModel extends BaseViewModel {
    /**
     * The same object is exposed read-only as events. Writes go only through emitCancel and
     * selectWallet.
     */
    private final MutableLiveData<SelectWalletEvent> eventState;
    private final LiveData<SelectWalletEvent> events;
    /**
     * The same object is exposed read-only as wallets. Only setWallets writes it.
     */
    private final MutableLiveData<List<Wallet>> walletsState;
    private final LiveData<List<Wallet>> wallets;


    public final void emitCancel() {
        this.eventState.setValue(SelectWalletEvent.Cancelled.INSTANCE);
    }

    public final void selectWallet(@NotNull Wallet wallet) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // LiveData.setValue must run on the main thread. It notifies observers at once, such as
        // the fragment's row rebuild.
        this.eventState.setValue(new SelectWalletEvent.WalletSelected(wallet));
    }

    public final void setWallets(@NotNull List<Wallet> wallets) {
        Intrinsics.checkNotNullParameter(wallets, "wallets");
        this.walletsState.setValue(wallets);
    }

    @NotNull
    public final LiveData<SelectWalletEvent> getEvents() {
        return this.events;
    }

    @NotNull
    public final LiveData<List<Wallet>> getWallets() {
        return this.wallets;
    }

    public static abstract class SelectWalletEvent {
        private SelectWalletEvent() {
        }

        public SelectWalletEvent(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class WalletSelected extends SelectWalletEvent {
            @NotNull
            private final Wallet wallet;

            public WalletSelected(@NotNull Wallet wallet) {
                super(null);
                Intrinsics.checkNotNullParameter(wallet, "wallet");
                this.wallet = wallet;
            }

            @NotNull
            public final Wallet getWallet() {
                return this.wallet;
            }
        }

        public static final class Cancelled extends SelectWalletEvent {
            @NotNull
            public static final Cancelled INSTANCE = new Cancelled();

            private Cancelled() {
                super(null);
            }
        }
    }

    public SelectWalletViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Starts as an empty list, never null, which the adapter's non-null check relies on.
        MutableLiveData<List<Wallet>> mutableLiveData = new MutableLiveData<>(CollectionsKt.emptyList());
        this.walletsState = mutableLiveData;
        // No event at first, so canConfirm is false until a tap.
        MutableLiveData<SelectWalletEvent> mutableLiveData2 = new MutableLiveData<>((SelectWalletEvent) null);
        this.eventState = mutableLiveData2;
        this.wallets = mutableLiveData;
        this.events = mutableLiveData2;
    }

    /**
     * True after either event kind, so the new-card choice also enables confirming.
     */
    public final boolean canConfirm() {
        return this.eventState.getValue() != null;
    }

    public final boolean isCancelled() {
        return this.events.getValue() instanceof SelectWalletEvent.Cancelled;
    }

    public final boolean isWalletSelected(@NotNull Wallet wallet) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        SelectWalletEvent value = this.eventState.getValue();
        // Wallets are matched by id with a null-safe equals, so two Wallet objects with equal ids
        // both count as selected.
        return value instanceof SelectWalletEvent.WalletSelected && Intrinsics.areEqual(((SelectWalletEvent.WalletSelected) value).getWallet().getId(), wallet.getId());
    }
}
