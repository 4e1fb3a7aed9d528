package certificate;

/**
 * Result of checking a domestic helper's certificate number against the chosen certificate type.
 */
public enum CertificateNumberValidity {
    Valid,
    /**
     * Covers null, blank and whitespace-only numbers alike.
     */
    Empty,
    IncorrectHKID,
    IncorrectPassport
}
