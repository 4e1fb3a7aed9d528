/*
 * Declares a two-constant enum, User and Input, with no fields or methods.
 */
package app.checkout;

public enum InputSource {
    User,
    Input,
    ;

}
