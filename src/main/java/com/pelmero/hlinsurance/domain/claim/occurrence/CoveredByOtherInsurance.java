/*
 * Pairs a company name with a policy number as an immutable value that kotlinx.serialization
 * writes and reads as two required strings named "CompanyName" and "PolicyNo". serialize wraps
 * writeSelf, which emits them as elements 0 and 1. deserialize reads them in whatever order the
 * format supplies, adds mask value 1 or 2 for each, and the mask-taking constructor demands both.
 * One descriptor, built when $serializer loads, serves both directions and is also reached through
 * Companion.serializer(). toString renders the pair as readable text rather than listing field
 * names, and the class is also java.io.Serializable.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence;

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

@kotlinx.serialization.Serializable
public final class CoveredByOtherInsurance implements Serializable {

	public static final Companion Companion = new Companion(null);

	private final String companyName;

	private final String policyNo;

	public CoveredByOtherInsurance(String companyName, String policyNo) {
		// Both strings are checked for null here, so equals, hashCode and toString can use them
		// directly.
		Intrinsics.checkNotNullParameter(companyName, "companyName");
		Intrinsics.checkNotNullParameter(policyNo, "policyNo");
		this.companyName = companyName;
		this.policyNo = policyNo;
	}

	/**
	 * Index 0 is the company name and index 1 the policy number, matching the order of the
	 * descriptor's addElement calls.
	 */
	public static final void writeSelf(CoveredByOtherInsurance coveredByOtherInsurance, CompositeEncoder output, SerialDescriptor serialDescriptor) {
		output.encodeStringElement(serialDescriptor, 0, coveredByOtherInsurance.companyName);
		output.encodeStringElement(serialDescriptor, 1, coveredByOtherInsurance.policyNo);
	}

	public final String getCompanyName() {
		return this.companyName;
	}

	public final String getPolicyNo() {
		return this.policyNo;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof CoveredByOtherInsurance) {
				CoveredByOtherInsurance coveredByOtherInsurance = (CoveredByOtherInsurance) obj;
				// Both fields must match, and null or another type yields false.
				if (Intrinsics.areEqual(this.companyName, coveredByOtherInsurance.companyName) && Intrinsics.areEqual(this.policyNo, coveredByOtherInsurance.policyNo)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the two string hashes as companyName.hashCode() * 31 + policyNo.hashCode(), and
		// int overflow simply wraps.
		return (this.companyName.hashCode() * 31) + this.policyNo.hashCode();
	}

	@Override
	public String toString() {
		// Produces the company name followed by the policy number in parentheses: companyName "A"
		// and policyNo "77" give "A (77)".
		return this.companyName + " (" + this.policyNo + ")";
	}

	public CoveredByOtherInsurance(int seen, String companyName, String policyNo, SerializationConstructorMarker marker) {
		// 3 is binary 11, one bit per field. Reading only CompanyName gives seen = 1, and since 1
		// & 3 = 1, which is not 3, a missing-field exception is thrown before either field is set.
		if (3 != (seen & 3)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
		}
		this.companyName = companyName;
		this.policyNo = policyNo;
	}

	public static final class $serializer implements GeneratedSerializer<CoveredByOtherInsurance> {

		public static final SerialDescriptor descriptor;

		public static final $serializer INSTANCE = new $serializer();

		static {
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance", INSTANCE, 2);
			generatedDescriptor.addElement("CompanyName", false);
			generatedDescriptor.addElement("PolicyNo", false);
			descriptor = generatedDescriptor;
		}

		private $serializer() {
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// One string serializer instance serves both elements, in index order.
			return new KSerializer[]{stringSerializer, stringSerializer};
		}

		@Override
		public CoveredByOtherInsurance deserialize(Decoder decoder) {
			String companyName;
			String policyNo;
			int seen;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			// Sequential mode reads element 0 and then element 1 and marks both with mask 3. The
			// loop path instead dispatches on each index the decoder returns until DECODE_DONE.
			if (composite.decodeSequentially()) {
				companyName = composite.decodeStringElement(descriptor, 0);
				policyNo = composite.decodeStringElement(descriptor, 1);
				seen = 3;
			} else {
				companyName = null;
				policyNo = null;
				boolean reading = true;
				int mask = 0;
				while (reading) {
					int index = composite.decodeElementIndex(descriptor);
					if (index == CompositeDecoder.DECODE_DONE) {
						reading = false;
					} else if (index == 0) {
						companyName = composite.decodeStringElement(descriptor, 0);
						mask |= 1;
					} else {
						// With only indices 0 and 1 in the descriptor, anything else here is an
						// unknown field and decoding fails.
						if (index != 1) {
							throw new UnknownFieldException(index);
						}
						policyNo = composite.decodeStringElement(descriptor, 1);
						mask |= 2;
					}
				}
				seen = mask;
			}
			composite.endStructure(descriptor);
			return new CoveredByOtherInsurance(seen, companyName, policyNo, null);
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public void serialize(Encoder encoder, CoveredByOtherInsurance coveredByOtherInsurance) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(coveredByOtherInsurance, "value");
			SerialDescriptor descriptor = getDescriptor();
			CompositeEncoder composite = encoder.beginStructure(descriptor);
			CoveredByOtherInsurance.writeSelf(coveredByOtherInsurance, composite, descriptor);
			composite.endStructure(descriptor);
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public final KSerializer<CoveredByOtherInsurance> serializer() {
			return $serializer.INSTANCE;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
