/*
 * Holds one amount string as an immutable value and maps it to and from kotlinx.serialization
 * formats under the required field name "Amount". serialize opens a structure, lets writeSelf emit
 * element 0 and closes the structure. deserialize gathers the string plus a bit mask of the fields
 * read and passes them to the mask-taking constructor, which refuses input without the field. One
 * static descriptor, built when $serializer loads, serves both directions, and
 * Companion.serializer() returns that same INSTANCE. equals and hashCode compare amount only.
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
public final class ClaimAmount implements Serializable {

	public static final Companion Companion = new Companion(null);

	private final String amount;

	public ClaimAmount(String amount) {
		// The public constructor refuses null, so hashCode and toString never meet a null amount
		// from this path.
		Intrinsics.checkNotNullParameter(amount, "amount");
		this.amount = amount;
	}

	/**
	 * Emits amount as element 0 between the beginStructure and endStructure calls that serialize
	 * makes around it.
	 */
	public static final void writeSelf(ClaimAmount claimAmount, CompositeEncoder output, SerialDescriptor serialDescriptor) {
		output.encodeStringElement(serialDescriptor, 0, claimAmount.amount);
	}

	public final String getAmount() {
		return this.amount;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			// Any object that is not a ClaimAmount, null included, compares unequal. Otherwise the
			// amount strings decide.
			return (obj instanceof ClaimAmount) && Intrinsics.areEqual(this.amount, ((ClaimAmount) obj).amount);
		}
		return true;
	}

	@Override
	public int hashCode() {
		return this.amount.hashCode();
	}

	@Override
	public String toString() {
		return "ClaimAmount(amount=" + this.amount + ")";
	}

	public ClaimAmount(int seen, String amount, SerializationConstructorMarker marker) {
		// seen & 1 isolates the "Amount" bit. A mask of 1 passes, while 0 means the input lacked
		// the field, and the call throws a missing-field exception that names it through the
		// descriptor.
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
		}
		this.amount = amount;
	}

	public static final class $serializer implements GeneratedSerializer<ClaimAmount> {

		public static final SerialDescriptor descriptor;

		public static final $serializer INSTANCE = new $serializer();

		static {
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount", INSTANCE, 1);
			generatedDescriptor.addElement("Amount", false);
			descriptor = generatedDescriptor;
		}

		private $serializer() {
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			return new KSerializer[]{StringSerializer.INSTANCE};
		}

		@Override
		public ClaimAmount deserialize(Decoder decoder) {
			String amount;
			int seen;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			// Sequential decoding reads element 0 without asking for an index and treats the field
			// as seen. The else branch loops over the indices the format reports.
			if (composite.decodeSequentially()) {
				amount = composite.decodeStringElement(descriptor, 0);
				seen = 1;
			} else {
				amount = null;
				boolean reading = true;
				int mask = 0;
				while (reading) {
					int index = composite.decodeElementIndex(descriptor);
					if (index == CompositeDecoder.DECODE_DONE) {
						reading = false;
					} else {
						if (index != 0) {
							// Only index 0 exists in this descriptor, so any other index is an
							// error rather than being skipped.
							throw new UnknownFieldException(index);
						}
						amount = composite.decodeStringElement(descriptor, 0);
						// If the field appears twice, the later value replaces the earlier one and
						// the mask bit simply stays set.
						mask |= 1;
					}
				}
				seen = mask;
			}
			composite.endStructure(descriptor);
			return new ClaimAmount(seen, amount, null);
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public void serialize(Encoder encoder, ClaimAmount claimAmount) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(claimAmount, "value");
			SerialDescriptor descriptor = getDescriptor();
			CompositeEncoder composite = encoder.beginStructure(descriptor);
			ClaimAmount.writeSelf(claimAmount, composite, descriptor);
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

		public final KSerializer<ClaimAmount> serializer() {
			return $serializer.INSTANCE;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
