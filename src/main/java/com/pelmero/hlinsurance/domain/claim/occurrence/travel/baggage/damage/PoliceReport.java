/*
 * Holds a police report for a baggage damage occurrence: case reference, station address, station
 * name and report time. All four fields are required, both in the constructor, which rejects null,
 * and in serialized form. Its $serializer always writes all four elements. On read, the mask
 * constructor needs all four bits (mask 15) and throws a missing-field exception otherwise.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage;

import org.threeten.bp.LocalDateTime;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

import app.serial.LocalDateTimeIsoSerializer;

@kotlinx.serialization.Serializable
public final class PoliceReport implements Serializable {

	/**
	 * Companion exposes serializer(), which returns the shared $serializer.INSTANCE.
	 */
	public static final Companion Companion = new Companion(null);
	private final String caseReferenceNo;
	private final String policyStationAddress;
	private final String policyStationName;
	/**
	 * Serialized through LocalDateTimeIsoSerializer at index 3, the same serializer the request
	 * uses for its occurrence time.
	 */
	private final LocalDateTime reportDateTime;

	/**
	 * The seen mask must contain bits 1, 2, 4 and 8. For example, seen = 7 (ReportDateTime absent)
	 * fails the check, and throwMissingFieldException is given mask 15 and the descriptor so it
	 * can name the absent elements.
	 */
	public PoliceReport(int seen, String caseReferenceNo, String policyStationAddress, String policyStationName, LocalDateTime reportDateTime, SerializationConstructorMarker serializationConstructorMarker) {
		if (15 != (seen & 15)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
		}
		// No defaults exist, so once the check passes the decoded values are assigned as they are.
		this.caseReferenceNo = caseReferenceNo;
		this.policyStationAddress = policyStationAddress;
		this.policyStationName = policyStationName;
		this.reportDateTime = reportDateTime;
	}

	/**
	 * Main constructor; any null argument fails at once with an exception naming the parameter.
	 */
	public PoliceReport(String caseReferenceNo, String policyStationAddress, String policyStationName, LocalDateTime reportDateTime) {
		Intrinsics.checkNotNullParameter(caseReferenceNo, "caseReferenceNo");
		Intrinsics.checkNotNullParameter(policyStationAddress, "policyStationAddress");
		Intrinsics.checkNotNullParameter(policyStationName, "policyStationName");
		Intrinsics.checkNotNullParameter(reportDateTime, "reportDateTime");
		this.caseReferenceNo = caseReferenceNo;
		this.policyStationAddress = policyStationAddress;
		this.policyStationName = policyStationName;
		this.reportDateTime = reportDateTime;
	}

	/**
	 * Writes all four elements in index order with no default skipping, since none of them has a
	 * default.
	 */
	public static final void writeSelf(PoliceReport self, CompositeEncoder output, SerialDescriptor serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		output.encodeStringElement(serialDesc, 0, self.caseReferenceNo);
		output.encodeStringElement(serialDesc, 1, self.policyStationAddress);
		output.encodeStringElement(serialDesc, 2, self.policyStationName);
		output.encodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, self.reportDateTime);
	}

	public final String getCaseReferenceNo() {
		return this.caseReferenceNo;
	}

	public final String getPolicyStationAddress() {
		return this.policyStationAddress;
	}

	public final String getPolicyStationName() {
		return this.policyStationName;
	}

	public final LocalDateTime getReportDateTime() {
		return this.reportDateTime;
	}

	/**
	 * Compares the four fields in declaration order with null-safe equality.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PoliceReport)) {
			return false;
		}
		PoliceReport report = (PoliceReport) other;
		if (!Intrinsics.areEqual(this.caseReferenceNo, report.caseReferenceNo)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.policyStationAddress, report.policyStationAddress)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.policyStationName, report.policyStationName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.reportDateTime, report.reportDateTime)) {
			return false;
		}
		return true;
	}

	/**
	 * Folds the four hashes with multiplier 31 in declaration order, giving ((caseReferenceNo·31 +
	 * address)·31 + name)·31 + reportDateTime, where each name stands for that field's hash. No
	 * null guard is needed because the constructors reject null.
	 */
	public int hashCode() {
		return (((((this.caseReferenceNo.hashCode() * 31) + this.policyStationAddress.hashCode()) * 31) + this.policyStationName.hashCode()) * 31) + this.reportDateTime.hashCode();
	}

	public String toString() {
		return "PoliceReport(caseReferenceNo=" + this.caseReferenceNo + ", policyStationAddress=" + this.policyStationAddress + ", policyStationName=" + this.policyStationName + ", reportDateTime=" + this.reportDateTime + ")";
	}

	public static final class $serializer implements GeneratedSerializer<PoliceReport> {
		public static final $serializer INSTANCE;
		public static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// Four elements, each marked non-optional (false), in the same index order that
			// writeSelf and deserialize use.
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.PoliceReport", serializer, 4);
			pluginGeneratedSerialDescriptor.addElement("CaseReferenceNo", false);
			pluginGeneratedSerialDescriptor.addElement("PolicyStationAddress", false);
			pluginGeneratedSerialDescriptor.addElement("PolicyStationName", false);
			pluginGeneratedSerialDescriptor.addElement("ReportDateTime", false);
			descriptor = pluginGeneratedSerialDescriptor;
		}

		private $serializer() {
		}

		@Override // kotlinx.serialization.internal.GeneratedSerializer
		public KSerializer<?>[] childSerializers() {
			// One StringSerializer instance serves indices 0 to 2, and index 3 uses the ISO
			// date-time serializer.
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LocalDateTimeIsoSerializer.INSTANCE};
		}

		@Override // kotlinx.serialization.DeserializationStrategy
		public PoliceReport deserialize(Decoder decoder) {
			int mask;
			String caseReferenceNo;
			String policyStationAddress;
			String policyStationName;
			Object reportDateTime;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDesc = getDescriptor();
			CompositeDecoder input = decoder.beginStructure(serialDesc);
			// In sequential mode the decoder supplies all four elements in order, so mask is set
			// straight to 15.
			if (input.decodeSequentially()) {
				caseReferenceNo = input.decodeStringElement(serialDesc, 0);
				policyStationAddress = input.decodeStringElement(serialDesc, 1);
				policyStationName = input.decodeStringElement(serialDesc, 2);
				reportDateTime = input.decodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, null);
				mask = 15;
			} else {
				caseReferenceNo = null;
				policyStationAddress = null;
				policyStationName = null;
				reportDateTime = null;
				mask = 0;
				boolean reading = true;
				// The nested index checks act as a switch: each known index decodes its element
				// and ORs in its bit, and DECODE_DONE ends the loop.
				while (reading) {
					int index = input.decodeElementIndex(serialDesc);
					if (index != CompositeDecoder.DECODE_DONE) {
						if (index != 0) {
							if (index != 1) {
								if (index != 2) {
									if (index != 3) {
										// Any index above 3 aborts decoding with
										// UnknownFieldException.
										throw new UnknownFieldException(index);
									}
									reportDateTime = input.decodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, reportDateTime);
									mask |= 8;
								} else {
									policyStationName = input.decodeStringElement(serialDesc, 2);
									mask |= 4;
								}
							} else {
								policyStationAddress = input.decodeStringElement(serialDesc, 1);
								mask |= 2;
							}
						} else {
							caseReferenceNo = input.decodeStringElement(serialDesc, 0);
							mask |= 1;
						}
					} else {
						reading = false;
					}
				}
			}
			input.endStructure(serialDesc);
			// The missing-field check happens inside this constructor, after endStructure, so a
			// partial input is fully consumed before it is rejected.
			return new PoliceReport(mask, caseReferenceNo, policyStationAddress, policyStationName, (LocalDateTime) reportDateTime, null);
		}

		@Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		/**
		 * Wraps writeSelf between beginStructure and endStructure on the same descriptor.
		 */
		public void serialize(Encoder encoder, PoliceReport value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDesc = getDescriptor();
			CompositeEncoder output = encoder.beginStructure(serialDesc);
			PoliceReport.writeSelf(value, output, serialDesc);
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
		public final KSerializer<PoliceReport> serializer() {
			return $serializer.INSTANCE;
		}
	}
}
