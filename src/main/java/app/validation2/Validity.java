/*
 * Outcomes a field rule can report: valid, empty or wrongly formatted.
 */
package app.validation2;

public enum Validity {
    Valid,
    Empty,
    IncorrectFormat
}
