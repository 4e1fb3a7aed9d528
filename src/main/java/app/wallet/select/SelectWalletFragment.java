/*
 * Shows a list of saved wallets, a new-card entry and a remark, and reports the user's choice when
 * the select button is pressed. The host must set the two provider functions before the view is
 * created, because onViewCreated reads them once to get the selection view model and the card view
 * model, then wires the adapter, the button and up to four LiveData observers. Taps on a wallet or
 * on the new-card entry go to the selection view model as WalletSelected or Cancelled events,
 * while the card-holder and save-card toggles go to the card view model. Each observed change
 * makes the adapter rebuild its whole row list from both view models, and the select button passes
 * the latest event to the onWalletSelected listener.
 */
package app.wallet.select;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.creditcard.ProfileViewModelContract;
import app.ui.binding.SelectWalletBinding;
import app.ui.binding.SelectWalletRemarkBinding;

import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.presentation.ui.profile.wallets.select.SelectWalletItemView;
import com.pelmero.hlinsurance.presentation.ui.profile.wallets.select.SelectWalletNewCardView;

import app.event.ValueBox;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectWalletFragment extends Fragment {
    /**
     * Read only in onViewCreated. If it is unset or yields null, the list, the select button and
     * the observers are left unwired.
     */
    private Function0<? extends ProfileViewModelContract> creditCardProvider;
    /**
     * Read only in onViewCreated. If it is unset or yields null, onViewCreated returns before
     * touching the binding.
     */
    private Function0<? extends SelectWalletViewModel> viewModelProvider;
    /**
     * Receives the current WalletSelected or Cancelled event on a select-button press. While it is
     * null, a press does nothing.
     */
    private Function1<? super SelectWalletViewModel.SelectWalletEvent, Unit> onWalletSelected;
    /**
     * Set in onCreateView. onViewCreated and the event observer read it, so it must be inflated
     * before either runs.
     */
    private SelectWalletBinding binding;
    /**
     * Assigned in onViewCreated. The callbacks and the static observer helpers read it through the
     * fragment, so they see this field's current value rather than a captured copy.
     */
    private SelectWalletViewModel viewModel;


    /**
     * Runs on a select-button press. With no event yet (nothing tapped) or no listener set it does
     * nothing. Otherwise the listener gets the event as stored, e.g. a WalletSelected holding the
     * tapped wallet, or the shared Cancelled after the new-card entry was tapped.
     */
    private static final void onConfirmClicked(SelectWalletFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SelectWalletViewModel.SelectWalletEvent value = fragment.viewModel.getEvents().getValue();
        if (value != null) {
            Function1<? super SelectWalletViewModel.SelectWalletEvent, Unit> onWalletSelected = fragment.onWalletSelected;
            if (onWalletSelected != null) {
                onWalletSelected.invoke(value);
            }
        }
    }

    /**
     * Runs on each change of the wallet list. The list argument is not used, because populate
     * reads the current list from the view model itself.
     */
    private static final void updateWallets(WalletAdapter adapter, SelectWalletFragment fragment, ProfileViewModelContract creditCardViewModel, List it) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(creditCardViewModel, "$creditCardViewModel");
        adapter.populate(fragment.viewModel, creditCardViewModel);
    }

    /**
     * Runs on each selection event. It first rebuilds the rows so the selected flags follow the
     * new event, then enables the select button only when canConfirm sees an event, which includes
     * Cancelled from the new-card entry. The events source starts with a null value, so the first
     * call leaves the button disabled until a tap.
     */
    private static final void onSelectionChanged(WalletAdapter adapter, SelectWalletFragment fragment, ProfileViewModelContract creditCardViewModel, SelectWalletViewModel.SelectWalletEvent it) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(creditCardViewModel, "$creditCardViewModel");
        adapter.populate(fragment.viewModel, creditCardViewModel);
        fragment.binding.selectButton.setEnabled(fragment.viewModel.canConfirm());
    }

    /**
     * Runs when the card-holder flag changes. It rebuilds every row so the new-card entry shows
     * the value populate reads back from the card view model.
     */
    private static final void onCardHolderChanged(WalletAdapter adapter, SelectWalletFragment fragment, ProfileViewModelContract creditCardViewModel, Boolean it) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(creditCardViewModel, "$creditCardViewModel");
        adapter.populate(fragment.viewModel, creditCardViewModel);
    }

    /**
     * Runs when the save-card flag changes. Like the card-holder observer, it rebuilds every row
     * rather than only the new-card entry.
     */
    private static final void onSaveCardChanged(WalletAdapter adapter, SelectWalletFragment fragment, ProfileViewModelContract creditCardViewModel, Boolean it) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(creditCardViewModel, "$creditCardViewModel");
        adapter.populate(fragment.viewModel, creditCardViewModel);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and with attachToRoot false, since a
        // fragment's returned root is attached by the framework.
        SelectWalletBinding selectWalletBinding = SelectWalletBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(selectWalletBinding, "inflate(layoutInflater, container, false)");
        this.binding = selectWalletBinding;
        if (selectWalletBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectWalletBinding = null;
        }
        return selectWalletBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        SelectWalletViewModel selectWalletViewModel;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SelectWalletFragment fragment = this;
        // Both providers are read only here, so they must be set before the view is created.
        // Calling a setter later has no effect on this view.
        Function0<? extends SelectWalletViewModel> function0 = fragment.viewModelProvider;
        if (function0 == null) {
            selectWalletViewModel = null;
        } else {
            selectWalletViewModel = function0.invoke();
        }
        // Without a selection view model nothing is wired: the list stays empty and the select
        // button has no click listener.
        if (selectWalletViewModel == null) {
            return;
        }
        // Assigned before the card view model is checked. If that check returns early, the
        // adapter, the button and the observers still stay unwired.
        fragment.viewModel = selectWalletViewModel;
        Function0<? extends ProfileViewModelContract> function02 = fragment.creditCardProvider;
        ProfileViewModelContract creditCardViewModel = function02 == null ? null : function02.invoke();
        if (creditCardViewModel == null) {
            return;
        }
        // The adapter's four callbacks route taps: wallet rows and the new-card entry go to the
        // selection view model, the two toggles go to the card view model.
        final WalletAdapter adapter = new WalletAdapter();
        adapter.setOnWalletClicked(new Function1<Wallet, Unit>() {
            public final void onWalletClicked(@NotNull Wallet it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Stores the tapped wallet as a WalletSelected event. The event observer then
                // rebuilds the rows and enables the button.
                SelectWalletFragment.this.viewModel.selectWallet(it);
            }

            @Override
            public Unit invoke(Wallet wallet) {
                onWalletClicked(wallet);
                return Unit.INSTANCE;
            }
        });
        adapter.setOnNewCardClicked(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onNewCardClicked();
                return Unit.INSTANCE;
            }

            public final void onNewCardClicked() {
                // Choosing the new-card entry is stored as the Cancelled event. Confirming
                // afterwards hands Cancelled to onWalletSelected, and populate builds the new-card
                // row with its cancelled flag true.
                SelectWalletFragment.this.viewModel.emitCancel();
            }
        });
        // These write the toggles straight into the card view model. Its LiveData observers below
        // then trigger the rebuild.
        adapter.setOnIsCardHolderChanged(new CardHolderChangeFunction(creditCardViewModel));
        adapter.setOnSaveCardChangedListener(new SaveCardChangeFunction(creditCardViewModel));
        SelectWalletBinding selectWalletBinding = this.binding;
        SelectWalletBinding selectWalletBinding2 = null;
        if (selectWalletBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectWalletBinding = null;
        }
        RecyclerView recyclerView = selectWalletBinding.walletsList;
        recyclerView.setAdapter(adapter);
        // A one-column grid lays the rows out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        SelectWalletBinding selectWalletBinding3 = this.binding;
        if (selectWalletBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            selectWalletBinding2 = selectWalletBinding3;
        }
        // The event is read at press time, not at registration, so each press passes the selection
        // current at that moment.
        selectWalletBinding2.selectButton.setOnClickListener(view2 -> onConfirmClicked(this, view2));
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again if onViewCreated runs for a new view.
        this.viewModel.getWallets().observe(getViewLifecycleOwner(), list -> updateWallets(adapter, this, creditCardViewModel, list));
        this.viewModel.getEvents().observe(getViewLifecycleOwner(), event -> onSelectionChanged(adapter, this, creditCardViewModel, event));
        // The card-holder and save-card sources are observed only when the card view model returns
        // them. Without them, rows are rebuilt only on wallet or event changes.
        LiveData<Boolean> isSubmitEnabled = creditCardViewModel.isCardHolder();
        if (isSubmitEnabled != null) {
            isSubmitEnabled.observe(getViewLifecycleOwner(), value -> onCardHolderChanged(adapter, this, creditCardViewModel, value));
        }
        LiveData<Boolean> isLoading = creditCardViewModel.getSaveCard();
        if (isLoading != null) {
            isLoading.observe(getViewLifecycleOwner(), value -> onSaveCardChanged(adapter, this, creditCardViewModel, value));
        }
    }

    /**
     * Must be called before the view is created (see onViewCreated). The same holds for
     * setViewModelProvider.
     */
    public final void setCreditCardProvider(Function0<? extends ProfileViewModelContract> provider) {
        this.creditCardProvider = provider;
    }

    public final void setViewModelProvider(Function0<? extends SelectWalletViewModel> provider) {
        this.viewModelProvider = provider;
    }

    /**
     * Can be replaced at any time, since the select button reads this field on each press.
     */
    public final void setOnWalletSelected(Function1<? super SelectWalletViewModel.SelectWalletEvent, Unit> listener) {
        this.onWalletSelected = listener;
    }

    /**
     * Holds a flat row list that populate rebuilds. Each row's viewType is an ItemType ordinal
     * that picks the view built in onCreateViewHolder. The view callbacks read the listeners
     * through the getters when they fire, so a listener set after the views exist still receives
     * events, and a missing one makes the tap a no-op.
     */
    static final class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows in display order: one WalletItem per wallet, then one NewCardItem, then the
         * RemarkItem. The list is empty until populate runs.
         */
        private final ArrayList<ListItem> items;
        private Function1<? super Boolean, Unit> onIsCardHolderChanged;
        private Function0<Unit> onNewCardClicked;
        private Function1<? super Boolean, Unit> onSaveCardChangedListener;
        private Function1<? super Wallet, Unit> onWalletClicked;

        public WalletAdapter() {
            this.items = new ArrayList<>();
        }

        @Nullable
        public final Function1<Wallet, Unit> getOnWalletClicked() {
            return (Function1<Wallet, Unit>) this.onWalletClicked;
        }

        public final void setOnWalletClicked(@Nullable Function1<? super Wallet, Unit> function1) {
            this.onWalletClicked = function1;
        }

        @Nullable
        public final Function0<Unit> getOnNewCardClicked() {
            return this.onNewCardClicked;
        }

        public final void setOnNewCardClicked(@Nullable Function0<Unit> function0) {
            this.onNewCardClicked = function0;
        }

        @Nullable
        public final Function1<Boolean, Unit> getOnIsCardHolderChanged() {
            return (Function1<Boolean, Unit>) this.onIsCardHolderChanged;
        }

        public final void setOnIsCardHolderChanged(@Nullable Function1<? super Boolean, Unit> function1) {
            this.onIsCardHolderChanged = function1;
        }

        @Nullable
        public final Function1<Boolean, Unit> getOnSaveCardChangedListener() {
            return (Function1<Boolean, Unit>) this.onSaveCardChangedListener;
        }

        public final void setOnSaveCardChangedListener(@Nullable Function1<? super Boolean, Unit> function1) {
            this.onSaveCardChangedListener = function1;
        }

        /**
         * Replaces every row with the current state of both view models and redraws the whole
         * list. With n wallets the list ends with n + 2 rows, e.g. 3 wallets give 5.
         */
        public final void populate(@NotNull SelectWalletViewModel viewModel, @NotNull ProfileViewModelContract creditCardViewModel) {
            String givenName;
            String surname;
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            Intrinsics.checkNotNullParameter(creditCardViewModel, "creditCardViewModel");
            // Cleared first so repeated calls from the observers never stack duplicate rows.
            this.items.clear();
            List<Wallet> value = viewModel.getWallets().getValue();
            // Throws if the wallet LiveData holds null. The selection view model starts it as an
            // empty list, and setWallets accepts only non-null lists.
            Intrinsics.checkNotNull(value);
            for (Wallet wallet : value) {
                // The flag is true for each wallet whose id matches the current WalletSelected
                // event. It is false for all wallets when there is no event or the event is
                // Cancelled.
                this.items.add(new ListItem.WalletItem(wallet, viewModel.isWalletSelected(wallet)));
            }
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Object[] objArr = new Object[2];
            ValueBox<String> givenNameBox = creditCardViewModel.getPrefillGivenName();
            if (givenNameBox == null) {
                givenName = null;
            } else {
                givenName = givenNameBox.getValue();
            }
            // A missing given name or surname becomes an empty string, so with neither present the
            // full name is a single space.
            if (givenName == null) {
                givenName = "";
            }
            objArr[0] = givenName;
            ValueBox<String> surnameBox = creditCardViewModel.getPrefillSurname();
            if (surnameBox == null) {
                surname = null;
            } else {
                surname = surnameBox.getValue();
            }
            if (surname == null) {
                surname = "";
            }
            objArr[1] = surname;
            // Given name and surname joined with one space, e.g. "Ann" and "Lee" give "Ann Lee".
            String format = String.format("%s %s", Arrays.copyOf(objArr, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            // A new box is created on every call, so each rebuild gives the new-card row a fresh
            // full-name holder.
            ValueBox fullName = new ValueBox(format);
            // True after the new-card entry was tapped, until a wallet tap replaces the event.
            boolean isCancelled = viewModel.isCancelled();
            LiveData<Boolean> cardHolderData = creditCardViewModel.isCardHolder();
            Boolean cardHolder = cardHolderData == null ? null : cardHolderData.getValue();
            // The save-card flag defaults to false when absent or unset, while the card-holder flag
            // stays null and is passed through as is.
            Boolean saveCard = false;
            LiveData<Boolean> saveCardData = creditCardViewModel.getSaveCard();
            if (saveCardData != null) {
                Boolean saveCardValue = saveCardData.getValue();
                if (saveCardValue != null) {
                    saveCard = saveCardValue;
                }
            }
            // The new-card entry and the remark always follow the saved wallets.
            this.items.add(new ListItem.NewCardItem(isCancelled, cardHolder, fullName, saveCard));
            this.items.add(ListItem.RemarkItem.INSTANCE);
            // Redraws every row, because the list is rebuilt wholesale and not diffed.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Returns the ItemType ordinal stored in the row, which onCreateViewHolder maps back to a
         * view.
         */
        @Override
        public int getItemViewType(int position) {
            return this.items.get(position).getViewType();
        }

        /**
         * Binds by the row's class and casts the item view to match, relying on onCreateViewHolder
         * having built that view for the row's viewType. The remark row carries no data and is
         * left as inflated.
         */
        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Object obj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "viewTypeModels[position]");
            ListItem viewTypeModel = (ListItem) obj;
            if (viewTypeModel instanceof ListItem.WalletItem) {
                View view = holder.itemView;
                SelectWalletItemView selectWalletItemView = (SelectWalletItemView) view;
                ListItem.WalletItem walletItem = (ListItem.WalletItem) viewTypeModel;
                // The wallet view gets the selected flag that populate stored as isDefault.
                selectWalletItemView.bind(walletItem.getWallet(), walletItem.isDefault());
            } else if (viewTypeModel instanceof ListItem.NewCardItem) {
                // The view receives the four stored values in order: cancelled flag, card-holder
                // value, full name, save-card flag.
                View view2 = holder.itemView;
                ((SelectWalletNewCardView) view2).bind(((ListItem.NewCardItem) viewTypeModel).isCardHolder(), ((ListItem.NewCardItem) viewTypeModel).getSaveCard(), ((ListItem.NewCardItem) viewTypeModel).getFullName(), ((ListItem.NewCardItem) viewTypeModel).isSaveCardEnabled());
            }
        }

        /**
         * Maps a viewType ordinal to a new row view and connects that view's callbacks to the
         * adapter's listeners. An unknown viewType, e.g. 3 with three ItemType values, throws
         * IllegalArgumentException.
         */
        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view;
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater.from(parent.getContext());
            if (viewType == ItemType.Wallet.ordinal()) {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SelectWalletItemView selectWalletItemView = new SelectWalletItemView(context, null, 2, null);
                selectWalletItemView.setOnClicked(new Function1<Wallet, Unit>() {
                    @Override
                    public Unit invoke(Wallet wallet) {
                        notifyWalletClicked(wallet);
                        return Unit.INSTANCE;
                    }

                    public final void notifyWalletClicked(@NotNull Wallet it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The listener is looked up at click time, and the click is dropped when
                        // none is set.
                        Function1<Wallet, Unit> onWalletClicked = SelectWalletFragment.WalletAdapter.this.getOnWalletClicked();
                        if (onWalletClicked != null) {
                            onWalletClicked.invoke(it);
                        }
                    }
                });
                return new WalletViewHolder(selectWalletItemView);
            } else if (viewType == ItemType.NewCard.ordinal()) {
                Context context2 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
                SelectWalletNewCardView selectWalletNewCardView = new SelectWalletNewCardView(context2, null, 2, null);
                selectWalletNewCardView.setOnClicked(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        notifyNewCardClicked();
                        return Unit.INSTANCE;
                    }

                    public final void notifyNewCardClicked() {
                        Function0<Unit> onNewCardClicked = SelectWalletFragment.WalletAdapter.this.getOnNewCardClicked();
                        if (onNewCardClicked != null) {
                            onNewCardClicked.invoke();
                        }
                    }
                });
                selectWalletNewCardView.setOnIsCardHolderChanged(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean bool) {
                        notifyCardHolderChanged(bool);
                        return Unit.INSTANCE;
                    }

                    // Passes the value on, null included, to the card-holder listener.
                    public final void notifyCardHolderChanged(@Nullable Boolean isCardHolder) {
                        Function1<Boolean, Unit> onIsCardHolderChanged = SelectWalletFragment.WalletAdapter.this.getOnIsCardHolderChanged();
                        if (onIsCardHolderChanged != null) {
                            onIsCardHolderChanged.invoke(isCardHolder);
                        }
                    }
                });
                selectWalletNewCardView.setOnSaveCardChanged(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean bool) {
                        invoke(bool.booleanValue());
                        return Unit.INSTANCE;
                    }

                    // The view's Boolean is unboxed here and boxed again for the listener, so the
                    // view must not pass null.
                    public final void invoke(boolean isSaveCard) {
                        Function1<Boolean, Unit> onSaveCardChangedListener = SelectWalletFragment.WalletAdapter.this.getOnSaveCardChangedListener();
                        if (onSaveCardChangedListener != null) {
                            onSaveCardChangedListener.invoke(Boolean.valueOf(isSaveCard));
                        }
                    }
                });
                return new WalletViewHolder(selectWalletNewCardView);
            } else if (viewType == ItemType.Remark.ordinal()) {
                // The remark row is inflated without a parent, gets no callbacks, and shares the
                // final return below.
                SelectWalletRemarkBinding inflate = SelectWalletRemarkBinding.inflate(LayoutInflater.from(parent.getContext()));
                view = inflate.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "{\n                    Vi\u2026)).root\n                }");
            } else {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown viewType ", Integer.valueOf(viewType)));
            }
            return new WalletViewHolder(view);
        }
    }

    /**
     * Declaration order fixes the ordinals used as view types. ListItem and onCreateViewHolder
     * both use ordinal(), so a reorder changes both sides together.
     */
    public enum ItemType {
        Wallet,
        NewCard,
        Remark
    }

    /**
     * Base for the adapter rows. Each subclass fixes its viewType to one ItemType ordinal, which
     * getItemViewType returns.
     */
    public static abstract class ListItem {
        private final int viewType;

        private ListItem(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Subclasses call this overload with null as the marker to reach the private constructor.
         */
        public ListItem(int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(i);
        }

        public final int getViewType() {
            return this.viewType;
        }

        /**
         * One saved wallet row. populate fills isDefault from isWalletSelected.
         */
        public static final class WalletItem extends ListItem {
            private final boolean isDefault;
            @NotNull
            private final Wallet wallet;

            public WalletItem(@NotNull Wallet wallet, boolean isDefault) {
                super(ItemType.Wallet.ordinal(), null);
                Intrinsics.checkNotNullParameter(wallet, "wallet");
                this.wallet = wallet;
                this.isDefault = isDefault;
            }

            @NotNull
            public final Wallet getWallet() {
                return this.wallet;
            }

            public final boolean isDefault() {
                return this.isDefault;
            }
        }

        /**
         * Data for the new-card row. populate creates a new one on every rebuild, and
         * onBindViewHolder passes its four values to the view in constructor order.
         */
        public static final class NewCardItem extends ListItem {
            @NotNull
            private final ValueBox<String> fullName;
            private final boolean isCardHolder;
            /**
             * Filled from the card view model's save-card flag.
             */
            private final boolean isSaveCardEnabled;
            @Nullable
            private final Boolean saveCard;

            /**
             * populate passes its values by position: the cancelled flag lands in isCardHolder,
             * the possibly null card-holder value in saveCard, and the save-card flag in
             * isSaveCardEnabled.
             */
            public NewCardItem(boolean isCardHolder, @Nullable Boolean saveCard, @NotNull ValueBox<String> fullName, boolean isSaveCardEnabled) {
                super(ItemType.NewCard.ordinal(), null);
                Intrinsics.checkNotNullParameter(fullName, "fullName");
                this.isCardHolder = isCardHolder;
                this.saveCard = saveCard;
                this.fullName = fullName;
                this.isSaveCardEnabled = isSaveCardEnabled;
            }

            @NotNull
            public final ValueBox<String> getFullName() {
                return this.fullName;
            }

            public final boolean isSaveCardEnabled() {
                return this.isSaveCardEnabled;
            }

            @Nullable
            public final Boolean getSaveCard() {
                return this.saveCard;
            }

            public final boolean isCardHolder() {
                return this.isCardHolder;
            }
        }

        /**
         * A single shared instance carries no data, so each populate appends the same object.
         */
        public static final class RemarkItem extends ListItem {
            @NotNull
            public static final RemarkItem INSTANCE = new RemarkItem();

            private RemarkItem() {
                super(ItemType.Remark.ordinal(), null);
            }
        }
    }
}
