/*
 * Models an inbox message with seven serialized fields and derives web addresses from its body and
 * title. contentUri and iconUri search for MessageSection markers, then build a Uri from the
 * remaining text plus the given language; each returns null when its marker is absent. unread is
 * the only mutable field and is changed through setUnread. Because unread takes part in equals and
 * hashCode, flipping it changes the object's hash while it sits in a hash-based collection.
 * Serialization follows a write / deserialize / bit-mask-constructor path, with type and iconUrl
 * nullable.
 */
package com.pelmero.hlinsurance.domain.message;

import android.net.Uri;

import app.filepicker.MessageSection;
import org.threeten.bp.LocalDateTime;
import app.language.Language;
import app.messaging.MessageTab;
import app.serial.LocalDateTimeIsoDateTimeSerializer;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Message {
	private final String id;
	private final LocalDateTime createdAt;
	/**
	 * Nullable; encoded as "Type" through an enum serializer over MessageTab values.
	 */
	private final MessageTab type;
	/**
	 * Nullable; encoded as "Icon".
	 */
	private final String iconUrl;
	private final String title;
	private final String body;
	/**
	 * Not final, so setUnread can change it after decoding.
	 */
	private boolean unread;
	
	public static final Companion Companion = new Companion(null);
	
	// Used by the serializer; seen is a bit mask of the fields that were read.
	public Message(int seen, String id, LocalDateTime createdAt, MessageTab type, String iconUrl, String title,
	               String body, boolean unread, SerializationConstructorMarker marker) {
		super();
		// 127 is 0x7f, bits 0 through 6, one per element. For example, seen = 0x7b has bit 2
		// clear, meaning Type never arrived, so this throws. The nullable type and iconUrl must
		// still be present as keys, even if their value is null, because every element is
		// registered as non-optional.
		if (127 != (seen & 0x7f)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
		}
		this.id = id;
		this.createdAt = createdAt;
		this.type = type;
		this.iconUrl = iconUrl;
		this.title = title;
		this.body = body;
		this.unread = unread;
	}
	
	public static final void write(Message self, CompositeEncoder output, SerialDescriptor serialDesc) {
		Intrinsics.checkNotNullParameter(self, "self");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		output.encodeStringElement(serialDesc, 0, self.id);
		// createdAt goes through the project's LocalDateTime serializer, not a built-in one.
		output.encodeSerializableElement(serialDesc, 1, LocalDateTimeIsoDateTimeSerializer.INSTANCE, self.createdAt);
		// A new EnumSerializer is built on every call. Its serial name string must match the one
		// used in childSerializers and deserialize.
		output.encodeNullableSerializableElement(serialDesc, 2, new EnumSerializer<>("com.pelmero.hlinsurance.domain.message.MessageType", MessageTab.values()), self.type);
		output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.iconUrl);
		output.encodeStringElement(serialDesc, 4, self.title);
		output.encodeStringElement(serialDesc, 5, self.body);
		output.encodeBooleanElement(serialDesc, 6, self.unread);
	}
	
	public final Uri contentUri(Language language) {
		Intrinsics.checkNotNullParameter(language, "language");
		// stripped is used only for the marker test below; the path itself is cut from the
		// unmodified body.
		String stripped = StringsKt.replace(this.body, "[\\\\n\\\\t ]", "", false);
		MessageSection content = MessageSection.Content;
		// Case-sensitive search, since ignoreCase is false.
		if (StringsKt.contains(stripped, content.getString(), false)) {
			// Every occurrence of the Content marker is removed from the body. For example, a body
			// of "<marker>abc" gives the path "abc", and language is inserted through its
			// toString.
			String path = StringsKt.replace(this.body, content.getString(), "", false);
			return Uri.parse("https://mobileapp.insurer.example/public/messages/" + path + "/" + language + "/home.html");
		}
		return null;
	}
	
	/**
	 * Returns null when the title has no Icon tag. Otherwise the icon name is the text after the
	 * last tag, without spaces, tabs or newlines. For a tag T, the title "Sale T promo" splits
	 * into ["Sale ", " promo"], and "promo" is used.
	 */
	public final Uri iconUri(Language language) {
		// The Icon marker text is compiled as a regular expression, so any regex metacharacters in
		// it take effect. It is recompiled on every call.
		Intrinsics.checkNotNullParameter(language, "language");
		Pattern pattern = Pattern.compile(MessageSection.Icon.getString());
		Intrinsics.checkNotNullExpressionValue(pattern, "compile(Constants.InboxMessageTag.Icon.string)");
		// Kotlin's split keeps trailing empty strings. A title ending in the tag therefore yields
		// a last part of "", which produces a Uri with an empty name segment.
		List<String> result = StringsKt.split(this.title, pattern, 0);
		// More than one part means the tag occurred at least once.
		if (result.size() > 1) {
			String name = CollectionsKt.last(result).replaceAll("[\\n\\t ]", "");
			return Uri.parse("https://mobileapp.insurer.example/public/messages/" + name + "/" + language + "/icon.jpeg");
		}
		return null;
	}
	
	/**
	 * Returns the text before the first Icon tag, or the whole title when there is no tag. split
	 * always returns at least one part, so first never fails.
	 */
	public final String getIconName() {
		Pattern pattern = Pattern.compile(MessageSection.Icon.getString());
		Intrinsics.checkNotNullExpressionValue(pattern, "compile(Constants.InboxMessageTag.Icon.string)");
		String result = CollectionsKt.first(StringsKt.split(this.title, pattern, 0));
		return result;
	}
	
	public final String getBody() {
		return this.body;
	}
	
	public final LocalDateTime getCreatedAt() {
		return this.createdAt;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Message)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.id, ((Message) other).id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.createdAt, ((Message) other).createdAt)) {
			return false;
		}
		// Enum constants are compared by identity, which also covers two null types.
		if (this.type != ((Message) other).type) {
			return false;
		}
		if (!Intrinsics.areEqual(this.iconUrl, ((Message) other).iconUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, ((Message) other).title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.body, ((Message) other).body)) {
			return false;
		}
		return this.unread == ((Message) other).unread;
	}
	
	public final String getId() {
		return this.id;
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final boolean isUnread() {
		return this.unread;
	}
	
	@Override
	public int hashCode() {
		// Combines the fields in declaration order with multiplier 31. The nullable type and
		// iconUrl contribute 0 when null, and unread contributes 1 or 0.
		int hashCode = ((this.id.hashCode()) * 31 + (this.createdAt.hashCode())) * 31;
		MessageTab messageType = this.type;
		int hash = hashCode + (messageType == null ? 0 : messageType.hashCode());
		hash = (hash * 31) + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
		int result = ((hash * 31 + (this.title.hashCode())) * 31 + (this.body.hashCode())) * 31;
		int unread = this.unread ? 1 : 0;
		
		return result + unread;
	}
	
	/**
	 * Mutates a field that equals and hashCode depend on.
	 */
	public final void setUnread(boolean value) {
		this.unread = value;
	}
	
	@Override
	public String toString() {
		return "Message(id=" + this.id + ", createdAt=" + this.createdAt + ", type=" + this.type + ", iconUrl=" + this.iconUrl + ", title=" + this.title + ", body=" + this.body + ", unread=" + this.unread + ")";
	}
	
	public static final class Companion {
		private Companion() {
			super();
		}
		
		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
		
		public final KSerializer<Message> serializer() {
			return Message.$serializer.INSTANCE;
		}
	}
	
	public static final class $serializer implements GeneratedSerializer<Message> {
		public static final $serializer INSTANCE = new $serializer();
		public static final SerialDescriptor descriptor;
		
		static {
			// Seven non-optional elements; their order defines indexes 0 to 6 used by write and
			// deserialize.
			PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.message.Message", INSTANCE, 7);
			serialDesc.addElement("Id", false);
			serialDesc.addElement("CreatedAt", false);
			serialDesc.addElement("Type", false);
			serialDesc.addElement("Icon", false);
			serialDesc.addElement("Title", false);
			serialDesc.addElement("Body", false);
			serialDesc.addElement("Unread", false);
			descriptor = serialDesc;
		}
		
		private $serializer() {
			super();
		}
		
		@Override
		public KSerializer<?>[] childSerializers() {
			// The Type and Icon serializers are wrapped with getNullable to match the nullable
			// encode and decode calls.
			return new KSerializer[]{StringSerializer.INSTANCE, LocalDateTimeIsoDateTimeSerializer.INSTANCE, BuiltinSerializersKt.getNullable(new EnumSerializer<>("com.pelmero.hlinsurance.domain.message.MessageType", MessageTab.values())), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
		}
		
		@Override
		public Message deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor2 = this.getDescriptor();
			CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
			LocalDateTime createdAt;
			MessageTab type;
			String iconUrl;
			String id;
			boolean unread;
			String body;
			String title;
			int seen;
			// Sequential decoding reads all fields in order without element indices.
			if (decoder2.decodeSequentially()) {
				id = decoder2.decodeStringElement(descriptor2, 0);
				// null is passed as the previous value because nothing has been read yet in
				// sequential mode.
				createdAt = decoder2.decodeSerializableElement(descriptor2, 1, LocalDateTimeIsoDateTimeSerializer.INSTANCE, null);
				type = decoder2.decodeNullableSerializableElement(descriptor2, 2, new EnumSerializer<>("com.pelmero.hlinsurance.domain.message.MessageType", MessageTab.values()), null);
				iconUrl = decoder2.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, null);
				title = decoder2.decodeStringElement(descriptor2, 4);
				body = decoder2.decodeStringElement(descriptor2, 5);
				unread = decoder2.decodeBooleanElement(descriptor2, 6);
				// All seven bits are set, since sequential mode decodes every element.
				seen = 127;
			} else {
				boolean reading = true;
				// Placeholders only; the mask check rejects the object if any of them is never
				// overwritten.
				unread = false;
				id = null;
				createdAt = null;
				type = null;
				iconUrl = null;
				title = null;
				body = null;
				seen = 0;
				while (reading) {
					int index = decoder2.decodeElementIndex(descriptor2);
					switch (index) {
						case CompositeDecoder.DECODE_DONE: {
							reading = false;
							break;
						}
						case 0: {
							id = decoder2.decodeStringElement(descriptor2, 0);
							seen |= 1;
							break;
						}
						case 1: {
							// The current value is passed as the previous value, so a repeated key
							// hands the serializer the earlier result.
							createdAt = decoder2.decodeSerializableElement(descriptor2, 1, LocalDateTimeIsoDateTimeSerializer.INSTANCE, createdAt);
							seen |= 2;
							break;
						}
						case 2: {
							type = decoder2.decodeNullableSerializableElement(descriptor2, 2, new EnumSerializer<>("com.pelmero.hlinsurance.domain.message.MessageType", MessageTab.values()), type);
							seen |= 4;
							break;
						}
						case 3: {
							iconUrl = decoder2.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, iconUrl);
							seen |= 8;
							break;
						}
						case 4: {
							title = decoder2.decodeStringElement(descriptor2, 4);
							seen |= 16;
							break;
						}
						case 5: {
							body = decoder2.decodeStringElement(descriptor2, 5);
							seen |= 32;
							break;
						}
						case 6: {
							unread = decoder2.decodeBooleanElement(descriptor2, 6);
							seen |= 64;
							break;
						}
						default: {
							// Indexes outside 0–6 that are not DECODE_DONE are rejected.
							throw new UnknownFieldException(index);
						}
					}
				}
			}
			decoder2.endStructure(descriptor2);
			// The constructor enforces that all seven bits are set before any field is assigned.
			return new Message(seen, id, createdAt, type, iconUrl, title, body, unread, null);
		}
		
		@Override
		public SerialDescriptor getDescriptor() {
			return Message.$serializer.descriptor;
		}
		
		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}
		
		@Override
		public void serialize(Encoder encoder, Message value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor2 = this.getDescriptor();
			CompositeEncoder output2 = encoder.beginStructure(descriptor2);
			// Shares write with the static entry point, keeping the element order in one place.
			Message.write(value, output2, descriptor2);
			output2.endStructure(descriptor2);
		}
	}
}
