/*
 * Holds a domestic helper order's plan choices and converts them to and from a
 * kotlinx.serialization structure of five required elements: product plan, duty, an optional
 * serious-disease extension plan, whether the clinical waiting period is waived, and a
 * commencement date. The nested $serializer, reached through Companion.serializer(), writes via
 * write$Self and reads either in fixed order or by element index, building a bit mask of what
 * arrived. The marker-taking constructor throws if any of the five bits is missing, whereas the
 * public constructor null-checks productPlan, duty and commencementDate. Strings and the boolean
 * use the encoder's primitive element calls; the date goes through LocalDateIsoLenientSerializer.
 */
package com.pelmero.hlinsurance.domain.order.domestichelper;

import org.threeten.bp.LocalDate;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class DomesticHelperOrderInfo {
    public static final Companion Companion = new Companion(null);
    private final String productPlan;
    private final String duty;
    /**
     * Nullable: encoded with the nullable variants and not checked by the public constructor.
     */
    private final String seriousDiseaseExtensionPlan;
    /**
     * Primitive boolean, so it cannot be null; on the index-driven path it stays false if the
     * element never arrives, but the missing bit then makes construction fail.
     */
    private final boolean waiveClinicalWaitingPeriod;
    /**
     * Non-null LocalDate from org.threeten.bp, read and written only through
     * LocalDateIsoLenientSerializer.
     */
    private final LocalDate commencementDate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton, so all callers use one descriptor.
         */
        public final KSerializer<DomesticHelperOrderInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Converter shared through INSTANCE; indices 0 to 4 must match across the descriptor,
     * childSerializers, deserialize and write$Self.
     */
    public static final class $serializer implements GeneratedSerializer<DomesticHelperOrderInfo> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Built after INSTANCE is set because the descriptor is given this serializer; the
            // count 5 matches the five addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderInfo", $serializer, 5);
            // Capitalised serial names such as ProductPlan and CommencementDate are what formats
            // see; false makes every element required, including the nullable
            // SeriousDiseaseExtensionPlan.
            pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
            pluginGeneratedSerialDescriptor.addElement("Duty", false);
            pluginGeneratedSerialDescriptor.addElement("SeriousDiseaseExtensionPlan", false);
            pluginGeneratedSerialDescriptor.addElement("WaiveClinicalWaitingPeriod", false);
            pluginGeneratedSerialDescriptor.addElement("CommencementDate", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The same StringSerializer backs elements 0 and 1, and element 2 when wrapped by
            // getNullable; BooleanSerializer covers 3 and the date serializer covers 4.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override
        public DomesticHelperOrderInfo deserialize(Decoder decoder) {
            Object commencementDate;
            boolean waiveClinicalWaitingPeriod;
            Object seriousDiseaseExtensionPlan;
            String productPlan;
            String duty;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Fixed-order path: all five elements are read once by position and the mask is set to
            // 31 (binary 11111), treating every element as present.
            if (composite.decodeSequentially()) {
                // decodeStringElement and decodeBooleanElement read primitives directly, while the
                // extension plan needs the nullable serializable call so that a null can be read.
                String decodedProductPlan = composite.decodeStringElement(serialDescriptor, 0);
                String decodedDuty = composite.decodeStringElement(serialDescriptor, 1);
                Object decodedExtensionPlan = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                boolean decodedWaive = composite.decodeBooleanElement(serialDescriptor, 3);
                commencementDate = composite.decodeSerializableElement(serialDescriptor, 4, LocalDateIsoLenientSerializer.INSTANCE, null);
                waiveClinicalWaitingPeriod = decodedWaive;
                seriousDiseaseExtensionPlan = decodedExtensionPlan;
                duty = decodedDuty;
                productPlan = decodedProductPlan;
                seenMask = 31;
            } else {
                boolean reading = true;
                int mask = 0;
                boolean waiveValue = false;
                productPlan = null;
                String dutyValue = null;
                Object extensionPlanValue = null;
                Object commencementDateValue = null;
                // Index-driven path: each element index sets one bit (1, 2, 4, 8, 16) and a
                // repeated index overwrites the earlier value; the locals start as null or false.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        productPlan = composite.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        dutyValue = composite.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    } else if (index == 2) {
                        // An explicit null extension plan still sets bit 4 and satisfies the
                        // required check.
                        extensionPlanValue = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, extensionPlanValue);
                        mask |= 4;
                    } else if (index == 3) {
                        waiveValue = composite.decodeBooleanElement(serialDescriptor, 3);
                        mask |= 8;
                    } else if (index == 4) {
                        // The previously decoded date, null the first time, is passed as the old
                        // value.
                        commencementDateValue = composite.decodeSerializableElement(serialDescriptor, 4, LocalDateIsoLenientSerializer.INSTANCE, commencementDateValue);
                        mask |= 16;
                    } else {
                        // Indices outside 0 to 4 stop decoding with an exception.
                        throw new UnknownFieldException(index);
                    }
                }
                seenMask = mask;
                waiveClinicalWaitingPeriod = waiveValue;
                duty = dutyValue;
                seriousDiseaseExtensionPlan = extensionPlanValue;
                commencementDate = commencementDateValue;
            }
            composite.endStructure(serialDescriptor);
            // Example: a payload missing CommencementDate gives mask 1 + 2 + 4 + 8 = 15, and the
            // constructor throws because 15 & 31 is not 31.
            return new DomesticHelperOrderInfo(seenMask, productPlan, duty, (String) seriousDiseaseExtensionPlan, waiveClinicalWaitingPeriod, (LocalDate) commencementDate, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DomesticHelperOrderInfo domesticHelperOrderInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(domesticHelperOrderInfo, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            DomesticHelperOrderInfo.write$Self(domesticHelperOrderInfo, composite, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }
    }

    /**
     * Deserialization constructor: once the mask shows all five elements, it stores the decoded
     * values without further checks.
     */
    public DomesticHelperOrderInfo(int seenMask, String productPlan, String duty, String seriousDiseaseExtensionPlan, boolean waiveClinicalWaitingPeriod, LocalDate commencementDate, SerializationConstructorMarker serializationConstructorMarker) {
        // All five properties are required.
        if (31 != (seenMask & 31)) {
            // Receives the actual and required masks plus the descriptor so the thrown exception
            // can name the missing elements.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
        }
        this.productPlan = productPlan;
        this.duty = duty;
        this.seriousDiseaseExtensionPlan = seriousDiseaseExtensionPlan;
        this.waiveClinicalWaitingPeriod = waiveClinicalWaitingPeriod;
        this.commencementDate = commencementDate;
    }

    /**
     * Direct construction: productPlan, duty and commencementDate must be non-null;
     * seriousDiseaseExtensionPlan may be null.
     */
    public DomesticHelperOrderInfo(String productPlan, String duty, String seriousDiseaseExtensionPlan, boolean waiveClinicalWaitingPeriod, LocalDate commencementDate) {
        Intrinsics.checkNotNullParameter(productPlan, "productPlan");
        Intrinsics.checkNotNullParameter(duty, "duty");
        Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");
        this.productPlan = productPlan;
        this.duty = duty;
        this.seriousDiseaseExtensionPlan = seriousDiseaseExtensionPlan;
        this.waiveClinicalWaitingPeriod = waiveClinicalWaitingPeriod;
        this.commencementDate = commencementDate;
    }

    /**
     * Writes the five elements in index order, including a null extension plan through
     * encodeNullableSerializableElement; nothing is omitted.
     */
    public static final void write$Self(DomesticHelperOrderInfo domesticHelperOrderInfo, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(domesticHelperOrderInfo, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        output.encodeStringElement(serialDescriptor, 0, domesticHelperOrderInfo.productPlan);
        output.encodeStringElement(serialDescriptor, 1, domesticHelperOrderInfo.duty);
        output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, domesticHelperOrderInfo.seriousDiseaseExtensionPlan);
        output.encodeBooleanElement(serialDescriptor, 3, domesticHelperOrderInfo.waiveClinicalWaitingPeriod);
        output.encodeSerializableElement(serialDescriptor, 4, LocalDateIsoLenientSerializer.INSTANCE, domesticHelperOrderInfo.commencementDate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomesticHelperOrderInfo)) {
            return false;
        }
        DomesticHelperOrderInfo domesticHelperOrderInfo = (DomesticHelperOrderInfo) obj;
        // Strings and the date compare with the null-safe Intrinsics.areEqual and the boolean with
        // !=; the first difference returns false.
        if (!Intrinsics.areEqual(this.productPlan, domesticHelperOrderInfo.productPlan) || !Intrinsics.areEqual(this.duty, domesticHelperOrderInfo.duty) || !Intrinsics.areEqual(this.seriousDiseaseExtensionPlan, domesticHelperOrderInfo.seriousDiseaseExtensionPlan) || this.waiveClinicalWaitingPeriod != domesticHelperOrderInfo.waiveClinicalWaitingPeriod || !Intrinsics.areEqual(this.commencementDate, domesticHelperOrderInfo.commencementDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme: productPlan and duty are hashed directly, and a null
        // extension plan adds 0.
        int hashCode = ((this.productPlan.hashCode() * 31) + this.duty.hashCode()) * 31;
        String extensionPlan = this.seriousDiseaseExtensionPlan;
        int extensionPlanHash = 0;
        if (extensionPlan != null) {
            extensionPlanHash = extensionPlan.hashCode();
        }
        int partial = (hashCode + extensionPlanHash) * 31;
        boolean waive = this.waiveClinicalWaitingPeriod;
        if (waive) {
            waive = true;
        }
        // The boolean adds 1 when true and 0 when false before the final multiply, so two objects
        // differing only in the flag differ in hash by exactly 31; int overflow wraps but keeps
        // that difference.
        return ((partial + (waive ? 1 : 0)) * 31) + this.commencementDate.hashCode();
    }

    @Override
    public String toString() {
        // Uses the Java field names rather than the serial names.
        return "DomesticHelperOrderInfo(productPlan=" + this.productPlan + ", duty=" + this.duty + ", seriousDiseaseExtensionPlan=" + this.seriousDiseaseExtensionPlan + ", waiveClinicalWaitingPeriod=" + this.waiveClinicalWaitingPeriod + ", commencementDate=" + this.commencementDate + ')';
    }
}
