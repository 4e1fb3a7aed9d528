/*
 * Immutable value holding a transaction id, a list of policy-number strings, a list of Voucher
 * objects and a boolean flag, together with the kotlinx.serialization serializer that converts it.
 * On decoding, $serializer.deserialize reads the elements either in fixed order or by reported
 * index. It records each element it reads as one bit in a mask and passes that mask to the
 * mask-taking constructor, which throws unless all four bits are set. On encoding,
 * $serializer.serialize opens a structure and passes the fields to the static write method, which
 * emits them in element order 0 to 3.
 */
package com.pelmero.hlinsurance.domain.order;

import com.pelmero.hlinsurance.domain.voucher.Voucher;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class OrderOwner {
    /**
     * Entry point for callers that need the KSerializer; serializer() hands out the shared
     * $serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    private final boolean isMember;
    private final List<String> policyNos;
    private final String transactionId;
    private final List<Voucher> vouchers;

    /**
     * Only constructor, called by deserialize with the mask of elements read: bits 1, 2, 4 and 8
     * stand for TransactionId, PolicyNos, Vouchers and IsMember. Example: a mask of 7 (IsMember
     * absent) gives 7 & 15 = 7, which is not 15, so construction throws.
     */
    public OrderOwner(int seen1, String transactionId, List<String> policyNos, List<Voucher> vouchers, boolean isMember, SerializationConstructorMarker serializationConstructorMarker) {
        // seen1 marks which fields were present in the input; all four are required
        if (15 != (seen1 & 15)) {
            // The exception is built from seen1, the required mask 15 and the shared descriptor,
            // so it can name the absent elements; no object is created.
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, $serializer.INSTANCE.getDescriptor());
        }
        // Values are stored as passed; transactionId and policyNos may be null because their
        // element serializers are nullable.
        this.transactionId = transactionId;
        this.policyNos = policyNos;
        this.vouchers = vouchers;
        this.isMember = isMember;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final List<String> getPolicyNos() {
        return this.policyNos;
    }

    public final List<Voucher> getVouchers() {
        return this.vouchers;
    }

    public final boolean isMember() {
        return this.isMember;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderOwner)) {
            return false;
        }
        OrderOwner orderOwner = (OrderOwner) other;
        // All four fields must match; areEqual treats two nulls as equal, and list equality
        // depends on element order.
        return Intrinsics.areEqual(this.transactionId, orderOwner.transactionId) && Intrinsics.areEqual(this.policyNos, orderOwner.policyNos) && Intrinsics.areEqual(this.vouchers, orderOwner.vouchers) && this.isMember == orderOwner.isMember;
    }

    @Override
    public int hashCode() {
        String str = this.transactionId;
        // Combines the fields with the usual multiplier 31 in field order, with null transactionId
        // or policyNos adding 0. Example: null, null, an empty vouchers list (hash 1) and isMember
        // true gives ((0 + 0) * 31 + 1) * 31 + 1 = 32.
        int transactionIdHash = (str == null ? 0 : str.hashCode()) * 31;
        List<String> list = this.policyNos;
        // vouchers is dereferenced without a null check, unlike the two nullable fields before it.
        int combinedHash = (((transactionIdHash + (list != null ? list.hashCode() : 0)) * 31) + this.vouchers.hashCode()) * 31;
        boolean member = this.isMember;
        // true adds 1 and false adds 0 to the final sum.
        int memberHash = member ? 1 : 0;
        if (memberHash != 0) {
            memberHash = 1;
        }
        return combinedHash + memberHash;
    }

    @Override
    public String toString() {
        return "OrderOwner(transactionId=" + this.transactionId + ", policyNos=" + this.policyNos + ", vouchers=" + this.vouchers + ", isMember=" + this.isMember + ")";
    }

    /**
     * Callers must have opened the structure with beginStructure on this same descriptor and must
     * end it afterwards, as serialize does. Indexes 0 and 1 go through the nullable-element call,
     * so null values are written rather than skipped. None of the four elements is left out.
     */
    public static final void write(OrderOwner self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, self.transactionId);
        // The list serializer is rebuilt here and must keep the same shape as childSerializers
        // index 1 and the decode paths.
        output.encodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer<>(stringSerializer), self.policyNos);
        output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer<>(Voucher.$serializer.INSTANCE), self.vouchers);
        output.encodeBooleanElement(serialDesc, 3, self.isMember);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<OrderOwner> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer for OrderOwner. The descriptor is built once in the static block and is
     * used by both directions and by the constructor's missing-field check.
     */
    public static final class $serializer implements GeneratedSerializer<OrderOwner> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // The element names added below are the keys in the encoded form. Their order fixes
            // the indexes 0 to 3 used by write and deserialize. Each false flag marks an element
            // as not optional, which matches the constructor's demand for all four bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.OrderOwner", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("TransactionId", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyNos", false);
            pluginGeneratedSerialDescriptor.addElement("Vouchers", false);
            pluginGeneratedSerialDescriptor.addElement("IsMember", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element in index order. The first two are wrapped as nullable so
            // the format knows null is allowed there; vouchers and isMember are not.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(stringSerializer)), new ArrayListSerializer<>(Voucher.$serializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public OrderOwner deserialize(Decoder decoder) {
            List vouchers;
            List policyNos;
            int seen;
            boolean isMember;
            Object transactionId;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            Object decodedTransactionId = null;
            // In sequential mode the format delivers every element in order. Indexes 0 to 3 are
            // read directly and seen is set to 15 without tracking, so the constructor check
            // always passes on this path.
            if (composite.decodeSequentially()) {
                transactionId = composite.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                List decodedPolicyNos = (List) composite.decodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                vouchers = (List) composite.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer<>(Voucher.$serializer.INSTANCE), null);
                policyNos = decodedPolicyNos;
                seen = 15;
                isMember = composite.decodeBooleanElement(serialDesc, 3);
            } else {
                List decodedPolicyNos = null;
                List decodedVouchers = null;
                boolean decodedIsMember = false;
                int seenSoFar = 0;
                boolean decoding = true;
                // Otherwise the format reports which element comes next. Each branch decodes it,
                // passing the earlier value as the previous one, and ORs its bit into seenSoFar.
                // Example: input with only TransactionId and Vouchers gives 1 | 4 = 5, and the
                // constructor then throws.
                while (decoding) {
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        decodedTransactionId = composite.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, decodedTransactionId);
                        seenSoFar |= 1;
                    } else if (index == 1) {
                        decodedPolicyNos = composite.decodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer<>(StringSerializer.INSTANCE), decodedPolicyNos);
                        seenSoFar |= 2;
                    } else if (index == 2) {
                        decodedVouchers = composite.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer<>(Voucher.$serializer.INSTANCE), decodedVouchers);
                        seenSoFar |= 4;
                    } else {
                        if (index != 3) {
                            // Any index other than 0 to 3 or DECODE_DONE is not declared by the
                            // descriptor and aborts decoding.
                            throw new UnknownFieldException(index);
                        }
                        decodedIsMember = composite.decodeBooleanElement(serialDesc, 3);
                        seenSoFar |= 8;
                    }
                }
                vouchers = decodedVouchers;
                policyNos = decodedPolicyNos;
                seen = seenSoFar;
                isMember = decodedIsMember;
                transactionId = decodedTransactionId;
            }
            // The structure is closed before the object is built, so a missing-field exception
            // from the constructor comes after the input has been consumed.
            composite.endStructure(serialDesc);
            return new OrderOwner(seen, (String) transactionId, policyNos, vouchers, isMember, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, OrderOwner value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // write emits the elements between the structure's begin and end calls made here.
            OrderOwner.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
