/*
 * An immutable order-detail value, serialized with kotlinx.serialization as seven named elements:
 * policy holder, optional spouse, optional children list, policy holder occupation, optional
 * spouse occupation, nested AccidentOrderInfo and an optional list of voucher strings. Encoding
 * runs from Companion.serializer() through $serializer.serialize to writeSelf, which writes each
 * element in index order. Decoding reads elements into untyped locals and sets one bit per index
 * in a mask. It then passes the mask and values to the marker constructor, which rejects input
 * that lacks any element. Element indexes 0 to 6 must line up across the descriptor,
 * childSerializers, deserialize and writeSelf.
 */
package com.pelmero.hlinsurance.domain.order.accident;

import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class AccidentOrderDetail {

    /**
     * Required field: the public constructor rejects null here, and index 0 encodes it with the
     * non-nullable PolicyHolder serializer.
     */
    private final PolicyHolder policyHolder;
    /**
     * spouse, children, spouseOccupation and vouchers may be null; each is written through a
     * nullable wrapper, and hashCode counts a null one as 0.
     */
    private final Person spouse;
    private final List<Person> children;
    private final String policyHolderOccupation;
    private final String spouseOccupation;
    private final AccidentOrderInfo orderInfo;
    private final List<String> vouchers;
    public static final Companion Companion = new Companion(null);

    /**
     * Singleton serializer. The static block builds the descriptor once, so every encode and
     * decode call shares INSTANCE and descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<AccidentOrderDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The addElement calls fix indexes 0 to 6 and the serial names. These names are
            // capitalized and differ from the field names, so input keys must read PolicyHolder,
            // not policyHolder. Every element is passed false for optional, so even the nullable
            // ones must appear in the input.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.accident.AccidentOrderDetail", $serializer, 7);
            $serialDesc.addElement("PolicyHolder", false);
            $serialDesc.addElement("Spouse", false);
            $serialDesc.addElement("Children", false);
            $serialDesc.addElement("PolicyHolderOccupation", false);
            $serialDesc.addElement("SpouseOccupation", false);
            $serialDesc.addElement("OrderInfo", false);
            $serialDesc.addElement("Vouchers", false);
            descriptor = $serialDesc;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in index order; indexes 1, 2, 4 and 6 are wrapped with
            // getNullable, matching the four fields that accept null.
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(Person.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(Person.$serializer.INSTANCE)), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), AccidentOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE))};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public AccidentOrderDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Object spouse = null;
            Object children = null;
            Object spouseOccupation = null;
            Object policyHolderOccupation = null;
            Object orderInfo = null;
            Object vouchers = null;
            Object policyHolder = null;
            int seen = 0;
            // When the format promises elements in declaration order, all seven are read at fixed
            // indexes with no previous value, and the mask is set straight to 127 (bits 0 to 6).
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                policyHolder = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                spouse = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, Person.$serializer.INSTANCE, null);
                children = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, new ArrayListSerializer(Person.$serializer.INSTANCE), null);
                policyHolderOccupation = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                spouseOccupation = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, null);
                orderInfo = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, AccidentOrderInfo.$serializer.INSTANCE, null);
                vouchers = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                seen = 127;
            } else {
                // Keyed mode: decodeElementIndex yields indexes in input order until DECODE_DONE.
                // A repeated key is decoded again with the earlier value passed as previousValue,
                // and OR-ing its bit again changes nothing.
                while (true) {
                    int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (iDecodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    switch (iDecodeElementIndex) {
                        case 0:
                            policyHolder = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            seen |= 1;
                            break;
                        case 1:
                            spouse = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, Person.$serializer.INSTANCE, spouse);
                            seen |= 2;
                            break;
                        case 2:
                            children = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, new ArrayListSerializer(Person.$serializer.INSTANCE), children);
                            seen |= 4;
                            break;
                        case 3:
                            // decodeStringElement takes no previous value, so a repeated
                            // PolicyHolderOccupation key simply overwrites the earlier string.
                            policyHolderOccupation = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            spouseOccupation = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, spouseOccupation);
                            seen |= 16;
                            break;
                        case 5:
                            orderInfo = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, AccidentOrderInfo.$serializer.INSTANCE, orderInfo);
                            seen |= 32;
                            break;
                        case 6:
                            vouchers = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, new ArrayListSerializer(StringSerializer.INSTANCE), vouchers);
                            seen |= 64;
                            break;
                        default:
                            // Any index not declared in the descriptor ends decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(iDecodeElementIndex);
                    }
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // An element that never arrived leaves its local null and its bit clear, and the
            // constructor turns that into a missing-field error before the fields are stored.
            return new AccidentOrderDetail(seen, (PolicyHolder) policyHolder, (Person) spouse, (List) children, (String) policyHolderOccupation, (String) spouseOccupation, (AccidentOrderInfo) orderInfo, (List) vouchers, (SerializationConstructorMarker) null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, AccidentOrderDetail accidentOrderDetail) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(accidentOrderDetail, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            AccidentOrderDetail.writeSelf(accidentOrderDetail, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer.INSTANCE, the object a kotlinx.serialization format needs
         * to encode or decode this class.
         */
        public final KSerializer<AccidentOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only policyHolder, policyHolderOccupation and orderInfo are null-checked, so null for any of
     * them throws before a field is set; the other four accept null.
     */
    public AccidentOrderDetail(PolicyHolder policyHolder, Person spouse, List<Person> children, String policyHolderOccupation, String spouseOccupation, AccidentOrderInfo accidentOrderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(policyHolderOccupation, "policyHolderOccupation");
        Intrinsics.checkNotNullParameter(accidentOrderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.policyHolderOccupation = policyHolderOccupation;
        this.spouseOccupation = spouseOccupation;
        this.orderInfo = accidentOrderInfo;
        this.vouchers = vouchers;
    }

    // Used by the serializer; the bit mask records which elements were read, all of them are required.
    public AccidentOrderDetail(int seen, PolicyHolder policyHolder, Person spouse, List children, String policyHolderOccupation, String spouseOccupation, AccidentOrderInfo accidentOrderInfo, List vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        // 127 is binary 1111111, one bit per element. Example: input without Vouchers gives seen =
        // 63, and 63 & 127 = 63 ≠ 127, so throwMissingFieldException reports the missing element.
        // Only a mask with all seven low bits set passes, and no null check is made on the values.
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.policyHolderOccupation = policyHolderOccupation;
        this.spouseOccupation = spouseOccupation;
        this.orderInfo = accidentOrderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Hands all seven elements to the encoder in index order, writing nulls through
     * encodeNullableSerializableElement. The written elements therefore match the seven the
     * decoder requires.
     */
    public static final void writeSelf(AccidentOrderDetail accidentOrderDetail, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(accidentOrderDetail, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, PolicyHolder.$serializer.INSTANCE, accidentOrderDetail.policyHolder);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Person.$serializer.INSTANCE, accidentOrderDetail.spouse);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, new ArrayListSerializer(Person.$serializer.INSTANCE), accidentOrderDetail.children);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, accidentOrderDetail.policyHolderOccupation);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, accidentOrderDetail.spouseOccupation);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 5, AccidentOrderInfo.$serializer.INSTANCE, accidentOrderDetail.orderInfo);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, new ArrayListSerializer(StringSerializer.INSTANCE), accidentOrderDetail.vouchers);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AccidentOrderDetail)) {
                return false;
            }
            AccidentOrderDetail accidentOrderDetail = (AccidentOrderDetail) obj;
            if (!Intrinsics.areEqual(this.policyHolder, accidentOrderDetail.policyHolder) || !Intrinsics.areEqual(this.spouse, accidentOrderDetail.spouse) || !Intrinsics.areEqual(this.children, accidentOrderDetail.children) || !Intrinsics.areEqual(this.policyHolderOccupation, accidentOrderDetail.policyHolderOccupation) || !Intrinsics.areEqual(this.spouseOccupation, accidentOrderDetail.spouseOccupation) || !Intrinsics.areEqual(this.orderInfo, accidentOrderDetail.orderInfo) || !Intrinsics.areEqual(this.vouchers, accidentOrderDetail.vouchers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in declaration order with multiplier 31; each null nullable field
        // adds 0, so equal objects hash alike.
        int iHashCode = this.policyHolder.hashCode() * 31;
        Person person = this.spouse;
        int iHashCode2 = (((((iHashCode + (person != null ? person.hashCode() : 0)) * 31) + (this.children == null ? 0 : this.children.hashCode())) * 31) + this.policyHolderOccupation.hashCode()) * 31;
        String str = this.spouseOccupation;
        int iHashCode3 = ((((iHashCode2 + (str != null ? str.hashCode() : 0)) * 31) + this.orderInfo.hashCode()) * 31) + (this.vouchers != null ? this.vouchers.hashCode() : 0);
        return iHashCode3;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with nested objects and lists rendered through
        // their own toString.
        return "AccidentOrderDetail(policyHolder=" + this.policyHolder + ", spouse=" + this.spouse + ", children=" + this.children + ", policyHolderOccupation=" + this.policyHolderOccupation + ", spouseOccupation=" + this.spouseOccupation + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ')';
    }
}
