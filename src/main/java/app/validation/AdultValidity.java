/*
 * Results of checking a date for adulthood or presence.
 */
package app.validation;

public enum AdultValidity {
    Valid, Empty, NotAnAdult;

}
