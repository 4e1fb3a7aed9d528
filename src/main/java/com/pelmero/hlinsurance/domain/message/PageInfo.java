/*
 * Holds pagination state (a cursor string, a hasNext flag and a total count), serialized as
 * "Cursor", "HasNext" and "Total". isHasNext is the only getter; cursor and total are reachable
 * only through equals, hashCode, toString and serialization. Decoding requires all three keys,
 * which the bit-mask constructor enforces after deserialize collects them.
 */
package com.pelmero.hlinsurance.domain.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PageInfo {
	
	private final String cursor;
	/**
	 * Read back through isHasNext.
	 */
	private final boolean hasNext;
	private final int total;
	
	public static final Companion Companion = new Companion(null);
	
	// Used by the serializer; seen is a bit mask of the fields that were read.
	public PageInfo(int seen, String cursor, boolean hasNext, int total, SerializationConstructorMarker marker) {
		super();
		// 7 covers bits 0, 1 and 2. For example, seen = 3 means Total never arrived, so this
		// throws rather than keeping the placeholder 0 set by deserialize.
		if (7 != (seen & 7)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
		}
		this.cursor = cursor;
		this.hasNext = hasNext;
		this.total = total;
	}
	
	public static final void write(PageInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		// cursor is a non-null string element at index 0.
		output.encodeStringElement(serialDesc, 0, self.cursor);
		output.encodeBooleanElement(serialDesc, 1, self.hasNext);
		// total is written as a plain int at index 2.
		output.encodeIntElement(serialDesc, 2, self.total);
	}
	
	public final boolean isHasNext() {
		return this.hasNext;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PageInfo)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.cursor, ((PageInfo) other).cursor)) {
			return false;
		}
		// Booleans and ints compare by value; only cursor needs a null-aware comparison.
		if (this.hasNext != ((PageInfo) other).hasNext) {
			return false;
		}
		return this.total == ((PageInfo) other).total;
	}
	
	@Override
	public int hashCode() {
		int i = (this.cursor.hashCode()) * 31;
		int hasNext = this.hasNext ? 1 : 0;
		// For a cursor hash h, hasNext true and total 5, the result is (31h + 1) * 31 + 5. The
		// boolean contributes 1 or 0.
		return (i + hasNext) * 31 + (Integer.hashCode(this.total));
	}
	
	@Override
	public String toString() {
		return "PageInfo(cursor=" + this.cursor + ", hasNext=" + this.hasNext + ", total=" + this.total + ")";
	}
	
	public static final class Companion {
		private Companion() {
			super();
		}
		
		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
		
		public final KSerializer<PageInfo> serializer() {
			return PageInfo.$serializer.INSTANCE;
		}
	}
	
	public static final class $serializer implements GeneratedSerializer<PageInfo> {
		public static final $serializer INSTANCE = new $serializer();
		public static final SerialDescriptor descriptor;
		
		static {
			// Three non-optional elements, fixing indexes 0 to 2 for write and deserialize.
			PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.message.PageInfo", INSTANCE, 3);
			serialDesc.addElement("Cursor", false);
			serialDesc.addElement("HasNext", false);
			serialDesc.addElement("Total", false);
			descriptor = serialDesc;
		}
		
		private $serializer() {
			super();
		}
		
		@Override
		public KSerializer<?>[] childSerializers() {
			// Must stay in the same order as the descriptor elements.
			return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
		}
		
		@Override
		public PageInfo deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor2 = this.getDescriptor();
			CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
			String cursor;
			int total;
			boolean hasNext;
			int seen;
			// Sequential decoding reads all fields in order without element indices.
			if (decoder2.decodeSequentially()) {
				cursor = decoder2.decodeStringElement(descriptor2, 0);
				hasNext = decoder2.decodeBooleanElement(descriptor2, 1);
				total = decoder2.decodeIntElement(descriptor2, 2);
				// Sequential mode reads all three elements, so every bit is set.
				seen = 7;
			} else {
				cursor = null;
				boolean reading = true;
				// total 0 and hasNext false are placeholders that the mask check rejects if their
				// keys never arrive.
				total = 0;
				hasNext = false;
				seen = 0;
				while (reading) {
					// Keys may come in any order; a repeated key overwrites the earlier value.
					int index = decoder2.decodeElementIndex(descriptor2);
					switch (index) {
						case CompositeDecoder.DECODE_DONE: {
							reading = false;
							break;
						}
						case 0: {
							cursor = decoder2.decodeStringElement(descriptor2, 0);
							seen |= 1;
							break;
						}
						case 1: {
							hasNext = decoder2.decodeBooleanElement(descriptor2, 1);
							seen |= 2;
							break;
						}
						case 2: {
							total = decoder2.decodeIntElement(descriptor2, 2);
							seen |= 4;
							break;
						}
						default: {
							// Rejects any index other than 0 to 2 or DECODE_DONE.
							throw new UnknownFieldException(index);
						}
					}
				}
			}
			decoder2.endStructure(descriptor2);
			// Construction fails unless all three bits are set.
			return new PageInfo(seen, cursor, hasNext, total, null);
		}
		
		@Override
		public SerialDescriptor getDescriptor() {
			return PageInfo.$serializer.descriptor;
		}
		
		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}
		
		@Override
		public void serialize(Encoder encoder, PageInfo value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor2 = this.getDescriptor();
			CompositeEncoder output2 = encoder.beginStructure(descriptor2);
			// Shares write with the static entry point, so both paths emit the same element order.
			PageInfo.write(value, output2, descriptor2);
			output2.endStructure(descriptor2);
		}
	}
}
