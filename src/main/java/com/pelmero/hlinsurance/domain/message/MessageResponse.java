/*
 * Wraps one page of results: a PageInfo and a list of Message objects, serialized under "PageInfo"
 * and "Messages". Its serializer delegates nested work to PageInfo.$serializer and to an
 * ArrayListSerializer over Message.$serializer, so the whole tree is encoded or decoded in one
 * pass. Both fields are required, and the getters return the stored references directly.
 */
package com.pelmero.hlinsurance.domain.message;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class MessageResponse {
	private final PageInfo pageInfo;
	/**
	 * Holds whatever list the decoder produced; the getter returns this same reference.
	 */
	private final List<Message> messages;
	
	public static final Companion Companion = new Companion(null);
	
	// Used by the serializer; seen is a bit mask of the fields that were read.
	public MessageResponse(int seen, PageInfo pageInfo, List<Message> messages, SerializationConstructorMarker marker) {
		super();
		// Mask 3 covers PageInfo (bit 0) and Messages (bit 1). For example, seen = 2 means only
		// the list arrived, so the missing PageInfo raises an exception.
		if (3 != (seen & 3)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
		}
		this.pageInfo = pageInfo;
		this.messages = messages;
	}
	
	public static final void write(MessageResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		// Nested encoding goes through PageInfo's own serializer and its element layout.
		output.encodeSerializableElement(serialDesc, 0, PageInfo.$serializer.INSTANCE, self.pageInfo);
		// A new list serializer is created on each call; each element is encoded with Message's
		// serializer.
		output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer<>(Message.$serializer.INSTANCE), self.messages);
	}
	
	public final List<Message> getMessages() {
		return this.messages;
	}
	
	public final PageInfo getPageInfo() {
		return this.pageInfo;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MessageResponse)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.pageInfo, ((MessageResponse) other).pageInfo)) {
			return false;
		}
		// List equality compares messages pairwise with Message.equals, which includes the mutable
		// unread flag.
		return Intrinsics.areEqual(this.messages, ((MessageResponse) other).messages);
	}
	
	@Override
	public int hashCode() {
		// Combines as 31 * h(pageInfo) + h(messages). The list hash depends on each Message hash,
		// so it shifts if any message's unread flag changes.
		return (this.pageInfo.hashCode()) * 31 + (this.messages.hashCode());
	}
	
	@Override
	public String toString() {
		return "MessageResponse(pageInfo=" + this.pageInfo + ", messages=" + this.messages + ")";
	}
	
	public static final class Companion {
		private Companion() {
			super();
		}
		
		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
		
		public final KSerializer<MessageResponse> serializer() {
			return MessageResponse.$serializer.INSTANCE;
		}
	}
	
	public static final class $serializer implements GeneratedSerializer<MessageResponse> {
		public static final $serializer INSTANCE = new $serializer();
		public static final SerialDescriptor descriptor;
		
		static {
			// Two non-optional elements; index 0 is PageInfo and index 1 is Messages.
			PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.message.MessageResponse", INSTANCE, 2);
			serialDesc.addElement("PageInfo", false);
			serialDesc.addElement("Messages", false);
			descriptor = serialDesc;
		}
		
		private $serializer() {
			super();
		}
		
		@Override
		public KSerializer<?>[] childSerializers() {
			// Must stay in the same order as the descriptor elements.
			return new KSerializer[]{PageInfo.$serializer.INSTANCE, new ArrayListSerializer<>(Message.$serializer.INSTANCE)};
		}
		
		@Override
		public MessageResponse deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor2 = this.getDescriptor();
			CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
			PageInfo pageInfo;
			List<Message> messages;
			int seen;
			// Sequential decoding reads all fields in order without element indices.
			if (decoder2.decodeSequentially()) {
				pageInfo = decoder2.decodeSerializableElement(descriptor2, 0, PageInfo.$serializer.INSTANCE, null);
				// The cast restores the element type that decodeSerializableElement loses through
				// the generic list serializer.
				messages = (List<Message>) decoder2.decodeSerializableElement(descriptor2, 1, new ArrayListSerializer<>(Message.$serializer.INSTANCE), null);
				// Sequential mode reads both elements, so both bits are set.
				seen = 3;
			} else {
				pageInfo = null;
				messages = null;
				seen = 0;
				boolean reading = true;
				while (reading) {
					int index = decoder2.decodeElementIndex(descriptor2);
					switch (index) {
						case CompositeDecoder.DECODE_DONE: {
							reading = false;
							break;
						}
						case 0: {
							// The current pageInfo is passed as the previous value, so a repeated
							// key hands the serializer the earlier result.
							pageInfo = decoder2.decodeSerializableElement(descriptor2, 0, PageInfo.$serializer.INSTANCE, pageInfo);
							seen |= 1;
							break;
						}
						case 1: {
							messages = (List<Message>) decoder2.decodeSerializableElement(descriptor2, 1, new ArrayListSerializer<>(Message.$serializer.INSTANCE), messages);
							seen |= 2;
							break;
						}
						default: {
							// Rejects any index other than 0, 1 or DECODE_DONE.
							throw new UnknownFieldException(index);
						}
					}
				}
			}
			decoder2.endStructure(descriptor2);
			// The bit-mask constructor rejects the result if either key was missing.
			return new MessageResponse(seen, pageInfo, messages, null);
		}
		
		@Override
		public SerialDescriptor getDescriptor() {
			return MessageResponse.$serializer.descriptor;
		}
		
		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}
		
		@Override
		public void serialize(Encoder encoder, MessageResponse value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor2 = this.getDescriptor();
			CompositeEncoder output2 = encoder.beginStructure(descriptor2);
			// Reuses write so both encoding entry points share one layout.
			MessageResponse.write(value, output2, descriptor2);
			output2.endStructure(descriptor2);
		}
	}
}
