/*
 * Holds the data for one accident order as an immutable value: policy holder, optional spouse and
 * children, two occupations, order info and optional vouchers, with a kotlinx.serialization
 * serializer. Encoding goes through $serializer.serialize, which opens a structure and hands the
 * object to write$Self, which writes elements 0 to 6 in order. Decoding goes through
 * $serializer.deserialize, which collects the fields plus a bitmask of the elements it saw, then
 * calls the marker constructor, which rejects any object missing an element. The element index
 * links the descriptor, childSerializers, write$Self and deserialize, so the four must change
 * together.
 */
package com.pelmero.hlinsurance.domain.order.accident;

import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AccidentVerifyOrderDetail {
    /**
     * Static holder whose serializer() returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    private final PolicyHolder policyHolder;
    private final Person spouse;
    /**
     * May be null, and null is distinct from an empty list: equals and hashCode treat the two
     * differently.
     */
    private final List<Person> children;
    private final String policyHolderOccupation;
    private final String spouseOccupation;
    private final AccidentOrderInfo orderInfo;
    private final List<String> vouchers;

    // Used by the serializer; all seven fields must have been read.
    public AccidentVerifyOrderDetail(int seen, PolicyHolder policyHolder, Person spouse, List children,
            String policyHolderOccupation, String spouseOccupation, AccidentOrderInfo orderInfo, List vouchers,
            SerializationConstructorMarker marker) {
        // 0x7f keeps the low seven bits, one per element index. For example, if Vouchers (bit 64)
        // never arrived, seen is 63, the check fails and MissingFieldException names the absent
        // element. Nullable fields are not exempt: they are registered as required, so each must
        // appear, even as an explicit null.
        if (127 != (seen & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.policyHolderOccupation = policyHolderOccupation;
        this.spouseOccupation = spouseOccupation;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * policyHolder, policyHolderOccupation and orderInfo are checked at once and throw on null.
     * spouse, children, spouseOccupation and vouchers may be null.
     */
    public AccidentVerifyOrderDetail(PolicyHolder policyHolder, Person spouse, List<Person> children,
            String policyHolderOccupation, String spouseOccupation, AccidentOrderInfo orderInfo,
            List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(policyHolderOccupation, "policyHolderOccupation");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.policyHolderOccupation = policyHolderOccupation;
        this.spouseOccupation = spouseOccupation;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Single shared instance. Its descriptor is built once, in the static block below.
     */
    public static final class $serializer implements GeneratedSerializer<AccidentVerifyOrderDetail> {
        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Seven elements, in the index order that the read and write code uses. The false flag
            // marks each element as required, which is why the decode mask must reach 127.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.order.accident.AccidentVerifyOrderDetail", INSTANCE, 7);
            serialDescriptor.addElement("PolicyHolder", false);
            serialDescriptor.addElement("Spouse", false);
            serialDescriptor.addElement("Children", false);
            serialDescriptor.addElement("PolicyHolderOccupation", false);
            serialDescriptor.addElement("SpouseOccupation", false);
            serialDescriptor.addElement("OrderInfo", false);
            serialDescriptor.addElement("Vouchers", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AccidentVerifyOrderDetail accidentVerifyOrderDetail) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(accidentVerifyOrderDetail, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            // write$Self writes into the open composite, so it must run between beginStructure and
            // endStructure.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            AccidentVerifyOrderDetail.write$Self(accidentVerifyOrderDetail, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot i must hold the serializer for element i. The nullable fields are wrapped with
            // getNullable so null is a legal value for them; elements 0, 3 and 5 are not wrapped.
            KSerializer[] serializers = new KSerializer[7];
            serializers[0] = PolicyHolder.$serializer.INSTANCE;
            serializers[1] = BuiltinSerializersKt.getNullable(Person.$serializer.INSTANCE);
            serializers[2] = BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(Person.$serializer.INSTANCE));
            serializers[3] = StringSerializer.INSTANCE;
            serializers[4] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[5] = AccidentOrderInfo.$serializer.INSTANCE;
            serializers[6] = BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE));
            return serializers;
        }

        @Override
        public AccidentVerifyOrderDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Object policyHolder = null;
            Object spouse = null;
            Object children = null;
            Object policyHolderOccupation = null;
            Object spouseOccupation = null;
            Object orderInfo = null;
            Object vouchers = null;
            // Collects bit k for each element index k that is read. It becomes the seen mask that
            // the constructor checks.
            int i = 0;
            // When the decoder reports that elements come in declared order, all seven are read
            // straight through and the mask is set to 127 without reading any keys.
            if (input.decodeSequentially()) {
                policyHolder = input.decodeSerializableElement(
                        serialDescriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                spouse = input.decodeNullableSerializableElement(
                        serialDescriptor, 1, Person.$serializer.INSTANCE, null);
                children = input.decodeNullableSerializableElement(
                        serialDescriptor, 2, new ArrayListSerializer(Person.$serializer.INSTANCE), null);
                policyHolderOccupation = input.decodeStringElement(serialDescriptor, 3);
                spouseOccupation = input.decodeNullableSerializableElement(
                        serialDescriptor, 4, StringSerializer.INSTANCE, null);
                orderInfo = input.decodeSerializableElement(
                        serialDescriptor, 5, AccidentOrderInfo.$serializer.INSTANCE, null);
                vouchers = input.decodeNullableSerializableElement(
                        serialDescriptor, 6, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                i = 127;
            } else {
                boolean decoding = true;
                while (decoding) {
                    // Otherwise the decoder yields indices in any order until DECODE_DONE. Each
                    // case passes the previous value so a repeated element can be merged, and
                    // ORing the same bit again means a repeat never counts twice.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            policyHolder = input.decodeSerializableElement(serialDescriptor, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            i |= 1;
                            break;
                        case 1:
                            spouse = input.decodeNullableSerializableElement(
                                    serialDescriptor, 1, Person.$serializer.INSTANCE, spouse);
                            i |= 2;
                            break;
                        case 2:
                            children = input.decodeNullableSerializableElement(
                                    serialDescriptor, 2, new ArrayListSerializer(Person.$serializer.INSTANCE), children);
                            i |= 4;
                            break;
                        case 3:
                            policyHolderOccupation = input.decodeStringElement(serialDescriptor, 3);
                            i |= 8;
                            break;
                        case 4:
                            spouseOccupation = input.decodeNullableSerializableElement(
                                    serialDescriptor, 4, StringSerializer.INSTANCE, spouseOccupation);
                            i |= 16;
                            break;
                        case 5:
                            orderInfo = input.decodeSerializableElement(
                                    serialDescriptor, 5, AccidentOrderInfo.$serializer.INSTANCE, orderInfo);
                            i |= 32;
                            break;
                        case 6:
                            vouchers = input.decodeNullableSerializableElement(
                                    serialDescriptor, 6, new ArrayListSerializer(StringSerializer.INSTANCE), vouchers);
                            i |= 64;
                            break;
                        default:
                            // An index outside 0 to 6 has no field to hold it, so decoding stops
                            // with an error.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field error is raised only
            // after the whole input object has been consumed.
            input.endStructure(serialDescriptor);
            // Each cast matches the serializer used for that slot. A slot that was never decoded
            // stays null and is caught by the mask check in the constructor.
            return new AccidentVerifyOrderDetail(
                    i,
                    (PolicyHolder) policyHolder,
                    (Person) spouse,
                    (List) children,
                    (String) policyHolderOccupation,
                    (String) spouseOccupation,
                    (AccidentOrderInfo) orderInfo,
                    (List) vouchers,
                    (SerializationConstructorMarker) null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Writes all seven elements in index order, nulls included. The nullable fields go through
     * encodeNullableSerializableElement, so the output always carries every element, which is what
     * deserialize demands.
     */
    public static final void write$Self(AccidentVerifyOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeNullableSerializableElement(serialDesc, 1, Person.$serializer.INSTANCE, self.spouse);

        output.encodeNullableSerializableElement(serialDesc, 2, new ArrayListSerializer<>(Person.$serializer.INSTANCE), self.children);

        output.encodeStringElement(serialDesc, 3, self.policyHolderOccupation);
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.spouseOccupation);
        output.encodeSerializableElement(serialDesc, 5, AccidentOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeNullableSerializableElement(serialDesc, 6, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an unused marker argument so that the static Companion field can be created
         * through the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<AccidentVerifyOrderDetail> serializer() {
            return AccidentVerifyOrderDetail.$serializer.INSTANCE;
        }
    }

    /**
     * Equal only to another AccidentVerifyOrderDetail whose seven fields all match under
     * Intrinsics.areEqual, which treats two nulls as equal. Lists compare element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccidentVerifyOrderDetail)) {
            return false;
        }
        AccidentVerifyOrderDetail accidentVerifyOrderDetail = (AccidentVerifyOrderDetail) o;
        if (!Intrinsics.areEqual(this.policyHolder, accidentVerifyOrderDetail.policyHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spouse, accidentVerifyOrderDetail.spouse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.children, accidentVerifyOrderDetail.children)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyHolderOccupation, accidentVerifyOrderDetail.policyHolderOccupation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spouseOccupation, accidentVerifyOrderDetail.spouseOccupation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderInfo, accidentVerifyOrderDetail.orderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vouchers, accidentVerifyOrderDetail.vouchers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a 31-based hash over the fields in declaration order, with null counting as 0, so
        // it agrees with equals. The 31 step for children is applied on the next line. Trace with
        // hash 1 for each non-null field and every nullable field null: 31, then 961, then 961,
        // then (961*31+1)*31 = 923552, then 28630112, then (28630112+1)*31 = 887533503, and
        // vouchers adds 0.
        int policyHolderHash = (this.policyHolder.hashCode() * 31);
        Person person = this.spouse;
        int withSpouse = (policyHolderHash + (person == null ? 0 : person.hashCode())) * 31;
        List<Person> childList = this.children;
        int withChildren = (withSpouse + (childList == null ? 0 : childList.hashCode()));
        int withOccupation = (withChildren * 31 + this.policyHolderOccupation.hashCode()) * 31;
        String occupation = this.spouseOccupation;
        int spouseOccupationHash;
        if (occupation == null) {
            spouseOccupationHash = 0;
        } else {
            spouseOccupationHash = occupation.hashCode();
        }
        int withSpouseOccupation = (withOccupation + spouseOccupationHash) * 31;
        int withOrderInfo = (withSpouseOccupation + this.orderInfo.hashCode()) * 31;
        List<String> voucherList = this.vouchers;
        int vouchersHash;
        if (voucherList == null) {
            vouchersHash = 0;
        } else {
            vouchersHash = voucherList.hashCode();
        }
        return withOrderInfo + vouchersHash;
    }

    @Override
    public String toString() {
        // Lists all seven fields, and null fields print as "null".
        return "AccidentVerifyOrderDetail(policyHolder=" + this.policyHolder + ", spouse=" + this.spouse + ", children=" + this.children + ", policyHolderOccupation=" + this.policyHolderOccupation + ", spouseOccupation=" + this.spouseOccupation + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ')';
    }
}
