/*
 * Groups several CoverageContent entries under a title, subtitle and optional description,
 * together with a list of DetailedRemark footers and an optional footnote, and carries its own
 * kotlinx.serialization mapping. The $serializer descriptor fixes six elements at indexes 0 to 5.
 * deserialize records each element it reads as a bit in a mask, and the mask constructor rejects
 * the result unless all six bits are set. Encoding runs through the static write method, which
 * nests the CoverageContent and DetailedRemark serializers for the two lists. The fields are
 * declared in a different order from the serial elements, but equals, hashCode and toString follow
 * element order.
 */
package com.pelmero.hlinsurance.data.product.impl;

import com.pelmero.hlinsurance.domain.product.DetailedRemark;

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
public final class CoverageGroup {
    /**
     * Lets code obtain the KSerializer through serializer() without naming the $serializer class.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Fields are listed alphabetically; their serial indexes come from the descriptor, not from
     * this order.
     */
    private final List<CoverageContent> coverages;
    private final String description;
    /**
     * Read from and written to the element named CoverageFooters.
     */
    private final List<DetailedRemark> footers;
    private final String footnote;
    private final String subTitle;
    private final String title;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<CoverageGroup> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CoverageGroup> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by deserialize, serialize and the
         * constructor's missing-field report.
         */
        public static final SerialDescriptor descriptor;

        static {
            // Each element is added with false, so none may be absent; Description and Footnote
            // may still carry null values. The addElement order sets the indexes matched by the
            // switch in deserialize, so reordering these lines changes which bit each field sets
            // and which slot write fills.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.product.impl.CoverageGroup", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("Title", false);
            pluginGeneratedSerialDescriptor.addElement("SubTitle", false);
            pluginGeneratedSerialDescriptor.addElement("Description", false);
            pluginGeneratedSerialDescriptor.addElement("Coverages", false);
            pluginGeneratedSerialDescriptor.addElement("CoverageFooters", false);
            pluginGeneratedSerialDescriptor.addElement("Footnote", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element index: the nullable strings at 2 and 5 are wrapped so
            // null is a legal value, and indexes 3 and 4 are lists of nested items.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), new ArrayListSerializer<CoverageContent>(CoverageContent.$serializer.INSTANCE), new ArrayListSerializer<DetailedRemark>(DetailedRemark.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public CoverageGroup deserialize(Decoder decoder) {
            int mask;
            String title;
            String subTitle;
            String description;
            List<CoverageContent> coverages;
            List<DetailedRemark> footers;
            String footnote;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // In this mode all six elements are read straight through, so the mask is full:
            // 1+2+4+8+16+32 = 63.
            if (compositeDecoder.decodeSequentially()) {
                title = compositeDecoder.decodeStringElement(descriptor, 0);
                subTitle = compositeDecoder.decodeStringElement(descriptor, 1);
                // One StringSerializer reference serves both nullable strings, Description and
                // Footnote.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                coverages = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<CoverageContent>(CoverageContent.$serializer.INSTANCE), null);
                footers = (List) compositeDecoder.decodeSerializableElement(descriptor, 4, new ArrayListSerializer<DetailedRemark>(DetailedRemark.$serializer.INSTANCE), null);
                footnote = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                mask = 63;
            } else {
                // Otherwise the loop takes elements in whatever order the input gives. Each case
                // ORs in 1 shifted left by its index; for example Coverages at index 3 sets 8 and
                // Footnote at index 5 sets 32.
                boolean reading = true;
                mask = 0;
                title = null;
                subTitle = null;
                description = null;
                coverages = null;
                footers = null;
                footnote = null;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        // Clearing the flag ends the loop once the decoder reports no more
                        // elements; each continue goes back to the flag check.
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            title = compositeDecoder.decodeStringElement(descriptor, 0);
                            mask |= 1;
                            continue;
                        case 1:
                            subTitle = compositeDecoder.decodeStringElement(descriptor, 1);
                            mask |= 2;
                            continue;
                        case 2:
                            // Strings read again at the same index overwrite the earlier value.
                            description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, description);
                            mask |= 4;
                            continue;
                        case 3:
                            // The list read so far is passed back as the previous value when
                            // Coverages is decoded again.
                            coverages = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<CoverageContent>(CoverageContent.$serializer.INSTANCE), coverages);
                            mask |= 8;
                            continue;
                        case 4:
                            footers = (List) compositeDecoder.decodeSerializableElement(descriptor, 4, new ArrayListSerializer<DetailedRemark>(DetailedRemark.$serializer.INSTANCE), footers);
                            mask |= 16;
                            continue;
                        case 5:
                            footnote = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, footnote);
                            mask |= 32;
                            continue;
                        // An index past 5 stops decoding with an exception instead of being
                        // ignored.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // A missing element is not detected here; the constructor checks the mask before any
            // field is assigned.
            return new CoverageGroup(mask, title, subTitle, description, coverages, footers, footnote, null);
        }

        @Override
        public void serialize(Encoder encoder, CoverageGroup value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            CoverageGroup.write(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    // All six fields are required.
    public CoverageGroup(int seen, String title, String subTitle, String description, List<CoverageContent> coverages, List<DetailedRemark> footers, String footnote, SerializationConstructorMarker serializationConstructorMarker) {
        // All six bits must be set. Input lacking Footnote gives mask 1+2+4+8+16 = 31, and 31 & 63
        // = 31 is not 63, so the exception names the absent element through the descriptor. A
        // Footnote present with a null value still sets bit 32 and passes.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.coverages = coverages;
        this.footers = footers;
        this.footnote = footnote;
    }

    /**
     * Unlike CoverageContent.write, this writes every element unconditionally because none is
     * optional.
     */
    public static final void write(CoverageGroup coverageGroup, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(coverageGroup, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, coverageGroup.title);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, coverageGroup.subTitle);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, coverageGroup.description);
        // A new ArrayListSerializer is built on each call over the nested item serializer,
        // matching the one used when decoding index 3.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer<CoverageContent>(CoverageContent.$serializer.INSTANCE), coverageGroup.coverages);
        // Footers go out under index 4, which the descriptor names CoverageFooters.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<DetailedRemark>(DetailedRemark.$serializer.INSTANCE), coverageGroup.footers);
        // Footnote is written even when null, since element 5 must be present for decoding to pass
        // the mask check.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, coverageGroup.footnote);
    }

    public final List<CoverageContent> getCoverages() {
        return this.coverages;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<DetailedRemark> getFooters() {
        return this.footers;
    }

    public final String getFootnote() {
        return this.footnote;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverageGroup)) {
            return false;
        }
        CoverageGroup coverageGroup = (CoverageGroup) obj;
        // Fields are compared in element order and the first difference returns false; the two
        // lists compare by contents, so nested CoverageContent equality takes part.
        if (!Intrinsics.areEqual(this.title, coverageGroup.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, coverageGroup.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, coverageGroup.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverages, coverageGroup.coverages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footers, coverageGroup.footers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footnote, coverageGroup.footnote)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.title.hashCode() * 31) + this.subTitle.hashCode()) * 31;
        String description = this.description;
        // Continues the 31-based fold through Description, Coverages and Footers, with a null
        // Description adding 0.
        int hashCodeUpToFooters = (((((hashCode + (description == null ? 0 : description.hashCode())) * 31) + this.coverages.hashCode()) * 31) + this.footers.hashCode()) * 31;
        String footnote = this.footnote;
        // Footnote is folded in last, matching its position as element 5; null adds 0.
        return hashCodeUpToFooters + (footnote != null ? footnote.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The lists print through their elements' own toString, so nested CoverageContent values
        // appear in full.
        return "CoverageGroup(title=" + this.title + ", subTitle=" + this.subTitle + ", description=" + this.description + ", coverages=" + this.coverages + ", footers=" + this.footers + ", footnote=" + this.footnote + ')';
    }
}
