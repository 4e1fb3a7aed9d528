/*
 * Holds one key string that kotlinx.serialization reads and writes under the required field name
 * "OccurrenceKey". The only constructor takes a presence mask, so within this code instances come
 * from deserialize. deserialize decodes the field, records in a mask whether it was read, and
 * passes both to that constructor for checking. serialize goes the other way through writeSelf,
 * which emits the key as element 0. The descriptor is built once when $serializer loads and is
 * shared by both paths and by Companion.serializer(). Equality, hashing and toString use the key
 * alone.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence;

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
public final class ClaimOccurrenceCreateResponse {

	public static final Companion Companion = new Companion(null);

	private final String occurrenceKey;

	public static final void writeSelf(ClaimOccurrenceCreateResponse claimOccurrenceCreateResponse, CompositeEncoder output, SerialDescriptor serialDescriptor) {
		// The key is always element 0, and the caller opens and closes the structure around this
		// call.
		output.encodeStringElement(serialDescriptor, 0, claimOccurrenceCreateResponse.occurrenceKey);
	}

	public final String getOccurrenceKey() {
		return this.occurrenceKey;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			// Null or another type is unequal. Otherwise the keys are compared by String equality.
			return (obj instanceof ClaimOccurrenceCreateResponse) && Intrinsics.areEqual(this.occurrenceKey, ((ClaimOccurrenceCreateResponse) obj).occurrenceKey);
		}
		return true;
	}

	@Override
	public int hashCode() {
		return this.occurrenceKey.hashCode();
	}

	@Override
	public String toString() {
		return "ClaimOccurrenceCreateResponse(occurrenceKey=" + this.occurrenceKey + ")";
	}

	public ClaimOccurrenceCreateResponse(int seen, String occurrenceKey, SerializationConstructorMarker marker) {
		// A mask of 1 means "OccurrenceKey" was read. A mask of 0 throws here, so a missing key
		// never leaves an object built with an unset field.
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
		}
		this.occurrenceKey = occurrenceKey;
	}

	public static final class $serializer implements GeneratedSerializer<ClaimOccurrenceCreateResponse> {

		public static final SerialDescriptor descriptor;

		public static final $serializer INSTANCE = new $serializer();

		static {
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse", INSTANCE, 1);
			// The false flag marks the field as required, which matches the single bit checked in
			// the constructor.
			generatedDescriptor.addElement("OccurrenceKey", false);
			descriptor = generatedDescriptor;
		}

		private $serializer() {
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			return new KSerializer[]{StringSerializer.INSTANCE};
		}

		@Override
		public ClaimOccurrenceCreateResponse deserialize(Decoder decoder) {
			String occurrenceKey;
			int seen;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			// In sequential mode the element is read straight away and the mask is set to 1.
			// Otherwise the loop asks the decoder for the next index until DECODE_DONE.
			if (composite.decodeSequentially()) {
				occurrenceKey = composite.decodeStringElement(descriptor, 0);
				seen = 1;
			} else {
				occurrenceKey = null;
				boolean reading = true;
				int mask = 0;
				while (reading) {
					int index = composite.decodeElementIndex(descriptor);
					if (index == CompositeDecoder.DECODE_DONE) {
						reading = false;
					} else {
						if (index != 0) {
							// Index 0 is the descriptor's only element, so any other index stops
							// decoding with an error.
							throw new UnknownFieldException(index);
						}
						occurrenceKey = composite.decodeStringElement(descriptor, 0);
						mask |= 1;
					}
				}
				seen = mask;
			}
			composite.endStructure(descriptor);
			// The marker argument is null. The constructor ignores it, uses only seen and the key,
			// and throws if the key was absent.
			return new ClaimOccurrenceCreateResponse(seen, occurrenceKey, null);
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public void serialize(Encoder encoder, ClaimOccurrenceCreateResponse claimOccurrenceCreateResponse) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(claimOccurrenceCreateResponse, "value");
			SerialDescriptor descriptor = getDescriptor();
			CompositeEncoder composite = encoder.beginStructure(descriptor);
			ClaimOccurrenceCreateResponse.writeSelf(claimOccurrenceCreateResponse, composite, descriptor);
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

		public final KSerializer<ClaimOccurrenceCreateResponse> serializer() {
			return $serializer.INSTANCE;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
