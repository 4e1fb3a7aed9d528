/*
 * Holds one working-holiday order: a policy holder, the order information and an optional list of
 * voucher strings, with kotlinx.serialization support. serialize opens a structure and calls
 * writeSelf, which writes the three elements at indices 0 to 2. deserialize reads them either in
 * order or by index, records which it saw in a three-bit mask, and passes everything to the marker
 * constructor, which throws if any bit is missing. equals, hashCode and toString all cover the
 * three fields, and one shared serializer is reached through Companion.serializer().
 */
package com.pelmero.hlinsurance.domain.order.workingholiday;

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
public final class WorkingHolidayOrderDetail {
    public static final Companion Companion = new Companion(null);

    private final PolicyHolder policyHolder;

    private final WorkingHolidayOrderInfo orderInfo;

    private final List<String> vouchers;

    /**
     * deserialize calls this with a mask where bit 0 is PolicyHolder, bit 1 is OrderInfo and bit 2
     * is Vouchers. All three are required. For example, seen = 5 (no OrderInfo) gives 5 & 7 = 5,
     * not 7, so a missing-field exception is thrown. seen = 7 passes even when Vouchers decoded as
     * null.
     */
    public WorkingHolidayOrderDetail(int seen, PolicyHolder policyHolder, WorkingHolidayOrderInfo orderInfo, List<String> vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * A null policyHolder or orderInfo throws immediately. vouchers may be null, and equals treats
     * an empty list and null as different values.
     */
    public WorkingHolidayOrderDetail(PolicyHolder policyHolder, WorkingHolidayOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    public static final void writeSelf(WorkingHolidayOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeSerializableElement(serialDesc, 1, WorkingHolidayOrderInfo.$serializer.INSTANCE, self.orderInfo);
        // A new ArrayListSerializer of strings is built on each call. The nullable variant passes
        // a null vouchers list to the format as an explicit null.
        output.encodeNullableSerializableElement(serialDesc, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkingHolidayOrderDetail)) {
            return false;
        }
        WorkingHolidayOrderDetail workingHolidayOrderDetail = (WorkingHolidayOrderDetail) o;
        return Intrinsics.areEqual(this.policyHolder, workingHolidayOrderDetail.policyHolder) && Intrinsics.areEqual(this.orderInfo, workingHolidayOrderDetail.orderInfo) && Intrinsics.areEqual(this.vouchers, workingHolidayOrderDetail.vouchers);
    }

    public int hashCode() {
        // Computes (31 * h(policyHolder) + h(orderInfo)) * 31 + h(vouchers), with null vouchers
        // counting as 0. The first two fields are dereferenced directly.
        int result = ((this.policyHolder.hashCode() * 31) + this.orderInfo.hashCode()) * 31;
        List<String> list = this.vouchers;
        return result + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        return "WorkingHolidayOrderDetail(policyHolder=" + this.policyHolder + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<WorkingHolidayOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WorkingHolidayOrderDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderDetail", serializer, 3);
            // The capitalised element names PolicyHolder, OrderInfo and Vouchers differ from the
            // field names and are the keys the input must use. The false flag makes every element
            // non-optional, including the nullable Vouchers.
            pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
            pluginGeneratedSerialDescriptor.addElement("OrderInfo", false);
            pluginGeneratedSerialDescriptor.addElement("Vouchers", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public WorkingHolidayOrderDetail deserialize(Decoder decoder) {
            Object value1;
            Object value2;
            int seen1;
            Object value3;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder decoding = decoder.beginStructure(descriptor2);
            Object obj = null;
            // In sequential mode the format guarantees declaration order, so each element is read
            // once and the mask is set to 7 directly.
            if (decoding.decodeSequentially()) {
                value1 = decoding.decodeSerializableElement(descriptor2, 0, PolicyHolder.$serializer.INSTANCE, null);
                value2 = decoding.decodeSerializableElement(descriptor2, 1, WorkingHolidayOrderInfo.$serializer.INSTANCE, null);
                value3 = decoding.decodeNullableSerializableElement(descriptor2, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                seen1 = 7;
            } else {
                Object value22 = null;
                Object value32 = null;
                int seen12 = 0;
                boolean done1 = true;
                // Otherwise decodeElementIndex drives the loop. Each known index decodes its
                // element, passing any earlier value for that index as the previous value, and ORs
                // in its bit (1, 2 or 4). DECODE_DONE ends the loop, and any other index throws
                // UnknownFieldException.
                while (done1) {
                    int decodeElementIndex = decoding.decodeElementIndex(descriptor2);
                    int index = decodeElementIndex;
                    if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            obj = decoding.decodeSerializableElement(descriptor2, 0, PolicyHolder.$serializer.INSTANCE, obj);
                            seen12 |= 1;
                        } else if (index == 1) {
                            value22 = decoding.decodeSerializableElement(descriptor2, 1, WorkingHolidayOrderInfo.$serializer.INSTANCE, value22);
                            seen12 |= 2;
                        } else if (index == 2) {
                            value32 = decoding.decodeNullableSerializableElement(descriptor2, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), value32);
                            seen12 |= 4;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        done1 = false;
                    }
                }
                seen1 = seen12;
                value1 = obj;
                value2 = value22;
                value3 = value32;
            }
            // The structure is closed before the object is built, so missing elements are reported
            // only after the whole input structure has been read.
            decoding.endStructure(descriptor2);
            return new WorkingHolidayOrderDetail(seen1, (PolicyHolder) value1, (WorkingHolidayOrderInfo) value2, (List) value3, (SerializationConstructorMarker) null);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, WorkingHolidayOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            WorkingHolidayOrderDetail.writeSelf(value, output, descriptor2);
            output.endStructure(descriptor2);
        }

        public KSerializer<?>[] childSerializers() {
            // The serializers are listed in element index order. The voucher list serializer is
            // wrapped with getNullable to mark index 2 as nullable.
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, WorkingHolidayOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
