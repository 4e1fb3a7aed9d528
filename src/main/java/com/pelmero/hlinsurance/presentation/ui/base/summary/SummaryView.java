/*
 * Shows a single-column RecyclerView list whose rows are SummaryItem values: headers, single-line
 * rows, a switch row, policy cards, a user card and a version row. The constructor builds a
 * SummaryAdapter, attaches it to the binding's recyclerView, and forwards the adapter's
 * checked-change and click events to the listener functions this view holds when the event fires.
 * Callers hand rows over through setItems. Each item works out its own title, subtitle and icon
 * from a Context by testing its concrete class in turn, and its adapter view type from the ordinal
 * of its ItemType.
 */
package com.pelmero.hlinsurance.presentation.ui.base.summary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import summary.list.SummaryAdapter;
import app.ui.binding.SummaryBinding;
import app.validation3.ValidatorsKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.domain.policy.detail.PolicyHolder;
import com.pelmero.hlinsurance.domain.user.Profile;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The type argument ties the base layout to SummaryBinding. The constructor reads that binding's
 * recyclerView, so the binding must be ready by the time this class's constructor body runs.
 */
public final class SummaryView extends BindingLinearLayout<SummaryBinding> {
    /**
     * Public and also settable through setAdapter, but only the constructor attaches the adapter
     * to the RecyclerView and registers the forwarding callbacks. Assigning a new adapter later
     * leaves the list showing the old one, and the new one gets no callbacks.
     */
    public SummaryAdapter adapter;
    /**
     * Held with wildcard types so a function that accepts a supertype of SummaryItem or Boolean
     * can be assigned. While it is null, check changes coming from the adapter are dropped without
     * error.
     */
    private Function2<? super SummaryItem, ? super Boolean, Unit> onCheckedChanged;
    /**
     * Same pattern as onCheckedChanged, for row taps: it may be null, and it is looked up again on
     * every click.
     */
    private Function1<? super SummaryItem, Unit> onClicked;

    /**
     * The steps run in a fixed order: create and store the adapter, register its two callbacks,
     * then attach it and a layout manager to the RecyclerView. getAdapter() returns the field, so
     * calling it before setAdapter would yield null.
     */
    public SummaryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setAdapter(new SummaryAdapter(new ArrayList<>()));
        // The lambda does not capture the listener. It calls getOnCheckedChanged() each time, so a
        // listener set or replaced after construction takes effect without registering with the
        // adapter again.
        this.getAdapter().setOnCheckedChanged((item, checked) -> {
            Function2<SummaryItem, Boolean, Unit> onCheckedChanged = SummaryView.this.getOnCheckedChanged();
            if (onCheckedChanged != null) {
                onCheckedChanged.invoke(item, checked);
            }
            // Kotlin function types must return Unit, so the Java lambda returns Unit.INSTANCE
            // instead of nothing.
            return Unit.INSTANCE;
        });
        // Looks up the click listener at event time, as the checked-change callback does. A null
        // listener makes the tap a no-op.
        this.getAdapter().setOnClicked(item -> {
            Function1<SummaryItem, Unit> onClicked = SummaryView.this.getOnClicked();
            if (onClicked != null) {
                onClicked.invoke(item);
            }
            return Unit.INSTANCE;
        });
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        // A GridLayoutManager with a span count of 1 puts one item in each row, so the grid lays
        // rows out as a plain vertical list.
        this.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
    }

    /**
     * Inflates SummaryBinding with this view as parent and attachToParent set to true, so the
     * inflated layout becomes a child of this LinearLayout. The returned binding is what
     * getBinding() hands back later.
     */
    @Override
    public SummaryBinding createBinding(LayoutInflater layoutInflater) {
        SummaryBinding binding = SummaryBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public final SummaryAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * The field is stored with wildcard bounds. This cast narrows it to the exact types the
     * forwarding lambda invokes it with, a SummaryItem and a Boolean, and the annotation silences
     * the unchecked-cast warning.
     */
    @SuppressWarnings("unchecked")
    public final Function2<SummaryItem, Boolean, Unit> getOnCheckedChanged() {
        return (Function2<SummaryItem, Boolean, Unit>) this.onCheckedChanged;
    }

    /**
     * Narrows the wildcard-typed click listener the same way, for the invocation inside the
     * constructor's click lambda.
     */
    @SuppressWarnings("unchecked")
    public final Function1<SummaryItem, Unit> getOnClicked() {
        return (Function1<SummaryItem, Unit>) this.onClicked;
    }

    /**
     * Only replaces the field; see the note on the adapter field about wiring.
     */
    public final void setAdapter(SummaryAdapter summaryAdapter) {
        this.adapter = summaryAdapter;
    }

    /**
     * Passes the list straight to the adapter. The view keeps no list of its own, so the adapter
     * is the single holder of the rows.
     */
    public final void setItems(ArrayList<SummaryItem> arrayList) {
        this.getAdapter().setItems(arrayList);
    }

    public final void setOnCheckedChanged(Function2<? super SummaryItem, ? super Boolean, Unit> function2) {
        this.onCheckedChanged = function2;
    }

    public final void setOnClicked(Function1<? super SummaryItem, Unit> function1) {
        this.onClicked = function1;
    }

    /**
     * Status tags that can be attached to change rows. getSubtitle turns a non-null tag into the
     * subtitle text of ChangeCreditCardItem and ChangeHelperItem.
     */
    public static enum ItemIndicator {
        InProgress;

        private ItemIndicator() {
        }

        /**
         * Maps the constant to a string resource id. The default branch cannot be reached with the
         * one constant that exists, but a constant added without a matching case would throw
         * NoWhenBranchMatchedException at runtime.
         */
        public final int getTitleRes() {
            switch (this) {
                case InProgress:
                    return R.string.summary_item_indicator_in_progress;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Root of the row model. It stores an ItemType that picks the row layout, and it carries the
     * class-switch methods getTitle, getSubtitle and getIcon, which subclasses cannot override
     * because they are final.
     */
    public static abstract class SummaryItem {
        private final ItemType type;

        /**
         * Private, so subclasses go through the public two-argument constructor below.
         */
        private SummaryItem(ItemType itemType) {
            this.type = itemType;
        }

        /**
         * The DefaultConstructorMarker argument is ignored and only forwards itemType. Subclasses
         * pass null for it.
         */
        public SummaryItem(ItemType itemType, DefaultConstructorMarker defaultConstructorMarker) {
            this(itemType);
        }

        /**
         * Tests the concrete class in order and either returns a string at once or sets a resource
         * id n that is resolved at the end. Returns null for kinds without a subtitle, such as
         * AboutItem or headers, and "" when a change row has no indicator.
         */
        public final String getSubtitle(Context context) {
            // Fallback value for the two change-row branches. It stays "" unless the VersionItem
            // branch overwrites it before returning.
            String string2 = "";
            int n;
            if (this instanceof InsuredPersonItem) {
                // The only branch that leaves the chain through the shared getString at the
                // bottom: the resource id comes from the insured person's type via getRedId().
                n = ((InsuredPersonItem)this).getInsuredPerson().getType().getRedId();
            } else if (this instanceof DomesticHelperItem) {
                return ((DomesticHelperItem)this).getName();
            } else if (this instanceof HelperDutyItem) {
                return ((HelperDutyItem)this).getValue();
            } else if (this instanceof CreditCardItem) {
                return ((CreditCardItem)this).getNumber();
            } else if (this instanceof StorageUsageItem) {
                return ((StorageUsageItem)this).getData();
            } else if (this instanceof LanguageItem) {
                return ((LanguageItem)this).getLanguage();
            } else if (this instanceof VersionItem) {
                // Loads the version format pattern and fills it with version and then code. For
                // example, with version "1.2" and code "34", a pattern holding two %s placeholders
                // yields both values in that order. Arrays.copyOf just builds a two-element copy
                // of the argument array.
                String string3 = context.getString(R.string.setting_app_version);
                VersionItem versionItem = (VersionItem)this;
                // String.format without a Locale formats with the default locale, which matters
                // only if the pattern contains locale-sensitive conversions.
                string2 = String.format(string3, Arrays.copyOf(new Object[]{versionItem.getVersion(), versionItem.getCode()}, 2));
                return string2;
            } else if (this instanceof CreditCardTypeItem) {
                CreditCardTypeItem creditCardTypeItem = (CreditCardTypeItem)this;
                // The two validators are tried in order and the first that accepts the number
                // picks the card-type title resource. If neither accepts it, the method returns
                // null, so the row shows no type text.
                if (ValidatorsKt.startsWith4(creditCardTypeItem.getNumber())) {
                    n = R.string.summary_item_title_credit_card_type_visa;
                } else if (ValidatorsKt.startsWith52(creditCardTypeItem.getNumber())) {
                    n = R.string.summary_item_title_credit_card_type_master;
                } else {
                    return null;
                }
            } else if (this instanceof ChangeCreditCardItem) {
                // A change row with no indicator gets an empty subtitle rather than null.
                if (((ChangeCreditCardItem)this).getIndicator() == null) {
                    return string2;
                }
                String title = context.getString(((ChangeCreditCardItem)this).getIndicator().getTitleRes());
                // Defensive check on the resolved indicator text. If it is null, the row still
                // gets the empty string.
                if (title == null) {
                    return string2;
                }
                return title;
            } else {
                // Kinds not matched by any branch above end here with null.
                if (!(this instanceof ChangeHelperItem)) {
                    return null;
                }
                if (((ChangeHelperItem)this).getIndicator() == null) {
                    return string2;
                }
                String title = context.getString(((ChangeHelperItem)this).getIndicator().getTitleRes());
                if (title == null) {
                    return string2;
                }
                return title;
            }
            // Shared tail for the InsuredPersonItem and CreditCardTypeItem branches, which set n
            // instead of returning.
            return context.getString(n);
        }

        @SuppressLint(value={"UseCompatLoadingForDrawables"})
        public final Drawable getIcon(Context context) {
            int n;
            // The tested classes are all final and do not overlap, so the order of these checks
            // does not change the result. A new kind only needs its own branch.
            if (this instanceof PolicyItem) {
                n = R.drawable.ic_archive;
            } else if (this instanceof WalletItem) {
                n = R.drawable.ic_wallet;
            } else if (this instanceof StorageItem) {
                n = R.drawable.ic_drive;
            } else if (this instanceof TravelCardView) {
                n = R.drawable.ic_product_travel;
            } else if (this instanceof HomeBuildingCardView) {
                n = R.drawable.ic_product_home_building;
            } else if (this instanceof HomeAssistanceCardView) {
                n = R.drawable.ic_product_home_assistant;
            } else if (this instanceof OverseaStudentCardView) {
                n = R.drawable.ic_product_oversea_student;
            } else if (this instanceof WorkingHolidayCardView) {
                n = R.drawable.ic_product_working_holiday;
            } else if (this instanceof DomesticHelperCardView) {
                n = R.drawable.ic_product_domestic_helper;
            } else if (this instanceof UnknownCardView) {
                n = R.drawable.img_archive;
            } else if (this instanceof DomesticHelperItem || this instanceof InsuredPersonItem) {
                n = R.drawable.ic_user;
            } else if (this instanceof CreditCardItem) {
                n = R.drawable.ic_credit_card;
            } else if (this instanceof PushNotificationItem) {
                n = R.drawable.ic_notification;
            } else if (this instanceof LanguageItem) {
                n = R.drawable.ic_language;
            } else if (this instanceof AboutItem) {
                n = R.drawable.info;
            } else if (this instanceof SecurityItem) {
                n = R.drawable.ic_security;
            } else if (this instanceof TermsItem) {
                n = R.drawable.ic_terms;
            } else if (this instanceof PersonalDataItem) {
                n = R.drawable.ic_policy;
            } else if (this instanceof ContactItem) {
                n = R.drawable.ic_contact;
            } else if (this instanceof LogoutItem) {
                n = R.drawable.ic_signout;
            } else if (this instanceof HelperDutyItem) {
                // Returns early, but has the same effect as setting n, since the shared tail makes
                // the same getDrawable call. CreditCardTypeItem below uses the same clip icon.
                return context.getDrawable(R.drawable.ic_clip);
            } else if (this instanceof ChangeCreditCardItem || this instanceof ChangeHelperItem) {
                // Both change rows share the refresh icon; what tells them apart is their title
                // and subtitle.
                n = R.drawable.ic_refresh;
            } else if (this instanceof CreditCardTypeItem) {
                return context.getDrawable(R.drawable.ic_clip);
            } else if (this instanceof DeleteItem) {
                n = R.drawable.ic_trash;
            } else if (this instanceof StorageUsageItem) {
                n = R.drawable.ic_sdcard;
            } else {
                // No icon for unmatched kinds. Callers must cope with a null Drawable.
                return null;
            }
            return context.getDrawable(n);
        }

        /**
         * Returns a data-driven title for card views, headers and insured persons. For the other
         * kinds it picks a fixed string resource. Among the kinds in this file, UserCard and
         * VersionItem get null.
         */
        public final String getTitle(Context context) {
            int n;
            // CardViewItem is abstract, so this one check covers every policy card subclass and
            // must come before anything that would match them more narrowly.
            if (this instanceof CardViewItem) {
                return ((CardViewItem)this).getName();
            }
            if (this instanceof HeaderItem) {
                // The header enum resolves its own text. For SummaryHeader.Space that text is
                // null, so the title is null too.
                return ((HeaderItem)this).getHeader().getName(context);
            }
            if (this instanceof InsuredPersonItem) {
                // Uses the person's name directly rather than a resource, so the title is not
                // localized.
                return ((InsuredPersonItem)this).getInsuredPerson().getName();
            }
            if (this instanceof PolicyItem) {
                n = R.string.user_account_function_policy_title;
            } else if (this instanceof WalletItem) {
                n = R.string.user_account_function_wallet_title;
            } else if (this instanceof StorageItem) {
                n = R.string.summary_item_title_storage_management;
            } else if (this instanceof DomesticHelperItem) {
                n = R.string.summary_item_title_domestic_helper;
            } else if (this instanceof CreditCardItem) {
                n = R.string.summary_item_title_credit_card;
            } else if (this instanceof PushNotificationItem) {
                n = R.string.summary_item_title_push_notification;
            } else if (this instanceof LanguageItem) {
                n = R.string.summary_item_title_language;
            } else if (this instanceof AboutItem) {
                n = R.string.summary_item_title_about_hlia;
            } else if (this instanceof SecurityItem) {
                n = R.string.summary_item_title_security_priacy;
            } else if (this instanceof TermsItem) {
                n = R.string.summary_item_title_term_of_use;
            } else if (this instanceof PersonalDataItem) {
                n = R.string.summary_item_title_personal_data_policy;
            } else if (this instanceof ContactItem) {
                n = R.string.summary_item_title_contact_us;
            } else if (this instanceof LogoutItem) {
                n = R.string.summary_item_title_logout;
            } else if (this instanceof HelperDutyItem) {
                n = R.string.summary_item_title_helper_duty;
            } else if (this instanceof ChangeHelperItem) {
                n = R.string.summary_item_title_change_helper;
            } else if (this instanceof ChangeCreditCardItem) {
                n = R.string.summary_item_title_change_credit_card;
            } else if (this instanceof CreditCardTypeItem) {
                n = R.string.summary_item_title_credit_card_type;
            } else if (this instanceof DeleteItem) {
                n = R.string.summary_item_title_delete;
            } else if (this instanceof StorageUsageItem) {
                n = R.string.summary_item_title_storage_management_usage;
            } else {
                // Null title for kinds without a branch, such as UserCard and VersionItem.
                return null;
            }
            return context.getString(n);
        }

        public final int getViewType() {
            // The view type is the ItemType ordinal: SingleLine 0, Switch 1, CardView 2, Header 3,
            // UserCard 4, Version 5. Reordering or inserting enum constants changes these numbers.
            return this.getType().ordinal();
        }

        public ItemType getType() {
            return this.type;
        }

        // Only these item kinds react to taps.
        public final boolean isClickable() {
            // Returns false for the policy card views, header items, CreditCardItem,
            // CreditCardTypeItem, DomesticHelperItem, HelperDutyItem, InsuredPersonItem,
            // StorageUsageItem, PushNotificationItem, UserCard and VersionItem.
            return this instanceof ChangeHelperItem
                    || this instanceof LanguageItem
                    || this instanceof LogoutItem
                    || this instanceof ChangeCreditCardItem
                    || this instanceof AboutItem
                    || this instanceof SecurityItem
                    || this instanceof PersonalDataItem
                    || this instanceof TermsItem
                    || this instanceof ContactItem
                    || this instanceof DeleteItem
                    || this instanceof StorageItem
                    || this instanceof WalletItem
                    || this instanceof PolicyItem;
        }

        /**
         * Layout families for rows. getViewType exposes their ordinals, so the order of these
         * constants is part of the contract with whatever maps view types to layouts.
         */
        public static enum ItemType {
            SingleLine,
            Switch,
            CardView,
            Header,
            UserCard,
            Version;

        }

        /**
         * Base for policy cards, all built with ItemType.CardView. getName supplies the card's
         * title in getTitle, and the concrete class chooses the icon.
         */
        public static abstract class CardViewItem
        extends SummaryItem {
            public CardViewItem() {
                super(ItemType.CardView, null);
            }

            /**
             * Subclasses return their name field. equals and hashCode in the subclasses read it
             * through this getter.
             */
            public abstract String getName();

            public abstract String getPolicyNumber();
        }

        /**
         * Singleton row: the private constructor and INSTANCE mean there is just one value. It
         * does not override equals, so comparison is by identity, which is sufficient with one
         * instance.
         */
        public static final class AboutItem
        extends SingleLineItem {
            public static final AboutItem INSTANCE = new AboutItem();

            private AboutItem() {
            }
        }

        /**
         * Base for plain text rows, all built with ItemType.SingleLine. The concrete subclass
         * decides the text and icon through the SummaryItem switches.
         */
        public static abstract class SingleLineItem
        extends SummaryItem {
            public SingleLineItem() {
                super(ItemType.SingleLine, null);
            }
        }

        /**
         * Value-style row compared by number, holder and indicator. Its subtitle is the indicator
         * text and its icon is the refresh drawable.
         */
        public static final class ChangeCreditCardItem
        extends SingleLineItem {
            private PolicyHolder holder;
            private ItemIndicator indicator;
            private String number;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ChangeCreditCardItem)) {
                    return false;
                }
                ChangeCreditCardItem other = (ChangeCreditCardItem)object;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so null
                // fields compare without throwing.
                if (!Intrinsics.areEqual(this.number, other.number)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.holder, other.holder)) {
                    return false;
                }
                // Enum constants are singletons, so == is a correct equality test and also handles
                // two null indicators.
                return this.indicator == other.indicator;
            }

            public final ItemIndicator getIndicator() {
                return this.indicator;
            }

            /**
             * Combines the field hashes Kotlin data-class style: ((number * 31) + holder) * 31 +
             * indicator. For example, field hashes 1, 2 and 0 give (1 * 31 + 2) * 31 + 0 = 1023.
             */
            public int hashCode() {
                int n = this.number.hashCode();
                int n2 = this.holder.hashCode();
                ItemIndicator itemIndicator = this.indicator;
                // A null indicator contributes 0, so a row without a status still hashes.
                int n3 = itemIndicator == null ? 0 : itemIndicator.hashCode();
                return (n * 31 + n2) * 31 + n3;
            }

            /**
             * Produces, for example, "ChangeCreditCard(number=…, holder=…, indicator=InProgress)".
             * The label omits the "Item" suffix of the class name.
             */
            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ChangeCreditCard(number=");
                stringBuilder.append(this.number);
                stringBuilder.append(", holder=");
                stringBuilder.append(this.holder);
                stringBuilder.append(", indicator=");
                stringBuilder.append(this.indicator);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Row compared by value and indicator. getSubtitle reads only the indicator; value affects
         * equality, hashing and toString.
         */
        public static final class ChangeHelperItem
        extends SingleLineItem {
            private ItemIndicator indicator;
            private String value;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ChangeHelperItem)) {
                    return false;
                }
                ChangeHelperItem other = (ChangeHelperItem)object;
                if (!Intrinsics.areEqual(this.value, other.value)) {
                    return false;
                }
                return this.indicator == other.indicator;
            }

            public final ItemIndicator getIndicator() {
                return this.indicator;
            }

            public int hashCode() {
                // Hash is value * 31 + indicator, where a null indicator counts as 0. With a value
                // hash of 5 and a null indicator, the result is 155.
                int n = this.value.hashCode();
                ItemIndicator itemIndicator = this.indicator;
                int n2 = itemIndicator == null ? 0 : itemIndicator.hashCode();
                return n * 31 + n2;
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ChangeHelper(value=");
                stringBuilder.append(this.value);
                stringBuilder.append(", indicator=");
                stringBuilder.append(this.indicator);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Singleton row with identity equality, like AboutItem.
         */
        public static final class ContactItem
        extends SingleLineItem {
            public static final ContactItem INSTANCE = new ContactItem();

            private ContactItem() {
            }
        }

        /**
         * Same fields and equality rules as ChangeCreditCardItem, but the instanceof check keeps
         * the two classes from ever being equal to each other. Its subtitle is the number itself.
         */
        public static final class CreditCardItem
        extends SingleLineItem {
            private PolicyHolder holder;
            private ItemIndicator indicator;
            private String number;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof CreditCardItem)) {
                    return false;
                }
                CreditCardItem other = (CreditCardItem)object;
                if (!Intrinsics.areEqual(this.number, other.number)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.holder, other.holder)) {
                    return false;
                }
                return this.indicator == other.indicator;
            }

            /**
             * getSubtitle shows this number unchanged as the row's subtitle.
             */
            public final String getNumber() {
                return this.number;
            }

            public int hashCode() {
                int n = this.number.hashCode();
                int n2 = this.holder.hashCode();
                ItemIndicator itemIndicator = this.indicator;
                int n3 = itemIndicator == null ? 0 : itemIndicator.hashCode();
                return (n * 31 + n2) * 31 + n3;
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("CreditCard(number=");
                stringBuilder.append(this.number);
                stringBuilder.append(", holder=");
                stringBuilder.append(this.holder);
                stringBuilder.append(", indicator=");
                stringBuilder.append(this.indicator);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Row whose title is fixed and whose subtitle is derived from the number through the two
         * validators in getSubtitle. Equality and the hash depend on the number alone.
         */
        public static final class CreditCardTypeItem
        extends SingleLineItem {
            private String number;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof CreditCardTypeItem)) {
                    return false;
                }
                CreditCardTypeItem other = (CreditCardTypeItem)object;
                if (!Intrinsics.areEqual(this.number, other.number)) {
                    return false;
                }
                return true;
            }

            public final String getNumber() {
                return this.number;
            }

            public int hashCode() {
                return this.number.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("CreditCardType(number=");
                stringBuilder.append(this.number);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Singleton row with identity equality; it is one of the clickable kinds and uses the
         * trash icon.
         */
        public static final class DeleteItem
        extends SingleLineItem {
            public static final DeleteItem INSTANCE = new DeleteItem();

            private DeleteItem() {
            }
        }

        /**
         * Policy card compared by name, policy number and period. equals and hashCode read name
         * and policy number through the overridable getters, and the other fields directly.
         */
        public static final class DomesticHelperCardView
        extends CardViewItem {
            private String name;
            private String period;
            private String policyNumber;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof DomesticHelperCardView)) {
                    return false;
                }
                DomesticHelperCardView other = (DomesticHelperCardView)object;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.getPolicyNumber(), other.getPolicyNumber())) {
                    return false;
                }
                return Intrinsics.areEqual(this.period, other.period);
            }

            public String getName() {
                return this.name;
            }

            public String getPolicyNumber() {
                return this.policyNumber;
            }

            public final String getPeriod() {
                return this.period;
            }

            /**
             * Three-field hash: ((name * 31) + policyNumber) * 31 + period, with no null handling
             * for any of them.
             */
            public int hashCode() {
                int n = this.getName().hashCode();
                int n2 = this.getPolicyNumber().hashCode();
                return (n * 31 + n2) * 31 + this.period.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("DomesticHelperCardView(name=");
                stringBuilder.append(this.getName());
                stringBuilder.append(", policyNumber=");
                stringBuilder.append(this.getPolicyNumber());
                stringBuilder.append(", period=");
                stringBuilder.append(this.period);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Row showing a helper's name as its subtitle under a fixed title. It shares the user icon
         * with InsuredPersonItem and is compared by name.
         */
        public static final class DomesticHelperItem
        extends SingleLineItem {
            private String name;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof DomesticHelperItem)) {
                    return false;
                }
                DomesticHelperItem other = (DomesticHelperItem)object;
                if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                }
                return true;
            }

            public final String getName() {
                return this.name;
            }

            public int hashCode() {
                return this.name.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("DomesticHelper(name=");
                stringBuilder.append(this.name);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Singleton header row for SummaryHeader.Functions. Its title comes from that enum
         * constant's getName.
         */
        public static final class FunctionsHeaderItem
        extends HeaderItem {
            public static final FunctionsHeaderItem INSTANCE = new FunctionsHeaderItem();

            private FunctionsHeaderItem() {
                super(SummaryHeader.Functions);
            }
        }

        /**
         * Singleton header row for SummaryHeader.Generals.
         */
        public static final class GeneralsHeaderItem
        extends HeaderItem {
            public static final GeneralsHeaderItem INSTANCE = new GeneralsHeaderItem();

            private GeneralsHeaderItem() {
                super(SummaryHeader.Generals);
            }
        }

        /**
         * Base for section headers, built with ItemType.Header. The SummaryHeader it holds
         * supplies the text in getTitle, and getIcon gives header rows no icon.
         */
        public static abstract class HeaderItem
        extends SummaryItem {
            private final SummaryHeader header;

            public HeaderItem(SummaryHeader summaryHeader) {
                super(ItemType.Header, null);
                this.header = summaryHeader;
            }

            public final SummaryHeader getHeader() {
                return this.header;
            }
        }

        /**
         * Row whose subtitle is value and whose icon is the clip drawable. It is compared by value
         * alone.
         */
        public static final class HelperDutyItem
        extends SingleLineItem {
            private String value;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof HelperDutyItem)) {
                    return false;
                }
                HelperDutyItem other = (HelperDutyItem)object;
                if (!Intrinsics.areEqual(this.value, other.value)) {
                    return false;
                }
                return true;
            }

            public final String getValue() {
                return this.value;
            }

            public int hashCode() {
                return this.value.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("HelperDuty(value=");
                stringBuilder.append(this.value);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Policy card with four compared fields: name, policy number, period and working hours.
         */
        public static final class HomeAssistanceCardView
        extends CardViewItem {
            private String name;
            private String period;
            private String policyNumber;
            private String workingHours;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof HomeAssistanceCardView)) {
                    return false;
                }
                HomeAssistanceCardView other = (HomeAssistanceCardView)object;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.getPolicyNumber(), other.getPolicyNumber())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.period, other.period)) {
                    return false;
                }
                return Intrinsics.areEqual(this.workingHours, other.workingHours);
            }

            public String getName() {
                return this.name;
            }

            public String getPolicyNumber() {
                return this.policyNumber;
            }

            public final String getPeriod() {
                return this.period;
            }

            public final String getWorkingHours() {
                return this.workingHours;
            }

            public int hashCode() {
                int n = this.getName().hashCode();
                int n2 = this.getPolicyNumber().hashCode();
                // Four-field hash, folded left to right: (((name * 31 + policyNumber) * 31 +
                // period) * 31 + workingHours).
                return ((n * 31 + n2) * 31 + this.period.hashCode()) * 31 + this.workingHours.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("HomeAssistanceCardView(name=");
                stringBuilder.append(this.getName());
                stringBuilder.append(", policyNumber=");
                stringBuilder.append(this.getPolicyNumber());
                stringBuilder.append(", period=");
                stringBuilder.append(this.period);
                stringBuilder.append(", workingHours=");
                stringBuilder.append(this.workingHours);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Policy card compared on name, policy number, period and amount. amount has no getter
         * here but still takes part in equals, hashCode and toString.
         */
        public static final class HomeBuildingCardView
        extends CardViewItem {
            private String amount;
            private String name;
            private String period;
            private String policyNumber;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof HomeBuildingCardView)) {
                    return false;
                }
                HomeBuildingCardView other = (HomeBuildingCardView)object;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.getPolicyNumber(), other.getPolicyNumber())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.period, other.period)) {
                    return false;
                }
                return Intrinsics.areEqual(this.amount, other.amount);
            }

            public String getName() {
                return this.name;
            }

            public String getPolicyNumber() {
                return this.policyNumber;
            }

            public final String getPeriod() {
                return this.period;
            }

            public int hashCode() {
                int n = this.getName().hashCode();
                int n2 = this.getPolicyNumber().hashCode();
                return ((n * 31 + n2) * 31 + this.period.hashCode()) * 31 + this.amount.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("HomeBuildingCardView(name=");
                stringBuilder.append(this.getName());
                stringBuilder.append(", policyNumber=");
                stringBuilder.append(this.getPolicyNumber());
                stringBuilder.append(", period=");
                stringBuilder.append(this.period);
                stringBuilder.append(", amount=");
                stringBuilder.append(this.amount);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Row built around an InsuredPerson. Its title is the person's name, its subtitle is the
         * resource from the person's type, and equality is delegated to InsuredPerson.equals.
         */
        public static final class InsuredPersonItem
        extends SingleLineItem {
            private InsuredPerson insuredPerson;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof InsuredPersonItem)) {
                    return false;
                }
                InsuredPersonItem other = (InsuredPersonItem)object;
                if (!Intrinsics.areEqual(this.insuredPerson, other.insuredPerson)) {
                    return false;
                }
                return true;
            }

            public final InsuredPerson getInsuredPerson() {
                return this.insuredPerson;
            }

            public int hashCode() {
                // The hash is just the InsuredPerson hash, so it matches that class's equals.
                return this.insuredPerson.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("InsuredPerson(insuredPerson=");
                stringBuilder.append(this.insuredPerson);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Row showing the current language as its subtitle. It is clickable and compared by the
         * language string.
         */
        public static final class LanguageItem
        extends SingleLineItem {
            private final String language;

            /**
             * language is final and set only here, unlike the data rows above, whose fields have
             * no constructor assignment shown.
             */
            public LanguageItem(String language) {
                super();
                this.language = language;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof LanguageItem)) {
                    return false;
                }
                LanguageItem other = (LanguageItem)object;
                if (!Intrinsics.areEqual(this.language, other.language)) {
                    return false;
                }
                return true;
            }

            public final String getLanguage() {
                return this.language;
            }

            public int hashCode() {
                return this.language.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Language(language=");
                stringBuilder.append(this.language);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Singleton logout row with identity equality.
         */
        public static final class LogoutItem
        extends SingleLineItem {
            public static final LogoutItem INSTANCE = new LogoutItem();

            private LogoutItem() {
            }
        }

        /**
         * Singleton header row for SummaryHeader.OfflineStorage.
         */
        public static final class OfflineStorageHeaderItem
        extends HeaderItem {
            public static final OfflineStorageHeaderItem INSTANCE = new OfflineStorageHeaderItem();

            private OfflineStorageHeaderItem() {
                super(SummaryHeader.OfflineStorage);
            }
        }

        /**
         * Policy card compared by name, policy number, country and period, in that order.
         */
        public static final class OverseaStudentCardView
        extends CardViewItem {
            private String country;
            private String name;
            private String period;
            private String policyNumber;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OverseaStudentCardView)) {
                    return false;
                }
                OverseaStudentCardView other = (OverseaStudentCardView)object;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.getPolicyNumber(), other.getPolicyNumber())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.country, other.country)) {
                    return false;
                }
                return Intrinsics.areEqual(this.period, other.period);
            }

            public String getName() {
                return this.name;
            }

            public String getPolicyNumber() {
                return this.policyNumber;
            }

            public final String getCountry() {
                return this.country;
            }

            public final String getPeriod() {
                return this.period;
            }

            public int hashCode() {
                int n = this.getName().hashCode();
                int n2 = this.getPolicyNumber().hashCode();
                // Same fold as the other four-field cards, but with country before period,
                // matching the field order in equals.
                return ((n * 31 + n2) * 31 + this.country.hashCode()) * 31 + this.period.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("OverseaStudentCardView(name=");
                stringBuilder.append(this.getName());
                stringBuilder.append(", policyNumber=");
                stringBuilder.append(this.getPolicyNumber());
                stringBuilder.append(", country=");
                stringBuilder.append(this.country);
                stringBuilder.append(", period=");
                stringBuilder.append(this.period);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Singleton row for the personal data policy entry.
         */
        public static final class PersonalDataItem
        extends SingleLineItem {
            public static final PersonalDataItem INSTANCE = new PersonalDataItem();

            private PersonalDataItem() {
            }
        }

        /**
         * Singleton row for the policy function entry.
         */
        public static final class PolicyItem
        extends SingleLineItem {
            public static final PolicyItem INSTANCE = new PolicyItem();

            private PolicyItem() {
            }
        }

        /**
         * The one switch row in this file. Equality and hashing depend on the checked flag alone.
         */
        public static final class PushNotificationItem
        extends SwitchItem {
            private final boolean checked;

            /**
             * Passes the flag to SwitchItem and also keeps its own copy. Both hold the same value
             * because they come from the same argument.
             */
            public PushNotificationItem(boolean bl) {
                super(bl);
                this.checked = bl;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof PushNotificationItem)) {
                    return false;
                }
                PushNotificationItem other = (PushNotificationItem)object;
                return this.isChecked() == other.isChecked();
            }

            /**
             * Overrides the base getter to return this class's own copy of the flag.
             */
            public boolean isChecked() {
                return this.checked;
            }

            public int hashCode() {
                // Maps true to 1 and false to 0. The following conditional leaves that result
                // unchanged, so the hash is 1 for checked and 0 for unchecked.
                int n = this.isChecked() ? 1 : 0;
                return n != 0 ? 1 : n;
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("PushNotification(checked=");
                stringBuilder.append(this.isChecked());
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Singleton row for the security and privacy entry.
         */
        public static final class SecurityItem
        extends SingleLineItem {
            public static final SecurityItem INSTANCE = new SecurityItem();

            private SecurityItem() {
            }
        }

        /**
         * Singleton header row for SummaryHeader.Settings.
         */
        public static final class SettingsHeaderItem
        extends HeaderItem {
            public static final SettingsHeaderItem INSTANCE = new SettingsHeaderItem();

            private SettingsHeaderItem() {
                super(SummaryHeader.Settings);
            }
        }

        /**
         * Singleton storage management row. It is clickable, unlike StorageUsageItem, which only
         * shows data.
         */
        public static final class StorageItem
        extends SingleLineItem {
            public static final StorageItem INSTANCE = new StorageItem();

            private StorageItem() {
            }
        }

        /**
         * Row showing storage usage text as its subtitle, under the storage usage title and with
         * the sdcard icon.
         */
        public static final class StorageUsageItem
        extends SingleLineItem {
            private final String data;

            /**
             * data is final and set once. The hash calls data.hashCode(), so a null argument would
             * make hashing throw later.
             */
            public StorageUsageItem(String data) {
                super();
                this.data = data;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof StorageUsageItem)) {
                    return false;
                }
                StorageUsageItem other = (StorageUsageItem)object;
                if (!Intrinsics.areEqual(this.data, other.data)) {
                    return false;
                }
                return true;
            }

            public final String getData() {
                return this.data;
            }

            public int hashCode() {
                return this.data.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("StorageUsage(data=");
                stringBuilder.append(this.data);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Base for toggle rows, built with ItemType.Switch. The checked state is fixed at
         * construction, so a new state means building a new item.
         */
        public static abstract class SwitchItem
        extends SummaryItem {
            private final boolean checked;

            public SwitchItem(boolean bl) {
                super(ItemType.Switch, null);
                this.checked = bl;
            }

            public boolean isChecked() {
                return this.checked;
            }
        }

        /**
         * Singleton row for the terms of use entry.
         */
        public static final class TermsItem
        extends SingleLineItem {
            public static final TermsItem INSTANCE = new TermsItem();

            private TermsItem() {
            }
        }

        /**
         * Policy card compared by name, policy number, period and plan.
         */
        public static final class TravelCardView
        extends CardViewItem {
            private String name;
            private String period;
            private String plan;
            private String policyNumber;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof TravelCardView)) {
                    return false;
                }
                TravelCardView other = (TravelCardView)object;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.getPolicyNumber(), other.getPolicyNumber())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.period, other.period)) {
                    return false;
                }
                return Intrinsics.areEqual(this.plan, other.plan);
            }

            public String getName() {
                return this.name;
            }

            public String getPolicyNumber() {
                return this.policyNumber;
            }

            public final String getPeriod() {
                return this.period;
            }

            public final String getPlan() {
                return this.plan;
            }

            public int hashCode() {
                int n = this.getName().hashCode();
                int n2 = this.getPolicyNumber().hashCode();
                return ((n * 31 + n2) * 31 + this.period.hashCode()) * 31 + this.plan.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("TravelCardView(name=");
                stringBuilder.append(this.getName());
                stringBuilder.append(", policyNumber=");
                stringBuilder.append(this.getPolicyNumber());
                stringBuilder.append(", period=");
                stringBuilder.append(this.period);
                stringBuilder.append(", plan=");
                stringBuilder.append(this.plan);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Policy card like DomesticHelperCardView, except that its hash tolerates a null period.
         */
        public static final class UnknownCardView
        extends CardViewItem {
            private String name;
            private String period;
            private String policyNumber;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof UnknownCardView)) {
                    return false;
                }
                UnknownCardView other = (UnknownCardView)object;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.getPolicyNumber(), other.getPolicyNumber())) {
                    return false;
                }
                return Intrinsics.areEqual(this.period, other.period);
            }

            public String getName() {
                return this.name;
            }

            public String getPolicyNumber() {
                return this.policyNumber;
            }

            public final String getPeriod() {
                return this.period;
            }

            public int hashCode() {
                int n = this.getName().hashCode();
                int n2 = this.getPolicyNumber().hashCode();
                String n3 = this.period;
                // A null period contributes 0 to the hash, so a card without a period still
                // hashes, and equals treats two null periods as equal.
                int n4 = n3 == null ? 0 : n3.hashCode();
                return (n * 31 + n2) * 31 + n4;
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UnknownCardView(name=");
                stringBuilder.append(this.getName());
                stringBuilder.append(", policyNumber=");
                stringBuilder.append(this.getPolicyNumber());
                stringBuilder.append(", period=");
                stringBuilder.append(this.period);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * The header card for a user profile, built with ItemType.UserCard. It carries the profile
         * and a listener object, and getTitle, getIcon and getSubtitle all give it null.
         */
        public static final class UserCard
        extends SummaryItem {
            private final SummaryUserCardView.SummaryUserCardListener listener;
            private final Profile profile;

            public UserCard(Profile profile, SummaryUserCardView.SummaryUserCardListener summaryUserCardListener) {
                super(ItemType.UserCard, null);
                this.profile = profile;
                this.listener = summaryUserCardListener;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof UserCard)) {
                    return false;
                }
                UserCard other = (UserCard)object;
                // Both profile and listener must match, so two cards for the same profile with
                // different listener objects are not equal.
                if (!Intrinsics.areEqual(this.profile, other.profile)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.listener, other.listener)) {
                    return false;
                }
                return true;
            }

            public final SummaryUserCardView.SummaryUserCardListener getListener() {
                return this.listener;
            }

            public final Profile getProfile() {
                return this.profile;
            }

            public int hashCode() {
                Profile profile = this.profile;
                // The profile may be null and then counts as 0; the listener's hash is always
                // taken.
                int n = profile == null ? 0 : profile.hashCode();
                return n * 31 + this.listener.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UserCard(profile=");
                stringBuilder.append(this.profile);
                stringBuilder.append(", listener=");
                stringBuilder.append(this.listener);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Row for the app version, built with ItemType.Version. getSubtitle formats version and
         * code into a string resource, and getTitle returns null for it.
         */
        public static final class VersionItem
        extends SummaryItem {
            private final String code;
            private final String version;

            /**
             * The first argument is the version and the second is the code, matching the order in
             * which getSubtitle passes them to the format pattern.
             */
            public VersionItem(String string2, String string3) {
                super(ItemType.Version, null);
                this.version = string2;
                this.code = string3;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof VersionItem)) {
                    return false;
                }
                VersionItem other = (VersionItem)object;
                if (!Intrinsics.areEqual(this.version, other.version)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.code, other.code)) {
                    return false;
                }
                return true;
            }

            public final String getCode() {
                return this.code;
            }

            public final String getVersion() {
                return this.version;
            }

            public int hashCode() {
                // For example, version "1" and code "2" have string hashes 49 and 50, so the
                // result is 49 * 31 + 50 = 1569.
                return this.version.hashCode() * 31 + this.code.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Version(version=");
                stringBuilder.append(this.version);
                stringBuilder.append(", code=");
                stringBuilder.append(this.code);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

        /**
         * Singleton wallet row; it is clickable and uses the wallet icon and title.
         */
        public static final class WalletItem
        extends SingleLineItem {
            public static final WalletItem INSTANCE = new WalletItem();

            private WalletItem() {
            }
        }

        /**
         * Policy card with the same compared fields and hash fold as OverseaStudentCardView, but a
         * separate class, so the two never compare equal.
         */
        public static final class WorkingHolidayCardView
        extends CardViewItem {
            private String country;
            private String name;
            private String period;
            private String policyNumber;

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof WorkingHolidayCardView)) {
                    return false;
                }
                WorkingHolidayCardView other = (WorkingHolidayCardView)object;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.getPolicyNumber(), other.getPolicyNumber())) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.country, other.country)) {
                    return false;
                }
                return Intrinsics.areEqual(this.period, other.period);
            }

            public String getName() {
                return this.name;
            }

            public String getPolicyNumber() {
                return this.policyNumber;
            }

            public final String getCountry() {
                return this.country;
            }

            public final String getPeriod() {
                return this.period;
            }

            public int hashCode() {
                int n = this.getName().hashCode();
                int n2 = this.getPolicyNumber().hashCode();
                return ((n * 31 + n2) * 31 + this.country.hashCode()) * 31 + this.period.hashCode();
            }

            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("WorkingHolidayCardView(name=");
                stringBuilder.append(this.getName());
                stringBuilder.append(", policyNumber=");
                stringBuilder.append(this.getPolicyNumber());
                stringBuilder.append(", country=");
                stringBuilder.append(this.country);
                stringBuilder.append(", period=");
                stringBuilder.append(this.period);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }
        }

    }

    /**
     * Section kinds for HeaderItem. getName turns each kind into display text; Space has no text.
     */
    public static enum SummaryHeader {
        PolicyInfo,
        CardInfo,
        InsuredPerson,
        Space,
        Generals,
        Settings,
        Functions,
        OfflineStorage;

        private SummaryHeader() {
        }

        /**
         * Resolves a string resource id in the switch and loads it at the end. Space returns null
         * before any lookup, so callers must accept a null name.
         */
        public final String getName(Context context) {
            int n;
            switch (this) {
                case PolicyInfo:
                    n = R.string.summary_item_header_policy_info;
                    break;
                case CardInfo:
                    n = R.string.summary_item_header_card_info;
                    break;
                case InsuredPerson:
                    n = R.string.summary_item_header_insured_person;
                    break;
                case Generals:
                    n = R.string.user_account_generals_title;
                    break;
                case Settings:
                    n = R.string.user_account_setting_title;
                    break;
                case Functions:
                    n = R.string.user_account_function_title;
                    break;
                case OfflineStorage:
                    n = R.string.summary_item_header_offline_storage;
                    break;
                // Space has no label and yields null, which getTitle passes on as the header's
                // title.
                case Space:
                    return null;
                default:
                    // Cannot be reached while every constant has a case. A constant added without
                    // one would throw here at runtime.
                    throw new NoWhenBranchMatchedException();
            }
            return context.getString(n);
        }
    }

}
