/*
 * Holds the option lists that an order flow reads from, such as areas, regions, genders, banks,
 * payment methods and product offers, and converts them to and from kotlinx.serialization
 * structures. The nested $serializer builds a 21-element descriptor, and write, childSerializers
 * and deserialize all use its element order, so index n means the same field everywhere. Decoding
 * puts each element into a local and records it in a bit mask. The constructor then checks that
 * the first twenty bits are set and puts in an empty Nationalities when bit 20 is clear. The find
 * methods pick single entries out of the decoded lists, by position or by code.
 */
package com.pelmero.hlinsurance.domain.info;

import com.pelmero.hlinsurance.domain.info.homecontent.Countries;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The only constructor declared takes the seen mask and every field value, so instances come from
 * deserialize or from a caller that supplies such a mask itself.
 */
@Serializable
public final class OrderOptions {
    /**
     * Static entry point for getting the serializer, as OrderOptions.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Fields are declared in descriptor order, elements 0 to 20, and equals and hashCode walk them
     * in that same order.
     */
    private final List<Area> areas;
    /**
     * Serialized under the key Regions, not localRegions, as set in the descriptor.
     */
    private final List<LocalRegion> localRegions;
    private final HomeContent homeContent;
    private final List<Gender> genders;
    /**
     * The field name is singular while its getter, getInjurySides, is plural; the serialized key
     * is InjurySide.
     */
    private final List<InjurySide> injurySide;
    private final List<Industry> industries;
    private final List<Occupation> occupations;
    private final List<MaritalStatus> maritalStatuses;
    /**
     * This list and the two Bank lists that follow share the one Bank element serializer, each
     * wrapped in its own ArrayListSerializer.
     */
    private final List<Bank> banks;
    private final List<Bank> directCreditBanks;
    private final List<Bank> mortgageBanks;
    private final List<PaymentMethod> paymentMethods;
    private final List<CardType> cardTypes;
    private final WorkingHoliday workingHoliday;
    private final List<WorkingHour> workingHours;
    private final DomesticHelper domesticHelper;
    private final HomeAssistant homeAssistant;
    private final List<ProductOffer> productOffers;
    /**
     * Serialized under the key Claim; the constructor fills it from its claimOptions argument.
     */
    private final ClaimOptions claim;
    private final OverseasStudent overseasStudent;
    /**
     * Element 20, and the only element the descriptor marks optional; when it is absent from the
     * input this holds a Nationalities with an empty list rather than null.
     */
    private final Nationalities nationalities;

    /**
     * Companion holder whose single useful member hands out the shared serializer.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The static Companion field calls this with null; the marker argument is ignored and the
         * call goes on to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton, so every caller gets the same descriptor and
         * the same child serializers.
         */
        public final KSerializer<OrderOptions> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Receives every field plus the seen bit mask from deserialize; bit n set means element n was
     * present in the input. Values are stored as given, with no checks beyond the mask test below.
     */
    public OrderOptions(int seen, List areas, List localRegions, HomeContent homeContent, List genders, List injurySide, List industries, List occupations, List maritalStatuses, List banks, List directCreditBanks, List mortgageBanks, List paymentMethods, List cardTypes, WorkingHoliday workingHoliday, List workingHours, DomesticHelper domesticHelper, HomeAssistant homeAssistant, List productOffers, ClaimOptions claimOptions, OverseasStudent overseasStudent, Nationalities nationalities, SerializationConstructorMarker serializationConstructorMarker) {
        // all 20 fields are required
        if (1048575 != (seen & 1048575)) {
            // Example: input that lacks only Claim leaves bit 18 (0x40000) clear, so seen &
            // 0xFFFFF differs from 0xFFFFF and the library throws a MissingFieldException built
            // from the mask and the descriptor's element names.
            PluginExceptionsKt.throwMissingFieldException(seen, 1048575, $serializer.INSTANCE.getDescriptor());
        }
        this.areas = areas;
        this.localRegions = localRegions;
        this.homeContent = homeContent;
        this.genders = genders;
        this.injurySide = injurySide;
        this.industries = industries;
        this.occupations = occupations;
        this.maritalStatuses = maritalStatuses;
        this.banks = banks;
        this.directCreditBanks = directCreditBanks;
        this.mortgageBanks = mortgageBanks;
        this.paymentMethods = paymentMethods;
        this.cardTypes = cardTypes;
        this.workingHoliday = workingHoliday;
        this.workingHours = workingHours;
        this.domesticHelper = domesticHelper;
        this.homeAssistant = homeAssistant;
        this.productOffers = productOffers;
        this.claim = claimOptions;
        this.overseasStudent = overseasStudent;
        // Nationalities (bit 20) is optional: without it there are no nationalities to choose from.
        this.nationalities = (seen & 0x100000) == 0 ? new Nationalities(CollectionsKt.emptyList()) : nationalities;
    }

    public final List<Area> getAreas() {
        return this.areas;
    }

    public final List<Bank> getBanks() {
        return this.banks;
    }

    public final ClaimOptions getClaim() {
        return this.claim;
    }

    /**
     * Treats countryCode as a zero-based position in the overseas-student country list, not as a
     * value to match. A null argument gives null, and getOrNull also gives null for a negative or
     * too-large position: with three countries, 2 returns the third entry and 3 returns null.
     */
    public final Countries findCountry(Integer countryCode) {
        if (countryCode != null) {
            return CollectionsKt.getOrNull(this.overseasStudent.getCountries(), countryCode.intValue());
        }
        return null;
    }

    public final List<Bank> getDirectCreditBanks() {
        return this.directCreditBanks;
    }

    /**
     * Compares all 21 fields in declaration order with Intrinsics.areEqual, which accepts nulls,
     * and returns false at the first difference; list fields compare element by element through
     * List.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderOptions)) {
            return false;
        }
        OrderOptions orderOptions = (OrderOptions) obj;
        if (!Intrinsics.areEqual(this.areas, orderOptions.areas)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localRegions, orderOptions.localRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeContent, orderOptions.homeContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genders, orderOptions.genders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.injurySide, orderOptions.injurySide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.industries, orderOptions.industries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.occupations, orderOptions.occupations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maritalStatuses, orderOptions.maritalStatuses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banks, orderOptions.banks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directCreditBanks, orderOptions.directCreditBanks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mortgageBanks, orderOptions.mortgageBanks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethods, orderOptions.paymentMethods)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardTypes, orderOptions.cardTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workingHoliday, orderOptions.workingHoliday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workingHours, orderOptions.workingHours)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domesticHelper, orderOptions.domesticHelper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeAssistant, orderOptions.homeAssistant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productOffers, orderOptions.productOffers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claim, orderOptions.claim)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overseasStudent, orderOptions.overseasStudent)) {
            return false;
        }
        return Intrinsics.areEqual(this.nationalities, orderOptions.nationalities);
    }

    public final DomesticHelper getDomesticHelperOptions() {
        return this.domesticHelper;
    }

    public final List<Gender> getGenders() {
        return this.genders;
    }

    public final HomeAssistant getHomeAssistant() {
        return this.homeAssistant;
    }

    /**
     * Folds the field hashes from left to right, multiplying the running value by 31 before adding
     * the next field's hash. The result therefore depends on field order as well as on content,
     * and int overflow simply wraps.
     */
    public int hashCode() {
        int hashCode = (((((((((((((((((((((((((((((((((((((this.areas.hashCode() * 31) + this.localRegions.hashCode()) * 31) + this.homeContent.hashCode()) * 31) + this.genders.hashCode()) * 31) + this.injurySide.hashCode()) * 31) + this.industries.hashCode()) * 31) + this.occupations.hashCode()) * 31) + this.maritalStatuses.hashCode()) * 31) + this.banks.hashCode()) * 31) + this.directCreditBanks.hashCode()) * 31) + this.mortgageBanks.hashCode()) * 31) + this.paymentMethods.hashCode()) * 31) + this.cardTypes.hashCode()) * 31) + this.workingHoliday.hashCode()) * 31) + this.workingHours.hashCode()) * 31) + this.domesticHelper.hashCode()) * 31) + this.homeAssistant.hashCode()) * 31) + this.productOffers.hashCode()) * 31) + this.claim.hashCode()) * 31) + this.overseasStudent.hashCode();
        // Nationalities is added last, in keeping with its place as element 20.
        return hashCode * 31 + this.nationalities.hashCode();
    }

    public final HomeContent getHomeContent() {
        return this.homeContent;
    }

    public final List<InjurySide> getInjurySides() {
        return this.injurySide;
    }

    public final List<LocalRegion> getLocalRegions() {
        return this.localRegions;
    }

    public final List<Bank> getMortgageBanks() {
        return this.mortgageBanks;
    }

    public final List<Occupation> getOccupations() {
        return this.occupations;
    }

    public final OverseasStudent getOverseasStudent() {
        return this.overseasStudent;
    }

    /**
     * Searches productOffers in list order for the first entry whose getCode() equals code. Later
     * entries with the same code are never returned, and null comes back when nothing matches. A
     * null code is rejected by the parameter check before the search begins.
     */
    public final ProductOffer findProductOffer(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        for (Object next : this.productOffers) {
            if (Intrinsics.areEqual(((ProductOffer) next).getCode(), code)) {
                return (ProductOffer) next;
            }
        }
        return null;
    }

    /**
     * The same position-based lookup as findCountry, applied to the domestic helper's
     * getSdePlans() list: a null or out-of-range index gives null.
     */
    public final SDEPlan findSdePlan(Integer index) {
        if (index != null) {
            return CollectionsKt.getOrNull(this.domesticHelper.getSdePlans(), index.intValue());
        }
        return null;
    }

    public final Nationalities getNationalities() {
        return this.nationalities;
    }

    public final WorkingHoliday getWorkingHoliday() {
        return this.workingHoliday;
    }

    public final List<WorkingHour> getWorkingHours() {
        return this.workingHours;
    }

    /**
     * Builds name=value pairs in declaration order, each value through its own toString.
     */
    public String toString() {
        return "OrderOptions(areas=" + this.areas + ", localRegions=" + this.localRegions + ", homeContent=" + this.homeContent + ", genders=" + this.genders + ", injurySide=" + this.injurySide + ", industries=" + this.industries + ", occupations=" + this.occupations + ", maritalStatuses=" + this.maritalStatuses + ", banks=" + this.banks + ", directCreditBanks=" + this.directCreditBanks + ", mortgageBanks=" + this.mortgageBanks + ", paymentMethods=" + this.paymentMethods + ", cardTypes=" + this.cardTypes + ", workingHoliday=" + this.workingHoliday + ", workingHours=" + this.workingHours + ", domesticHelper=" + this.domesticHelper + ", homeAssistant=" + this.homeAssistant + ", productOffers=" + this.productOffers + ", claim=" + this.claim + ", overseasStudent=" + this.overseasStudent + ')';
    }

    /**
     * Writes the elements by index, each with the serializer that matches the descriptor entry at
     * that index. It is static and takes the object explicitly, so serialize can call it between
     * beginStructure and endStructure. Nationalities is written every time, including when it
     * holds the empty default.
     */
    public static final void write(OrderOptions self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Each list field gets a fresh ArrayListSerializer, wrapped around the element type's
        // serializer, on every call.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer((KSerializer) Area.$serializer.INSTANCE), self.areas);
        output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer((KSerializer) LocalRegion.$serializer.INSTANCE), self.localRegions);
        output.encodeSerializableElement(serialDesc, 2, (KSerializer) HomeContent.$serializer.INSTANCE, self.homeContent);
        output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer((KSerializer) Gender.$serializer.INSTANCE), self.genders);
        // InjurySide and Industry, like DomesticHelper and Nationalities further down, get their
        // serializer from Companion.serializer() instead of a $serializer singleton.
        output.encodeSerializableElement(serialDesc, 4, new ArrayListSerializer((KSerializer) InjurySide.Companion.serializer()), self.injurySide);
        output.encodeSerializableElement(serialDesc, 5, new ArrayListSerializer((KSerializer) Industry.Companion.serializer()), self.industries);
        output.encodeSerializableElement(serialDesc, 6, new ArrayListSerializer((KSerializer) Occupation.$serializer.INSTANCE), self.occupations);
        output.encodeSerializableElement(serialDesc, 7, new ArrayListSerializer((KSerializer) MaritalStatus.$serializer.INSTANCE), self.maritalStatuses);
        // Indices 8, 9 and 10 all hold Bank lists, so swapping any two of them would swap which
        // bank list lands under which key, with no type error to signal it.
        output.encodeSerializableElement(serialDesc, 8, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), self.banks);
        output.encodeSerializableElement(serialDesc, 9, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), self.directCreditBanks);
        output.encodeSerializableElement(serialDesc, 10, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), self.mortgageBanks);
        output.encodeSerializableElement(serialDesc, 11, new ArrayListSerializer((KSerializer) PaymentMethod.$serializer.INSTANCE), self.paymentMethods);
        output.encodeSerializableElement(serialDesc, 12, new ArrayListSerializer((KSerializer) CardType.$serializer.INSTANCE), self.cardTypes);
        output.encodeSerializableElement(serialDesc, 13, (KSerializer) WorkingHoliday.$serializer.INSTANCE, self.workingHoliday);
        output.encodeSerializableElement(serialDesc, 14, new ArrayListSerializer((KSerializer) WorkingHour.$serializer.INSTANCE), self.workingHours);
        output.encodeSerializableElement(serialDesc, 15, (KSerializer) DomesticHelper.Companion.serializer(), self.domesticHelper);
        output.encodeSerializableElement(serialDesc, 16, (KSerializer) HomeAssistant.$serializer.INSTANCE, self.homeAssistant);
        output.encodeSerializableElement(serialDesc, 17, new ArrayListSerializer((KSerializer) ProductOffer.$serializer.INSTANCE), self.productOffers);
        output.encodeSerializableElement(serialDesc, 18, (KSerializer) ClaimOptions.$serializer.INSTANCE, self.claim);
        output.encodeSerializableElement(serialDesc, 19, (KSerializer) OverseasStudent.$serializer.INSTANCE, self.overseasStudent);
        output.encodeSerializableElement(serialDesc, 20, (KSerializer) Nationalities.Companion.serializer(), self.nationalities);
    }

    /**
     * Generated serializer singleton: the static block builds the descriptor once, and deserialize
     * and serialize both go through that descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<OrderOptions> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The instance is created before the descriptor so it can be passed in as the
            // descriptor's generated serializer, which the descriptor uses to reach
            // childSerializers.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares 21 elements; this count has to match the number of addElement calls that
            // follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.OrderOptions", serializer, 21);
            // Each addElement appends at the next index, so this order fixes the index used by
            // every other method. The string is the key that is written and read, and false marks
            // the element as required.
            pluginGeneratedSerialDescriptor.addElement("Areas", false);
            pluginGeneratedSerialDescriptor.addElement("Regions", false);
            pluginGeneratedSerialDescriptor.addElement("HomeContent", false);
            pluginGeneratedSerialDescriptor.addElement("Genders", false);
            pluginGeneratedSerialDescriptor.addElement("InjurySide", false);
            pluginGeneratedSerialDescriptor.addElement("Industries", false);
            pluginGeneratedSerialDescriptor.addElement("Occupations", false);
            pluginGeneratedSerialDescriptor.addElement("MaritalStatuses", false);
            pluginGeneratedSerialDescriptor.addElement("Banks", false);
            pluginGeneratedSerialDescriptor.addElement("DirectCreditBanks", false);
            pluginGeneratedSerialDescriptor.addElement("MortgageBanks", false);
            pluginGeneratedSerialDescriptor.addElement("PaymentMethods", false);
            pluginGeneratedSerialDescriptor.addElement("CardTypes", false);
            pluginGeneratedSerialDescriptor.addElement("WorkingHoliday", false);
            pluginGeneratedSerialDescriptor.addElement("WorkingHours", false);
            pluginGeneratedSerialDescriptor.addElement("DomesticHelper", false);
            pluginGeneratedSerialDescriptor.addElement("HomeAssistant", false);
            pluginGeneratedSerialDescriptor.addElement("ProductOffers", false);
            pluginGeneratedSerialDescriptor.addElement("Claim", false);
            pluginGeneratedSerialDescriptor.addElement("OverseasStudent", false);
            // true marks element 20 as optional, so a format may leave it out; bit 20 of the mask
            // then stays clear.
            pluginGeneratedSerialDescriptor.addElement("Nationalities", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Element serializers in index order, one per descriptor element. They are looked up by
         * position, so this array must stay aligned with the addElement order.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer<>((KSerializer) Area.$serializer.INSTANCE), new ArrayListSerializer<>((KSerializer) LocalRegion.$serializer.INSTANCE), (KSerializer) HomeContent.$serializer.INSTANCE, new ArrayListSerializer<>((KSerializer) Gender.$serializer.INSTANCE), new ArrayListSerializer<>((KSerializer) InjurySide.Companion.serializer()), new ArrayListSerializer<>((KSerializer) Industry.Companion.serializer()), new ArrayListSerializer<>((KSerializer) Occupation.$serializer.INSTANCE), new ArrayListSerializer<>((KSerializer) MaritalStatus.$serializer.INSTANCE), new ArrayListSerializer<>((KSerializer) Bank.$serializer.INSTANCE), new ArrayListSerializer<>((KSerializer) Bank.$serializer.INSTANCE), new ArrayListSerializer<>((KSerializer) Bank.$serializer.INSTANCE), new ArrayListSerializer<>((KSerializer) PaymentMethod.$serializer.INSTANCE), new ArrayListSerializer<>((KSerializer) CardType.$serializer.INSTANCE), (KSerializer) WorkingHoliday.$serializer.INSTANCE, new ArrayListSerializer<>((KSerializer) WorkingHour.$serializer.INSTANCE), (KSerializer) DomesticHelper.Companion.serializer(), (KSerializer) HomeAssistant.$serializer.INSTANCE, new ArrayListSerializer<>((KSerializer) ProductOffer.$serializer.INSTANCE), (KSerializer) ClaimOptions.$serializer.INSTANCE, (KSerializer) OverseasStudent.$serializer.INSTANCE, (KSerializer) Nationalities.Companion.serializer()};
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * OrderOptions has no type parameters, so the interface default supplies the result.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Reads one OrderOptions. The structure is ended before construction, so the decoder has
         * already moved past the object even when the constructor then throws for missing fields.
         */
        public OrderOptions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Locals start as null and stay null for any element the input never supplies; the
            // mask, not the null, tells the constructor what was read.
            Object areas = null;
            Object localRegions = null;
            Object homeContent = null;
            Object genders = null;
            Object injurySide = null;
            Object industries = null;
            Object occupations = null;
            Object maritalStatuses = null;
            Object banks = null;
            Object directCreditBanks = null;
            Object mortgageBanks = null;
            Object paymentMethods = null;
            Object cardTypes = null;
            Object workingHoliday = null;
            Object workingHours = null;
            Object domesticHelper = null;
            Object homeAssistant = null;
            Object productOffers = null;
            Object claim = null;
            Object overseasStudent = null;
            Object nationalities = null;
            // each bit marks a field that has been read
            int seen;
            // In sequential mode the decoder hands over every element in index order, so all 21
            // are read directly, with no index lookup and no previous value.
            if (composite.decodeSequentially()) {
                areas = composite.decodeSerializableElement(descriptor, 0, new ArrayListSerializer((KSerializer) Area.$serializer.INSTANCE), null);
                localRegions = composite.decodeSerializableElement(descriptor, 1, new ArrayListSerializer((KSerializer) LocalRegion.$serializer.INSTANCE), null);
                homeContent = composite.decodeSerializableElement(descriptor, 2, (KSerializer) HomeContent.$serializer.INSTANCE, null);
                genders = composite.decodeSerializableElement(descriptor, 3, new ArrayListSerializer((KSerializer) Gender.$serializer.INSTANCE), null);
                injurySide = composite.decodeSerializableElement(descriptor, 4, new ArrayListSerializer((KSerializer) InjurySide.Companion.serializer()), null);
                industries = composite.decodeSerializableElement(descriptor, 5, new ArrayListSerializer((KSerializer) Industry.Companion.serializer()), null);
                occupations = composite.decodeSerializableElement(descriptor, 6, new ArrayListSerializer((KSerializer) Occupation.$serializer.INSTANCE), null);
                maritalStatuses = composite.decodeSerializableElement(descriptor, 7, new ArrayListSerializer((KSerializer) MaritalStatus.$serializer.INSTANCE), null);
                banks = composite.decodeSerializableElement(descriptor, 8, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), null);
                directCreditBanks = composite.decodeSerializableElement(descriptor, 9, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), null);
                mortgageBanks = composite.decodeSerializableElement(descriptor, 10, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), null);
                paymentMethods = composite.decodeSerializableElement(descriptor, 11, new ArrayListSerializer((KSerializer) PaymentMethod.$serializer.INSTANCE), null);
                cardTypes = composite.decodeSerializableElement(descriptor, 12, new ArrayListSerializer((KSerializer) CardType.$serializer.INSTANCE), null);
                workingHoliday = composite.decodeSerializableElement(descriptor, 13, (KSerializer) WorkingHoliday.$serializer.INSTANCE, null);
                workingHours = composite.decodeSerializableElement(descriptor, 14, new ArrayListSerializer((KSerializer) WorkingHour.$serializer.INSTANCE), null);
                domesticHelper = composite.decodeSerializableElement(descriptor, 15, (KSerializer) DomesticHelper.Companion.serializer(), null);
                homeAssistant = composite.decodeSerializableElement(descriptor, 16, (KSerializer) HomeAssistant.$serializer.INSTANCE, null);
                productOffers = composite.decodeSerializableElement(descriptor, 17, new ArrayListSerializer((KSerializer) ProductOffer.$serializer.INSTANCE), null);
                claim = composite.decodeSerializableElement(descriptor, 18, (KSerializer) ClaimOptions.$serializer.INSTANCE, null);
                overseasStudent = composite.decodeSerializableElement(descriptor, 19, (KSerializer) OverseasStudent.$serializer.INSTANCE, null);
                // Nationalities is read in this mode as well, so this path never falls back to the
                // empty default.
                nationalities = composite.decodeSerializableElement(descriptor, 20, (KSerializer) Nationalities.Companion.serializer(), null);
                // 0x1FFFFF sets all 21 bits, the optional bit 20 included.
                seen = 2097151;
            } else {
                seen = 0;
                boolean reading = true;
                // Index-driven path: the decoder names each next element, in any order, until it
                // returns DECODE_DONE.
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The value read so far for this index is passed back as the previous
                            // value, so a key that appears twice is decoded with the earlier
                            // result available to its serializer.
                            areas = composite.decodeSerializableElement(descriptor, 0, new ArrayListSerializer((KSerializer) Area.$serializer.INSTANCE), areas);
                            // Each case sets bit n for index n: 1, 2, 4 and 8, then 0x10 and so
                            // on, doubling up to 0x100000 for index 20.
                            seen |= 1;
                            break;
                        case 1:
                            localRegions = composite.decodeSerializableElement(descriptor, 1, new ArrayListSerializer((KSerializer) LocalRegion.$serializer.INSTANCE), localRegions);
                            seen |= 2;
                            break;
                        case 2:
                            homeContent = composite.decodeSerializableElement(descriptor, 2, (KSerializer) HomeContent.$serializer.INSTANCE, homeContent);
                            seen |= 4;
                            break;
                        case 3:
                            genders = composite.decodeSerializableElement(descriptor, 3, new ArrayListSerializer((KSerializer) Gender.$serializer.INSTANCE), genders);
                            seen |= 8;
                            break;
                        case 4:
                            injurySide = composite.decodeSerializableElement(descriptor, 4, new ArrayListSerializer((KSerializer) InjurySide.Companion.serializer()), injurySide);
                            seen |= 0x10;
                            break;
                        case 5:
                            industries = composite.decodeSerializableElement(descriptor, 5, new ArrayListSerializer((KSerializer) Industry.Companion.serializer()), industries);
                            seen |= 0x20;
                            break;
                        case 6:
                            occupations = composite.decodeSerializableElement(descriptor, 6, new ArrayListSerializer((KSerializer) Occupation.$serializer.INSTANCE), occupations);
                            seen |= 0x40;
                            break;
                        case 7:
                            maritalStatuses = composite.decodeSerializableElement(descriptor, 7, new ArrayListSerializer((KSerializer) MaritalStatus.$serializer.INSTANCE), maritalStatuses);
                            seen |= 0x80;
                            break;
                        case 8:
                            banks = composite.decodeSerializableElement(descriptor, 8, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), banks);
                            seen |= 0x100;
                            break;
                        case 9:
                            directCreditBanks = composite.decodeSerializableElement(descriptor, 9, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), directCreditBanks);
                            seen |= 0x200;
                            break;
                        case 10:
                            mortgageBanks = composite.decodeSerializableElement(descriptor, 10, new ArrayListSerializer((KSerializer) Bank.$serializer.INSTANCE), mortgageBanks);
                            seen |= 0x400;
                            break;
                        case 11:
                            paymentMethods = composite.decodeSerializableElement(descriptor, 11, new ArrayListSerializer((KSerializer) PaymentMethod.$serializer.INSTANCE), paymentMethods);
                            seen |= 0x800;
                            break;
                        case 12:
                            cardTypes = composite.decodeSerializableElement(descriptor, 12, new ArrayListSerializer((KSerializer) CardType.$serializer.INSTANCE), cardTypes);
                            seen |= 0x1000;
                            break;
                        case 13:
                            workingHoliday = composite.decodeSerializableElement(descriptor, 13, (KSerializer) WorkingHoliday.$serializer.INSTANCE, workingHoliday);
                            seen |= 0x2000;
                            break;
                        case 14:
                            workingHours = composite.decodeSerializableElement(descriptor, 14, new ArrayListSerializer((KSerializer) WorkingHour.$serializer.INSTANCE), workingHours);
                            seen |= 0x4000;
                            break;
                        case 15:
                            domesticHelper = composite.decodeSerializableElement(descriptor, 15, (KSerializer) DomesticHelper.Companion.serializer(), domesticHelper);
                            seen |= 0x8000;
                            break;
                        case 16:
                            homeAssistant = composite.decodeSerializableElement(descriptor, 16, (KSerializer) HomeAssistant.$serializer.INSTANCE, homeAssistant);
                            seen |= 0x10000;
                            break;
                        case 17:
                            productOffers = composite.decodeSerializableElement(descriptor, 17, new ArrayListSerializer((KSerializer) ProductOffer.$serializer.INSTANCE), productOffers);
                            seen |= 0x20000;
                            break;
                        case 18:
                            claim = composite.decodeSerializableElement(descriptor, 18, (KSerializer) ClaimOptions.$serializer.INSTANCE, claim);
                            seen |= 0x40000;
                            break;
                        case 19:
                            overseasStudent = composite.decodeSerializableElement(descriptor, 19, (KSerializer) OverseasStudent.$serializer.INSTANCE, overseasStudent);
                            seen |= 0x80000;
                            break;
                        case 20:
                            nationalities = composite.decodeSerializableElement(descriptor, 20, (KSerializer) Nationalities.Companion.serializer(), nationalities);
                            seen |= 0x100000;
                            break;
                        default:
                            // Any index outside 0 to 20 that reaches this switch stops decoding
                            // with an exception.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // Absent elements pass through the casts as null and are then judged by the mask; the
            // trailing null fills the marker parameter.
            return new OrderOptions(seen, (List) areas, (List) localRegions, (HomeContent) homeContent, (List) genders, (List) injurySide, (List) industries, (List) occupations, (List) maritalStatuses, (List) banks, (List) directCreditBanks, (List) mortgageBanks, (List) paymentMethods, (List) cardTypes, (WorkingHoliday) workingHoliday, (List) workingHours, (DomesticHelper) domesticHelper, (HomeAssistant) homeAssistant, (List) productOffers, (ClaimOptions) claim, (OverseasStudent) overseasStudent, (Nationalities) nationalities, null);
        }

        /**
         * Encodes the value as a single structure: it opens the structure from the descriptor,
         * lets write emit the elements, then closes it.
         */
        public void serialize(Encoder encoder, OrderOptions orderOptions) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(orderOptions, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            OrderOptions.write(orderOptions, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }
}
