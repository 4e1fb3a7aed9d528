/*
 * Holds one amount string as an immutable value and moves it to and from kotlinx.serialization
 * formats, where it appears under the field name "Amount". Writing runs serialize, which opens a
 * structure, calls writeSelf for element 0 and closes the structure. Reading runs deserialize,
 * which collects the field and a bit mask and hands both to the mask-taking constructor for the
 * presence check. Both directions share one descriptor held by the single $serializer.INSTANCE,
 * which Companion.serializer() also returns. Equality and hashing rest on amount alone.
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
public final class AcquisitonCost implements Serializable {

	public static final Companion Companion = new Companion(null);

	private final String amount;

	public AcquisitonCost(String amount) {
		// A null amount throws here, which is what lets hashCode call amount.hashCode() without
		// its own null check.
		Intrinsics.checkNotNullParameter(amount, "amount");
		this.amount = amount;
	}

	/**
	 * Writes only element 0. The caller must open the structure with beginStructure before this
	 * call and close it afterwards, as serialize does.
	 */
	public static final void writeSelf(AcquisitonCost acquisitonCost, CompositeEncoder output, SerialDescriptor serialDescriptor) {
		output.encodeStringElement(serialDescriptor, 0, acquisitonCost.amount);
	}

	public final String getAmount() {
		return this.amount;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			// Null or any other type is unequal, and two distinct instances are equal when their
			// amount strings are equal.
			return (obj instanceof AcquisitonCost) && Intrinsics.areEqual(this.amount, ((AcquisitonCost) obj).amount);
		}
		return true;
	}

	@Override
	public int hashCode() {
		return this.amount.hashCode();
	}

	@Override
	public String toString() {
		return "AcquisitonCost(amount=" + this.amount + ")";
	}

	public AcquisitonCost(int seen, String amount, SerializationConstructorMarker marker) {
		// Bit 0 of seen records that "Amount" was read. A seen of 1 passes, while a seen of 0
		// (input with no such field) throws a missing-field exception before anything is stored.
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
		}
		this.amount = amount;
	}

	public static final class $serializer implements GeneratedSerializer<AcquisitonCost> {

		public static final SerialDescriptor descriptor;

		public static final $serializer INSTANCE = new $serializer();

		static {
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost", INSTANCE, 1);
			// The false flag makes the field required, which is the rule the mask constructor
			// enforces.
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
		public AcquisitonCost deserialize(Decoder decoder) {
			String amount;
			int seen;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			// A format that decodes in declaration order lets element 0 be read at once. Otherwise
			// indices are pulled until DECODE_DONE, and each element read sets its bit.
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
							// The descriptor has one element, so any other index ends decoding
							// with an error.
							throw new UnknownFieldException(index);
						}
						amount = composite.decodeStringElement(descriptor, 0);
						mask |= 1;
					}
				}
				seen = mask;
			}
			composite.endStructure(descriptor);
			return new AcquisitonCost(seen, amount, null);
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public void serialize(Encoder encoder, AcquisitonCost acquisitonCost) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(acquisitonCost, "value");
			SerialDescriptor descriptor = getDescriptor();
			CompositeEncoder composite = encoder.beginStructure(descriptor);
			AcquisitonCost.writeSelf(acquisitonCost, composite, descriptor);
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

		public final KSerializer<AcquisitonCost> serializer() {
			return $serializer.INSTANCE;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
