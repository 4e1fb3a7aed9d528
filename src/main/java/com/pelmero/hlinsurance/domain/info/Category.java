/*
 * Category is an immutable record of a required code and name plus optional claimTypeId and
 * itemType, converted by kotlinx.serialization under the keys "Code", "Name", "ClaimTypeID" and
 * "ItemType". The descriptor marks the last two elements optional, so decoding accepts input
 * without them. The mask-checking constructor requires only the bits for code and name and sets
 * each absent optional field to null. When writing, write$Self skips a null optional field unless
 * the format asks for defaults, matching the null the constructor fills in. isSpecialCategory
 * tests the code against a fixed set of six values.
 */
package com.pelmero.hlinsurance.domain.info;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Category {
    public static final Companion Companion = new Companion(null);

    /**
     * Null whenever its key was absent from the decoded input or was given as an explicit null.
     */
    private final String claimTypeId;
    private final String code;
    private final String itemType;
    private final String name;

    public static final void write$Self(Category category, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(category, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Required code and name are always written, at indices 0 and 1.
        output.encodeStringElement(serialDescriptor, 0, category.code);
        output.encodeStringElement(serialDescriptor, 1, category.name);
        // A null optional field equals its default, so it is written only when it is non-null or
        // the format's shouldEncodeElementDefault asks for defaults. For example, with a null
        // claimTypeId and default encoding off, no ClaimTypeID key appears at all.
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || category.claimTypeId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, category.claimTypeId);
        }
        // Same rule for itemType at index 3.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || category.itemType != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, category.itemType);
        }
    }

    public final String getClaimTypeId() {
        return this.claimTypeId;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getItemType() {
        return this.itemType;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSpecialCategory() {
        // True only for an exact, case-sensitive match with one of C1, C2, E1, E2, K1 or K2; "c1"
        // or a code with spaces gives false.
        return Intrinsics.areEqual(this.code, "C1") || Intrinsics.areEqual(this.code, "C2") || Intrinsics.areEqual(this.code, "E1") || Intrinsics.areEqual(this.code, "E2") || Intrinsics.areEqual(this.code, "K1") || Intrinsics.areEqual(this.code, "K2");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        if (!Intrinsics.areEqual(this.code, category.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, category.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimTypeId, category.claimTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemType, category.itemType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each null optional field adds 0, but position still counts. With code and name fixed, a
        // null claimTypeId with itemType "x" differs from claimTypeId "x" with a null itemType,
        // because the two terms are multiplied by 31 at different steps.
        int hashCode = ((this.code.hashCode() * 31) + this.name.hashCode()) * 31;
        String claimTypeId = this.claimTypeId;
        int itemTypeHash = 0;
        int result = (hashCode + (claimTypeId == null ? 0 : claimTypeId.hashCode())) * 31;
        String itemType = this.itemType;
        if (itemType != null) {
            itemTypeHash = itemType.hashCode();
        }
        return result + itemTypeHash;
    }

    @Override
    public String toString() {
        return "Category(code=" + this.code + ", name=" + this.name + ", claimTypeId=" + this.claimTypeId + ", itemType=" + this.itemType + ")";
    }

    // Used by the serializer; seen holds one bit per decoded field, the last two are optional.
    public Category(int seen, String code, String name, String claimTypeId, String itemType, SerializationConstructorMarker marker) {
        // Only bits 1 and 2 are required (3 is 0b11). For example, seen 13 (0b1101) lacks Name and
        // throws, while seen 3 passes and leaves both optional fields null.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.name = name;
        // Bit 4 clear means ClaimTypeID was not in the input, so null is stored regardless of the
        // argument.
        if ((seen & 4) == 0) {
            this.claimTypeId = null;
        } else {
            this.claimTypeId = claimTypeId;
        }
        // Bit 8 plays the same role for ItemType.
        if ((seen & 8) == 0) {
            this.itemType = null;
        } else {
            this.itemType = itemType;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Category> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Category> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.Category", INSTANCE, 4);
            desc.addElement("Code", false);
            desc.addElement("Name", false);
            // true marks the element optional, which lets decoding finish with bits 4 and 8 clear
            // and still pass the constructor's check.
            desc.addElement("ClaimTypeID", true);
            desc.addElement("ItemType", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer string = StringSerializer.INSTANCE;
            serializers[0] = string;
            serializers[1] = string;
            // The optional elements use nullable serializers so an explicit null in the input
            // decodes to null.
            serializers[2] = BuiltinSerializersKt.getNullable(string);
            serializers[3] = BuiltinSerializersKt.getNullable(string);
            return serializers;
        }

        @Override
        public Category deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object claimTypeId;
            Object itemType;
            String code;
            int seen;
            String name;
            // Sequential mode reads all four elements in order and sets the full mask 15, so the
            // optional fields come straight from the stream.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                StringSerializer string = StringSerializer.INSTANCE;
                claimTypeId = input.decodeNullableSerializableElement(descriptor, 2, string, null);
                itemType = input.decodeNullableSerializableElement(descriptor, 3, string, null);
                seen = 15;
            } else {
                code = null;
                name = null;
                claimTypeId = null;
                itemType = null;
                seen = 0;
                int reading = 1;
                // Keys may arrive in any order; each index sets its bit. Absent optional keys
                // leave bits 4 and 8 clear, and an index above 3 throws UnknownFieldException.
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new UnknownFieldException(index);
                                    }
                                    itemType = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, itemType);
                                    seen |= 8;
                                    continue;
                                }
                                // Only a key that is actually present sets bit 4, even when its
                                // value is null.
                                claimTypeId = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, claimTypeId);
                                seen |= 4;
                                continue;
                            }
                            name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        code = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // The structure is closed before the constructor validates required fields and fills
            // in defaults.
            input.endStructure(descriptor);
            // The casts are needed because the nullable reads were kept in Object locals; the
            // constructor then decides from the mask which values to keep.
            return new Category(seen, code, name, (String) claimTypeId, (String) itemType, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Category value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Category.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
