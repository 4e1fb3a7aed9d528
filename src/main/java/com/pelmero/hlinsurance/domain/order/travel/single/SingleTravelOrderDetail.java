/*
 * Describes a single-trip travel order (the policy holder, an optional spouse, optional lists of
 * children and friends, the order info and optional voucher strings) and converts it to and from
 * kotlinx.serialization formats. The nested serializer's six-element descriptor fixes the indices
 * 0 to 5 that writeSelf and deserialize share. Decoding records each element in one bit of a mask,
 * and the marker constructor requires that mask to reach 63. Only policyHolder and orderInfo must
 * be non-null. The other four go through nullable serializers, and equals and hashCode treat their
 * nulls as ordinary values.
 */
package com.pelmero.hlinsurance.domain.order.travel.single;

import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SingleTravelOrderDetail {
    public static final Companion Companion;

    /**
     * Index 0, key PolicyHolder; the public constructor checks it for null.
     */
    private final PolicyHolder policyHolder;
    /**
     * May be null; it is passed to the nullable Person serializer at index 1.
     */
    private final Person spouse;
    /**
     * The lists are stored by reference as passed in, with no copy, so later changes to the
     * caller's list are visible here.
     */
    private final List<Person> children;
    private final List<Person> friends;
    private final SingleTravelOrderInfo orderInfo;
    private final List<String> vouchers;

    // Used by the generated serializer: each bit of seenFields marks a property read from the input, and all are required.
    public SingleTravelOrderDetail(int seenFields, PolicyHolder policyHolder, Person spouse, List children, List friends, SingleTravelOrderInfo orderInfo, List vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1 through 32 map to indices 0 through 5, so 0x3f (63) means all six were read.
        // Input lacking Vouchers gives 31, and 31 & 63 = 31, so construction fails even though
        // vouchers may be null.
        if (63 != (seenFields & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.friends = friends;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Only policyHolder and orderInfo are null-checked; spouse and the three lists may each be
     * null.
     */
    public SingleTravelOrderDetail(PolicyHolder policyHolder, Person spouse, List<Person> children, List<Person> friends, SingleTravelOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.friends = friends;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Writes indices 0 to 5 in order. Each list element is written through a new
     * ArrayListSerializer built around its element serializer, and the nullable calls accept a
     * null spouse or list.
     */
    public static final void writeSelf(SingleTravelOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeNullableSerializableElement(serialDesc, 1, Person.$serializer.INSTANCE, self.spouse);
        output.encodeNullableSerializableElement(serialDesc, 2, new ArrayListSerializer<>(Person.$serializer.INSTANCE), self.children);
        output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer<>(Person.$serializer.INSTANCE), self.friends);
        output.encodeSerializableElement(serialDesc, 4, SingleTravelOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
    }

    public static final class $serializer implements GeneratedSerializer<SingleTravelOrderDetail> {
        public static final SingleTravelOrderDetail.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Lists the same six serializers in index order. The four optional ones are wrapped in
            // getNullable to match the nullable encode and decode calls.
            KSerializer[] serializers = new KSerializer[]{PolicyHolder.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(Person.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(Person.$serializer.INSTANCE)), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(Person.$serializer.INSTANCE)), SingleTravelOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
            return serializers;
        }

        @Override
        public SingleTravelOrderDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // policyHolder is initialized here and the others in the looping branch, so each one
            // is null before its first key is read and can be passed as the previous value.
            PolicyHolder policyHolder = null;
            Person spouse;
            List<Person> children;
            List<Person> friends;
            SingleTravelOrderInfo orderInfo;
            List<String> vouchers;
            int seenFields;
            // In sequential mode all six elements are read in index order and every bit is set at
            // once.
            if (input.decodeSequentially()) {
                policyHolder = input.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                spouse = input.decodeNullableSerializableElement(descriptor, 1, Person.$serializer.INSTANCE, null);
                children = (List<Person>) input.decodeNullableSerializableElement(descriptor, 2, new ArrayListSerializer<>(Person.$serializer.INSTANCE), null);
                friends = (List<Person>) input.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer<>(Person.$serializer.INSTANCE), null);
                orderInfo = input.decodeSerializableElement(descriptor, 4, SingleTravelOrderInfo.$serializer.INSTANCE, null);
                vouchers = (List<String>) input.decodeNullableSerializableElement(descriptor, 5, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                seenFields = 63;
            } else {
                seenFields = 0;
                boolean reading = true;
                spouse = null;
                children = null;
                friends = null;
                orderInfo = null;
                vouchers = null;

                while (reading) {
                    // Keys may arrive in any order; each case stores its value, sets its bit and
                    // continues, until DECODE_DONE clears the reading flag.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            policyHolder = input.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            seenFields |= 1;
                            continue;
                        case 1:
                            spouse = input.decodeNullableSerializableElement(descriptor, 1, Person.$serializer.INSTANCE, spouse);
                            seenFields |= 2;
                            continue;
                        case 2:
                            // A repeated list key passes the list read so far as the previous
                            // value.
                            children = (List<Person>) input.decodeNullableSerializableElement(descriptor, 2, new ArrayListSerializer<>(Person.$serializer.INSTANCE), children);
                            seenFields |= 4;
                            continue;
                        case 3:
                            friends = (List<Person>) input.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer<>(Person.$serializer.INSTANCE), friends);
                            seenFields |= 8;
                            continue;
                        case 4:
                            orderInfo = input.decodeSerializableElement(descriptor, 4, SingleTravelOrderInfo.$serializer.INSTANCE, orderInfo);
                            seenFields |= 16;
                            continue;
                        case 5:
                            vouchers = (List<String>) input.decodeNullableSerializableElement(descriptor, 5, new ArrayListSerializer<>(StringSerializer.INSTANCE), vouchers);
                            seenFields |= 32;
                            continue;
                        default:
                            // Any index above 5 is rejected rather than skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the mask is checked, so missing elements are reported
            // only after the whole object has been read.
            input.endStructure(descriptor);
            return new SingleTravelOrderDetail(seenFields, policyHolder, spouse, children, friends, orderInfo, vouchers, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SingleTravelOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SingleTravelOrderDetail.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            SingleTravelOrderDetail.$serializer serializer = new SingleTravelOrderDetail.$serializer();
            INSTANCE = serializer;
            // INSTANCE is assigned first because the descriptor keeps a reference to this
            // serializer; the count of 6 matches the six addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderDetail", serializer, 6);
            // All six elements are non-optional and use capitalized keys. Nullable elements such
            // as Spouse must still appear as keys.
            serialDescriptor.addElement("PolicyHolder", false);
            serialDescriptor.addElement("Spouse", false);
            serialDescriptor.addElement("Children", false);
            serialDescriptor.addElement("Friends", false);
            serialDescriptor.addElement("OrderInfo", false);
            serialDescriptor.addElement("Vouchers", false);
            descriptor = serialDescriptor;
        }
    }

    @Override
    public String toString() {
        return "SingleTravelOrderDetail(policyHolder=" + this.policyHolder + ", spouse=" + this.spouse + ", children=" + this.children + ", friends=" + this.friends + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ")";
    }

    @Override
    public int hashCode() {
        // Each nullable field contributes 0 when null, so a missing spouse and a spouse whose hash
        // is 0 mix in the same way.
        int policyHolderHash = this.policyHolder.hashCode();

        Person spouse = this.spouse;
        int spouseHash;
        if (spouse != null) {
            spouseHash = spouse.hashCode();
        } else {
            spouseHash = 0;
        }

        List<Person> people = this.children;
        int childrenHash;
        if (people != null) {
            childrenHash = people.hashCode();
        } else {
            childrenHash = 0;
        }

        int friendsHash = 0;
        people = this.friends;
        if (people != null) {
            friendsHash = people.hashCode();
        }

        int orderInfoHash = this.orderInfo.hashCode();

        List<String> vouchers = this.vouchers;
        int vouchersHash;
        if (vouchers != null) {
            vouchersHash = vouchers.hashCode();
        } else {
            vouchersHash = 0;
        }

        // Folds the six hashes with factor 31 in index order, wrapping on int overflow. With
        // policyHolder hashing to 1, orderInfo to 2 and the rest null, the result is 1 * 31^5 + 2
        // * 31 = 28629213.
        return ((((policyHolderHash * 31 + spouseHash) * 31 + childrenHash) * 31 + friendsHash) * 31 + orderInfoHash) * 31 + vouchersHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SingleTravelOrderDetail)) {
            return false;
        } else {
            SingleTravelOrderDetail detail = (SingleTravelOrderDetail) other;
            // Compares fields in index order and stops at the first difference. The lists are
            // compared with List equals, element by element in order.
            if (!Intrinsics.areEqual(this.policyHolder, detail.policyHolder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.spouse, detail.spouse)) {
                return false;
            } else if (!Intrinsics.areEqual(this.children, detail.children)) {
                return false;
            } else if (!Intrinsics.areEqual(this.friends, detail.friends)) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderInfo, detail.orderInfo)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.vouchers, detail.vouchers);
            }
        }
    }

    static {
        SingleTravelOrderDetail.Companion companion = new SingleTravelOrderDetail.Companion((DefaultConstructorMarker) null);
        Companion = companion;
    }

    public static final class Companion {
        /**
         * Returns the shared serializer singleton instead of creating a new serializer.
         */
        public final KSerializer<SingleTravelOrderDetail> serializer() {
            return SingleTravelOrderDetail.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
