/*
 * Describes one overseas-student insurance order: the education institution, the order info with
 * its start date, the policy holder, up to two children and an optional list of voucher strings.
 * Its nested $serializer decodes the six elements into a seen bitmask, and the marker constructor
 * rejects input unless all six bits are set. Nested values are delegated to the $serializer
 * singletons of their own types, while Encoding runs through serialize and write$Self in the same
 * element order. It also provides value-style equals, hashCode and toString over all six fields.
 */
package com.pelmero.hlinsurance.domain.order.overseastudent;

import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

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

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable; each field is assigned once in a constructor, and the vouchers list is stored as
 * passed in.
 */
@Serializable
public final class OverseasStudentOrderDetail {
    public static final Companion Companion = new Companion(null);
    /**
     * Nullable; element 3 of the serial form.
     */
    private final Person child;
    /**
     * Non-null under the public constructor; element 0, encoded by OverseasEducationInstitution's
     * own serializer.
     */
    private final OverseasEducationInstitution educationInstitution;
    /**
     * Non-null under the public constructor; element 1.
     */
    private final OverseasStudentOrderInfo orderInfo;
    /**
     * Nullable second child; element 4, and it uses the same Person serializer as child.
     */
    private final Person otherChild;
    /**
     * Non-null under the public constructor; element 2.
     */
    private final PolicyHolder policyHolder;
    /**
     * Nullable list of strings; element 5, read and written with an ArrayListSerializer of
     * strings.
     */
    private final List<String> vouchers;

    /**
     * Singleton serializer. Its six element indices double as bit positions in the seen mask used
     * by deserialize and the marker constructor.
     */
    public static final class $serializer implements GeneratedSerializer<OverseasStudentOrderDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The element count of 6 must match the number of addElement calls, and the order sets
            // each element's index and bit: EducationInstitution is bit 1, Vouchers is bit 32.
            PluginGeneratedSerialDescriptor serialDesc =
                    new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderDetail", INSTANCE, 6);
            // All six are marked not optional, so keys for the nullable Child, OtherChild and
            // Vouchers must still be present, with a null value if needed.
            serialDesc.addElement("EducationInstitution", false);
            serialDesc.addElement("OrderInfo", false);
            serialDesc.addElement("PolicyHolder", false);
            serialDesc.addElement("Child", false);
            serialDesc.addElement("OtherChild", false);
            serialDesc.addElement("Vouchers", false);
            descriptor = serialDesc;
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
        public KSerializer<?>[] childSerializers() {
            // Element serializers in index order. The first three are used as they are, and the
            // last three are wrapped with getNullable to match the nullable fields.
            return new KSerializer[]{OverseasEducationInstitution.$serializer.INSTANCE, OverseasStudentOrderInfo.$serializer.INSTANCE, PolicyHolder.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(Person.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Person.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE))};
        }

        @Override
        public OverseasStudentOrderDetail deserialize(Decoder decoder) {
            Object policyHolder;
            Object educationInstitution;
            Object child;
            Object otherChild;
            Object vouchers;
            Object orderInfo;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Sequential mode reads all six elements in order, so every bit counts as seen and the
            // mask is 63 (binary 111111).
            if (input.decodeSequentially()) {
                // Null is passed as the old value because nothing has been read for this element
                // yet.
                educationInstitution = input.decodeSerializableElement(serialDesc, 0, OverseasEducationInstitution.$serializer.INSTANCE, (Object) null);
                orderInfo = input.decodeSerializableElement(serialDesc, 1, OverseasStudentOrderInfo.$serializer.INSTANCE, (Object) null);
                policyHolder = input.decodeSerializableElement(serialDesc, 2, PolicyHolder.$serializer.INSTANCE, (Object) null);
                child = input.decodeNullableSerializableElement(serialDesc, 3, Person.$serializer.INSTANCE, (Object) null);
                otherChild = input.decodeNullableSerializableElement(serialDesc, 4, Person.$serializer.INSTANCE, (Object) null);
                // A new list serializer is built on each call here, in the loop below and in
                // write$Self.
                vouchers = input.decodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), (Object) null);
                seen = 63;
            } else {
                // In indexed mode every element starts as null and gains its bit only when read,
                // so an absent key leaves its bit clear for the constructor check.
                seen = 0;
                boolean reading = true;
                educationInstitution = null;
                orderInfo = null;
                policyHolder = null;
                child = null;
                otherChild = null;
                vouchers = null;
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // Passing the current value as the old value lets a repeated key be
                            // read with the earlier result available.
                            educationInstitution = input.decodeSerializableElement(serialDesc, 0, OverseasEducationInstitution.$serializer.INSTANCE, educationInstitution);
                            seen |= 1;
                            break;
                        case 1:
                            orderInfo = input.decodeSerializableElement(serialDesc, 1, OverseasStudentOrderInfo.$serializer.INSTANCE, orderInfo);
                            seen |= 2;
                            break;
                        case 2:
                            policyHolder = input.decodeSerializableElement(serialDesc, 2, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            seen |= 4;
                            break;
                        case 3:
                            // A null Person here still sets bit 8, because an explicit null counts
                            // as present.
                            child = input.decodeNullableSerializableElement(serialDesc, 3, Person.$serializer.INSTANCE, child);
                            seen |= 8;
                            break;
                        case 4:
                            otherChild = input.decodeNullableSerializableElement(serialDesc, 4, Person.$serializer.INSTANCE, otherChild);
                            seen |= 16;
                            break;
                        case 5:
                            vouchers = input.decodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), vouchers);
                            seen |= 32;
                            break;
                        default:
                            // Indices outside 0 to 5 abort decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closing the structure before construction means a missing-field error comes only
            // after the input has been read completely.
            input.endStructure(serialDesc);
            // The raw List cast carries the decoded ArrayList into the List<String> parameter
            // without an element check.
            return new OverseasStudentOrderDetail(seen, (OverseasEducationInstitution) educationInstitution, (OverseasStudentOrderInfo) orderInfo, (PolicyHolder) policyHolder, (Person) child, (Person) otherChild, (List) vouchers, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, OverseasStudentOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Field order and null handling live in write$Self; this method only brackets it with
            // begin and end.
            OverseasStudentOrderDetail.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared singleton serializer for this type.
         */
        public final KSerializer<OverseasStudentOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Writes the six elements in descriptor order. The first three are encoded as non-null values,
     * and child, otherChild and vouchers are encoded nullably, so a null is written as an explicit
     * value.
     */
    public static final void write$Self(OverseasStudentOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, OverseasEducationInstitution.$serializer.INSTANCE, self.educationInstitution);
        output.encodeSerializableElement(serialDesc, 1, OverseasStudentOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeSerializableElement(serialDesc, 2, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        // One Person serializer reference serves both child elements.
        Person.$serializer personSerializer = Person.$serializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 3, personSerializer, self.child);
        output.encodeNullableSerializableElement(serialDesc, 4, personSerializer, self.otherChild);
        output.encodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), self.vouchers);
    }

    // Used by the generated serializer; every one of the six fields is required.
    public OverseasStudentOrderDetail(int seen, OverseasEducationInstitution educationInstitution, OverseasStudentOrderInfo orderInfo, PolicyHolder policyHolder, Person child, Person otherChild, List<String> vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        // 63 covers bits 1 to 32. Input without OtherChild (16) gives seen = 47, so 47 & 63 is not
        // 63 and the exception reports the missing element.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.educationInstitution = educationInstitution;
        this.orderInfo = orderInfo;
        this.policyHolder = policyHolder;
        this.child = child;
        this.otherChild = otherChild;
        this.vouchers = vouchers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof OverseasStudentOrderDetail)) {
            return false;
        }
        OverseasStudentOrderDetail other = (OverseasStudentOrderDetail) obj;
        if (!Intrinsics.areEqual(this.educationInstitution, other.educationInstitution)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderInfo, other.orderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyHolder, other.policyHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.child, other.child)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherChild, other.otherChild)) {
            return false;
        }
        return Intrinsics.areEqual(this.vouchers, other.vouchers);
    }

    @Override
    public int hashCode() {
        // These three calls assume non-null fields, as the public constructor ensures. The
        // nullable fields below add 0 when null.
        int educationInstitutionHash = this.educationInstitution.hashCode();
        int orderInfoHash = this.orderInfo.hashCode();
        int policyHolderHash = this.policyHolder.hashCode();
        Person child = this.child;
        int vouchersHash = 0;
        int childHash = child == null ? 0 : child.hashCode();
        Person otherChild = this.otherChild;
        int otherChildHash = otherChild == null ? 0 : otherChild.hashCode();
        List<String> vouchers = this.vouchers;
        if (vouchers != null) {
            vouchersHash = vouchers.hashCode();
        }
        // Standard 31-multiplier combination in field order, wrapping on int overflow. For
        // example, hashes 1, 2 and 3 with the last three fields null give
        // ((((1·31+2)·31+3)·31)·31)·31 = 30565566.
        return (((((((((educationInstitutionHash * 31) + orderInfoHash) * 31) + policyHolderHash) * 31) + childHash) * 31) + otherChildHash) * 31) + vouchersHash;
    }

    @Override
    public String toString() {
        // Lists all six fields, printing null for absent ones and using each nested value's own
        // toString.
        return "OverseasStudentOrderDetail(educationInstitution=" + this.educationInstitution + ", orderInfo=" + this.orderInfo + ", policyHolder=" + this.policyHolder + ", child=" + this.child + ", otherChild=" + this.otherChild + ", vouchers=" + this.vouchers + ')';
    }

    /**
     * Only the first three parameters are null-checked, which fails before any field is assigned.
     * child, otherChild and vouchers may be null.
     */
    public OverseasStudentOrderDetail(OverseasEducationInstitution educationInstitution, OverseasStudentOrderInfo orderInfo, PolicyHolder policyHolder, Person child, Person otherChild, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(educationInstitution, "educationInstitution");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        this.educationInstitution = educationInstitution;
        this.orderInfo = orderInfo;
        this.policyHolder = policyHolder;
        this.child = child;
        this.otherChild = otherChild;
        this.vouchers = vouchers;
    }
}
