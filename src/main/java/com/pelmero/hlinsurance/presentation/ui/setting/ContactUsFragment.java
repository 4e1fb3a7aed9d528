/*
 * Shows a one-column list of contact rows built by the activity-scoped SettingViewModel and logs a
 * screen event on each resume. onViewCreated fills the adapter from buildContactItems at once,
 * registers a callback that rebuilds the list after a fetch, and then calls loadContactsIfEmpty.
 * ContactRow is a closed set of row kinds. ContactAdapter keeps its own copy of the rows and
 * chooses the ContactUsItemView binding by each row's runtime type. A tap on an address row goes
 * back to the fragment, which navigates to the map with the address text.
 */
package com.pelmero.hlinsurance.presentation.ui.setting;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.setting.ContactUsItemView;
import app.setting.MapFragmentDirections;
import app.setting.SettingViewModel;
import app.ui.binding.FragmentSettingBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contact us: the personal hotline, office hours, fax and e-mails, then the head office with its
 * website and address; the address opens the map. The rows come from the activity-scoped
 * SettingViewModel, which fetches the contacts from the server once.
 */
public final class ContactUsFragment extends BaseFragment<SettingViewModel, FragmentSettingBinding> {
    /**
     * Created with the fragment rather than the view, so it survives view recreation.
     * onViewCreated resubmits the rows and the map callback each time.
     */
    private final ContactAdapter adapter = new ContactAdapter();

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null while the fragment is detached. The event is logged only under
        // HlApplication, named after this class and with an empty bundle.
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                ((HlApplication) application).getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view throws here, before any setup.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = getBinding().recyclerView;
        // A grid with one column lays rows out as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(this.adapter);
        this.adapter.setOnMapClicked(address -> {
            // The address is passed as plain text through toString, so any styling in it is
            // dropped. The other two arguments are null.
            FragmentKt.findNavController(this).navigate(MapFragmentDirections.actionGoToMap(address.toString(), null, null));
            return Unit.INSTANCE;
        });
        SettingViewModel viewModel = getViewModel();
        // Rows the view model already holds show immediately, before any fetch result arrives.
        this.adapter.submitRows(viewModel.buildContactItems());
        // Fetched contacts replace the stored ones.
        viewModel.setOnContactFetched(() -> {
            // The callback is held by the activity-scoped view model and can fire after this view
            // is gone. A null getView() skips the update in that case.
            if (getView() != null) {
                this.adapter.submitRows(getViewModel().buildContactItems());
            }
            return Unit.INSTANCE;
        });
        // Called only after the callback is registered, so a fetch that completes right away still
        // reaches the list.
        viewModel.loadContactsIfEmpty();
    }

    @Override
    public FragmentSettingBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return FragmentSettingBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public SettingViewModel createViewModel() {
        // Activity scope means the fetched contacts outlive this fragment's view.
        return new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
    }

    /**
     * One row of the contact list.
     */
    public abstract static class ContactRow {
        /**
         * The private constructor means only classes nested in this file can extend ContactRow.
         * The adapter's instanceof chain covers each concrete kind.
         */
        private ContactRow() {
        }

        public static final class SectionTitleRow extends ContactRow {
            /**
             * A string resource id for the heading.
             */
            private final int titleId;
            /**
             * Passed through unchanged; its effect is decided by ContactUsItemView.bindTitleRow.
             */
            private final boolean first;

            public SectionTitleRow(int titleId, boolean first) {
                this.titleId = titleId;
                this.first = first;
            }

            public final int getTitleId() {
                return this.titleId;
            }

            public final boolean isFirst() {
                return this.first;
            }
        }

        /** A label, an icon and a value; the value may be null, which shows "-". */
        public abstract static class LabelledRow<T extends CharSequence> extends ContactRow {
            /**
             * labelId and iconId are resource ids. T lets subclasses hold either a plain String or
             * styled CharSequence text.
             */
            private final int labelId;
            private final T text;
            private final int iconId;

            LabelledRow(int labelId, T text, int iconId) {
                this.labelId = labelId;
                this.text = text;
                this.iconId = iconId;
            }

            public final int getLabelId() {
                return this.labelId;
            }

            public final T getText() {
                return this.text;
            }

            public final int getIconId() {
                return this.iconId;
            }
        }

        public static final class TextRow extends LabelledRow<String> {
            public TextRow(int labelId, String text, int iconId) {
                super(labelId, text, iconId);
            }
        }

        public static final class SpannedRow extends LabelledRow<CharSequence> {
            public SpannedRow(int labelId, CharSequence text, int iconId) {
                super(labelId, text, iconId);
            }

            /**
             * Returns the same object as getText, under a name for styled text.
             */
            public final CharSequence getSpannedText() {
                return getText();
            }
        }

        /** A number that can be called; the hotline is shown in bold. */
        public static final class PhoneRow extends LabelledRow<String> {
            /**
             * PhoneRow is the only row kind that carries a weight flag.
             */
            private final boolean bold;

            public PhoneRow(int labelId, String text, boolean bold, int iconId) {
                super(labelId, text, iconId);
                this.bold = bold;
            }

            public final boolean isBold() {
                return this.bold;
            }
        }

        public static final class EmailRow extends LabelledRow<String> {
            public EmailRow(int labelId, String text, int iconId) {
                super(labelId, text, iconId);
            }
        }

        public static final class WebsiteRow extends LabelledRow<String> {
            public WebsiteRow(int labelId, String text, int iconId) {
                super(labelId, text, iconId);
            }
        }

        /** The head office address; tapping it opens the map. */
        public static final class AddressRow extends LabelledRow<CharSequence> {
            public AddressRow(int labelId, CharSequence text, int iconId) {
                super(labelId, text, iconId);
            }
        }
    }

    /**
     * Shows each row in a ContactUsItemView, bound by the row's kind.
     */
    public static final class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.RowHolder> {
        /**
         * The whole list is replaced on each submit rather than mutated.
         */
        private List<ContactRow> rows = new ArrayList<>();
        /**
         * Stays null until the fragment sets it, and address taps do nothing while it is null.
         */
        private Function1<? super CharSequence, Unit> onMapClicked;

        public final void submitRows(List<? extends ContactRow> rows) {
            Intrinsics.checkNotNullParameter(rows, "rows");
            // The rows are copied, so later changes to the caller's list do not reach the adapter.
            this.rows = new ArrayList<>(rows);
            // Triggers a full refresh, so every visible row is rebound and no item animations run.
            notifyDataSetChanged();
        }

        public final void setOnMapClicked(Function1<? super CharSequence, Unit> onMapClicked) {
            this.onMapClicked = onMapClicked;
        }

        @Override
        public int getItemCount() {
            return this.rows.size();
        }

        // Each row gets its own view type, so a recycled view never keeps another kind's styling.
        @Override
        public int getItemViewType(int position) {
            // For example, three rows give view types 0, 1 and 2. A holder created for row 1 is
            // only ever rebound to row 1.
            return position;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type builds the same ContactUsItemView; the bind call below decides how
            // it looks.
            ContactUsItemView view = new ContactUsItemView(parent.getContext(), null);
            // The view is built in code rather than inflated, so RecyclerView layout parameters
            // are set by hand: full width, with height from the content.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(view);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            ContactUsItemView view = holder.view;
            ContactRow row = this.rows.get(position);
            // The concrete kinds are separate final classes, so exactly one branch matches each
            // row.
            if (row instanceof ContactRow.SectionTitleRow) {
                view.bindTitleRow((ContactRow.SectionTitleRow) row);
            } else if (row instanceof ContactRow.PhoneRow) {
                view.bindPhoneRow((ContactRow.PhoneRow) row);
            } else if (row instanceof ContactRow.EmailRow) {
                view.bindEmailRow((ContactRow.EmailRow) row);
            } else if (row instanceof ContactRow.WebsiteRow) {
                view.bindWebsiteRow((ContactRow.WebsiteRow) row);
            } else if (row instanceof ContactRow.AddressRow) {
                ContactRow.AddressRow address = (ContactRow.AddressRow) row;
                view.bindAddressRow(address);
                // A new listener capturing this row is set on every bind. If the text is null or
                // onMapClicked is unset, a tap does nothing.
                view.setOnClickedMap(() -> {
                    if (this.onMapClicked != null && address.getText() != null) {
                        this.onMapClicked.invoke(address.getText());
                    }
                    return Unit.INSTANCE;
                });
            } else if (row instanceof ContactRow.SpannedRow) {
                view.bindPlainRow((ContactRow.SpannedRow) row);
            } else if (row instanceof ContactRow.TextRow) {
                view.bindTextRow((ContactRow.TextRow) row);
            }
        }

        /**
         * Keeps the typed ContactUsItemView, so binding needs no cast of itemView.
         */
        static final class RowHolder extends RecyclerView.ViewHolder {
            final ContactUsItemView view;

            RowHolder(ContactUsItemView view) {
                super(view);
                this.view = view;
            }
        }
    }
}
