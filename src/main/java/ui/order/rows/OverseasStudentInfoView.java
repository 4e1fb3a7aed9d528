/*
 * Renders the summary card for an insured overseas student: a title made of name and gender, an
 * optional relationship, the HKID, the date of birth, the education institution's name, a
 * comma-joined address and an optional postal code. All data arrives through bindStudentData as
 * plain parameters plus an institution record whose fields sit inside two layers of value holders.
 * Rows that may not apply are shown or hidden on every call, so visibility left by an earlier bind
 * never carries over.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.InsuredPersonRowBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.EducationInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.InsuredPersonInfoView;

import app.filepicker.DateUtilsKt;

import org.threeten.bp.LocalDate;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class OverseasStudentInfoView extends BindingLinearLayout<InsuredPersonRowBinding> {


    public OverseasStudentInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void bindStudentData(
            InsuredPersonInfoView.Relationship relationship,
            String sureName,
            String givenName,
            Gender gender,
            String hkid,
            LocalDate dayOfBirth,
            EducationInformationView.EducationInstitutionData institutionData) {
        // relationship is the only parameter allowed to be null; every other one is checked here
        // and throws NullPointerException when null.
        Intrinsics.checkNotNullParameter(sureName, "sureName");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
        Intrinsics.checkNotNullParameter(institutionData, "institutionData");

        TextView overseasStudentTitle = getBinding().userInfoTitle;
        // The title reads surname, then given name, then the gender's name in brackets, for
        // example "X Y (name)".
        String format = String.format("%s %s (%s)", Arrays.copyOf(new Object[]{sureName, givenName, gender.getName()}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        overseasStudentTitle.setText(format);

        // A null relationship hides the row. Parent maps to the parent string, and any other value
        // maps to the guardian string.
        if (relationship != null) {
            OrderUserInfoRow relationshipRow = getBinding().insuredPersonRelationship;
            relationshipRow.setLabel(R.string.overseas_student_relationship_title);
            relationshipRow.setText(relationship == InsuredPersonInfoView.Relationship.Parent ? R.string.overseas_student_relationship_parent : R.string.overseas_student_relationship_guardian);
            relationshipRow.setVisibility(View.VISIBLE);
        } else {
            getBinding().insuredPersonRelationship.setVisibility(View.GONE);
        }

        OrderUserInfoRow hkidRow = getBinding().insuredPersonHkid;
        hkidRow.setLabel(R.string.order_step3_applicant_hkid_no);
        hkidRow.setText(hkid);

        OrderUserInfoRow dob = getBinding().insuredPersonDob;
        dob.setLabel(R.string.order_step3_applicant_birthday);
        // The date is rendered with the shared short spaced date formatter.
        dob.setText(DateUtilsKt.formatDateShortSpaced(dayOfBirth));

        OrderUserInfoRow institutionNameRow = getBinding().institutionName;
        institutionNameRow.setLabel(R.string.overseas_student_institution_name_title);
        institutionNameRow.setText(String.valueOf(institutionData.getName().getValue().getValue()));

        OrderUserInfoRow institutionAddressRow = getBinding().institutionAddress;
        institutionAddressRow.setLabel(R.string.overseas_student_institution_address_no_eng_title);
        String address = institutionData.getAddress1().getValue().getValue();
        address = (institutionData.getAddress2().getValue().getValue().length() > 0)
                ? (address + ", " + institutionData.getAddress2().getValue().getValue())
                : address;
        address = (institutionData.getAddress3().getValue().getValue().length() > 0)
                ? (address + ", " + institutionData.getAddress3().getValue().getValue())
                : address;
        address = (institutionData.getAddress4().getValue().getValue().length() > 0)
                ? (address + ", " + institutionData.getAddress4().getValue().getValue())
                : address;
        institutionAddressRow.setText(address);

        // An empty postal code hides the row. The label and text are set only when the row will be
        // shown.
        boolean hasPostalCode = institutionData.getPostalCode().getValue().getValue().length() > 0;

        OrderUserInfoRow postalCodeRow = getBinding().institutionPostalCode;
        if (hasPostalCode) {
            postalCodeRow.setLabel(R.string.overseas_student_postal_code_title);
            postalCodeRow.setText(institutionData.getPostalCode().getValue().getValue().toString());
            postalCodeRow.setVisibility(View.VISIBLE);
        } else {
            postalCodeRow.setVisibility(View.GONE);
        }

    }

    @Override
    public InsuredPersonRowBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        InsuredPersonRowBinding rowBinding = InsuredPersonRowBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(layoutInflater, this, true)");

        return rowBinding;
    }
}
