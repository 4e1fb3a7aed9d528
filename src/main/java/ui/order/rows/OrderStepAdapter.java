/*
 * Shows the summary rows of an insurance order in a RecyclerView, where each row is a small value
 * object holding the data for one line on screen. setItems replaces the whole list and redraws it.
 * RecyclerView then asks getItemViewType for each position, which returns the RowType ordinal the
 * row stored when it was built. onCreateViewHolder turns that ordinal into a matching custom view,
 * and onBindViewHolder casts that view back by the row's class and fills it. The ordinal a row
 * constructor picks, the view chosen for that ordinal and the cast in the bind branch must agree,
 * or binding throws ClassCastException. The only state that changes after a row is built is the
 * expanded flag of expandable rows, which the toggle callback writes back into the row before it
 * asks for a rebind.
 */
package ui.order.rows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.product.CoveragePlan;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.DomesticHelperInfoView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.EducationInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.InsuredPersonInfoView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.MortgageInfoView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView;

import app.format.PriceFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.order.viewmodel.OrderViewModel;
import order.step3.ApplicantFragment;
import order.step3.ApplicantNameFragment;
import order.step3.ChildFriendInfoFragment;

import org.threeten.bp.temporal.ChronoUnit;
import ui.order.rows.OrderStepAdapter.OrderRow.*;
import ui.order.rows.OrderStepAdapter.OrderRow.ExpandRow.*;
import ui.order.rows.OrderStepAdapter.OrderRow.JointInfoRow.*;

/**
 * The adapter position is the index into items, so every per-row lookup below is
 * items.get(position). Changes are not diffed: any change to the row list goes through setItems
 * and a full refresh.
 */
public final class OrderStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned list that holds the rows passed to setItems. The list object is private, but
     * the row objects are shared with the caller, so an expanded flag flipped here is visible to
     * whoever built the rows.
     */
    private final ArrayList<OrderRow> items = new ArrayList();
    private final HashMap<Integer, Boolean> expandedStates = new HashMap();

    /**
     * Shared by both expandable row kinds. It pushes the row's current expanded flag and its child
     * rows into the view, then installs a toggle callback tied to this position. The flag lives in
     * the row, not in the view, so a recycled ExpandRowView is handed the state of the row it is
     * now bound to.
     */
    private final void bindChildren(final ExpandRowView view, final int position, final List<OrderRow> children) {
        // The cast assumes the row at this position is an ExpandRow. Only the two ExpandRow
        // branches of onBindViewHolder call this method, and both pass a matching position.
        view.setExpand(((ExpandRow) items.get(position)).isExpanded());
        view.setChildren(children);

        // One-argument function object that ExpandRowView calls with the new expanded value.
        // Lambda's constructor is given the arity 1. The callback captures the adapter position as
        // it was at bind time.
        final class ToggleCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            ToggleCallback() {
                super(1);
            }

            /**
             * The new state is stored in the row before notifying, so the rebind triggered by
             * notifyItemChanged reads the updated flag through isExpanded() in bindChildren.
             */
            public final void onToggle(boolean expand) {
                ((ExpandRow) items.get(position)).setExpanded(expand);
                // The Boolean is passed as a payload. This adapter overrides only the two-argument
                // onBindViewHolder, and RecyclerView's default payload overload just calls it. The
                // whole row, including bindChildren, is therefore bound again.
                OrderStepAdapter.this.notifyItemChanged(position, expand);
            }

            /**
             * Function1 entry point: it unboxes the Boolean into onToggle and returns Unit, as the
             * function type requires. A null argument would fail on unboxing.
             */
            @Override
            public Unit invoke(Boolean expand) {
                onToggle(expand);
                return Unit.INSTANCE;
            }
        }
        // A new callback is created on every bind, so it replaces any callback left from the row
        // the view showed before.
        view.setOnToggle(new ToggleCallback());
    }

    /**
     * Replaces the whole row list. The contents are copied into items, so later changes to the
     * caller's list are not seen until setItems is called again. A null list is rejected by the
     * null check with an exception, and an empty list leaves the screen with no rows.
     */
    public final void setItems(List<? extends OrderRow> views) {
        Intrinsics.checkNotNullParameter(views, "views");

        // Clearing and refilling keeps the same ArrayList instance, which the final field
        // requires.
        items.clear();
        items.addAll(views);

        // Rebinds every row and asks for the view types again. No per-item change is reported, so
        // no per-item animations run.
        notifyDataSetChanged();
    }


    /**
     * The count is the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the RowType ordinal the row stored when it was built, which onCreateViewHolder turns
     * back into a view class. For example, a PriceRow stores RowType.PriceRow.ordinal(), which is
     * 12. onCreateViewHolder has no explicit case for 12, so that row gets a plain InfoRowView.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Chooses a branch by the row's runtime class and casts holder.itemView to the view that
     * onCreateViewHolder made for that row's ordinal. Rows with a dedicated view hand the whole
     * row object to a bind method on that view. The other rows set a label resource id and a text,
     * and this method formats their dates, prices and discounts through string resources. The row
     * classes tested here are final and none extends another, so the order of the instanceof tests
     * does not change which branch runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The message passed to the check only labels the exception; the check throws if a null
        // row was placed in the list.
        OrderRow data = items.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "viewType[position]");

        // The title is stored as a resource id rather than as a string, so the view resolves the
        // text.
        if (data instanceof SectionTitleRow){
            SectionTitleTextView titleView = (SectionTitleTextView) holder.itemView;
            titleView.setText(((SectionTitleRow) data).getTextId());
        }else if (data instanceof TextRow){
            // Row maps to the default InfoRowView: the label is a resource id and the value is a
            // literal string.
            InfoRowView textView = (InfoRowView) holder.itemView;
            textView.setLabel(((TextRow) data).getLabelId());
            textView.setText(((TextRow) data).getText());
        }else if (data instanceof RowWithTextIdRow){
            // Same view as TextRow, but both the label and the value are resource ids.
            InfoRowView infoRowView = (InfoRowView) holder.itemView;
            infoRowView.setLabel(((RowWithTextIdRow) data).getLabelId());
            infoRowView.setText(((RowWithTextIdRow) data).getTextId());
        }else if (data instanceof DateRangeRow){

            // until() counts days from start up to but not including end, and the code adds one. A
            // start and end nine days apart yield 9, so the row shows 10. Equal dates show 1, and
            // an end one day before the start shows 0.
            InfoRowView infoRowView = (InfoRowView) holder.itemView;
            // inclusive day count, both start and end dates are covered
            long days = ((DateRangeRow) data).getStart().until(((DateRangeRow) data).getEnd(), ChronoUnit.DAYS) + 1L;
            infoRowView.setLabel(((DateRangeRow) data).getLabelId());
            // String.format receives the day count as a Long, then the start and end dates as
            // formatted by formatDateShortSpaced. The placeholders in order_step4_day_range must
            // match that order and those types.
            String format = holder.itemView.getResources().getString(R.string.order_step4_day_range);
            Intrinsics.checkNotNullExpressionValue(format, "holder.itemView.resource\u2026ng.order_step4_day_range)");
            // Arrays.copyOf with length 3 produces the same three-element argument array again,
            // and String.format receives it as varargs.
            String daysString = String.format(format, Arrays.copyOf(new Object[]{Long.valueOf(days), DateUtilsKt.formatDateShortSpaced(((DateRangeRow) data).getStart()), DateUtilsKt.formatDateShortSpaced(((DateRangeRow) data).getEnd())}, 3));
            Intrinsics.checkNotNullExpressionValue(daysString, "format(format, *args)");
            infoRowView.setText(daysString);

        }else if (data instanceof ExpandRowWithTextId){
            // Expandable row whose value is a resource id. bindChildren then supplies the child
            // rows and the expanded state.
            ExpandRowView expandRowView = (ExpandRowView) holder.itemView;
            expandRowView.setLabel(((ExpandRowWithTextId) data).getLabelId());
            expandRowView.setText(((ExpandRowWithTextId) data).getTextId());
            bindChildren(expandRowView, position, ((ExpandRowWithTextId) data).getChildren());
        }else if (data instanceof ExpandRowWithText){
            // Same as the branch above, but the value is a literal string.
            ExpandRowView expandRowView = (ExpandRowView) holder.itemView;
            expandRowView.setLabel(((ExpandRowWithText) data).getLabelId());
            expandRowView.setText(((ExpandRowWithText) data).getText());
            bindChildren(expandRowView, position, ((ExpandRowWithText) data).getChildren());
        }else if (data instanceof ApplicantInfoRow){
            ApplicantInfoRowView infoRowView = (ApplicantInfoRowView) holder.itemView;
            // From here on, several branches hand the whole row to a dedicated view's bind method,
            // and that view decides how each field appears.
            infoRowView.bindApplicant((ApplicantInfoRow) data);
        }else if (data instanceof SpouseInfoRow){
            PersonInfoView personView = (PersonInfoView) holder.itemView;
            personView.bindPersonData((SpouseInfoRow) data);
        }  else if (data instanceof ChildFriendInfoRow) {
            ChildFriendInfoRowView infoRowView = (ChildFriendInfoRowView) holder.itemView;
            infoRowView.bindInsuredPerson((ChildFriendInfoRow) data);
        }  else if (data instanceof JointInfoRow){
            ApplicantNameView applicantNameView = (ApplicantNameView) holder.itemView;
            applicantNameView.bindApplicantName((JointInfoRow) data);
        }else if (data instanceof DateRow){
            // A single date, formatted with the same short spaced formatter used for date ranges.
            InfoRowView infoRowView = (InfoRowView) holder.itemView;
            infoRowView.setLabel(((DateRow) data).getLabelId());
            infoRowView.setText(DateUtilsKt.formatDateShortSpaced(((DateRow) data).getDate()));
        }else if (data instanceof PriceRow){
            InfoRowView infoRowView = (InfoRowView) holder.itemView;
            infoRowView.setLabel(((PriceRow) data).getLabelId());
            // The amount is formatted by PriceFormatter first, and the result fills the single
            // placeholder of order_steps_price_format.
            String format = infoRowView.getResources().getString(R.string.order_steps_price_format);
            Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st\u2026order_steps_price_format)");
            String priceString = String.format(format, Arrays.copyOf(new Object[]{ PriceFormatter.formatPrice(((PriceRow) data).getPrice()) }, 1));
            Intrinsics.checkNotNullExpressionValue(priceString, "format(format, *args)");
            infoRowView.setText(priceString);
        }else if (data instanceof DiscountRow){
            InfoRowView infoRowView = (InfoRowView) holder.itemView;
            infoRowView.setLabel(((DiscountRow) data).getLabelId());
            String discount;
            // A zero shows a dash instead of an amount. Intrinsics.areEqual uses
            // BigDecimal.equals, which also compares scale. A zero of scale 0 takes the dash,
            // while 0.00 takes the format branch.
            if (Intrinsics.areEqual(((DiscountRow) data).getDiscount(), BigDecimal.ZERO)) {
                discount = "--";
            } else {

                // Non-zero discounts use their own format string, with one placeholder for the
                // PriceFormatter output.
                String format = infoRowView.getResources().getString(R.string.order_step_discount_format);
                Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st\u2026der_step_discount_format)");
                discount = String.format(format, Arrays.copyOf(new Object[]{PriceFormatter.formatPrice(((DiscountRow) data).getDiscount())}, 1));
                Intrinsics.checkNotNullExpressionValue(discount, "format(format, *args)");
            }
            infoRowView.setText(discount);
        }else if (data instanceof TotalPriceRow){
            // The total price has its own view and bind method instead of the generic label and
            // text.
            PriceRowView priceRowView = (PriceRowView) holder.itemView;
            priceRowView.bindPriceData((TotalPriceRow) data);
        }else if (data instanceof PlanTitleRow){
            // The plan title row carries the title, the showPlanName flag and the plan, and the
            // alert view uses all three when it binds.
            SectionTitleAlertView totalPremiumView = (SectionTitleAlertView) holder.itemView;
            totalPremiumView.bindPlanData((PlanTitleRow) data);
        }else if (data instanceof InsuranceAddressRow){
            PropertySummaryView propertyView = (PropertySummaryView) holder.itemView;
            propertyView.bindPropertyData((InsuranceAddressRow) data);
        }else if (data instanceof DomesticHelperInfoRow){
            DomesticHelperInfoRowView helperInfoRowView = (DomesticHelperInfoRowView) holder.itemView;
            helperInfoRowView.bindDomesticHelper((DomesticHelperInfoRow) data);
        }else if (data instanceof HomeContentInfoRow){
            HomeContentInfoRowView helperInfoRowView = (HomeContentInfoRowView) holder.itemView;
            helperInfoRowView.bindHomeInfo((HomeContentInfoRow) data);
        } else if(data instanceof UserInfoRow){
            // User info rows get their own view class but the same binding as TextRow: a label id
            // plus a text.
            OrderUserInfoRow orderUserInfoRow = (OrderUserInfoRow) holder.itemView;
            orderUserInfoRow.setLabel(((UserInfoRow) data).getLabelId());
            orderUserInfoRow.setText(((UserInfoRow) data).getText());
        }else if (data instanceof OrderRow.IndentRowWithTextId) {
            // An IndentRowView can be assigned to an InfoRowView variable, so it reuses setLabel
            // and setText. Only the view that onCreateViewHolder chooses makes this row different.
            InfoRowView infoRowView = (IndentRowView) holder.itemView;
            infoRowView.setLabel(((IndentRowWithTextId) data).getLabelId());
            infoRowView.setText(((IndentRowWithTextId) data).getTextId());
        }else if (data instanceof IndentPriceRow) {
            // Formatted exactly like PriceRow, with the same format resource and PriceFormatter.
            InfoRowView infoRowView = (IndentRowView) holder.itemView;
            infoRowView.setLabel(((IndentPriceRow) data).getLabelId());
            String format = infoRowView.getResources().getString(R.string.order_steps_price_format);
            Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st\u2026order_steps_price_format)");
            String priceString = String.format(format, Arrays.copyOf(new Object[]{ PriceFormatter.formatPrice(((IndentPriceRow) data).getPrice()) }, 1));
            Intrinsics.checkNotNullExpressionValue(priceString, "format(format, *args)");
            infoRowView.setText(priceString);
        }else if (data instanceof MarketingProgramRow) {
            InfoRowView infoRowView = (InfoRowView) holder.itemView;
            // The program code is shown unchanged.
            infoRowView.setLabel(((MarketingProgramRow) data).getLabelId());
            infoRowView.setText(((MarketingProgramRow) data).getCode());
        }else if (data instanceof MarketingProgramDiscountRow) {
            InfoRowView infoRowView = (InfoRowView) holder.itemView;
            infoRowView.setLabel(((MarketingProgramDiscountRow) data).getLabelId());

            // Unlike DiscountRow, the discount is already a String. It goes into the discount
            // format unchanged, without PriceFormatter and without the zero-to-dash rule.
            String format = infoRowView.getResources().getString(R.string.order_step_discount_format);
            Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st\u2026der_step_discount_format)");
            String priceString = String.format(format, Arrays.copyOf(new Object[]{((MarketingProgramDiscountRow) data).getDiscount() }, 1));
            Intrinsics.checkNotNullExpressionValue(priceString, "format(format, *args)");

            infoRowView.setText(priceString);
        }else if (data instanceof InsuredPersonRow) {
            OverseasStudentInfoView overseasStudentInfoView = (OverseasStudentInfoView) holder.itemView;
            // Fields are passed one by one. The institution box is unwrapped with getValue() at
            // bind time, so the view receives the box's value rather than the box.
            overseasStudentInfoView.bindStudentData(((InsuredPersonRow) data).getRelationship(),((InsuredPersonRow) data).getSureName(),((InsuredPersonRow) data).getGivenName(),((InsuredPersonRow) data).getGender(),((InsuredPersonRow) data).getHkid(),((InsuredPersonRow) data).getDayOfBirth(),((InsuredPersonRow) data).getInstitutionData().getValue());
        } else if (data instanceof LevyRow) {
            // The levy row has its own view, which reads the premium, the readiness flag and the
            // rate from the row.
            LevyRowView levyRowView = (LevyRowView) holder.itemView;
            levyRowView.bindLevy((LevyRow) data);
        }
    }
    /**
     * Builds the view for a RowType ordinal. A chain of conditional expressions compares the
     * ordinals in turn. An ordinal not listed falls through to InfoRowView: Row, RowWithTextId,
     * DateRangeRow, DateRow, PriceRow, DiscountRow, MarketingProgramRow and
     * MarketingProgramDiscountRow. A new RowType that needs a different view needs a case here and
     * a matching branch in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Most views take the context and a null attribute set.
        View view = RowType.ExpandRowWithTextId.ordinal() == viewType || RowType.ExpandRowWithText.ordinal() == viewType ?
                new ExpandRowView(parent.getContext(), null) : RowType.IndentRowWithTextId.ordinal() == viewType || RowType.IndentPriceRow.ordinal() == viewType ?
                new IndentRowView(parent.getContext()) : RowType.SectionTitle.ordinal() == viewType ?
                new SectionTitleTextView(parent.getContext()) : RowType.PlanTitle.ordinal() == viewType ?
                new SectionTitleAlertView(parent.getContext(), null) : RowType.ApplicantInfoRow.ordinal() == viewType ?
                new ApplicantInfoRowView(parent.getContext(), null) : RowType.SpouseInfoRow.ordinal() == viewType ?
                new PersonInfoView(parent.getContext(), null) : RowType.ChildFriendInfoRow.ordinal() == viewType ?
                new ChildFriendInfoRowView(parent.getContext(), null) : RowType.JointInfoRow.ordinal() == viewType ?
                new ApplicantNameView(parent.getContext(), null) : RowType.InsuranceAddressRow.ordinal() == viewType ?
                new PropertySummaryView(parent.getContext(), null) : RowType.DomesticHelperInfoRow.ordinal() == viewType ?
                new DomesticHelperInfoRowView(parent.getContext(), null) : RowType.HomeContentInfoRow.ordinal() == viewType ?
                new HomeContentInfoRowView(parent.getContext(), null) : RowType.UserInfoRow.ordinal() == viewType ?
                new OrderUserInfoRow(parent.getContext(), null) : RowType.TotalPriceRow.ordinal() == viewType ?
                new PriceRowView(parent.getContext(), null) : RowType.InsuredPersonRow.ordinal() == viewType ?
                new OverseasStudentInfoView(parent.getContext(), null) : RowType.LevyRow.ordinal() == viewType ?
                new LevyRowView(parent.getContext(), null) :
                new InfoRowView(parent.getContext(), null);
        // Each row fills the list width and sizes its own height.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder adds nothing of its own; every bind reads holder.itemView directly.
        return new RowViewHolder(view);
    }

    /**
     * Base of every row value. Its constructor is private, so only the nested classes below can
     * extend it, and each one fixes its view type by passing a RowType ordinal. Each subclass
     * defines equality and hashing over its own fields, and the view type is not part of them.
     */
    public abstract static class OrderRow {
        /**
         * The RowType ordinal, returned as the adapter's view type.
         */
        private final int viewType;

        private OrderRow(int viewType){
            this.viewType = viewType;
        }

        public final int getViewType() {
            return viewType;
        }

        /**
         * Header row holding only a string resource id. Two titles are equal when their ids match.
         */
        public static final class SectionTitleRow extends OrderRow{
            private final int textId;

            public SectionTitleRow(final int textId) {
                super(RowType.SectionTitle.ordinal());
                this.textId = textId;
            }

            public final int getTextId() {
                return textId;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof SectionTitleRow)) {
                    return false;
                }
                SectionTitleRow other = (SectionTitleRow) obj;
                return this.textId == other.textId;
            }

            /**
             * Hashes only the id, in line with equals, which compares only the id.
             */
            public int hashCode() {
                return Integer.hashCode(this.textId);
            }

            public String toString() {
                return "SectionTitle(textId=" + this.textId + ')';
            }
        }

        /**
         * Title row for a coverage plan. All three fields may be null: equals uses the
         * null-tolerant Intrinsics.areEqual, and hashCode counts a null as 0.
         */
        public static final class PlanTitleRow extends OrderRow{
            private final String title;
            private final Boolean showPlanName;
            private final CoveragePlan plan;

            public PlanTitleRow(String title,Boolean showPlanName,CoveragePlan plan) {
                super(RowType.PlanTitle.ordinal());
                this.title = title;
                this.showPlanName = showPlanName;
                this.plan = plan;
            }

            public final CoveragePlan getPlan() {
                return plan;
            }

            public final Boolean getShowPlanName(){ return showPlanName; }

            public final String getTitle() {
                return title;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof PlanTitleRow)) {
                    return false;
                }
                PlanTitleRow other = (PlanTitleRow) obj;
                if(!Intrinsics.areEqual(title, other.title)){
                    return false;
                }

                if(!Intrinsics.areEqual(showPlanName, other.showPlanName)){
                    return false;
                }

                if(!Intrinsics.areEqual(plan, other.plan)){
                    return false;
                }
                return true;
            }

            /**
             * Combines title, showPlanName and plan in that order with a multiplier of 31. With
             * all three fields null the result is 0.
             */
            public int hashCode() {
                int result = title == null ? 0 : title.hashCode();
                result = result * 31 + (showPlanName == null ? 0 : showPlanName.hashCode());
                result = result * 31 + (plan == null ? 0 : plan.hashCode());
                return result;
            }

            public String toString() {
                return "PlanTitle(title=" + title + ", showPlanName=" +showPlanName + ", plan=" + plan + ")";
            }
        }

        /**
         * A label resource id plus a literal value. It uses RowType.Row, so it gets the default
         * InfoRowView.
         */
        public static final class TextRow extends OrderRow{

            private final int labelId;
            private final String text;

            /**
             * text must be non-null, because the check throws otherwise. That is why hashCode can
             * call text.hashCode() without a guard.
             */
            public TextRow(int labelId, String text) {
                super(RowType.Row.ordinal());
                Intrinsics.checkNotNullParameter(text, "text");
                this.labelId = labelId;
                this.text = text;
            }

            public final int getLabelId() {
                return labelId;
            }
            public final String getText() {
                return text;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof TextRow)) {
                    return false;
                }
                TextRow other = (TextRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }

                if(!Intrinsics.areEqual(text, other.text)){
                    return false;
                }
                return true;
            }
            /**
             * Computes labelId times 31 plus the text's hash. For example, labelId 2 with text "a"
             * gives 2 * 31 + 97 = 159.
             */
            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.text.hashCode();
            }

            public String toString() {
                return "Row(labelId=" + this.labelId + ", text=" + this.text + ')';
            }
        }

        /**
         * Both the label and the value are resource ids. The row is drawn with the default
         * InfoRowView.
         */
        public static final class RowWithTextIdRow extends OrderRow{

            private final int labelId;
            private final int textId;

            public RowWithTextIdRow(int labelId, int textId) {
                super(RowType.RowWithTextId.ordinal());
                this.labelId = labelId;
                this.textId = textId;
            }

            public final int getLabelId() {
                return labelId;
            }
            public final int getTextId() {
                return textId;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof RowWithTextIdRow)) {
                    return false;
                }
                RowWithTextIdRow other = (RowWithTextIdRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }
                if(this.textId != other.textId){
                    return false;
                }
                return true;
            }
            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + Integer.hashCode(this.textId);
            }

            public String toString() {
                return "RowWithTextId(labelId=" + this.labelId + ", textId=" + this.textId + ')';
            }
        }

        /**
         * A label plus start and end dates, both required by the constructor's null checks. The
         * bind step shows the days from start to end plus one, so an end before the start gives a
         * count of zero or less.
         */
        public static final class DateRangeRow extends OrderRow{

            private final int labelId;
            private final org.threeten.bp.LocalDate start;
            private final org.threeten.bp.LocalDate end;

            public DateRangeRow(int labelId, org.threeten.bp.LocalDate start, org.threeten.bp.LocalDate end) {
                super(RowType.DateRangeRow.ordinal());
                Intrinsics.checkNotNullParameter(start, "start");
                Intrinsics.checkNotNullParameter(end, "end");
                this.labelId = labelId;
                this.start = start;
                this.end = end;
            }

            public final org.threeten.bp.LocalDate getEnd() {
                return end;
            }

            public final int getLabelId() {
                return labelId;
            }

            public final org.threeten.bp.LocalDate getStart() {
                return start;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof DateRangeRow)) {
                    return false;
                }
                DateRangeRow other = (DateRangeRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }
                if(!Intrinsics.areEqual(start, other.start)){
                    return false;
                }
                if(!Intrinsics.areEqual(end, other.end)){
                    return false;
                }
                return true;
            }

            /**
             * Hashes labelId, then start, then end, multiplying by 31 before each step. This
             * matches the fields equals compares.
             */
            public int hashCode() {
                return (Integer.hashCode(this.labelId) * 31 + this.start.hashCode()) * 31 + this.end.hashCode();
            }

            public String toString() {
                return "DateRangeRow(labelId=" + this.labelId + ", start=" + this.start + ", end=" + this.end + ')';
            }

        }

        /**
         * Base for rows that can expand to show child rows. Unlike the other rows, it carries
         * mutable state: the expanded flag, which bindChildren reads on each bind and the toggle
         * callback writes.
         */
        public static abstract class ExpandRow extends OrderRow {

            private boolean expanded;

           /**
            * Private, so only the nested subclasses can call it; it stores the initial expanded
            * state.
            */
           private ExpandRow(int viewType, boolean expanded) {
                super(viewType);
                this.expanded = expanded;
            }

            /**
             * Default-argument bridge: bit 2 of mask replaces expanded with its default, false.
             * With mask 2 the row starts collapsed whatever value was passed, and with mask 0 the
             * passed value is kept. marker only gives this constructor a distinct signature.
             */
            public ExpandRow(int viewType, boolean expanded, int mask, DefaultConstructorMarker marker){
               this(viewType, ((mask & 2)!=0) ? false : expanded);
           }
            public final boolean isExpanded() {
                return expanded;
            }

            /**
             * Called from the toggle callback. It changes only the row, so the screen updates only
             * when the adapter rebinds that position.
             */
            public final void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }
            /**
             * Expandable row whose label and value are resource ids. The constructor sets the view
             * type and starts the row collapsed.
             */
            public static final class ExpandRowWithTextId extends ExpandRow{

                private int labelId;
                private int textId;
                private List<OrderRow> children;

                protected  ExpandRowWithTextId() {
                   super(RowType.ExpandRowWithTextId.ordinal(), false);
                }

                public final List<OrderRow> getChildren(){
                 return children;
                }

                public final int getLabelId() {
                    return labelId;
                }

                /**
                 * Compares the label, the text id and the child list. The expanded flag is not
                 * part of equality, so toggling a row never changes whether it equals another row.
                 */
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof ExpandRowWithTextId)) {
                        return false;
                    }
                    ExpandRowWithTextId other = (ExpandRowWithTextId) obj;
                    if(this.labelId != other.labelId){
                        return false;
                    }
                    if(this.textId != other.textId){
                        return false;
                    }
                    if(!Intrinsics.areEqual(children, other.children)){
                        return false;
                    }
                    return true;
                }

                public final int getTextId() {
                    return textId;
                }

                /**
                 * Combines the same three fields that equals compares, with a multiplier of 31,
                 * leaving the expanded flag out.
                 */
                public int hashCode() {
                    return (Integer.hashCode(this.labelId) * 31 + Integer.hashCode(this.textId)) * 31 + this.children.hashCode();
                }

                public String toString() {
                    return "ExpandRowWithTextId(labelId=" + this.labelId + ", textId=" + this.textId + ", children=" + this.children + ')';
                }
            }

            /**
             * Expandable row with a literal value string and its child rows. It starts collapsed.
             */
            public static final class ExpandRowWithText extends ExpandRow{

                private final int labelId;
                private final String text;
                private final List<OrderRow> children;

                public ExpandRowWithText(int labelId, String text, List<? extends OrderRow> children) {
                    // Goes through the mask bridge with mask 2, so the expanded argument is
                    // replaced by the default, false, and the row always starts collapsed.
                    super(RowType.ExpandRowWithText.ordinal(), false,2, null);
                    Intrinsics.checkNotNullParameter(text, "text");
                    Intrinsics.checkNotNullParameter(children, "children");
                    this.labelId = labelId;
                    this.text = text;
                    // The list is stored as given, not copied, so the caller and this row share
                    // the same child list.
                    this.children = (List<OrderRow>) children;
                }

                public final List<OrderRow> getChildren(){
                    return children;
                }

                public final int getLabelId() {
                    return labelId;
                }

                /**
                 * Same rule as the text-id variant: label, value and children count toward
                 * equality, and the expanded flag does not.
                 */
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    } else if (!(obj instanceof ExpandRowWithText)) {
                        return false;
                    }
                    ExpandRowWithText other = (ExpandRowWithText) obj;
                    if(this.labelId != other.labelId){
                        return false;
                    }
                    if(!Intrinsics.areEqual(text, other.text)){
                        return false;
                    }
                    if(!Intrinsics.areEqual(children, other.children)){
                        return false;
                    }
                    return true;
                }

                public final String getText() {
                    return text;
                }

                public int hashCode() {
                    return (Integer.hashCode(this.labelId) * 31 + this.text.hashCode()) * 31 + this.children.hashCode();
                }

                public String toString() {
                    return "ExpandRowWithText(labelId=" + this.labelId + ", text=" + this.text + ", children=" + this.children + ')';
                }



            }
        }

        /**
         * Applicant summary: boxed details, contact and address, the chosen plan, the total price
         * and the label id for the premium line. Only details and contact are null-checked;
         * address, plan and totalPrice may be null, and both equals and hashCode accept that.
         */
        public static final class  ApplicantInfoRow extends OrderRow{

            private final ValueBox<OrderApplicantDetailView.ApplicantDetails> details;
            private final ValueBox<OrderViewModel.ContactInfo> contact;
            private final ValueBox<String> address;
            private final CoveragePlan plan;
            private final BigDecimal totalPrice;
            /**
             * String resource id of the premium row's label.
             */
            private final int premiumLabelId;

            public ApplicantInfoRow(ValueBox<OrderApplicantDetailView.ApplicantDetails> details, ValueBox<OrderViewModel.ContactInfo> contact, ValueBox<String> address, CoveragePlan plan, BigDecimal totalPrice, int premiumLabelId) {
                super(RowType.ApplicantInfoRow.ordinal());
                Intrinsics.checkNotNullParameter(details, "details");
                Intrinsics.checkNotNullParameter(contact, "contact");
                this.details = details;
                this.contact = contact;
                this.address = address;
                this.plan = plan;
                this.totalPrice = totalPrice;
                this.premiumLabelId =  premiumLabelId;
            }
            public final ValueBox<String> getAddress() {
                return address;
            }
            public final ValueBox<OrderViewModel.ContactInfo> getContact() {
                return contact;
            }
            public final ValueBox<OrderApplicantDetailView.ApplicantDetails> getDetails() {
                return details;
            }
            public final CoveragePlan getPlan() {
                return plan;
            }

            /**
             * Field-by-field equality in declaration order, returning false at the first mismatch.
             */
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof ApplicantInfoRow)) {
                    return false;
                }
                ApplicantInfoRow other = (ApplicantInfoRow) obj;
                if(!Intrinsics.areEqual(details, other.details)){

                    return false;
                }

                if(!Intrinsics.areEqual(contact, other.contact)){
                    return false;
                }

                if(!Intrinsics.areEqual(address, other.address)){
                    return false;
                }

                if(!Intrinsics.areEqual(plan, other.plan)){
                    return false;
                }

                if(!Intrinsics.areEqual(totalPrice, other.totalPrice)){
                    return false;
                }

                if(this.premiumLabelId != other.premiumLabelId){
                    return false;
                }
                return true;
            }

            public final int getPremiumLabelId() {
                return premiumLabelId;
            }

            public final BigDecimal getTotalPrice() {
                return totalPrice;
            }

            /**
             * Starts from the two required boxes as details * 31 + contact. It then folds in the
             * nullable fields, each counting as 0 when absent, and adds the label id last.
             */
            public int hashCode() {
                int result = details.hashCode() * 31 + contact.hashCode();
                result = result * 31 + (address == null ? 0 : address.hashCode());
                result = result * 31 + (plan == null ? 0 : plan.hashCode());
                result = result * 31 + (totalPrice == null ? 0 : totalPrice.hashCode());
                result = result * 31 + Integer.hashCode(premiumLabelId);
                return result;
            }

            /**
             * Prints premiumLabelId under the name premiumString.
             */
            public String toString() {
                return "ApplicantInfoRow(details=" + details + ", contact=" + contact + ", address=" + address + ", plan=" + plan +
                        ", totalPrice=" + totalPrice + ", premiumString=" + premiumLabelId + ")";
            }
        }

        /**
         * Wraps only the boxed applicant form state, which PersonInfoView shows. Equality and the
         * hash both delegate to the box.
         */
        public static final class  SpouseInfoRow extends OrderRow{

            private final ValueBox<ApplicantFragment.ApplicantFormState> data;

            public SpouseInfoRow(ValueBox<ApplicantFragment.ApplicantFormState> data) {
                super(RowType.SpouseInfoRow.ordinal());
                Intrinsics.checkNotNullParameter(data, "data");
                this.data = data;
            }
            public final ValueBox<ApplicantFragment.ApplicantFormState> getData() {
                return data;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof SpouseInfoRow)) {
                    return false;
                }
                SpouseInfoRow other = (SpouseInfoRow) obj;
                if(!Intrinsics.areEqual(data, other.data)){
                    return false;
                }

                return true;
            }

            /**
             * Equal to the box's hash, in line with equals, which compares only data.
             */
            public int hashCode() {
                return data.hashCode();
            }

            public String toString() {
                return "SpouseInfoRow(data=" + data + ')';
            }
        }

        /**
         * Child or friend summary row. Only the data box is required. Plan, total premium and
         * premiumLabelId may be null.
         */
        public static final class ChildFriendInfoRow extends OrderRow {
            /**
             * The required box: the only field with a null check and the only one hashed without a
             * null guard.
             */
            private final ValueBox<ChildFriendInfoFragment.FormData> data;
            private final CoveragePlan plan;
            private final BigDecimal totalPremium;
            private final Integer premiumLabelId;

            public ChildFriendInfoRow(ValueBox<ChildFriendInfoFragment.FormData> child,
                                      CoveragePlan plan,
                                      BigDecimal totalPremium,
                                      Integer premiumLabelId) {
                super(RowType.ChildFriendInfoRow.ordinal());
                Intrinsics.checkNotNullParameter(child, "data");
                this.data = child;
                this.plan = plan;
                this.totalPremium = totalPremium;
                this.premiumLabelId = premiumLabelId;
            }

            /**
             * A Kotlin default-argument bridge. Mask bits 2, 4 and 8 replace plan, totalPremium
             * and premiumLabelId with null. For example, mask 14 keeps only the data box.
             */
            public ChildFriendInfoRow(ValueBox<ChildFriendInfoFragment.FormData> data, CoveragePlan plan, BigDecimal totalPremium,
                                      Integer premiumLabelId,
                                      int mask, DefaultConstructorMarker marker) {
                this(data, ((mask) & 2) != 0 ? null : plan,
                        ((mask) & 4) != 0 ? null : totalPremium,
                        ((mask) & 8) != 0 ? null : premiumLabelId);
            }

            public final ValueBox<ChildFriendInfoFragment.FormData> getData() {
                return this.data;
            }

            public final CoveragePlan getPlan() {
                return this.plan;
            }

            public final Integer getPremiumLabelId(){
                return this.premiumLabelId;
            }

            public final BigDecimal getTotalPremium(){
                return this.totalPremium;
            }

            /**
             * Compares data, plan, totalPremium and premiumLabelId in order. Intrinsics.areEqual
             * treats two nulls as equal, so two rows built with mask 14 around equal boxes compare
             * equal.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof ChildFriendInfoRow)) {
                    return false;
                }
                ChildFriendInfoRow row = (ChildFriendInfoRow) other;

                if (!Intrinsics.areEqual(this.data, row.data)) {
                    return false;
                }else if (!Intrinsics.areEqual(this.plan, row.plan)) {
                    return false;
                }else if (!Intrinsics.areEqual(this.totalPremium, row.totalPremium)) {
                    return false;
                }else if (!Intrinsics.areEqual(this.premiumLabelId, row.premiumLabelId)) {
                    return false;
                }
                return true;
            }

            /**
             * Nullable fields add 0. With only the box set, the result is data.hashCode() * 31 *
             * 31 * 31, that is data.hashCode() * 29791.
             */
            public int hashCode() {
                int result = data.hashCode();
                result = result * 31 + (plan == null ? 0 : plan.hashCode());
                result = result * 31 + (totalPremium == null ? 0 : totalPremium.hashCode());
                result = result * 31 + (premiumLabelId == null ? 0 : premiumLabelId.hashCode());
                return result;
            }

            public String toString() {
                return "ChildFriendInfoRow(" +
                        "data=" + data +
                        ", plan=" + plan +
                        ", totalPremium=" + totalPremium +
                        ", premiumString=" + premiumLabelId +
                        ")";
            }
        }

        /**
         * Joint-applicant name row. It holds only the boxed joint data and is drawn by
         * ApplicantNameView.
         */
        public static final class JointInfoRow extends OrderRow{

            private final ValueBox<ApplicantNameFragment.JointData> data;

            public JointInfoRow(ValueBox<ApplicantNameFragment.JointData> data) {
                super(RowType.JointInfoRow.ordinal());
                Intrinsics.checkNotNullParameter(data, "data");
                this.data = data;
            }
            public final ValueBox<ApplicantNameFragment.JointData> getData() {
                return data;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof JointInfoRow)) {
                    return false;
                }
                JointInfoRow other = (JointInfoRow) obj;
                if(!Intrinsics.areEqual(data, other.data)){
                    return false;
                }

                return true;
            }

            public int hashCode() {
                return data.hashCode();
            }

            public String toString() {
                return "JointInfoRow(data=" + data + ')';
            }


        }
            /**
             * A single labelled date. The date is required and is shown with the short spaced
             * formatter.
             */
            public static final class DateRow extends OrderRow{

            private final int labelId;
            private final org.threeten.bp.LocalDate date;

            public DateRow(int labelId, org.threeten.bp.LocalDate date) {
                super(RowType.DateRow.ordinal());
                Intrinsics.checkNotNullParameter(date, "date");
                this.labelId = labelId;
                this.date = date;
            }
            public final org.threeten.bp.LocalDate getDate() {
                return date;
            }
            public final int getLabelId() {
                return labelId;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof DateRow)) {
                    return false;
                }
                DateRow other = (DateRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }

                if(!Intrinsics.areEqual(date, other.date)){
                    return false;
                }

                return true;
            }

            /**
             * Computes labelId times 31 plus the date's hash, matching the two fields equals
             * compares.
             */
            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.date.hashCode();
            }

            public String toString() {
                return "DateRow(labelId=" + this.labelId + ", date=" + this.date + ')';
            }
        }

        /**
         * A labelled price. Equality goes through BigDecimal.equals, so a row holding 10.0 and a
         * row holding 10.00 are not equal even though both show the same amount.
         */
        public static final class PriceRow extends OrderRow{

            private final int labelId;
            private final BigDecimal price;


            public PriceRow(int labelId, BigDecimal price) {
                super(RowType.PriceRow.ordinal());
                Intrinsics.checkNotNullParameter(price, "price");
                this.labelId = labelId;
                this.price = price;
            }

            public final int getLabelId() {
                return labelId;
            }
            public final BigDecimal getPrice() {
                return price;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof PriceRow)) {
                    return false;
                }
                PriceRow other = (PriceRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }

                if(!Intrinsics.areEqual(price, other.price)){
                    return false;
                }

                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.price.hashCode();
            }

            public String toString() {
                return "PriceRow(labelId=" + this.labelId + ", price=" + this.price + ')';
            }
        }

        /**
         * A labelled discount amount. A value equal to BigDecimal.ZERO is shown as a dash instead
         * of a formatted amount.
         */
        public static final class DiscountRow extends OrderRow{

            private final int labelId;
            private final BigDecimal discount;

            public DiscountRow(int labelId, BigDecimal discount) {
                super(RowType.DiscountRow.ordinal());
                Intrinsics.checkNotNullParameter(discount, "discount");
                this.labelId = labelId;
                this.discount = discount;
            }
            public final BigDecimal getDiscount() {
                return discount;
            }

            public final int getLabelId() {
                return labelId;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof DiscountRow)) {
                    return false;
                }
                DiscountRow other = (DiscountRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }

                if(!Intrinsics.areEqual(discount, other.discount)){
                    return false;
                }

                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.discount.hashCode();
            }

            public String toString() {
                return "DiscountRow(label=" + this.labelId + ", discount=" + this.discount + ')';
            }
        }

        /**
         * Same fields as PriceRow but its own RowType, so PriceRowView draws it and receives the
         * whole row.
         */
        public static final class TotalPriceRow extends OrderRow{

            private final int labelId;
            private final BigDecimal price;

            public TotalPriceRow(int labelId, BigDecimal price) {
                super(RowType.TotalPriceRow.ordinal());
                Intrinsics.checkNotNullParameter(price, "price");
                this.labelId = labelId;
                this.price = price;
            }

            public final int getLabelId() {
                return labelId;
            }
            public final BigDecimal getPrice() {
                return price;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof TotalPriceRow)) {
                    return false;
                }
                TotalPriceRow other = (TotalPriceRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }

                if(!Intrinsics.areEqual(price, other.price)){
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.price.hashCode();
            }

            public String toString() {
                return "TotalPriceRow(label=" + this.labelId + ", price=" + this.price + ')';
            }
        }

        /**
         * Insured property summary. underGround and buildingAge are required; address and mortgage
         * may be null, and hashCode counts a null as 0.
         */
        public static final class InsuranceAddressRow extends OrderRow{

            private final ValueBox<String> address;
            private final ValueBox<Boolean> underGround;
            private final ValueBox<Integer> buildingAge;
            private final ValueBox<MortgageInfoView.MortgageData> mortgage;

            public InsuranceAddressRow(ValueBox<String> address,
                                       ValueBox<Boolean> underGround,
                                       ValueBox<Integer> buildingAge,
                                       ValueBox<MortgageInfoView.MortgageData> mortgage) {
                super(RowType.InsuranceAddressRow.ordinal());
                Intrinsics.checkNotNullParameter(underGround, "underGround");
                Intrinsics.checkNotNullParameter(buildingAge, "buildingAge");
                this.address = address;
                this.underGround = underGround;
                this.buildingAge = buildingAge;
                this.mortgage = mortgage;
            }

            public final ValueBox<String> getAddress() {
                return address;
            }
            public final ValueBox<Integer> getBuildingAge() {
                return buildingAge;
            }
            public final ValueBox<MortgageInfoView.MortgageData> getMortgage() {
                return mortgage;
            }
            public final ValueBox<Boolean> getUnderGround() {
                return underGround;
            }
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof InsuranceAddressRow)) {
                    return false;
                }
                InsuranceAddressRow other = (InsuranceAddressRow) obj;
                if(!Intrinsics.areEqual(address, other.address)){
                    return false;
                }

                if(!Intrinsics.areEqual(underGround, other.underGround)){
                    return false;
                }
                if(!Intrinsics.areEqual(buildingAge, other.buildingAge)){
                    return false;
                }

                if(!Intrinsics.areEqual(mortgage, other.mortgage)){
                    return false;
                }

                return true;
            }

            /**
             * Folds address, underGround, buildingAge and mortgage in declaration order with a
             * multiplier of 31, guarding only the two nullable boxes.
             */
            public int hashCode() {
                int result = address == null ? 0 : address.hashCode();
                result = result * 31 + underGround.hashCode();
                result = result * 31 + buildingAge.hashCode();
                result = result * 31 + (mortgage == null ? 0 : mortgage.hashCode());
                return result;
            }

            public String toString() {
                return "InsuranceAddressRow(address=" + address + ", underGround=" + underGround + ", buildingAge=" + buildingAge +
                        ", mortgage=" + mortgage + ")";
            }

        }

        /**
         * Same data as RowWithTextIdRow, but a separate RowType, so it is drawn with
         * IndentRowView.
         */
        public static final class IndentRowWithTextId extends OrderRow{

            private final int labelId;
            private final int textId;

            public IndentRowWithTextId(int labelId, int textId) {
                super(RowType.IndentRowWithTextId.ordinal());
                this.labelId = labelId;
                this.textId = textId;
            }

            public final int getLabelId() {
                return labelId;
            }
            public final int getTextId() {
                return textId;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof IndentRowWithTextId)) {
                    return false;
                }
                IndentRowWithTextId other = (IndentRowWithTextId) obj;
                if(this.labelId != other.labelId){
                    return false;
                }
                if(this.textId != other.textId){
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + Integer.hashCode(this.textId);
            }

            public String toString() {
                return "IndentRowWithTextId(labelId=" + this.labelId + ", textId=" + this.textId + ')';
            }

        }

        /**
         * Same data as PriceRow, but drawn with IndentRowView; the amount is formatted the same
         * way.
         */
        public static final class IndentPriceRow extends OrderRow{

            private final int labelId;
            private final BigDecimal price;

            public IndentPriceRow(int labelId, BigDecimal price) {
                super(RowType.IndentPriceRow.ordinal());
                Intrinsics.checkNotNullParameter(price, "price");
                this.labelId = labelId;
                this.price = price;
            }

            public final int getLabelId() {
                return labelId;
            }
            public final BigDecimal getPrice() {
                return price;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof IndentPriceRow)) {
                    return false;
                }
                IndentPriceRow other = (IndentPriceRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }

                if(!Intrinsics.areEqual(price, other.price)){
                    return false;
                }

                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.price.hashCode();
            }

            public String toString() {
                return "IndentPriceRow(labelId=" + this.labelId + ", price=" + this.price + ')';
            }
        }

        /**
         * Domestic helper details: the required helper data box, an optional working address box
         * and the includeDriving flag.
         */
        public static final class DomesticHelperInfoRow extends OrderRow{

            private final ValueBox<DomesticHelperInfoView.DomesticHelperData> data;

            private final boolean includeDriving;

            private final ValueBox<String> workingAddress;

            public DomesticHelperInfoRow(ValueBox<DomesticHelperInfoView.DomesticHelperData> data, ValueBox<String> workingAddress, boolean includeDriving) {
                super(RowType.DomesticHelperInfoRow.ordinal());
                Intrinsics.checkNotNullParameter(data, "data");
                this.data = data;
                this.workingAddress = workingAddress;
                this.includeDriving = includeDriving;
            }
            public final ValueBox<DomesticHelperInfoView.DomesticHelperData> getData() {
                return data;
            }

            public final boolean isIncludeDriving(){
                return this.includeDriving;
            }

            public final ValueBox<String> getWorkingAddress() {
                return this.workingAddress;
            }
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof DomesticHelperInfoRow)) {
                    return false;
                }
                DomesticHelperInfoRow other = (DomesticHelperInfoRow) obj;
                if(!Intrinsics.areEqual(data, other.data)){
                    return false;
                }

                if(!Intrinsics.areEqual(workingAddress, other.workingAddress)){
                    return false;
                }

                // The flag is compared last, after both boxes have matched.
                return this.includeDriving == other.includeDriving;

            }

            /**
             * Computes (data * 31 + address) * 31 + flag, with a null address as 0 and true as 1.
             * For example, a data hash of 1, no address and includeDriving true give (31 + 0) * 31
             * + 1 = 962.
             */
            public int hashCode() {
                int result = data.hashCode() * 31;
                result = result + (this.workingAddress == null ? 0 : this.workingAddress.hashCode());
                result= result * 31;
                return result + (this.includeDriving ? 1 : 0);
            }

            public String toString() {
                return "DomesticHelperInfoRow(data=" + this.data + ", workingAddress=" + this.workingAddress + ", includeDriving=" + this.includeDriving + ')';
            }
        }

        /**
         * Home contents summary: a nullable address box, required underground and building-age
         * boxes, and a plain count of domestic helpers.
         */
        public static final class HomeContentInfoRow extends OrderRow{

            private final ValueBox<String> address;
            private final ValueBox<Boolean> underGround;
            private final ValueBox<Integer> buildingAge;
            private final int domesticHelperCount;

            public HomeContentInfoRow(ValueBox<String> address, ValueBox<Boolean> underGround, ValueBox<Integer> buildingAge, int domesticHelperCount) {
                super(RowType.HomeContentInfoRow.ordinal());
                Intrinsics.checkNotNullParameter(underGround, "underGround");
                Intrinsics.checkNotNullParameter(buildingAge, "buildingAge");
                this.address = address;
                this.underGround = underGround;
                this.buildingAge = buildingAge;
                this.domesticHelperCount = domesticHelperCount;
            }

            public final ValueBox<String> getAddress() {
                return address;
            }

            public final ValueBox<Integer> getBuildingAge() {
                return buildingAge;
            }

            public final int getDomesticHelperCount(){
                return domesticHelperCount;
            }

            public final ValueBox<Boolean> getUnderGround() {
                return underGround;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof HomeContentInfoRow)) {
                    return false;
                }
                HomeContentInfoRow other = (HomeContentInfoRow) obj;
                if(!Intrinsics.areEqual(address, other.address)){
                    return false;
                }

                if(!Intrinsics.areEqual(underGround, other.underGround)){
                    return false;
                }
                if(!Intrinsics.areEqual(buildingAge, other.buildingAge)){
                    return false;
                }

                // The helper count is compared last, as a plain int.
                return domesticHelperCount == other.domesticHelperCount;
            }

            /**
             * Folds address (0 when null), underGround, buildingAge and then the helper count with
             * a multiplier of 31.
             */
            public int hashCode() {
                int result = this.address == null ? 0 : this.address.hashCode();
                result = result * 31 + this.underGround.hashCode();
                result = result * 31 + this.buildingAge.hashCode();
                return result * 31 + Integer.hashCode(this.domesticHelperCount);
            }

            public String toString() {
                return "HomeContentInfoRow(address=" + this.address + ", underGround=" + this.underGround + ", " +
                        "buildingAge=" + this.buildingAge + ", domesticHelperCount=" + this.domesticHelperCount + ")";
            }

        }

        /**
         * Same shape as TextRow, but a separate RowType, so OrderUserInfoRow draws it.
         */
        public static final class UserInfoRow extends OrderRow{
            private final int labelId;
            private final String text;

            public UserInfoRow(int labelId, String text) {
                super(RowType.UserInfoRow.ordinal());
                Intrinsics.checkNotNullParameter(text, "text");
                this.labelId = labelId;
                this.text = text;
            }
            public final int getLabelId() {
                return labelId;
            }
            public final String getText() {
                return text;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }else if (!(obj instanceof UserInfoRow)) {
                    return false;
                }
                UserInfoRow other = (UserInfoRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }

                if(!Intrinsics.areEqual(text, other.text)){
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.text.hashCode();
            }

            public String toString() {
                return "UserInfoRow(labelId=" + this.labelId + ", text=" + this.text + ')';
            }
        }

        /**
         * A label plus a marketing program code string, shown unchanged by the default
         * InfoRowView.
         */
        public static final class MarketingProgramRow extends OrderRow{

            private final int labelId;
            private final String code;

            public MarketingProgramRow(int labelId, String code) {
                super(RowType.MarketingProgramRow.ordinal());
                Intrinsics.checkNotNullParameter(code, "code");
                this.labelId = labelId;
                this.code = code;
            }
            public final String getCode() {
                return this.code;
            }
            public final int getLabelId() {
                return this.labelId;
            }

            public boolean equals(Object obj) {
                if(this == obj) {
                    return true;
                }else if(!(obj instanceof MarketingProgramRow)) {
                    return false;
                }
                MarketingProgramRow other = (MarketingProgramRow) obj;
                if(this.labelId != other.labelId){
                    return false;
                }
                if(!Intrinsics.areEqual(this.code, other.code)){
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.code.hashCode();
            }

            public String toString() {
                return "MarketingProgramRow(labelId=" + this.labelId + ", code=" + this.code + ')';
            }
        }

        /**
         * The discount is held as a ready-made string and goes into the discount format with no
         * numeric formatting.
         */
        public static final class MarketingProgramDiscountRow extends OrderRow{

            private final int labelId;
            private final String discount;

            public MarketingProgramDiscountRow(int labelId, String discount) {
                super(RowType.MarketingProgramDiscountRow.ordinal());
                Intrinsics.checkNotNullParameter(discount, "discount");
                this.labelId = labelId;
                this.discount = discount;
            }
            public final String getDiscount() {
                return discount;
            }
            public final int getLabelId() {
                return labelId;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof MarketingProgramDiscountRow)) {
                    return false;
                }
                MarketingProgramDiscountRow other = (MarketingProgramDiscountRow) obj;
                if (this.labelId != other.labelId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.discount, other.discount)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.labelId) * 31 + this.discount.hashCode();
            }

            public String toString() {
                return "MarketingProgramDiscountRow(labelId=" + this.labelId + ", discount=" + this.discount + ')';
            }
        }


        /**
         * Insured person details, handed field by field to OverseasStudentInfoView. The
         * constructor null-checks every field except relationship, which may be null and counts as
         * 0 in hashCode.
         */
        public static final class InsuredPersonRow extends OrderRow {

            private final InsuredPersonInfoView.Relationship relationship;
            private final String sureName;
            private final String givenName;
            private final Gender gender;
            private final String hkid;
            private final org.threeten.bp.LocalDate dayOfBirth;
            private final ValueBox<EducationInformationView.EducationInstitutionData> institutionData;

            public InsuredPersonRow(InsuredPersonInfoView.Relationship relationship, String sureName, String givenName, Gender gender, String hkid, org.threeten.bp.LocalDate dayOfBirth,
                                ValueBox<EducationInformationView.EducationInstitutionData> institutionData) {
                super(RowType.InsuredPersonRow.ordinal());
                Intrinsics.checkNotNullParameter(sureName, "sureName");
                Intrinsics.checkNotNullParameter(givenName, "givenName");
                Intrinsics.checkNotNullParameter(gender, "gender");
                Intrinsics.checkNotNullParameter(hkid, "hkid");
                Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
                Intrinsics.checkNotNullParameter(institutionData, "institutionData");
                this.relationship = relationship;
                this.sureName = sureName;
                this.givenName = givenName;
                this.gender = gender;
                this.hkid = hkid;
                this.dayOfBirth = dayOfBirth;
                this.institutionData = institutionData;
            }
            public final org.threeten.bp.LocalDate getDayOfBirth() {
                return this.dayOfBirth;
            }

            public final Gender getGender() {
                return this.gender;
            }

            public final String getGivenName() {
                return givenName;
            }
            public final String getHkid() {
                return this.hkid;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof InsuredPersonRow)) {
                    return false;
                }
                InsuredPersonRow other = (InsuredPersonRow) obj;
                // relationship is compared with != rather than equals, so it matches only the same
                // instance. The other fields use Intrinsics.areEqual.
                if (this.relationship != other.relationship) {
                    return false;
                } else if (!Intrinsics.areEqual(sureName, other.sureName)) {
                    return false;
                } else if (!Intrinsics.areEqual(givenName, other.givenName)) {
                    return false;
                } else if (!Intrinsics.areEqual(gender, other.gender)) {
                    return false;
                } else if (!Intrinsics.areEqual(hkid, other.hkid)) {
                    return false;
                } else if (!Intrinsics.areEqual(dayOfBirth, other.dayOfBirth)) {
                    return false;
                } else if (!Intrinsics.areEqual(institutionData, other.institutionData)) {
                    return false;
                }
                return true;
            }

            public final ValueBox<EducationInformationView.EducationInstitutionData> getInstitutionData() {
                return institutionData;
            }

            public final InsuredPersonInfoView.Relationship getRelationship() {
                return this.relationship;
            }

            public final String getSureName() {
                return this.sureName;
            }

            /**
             * Folds the seven fields with a multiplier of 31 in declaration order. Only
             * relationship needs a null guard, because the constructor rejects nulls in the rest.
             */
            public int hashCode() {
                int result = this.relationship == null ? 0 : this.relationship.hashCode();
                result = result * 31 + this.sureName.hashCode();
                result = result * 31 + this.givenName.hashCode();
                result = result * 31 + this.gender.hashCode();
                result = result * 31 + this.hkid.hashCode();
                result = result * 31 + this.dayOfBirth.hashCode();
                result = result * 31 + this.institutionData.hashCode();
                return result;
            }

            public String toString() {
                return "InsuredPersonRow(relationship=" + this.relationship + ", sureName=" + this.sureName + ", " +
                        "givenName=" + this.givenName + ", gender=" + this.gender + ", hkid=" + this.hkid + ", " +
                        "dayOfBirth=" + this.dayOfBirth + ", institutionData=" + this.institutionData + ")";
            }
        }

        /**
         * Levy line: the premium amount, a readiness flag and the rate as a string, all handed to
         * LevyRowView.
         */
        public final static class LevyRow extends OrderRow {
            private final BigDecimal levyPremium;
            private final boolean isLevyReady;
            private final String levyRate;

            public LevyRow(BigDecimal levyPremium, boolean isLevyReady, String levyRate) {
                super(RowType.LevyRow.ordinal());
                Intrinsics.checkNotNullParameter(levyPremium, "levyPremium");
                Intrinsics.checkNotNullParameter(levyRate, "levyRate");
                this.levyPremium = levyPremium;
                this.isLevyReady = isLevyReady;
                this.levyRate = levyRate;
            }

            public final BigDecimal getLevyPremium() {
                return this.levyPremium;
            }

            public final String getLevyRate() {
                return this.levyRate;
            }

            public final boolean isLevyReady() {
                return isLevyReady;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof LevyRow)) {
                    return false;
                }
                LevyRow row = (LevyRow) other;
                if (!Intrinsics.areEqual(this.levyPremium, row.levyPremium)) {
                    return false;
                } else if (this.isLevyReady != row.isLevyReady) {
                    return false;
                } else if (!Intrinsics.areEqual(this.levyRate, row.levyRate)) {
                    return false;
                }

                return true;
            }

            /**
             * Computes (premium * 31 + ready) * 31 + rate, with ready counted as 1 or 0.
             */
            public int hashCode() {
                int result = this.levyPremium.hashCode() * 31;
                result = result + (this.isLevyReady ? 1 : 0);
                return result * 31 + this.levyRate.hashCode();
            }

            public String toString() {
                return "LevyRow(levyPremium=" + this.levyPremium + ", isLevyReady=" + this.isLevyReady + ", " +
                        "levyRate=" + this.levyRate + ")";
            }
        }
    }
    /**
     * View-type catalogue. Each row constructor passes the ordinal() of one entry, and
     * onCreateViewHolder compares against the same ordinals. Reordering entries changes the
     * numbers on both sides alike, but removing or renaming an entry breaks every reference to it.
     */
    public enum RowType {
        SectionTitle,
        PlanTitle,
        Row,
        RowWithTextId,
        DateRangeRow,
        ExpandRowWithTextId,
        ExpandRowWithText,
        ApplicantInfoRow,
        SpouseInfoRow,
        ChildFriendInfoRow,
        JointInfoRow,
        DateRow,
        PriceRow,
        DiscountRow,
        TotalPriceRow,
        InsuranceAddressRow,
        IndentRowWithTextId,
        IndentPriceRow,
        DomesticHelperInfoRow,
        HomeContentInfoRow,
        UserInfoRow,
        InsuredPersonRow,
        MarketingProgramRow,
        MarketingProgramDiscountRow,
        LevyRow
    }

}
