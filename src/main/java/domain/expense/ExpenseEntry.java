/*
 * Holds one expense section of a claim: its fixed ExpenseType, a string-keyed map of ExpenseItem,
 * the ClaimCategory occurrence, OrderOptions and a set of optional callbacks. The type selects the
 * title and hint string resources for the section. Replacing the items through setItems notifies
 * onItemsChanged with the new map. The other callbacks are only stored and handed out by their
 * getters, so whoever holds them decides when they fire. The occurrence must be set before
 * getOccurrence is read, or it throws.
 */
package domain.expense;

import app.claim5.ClaimCategory;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ExpenseEntry {
    /**
     * The callbacks stay null until set, and only onItemsChanged is invoked inside this class, by
     * setItems.
     */
    private Function0<Unit> onCompleted;
    private Function1<? super String, Unit> onNameChanged;
    private Function2<? super String, ? super ExpenseItem, Unit> onItemChanged;
    private Function1<? super Map<String, ? extends ExpenseItem>, Unit> onItemsChanged;
    private OrderOptions orderOptions;
    /**
     * Null until assigned; getOccurrence throws while it is still null.
     */
    public ClaimCategory occurrence;
    /**
     * Assigned only by the constructor (an empty map) and by setItems (which rejects null), so it
     * is never null.
     */
    private Map<String, ? extends ExpenseItem> items;
    /**
     * Fixed at construction and non-null; it drives both getTitleRes and getHintRes.
     */
    private final ExpenseType type;

    public final Function0<Unit> getOnCompleted() {
        return this.onCompleted;
    }

    public final void setOnCompleted(Function0<Unit> function0) {
        this.onCompleted = function0;
    }

    /**
     * Narrows the wildcard type with an unchecked cast and returns the same function object.
     */
    public final Function1<String, Unit> getOnNameChanged() {
        return (Function1<String, Unit>) this.onNameChanged;
    }

    public final void setOnNameChanged(Function1<? super String, Unit> function1) {
        this.onNameChanged = function1;
    }

    public final Function2<String, ExpenseItem, Unit> getOnItemChanged() {
        return (Function2<String, ExpenseItem, Unit>) this.onItemChanged;
    }

    public final void setOnItemChanged(Function2<? super String, ? super ExpenseItem, Unit> function2) {
        this.onItemChanged = function2;
    }

    public final void setOnItemsChanged(Function1<? super Map<String, ? extends ExpenseItem>, Unit> function1) {
        this.onItemsChanged = function1;
    }

    public final ExpenseType getType() {
        return this.type;
    }

    public final OrderOptions getOrderOptions() {
        return this.orderOptions;
    }

    public final void setOrderOptions(OrderOptions orderOptions2) {
        this.orderOptions = orderOptions2;
    }

    /**
     * Every ExpenseType has a case. HospitalCashExpense and HospitalDailyCashExpense share one
     * title, and HomeContentPropertyExpense and PersonalEffectExpense share another. A constant
     * added to the enum without a case falls to default and throws NoWhenBranchMatchedException.
     */
    public final int getTitleRes() {
        switch (this.type) {
            case ClinicalExpense:
                return R.string.medical_add_clinical_expense_title;
            case OtherExpense:
                return R.string.medical_add_other_expense_title;
            case HospitalCashExpense:
            case HospitalDailyCashExpense:
                return R.string.claim_accident_medical_step_3_hospital_cash_benefit_title;
            case AccidentCashExpense:
                return R.string.claim_accident_medical_step_3_injury_death_title;
            case HomeContentPropertyExpense:
            case PersonalEffectExpense:
                return R.string.add_household_home_content_title;
            case BaggageDamageExpense:
                return R.string.baggage_damage_add_item_title;
            case BurglaryExpense:
                return R.string.burglary_add_item_title;
            case PurchaseExpense:
                return R.string.baggage_delay_add_item_title;
            case HospitalExpense:
                return R.string.hospital_hospital_expense;
            case IrrecoverablePrepaidChargesExpense:
                return R.string.overseas_student_claim_cancellation_not_refund_label;
            case AdditionalExpensesIncurredExpense:
                return R.string.curtailment_other_fee_title;
            case MidavanExpense:
                return R.string.midavan_and_replacement_midavan_expense;
            case ReplacementExpense:
                return R.string.midavan_and_replacement_replacement_expense;
            case SurgicalExpense:
                return R.string.claim_hospital_cash_surgical_expense_title;
            case HouseholdContentLossExpense:
                return R.string.claim_domestic_helper_infidelity_loss_title;
            case UnauthorizedTelephoneCallsExpense:
                return R.string.claim_domestic_helper_infidelity_add_idd_title;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unlike the titles, HospitalDailyCashExpense gets its own hint, separate from
     * HospitalCashExpense. The two content types still share one hint.
     */
    public final int getHintRes() {
        switch (this.type) {
            case ClinicalExpense:
                return R.string.medical_add_clinical_expense_hint;
            case OtherExpense:
                return R.string.medical_add_other_expense_hint;
            case HospitalCashExpense:
                return R.string.claim_accident_medical_step_3_hospital_cash_benefit_hint;
            case AccidentCashExpense:
                return R.string.claim_accident_medical_step_3_injury_death_hint;
            case HomeContentPropertyExpense:
            case PersonalEffectExpense:
                return R.string.add_household_home_content_hint;
            case BaggageDamageExpense:
                return R.string.baggage_damage_add_item_hint;
            case BurglaryExpense:
                return R.string.burglary_add_item_hint;
            case PurchaseExpense:
                return R.string.baggage_delay_add_item_hint;
            case HospitalExpense:
                return R.string.hospital_hospital_expense_hint;
            case IrrecoverablePrepaidChargesExpense:
                return R.string.overseas_student_claim_cancellation_add_item_hint;
            case AdditionalExpensesIncurredExpense:
                return R.string.curtailment_other_fee_hint;
            case HospitalDailyCashExpense:
                return R.string.claim_hospital_cash_step_3_hospital_cash_benefit_hint;
            case MidavanExpense:
                return R.string.midavan_and_replacement_midavan_expense_hint;
            case ReplacementExpense:
                return R.string.midavan_and_replacement_replacement_expense_hint;
            case SurgicalExpense:
                return R.string.claim_hospital_cash_surgical_expense_hint;
            case HouseholdContentLossExpense:
                return R.string.claim_domestic_helper_infidelity_add_loss_title;
            case UnauthorizedTelephoneCallsExpense:
                return R.string.claim_domestic_helper_infidelity_idd_title;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the stored map itself through a raw cast, so callers hold the same instance that was
     * passed to onItemsChanged.
     */
    public final Map<String, ExpenseItem> getItems() {
        return (Map) this.items;
    }

    public final void setItems(Map<String, ? extends ExpenseItem> map) {
        Intrinsics.checkNotNullParameter(map, "items");
        // The field is replaced before the callback runs, so a listener that calls getItems sees
        // the new map.
        this.items = map;
        Function1<? super Map<String, ? extends ExpenseItem>, Unit> function1 = this.onItemsChanged;
        // With no listener set, the replacement happens without any notification.
        if (function1 != null) {
            function1.invoke(map);
        }
    }

    public ExpenseEntry(ExpenseType expenseType) {
        Intrinsics.checkNotNullParameter(expenseType, "type");
        this.type = expenseType;
        // Starting empty means getItems has a map to return before the first setItems.
        this.items = MapsKt.emptyMap();
    }

    public final ClaimCategory getOccurrence() {
        ClaimCategory claimCategory = this.occurrence;
        if (claimCategory != null) {
            return claimCategory;
        }
        // throwUninitializedPropertyAccessException always throws; the return null after it only
        // satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("occurrence");
        return null;
    }

    public final void setOccurrence(ClaimCategory claimCategory) {
        // Rejecting null keeps this setter from putting occurrence back into the unset state that
        // makes getOccurrence throw.
        Intrinsics.checkNotNullParameter(claimCategory, "<set-?>");
        this.occurrence = claimCategory;
    }
}
