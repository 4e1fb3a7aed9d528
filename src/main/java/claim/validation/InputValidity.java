/*
 * The three results a text check can give.
 */
package claim.validation;

public enum InputValidity {
    Valid,
    Empty,
    IncorrectFormat
}
