/*
 * Shows the mortgage part of order step 3: a yes/no picker that reveals a bank picker, a bank
 * address form, a joint-property yes/no picker and a joint-owner count picker. All current answers
 * live in one ValueBox<MortgageData> field. setMortgageData pushes a stored value into the child
 * widgets, and the listener classes at the end rebuild that value from each widget edit and pass
 * it to the callback given to setOnMortgageDataChangedListener. setBankOption must run before
 * setMortgageData is given a chosen bank, and before any bank pick, because both look banks up by
 * picker index. Switching the section off reports null to the callback but keeps the stored data.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Bank;
import com.pelmero.hlinsurance.domain.info.LocalRegion;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;

import app.event.ValueBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.validation3.BankField;
import app.validation3.ValidatedField;

import app.ui.binding.ViewOrderStep3MortgageInfoBinding;

public final class MortgageInfoView extends BindingLinearLayout<ViewOrderStep3MortgageInfoBinding> {
    /**
     * Starts as all-default data. setMortgageData never replaces it with null, but
     * storeMortgageData can, and then every listener below keeps passing null on.
     */
    private ValueBox<MortgageData> mortgageData;
    /**
     * Bank options in the same order as the bank picker's entries; stays null until setBankOption,
     * and reading it before then throws through throwUninitializedPropertyAccessException.
     */
    private List<Bank> banks;
    /**
     * Receives the whole mortgage box after every edit, or null when the mortgage toggle is set to
     * no.
     */
    private Function1<? super ValueBox<MortgageData>, Unit> mortgageDataChangedListener;

    public MortgageInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Mask 7 sets all three default bits, so the bank is empty but marked valid, the address
        // is empty with Valid, and the joint count is 0.
        mortgageData = new ValueBox<MortgageData>(new MortgageData(null, null, null, 7, null));

        ViewOrderStep3MortgageInfoBinding binding = getBinding();
        binding.mortgagePropertyField.setLabel(R.string.order_step3_mortgage_property);
        binding.mortgagePropertyField.setHint(R.string.order_step3_picker_please_select_hint);
        binding.mortgagePropertyField.setPickerTitle(R.string.order_step3_mortgage_property);
        binding.mortgagePropertyField.setOptions(R.array.picker_yes_no_options);
        // Starts answered "no", and the next call hides the detail widgets to match.
        binding.mortgagePropertyField.setBooleanValue(new ValueBox<Boolean>(false));
        setIsMortgageDataShow(false);

        binding.mortgagePropertyField.setBooleanChangedListener(new MortgageToggleListener());
        binding.bankField.setLabel(R.string.order_step3_bank);
        binding.bankField.setPickerTitle(R.string.order_step3_picker_please_select_hint);
        binding.bankField.setHint(R.string.order_step3_picker_please_select_hint);
        // The error text is set once here; setMortgageData later shows or hides it from the bank's
        // validation result.
        binding.bankField.setError(R.string.error_message_cannot_blank);
        binding.bankField.setOnSelectedChangedListener(new BankSelectedListener());
        binding.bankAddressForm.setTitle(R.string.order_step3_bank_address_title);
        binding.bankAddressForm.setOnAddressChangedListener(new BankAddressListener());
        binding.jointPropertyField.setLabel(R.string.order_step3_joint_property);
        binding.jointPropertyField.setHint(R.string.order_step3_picker_please_select_hint);
        binding.jointPropertyField.setPickerTitle(R.string.order_step3_joint_property);
        binding.jointPropertyField.setOptions(R.array.picker_yes_no_options);
        // This listener gets the field and this view, and reaches the view's private state through
        // the static accessors below.
        binding.jointPropertyField.setBooleanChangedListener(new JointPropertyListener(binding.jointPropertyField, this));
        // The picker allows 1 or 2 joint owners; a count of 0 in the data stands for no joint
        // ownership, as setMortgageData reads it.
        binding.jointInsuredNumberPicker.setMinimum(1);
        binding.jointInsuredNumberPicker.setMaximum(2);
        binding.jointInsuredNumberPicker.setOnSecureValueChangedListener(new JointNumberListener());
    }

    // Static accessors used by listeners declared outside this class.
    public static final List<Bank> banksOf(MortgageInfoView view) {
        return view.banks;
    }

    public static final ValueBox<MortgageData> mortgageDataOf(MortgageInfoView view) {
        return view.mortgageData;
    }

    public static final Function1<? super ValueBox<MortgageData>, Unit> mortgageDataListenerOf(MortgageInfoView view) {
        return view.mortgageDataChangedListener;
    }

    public static final void showJointNumberPicker(MortgageInfoView view, boolean show) {
        view.setIsJointNumberPickerShow(show);
    }

    public static final void showMortgageData(MortgageInfoView view, boolean show) {
        view.setIsMortgageDataShow(show);
    }

    public static final void storeMortgageData(MortgageInfoView view, ValueBox<MortgageData> mortgageData) {
        view.mortgageData = mortgageData;
    }

    private final void setIsMortgageDataShow(boolean show) {
        // Showing the block also shows the joint count picker whatever the joint answer is, so
        // setMortgageData calls setIsJointNumberPickerShow after this to set that picker right.
        int visibility = (show) ? VISIBLE : GONE;
        ViewOrderStep3MortgageInfoBinding binding = this.getBinding();
        binding.bankField.setVisibility(visibility);
        binding = this.getBinding();
        binding.bankAddressForm.setVisibility(visibility);
        binding = this.getBinding();
        binding.jointPropertyField.setVisibility(visibility);
        binding = this.getBinding();
        binding.jointInsuredNumberPicker.setVisibility(visibility);
        binding = this.getBinding();
        binding.mortgageRemark.setVisibility(visibility);
    }

    private final void setIsJointNumberPickerShow(boolean show) {
        int visibility;
        if (show) {
            visibility = VISIBLE;
        } else {
            visibility = GONE;
        }
        ViewOrderStep3MortgageInfoBinding binding = this.getBinding();
        int paddingLeft = binding.jointPropertyField.getPaddingLeft();
        int paddingTop = binding.jointPropertyField.getPaddingTop();
        int paddingRight = binding.jointPropertyField.getPaddingRight();
        int paddingBottom;
        // With the count picker shown, the joint field's bottom padding is dropped to 0 so the
        // picker sits directly under it; when hidden, the standard input padding is restored.
        if (show) {
            paddingBottom = 0;
        } else {
            Resources resources = this.getResources();
            paddingBottom = resources.getDimensionPixelSize(R.dimen.input_field_padding_bottom);
        }

        binding.jointPropertyField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        binding.jointInsuredNumberPicker.setVisibility(visibility);
        binding.jointOwnersPickerCaption.setVisibility(visibility);
    }

    @Override
    public ViewOrderStep3MortgageInfoBinding createBinding(LayoutInflater layoutInflater) {
        // Passing true attaches the inflated layout straight into this LinearLayout, so the
        // layout's children become this view's children.
        ViewOrderStep3MortgageInfoBinding binding = ViewOrderStep3MortgageInfoBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
        return binding;
    }

    public final void setMortgageData(ValueBox<MortgageData> mortgageData) {
        // A null argument keeps the previous data, so switching the toggle back on later reports
        // the old answers again.
        this.mortgageData = mortgageData == null ? this.mortgageData : mortgageData;
        // The toggle and the detail block follow whether data was given: null means "no" and a
        // hidden block.
        boolean show = mortgageData != null;
        ViewOrderStep3MortgageInfoBinding binding = this.getBinding();
        binding.mortgagePropertyField.setBooleanValue(new ValueBox<Boolean>(show));
        this.setIsMortgageDataShow(show);
        if (mortgageData != null) {
            MortgageData data = mortgageData.getValue();
            // The bank error shows only when the bank field's result is false; the default
            // BankField(null, TRUE) shows none.
            binding.bankField.setErrorVisible(!data.getBank().getResult());
            binding.bankAddressForm.bindAddress((ValueBox) data.getBankAddress().getValue());
            binding.bankAddressForm.setValidationError(data.getBankAddress().getResult());
            binding.jointInsuredNumberPicker.setDefaultValue(data.getJointsNumber());
            // For example, a count of 2 sets the joint toggle to yes and shows the picker, while 0
            // sets no and hides it.
            boolean hasJoints = data.getJointsNumber().getValue().intValue() != 0;
            binding.jointPropertyField.setBooleanValue(new ValueBox<Boolean>(hasJoints));
            this.setIsJointNumberPickerShow(hasJoints);
            ValueBox<Bank> bank = data.getBank().getValue();
            if (bank == null) {
                binding.bankField.setValue(null);
            } else {
                // A chosen bank can only be mapped to a picker index once setBankOption has stored
                // the list.
                List<Bank> bankList = this.banks;
                if (bankList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banks");
                }

                Object selected = data.getBank().getValue();
                Intrinsics.checkNotNull(selected);
                // indexOf matches by Bank.equals; a bank that is not in the list gives index -1.
                binding.bankField.setValue(new ValueBox<Integer>(bankList.indexOf(((ValueBox) selected).getValue())));
            }
        }
    }

    public final void setBankOption(List<Bank> banks) {
        Intrinsics.checkNotNullParameter(banks, "banks");
        this.banks = banks;
        SecurePickerField bankField = this.getBinding().bankField;
        // For a Collection, collectionSizeOrDefault returns its size, so the capacity equals the
        // bank count; the 10 applies only to other iterables.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banks, 10));
        Iterator<Bank> iterator = banks.iterator();

        while (iterator.hasNext()) {
            // Names are added in list order, so picker entry i always stands for banks.get(i),
            // which the bank listener relies on.
            names.add(iterator.next().getName());
        }

        bankField.setOptions(names);
    }

    public final void setIsMortgageEnabled(boolean isEnabled) {
        ViewOrderStep3MortgageInfoBinding binding = this.getBinding();
        // Only the yes/no toggle is enabled or disabled; the detail widgets keep their own state.
        binding.mortgagePropertyField.setEnabled(isEnabled);
    }

    public final void setLocalRegions(List<LocalRegion> localRegions) {
        Intrinsics.checkNotNullParameter(localRegions, "localRegions");
        ViewOrderStep3MortgageInfoBinding binding = this.getBinding();
        // Regions are passed straight to the bank address form, which offers them as choices.
        binding.bankAddressForm.setLocalRegions(localRegions);
    }

    public final void setOnMortgageDataChangedListener(Function1<? super ValueBox<MortgageData>, Unit> listener) {
        // Passing null stops the notifications; every listener checks for null before calling it.
        this.mortgageDataChangedListener = listener;
    }

    /**
     * Pairs a mortgage box with a validity flag and hands the checking to
     * MortgageValidityCheck.INSTANCE.
     */
    public static final class MortgageDataValidator extends ValidatedField<ValueBox<MortgageData>, Boolean> {
        public MortgageDataValidator(ValueBox<MortgageData> data, Boolean valid) {
            super(data, valid, MortgageValidityCheck.INSTANCE);
        }
    }

    /**
     * Answers of the mortgage section: the bank and bank address are fixed per instance, while the
     * joint count can be replaced through its setter.
     */
    public static final class MortgageData {
        private final BankField bank;
        private final AddressInformationView.AddressValidated bankAddress;
        private ValueBox<Integer> jointsNumber;

        public final BankField getBank() {
            return this.bank;
        }

        public final AddressInformationView.AddressValidated getBankAddress() {
            return this.bankAddress;
        }

        public final ValueBox<Integer> getJointsNumber() {
            return this.jointsNumber;
        }

        public final void setJointsNumber(ValueBox<Integer> jointsNumber) {
            Intrinsics.checkNotNullParameter(jointsNumber, "<set-?>");
            this.jointsNumber = jointsNumber;
        }

        public MortgageData(BankField bank, AddressInformationView.AddressValidated bankAddress, ValueBox<Integer> jointsNumber) {
            Intrinsics.checkNotNullParameter(bank, "bank");
            Intrinsics.checkNotNullParameter(bankAddress, "bankAddress");
            Intrinsics.checkNotNullParameter(jointsNumber, "jointsNumber");
            this.bank = bank;
            this.bankAddress = bankAddress;
            this.jointsNumber = jointsNumber;
        }

        // Uses the default value for every argument whose bit is set in the mask.
        public MortgageData(BankField bank, AddressInformationView.AddressValidated bankAddress, ValueBox<Integer> jointsNumber, int mask, DefaultConstructorMarker marker) {
            // Bit 1 picks a default empty, valid bank, bit 2 an empty address marked Valid, and
            // bit 4 a joint count of 0; a clear bit uses the argument as given.
            this((mask & 1) != 0 ? new BankField(null, Boolean.TRUE) : bank,
                    (mask & 2) != 0
                    ? new AddressInformationView.AddressValidated(new ValueBox<>(new AddressInformationView.AddressData(null, null, null, null,
                    null, null, null, 127, null)), AddressInformationView.ValidationError.Valid) : bankAddress,
                    (mask & 4) != 0 ? new ValueBox<Integer>(0) : jointsNumber);
        }

        public MortgageData() {
            // Mask 7 sets all three bits, so every argument is replaced by its default.
            this((BankField) null, (AddressInformationView.AddressValidated) null, (ValueBox<Integer>) null, 7, (DefaultConstructorMarker) null);
        }

        public final MortgageData copy(BankField bank, AddressInformationView.AddressValidated bankAddress, ValueBox<Integer> jointsNumber) {
            Intrinsics.checkNotNullParameter(bank, "bank");
            Intrinsics.checkNotNullParameter(bankAddress, "bankAddress");
            Intrinsics.checkNotNullParameter(jointsNumber, "jointsNumber");
            return new MortgageData(bank, bankAddress, jointsNumber);
        }

        // Keeps the current value for every argument whose bit is set in the mask.
        public static MortgageData copy$default(MortgageData data, BankField bank, AddressInformationView.AddressValidated bankAddress, ValueBox<Integer> jointsNumber, int mask, Object unused) {
            // For example, mask 3 keeps bank and bankAddress from data and takes jointsNumber from
            // the argument, which is how the joint count listener replaces one field.
            if ((mask & 1) != 0) {
                bank = data.bank;
            }

            if ((mask & 2) != 0) {
                bankAddress = data.bankAddress;
            }

            if ((mask & 4) != 0) {
                jointsNumber = data.jointsNumber;
            }

            return data.copy(bank, bankAddress, jointsNumber);
        }

        @Override
        public String toString() {
            return "MortgageData(bank=" + this.bank + ", bankAddress=" + this.bankAddress + ", jointsNumber=" + this.jointsNumber + ")";
        }

        @Override
        public int hashCode() {
            // Combines the three hashes with factor 31; for hashes 1, 2 and 3 the result is
            // (1*31+2)*31+3 = 1026.
            return (this.bank.hashCode() * 31 + this.bankAddress.hashCode()) * 31 + this.jointsNumber.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise all three fields must match through
            // Intrinsics.areEqual.
            if (this != other) {
                if (other instanceof MortgageData) {
                    MortgageData data = (MortgageData) other;
                    if (Intrinsics.areEqual(this.bank, data.bank) && Intrinsics.areEqual(this.bankAddress, data.bankAddress) && Intrinsics.areEqual(this.jointsNumber, data.jointsNumber)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Stores the picked joint count in the mortgage data and reports the updated box.
     */
    private final class JointNumberListener extends Lambda<Unit> implements Function1<ValueBox<Integer>, Unit> {
        JointNumberListener() {
            // Arity 1 for Kotlin's Lambda, matching the single argument of invoke.
            super(1);
        }

        public final void handle(ValueBox<Integer> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MortgageInfoView owner = MortgageInfoView.this;
            ValueBox<MortgageData> current = owner.mortgageData;
            ValueBox<MortgageData> updated;
            if (current != null) {
                ValueBox<MortgageData> latest = owner.mortgageData;
                Intrinsics.checkNotNull(latest);
                // Mask 3 keeps the bank and address and puts in the picked count.
                updated = current.with(MortgageData.copy$default(latest.getValue(), null, null, it, 3, null));
            } else {
                updated = null;
            }

            // If no data was stored, the view keeps null and reports null.
            owner.mortgageData = updated;
            Function1<? super ValueBox<MortgageData>, Unit> listener = owner.mortgageDataChangedListener;
            if (listener != null) {
                listener.invoke(owner.mortgageData);
            }
        }

        @Override
        public Unit invoke(ValueBox<Integer> it) {
            this.handle(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows or hides the detail block as the mortgage toggle changes and tells the callback.
     */
    private final class MortgageToggleListener extends Lambda<Unit> implements Function1<ValueBox<Boolean>, Unit> {
        MortgageToggleListener() {
            super(1);
        }

        public final void handle(ValueBox<Boolean> it) {
            MortgageInfoView owner = MortgageInfoView.this;
            Intrinsics.checkNotNull(it);
            owner.setIsMortgageDataShow(it.getValue());
            Function1<? super ValueBox<MortgageData>, Unit> listener = owner.mortgageDataChangedListener;
            if (listener != null) {
                // A "no" answer reports null but leaves mortgageData as it is, so a later "yes"
                // reports the earlier answers again.
                listener.invoke(it.getValue() ? owner.mortgageData : null);
            }
        }

        @Override
        public Unit invoke(ValueBox<Boolean> it) {
            this.handle(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns a picked bank index into a Bank and stores it in the mortgage data.
     */
    private final class BankSelectedListener extends Lambda<Unit> implements Function1<ValueBox<Integer>, Unit> {
        BankSelectedListener() {
            super(1);
        }

        public final void handle(ValueBox<Integer> it) {
            // A null selection is ignored: nothing is stored and the callback is not called.
            if (it != null) {
                MortgageInfoView owner = MortgageInfoView.this;
                ValueBox<MortgageData> current = owner.mortgageData;
                ValueBox<MortgageData> updated = null;
                if (current != null) {
                    ValueBox<MortgageData> latest = owner.mortgageData;
                    Intrinsics.checkNotNull(latest);
                    MortgageData data = latest.getValue();
                    List<Bank> bankList = owner.banks;
                    if (bankList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("banks");
                    }

                    // The index comes from the picker, whose entries follow the banks list; an
                    // index outside the list throws IndexOutOfBoundsException.
                    Bank bank = bankList.get(it.getValue().intValue());
                    // Mask 6 keeps the address and joint count; the new bank is marked valid,
                    // replacing any earlier failed result.
                    updated = current.with(MortgageData.copy$default(data, new BankField(new ValueBox<Bank>(bank), Boolean.TRUE), null, null, 6, null));
                }

                owner.mortgageData = updated;
                Function1<? super ValueBox<MortgageData>, Unit> listener = owner.mortgageDataChangedListener;
                if (listener != null) {
                    listener.invoke(owner.mortgageData);
                }
            }
        }

        @Override
        public Unit invoke(ValueBox<Integer> it) {
            this.handle(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stores an edited bank address in the mortgage data and reports the updated box.
     */
    private final class BankAddressListener extends Lambda<Unit> implements Function1<ValueBox<AddressInformationView.AddressData>, Unit> {
        BankAddressListener() {
            super(1);
        }

        public final void handle(ValueBox<AddressInformationView.AddressData> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MortgageInfoView owner = MortgageInfoView.this;
            ValueBox<MortgageData> current = owner.mortgageData;
            ValueBox<MortgageData> updated;
            if (current != null) {
                ValueBox<MortgageData> latest = owner.mortgageData;
                Intrinsics.checkNotNull(latest);
                // Mask 5 keeps the bank and joint count, and the edited address is stored marked
                // Valid.
                updated = current.with(MortgageData.copy$default(latest.getValue(), null,
                        new AddressInformationView.AddressValidated(it, AddressInformationView.ValidationError.Valid), null, 5, null));
            } else {
                updated = null;
            }

            owner.mortgageData = updated;
            Function1<? super ValueBox<MortgageData>, Unit> listener = owner.mortgageDataChangedListener;
            if (listener != null) {
                listener.invoke(owner.mortgageData);
            }
        }

        @Override
        public Unit invoke(ValueBox<AddressInformationView.AddressData> it) {
            this.handle(it);
            return Unit.INSTANCE;
        }
    }
}
