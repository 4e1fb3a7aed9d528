package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;

import domain.expense.ExpenseItem;

import fl.f_2;

import gk.h_2;
import gk.n_2;

import java.io.Serializable;

import jk.c_2;
import jk.d_2;

import kk.a0_2;
import kk.i1_2;
import kk.m1_2;
import kk.x0_2;
import kk.y0_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.serial.LocalDateIsoLenientSerializer;

import sj.j_2;
import sj.s_2;

/**
 * A single midavan payment: amount, category, payee and payment date, all four required in
 * the encoded form.
 */
@h_2
public final class MidavanExpense implements Serializable, ExpenseItem {
    public static final Companion Companion = new Companion(null);
    private final ClaimAmount claimAmount;
    private final String expenseCategory;
    private final String payee;
    private final f_2 paymentDate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(j_2 defaultConstructorMarker) {
            this();
        }

        public final KSerializer<MidavanExpense> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements a0_2<MidavanExpense> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Four elements with bits 1, 2, 4 and 8, so a complete read is 15. ExpenseCategory (1)
            // and Payee (2) are both plain strings. Swapping their order here would exchange their
            // values rather than raise an error.
            descriptor = (SerialDescriptor) new y0_2("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.MidavanExpense", INSTANCE, 4);
            ((y0_2) descriptor).n("ClaimAmount", false);
            ((y0_2) descriptor).n("ExpenseCategory", false);
            ((y0_2) descriptor).n("Payee", false);
            ((y0_2) descriptor).n("PaymentDate", false);
        }

        private $serializer() {
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] childSerializers() {
            // The two m1_2.a entries serve indices 1 and 2, in descriptor order.
            return new KSerializer[]{ClaimAmount.$serializer.INSTANCE, m1_2.a, m1_2.a, LocalDateIsoLenientSerializer.INSTANCE};
        }

        public MidavanExpense deserialize(Decoder decoder) {
            Object claimAmount;
            String payee;
            int seen;
            Object paymentDate;
            String expenseCategory;
            s_2.e(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            c_2 composite = decoder.b(serialDesc);
            // Straight-through branch: elements 0 to 3 are read in that order. Setting seen = 15
            // before the date is decoded is harmless because seen is local; only the call order
            // matters.
            if (composite.q()) {
                Object decodedClaimAmount = composite.s(serialDesc, 0, ClaimAmount.$serializer.INSTANCE, null);
                String decodedCategory = composite.k(serialDesc, 1);
                payee = composite.k(serialDesc, 2);
                expenseCategory = decodedCategory;
                seen = 15;
                paymentDate = composite.s(serialDesc, 3, LocalDateIsoLenientSerializer.INSTANCE, null);
                claimAmount = decodedClaimAmount;
            } else {
                String readCategory = null;
                String readPayee = null;
                Object readClaimAmount = null;
                Object readPaymentDate = null;
                int readSeen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the loop, indices 0 to 3 set bits 1, 2, 4 and 8, and any other index
                    // throws n_2. A repeated key re-sets the same bit.
                    int index = composite.p(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readClaimAmount = composite.s(serialDesc, 0, ClaimAmount.$serializer.INSTANCE, readClaimAmount);
                        readSeen |= 1;
                    } else if (index == 1) {
                        readCategory = composite.k(serialDesc, 1);
                        readSeen |= 2;
                    } else if (index == 2) {
                        readPayee = composite.k(serialDesc, 2);
                        readSeen |= 4;
                    } else if (index == 3) {
                        readPaymentDate = composite.s(serialDesc, 3, LocalDateIsoLenientSerializer.INSTANCE, readPaymentDate);
                        readSeen |= 8;
                    } else {
                        throw new n_2(index);
                    }
                }
                seen = readSeen;
                expenseCategory = readCategory;
                payee = readPayee;
                paymentDate = readPaymentDate;
                claimAmount = readClaimAmount;
            }
            composite.c(serialDesc);
            // Example: with no PaymentDate, seen = 1 | 2 | 4 = 7, and 7 != 15 fails the check in
            // the constructor.
            return new MidavanExpense(seen, (ClaimAmount) claimAmount, expenseCategory, payee, (f_2) paymentDate, (i1_2) null);
        }

        public void serialize(Encoder encoder, MidavanExpense midavanExpense) {
            s_2.e(encoder, "encoder");
            s_2.e(midavanExpense, "value");
            SerialDescriptor serialDesc = getDescriptor();
            d_2 composite = encoder.b(serialDesc);
            MidavanExpense.writeSelf(midavanExpense, composite, serialDesc);
            composite.c(serialDesc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return a0_2.a_2.a(this);
        }
    }

    /**
     * Used by the deserializer; bit i of seen marks element i as read.
     */
    public MidavanExpense(int seen, ClaimAmount claimAmount, String expenseCategory, String payee, f_2 paymentDate, i1_2 serializationConstructorMarker) {
        // All four fields are required; report any that were missing.
        if (15 != (seen & 15)) {
            x0_2.a(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.claimAmount = claimAmount;
        this.expenseCategory = expenseCategory;
        this.payee = payee;
        this.paymentDate = paymentDate;
    }

    public static final void writeSelf(MidavanExpense midavanExpense, d_2 compositeEncoder, SerialDescriptor serialDescriptor) {
        s_2.e(midavanExpense, "self");
        s_2.e(compositeEncoder, "output");
        s_2.e(serialDescriptor, "serialDesc");
        // All four elements are written in index order, using D for the two string elements to
        // match the k reads.
        compositeEncoder.s(serialDescriptor, 0, ClaimAmount.$serializer.INSTANCE, midavanExpense.claimAmount);
        compositeEncoder.D(serialDescriptor, 1, midavanExpense.expenseCategory);
        compositeEncoder.D(serialDescriptor, 2, midavanExpense.payee);
        compositeEncoder.s(serialDescriptor, 3, LocalDateIsoLenientSerializer.INSTANCE, midavanExpense.paymentDate);
    }

    public MidavanExpense(ClaimAmount claimAmount, String expenseCategory, String payee, f_2 paymentDate) {
        s_2.e(claimAmount, "claimAmount");
        s_2.e(expenseCategory, "expenseCategory");
        s_2.e(payee, "payee");
        s_2.e(paymentDate, "paymentDate");
        this.claimAmount = claimAmount;
        this.expenseCategory = expenseCategory;
        this.payee = payee;
        this.paymentDate = paymentDate;
    }

    public final ClaimAmount getClaimAmount() {
        return this.claimAmount;
    }

    public final String getExpenseCategory() {
        return this.expenseCategory;
    }

    public final String getPayee() {
        return this.payee;
    }

    public final f_2 getPaymentDate() {
        return this.paymentDate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MidavanExpense)) {
            return false;
        }
        MidavanExpense midavanExpense = (MidavanExpense) obj;
        if (!s_2.a(this.claimAmount, midavanExpense.claimAmount)) {
            return false;
        }
        if (!s_2.a(this.expenseCategory, midavanExpense.expenseCategory)) {
            return false;
        }
        if (!s_2.a(this.payee, midavanExpense.payee)) {
            return false;
        }
        return s_2.a(this.paymentDate, midavanExpense.paymentDate);
    }

    public int hashCode() {
        // With field hashes 1, 2, 3 and 4: ((1*31 + 2)*31 + 3)*31 + 4 = 31810. Any null field
        // throws NullPointerException here.
        return (((((this.claimAmount.hashCode() * 31) + this.expenseCategory.hashCode()) * 31) + this.payee.hashCode()) * 31) + this.paymentDate.hashCode();
    }

    public String toString() {
        return "MidavanExpense(claimAmount=" + this.claimAmount + ", expenseCategory=" + this.expenseCategory + ", payee=" + this.payee + ", paymentDate=" + this.paymentDate + ")";
    }
}
