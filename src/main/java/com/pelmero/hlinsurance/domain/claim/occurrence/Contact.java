/*
 * Holds contact details (an Address plus email, given name, phone, surname and a boolean flag) as
 * an immutable value that kotlinx.serialization reads and writes as a six-element structure.
 * Element indices 0 to 5 follow the same order in writeSelf, in the descriptor's addElement calls,
 * in childSerializers and in deserialize. The address is encoded by Address's own $serializer.
 * deserialize records each field it reads as one bit of a mask and hands the mask to the
 * constructor, which requires all six bits. Equality, hashing and toString cover all six fields.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence;

import com.pelmero.hlinsurance.domain.policy.detail.Address;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class Contact {

	public static final Companion Companion = new Companion(null);

	/**
	 * Encoded as a nested structure through Address.$serializer rather than as a plain string.
	 */
	private final Address address;

	private final String email;

	private final String givenName;

	private final String phone;

	private final String surname;

	private final boolean useExistingPolicyAddress;

	public Contact(Address address, String email, String givenName, String phone, String surname, boolean useExistingPolicyAddress) {
		// All five reference fields are checked for null here, and the boolean needs no check.
		Intrinsics.checkNotNullParameter(address, "address");
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(givenName, "givenName");
		Intrinsics.checkNotNullParameter(phone, "phone");
		Intrinsics.checkNotNullParameter(surname, "surname");
		this.address = address;
		this.email = email;
		this.givenName = givenName;
		this.phone = phone;
		this.surname = surname;
		this.useExistingPolicyAddress = useExistingPolicyAddress;
	}

	/**
	 * Writes the six elements in index order 0 to 5. These indices must keep matching the
	 * descriptor's addElement order, or values would be written under the wrong field names.
	 */
	public static final void writeSelf(Contact contact, CompositeEncoder output, SerialDescriptor serialDescriptor) {
		output.encodeSerializableElement(serialDescriptor, 0, Address.$serializer.INSTANCE, contact.address);
		output.encodeStringElement(serialDescriptor, 1, contact.email);
		output.encodeStringElement(serialDescriptor, 2, contact.givenName);
		output.encodeStringElement(serialDescriptor, 3, contact.phone);
		output.encodeStringElement(serialDescriptor, 4, contact.surname);
		output.encodeBooleanElement(serialDescriptor, 5, contact.useExistingPolicyAddress);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Contact) {
				Contact contact = (Contact) obj;
				// Fields are compared in declaration order, and the first mismatch ends the check.
				// The flag is compared with ==.
				if (Intrinsics.areEqual(this.address, contact.address) && Intrinsics.areEqual(this.email, contact.email) && Intrinsics.areEqual(this.givenName, contact.givenName) && Intrinsics.areEqual(this.phone, contact.phone) && Intrinsics.areEqual(this.surname, contact.surname) && this.useExistingPolicyAddress == contact.useExistingPolicyAddress) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The address and the four strings fold in as h = h * 31 + next. The result is multiplied
		// by 31 once more, and the flag adds 1 for true or 0 for false. So two contacts that
		// differ only in the flag have hashes that differ by exactly 1.
		int hashCode = ((((((((this.address.hashCode() * 31) + this.email.hashCode()) * 31) + this.givenName.hashCode()) * 31) + this.phone.hashCode()) * 31) + this.surname.hashCode()) * 31;
		boolean useExisting = this.useExistingPolicyAddress;
		int flagHash = useExisting ? 1 : 0;
		if (useExisting) {
			flagHash = 1;
		}
		return hashCode + flagHash;
	}

	@Override
	public String toString() {
		return "Contact(address=" + this.address + ", email=" + this.email + ", givenName=" + this.givenName + ", phone=" + this.phone + ", surname=" + this.surname + ", useExistingPolicyAddress=" + this.useExistingPolicyAddress + ")";
	}

	public Contact(int seen, Address address, String email, String givenName, String phone, String surname, boolean useExistingPolicyAddress, SerializationConstructorMarker marker) {
		// 63 is binary 111111, one bit per element. If GivenName (bit 2, value 4) was never read,
		// the mask is 59; since 59 & 63 = 59, which is not 63, a missing-field exception is
		// thrown.
		if ((seen & 63) != 63) {
			PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
		}
		this.address = address;
		this.email = email;
		this.givenName = givenName;
		this.phone = phone;
		this.surname = surname;
		this.useExistingPolicyAddress = useExistingPolicyAddress;
	}

	public static final class $serializer implements GeneratedSerializer<Contact> {

		public static final SerialDescriptor descriptor;

		public static final $serializer INSTANCE = new $serializer();

		static {
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.Contact", INSTANCE, 6);
			// The six names are added in index order 0 to 5 and each is required, which is where
			// the all-bits value 63 comes from.
			generatedDescriptor.addElement("Address", false);
			generatedDescriptor.addElement("Email", false);
			generatedDescriptor.addElement("GivenName", false);
			generatedDescriptor.addElement("Phone", false);
			generatedDescriptor.addElement("Surname", false);
			generatedDescriptor.addElement("UseExistingPolicyAddress", false);
			descriptor = generatedDescriptor;
		}

		private $serializer() {
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// Entries follow element order: Address's serializer at 0, the string serializer
			// shared by 1 through 4, and the boolean serializer at 5.
			return new KSerializer[]{Address.$serializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
		}

		@Override
		public Contact deserialize(Decoder decoder) {
			Address address;
			String email;
			String surname;
			String phone;
			String givenName;
			boolean useExistingPolicyAddress;
			int seen;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			// Sequential decoding reads all six elements by index in order and sets the mask to 63
			// directly. The decoded values are then copied into the shared locals used for the
			// constructor call.
			if (composite.decodeSequentially()) {
				Address decodedAddress = composite.decodeSerializableElement(descriptor, 0, Address.$serializer.INSTANCE, null);
				String decodedEmail = composite.decodeStringElement(descriptor, 1);
				String decodedGivenName = composite.decodeStringElement(descriptor, 2);
				String decodedPhone = composite.decodeStringElement(descriptor, 3);
				String decodedSurname = composite.decodeStringElement(descriptor, 4);
				useExistingPolicyAddress = composite.decodeBooleanElement(descriptor, 5);
				seen = 63;
				address = decodedAddress;
				email = decodedEmail;
				surname = decodedSurname;
				phone = decodedPhone;
				givenName = decodedGivenName;
			} else {
				boolean reading = true;
				String emailValue = null;
				String surnameValue = null;
				String phoneValue = null;
				String givenNameValue = null;
				address = null;
				int mask = 0;
				// These are defaults for values not yet read. If any field stays unread, its bit
				// stays clear and the constructor throws, so these placeholders are never stored.
				boolean useExistingValue = false;
				while (reading) {
					int index = composite.decodeElementIndex(descriptor);
					switch (index) {
						case CompositeDecoder.DECODE_DONE:
							reading = false;
							continue;
						case 0:
							mask |= 1;
							// The address read so far is passed as the previous value, so a
							// repeated Address key is decoded with the earlier value available to
							// the decoder.
							address = composite.decodeSerializableElement(descriptor, 0, Address.$serializer.INSTANCE, address);
							continue;
						case 1:
							emailValue = composite.decodeStringElement(descriptor, 1);
							mask |= 2;
							continue;
						case 2:
							givenNameValue = composite.decodeStringElement(descriptor, 2);
							mask |= 4;
							continue;
						case 3:
							phoneValue = composite.decodeStringElement(descriptor, 3);
							mask |= 8;
							continue;
						case 4:
							surnameValue = composite.decodeStringElement(descriptor, 4);
							mask |= 16;
							continue;
						case 5:
							useExistingValue = composite.decodeBooleanElement(descriptor, 5);
							mask |= 32;
							continue;
						default:
							// Indices outside 0 to 5 do not exist in the descriptor, so decoding
							// stops with an error instead of skipping them.
							throw new UnknownFieldException(index);
					}
				}
				email = emailValue;
				surname = surnameValue;
				phone = phoneValue;
				givenName = givenNameValue;
				useExistingPolicyAddress = useExistingValue;
				seen = mask;
			}
			// endStructure runs before the object is built, so the format finishes the structure
			// even when the mask check then throws.
			composite.endStructure(descriptor);
			return new Contact(seen, address, email, givenName, phone, surname, useExistingPolicyAddress, (SerializationConstructorMarker) null);
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public void serialize(Encoder encoder, Contact contact) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(contact, "value");
			SerialDescriptor descriptor = getDescriptor();
			CompositeEncoder composite = encoder.beginStructure(descriptor);
			Contact.writeSelf(contact, composite, descriptor);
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

		public final KSerializer<Contact> serializer() {
			return $serializer.INSTANCE;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
