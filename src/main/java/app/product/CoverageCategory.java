/*
 * Ten named coverage categories, the last of which is UNKNOWN.
 */
package app.product;

public enum CoverageCategory {
    TRAVEL,
    WORKING_HOLIDAY,
    HOSPITAL_CASH,
    ACCIDENT,
    DOMESTIC_HELPER,
    HOME_CONTENT,
    HOME_ASSISTANT,
    HOME_BUILDING,
    OVERSEAS_STUDENT,
    UNKNOWN;
}
