/*
 * Records one IDDPhoneCall expense entry: a from date, a to date, a number of calls, a duration
 * and a claim amount; the type also implements ExpenseItem. The dates pass through
 * LocalDateIsoLenientSerializer in both directions, the two ints are encoded directly and the
 * ClaimAmount uses its own serializer. All five elements are required, so decoding fails unless
 * each was seen. Element indexes 0 to 4 must agree across the descriptor, childSerializers,
 * writeSelf and deserialize.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;

import domain.expense.ExpenseItem;

import org.threeten.bp.LocalDate;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import app.serial.LocalDateIsoLenientSerializer;

@kotlinx.serialization.Serializable
public final class IDDPhoneCall implements Serializable, ExpenseItem {
    public static final Companion Companion = new Companion(null);
    private final ClaimAmount claimAmount;
    private final int duration;
    private final LocalDate fromDate;
    private final int numberOfCalls;
    private final LocalDate toDate;

    /**
     * Used by deserialize. Mask bits 1, 2, 4, 8 and 16 stand for FromDate, ToDate, NumberOfCalls,
     * Duration and ClaimAmount, so 31 (0x1f) means all five were read.
     */
    public IDDPhoneCall(int seenMask, LocalDate fromDate, LocalDate toDate, int numberOfCalls, int duration, ClaimAmount claimAmount, SerializationConstructorMarker serializationConstructorMarker) {
        // For example, input without Duration yields 1 + 2 + 4 + 16 = 23; 23 & 31 = 23, which is
        // not 31, so construction throws. Because of this check, the zero that deserialize starts
        // each int with never stands in for a missing element.
        if (31 != (seenMask & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
        }
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.numberOfCalls = numberOfCalls;
        this.duration = duration;
        this.claimAmount = claimAmount;
    }

    /**
     * Rejects a null fromDate, toDate or claimAmount; the int values and the date pair are stored
     * as given.
     */
    public IDDPhoneCall(LocalDate fromDate, LocalDate toDate, int numberOfCalls, int duration, ClaimAmount claimAmount) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        Intrinsics.checkNotNullParameter(claimAmount, "claimAmount");
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.numberOfCalls = numberOfCalls;
        this.duration = duration;
        this.claimAmount = claimAmount;
    }

    /**
     * Writes all five elements in index order, with none skipped. One serializer reference is
     * reused for both dates, and the ints go through encodeIntElement with no boxing.
     */
    public static final void writeSelf(IDDPhoneCall iDDPhoneCall, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(iDDPhoneCall, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        LocalDateIsoLenientSerializer localDateIsoLenientSerializer = LocalDateIsoLenientSerializer.INSTANCE;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, localDateIsoLenientSerializer, iDDPhoneCall.fromDate);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, localDateIsoLenientSerializer, iDDPhoneCall.toDate);
        compositeEncoder.encodeIntElement(serialDescriptor, 2, iDDPhoneCall.numberOfCalls);
        compositeEncoder.encodeIntElement(serialDescriptor, 3, iDDPhoneCall.duration);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, ClaimAmount.$serializer.INSTANCE, iDDPhoneCall.getClaimAmount());
    }

    public final ClaimAmount getClaimAmount() {
        return this.claimAmount;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final LocalDate getFromDate() {
        return this.fromDate;
    }

    public final int getNumberOfCalls() {
        return this.numberOfCalls;
    }

    public final LocalDate getToDate() {
        return this.toDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IDDPhoneCall)) {
            return false;
        }
        IDDPhoneCall iDDPhoneCall = (IDDPhoneCall) obj;
        if (!Intrinsics.areEqual(this.fromDate, iDDPhoneCall.fromDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toDate, iDDPhoneCall.toDate)) {
            return false;
        }
        if (this.numberOfCalls != iDDPhoneCall.numberOfCalls) {
            return false;
        }
        if (this.duration != iDDPhoneCall.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimAmount, iDDPhoneCall.claimAmount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds five hashes with multiplier 31 in the field order equals compares;
        // Integer.hashCode returns the int itself. For example, date hashes 1 and 2, 3 calls,
        // duration 4 and an amount hash of 5 give ((((1*31 + 2)*31 + 3)*31 + 4)*31 + 5) = 985800.
        return (((((((this.fromDate.hashCode() * 31) + this.toDate.hashCode()) * 31) + Integer.hashCode(this.numberOfCalls)) * 31) + Integer.hashCode(this.duration)) * 31) + this.claimAmount.hashCode();
    }

    @Override
    public String toString() {
        // Labels numberOfCalls as "number" in the text, so readers of this output should look for
        // that key.
        return "IDDPhoneCall(fromDate=" + this.fromDate + ", toDate=" + this.toDate + ", number=" + this.numberOfCalls + ", duration=" + this.duration + ", claimAmount=" + this.claimAmount + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton.
         */
        public final KSerializer<IDDPhoneCall> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<IDDPhoneCall> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match element indexes 0 to 4: two dates, two ints, then the claim
            // amount.
            return new KSerializer[]{LocalDateIsoLenientSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, ClaimAmount.$serializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, IDDPhoneCall iDDPhoneCall) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(iDDPhoneCall, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            IDDPhoneCall.writeSelf(iDDPhoneCall, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        static {
            // Registers five required elements under capitalized serial names, which are the keys
            // formats use.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.IDDPhoneCall", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("FromDate", false);
            pluginGeneratedSerialDescriptor.addElement("ToDate", false);
            pluginGeneratedSerialDescriptor.addElement("NumberOfCalls", false);
            pluginGeneratedSerialDescriptor.addElement("Duration", false);
            pluginGeneratedSerialDescriptor.addElement("ClaimAmount", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public IDDPhoneCall deserialize(Decoder decoder) {
            LocalDate fromDate;
            LocalDate toDate;
            int numberOfCalls;
            int duration;
            ClaimAmount claimAmount;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // A sequential decoder supplies every element in order, so the mask is set straight to
            // 31.
            if (beginStructure.decodeSequentially()) {
                fromDate = beginStructure.decodeSerializableElement(serialDescriptor, 0, LocalDateIsoLenientSerializer.INSTANCE, null);
                toDate = beginStructure.decodeSerializableElement(serialDescriptor, 1, LocalDateIsoLenientSerializer.INSTANCE, null);
                numberOfCalls = beginStructure.decodeIntElement(serialDescriptor, 2);
                duration = beginStructure.decodeIntElement(serialDescriptor, 3);
                claimAmount = beginStructure.decodeSerializableElement(serialDescriptor, 4, ClaimAmount.$serializer.INSTANCE, null);
                seenMask = 31;
            } else {
                boolean reading = true;
                // Starting values for the loop. The object fields begin as null and the ints as 0,
                // and the mask check later rejects any element that was never read.
                seenMask = 0;
                fromDate = null;
                toDate = null;
                claimAmount = null;
                numberOfCalls = 0;
                duration = 0;
                // Reads elements in any order until DECODE_DONE, setting each element's bit. A
                // repeated int element overwrites the previous value, and an index above 4 throws
                // UnknownFieldException.
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        fromDate = beginStructure.decodeSerializableElement(serialDescriptor, 0, LocalDateIsoLenientSerializer.INSTANCE, fromDate);
                        seenMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        toDate = beginStructure.decodeSerializableElement(serialDescriptor, 1, LocalDateIsoLenientSerializer.INSTANCE, toDate);
                        seenMask |= 2;
                    } else if (decodeElementIndex == 2) {
                        numberOfCalls = beginStructure.decodeIntElement(serialDescriptor, 2);
                        seenMask |= 4;
                    } else if (decodeElementIndex == 3) {
                        duration = beginStructure.decodeIntElement(serialDescriptor, 3);
                        seenMask |= 8;
                    } else if (decodeElementIndex == 4) {
                        claimAmount = beginStructure.decodeSerializableElement(serialDescriptor, 4, ClaimAmount.$serializer.INSTANCE, claimAmount);
                        seenMask |= 16;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // The mask constructor rejects the result unless all five bits are set.
            return new IDDPhoneCall(seenMask, fromDate, toDate, numberOfCalls, duration, claimAmount, null);
        }
    }
}
