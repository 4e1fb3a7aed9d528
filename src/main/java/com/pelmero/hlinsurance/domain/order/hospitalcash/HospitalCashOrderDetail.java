/*
 * Holds the people and plan data of one hospital cash order and converts it to and from
 * kotlinx.serialization formats. That data is a required policy holder, an optional spouse,
 * optional children, the holder's occupation, the plan info and optional voucher codes. Encoding
 * goes through the nested $serializer, which opens a structure and hands the element writes to
 * write$Self. Decoding runs the reverse path: it fills locals, marks each element it reads in a
 * bit mask, and passes both to the mask-checking constructor. Element indices 0 to 5 are shared by
 * position between the descriptor, write$Self, childSerializers and deserialize, so all four must
 * change together.
 */
package com.pelmero.hlinsurance.domain.order.hospitalcash;

import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * All six properties are final, and equals, hashCode and toString are value-based over every one
 * of them.
 */
@Serializable
public final class HospitalCashOrderDetail {
    /**
     * May be null; null and an empty list are different values here, both for equals and for
     * hashCode, where null counts as 0.
     */
    private final List<Person> children;

    private final HospitalCashOrderInfo orderInfo;

    private final PolicyHolder policyHolder;

    /**
     * Rejected when null by the public constructor and written with encodeStringElement, so unlike
     * spouse, children and vouchers it has no null form.
     */
    private final String policyHolderOccupation;

    /**
     * Nullable; written with encodeNullableSerializableElement, so an absent spouse is still
     * emitted as a null element rather than skipped.
     */
    private final Person spouse;

    /**
     * Nullable list of plain strings, encoded through a list serializer of StringSerializer at
     * element index 5.
     */
    private final List<String> vouchers;

    /**
     * Entry point for callers that need the serializer without naming the nested $serializer class
     * directly.
     */
    public static final Companion Companion = new Companion(null);

    // Used by the generated serializer; each bit of seen1 marks a decoded property, all six are required.
    public HospitalCashOrderDetail(int seen1, PolicyHolder policyHolder, Person spouse, List<Person> children, String policyHolderOccupation, HospitalCashOrderInfo hospitalCashOrderInfo, List<String> vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        // 63 has the low six bits set, one per element. Example: a payload without Vouchers leaves
        // bit 0x20 clear, so seen1 is 31, 31 & 63 = 31, and the missing-field exception is thrown.
        // Only presence is checked: an explicit null Spouse still sets its bit and passes.
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, $serializer.INSTANCE.getDescriptor());
        }
        // Values are stored without the null checks of the public constructor; the non-nullable
        // elements 0, 3 and 4 come from non-nullable element decoders.
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.policyHolderOccupation = policyHolderOccupation;
        this.orderInfo = hospitalCashOrderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Rejects a null policyHolder, policyHolderOccupation or orderInfo; spouse, children and
     * vouchers may be null, and the lists are stored as the references passed in.
     */
    public HospitalCashOrderDetail(PolicyHolder policyHolder, Person spouse, List<Person> children, String policyHolderOccupation, HospitalCashOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(policyHolderOccupation, "policyHolderOccupation");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.policyHolderOccupation = policyHolderOccupation;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Writes all six elements in index order, since none is optional. The three nullable ones go
     * through the nullable encoder, so a null is handed to the format as a value instead of being
     * left out.
     */
    public static final void write$Self(HospitalCashOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeNullableSerializableElement(serialDesc, 1, Person.$serializer.INSTANCE, self.spouse);
        // A fresh list serializer wrapping the Person serializer is built on each call; its
        // element type must match childSerializers index 2.
        output.encodeNullableSerializableElement(serialDesc, 2, new ArrayListSerializer(Person.$serializer.INSTANCE), self.children);
        output.encodeStringElement(serialDesc, 3, self.policyHolderOccupation);
        output.encodeSerializableElement(serialDesc, 4, HospitalCashOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), self.vouchers);
    }

    @Override
    public boolean equals(Object other) {
        // Same instance short-circuits; otherwise every field is compared with
        // Intrinsics.areEqual, which accepts null on either side.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HospitalCashOrderDetail)) {
            return false;
        }
        HospitalCashOrderDetail otherDetail = (HospitalCashOrderDetail) other;
        if (!Intrinsics.areEqual(this.policyHolder, otherDetail.policyHolder) || !Intrinsics.areEqual(this.spouse, otherDetail.spouse) || !Intrinsics.areEqual(this.children, otherDetail.children) || !Intrinsics.areEqual(this.policyHolderOccupation, otherDetail.policyHolderOccupation) || !Intrinsics.areEqual(this.orderInfo, otherDetail.orderInfo) || !Intrinsics.areEqual(this.vouchers, otherDetail.vouchers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-fold in element order: ((((holder*31 + spouse)*31 + children)*31 +
        // occupation)*31 + info)*31 + vouchers, with a null field contributing 0 and int overflow
        // wrapping silently. The local hashCode is reused below to hold the children and then the
        // vouchers hash.
        int hashCode = this.policyHolder.hashCode() * 31;
        Person spouse = this.spouse;
        int result = spouse == null ? 0 : spouse.hashCode();
        int spouseResult = (hashCode + result) * 31;
        List<Person> children = this.children;
        if (children == null) {
            hashCode = 0;
        } else {
            hashCode = children.hashCode();
        }
        // Folds in children, occupation and orderInfo; occupation and orderInfo are dereferenced
        // directly because the constructors keep them non-null.
        int orderInfoResult = ((((spouseResult + hashCode) * 31) + this.policyHolderOccupation.hashCode()) * 31 + this.orderInfo.hashCode()) * 31;
        List<String> vouchers = this.vouchers;
        if (vouchers == null) {
            hashCode = 0;
        } else {
            hashCode = vouchers.hashCode();
        }
        return orderInfoResult + hashCode;
    }

    @Override
    public String toString() {
        PolicyHolder policyHolder = this.policyHolder;
        Person spouse = this.spouse;
        List<Person> children = this.children;
        String policyHolderOccupation = this.policyHolderOccupation;
        // Lists every field, each through its own toString, with null fields printed as "null".
        return "HospitalCashOrderDetail(policyHolder=" + policyHolder + ", spouse=" + spouse + ", children=" + children + ", policyHolderOccupation=" + policyHolderOccupation + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always returns the single shared $serializer instance.
         */
        public final KSerializer<HospitalCashOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; the descriptor is built once in the static block and shared by every
     * encode and decode.
     */
    public static final class $serializer implements GeneratedSerializer<HospitalCashOrderDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Serial name is the fully qualified class name, with a capacity of six elements.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderDetail", INSTANCE, 6);
            // Element names are PascalCase and differ from the field names; each is added with
            // optional false, so every element must appear in the input even when its value may be
            // null.
            serialDescriptor.addElement("PolicyHolder", false);
            serialDescriptor.addElement("Spouse", false);
            serialDescriptor.addElement("Children", false);
            serialDescriptor.addElement("PolicyHolderOccupation", false);
            serialDescriptor.addElement("OrderInfo", false);
            serialDescriptor.addElement("Vouchers", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Position i here must be the serializer used for element i in write$Self and deserialize;
         * indices 1, 2 and 5 are wrapped as nullable.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[6];
            serializers[0] = PolicyHolder.$serializer.INSTANCE;
            Person.$serializer personSerializer = Person.$serializer.INSTANCE;
            serializers[1] = BuiltinSerializersKt.getNullable(personSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(personSerializer));
            serializers[3] = StringSerializer.INSTANCE;
            serializers[4] = HospitalCashOrderInfo.$serializer.INSTANCE;
            serializers[5] = BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE));
            return serializers;
        }

        @Override
        public HospitalCashOrderDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            PolicyHolder policyHolder = null;
            Person spouse = null;
            List<Person> children = null;
            String policyHolderOccupation = null;
            HospitalCashOrderInfo orderInfo = null;
            List<String> vouchers = null;
            int seen;
            // Formats that promise all elements in declared order take this branch: each element
            // is read once and the mask is set to 63 without tracking.
            if (input.decodeSequentially()) {
                policyHolder = input.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                Person.$serializer personSerializer = Person.$serializer.INSTANCE;
                spouse = input.decodeNullableSerializableElement(descriptor, 1, personSerializer, null);
                children = (List<Person>) input.decodeNullableSerializableElement(descriptor, 2, new ArrayListSerializer<>(personSerializer), null);
                policyHolderOccupation = input.decodeStringElement(descriptor, 3);
                orderInfo = input.decodeSerializableElement(descriptor, 4, HospitalCashOrderInfo.$serializer.INSTANCE, null);
                vouchers = (List<String>) input.decodeNullableSerializableElement(descriptor, 5, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                seen = 63;
            } else {
                seen = 0;
                boolean reading = true;
                // Otherwise elements may arrive in any order until DECODE_DONE, and each case sets
                // its own bit for the constructor to check.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed as the previous value, so how a repeated
                            // element combines with an earlier one is up to the format.
                            policyHolder = input.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            seen |= 1;
                            break;
                        case 1:
                            spouse = input.decodeNullableSerializableElement(descriptor, 1, Person.$serializer.INSTANCE, spouse);
                            seen |= 2;
                            break;
                        case 2:
                            children = (List<Person>) input.decodeNullableSerializableElement(descriptor, 2, new ArrayListSerializer<>(Person.$serializer.INSTANCE), children);
                            seen |= 4;
                            break;
                        case 3:
                            policyHolderOccupation = input.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            orderInfo = input.decodeSerializableElement(descriptor, 4, HospitalCashOrderInfo.$serializer.INSTANCE, orderInfo);
                            seen |= 0x10;
                            break;
                        case 5:
                            vouchers = (List<String>) input.decodeNullableSerializableElement(descriptor, 5, new ArrayListSerializer<>(StringSerializer.INSTANCE), vouchers);
                            seen |= 0x20;
                            break;
                        default:
                            // Any index outside 0 to 5 aborts decoding instead of being ignored.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, and the constructor then runs the
            // missing-element check on the collected mask.
            input.endStructure(descriptor);
            return new HospitalCashOrderDetail(seen, policyHolder, spouse, children, policyHolderOccupation, orderInfo, vouchers, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HospitalCashOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            HospitalCashOrderDetail.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
