/*
 * Maps the checkout form to a domain Mortgage. It takes the bank code from the mortgage form's
 * nested bank box and converts the bank address to an order address. Each joint owner box becomes
 * a MortgageJointOwner with surname, given name and hkid, kept in list order.
 */
package order.checkout;

import com.pelmero.hlinsurance.domain.info.Bank;
import com.pelmero.hlinsurance.domain.order.Mortgage;
import com.pelmero.hlinsurance.domain.order.MortgageJointOwner;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.presentation.ui.order.step3.MortgageInfoView;

import app.event.ValueBox;

import java.util.ArrayList;
import java.util.List;

import order.step3.ApplicantNameFragment;

/**
 * Turns the mortgage form and the joint owners into the Mortgage of a home building order. The
 * policy holder is kept as the first owner by the server, so only the joint owners are listed.
 */
public final class MortgageMapper {
    private MortgageMapper() {
    }

    public static Mortgage toMortgage(ValueBox<MortgageInfoView.MortgageData> mortgage, PolicyHolder policyHolder,
                                      List<ValueBox<ApplicantNameFragment.JointData>> jointOwners) {
        MortgageInfoView.MortgageData data = mortgage.getValue();
        // The bank box and its value may each be null; either way the bank code passed at the end
        // is null.
        ValueBox<Bank> bank = data.getBank().getValue();
        List<MortgageJointOwner> owners = new ArrayList<>();
        // A null joint owner list is treated like an empty one.
        if (jointOwners != null) {
            for (ValueBox<ApplicantNameFragment.JointData> owner : jointOwners) {
                ApplicantNameFragment.JointData joint = owner.getValue();
                // Each field is unwrapped twice with no null check, so every joint owner must have
                // surname, given name and hkid filled or a NullPointerException is thrown.
                owners.add(new MortgageJointOwner(
                        joint.getSurname().getValue().getValue(),
                        joint.getGivenName().getValue().getValue(),
                        joint.getHkid().getValue().getValue()));
            }
        }
        // An empty owner list is passed as null, not as an empty list. Example: no joint owners
        // gives null owners, and two joint owners give a two-element list.
        return new Mortgage(bank == null || bank.getValue() == null ? null : bank.getValue().getCode(),
                data.getBankAddress().getValue().getValue().toOrderAddress(), owners.isEmpty() ? null : owners);
    }
}
