/*
 * Holds a coverage line as a title and an amount string, and converts it to and from
 * kotlinx.serialization formats under the keys Title and SubTitle. $serializer.deserialize
 * collects the two strings and a bit mask of which were seen and passes them to the constructor,
 * which requires both. $serializer.serialize opens a structure and lets write emit them in index
 * order. Index 0 is the title and index 1 the amount throughout the descriptor, childSerializers,
 * write and deserialize.
 */
package com.pelmero.hlinsurance.domain.product;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CoverageSubItem {

    public static final Companion Companion = new Companion(null);
    /**
     * Carried under the key SubTitle, not Amount, in the serialized form.
     */
    private final String amount;
    private final String title;

    /**
     * Bit 1 of seenMask marks Title and bit 2 marks SubTitle.
     */
    public CoverageSubItem(int seenMask, String title, String amount, SerializationConstructorMarker serializationConstructorMarker) {
        // Both fields are required. Input with only a title gives mask 1, and 1 & 3 = 1 is not 3,
        // so a missing-field exception is thrown.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.amount = amount;
    }

    /**
     * Writes title as element 0 and amount as element 1; both are always written.
     */
    public static final void write(CoverageSubItem coverageSubItem, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(coverageSubItem, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, coverageSubItem.title);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, coverageSubItem.amount);
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverageSubItem)) {
            return false;
        }
        CoverageSubItem coverageSubItem = (CoverageSubItem) obj;
        if (!Intrinsics.areEqual(this.title, coverageSubItem.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.amount, coverageSubItem.amount);
    }

    @Override
    public int hashCode() {
        // Combines the two strings as title hash times 31 plus amount hash, matching the fields
        // equals checks.
        return (this.title.hashCode() * 31) + this.amount.hashCode();
    }

    @Override
    public String toString() {
        return "CoverageSubItem(title=" + this.title + ", amount=" + this.amount + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<CoverageSubItem> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CoverageSubItem> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.product.CoverageSubItem", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("Title", false);
            // Element 1 is keyed SubTitle and is read into amount; both elements are marked
            // required, matching mask 3.
            pluginGeneratedSerialDescriptor.addElement("SubTitle", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Two string serializers, one for each element index.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CoverageSubItem deserialize(Decoder decoder) {
            String amount;
            String title;
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Sequential formats give both elements in order, so they are read directly and the
            // mask is 3.
            if (composite.decodeSequentially()) {
                title = composite.decodeStringElement(desc, 0);
                amount = composite.decodeStringElement(desc, 1);
                mask = 3;
            } else {
                boolean reading = true;
                String readAmount = null;
                String readTitle = null;
                int readMask = 0;
                // Keyed input may arrive in any order. Each index read sets its bit, a repeated
                // key overwrites the earlier value, and DECODE_DONE ends the loop.
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index != 0) {
                        if (index == 1) {
                            readAmount = composite.decodeStringElement(desc, 1);
                            readMask |= 2;
                        } else {
                            // An index above 1 has no field, so decoding stops with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        readTitle = composite.decodeStringElement(desc, 0);
                        readMask |= 1;
                    }
                }
                // A field never seen stays null here, and the constructor's mask check rejects it.
                title = readTitle;
                amount = readAmount;
                mask = readMask;
            }
            // The structure is closed before construction, including for input the constructor
            // then rejects.
            composite.endStructure(desc);
            return new CoverageSubItem(mask, title, amount, null);
        }

        @Override
        public void serialize(Encoder encoder, CoverageSubItem coverageSubItem) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(coverageSubItem, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            // write does the element calls between beginStructure and endStructure.
            CoverageSubItem.write(coverageSubItem, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
