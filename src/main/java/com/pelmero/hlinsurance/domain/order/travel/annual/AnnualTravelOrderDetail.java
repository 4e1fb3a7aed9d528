/*
 * Holds the people and plan of an annual travel order and converts it to and from any
 * kotlinx.serialization format. The required parts are a policy holder and the order info; a
 * spouse, a children list and a vouchers list are optional. The nested $serializer fixes the wire
 * keys and their index order in one shared descriptor. serialize brackets a call to the static
 * writeSelf, while deserialize gathers the elements into locals, records each one read in a bit
 * mask, and hands both to a constructor that checks the mask. Application code uses the public
 * constructor instead, which rejects null for the two required parts.
 */
package com.pelmero.hlinsurance.domain.order.travel.annual;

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
public final class AnnualTravelOrderDetail {
    /**
     * Static entry point: callers obtain this class's serializer through Companion.serializer(),
     * which returns the shared $serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Nullable: an absent children list stays null rather than becoming an empty list, and it is
     * written under the key Children at index 2.
     */
    private final List<Person> children;
    private final AnnualTravelOrderInfo orderInfo;
    private final PolicyHolder policyHolder;
    /**
     * May be null; it is written and read through the nullable form of Person's serializer.
     */
    private final Person spouse;
    /**
     * Nullable list of voucher strings, written under the key Vouchers at index 4 with an
     * ArrayListSerializer of StringSerializer.
     */
    private final List<String> vouchers;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AnnualTravelOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose descriptor is built once in the static block and then shared by
     * every serialize and deserialize call.
     */
    public static final class $serializer implements GeneratedSerializer<AnnualTravelOrderDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Element indices follow the addElement order below (PolicyHolder 0, Spouse 1,
            // Children 2, OrderInfo 3, Vouchers 4), which differs from the field declaration
            // order. writeSelf, deserialize and childSerializers all address elements by these
            // indices, so changing the order here alone would pair keys with the wrong types. The
            // false flag marks every element as not optional, so even the nullable ones must be
            // present on input.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderDetail", INSTANCE, 5);
            $serialDesc.addElement("PolicyHolder", false);
            $serialDesc.addElement("Spouse", false);
            $serialDesc.addElement("Children", false);
            $serialDesc.addElement("OrderInfo", false);
            $serialDesc.addElement("Vouchers", false);
            descriptor = $serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AnnualTravelOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            // beginStructure and endStructure must bracket the element writes that writeSelf
            // performs.
            CompositeEncoder output = encoder.beginStructure(desc);
            AnnualTravelOrderDetail.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public AnnualTravelOrderDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // True when the decoder guarantees that all elements arrive in descriptor order, so
            // they can be read by position without asking for indices.
            boolean readEnd = input.decodeSequentially();
            // bit mask of the elements that were read
            int seen = 0;
            PolicyHolder policyHolder = null;
            Person spouse = null;
            List<Person> children = null;
            AnnualTravelOrderInfo orderInfo = null;
            List<String> vouchers = null;
            if (readEnd) {
                // The sequential path reads all five elements, so every mask bit is set:
                // 1+2+4+8+16 = 31.
                seen = 31;
                policyHolder = input.decodeSerializableElement(desc, 0, PolicyHolder.$serializer.INSTANCE, null);
                Person.$serializer personSerializer = Person.$serializer.INSTANCE;
                spouse = input.decodeNullableSerializableElement(desc, 1, personSerializer, null);
                children = (List<Person>) input.decodeNullableSerializableElement(desc, 2, new ArrayListSerializer<>(personSerializer), null);
                orderInfo = input.decodeSerializableElement(desc, 3, AnnualTravelOrderInfo.$serializer.INSTANCE, null);
                vouchers = (List<String>) input.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
            } else {
                // Otherwise keys may arrive in any order; the loop runs until DECODE_DONE and sets
                // bit 1 << index for each element read.
                int readElement = 1;
                while (readElement != 0) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            readElement = 0;
                            break;
                        case 0:
                            // The value held so far is passed as the previous value for this
                            // element.
                            policyHolder = input.decodeSerializableElement(desc, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            seen |= 1;
                            break;
                        case 1:
                            spouse = input.decodeNullableSerializableElement(desc, 1, Person.$serializer.INSTANCE, spouse);
                            seen |= 2;
                            break;
                        case 2:
                            children = (List<Person>) input.decodeNullableSerializableElement(desc, 2, new ArrayListSerializer<>(Person.$serializer.INSTANCE), children);
                            seen |= 4;
                            break;
                        case 3:
                            orderInfo = input.decodeSerializableElement(desc, 3, AnnualTravelOrderInfo.$serializer.INSTANCE, orderInfo);
                            seen |= 8;
                            break;
                        case 4:
                            vouchers = (List<String>) input.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), vouchers);
                            seen |= 16;
                            break;
                        default:
                            // An index outside 0..4 raises an error rather than being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // The constructor checks the mask. For example, input with only PolicyHolder and
            // OrderInfo gives seen = 1|8 = 9, and 9 & 31 != 31, so a missing-field error is thrown
            // even though Spouse, Children and Vouchers accept null.
            return new AnnualTravelOrderDetail(seen, policyHolder, spouse, children, orderInfo, vouchers, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions must match the descriptor indices; the getNullable wrappers mark
            // Spouse, Children and Vouchers as accepting null.
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(Person.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(Person.$serializer.INSTANCE)), AnnualTravelOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Writes all five elements in index order without skipping any. A null spouse, children list
     * or vouchers list goes through the nullable encode calls, while policyHolder and orderInfo
     * use the non-null form.
     */
    public static final void writeSelf(AnnualTravelOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeNullableSerializableElement(serialDesc, 1, Person.$serializer.INSTANCE, self.spouse);
        output.encodeNullableSerializableElement(serialDesc, 2, new ArrayListSerializer<>(Person.$serializer.INSTANCE), self.children);
        output.encodeSerializableElement(serialDesc, 3, AnnualTravelOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeNullableSerializableElement(serialDesc, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
    }

    /**
     * Called by deserialize. The low five bits of seen1 must all be set; otherwise
     * throwMissingFieldException names the absent keys, using the descriptor.
     */
    public AnnualTravelOrderDetail(int seen1, PolicyHolder policyHolder, Person spouse, List children, AnnualTravelOrderInfo orderInfo, List vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        if (31 != (seen1 & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 31, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Application constructor: policyHolder and orderInfo must be non-null, and spouse, children
     * and vouchers may be null.
     */
    public AnnualTravelOrderDetail(PolicyHolder policyHolder, Person spouse, List<Person> children, AnnualTravelOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.spouse = spouse;
        this.children = children;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnualTravelOrderDetail)) {
            return false;
        }
        AnnualTravelOrderDetail detail = (AnnualTravelOrderDetail) other;
        // Compares field by field; Intrinsics.areEqual treats two nulls as equal, so two details
        // that both lack a spouse still match.
        if (!Intrinsics.areEqual(this.policyHolder, detail.policyHolder) || !Intrinsics.areEqual(this.spouse, detail.spouse) || !Intrinsics.areEqual(this.children, detail.children) || !Intrinsics.areEqual(this.orderInfo, detail.orderInfo) || !Intrinsics.areEqual(this.vouchers, detail.vouchers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, and each null optional field adds 0. policyHolder
        // and orderInfo are dereferenced directly, relying on the non-null rule of the public
        // constructor.
        int result = this.policyHolder.hashCode() * 31;
        Person person = this.spouse;
        int i = 0;
        int hashCode = (result + (person == null ? 0 : person.hashCode())) * 31;
        List<Person> children = this.children;
        int hashCode2 = ((hashCode + (children == null ? 0 : children.hashCode())) * 31 + this.orderInfo.hashCode()) * 31;
        List<String> list = this.vouchers;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Labels the fields by property name, not by their capitalised wire keys.
        return "AnnualTravelOrderDetail(policyHolder=" + this.policyHolder + ", spouse=" + this.spouse + ", children=" + this.children + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ')';
    }
}
