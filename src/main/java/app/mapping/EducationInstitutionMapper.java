/*
 * Converts the education institution form state held in a ValueBox into an
 * OverseasEducationInstitution. The country code comes from Countries and a separate code comes
 * from the caller.
 */
package app.mapping;

import app.event.ValueBox;
import com.pelmero.hlinsurance.domain.info.homecontent.Countries;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasEducationInstitution;
import com.pelmero.hlinsurance.presentation.ui.order.step3.EducationInformationView;

import kotlin.jvm.internal.Intrinsics;

public final class EducationInstitutionMapper {

    public static final OverseasEducationInstitution createInstitution(ValueBox<EducationInformationView.EducationInstitutionData> v, Countries countries, String code) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        Intrinsics.checkNotNullParameter(countries, "countries");

        // Each field is unwrapped through two more getValue levels and passed on unchanged. The
        // constructor receives them in this order: country code, code, name, four address lines,
        // postal code.
        String name = v.getValue().getName().getValue().getValue();
        String address1 = v.getValue().getAddress1().getValue().getValue();
        String address2 = v.getValue().getAddress2().getValue().getValue();
        String address3 = v.getValue().getAddress3().getValue().getValue();
        String address4 = v.getValue().getAddress4().getValue().getValue();
        String postalCode = v.getValue().getPostalCode().getValue().getValue();

        return new OverseasEducationInstitution(countries.getCode(), code, name, address1, address2, address3, address4, postalCode);
    }

}
