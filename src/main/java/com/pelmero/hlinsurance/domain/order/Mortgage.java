/*
 * Holds a mortgage's bank name, branch address and an optional list of joint owners as an
 * immutable value, and maps it to and from any kotlinx.serialization format. Encoding runs from
 * $serializer.serialize into writeSelf, which writes the three elements in descriptor order.
 * Decoding runs through $serializer.deserialize, which collects the elements and a bitmask of
 * those it saw, then hands both to the bitmask constructor, which rejects any missing field. The
 * nested address and joint-owner values go through the $serializer singletons of OrderAddress and
 * MortgageJointOwner.
 */
package com.pelmero.hlinsurance.domain.order;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Mortgage {
    /**
     * Companion.serializer() lets callers get the serializer without naming the nested $serializer
     * class.
     */
    public static final Companion Companion = new Companion(null);
    private final String bank;
    private final OrderAddress bankBranchAddress;
    /**
     * May be null; writeSelf still writes it as an explicit null element, and hashCode counts a
     * null list as 0.
     */
    private final List<MortgageJointOwner> jointOwners;

    /**
     * Writes elements at indexes 0, 1 and 2, matching the order of addElement in the descriptor;
     * formats keyed by name see Bank, BankBranchAddress and JointOwners. Every element is written
     * unconditionally, including a null joint-owner list, because none is marked optional.
     */
    public static final void writeSelf(Mortgage self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.bank);
        output.encodeSerializableElement(serialDesc, 1, OrderAddress.$serializer.INSTANCE, self.bankBranchAddress);
        output.encodeNullableSerializableElement(serialDesc, 2, new ArrayListSerializer(MortgageJointOwner.$serializer.INSTANCE), self.jointOwners);
    }

    /**
     * Called from deserialize with bit 0 for bank, bit 1 for the address and bit 2 for joint
     * owners. The joint-owner list may be null, but its element must still be present in the
     * input; an explicit null sets bit 2.
     */
    public Mortgage(int seen, String bank, OrderAddress bankBranchAddress, List jointOwners, SerializationConstructorMarker serializationConstructorMarker) {
        // All three fields are required; the bitmask records which ones were decoded
        if (7 != (seen & 7)) {
            // For example, seen = 5 means bank and joint owners were decoded but bit 1 is clear,
            // so this throws; the descriptor lets the exception report which elements are missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.bank = bank;
        this.bankBranchAddress = bankBranchAddress;
        this.jointOwners = jointOwners;
    }

    /**
     * Constructor for callers: bank and address must be non-null (checkNotNullParameter throws
     * otherwise), while jointOwners may be null.
     */
    public Mortgage(String bank, OrderAddress bankBranchAddress, List<MortgageJointOwner> jointOwners) {
        Intrinsics.checkNotNullParameter(bank, "bank");
        Intrinsics.checkNotNullParameter(bankBranchAddress, "bankBranchAddress");
        this.bank = bank;
        this.bankBranchAddress = bankBranchAddress;
        this.jointOwners = jointOwners;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mortgage)) {
            return false;
        }
        Mortgage mortgage = (Mortgage) o;
        if (!Intrinsics.areEqual(this.bank, mortgage.bank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankBranchAddress, mortgage.bankBranchAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jointOwners, mortgage.jointOwners)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiply-by-31 scheme in field order. Bank and address are
        // dereferenced without a null check, and a null owner list adds 0.
        int result = (this.bank.hashCode() * 31 + this.bankBranchAddress.hashCode()) * 31;
        List<MortgageJointOwner> owners = this.jointOwners;
        return result + (owners == null ? 0 : owners.hashCode());
    }

    @Override
    public String toString() {
        return "Mortgage(bank=" + this.bank + ", bankBranchAddress=" + this.bankBranchAddress + ", jointOwners=" + this.jointOwners + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<Mortgage> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton that describes the three-element structure and drives encoding and decoding; the
     * static block creates INSTANCE first and then the descriptor that refers to it.
     */
    public static final class $serializer implements GeneratedSerializer<Mortgage> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer mortgageSerializer = new $serializer();
            INSTANCE = mortgageSerializer;
            // The serial name is the fully qualified class name, with 3 elements; the position of
            // each addElement call is the index that writeSelf and deserialize use.
            PluginGeneratedSerialDescriptor $this$apply = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.Mortgage", mortgageSerializer, 3);
            $this$apply.addElement("Bank", false);
            $this$apply.addElement("BankBranchAddress", false);
            $this$apply.addElement("JointOwners", false);
            descriptor = $this$apply;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Listed in element order; the list serializer is wrapped as nullable to match the
            // nullable JointOwners element.
            return new KSerializer[]{StringSerializer.INSTANCE, OrderAddress.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer(MortgageJointOwner.$serializer.INSTANCE))};
        }

        @Override
        public Mortgage deserialize(Decoder decoder) {
            int seen1;
            String bank = null;
            Object bankBranchAddress;
            Object jointOwners;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Formats that decode sequentially read all three elements in index order with no
            // index lookup, so seen is set straight to 7 (all three bits).
            if (beginStructure.decodeSequentially()) {
                bank = beginStructure.decodeStringElement(descriptor2, 0);
                bankBranchAddress = beginStructure.decodeSerializableElement(descriptor2, 1, OrderAddress.$serializer.INSTANCE, null);
                jointOwners = beginStructure.decodeNullableSerializableElement(descriptor2, 2, new ArrayListSerializer(MortgageJointOwner.$serializer.INSTANCE), null);
                seen1 = 7;
            } else {
                bankBranchAddress = null;
                jointOwners = null;
                seen1 = 0;
                boolean decoding = true;
                // Otherwise indexes arrive in any order until DECODE_DONE. Each decoded element
                // sets its bit, and a repeated element passes the earlier value in as the previous
                // value.
                while (decoding) {
                    int index = beginStructure.decodeElementIndex(descriptor2);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            bank = beginStructure.decodeStringElement(descriptor2, 0);
                            seen1 |= 1;
                        } else if (index == 1) {
                            bankBranchAddress = beginStructure.decodeSerializableElement(descriptor2, 1, OrderAddress.$serializer.INSTANCE, bankBranchAddress);
                            seen1 |= 2;
                        } else if (index == 2) {
                            jointOwners = beginStructure.decodeNullableSerializableElement(descriptor2, 2, new ArrayListSerializer(MortgageJointOwner.$serializer.INSTANCE), jointOwners);
                            seen1 |= 4;
                        } else {
                            // An index outside 0 to 2 throws instead of being skipped.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        decoding = false;
                    }
                }
            }
            // Closes the structure; missing fields are detected only afterwards, in the bitmask
            // constructor, not inside the loop.
            beginStructure.endStructure(descriptor2);
            return new Mortgage(seen1, bank, (OrderAddress) bankBranchAddress, (List) jointOwners, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Mortgage value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // writeSelf runs between beginStructure and endStructure, so its element writes land
            // inside this structure.
            Mortgage.writeSelf(value, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }
}
