/*
 * Describes one lost household item: a description, an optional separate acquisition date, an
 * optional acquisition cost and a required claim amount; the type also implements ExpenseItem.
 * Encoding runs serialize, then writeSelf; decoding reads the elements into locals, records which
 * were seen in a bit mask and passes both to the mask constructor. Description and ClaimAmount
 * must be present in the input, while SeparateAcquisitonDate and AcquisitonCost become null when
 * absent. When those two are null they are left out of the output unless the encoder asks for
 * defaults. Element indexes 0 to 3 must agree across the descriptor, childSerializers, writeSelf
 * and deserialize.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity;

import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate;

import domain.expense.ExpenseItem;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class HouseholdContentLossItem implements Serializable, ExpenseItem {
    public static final Companion Companion = new Companion(null);
    /**
     * Nullable; it is null when it is omitted from the input or passed as null.
     */
    private final AcquisitonCost acquisitionCost;
    private final ClaimAmount claimAmount;
    /**
     * Never null on the public constructor path.
     */
    private final String description;
    /**
     * Nullable, on the same terms as acquisitionCost.
     */
    private final SeparateAcquisitonDate separateAcquisitonDate;

    /**
     * Mask bits: 1 is Description, 2 SeparateAcquisitonDate, 4 AcquisitonCost and 8 ClaimAmount.
     * The required set is 1 | 8 = 9.
     */
    public HouseholdContentLossItem(int seenMask, String description, SeparateAcquisitonDate separateAcquisitonDate, AcquisitonCost acquisitionCost, ClaimAmount claimAmount, SerializationConstructorMarker serializationConstructorMarker) {
        // For example, mask 3 (description and date, with no claim amount) gives 3 & 9 = 1, which
        // is not 9, so construction throws. Mask 9 passes even though the two optional elements
        // are absent.
        if (9 != (seenMask & 9)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 9, $serializer.INSTANCE.getDescriptor());
        }
        this.description = description;
        // An absent optional element gets its default of null from its bit, regardless of the
        // argument passed in. The argument is used only when the input actually contained the
        // element, which may itself be an explicit null.
        if ((seenMask & 2) == 0) {
            this.separateAcquisitonDate = null;
        } else {
            this.separateAcquisitonDate = separateAcquisitonDate;
        }
        if ((seenMask & 4) == 0) {
            this.acquisitionCost = null;
        } else {
            this.acquisitionCost = acquisitionCost;
        }
        this.claimAmount = claimAmount;
    }

    /**
     * Only description and claimAmount are checked for null; the date and the cost may be null.
     */
    public HouseholdContentLossItem(String description, SeparateAcquisitonDate separateAcquisitonDate, AcquisitonCost acquisitionCost, ClaimAmount claimAmount) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(claimAmount, "claimAmount");
        this.description = description;
        this.separateAcquisitonDate = separateAcquisitonDate;
        this.acquisitionCost = acquisitionCost;
        this.claimAmount = claimAmount;
    }

    public final AcquisitonCost getAcquisitionCost() {
        return this.acquisitionCost;
    }

    public final ClaimAmount getClaimAmount() {
        return this.claimAmount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final SeparateAcquisitonDate getSeparateAcquisitonDate() {
        return this.separateAcquisitonDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HouseholdContentLossItem)) {
            return false;
        }
        HouseholdContentLossItem householdContentLossItem = (HouseholdContentLossItem) obj;
        if (!Intrinsics.areEqual(this.description, householdContentLossItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.separateAcquisitonDate, householdContentLossItem.separateAcquisitonDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acquisitionCost, householdContentLossItem.acquisitionCost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimAmount, householdContentLossItem.claimAmount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null optional fields contribute 0. For example, a description hash of 5, null date and
        // cost, and a claim amount hash of 7 give ((5*31 + 0)*31 + 0)*31 + 7 = 148962. Field order
        // matches equals.
        SeparateAcquisitonDate separateAcquisitonDate = this.separateAcquisitonDate;
        AcquisitonCost acquisitonCost = this.acquisitionCost;
        return (((((this.description.hashCode() * 31) + (separateAcquisitonDate == null ? 0 : separateAcquisitonDate.hashCode())) * 31) + (acquisitonCost != null ? acquisitonCost.hashCode() : 0)) * 31) + this.claimAmount.hashCode();
    }

    @Override
    public String toString() {
        return "HouseholdContentLossItem(description=" + this.description + ", separateAcquisitonDate=" + this.separateAcquisitonDate + ", acquisitionCost=" + this.acquisitionCost + ", claimAmount=" + this.claimAmount + ")";
    }

    /**
     * Description and ClaimAmount are always written. Each optional element is written only when
     * it is non-null or when the encoder asks for default values.
     */
    public static final void writeSelf(HouseholdContentLossItem householdContentLossItem, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        boolean encodeSeparateAcquisitonDate;
        Intrinsics.checkNotNullParameter(householdContentLossItem, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, householdContentLossItem.description);
        // Leaving out a null element keeps the output short, and reading it back still restores
        // null because the mask constructor defaults an unset bit to null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || householdContentLossItem.separateAcquisitonDate != null) {
            encodeSeparateAcquisitonDate = true;
        } else {
            encodeSeparateAcquisitonDate = false;
        }
        if (encodeSeparateAcquisitonDate) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, SeparateAcquisitonDate.Companion.serializer(), householdContentLossItem.separateAcquisitonDate);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || householdContentLossItem.acquisitionCost != null) {
            // A nullable element write, so a null value is encoded as an explicit null when
            // defaults are requested.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, AcquisitonCost.$serializer.INSTANCE, householdContentLossItem.acquisitionCost);
        }
        // Reads through the getter rather than the field; either way the value is the stored claim
        // amount.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, ClaimAmount.$serializer.INSTANCE, householdContentLossItem.getClaimAmount());
    }

    public static final class $serializer implements GeneratedSerializer<HouseholdContentLossItem> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Indexes 1 and 2 are wrapped as nullable to match the encodeNullable and
            // decodeNullable calls; the order follows element indexes 0 to 3.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(SeparateAcquisitonDate.Companion.serializer()), BuiltinSerializersKt.getNullable(AcquisitonCost.$serializer.INSTANCE), ClaimAmount.$serializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, HouseholdContentLossItem householdContentLossItem) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(householdContentLossItem, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            HouseholdContentLossItem.writeSelf(householdContentLossItem, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        static {
            // The true flag on the second and third elements marks them optional, which is what
            // lets decoding succeed without them.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.HouseholdContentLossItem", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("Description", false);
            pluginGeneratedSerialDescriptor.addElement("SeparateAcquisitonDate", true);
            pluginGeneratedSerialDescriptor.addElement("AcquisitonCost", true);
            pluginGeneratedSerialDescriptor.addElement("ClaimAmount", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public HouseholdContentLossItem deserialize(Decoder decoder) {
            SeparateAcquisitonDate separateAcquisitonDate;
            AcquisitonCost acquisitonCost;
            ClaimAmount claimAmount;
            String description;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            SeparateAcquisitonDate readSeparateAcquisitonDate = null;
            // A sequential decoder supplies every element in order, so the mask is set to 15 (all
            // four bits).
            if (beginStructure.decodeSequentially()) {
                description = beginStructure.decodeStringElement(serialDescriptor, 0);
                separateAcquisitonDate = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, SeparateAcquisitonDate.Companion.serializer(), null);
                acquisitonCost = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, AcquisitonCost.$serializer.INSTANCE, null);
                claimAmount = beginStructure.decodeSerializableElement(serialDescriptor, 3, ClaimAmount.$serializer.INSTANCE, null);
                seenMask = 15;
            } else {
                boolean reading = true;
                int readMask = 0;
                AcquisitonCost readAcquisitonCost = null;
                ClaimAmount readClaimAmount = null;
                String readDescription = null;
                // Reads elements in any order until DECODE_DONE, setting each element's bit. A
                // repeated element is decoded with its earlier value passed as the old value. An
                // unknown index throws UnknownFieldException.
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        readDescription = beginStructure.decodeStringElement(serialDescriptor, 0);
                        readMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        readSeparateAcquisitonDate = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, SeparateAcquisitonDate.Companion.serializer(), readSeparateAcquisitonDate);
                        readMask |= 2;
                    } else if (decodeElementIndex == 2) {
                        readAcquisitonCost = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, AcquisitonCost.$serializer.INSTANCE, readAcquisitonCost);
                        readMask |= 4;
                    } else if (decodeElementIndex == 3) {
                        readClaimAmount = beginStructure.decodeSerializableElement(serialDescriptor, 3, ClaimAmount.$serializer.INSTANCE, readClaimAmount);
                        readMask |= 8;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                description = readDescription;
                separateAcquisitonDate = readSeparateAcquisitonDate;
                acquisitonCost = readAcquisitonCost;
                claimAmount = readClaimAmount;
                seenMask = readMask;
            }
            beginStructure.endStructure(serialDescriptor);
            // The mask constructor enforces the required pair and applies null defaults for
            // missing optional elements.
            return new HouseholdContentLossItem(seenMask, description, separateAcquisitonDate, acquisitonCost, claimAmount, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton.
         */
        public final KSerializer<HouseholdContentLossItem> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
