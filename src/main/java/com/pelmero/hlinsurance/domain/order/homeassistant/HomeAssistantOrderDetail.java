/*
 * Holds the four parts of a home assistant order (policy holder, home assistant, order info and an
 * optional voucher list) and carries its own kotlinx.serialization serializer. Encoding goes
 * through $serializer.serialize, which opens a structure and lets writeSelf write the fields at
 * element indices 0 to 3. Decoding goes through $serializer.deserialize, which collects the fields
 * plus a bit mask of the elements it saw and passes both to the marker constructor, and that
 * constructor rejects any missing element. The descriptor built in the static block sets the
 * serial names and the index order that writeSelf, childSerializers and deserialize all follow,
 * and Companion.serializer hands out the single $serializer instance.
 */
package com.pelmero.hlinsurance.domain.order.homeassistant;

import com.pelmero.hlinsurance.domain.order.HomeAssistant;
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
public final class HomeAssistantOrderDetail {
    private final PolicyHolder policyHolder;
    private final HomeAssistant homeAssistant;
    /**
     * Encoded and decoded through HomeAssistantOrderInfo.$serializer, so that class's element
     * rules apply to this nested object.
     */
    private final HomeAssistantOrderInfo orderInfo;
    /**
     * The only nullable property: writeSelf and childSerializers treat it as nullable, equals and
     * hashCode handle null, and the public constructor does not check it.
     */
    private final List<String> vouchers;

    /**
     * deserialize calls this with seen1 as the mask of decoded elements; the fields are assigned
     * before the mask check, and unlike the public constructor it makes no null checks.
     */
    public HomeAssistantOrderDetail(int seen1, PolicyHolder policyHolder, HomeAssistant homeAssistant, HomeAssistantOrderInfo orderInfo, List theList, SerializationConstructorMarker serializationConstructorMarker) {
        this.policyHolder = policyHolder;
        this.homeAssistant = homeAssistant;
        this.orderInfo = orderInfo;
        this.vouchers = theList;
        // Each bit of seen1 marks a decoded property; all four are required.
        if ((15 != (seen1 & 15))) {
            // Example: input without a Vouchers key gives seen1 = 1|2|4 = 7, and 7 & 15 = 7, which
            // is not 15, so this throws and names the missing element. A Vouchers value of null
            // still sets bit 8 and passes.
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, $serializer.INSTANCE.getDescriptor());
        }
    }

    /**
     * Constructor for building an order in code: checkNotNullParameter throws if any of the first
     * three arguments is null, while vouchers may be null.
     */
    public HomeAssistantOrderDetail(PolicyHolder policyHolder, HomeAssistant homeAssistant, HomeAssistantOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(homeAssistant, "homeAssistant");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");

        this.policyHolder = policyHolder;
        this.homeAssistant = homeAssistant;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Writes each field under its descriptor index with the same serializers that childSerializers
     * lists. Index 3 goes through encodeNullableSerializableElement, so a null voucher list is
     * accepted.
     */
    public static final void writeSelf(HomeAssistantOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeSerializableElement(serialDesc, 1, HomeAssistant.Companion.serializer(), self.homeAssistant);
        output.encodeSerializableElement(serialDesc, 2, HomeAssistantOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeNullableSerializableElement(serialDesc, 3, (new ArrayListSerializer<String>(StringSerializer.INSTANCE)), self.vouchers);
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof HomeAssistantOrderDetail)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.policyHolder, ((HomeAssistantOrderDetail) object).policyHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeAssistant, ((HomeAssistantOrderDetail) object).homeAssistant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderInfo, ((HomeAssistantOrderDetail) object).orderInfo)) {
            return false;
        }

        return Intrinsics.areEqual(this.vouchers, ((HomeAssistantOrderDetail) object).vouchers);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the field hashes with multiplier 31 in the same order equals uses, so equal
        // objects get equal hashes. A null voucher list adds 0; for example, with vouchers null
        // the result is ((p*31 + h)*31 + o)*31.
        int result = ((this.policyHolder.hashCode() * 31 + this.homeAssistant.hashCode()) * 31 + this.orderInfo.hashCode()) * 31;
        return result + (this.vouchers == null ? 0 : this.vouchers.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "HomeAssistantOrderDetail(policyHolder=" + this.policyHolder + ", homeAssistant=" + this.homeAssistant + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ")";
    }

    /**
     * A single stateless serializer reached through INSTANCE. The static block creates it before
     * building the descriptor, because the descriptor is given this instance.
     */
    public static final class $serializer implements GeneratedSerializer<HomeAssistantOrderDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, HomeAssistant.Companion.serializer(), HomeAssistantOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE))};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public HomeAssistantOrderDetail deserialize(Decoder decoder) {
            PolicyHolder policyHolder;
            HomeAssistant homeAssistant;
            HomeAssistantOrderInfo orderInfo;
            List<String> vouchers;
            int seen1;

            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // When the format reports decodeSequentially, the elements arrive in index order with
            // none absent, so all four are read straight through and the mask ends at 15.
            // Otherwise the loop below asks for indices until DECODE_DONE.
            if (!input.decodeSequentially()) {
                boolean readAll = false;
                policyHolder = null;
                homeAssistant = null;
                orderInfo = null;
                vouchers = null;
                int seen = 0;
                // Elements may come in any order. A repeated index is decoded again with the
                // earlier value passed as the previous value, and any index other than 0 to 3
                // throws UnknownFieldException.
                while (!readAll) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                if (decodeElementIndex != 2) {
                                    if (decodeElementIndex != 3) {
                                        throw new UnknownFieldException(decodeElementIndex);
                                    } else {
                                        vouchers = input.decodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer(StringSerializer.INSTANCE), vouchers);
                                        seen |= 8;
                                    }
                                } else {
                                    orderInfo = input.decodeSerializableElement(serialDesc, 2, HomeAssistantOrderInfo.$serializer.INSTANCE, orderInfo);
                                    seen |= 4;
                                }
                            } else {
                                homeAssistant = input.decodeSerializableElement(serialDesc, 1, HomeAssistant.Companion.serializer(), homeAssistant);
                                seen |= 2;
                            }
                        } else {
                            policyHolder = input.decodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            seen |= 1;
                        }
                    } else {
                        readAll = true;
                    }
                }
                seen1 = seen;
            } else {
                policyHolder = input.decodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, null);
                seen1 = 0 | 1;
                homeAssistant = input.decodeSerializableElement(serialDesc, 1, HomeAssistant.Companion.serializer(), null);
                seen1 |= 2;
                orderInfo = input.decodeSerializableElement(serialDesc, 2, HomeAssistantOrderInfo.$serializer.INSTANCE, null);
                seen1 |= 4;
                vouchers = (List) input.decodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                seen1 |= 8;
            }
            // The structure is closed after the last element and before the object is built; the
            // completeness check then happens in the constructor.
            input.endStructure(serialDesc);

            // The trailing null fills the marker parameter, which only selects the deserializing
            // constructor.
            return new HomeAssistantOrderDetail(seen1, policyHolder, homeAssistant, orderInfo, vouchers, null);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, HomeAssistantOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            HomeAssistantOrderDetail.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer $serializer0 = new $serializer();
            INSTANCE = $serializer0;
            // The serial name is the fully qualified class name and 4 is the element count. The
            // addElement calls below give indices 0 to 3 their serial names, which start with a
            // capital letter unlike the fields, and each false marks the element as required,
            // which is why seen1 must reach 15.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderDetail", $serializer0, 4);
            pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
            pluginGeneratedSerialDescriptor.addElement("HomeAssistant", false);
            pluginGeneratedSerialDescriptor.addElement("OrderInfo", false);
            pluginGeneratedSerialDescriptor.addElement("Vouchers", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared $serializer, which is how other serializers and callers reach this
         * class's serializer.
         */
        public final KSerializer<HomeAssistantOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion(null);
}
