/*
 * Reads each field of the domestic helper form, unwrapping a box around each value, then reads the
 * optional address and builds the DomesticHelper in one constructor call. A field left empty goes
 * out as null rather than causing a failure. Gender and nationality are sent as their codes, and
 * the certificate type is sent by its enum name.
 */
package order.checkout;

import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.info.Nationality;
import com.pelmero.hlinsurance.domain.order.DomesticHelper;
import com.pelmero.hlinsurance.domain.order.OrderAddress;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.DomesticHelperInfoView;

import org.threeten.bp.LocalDate;

import app.event.ValueBox;

/**
 * Turns the domestic helper form and the helper's working address into the DomesticHelper of an
 * order request. The certificate number goes out as the ID number, typed HKID or Passport.
 */
public final class DomesticHelperMapper {
    private DomesticHelperMapper() {
    }

    /**
     * Unwraps a ValueBox passed as Object, and a null box gives null. The cast is unchecked, so a
     * box holding another type fails only where the result is assigned to a typed variable at the
     * call site.
     */
    private static <T> T valueOf(Object box) {
        return box == null ? null : ((ValueBox<T>) box).getValue();
    }

    public static DomesticHelper toDomesticHelper(ValueBox<DomesticHelperInfoView.DomesticHelperData> helper,
                                                  ValueBox<AddressInformationView.AddressData> address) {
        DomesticHelperInfoView.DomesticHelperData data = helper.getValue();
        // Each field's getValue yields a box or null, and valueOf unwraps it, so a field that was
        // never filled gives null.
        String name = valueOf(data.getName().getValue());
        Gender gender = valueOf(data.getGender().getValue());
        LocalDate dateOfBirth = valueOf(data.getDayOfBirth().getValue());
        Nationality nationality = valueOf(data.getNationality().getValue());
        DomesticHelperInfoView.CertificateType type = valueOf(data.getCertificateType().getValue());
        String idNumber = valueOf(data.getCertificateNumber().getValue());
        // The address is optional at both levels: a missing box or a box with no value gives a
        // null address.
        OrderAddress orderAddress = address == null || address.getValue() == null ? null : address.getValue().toOrderAddress();
        // When the type is Passport, the same number also fills a second argument. For example,
        // Passport with "X123" sends "X123" twice, while for HKID that second argument is null.
        return new DomesticHelper(name, null, null, null, gender == null ? null : gender.getCode(), dateOfBirth,
                nationality == null ? null : nationality.getCode(), type == null ? null : type.name(), idNumber,
                type == DomesticHelperInfoView.CertificateType.Passport ? idNumber : null, null, null, orderAddress);
    }
}
