/*
 * Three expense kinds, each paired with the fixed string code returned by getType.
 */
package app.claim5;

public enum ExpenseType {

  AdditionalExpense("ADDTIONAL_EXPENSE"),

  DefaultExpense("DEFAULT"),

  PermanentDisability("NATURE_OF_PERMANENT_DISABILITY");

  private final String type;

  ExpenseType(String type) {
    this.type = type;
  }

  public final String getType() {
    return this.type;
  }

}
