/*
 * Holds one coverage entry (title, subtitle, optional description text and a list of
 * CoverageSubItem) and carries its own kotlinx.serialization mapping. Companion.serializer hands
 * out the single $serializer instance, whose descriptor names the elements Title, SubTitle,
 * Description and SubItems at indexes 0 to 3. Decoding collects the values plus a bit mask of
 * which indexes were read and passes both to the mask constructor, which checks the required
 * fields and fills in the SubItems default. Encoding goes through the static write method, and
 * equals, hashCode and toString cover all four fields.
 */
package com.pelmero.hlinsurance.data.product.impl;

import com.pelmero.hlinsurance.domain.product.CoverageSubItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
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
public final class CoverageContent {
    /**
     * Lets code obtain the KSerializer through serializer() without naming the $serializer class.
     */
    public static final Companion Companion = new Companion(null);
    private final String title;
    private final String subTitle;
    private final String description;
    /**
     * Not null after construction when built through the mask constructor, which substitutes an
     * empty list if SubItems was not read.
     */
    private final List<CoverageSubItem> subItems;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only separates this constructor from the private one; the argument
         * is ignored and passed as null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<CoverageContent> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CoverageContent> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by every decode, every encode and the
         * constructor's missing-field report.
         */
        public static final SerialDescriptor descriptor;

        static {
            // The addElement order fixes the indexes 0 to 3 used by deserialize, write and the
            // constructor's bit mask. The boolean marks whether an element may be absent: only
            // SubItems may be, while Description must be present even though its value may be
            // null.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.product.impl.CoverageContent", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("Title", false);
            pluginGeneratedSerialDescriptor.addElement("SubTitle", false);
            pluginGeneratedSerialDescriptor.addElement("Description", false);
            pluginGeneratedSerialDescriptor.addElement("SubItems", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array position matches element index; Description is wrapped as nullable so a null
            // value is accepted.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), new ArrayListSerializer<CoverageSubItem>(CoverageSubItem.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public CoverageContent deserialize(Decoder decoder) {
            String title;
            String subTitle;
            String description;
            List<CoverageSubItem> subItems;
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // In this mode all four elements are read by index without a loop, so every bit is
            // set: 1+2+4+8 = 15.
            if (compositeDecoder.decodeSequentially()) {
                title = compositeDecoder.decodeStringElement(descriptor, 0);
                subTitle = compositeDecoder.decodeStringElement(descriptor, 1);
                description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                subItems = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<CoverageSubItem>(CoverageSubItem.$serializer.INSTANCE), null);
                mask = 15;
            } else {
                title = null;
                subTitle = null;
                description = null;
                subItems = null;
                mask = 0;
                // Otherwise elements arrive in any order and each index ORs in its own bit; input
                // with Title, SubTitle and Description but no SubItems ends with mask 1|2|4 = 7.
                boolean reading = true;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // If the same index is read twice, the later string replaces the earlier
                        // one.
                        title = compositeDecoder.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        subTitle = compositeDecoder.decodeStringElement(descriptor, 1);
                        mask |= 2;
                    } else if (index == 2) {
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, description);
                        mask |= 4;
                    } else if (index == 3) {
                        // The list read so far is passed back as the previous value when SubItems
                        // is decoded again.
                        subItems = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<CoverageSubItem>(CoverageSubItem.$serializer.INSTANCE), subItems);
                        mask |= 8;
                    } else {
                        // Any index outside 0 to 3 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new CoverageContent(mask, title, subTitle, description, subItems, null);
        }

        @Override
        public void serialize(Encoder encoder, CoverageContent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            CoverageContent.write(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    // The first three fields are required; SubItems falls back to an empty list when absent.
    public CoverageContent(int seen, String title, String subTitle, String description, List<CoverageSubItem> subItems, SerializationConstructorMarker serializationConstructorMarker) {
        // The low three bits must all be set: if Description was never read the mask is 3, 3 & 7 =
        // 3 is not 7, and the exception reports the absent element through the descriptor.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        // Bit 8 stands for SubItems: with mask 7, 7 & 8 = 0, so the null passed in is replaced by
        // an empty list.
        if ((seen & 8) == 0) {
            this.subItems = CollectionsKt.emptyList();
        } else {
            this.subItems = subItems;
        }
    }

    public static final void write(CoverageContent coverageContent, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(coverageContent, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, coverageContent.title);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, coverageContent.subTitle);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, coverageContent.description);
        // SubItems is skipped when it equals an empty list and the encoder does not ask for
        // defaults, so a value decoded from input without SubItems encodes back without it. List
        // equality goes by contents, so any empty list counts as the default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(coverageContent.subItems, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer<CoverageSubItem>(CoverageSubItem.$serializer.INSTANCE), coverageContent.subItems);
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<CoverageSubItem> getSubItems() {
        return this.subItems;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverageContent)) {
            return false;
        }
        CoverageContent coverageContent = (CoverageContent) obj;
        // Compares in element order and stops at the first field that differs.
        if (!Intrinsics.areEqual(this.title, coverageContent.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, coverageContent.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, coverageContent.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subItems, coverageContent.subItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in element order with the factor 31; a null Description adds 0.
        int hashCode = ((this.title.hashCode() * 31) + this.subTitle.hashCode()) * 31;
        String description = this.description;
        return ((hashCode + (description == null ? 0 : description.hashCode())) * 31) + this.subItems.hashCode();
    }

    @Override
    public String toString() {
        return "CoverageContent(title=" + this.title + ", subTitle=" + this.subTitle + ", description=" + this.description + ", subItems=" + this.subItems + ')';
    }
}
