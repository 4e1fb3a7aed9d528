/*
 * Two plan types, SINGLE and ANNUAL, held as subType by the plan classes.
 */
package app.product;

public enum PlanType {
    SINGLE,
    ANNUAL;
}
