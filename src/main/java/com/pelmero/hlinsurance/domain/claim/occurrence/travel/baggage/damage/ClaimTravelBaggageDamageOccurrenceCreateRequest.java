/*
 * Holds the data for creating a travel baggage damage occurrence and converts it to and from
 * kotlinx.serialization formats: an optional airline report, a list of claim details, optional
 * other-insurance cover, a description, the time of the event, the place and an optional police
 * report. Instances are immutable, and copy builds new ones. The nested $serializer writes fields
 * through writeSelf, leaving out elements that still hold their default unless the encoder asks
 * for defaults. It reads fields back by recording which element indices arrived in a bit mask,
 * which the mask constructor then uses to fill in defaults. Bits 1, 2, 4 … 64 stand for element
 * indices 0 to 6 in declaration order, and the descriptor, writeSelf, deserialize and both mask
 * constructors rely on that same order.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage;

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;

import org.threeten.bp.LocalDateTime;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import app.serial.LocalDateTimeIsoSerializer;

@kotlinx.serialization.Serializable
public final class ClaimTravelBaggageDamageOccurrenceCreateRequest implements Serializable {

	/**
	 * Single companion whose serializer() hands out the shared $serializer.INSTANCE.
	 */
	public static final Companion Companion = new Companion(null);
	private final AirlineReport airlineReport;
	/**
	 * Defaults to an empty list rather than null; the public constructor and copy reject null
	 * here.
	 */
	private final List<ClaimDetail> claimDetails;
	private final CoveredByOtherInsurance coveredByOtherInsurance;
	private final String description;
	/**
	 * Defaults to LocalDateTime.now() at construction time, so two default-built instances created
	 * at different moments are not equal and usually hash differently.
	 */
	private final LocalDateTime occurDateTime;
	private final String place;
	private final PoliceReport policeReport;

	/**
	 * Passes mask 127 (all seven bits set), so every field takes its default: null reports and
	 * insurance, an empty list, empty strings and the current time.
	 */
	public ClaimTravelBaggageDamageOccurrenceCreateRequest() {
		this(null, null, null, null, null, null, null, 127, null);
	}

	/**
	 * Used by deserialize: bit i of seen set means element i was read, and a clear bit means the
	 * default is used and the passed argument is ignored. For example, seen = 9 (1 + 8) keeps
	 * airlineReport and description from the input and defaults the other five.
	 */
	public ClaimTravelBaggageDamageOccurrenceCreateRequest(int seen, AirlineReport airlineReport, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport, SerializationConstructorMarker serializationConstructorMarker) {
		// The required mask is 0, so no element is mandatory and this check never throws.
		if ((seen & 0) != 0) {
			PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
		}
		if ((seen & 1) == 0) {
			this.airlineReport = null;
		} else {
			this.airlineReport = airlineReport;
		}
		if ((seen & 2) == 0) {
			this.claimDetails = CollectionsKt.emptyList();
		} else {
			this.claimDetails = claimDetails;
		}
		if ((seen & 4) == 0) {
			this.coveredByOtherInsurance = null;
		} else {
			this.coveredByOtherInsurance = coveredByOtherInsurance;
		}
		if ((seen & 8) == 0) {
			this.description = "";
		} else {
			this.description = description;
		}
		if ((seen & 16) == 0) {
			// Gives the same default as the default-arguments constructor; the not-null check only
			// asserts that now() returned a value.
			LocalDateTime now = LocalDateTime.now();
			Intrinsics.checkNotNullExpressionValue(now, "now()");
			this.occurDateTime = now;
		} else {
			this.occurDateTime = occurDateTime;
		}
		if ((seen & 32) == 0) {
			this.place = "";
		} else {
			this.place = place;
		}
		if ((seen & 64) == 0) {
			this.policeReport = null;
		} else {
			this.policeReport = policeReport;
		}
	}

	/**
	 * Main constructor that assigns every field as given; a null claimDetails, description,
	 * occurDateTime or place fails at once with an exception naming the parameter.
	 */
	public ClaimTravelBaggageDamageOccurrenceCreateRequest(AirlineReport airlineReport, List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport) {
		Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
		Intrinsics.checkNotNullParameter(place, "place");
		this.airlineReport = airlineReport;
		this.claimDetails = claimDetails;
		this.coveredByOtherInsurance = coveredByOtherInsurance;
		this.description = description;
		this.occurDateTime = occurDateTime;
		this.place = place;
		this.policeReport = policeReport;
	}

	/**
	 * Default-arguments constructor; here a set bit means "use the default", the opposite sense to
	 * seen above. For example, mask 16 sets occurDateTime to now and takes all the other arguments
	 * as passed.
	 */
	public ClaimTravelBaggageDamageOccurrenceCreateRequest(AirlineReport airlineReport, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? null : airlineReport, (mask & 2) != 0 ? CollectionsKt.emptyList() : claimDetails, (mask & 4) != 0 ? null : coveredByOtherInsurance, (mask & 8) != 0 ? "" : description, (mask & 16) != 0 ? LocalDateTime.now() : occurDateTime, (mask & 32) != 0 ? "" : place, (mask & 64) != 0 ? null : policeReport);
	}

	/**
	 * A set mask bit keeps this instance's value for that field instead of the argument. For
	 * example, mask 119 (127 minus 8) replaces only description; the marker argument is not read.
	 */
	public static ClaimTravelBaggageDamageOccurrenceCreateRequest copy$default(ClaimTravelBaggageDamageOccurrenceCreateRequest claimTravelBaggageDamageOccurrenceCreateRequest, AirlineReport airlineReport, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport, int mask, Object marker) {
		return claimTravelBaggageDamageOccurrenceCreateRequest.copy((mask & 1) != 0 ? claimTravelBaggageDamageOccurrenceCreateRequest.airlineReport : airlineReport, (mask & 2) != 0 ? claimTravelBaggageDamageOccurrenceCreateRequest.claimDetails : claimDetails, (mask & 4) != 0 ? claimTravelBaggageDamageOccurrenceCreateRequest.coveredByOtherInsurance : coveredByOtherInsurance, (mask & 8) != 0 ? claimTravelBaggageDamageOccurrenceCreateRequest.description : description, (mask & 16) != 0 ? claimTravelBaggageDamageOccurrenceCreateRequest.occurDateTime : occurDateTime, (mask & 32) != 0 ? claimTravelBaggageDamageOccurrenceCreateRequest.place : place, (mask & 64) != 0 ? claimTravelBaggageDamageOccurrenceCreateRequest.policeReport : policeReport);
	}

	/**
	 * For each element in index order, encodes it when the encoder wants defaults or the value
	 * differs from its default. Nullable elements go through encodeNullableSerializableElement. An
	 * omitted element comes back with the same default through the mask constructor, so a round
	 * trip keeps the value.
	 */
	public static final void writeSelf(ClaimTravelBaggageDamageOccurrenceCreateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {		boolean encodeAirlineReport;
		boolean encodeClaimDetails;
		boolean encodeCoveredByOtherInsurance;
		boolean encodeDescription;
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		if (output.shouldEncodeElementDefault(serialDesc, 0) || self.airlineReport != null) {
			encodeAirlineReport = true;
		} else {
			encodeAirlineReport = false;
		}
		if (encodeAirlineReport) {
			output.encodeNullableSerializableElement(serialDesc, 0, AirlineReport.$serializer.INSTANCE, self.airlineReport);
		}
		// Compared by list equality, so any empty list, not only the shared empty instance, counts
		// as the default and is left out.
		if (!output.shouldEncodeElementDefault(serialDesc, 1) && Intrinsics.areEqual(self.claimDetails, CollectionsKt.emptyList())) {
			encodeClaimDetails = false;
		} else {
			encodeClaimDetails = true;
		}
		if (encodeClaimDetails) {
			// Uses the same element serializer for ClaimDetail that childSerializers and
			// deserialize use for index 1.
			output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE), self.claimDetails);
		}
		if (output.shouldEncodeElementDefault(serialDesc, 2) || self.coveredByOtherInsurance != null) {
			encodeCoveredByOtherInsurance = true;
		} else {
			encodeCoveredByOtherInsurance = false;
		}
		if (encodeCoveredByOtherInsurance) {
			output.encodeNullableSerializableElement(serialDesc, 2, CoveredByOtherInsurance.$serializer.INSTANCE, self.coveredByOtherInsurance);
		}
		if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.description, "")) {
			encodeDescription = true;
		} else {
			encodeDescription = false;
		}
		if (encodeDescription) {
			output.encodeStringElement(serialDesc, 3, self.description);
		}
		// the default of this element is the current time, so it is compared with a fresh now()
		if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.occurDateTime, LocalDateTime.now())) {
			output.encodeSerializableElement(serialDesc, 4, LocalDateTimeIsoSerializer.INSTANCE, self.occurDateTime);
		}
		if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.place, "")) {
			output.encodeStringElement(serialDesc, 5, self.place);
		}
		if (output.shouldEncodeElementDefault(serialDesc, 6) || self.policeReport != null) {
			output.encodeNullableSerializableElement(serialDesc, 6, PoliceReport.$serializer.INSTANCE, self.policeReport);
		}
	}

	/**
	 * Applies the same null checks as the main constructor; the claimDetails list is stored by
	 * reference, so the copy and the original share it.
	 */
	public final ClaimTravelBaggageDamageOccurrenceCreateRequest copy(AirlineReport airlineReport, List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport) {
		Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
		Intrinsics.checkNotNullParameter(place, "place");
		return new ClaimTravelBaggageDamageOccurrenceCreateRequest(airlineReport, claimDetails, coveredByOtherInsurance, description, occurDateTime, place, policeReport);
	}

	public final AirlineReport getAirlineReport() {
		return this.airlineReport;
	}

	public final List<ClaimDetail> getClaimDetails() {
		return this.claimDetails;
	}

	public final CoveredByOtherInsurance getCoveredByOtherInsurance() {
		return this.coveredByOtherInsurance;
	}

	/**
	 * Compares all seven fields in declaration order with null-safe equality; the list compares by
	 * its elements.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ClaimTravelBaggageDamageOccurrenceCreateRequest)) {
			return false;
		}
		ClaimTravelBaggageDamageOccurrenceCreateRequest request = (ClaimTravelBaggageDamageOccurrenceCreateRequest) other;
		if (!Intrinsics.areEqual(this.airlineReport, request.airlineReport)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.claimDetails, request.claimDetails)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.coveredByOtherInsurance, request.coveredByOtherInsurance)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.description, request.description)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.occurDateTime, request.occurDateTime)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.place, request.place)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.policeReport, request.policeReport)) {
			return false;
		}
		return true;
	}

	public final String getDescription() {
		return this.description;
	}

	public final LocalDateTime getOccurDateTime() {
		return this.occurDateTime;
	}

	public final String getPlace() {
		return this.place;
	}

	public final PoliceReport getPoliceReport() {
		return this.policeReport;
	}

	/**
	 * Folds the fields in declaration order with multiplier 31, with a null field adding 0, so it
	 * agrees with equals. With all nullable fields null, the result is (((((0·31 +
	 * claimDetails)·31 + 0)·31 + description)·31 + occurDateTime)·31 + place)·31 + 0, where each
	 * name stands for that field's hash.
	 */
	public int hashCode() {
		int airlineReportHash;
		AirlineReport airlineReport = this.airlineReport;
		int policeReportHash = 0;
		if (airlineReport == null) {
			airlineReportHash = 0;
		} else {
			airlineReportHash = airlineReport.hashCode();
		}
		// The partial sum is already multiplied by 31, ready for the coveredByOtherInsurance term.
		int upToClaimDetails = ((airlineReportHash * 31) + this.claimDetails.hashCode()) * 31;
		CoveredByOtherInsurance coveredByOtherInsurance = this.coveredByOtherInsurance;
		int upToPlace = (((((((upToClaimDetails + (coveredByOtherInsurance == null ? 0 : coveredByOtherInsurance.hashCode())) * 31) + this.description.hashCode()) * 31) + this.occurDateTime.hashCode()) * 31) + this.place.hashCode()) * 31;
		PoliceReport policeReport = this.policeReport;
		if (policeReport != null) {
			policeReportHash = policeReport.hashCode();
		}
		return upToPlace + policeReportHash;
	}

	public String toString() {
		return "ClaimTravelBaggageDamageOccurrenceCreateRequest(airlineReport=" + this.airlineReport + ", claimDetails=" + this.claimDetails + ", coveredByOtherInsurance=" + this.coveredByOtherInsurance + ", description=" + this.description + ", occurDateTime=" + this.occurDateTime + ", place=" + this.place + ", policeReport=" + this.policeReport + ")";
	}

	/**
	 * Singleton serializer; its descriptor is built once in the static block and is shared by
	 * every encode and decode.
	 */
	public static final class $serializer implements GeneratedSerializer<ClaimTravelBaggageDamageOccurrenceCreateRequest> {
		public static final $serializer INSTANCE;
		public static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The element count of 7 must cover indices 0 to 6 as used by writeSelf and
			// deserialize. All elements are marked optional (true), and the serial names start
			// with a capital letter, for example "AirlineReport".
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimTravelBaggageDamageOccurrenceCreateRequest", serializer, 7);
			pluginGeneratedSerialDescriptor.addElement("AirlineReport", true);
			pluginGeneratedSerialDescriptor.addElement("ClaimDetails", true);
			pluginGeneratedSerialDescriptor.addElement("CoveredByOtherInsurance", true);
			pluginGeneratedSerialDescriptor.addElement("Description", true);
			pluginGeneratedSerialDescriptor.addElement("OccurDateTime", true);
			pluginGeneratedSerialDescriptor.addElement("Place", true);
			pluginGeneratedSerialDescriptor.addElement("PoliceReport", true);
			descriptor = pluginGeneratedSerialDescriptor;
		}

		private $serializer() {
		}

		@Override // kotlinx.serialization.internal.GeneratedSerializer
		public KSerializer<?>[] childSerializers() {
			// Listed in index order, with nullable wrappers only for indices 0, 2 and 6 to match
			// the nullable fields.
			return new KSerializer[]{BuiltinSerializersKt.getNullable(AirlineReport.$serializer.INSTANCE), new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE), StringSerializer.INSTANCE, LocalDateTimeIsoSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PoliceReport.$serializer.INSTANCE)};
		}

		@Override // kotlinx.serialization.DeserializationStrategy
		public ClaimTravelBaggageDamageOccurrenceCreateRequest deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDesc = getDescriptor();
			CompositeDecoder input = decoder.beginStructure(serialDesc);
			Object airlineReport = null;
			Object claimDetails;
			Object coveredByOtherInsurance;
			Object occurDateTime;
			Object policeReport;
			String place;
			String description;
			int mask;
			// In sequential mode the decoder supplies every element in index order, so mask is set
			// straight to 127.
			if (input.decodeSequentially()) {
				airlineReport = input.decodeNullableSerializableElement(serialDesc, 0, AirlineReport.$serializer.INSTANCE, null);
				claimDetails = input.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE), null);
				coveredByOtherInsurance = input.decodeNullableSerializableElement(serialDesc, 2, CoveredByOtherInsurance.$serializer.INSTANCE, null);
				description = input.decodeStringElement(serialDesc, 3);
				occurDateTime = input.decodeSerializableElement(serialDesc, 4, LocalDateTimeIsoSerializer.INSTANCE, null);
				place = input.decodeStringElement(serialDesc, 5);
				policeReport = input.decodeNullableSerializableElement(serialDesc, 6, PoliceReport.$serializer.INSTANCE, null);
				mask = 127;
			} else {
				mask = 0;
				boolean reading = true;
				policeReport = null;
				claimDetails = null;
				coveredByOtherInsurance = null;
				description = null;
				occurDateTime = null;
				place = null;
				// Otherwise reads indices in whatever order the format returns them until
				// DECODE_DONE, ORing in one bit per element. A repeated index passes the earlier
				// value as the old value and overwrites it; its bit is simply set again.
				while (reading) {
					int index = input.decodeElementIndex(serialDesc);
					switch (index) {
						case CompositeDecoder.DECODE_DONE:
							reading = false;
							break;
						case 0:
							airlineReport = input.decodeNullableSerializableElement(serialDesc, 0, AirlineReport.$serializer.INSTANCE, airlineReport);
							mask |= 1;
							break;
						case 1:
							claimDetails = input.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE), claimDetails);
							mask |= 2;
							break;
						case 2:
							coveredByOtherInsurance = input.decodeNullableSerializableElement(serialDesc, 2, CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
							mask |= 4;
							break;
						case 3:
							description = input.decodeStringElement(serialDesc, 3);
							mask |= 8;
							break;
						case 4:
							occurDateTime = input.decodeSerializableElement(serialDesc, 4, LocalDateTimeIsoSerializer.INSTANCE, occurDateTime);
							mask |= 16;
							break;
						case 5:
							place = input.decodeStringElement(serialDesc, 5);
							mask |= 32;
							break;
						case 6:
							policeReport = input.decodeNullableSerializableElement(serialDesc, 6, PoliceReport.$serializer.INSTANCE, policeReport);
							mask |= 64;
							break;
						default:
							// Any index outside 0 to 6 aborts decoding with UnknownFieldException.
							throw new UnknownFieldException(index);
					}
				}
			}
			// Absent elements are defaulted by the constructor. For example, input holding only
			// Place gives mask 32, so every other field takes its default.
			input.endStructure(serialDesc);
			return new ClaimTravelBaggageDamageOccurrenceCreateRequest(mask, (AirlineReport) airlineReport, (List) claimDetails, (CoveredByOtherInsurance) coveredByOtherInsurance, description, (LocalDateTime) occurDateTime, place, (PoliceReport) policeReport, null);
		}

		@Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		/**
		 * Wraps writeSelf between beginStructure and endStructure on the same descriptor.
		 */
		public void serialize(Encoder encoder, ClaimTravelBaggageDamageOccurrenceCreateRequest value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDesc = getDescriptor();
			CompositeEncoder output = encoder.beginStructure(serialDesc);
			ClaimTravelBaggageDamageOccurrenceCreateRequest.writeSelf(value, output, serialDesc);
			output.endStructure(serialDesc);
		}

		@Override // kotlinx.serialization.internal.GeneratedSerializer
		public KSerializer<?>[] typeParametersSerializers() {
			// The class has no type parameters, so the library's default implementation is used.
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Returns the singleton so callers can serialize without naming the nested class.
		 */
		public final KSerializer<ClaimTravelBaggageDamageOccurrenceCreateRequest> serializer() {
			return $serializer.INSTANCE;
		}
	}
}
