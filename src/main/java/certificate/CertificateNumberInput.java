/*
 * Validates a helper's certificate number against the certificate type held in a separate
 * NonNullRule. The check lambda captures that rule, so every validation reads the type's value at
 * that moment. Blank input is Empty, an HKID type defers to isValidHkid, and any other or unset
 * type falls back to the passport pattern.
 */
package certificate;

import com.pelmero.hlinsurance.presentation.ui.order.step3.DomesticHelperInfoView;

import app.event.ValueBox;
import app.validation3.NonNullRule;
import app.validation3.ValidatedField;
import app.validation3.ValidatorsKt;

/**
 * The certificate number of a domestic helper. An HKID must pass the HKID check; a passport number
 * must be letters and digits only.
 */
public final class CertificateNumberInput extends ValidatedField<ValueBox<String>, CertificateNumberValidity> {
    private final NonNullRule<DomesticHelperInfoView.CertificateType> certificateType;

    public CertificateNumberInput(ValueBox<String> value, CertificateNumberValidity validity,
                                  NonNullRule<DomesticHelperInfoView.CertificateType> certificateType) {
        super(value, validity, number -> check(number, certificateType));
        this.certificateType = certificateType;
    }

    public NonNullRule<DomesticHelperInfoView.CertificateType> getCertificateType() {
        return certificateType;
    }

    private static CertificateNumberValidity check(ValueBox<String> number,
                                                   NonNullRule<DomesticHelperInfoView.CertificateType> certificateType) {
        // trim makes whitespace-only input count as Empty as well.
        if (number == null || number.getValue() == null || number.getValue().trim().isEmpty()) {
            return CertificateNumberValidity.Empty;
        }
        // A missing rule or an unset type skips the HKID branch, so the number is judged as a
        // passport number.
        ValueBox<DomesticHelperInfoView.CertificateType> type = certificateType == null ? null
                : certificateType.getValue();
        if (type != null && type.getValue() == DomesticHelperInfoView.CertificateType.HKID) {
            return ValidatorsKt.isValidHkid(number) ? CertificateNumberValidity.Valid : CertificateNumberValidity.IncorrectHKID;
        }
        // The pattern must match the whole untrimmed string: "AB1234" is Valid, while "AB-1234" or
        // a number with surrounding spaces is IncorrectPassport.
        return number.getValue().matches("^[A-Za-z0-9]+$") ? CertificateNumberValidity.Valid : CertificateNumberValidity.IncorrectPassport;
    }
}
