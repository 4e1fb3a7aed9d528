/*
 * Lists the kinds of expense a claim section can hold. getMaxAddCount returns 1 for
 * AccidentCashExpense and 50 for every other type.
 */
package domain.expense;

public enum ExpenseType {
    ClinicalExpense,
    OtherExpense,
    HospitalCashExpense,
    AccidentCashExpense,
    HomeContentPropertyExpense,
    BaggageDamageExpense,
    BurglaryExpense,
    PurchaseExpense,
    HospitalExpense,
    IrrecoverablePrepaidChargesExpense,
    PersonalEffectExpense,
    AdditionalExpensesIncurredExpense,
    HospitalDailyCashExpense,
    MidavanExpense,
    ReplacementExpense,
    SurgicalExpense,
    HouseholdContentLossExpense,
    UnauthorizedTelephoneCallsExpense;

    public final int getMaxAddCount() {
        switch (this) {
            case AccidentCashExpense:
                return 1;
            default:
                return 50;
        }
    }
}
