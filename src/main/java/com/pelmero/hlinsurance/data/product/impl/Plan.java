/*
 * Plan holds one product plan's texts, links, codes, optional subtype and coverage groups as an
 * immutable value, and converts to and from kotlinx.serialization formats. Reading goes through
 * $serializer.deserialize, which collects the 17 elements and a bitmask of which ones were seen,
 * then hands both to the mask-taking constructor; that constructor rejects input missing any
 * required element. Writing goes through $serializer.serialize, which opens a structure and calls
 * write. The descriptor, childSerializers, write, deserialize and the constructor's mask bits all
 * rely on the same element index for each field (Id is 0 through CodeAS400 at 16), so reordering
 * or adding a field means changing all of them together.
 */
package com.pelmero.hlinsurance.data.product.impl;

import app.product.PlanType;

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
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every field is final and set only in the constructor, so a changed plan has to be a new
 * instance.
 */
@Serializable
public final class Plan {
    /**
     * Shared singleton whose serializer() returns $serializer.INSTANCE, the entry point callers
     * use to encode or decode a Plan.
     */
    public static final Companion Companion = new Companion(null);
    private final String id;
    /**
     * Nullable on the wire: write and deserialize handle it with a nullable EnumSerializer over
     * PlanType.values(), so a null subtype round-trips as null.
     */
    private final PlanType subType;
    private final String banner;
    private final String code;
    private final String name;
    /**
     * SubName, Caption, PriceCaption, Footnote and PolicyDocumentLink must appear in the input,
     * but each may carry null; the plain String fields are read with decodeStringElement and
     * cannot be null.
     */
    private final String subName;
    private final String caption;
    private final String priceCaption;
    private final String footnote;
    private final String documentLink;
    private final String policyDocumentLink;
    private final String declaration;
    private final String declarationFooter;
    /**
     * The only optional element, at index 13; it is null whenever the input omitted it.
     */
    private final String planFootnote;
    private final String selectButton;
    /**
     * Encoded as an array of CoverageGroup objects; it is required and read without a nullable
     * wrapper.
     */
    private final List<CoverageGroup> coverageGroups;
    private final String codeAS400;

    /**
     * Bit i of seenMask means element i was read, so bit 0 (value 1) is Id and bit 16 (value
     * 65536) is CodeAS400; the marker parameter only sets this constructor apart from others.
     */
    public Plan(int seenMask, String id, PlanType subType, String banner, String code, String name, String subName, String caption, String priceCaption, String footnote, String documentLink, String policyDocumentLink, String declaration, String declarationFooter, String planFootnote, String selectButton, List<CoverageGroup> coverageGroups, String codeAS400, SerializationConstructorMarker serializationConstructorMarker) {
        // Every element except PlanFootnote (bit 13) is required
        if (122879 != (seenMask & 122879)) {
            // Worked case: input without Banner (bit 2, value 4) gives seenMask 131067, and 131067
            // & 122879 = 122875, which differs from 122879. The call then throws, using the
            // descriptor to name the missing elements.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 122879, $serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.subType = subType;
        this.banner = banner;
        this.code = code;
        this.name = name;
        this.subName = subName;
        this.caption = caption;
        this.priceCaption = priceCaption;
        this.footnote = footnote;
        this.documentLink = documentLink;
        this.policyDocumentLink = policyDocumentLink;
        this.declaration = declaration;
        this.declarationFooter = declarationFooter;
        // Value 8192 is bit 13, PlanFootnote; when it was not seen the field falls back to null,
        // the same value write leaves out.
        if ((seenMask & 8192) == 0) {
            this.planFootnote = null;
        } else {
            this.planFootnote = planFootnote;
        }
        this.selectButton = selectButton;
        this.coverageGroups = coverageGroups;
        this.codeAS400 = codeAS400;
    }

    /**
     * Emits elements in index order. Required strings go through encodeStringElement, while
     * nullable ones use encodeNullableSerializableElement with StringSerializer so null is written
     * explicitly. It must be called between beginStructure and endStructure, as serialize does.
     */
    public static final void write(Plan self, CompositeEncoder compositeOutput, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(compositeOutput, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        compositeOutput.encodeStringElement(serialDesc, 0, self.id);
        // The serial name string and the PlanType.values() array passed here match those in
        // childSerializers and deserialize, so encoding and decoding use the same enum mapping.
        compositeOutput.encodeNullableSerializableElement(serialDesc, 1, new EnumSerializer("com.pelmero.hlinsurance.domain.product.ProductSubType", PlanType.values()), self.subType);
        compositeOutput.encodeStringElement(serialDesc, 2, self.banner);
        compositeOutput.encodeStringElement(serialDesc, 3, self.code);
        compositeOutput.encodeStringElement(serialDesc, 4, self.name);
        // One StringSerializer instance is reused for every nullable string element that follows.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeOutput.encodeNullableSerializableElement(serialDesc, 5, stringSerializer, self.subName);
        compositeOutput.encodeNullableSerializableElement(serialDesc, 6, stringSerializer, self.caption);
        compositeOutput.encodeNullableSerializableElement(serialDesc, 7, stringSerializer, self.priceCaption);
        compositeOutput.encodeNullableSerializableElement(serialDesc, 8, stringSerializer, self.footnote);
        compositeOutput.encodeStringElement(serialDesc, 9, self.documentLink);
        compositeOutput.encodeNullableSerializableElement(serialDesc, 10, stringSerializer, self.policyDocumentLink);
        compositeOutput.encodeStringElement(serialDesc, 11, self.declaration);
        compositeOutput.encodeStringElement(serialDesc, 12, self.declarationFooter);
        // A null PlanFootnote is skipped unless the format asks for defaults to be encoded. On
        // reading, the absent element leaves bit 13 clear, and the constructor restores null.
        if (compositeOutput.shouldEncodeElementDefault(serialDesc, 13) || self.planFootnote != null) {
            compositeOutput.encodeNullableSerializableElement(serialDesc, 13, stringSerializer, self.planFootnote);
        }
        compositeOutput.encodeStringElement(serialDesc, 14, self.selectButton);
        // ArrayListSerializer wraps CoverageGroup's own serializer, so each list entry is encoded
        // as a nested CoverageGroup structure.
        compositeOutput.encodeSerializableElement(serialDesc, 15, new ArrayListSerializer(CoverageGroup.$serializer.INSTANCE), self.coverageGroups);
        compositeOutput.encodeStringElement(serialDesc, 16, self.codeAS400);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<Plan> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * One stateless instance, INSTANCE, serves every encode and decode; its descriptor is built
     * once when the class loads.
     */
    public static final class $serializer implements GeneratedSerializer<Plan> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The count 17 must match the number of addElement calls below. The names added are
            // the keys the format uses, and each name's position becomes its element index.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.product.impl.Plan", INSTANCE, 17);
            pluginGeneratedSerialDescriptor.addElement("Id", false);
            pluginGeneratedSerialDescriptor.addElement("SubType", false);
            pluginGeneratedSerialDescriptor.addElement("Banner", false);
            pluginGeneratedSerialDescriptor.addElement("Code", false);
            pluginGeneratedSerialDescriptor.addElement("Name", false);
            pluginGeneratedSerialDescriptor.addElement("SubName", false);
            pluginGeneratedSerialDescriptor.addElement("Caption", false);
            pluginGeneratedSerialDescriptor.addElement("PriceCaption", false);
            pluginGeneratedSerialDescriptor.addElement("Footnote", false);
            pluginGeneratedSerialDescriptor.addElement("DocumentLink", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyDocumentLink", false);
            pluginGeneratedSerialDescriptor.addElement("Declaration", false);
            pluginGeneratedSerialDescriptor.addElement("DeclarationFooter", false);
            // true marks PlanFootnote as optional, which is why it is the only bit left out of the
            // constructor's required mask.
            pluginGeneratedSerialDescriptor.addElement("PlanFootnote", true);
            pluginGeneratedSerialDescriptor.addElement("SelectButton", false);
            pluginGeneratedSerialDescriptor.addElement("CoverageGroups", false);
            pluginGeneratedSerialDescriptor.addElement("CodeAS400", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // Plan has no type parameters, so this returns the library's default.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entry i is the serializer for element i, and it is wrapped with getNullable exactly
            // where the field may hold null (indices 1, 5 to 8, 10 and 13).
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(new EnumSerializer("com.pelmero.hlinsurance.domain.product.ProductSubType", PlanType.values())), stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, new ArrayListSerializer(CoverageGroup.$serializer.INSTANCE), stringSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Plan deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // Every exit path runs endStructure on this decoder before a Plan is built.
            CompositeDecoder input = decoder.beginStructure(desc);
            String id;
            PlanType subType;
            String banner;
            String code;
            String name;
            String subName;
            String caption;
            String priceCaption;
            String footnote;
            String documentLink;
            String policyDocumentLink;
            String declaration;
            String declarationFooter;
            String planFootnote;
            String selectButton;
            List<CoverageGroup> coverageGroups;
            String codeAS400;
            int seenMask;
            // In sequential mode the decoder supplies every element in index order, so each one is
            // read directly and no index loop is needed.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(desc, 0);
                // null is passed as the previous value because nothing has been read yet for this
                // element.
                subType = input.decodeNullableSerializableElement(desc, 1, new EnumSerializer<>("com.pelmero.hlinsurance.domain.product.ProductSubType", PlanType.values()), null);
                banner = input.decodeStringElement(desc, 2);
                code = input.decodeStringElement(desc, 3);
                name = input.decodeStringElement(desc, 4);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                subName = input.decodeNullableSerializableElement(desc, 5, stringSerializer, null);
                caption = input.decodeNullableSerializableElement(desc, 6, stringSerializer, null);
                priceCaption = input.decodeNullableSerializableElement(desc, 7, stringSerializer, null);
                footnote = input.decodeNullableSerializableElement(desc, 8, stringSerializer, null);
                documentLink = input.decodeStringElement(desc, 9);
                policyDocumentLink = input.decodeNullableSerializableElement(desc, 10, stringSerializer, null);
                declaration = input.decodeStringElement(desc, 11);
                declarationFooter = input.decodeStringElement(desc, 12);
                planFootnote = input.decodeNullableSerializableElement(desc, 13, stringSerializer, null);
                selectButton = input.decodeStringElement(desc, 14);
                coverageGroups = (List) input.decodeSerializableElement(desc, 15, new ArrayListSerializer<CoverageGroup>(CoverageGroup.$serializer.INSTANCE), null);
                codeAS400 = input.decodeStringElement(desc, 16);
                // 131071 is 2^17 − 1, with all 17 bits set, so the constructor's required-field
                // check passes and PlanFootnote is kept as decoded.
                seenMask = 131071;
            } else {
                // In index mode elements may arrive in any order or not at all. The locals start
                // as null and the mask as 0, and the mask records what actually appears.
                id = null;
                subType = null;
                banner = null;
                code = null;
                name = null;
                subName = null;
                caption = null;
                priceCaption = null;
                footnote = null;
                documentLink = null;
                policyDocumentLink = null;
                declaration = null;
                declarationFooter = null;
                planFootnote = null;
                selectButton = null;
                coverageGroups = null;
                codeAS400 = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // Returns the index of the next element present, or DECODE_DONE at the end. An
                    // element that repeats simply overwrites the earlier value and sets the same
                    // bit again.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(desc, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            // The value decoded so far is passed as the previous value, which the
                            // library may use when the element repeats.
                            subType = input.decodeNullableSerializableElement(desc, 1, new EnumSerializer<>("com.pelmero.hlinsurance.domain.product.ProductSubType", PlanType.values()), subType);
                            seenMask |= 2;
                            break;
                        case 2:
                            banner = input.decodeStringElement(desc, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            code = input.decodeStringElement(desc, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            name = input.decodeStringElement(desc, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            subName = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, subName);
                            seenMask |= 32;
                            break;
                        case 6:
                            caption = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, caption);
                            seenMask |= 64;
                            break;
                        case 7:
                            priceCaption = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, priceCaption);
                            seenMask |= 128;
                            break;
                        case 8:
                            footnote = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, footnote);
                            seenMask |= 256;
                            break;
                        case 9:
                            documentLink = input.decodeStringElement(desc, 9);
                            seenMask |= 512;
                            break;
                        case 10:
                            policyDocumentLink = input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, policyDocumentLink);
                            seenMask |= 1024;
                            break;
                        case 11:
                            declaration = input.decodeStringElement(desc, 11);
                            seenMask |= 2048;
                            break;
                        case 12:
                            declarationFooter = input.decodeStringElement(desc, 12);
                            seenMask |= 4096;
                            break;
                        case 13:
                            planFootnote = input.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, planFootnote);
                            seenMask |= 8192;
                            break;
                        case 14:
                            selectButton = input.decodeStringElement(desc, 14);
                            seenMask |= 16384;
                            break;
                        case 15:
                            coverageGroups = (List) input.decodeSerializableElement(desc, 15, new ArrayListSerializer<CoverageGroup>(CoverageGroup.$serializer.INSTANCE), coverageGroups);
                            seenMask |= 32768;
                            break;
                        case 16:
                            codeAS400 = input.decodeStringElement(desc, 16);
                            seenMask |= 65536;
                            break;
                        default:
                            // An index outside 0 to 16 aborts decoding; unknown elements are not
                            // skipped here.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // Any required element still missing leaves its bit clear, and the constructor throws;
            // a missing PlanFootnote becomes null.
            return new Plan(seenMask, id, subType, banner, code, name, subName, caption, priceCaption, footnote, documentLink, policyDocumentLink, declaration, declarationFooter, planFootnote, selectButton, coverageGroups, codeAS400, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Plan plan) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(plan, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write does the element-by-element encoding; serialize only brackets it with
            // beginStructure and endStructure.
            Plan.write(plan, output, desc);
            output.endStructure(desc);
        }
    }

    public final String getBanner() {
        return this.banner;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCodeAS400() {
        return this.codeAS400;
    }

    /**
     * Returns the stored list reference itself, so the caller and this Plan share the same list
     * object.
     */
    public final List<CoverageGroup> getCoverageGroups() {
        return this.coverageGroups;
    }

    public final String getDeclaration() {
        return this.declaration;
    }

    public final String getDeclarationFooter() {
        return this.declarationFooter;
    }

    public final String getDocumentLink() {
        return this.documentLink;
    }

    public final String getFootnote() {
        return this.footnote;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Null when the input omitted PlanFootnote or sent it as null.
     */
    public final String getPlanFootnote() {
        return this.planFootnote;
    }

    public final String getPolicyDocumentLink() {
        return this.policyDocumentLink;
    }

    public final String getPriceCaption() {
        return this.priceCaption;
    }

    public final String getSelectButton() {
        return this.selectButton;
    }

    public final String getSubName() {
        return this.subName;
    }

    /**
     * May be null, since SubType is decoded as a nullable enum.
     */
    public final PlanType getSubType() {
        return this.subType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Plan)) {
            return false;
        }
        Plan plan = (Plan) obj;
        // subType is compared with != because each enum constant is a single instance. The other
        // fields go through Intrinsics.areEqual, which treats two nulls as equal, and
        // coverageGroups is compared element by element through List.equals.
        if (!Intrinsics.areEqual(this.id, plan.id) || this.subType != plan.subType || !Intrinsics.areEqual(this.banner, plan.banner) || !Intrinsics.areEqual(this.code, plan.code) || !Intrinsics.areEqual(this.name, plan.name) || !Intrinsics.areEqual(this.subName, plan.subName) || !Intrinsics.areEqual(this.caption, plan.caption) || !Intrinsics.areEqual(this.priceCaption, plan.priceCaption) || !Intrinsics.areEqual(this.footnote, plan.footnote) || !Intrinsics.areEqual(this.documentLink, plan.documentLink) || !Intrinsics.areEqual(this.policyDocumentLink, plan.policyDocumentLink) || !Intrinsics.areEqual(this.declaration, plan.declaration) || !Intrinsics.areEqual(this.declarationFooter, plan.declarationFooter) || !Intrinsics.areEqual(this.planFootnote, plan.planFootnote) || !Intrinsics.areEqual(this.selectButton, plan.selectButton) || !Intrinsics.areEqual(this.coverageGroups, plan.coverageGroups) || !Intrinsics.areEqual(this.codeAS400, plan.codeAS400)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines all 17 fields with the usual multiply-by-31 fold in declaration order. Non-null
        // fields call hashCode directly, and nullable ones add 0 when null, so a null and an
        // absent PlanFootnote hash the same.
        int result = this.id.hashCode() * 31;
        PlanType planType = this.subType;
        int i = 0;
        result = (((((((result + (planType == null ? 0 : planType.hashCode())) * 31) + this.banner.hashCode()) * 31) + this.code.hashCode()) * 31) + this.name.hashCode()) * 31;
        String subName = this.subName;
        result = (result + (subName == null ? 0 : subName.hashCode())) * 31;
        String caption = this.caption;
        result = (result + (caption == null ? 0 : caption.hashCode())) * 31;
        String priceCaption = this.priceCaption;
        result = (result + (priceCaption == null ? 0 : priceCaption.hashCode())) * 31;
        String footnote = this.footnote;
        result = (((result + (footnote == null ? 0 : footnote.hashCode())) * 31) + this.documentLink.hashCode()) * 31;
        String policyDocumentLink = this.policyDocumentLink;
        result = (((((result + (policyDocumentLink == null ? 0 : policyDocumentLink.hashCode())) * 31) + this.declaration.hashCode()) * 31) + this.declarationFooter.hashCode()) * 31;
        String planFootnote = this.planFootnote;
        // i stays 0 when planFootnote is null, which matches how the other nullable fields
        // contribute.
        if (planFootnote != null) {
            i = planFootnote.hashCode();
        }
        return ((((((result + i) * 31) + this.selectButton.hashCode()) * 31) + this.coverageGroups.hashCode()) * 31) + this.codeAS400.hashCode();
    }

    @Override
    public String toString() {
        // Prints all 17 fields in declaration order, with null shown as "null".
        return "Plan(id=" + this.id + ", subType=" + this.subType + ", banner=" + this.banner + ", code=" + this.code + ", name=" + this.name + ", subName=" + this.subName + ", caption=" + this.caption + ", priceCaption=" + this.priceCaption + ", footnote=" + this.footnote + ", documentLink=" + this.documentLink + ", policyDocumentLink=" + this.policyDocumentLink + ", declaration=" + this.declaration + ", declarationFooter=" + this.declarationFooter + ", planFootnote=" + this.planFootnote + ", selectButton=" + this.selectButton + ", coverageGroups=" + this.coverageGroups + ", codeAS400=" + this.codeAS400 + ')';
    }
}
