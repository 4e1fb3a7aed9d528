/*
 * Holds eight strings and converts them with kotlinx.serialization. Five of them must be non-null,
 * while claimEmail, address and website may be null. That split recurs in the public constructor's
 * checks, the child serializers, writeSelf, deserialize and hashCode. Serialization goes through
 * $serializer: serialize wraps writeSelf. deserialize sets one mask bit per element read, and the
 * marker constructor then checks that all eight were present.
 */
package com.pelmero.hlinsurance.domain.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

@Serializable
public final class Contact {

  public static final Companion Companion = new Companion(null);

  /**
   * Serialized as Whom at index 0. Each later field takes the next index and a capitalised form of
   * its name; for example, officeHour is OfficeHour at index 5.
   */
  private final String whom;

  private final String tel;

  private final String fax;

  private final String enquiryEmail;

  /**
   * Nullable: the public constructor does not check it, and it is written and read with a nullable
   * string serializer at index 4.
   */
  private final String claimEmail;

  private final String officeHour;

  private final String address;

  private final String website;

  public static final class Companion {
    private Companion() {
    }

    public Companion(final DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<Contact> serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Decoding path: bit i of seenMask marks element i as read, so a complete object gives 0xFF.
   */
  public Contact(final int seenMask, final String whom, final String tel, final String fax, final String enquiryEmail, final String claimEmail, final String officeHour, final String address, final String website, final SerializationConstructorMarker serializationConstructorMarker) {
    // All eight fields must be present in the input, even the nullable ones
    if ((seenMask & 0xFF) !=
        0xFF) {
      // Example: input without Website leaves bit 0x80 clear, giving seenMask 0x7F, so this throws
      // even though website itself may hold null.
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0xFF, $serializer.INSTANCE.getDescriptor());
    }
    this.whom = whom;
    this.tel = tel;
    this.fax = fax;
    this.enquiryEmail = enquiryEmail;
    this.claimEmail = claimEmail;
    this.officeHour = officeHour;
    this.address = address;
    this.website = website;
  }

  /**
   * For callers in code. It rejects null for the five required strings and accepts null for
   * claimEmail, address and website, matching the serializer's nullable elements.
   */
  public Contact(final String whom, final String tel, final String fax, final String enquiryEmail, final String claimEmail, final String officeHour, final String address, final String website) {
    Intrinsics.checkNotNullParameter(whom, "whom");
    Intrinsics.checkNotNullParameter(tel, "tel");
    Intrinsics.checkNotNullParameter(fax, "fax");
    Intrinsics.checkNotNullParameter(enquiryEmail, "enquiryEmail");
    Intrinsics.checkNotNullParameter(officeHour, "officeHour");
    this.whom = whom;
    this.tel = tel;
    this.fax = fax;
    this.enquiryEmail = enquiryEmail;
    this.claimEmail = claimEmail;
    this.officeHour = officeHour;
    this.address = address;
    this.website = website;
  }

  /**
   * Writes the eight elements in index order. The three nullable ones go through
   * encodeNullableSerializableElement, so a null value is still written as an element rather than
   * omitted.
   */
  public static final void writeSelf(final Contact contact, final CompositeEncoder compositeEncoder, final SerialDescriptor serialDescriptor) {
    Intrinsics.checkNotNullParameter(contact, "self");
    Intrinsics.checkNotNullParameter(compositeEncoder, "output");
    Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
    compositeEncoder.encodeStringElement(serialDescriptor, 0, contact.whom);
    compositeEncoder.encodeStringElement(serialDescriptor, 1, contact.tel);
    compositeEncoder.encodeStringElement(serialDescriptor, 2, contact.fax);
    compositeEncoder.encodeStringElement(serialDescriptor, 3, contact.enquiryEmail);
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, contact.claimEmail);
    compositeEncoder.encodeStringElement(serialDescriptor, 5, contact.officeHour);
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, contact.address);
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, contact.website);
  }

  public final String getAddress() {
    return this.address;
  }

  public final String getClaimEmail() {
    return this.claimEmail;
  }

  public final String getEnquiryEmail() {
    return this.enquiryEmail;
  }

  public final String getFax() {
    return this.fax;
  }

  public final String getOfficeHour() {
    return this.officeHour;
  }

  /**
   * Compares all eight fields with Intrinsics.areEqual, which treats two nulls as equal; two
   * contacts that both lack a website can therefore still be equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Contact)) {
      return false;
    }
    Contact contact = (Contact) o;
    if (!Intrinsics.areEqual(this.whom, contact.whom)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.tel, contact.tel)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.fax, contact.fax)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.enquiryEmail, contact.enquiryEmail)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.claimEmail, contact.claimEmail)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.officeHour, contact.officeHour)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.address, contact.address)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.website, contact.website)) {
      return false;
    }
    return true;
  }

  public final String getTel() {
    return this.tel;
  }

  public final String getWebsite() {
    return this.website;
  }

  public final String getWhom() {
    return this.whom;
  }

  @Override
  public int hashCode() {
    // Folds with multiplier 31 in field order, hashing the required strings directly and so
    // relying on them being non-null.
    int result = (((this.whom.hashCode() * 31 + this.tel.hashCode()) * 31 + this.fax.hashCode()) * 31 + this.enquiryEmail.hashCode()) * 31;
    // A null claimEmail, address or website contributes 0 instead of throwing.
    result = ((result + (this.claimEmail == null ? 0 : this.claimEmail.hashCode())) * 31 + this.officeHour.hashCode()) * 31;
    result = (result + (this.address == null ? 0 : this.address.hashCode())) * 31;
    return result + (this.website != null ? this.website.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Contact(whom=" + this.whom + ", tel=" + this.tel + ", fax=" + this.fax + ", enquiryEmail=" + this.enquiryEmail + ", claimEmail=" + this.claimEmail + ", officeHour=" + this.officeHour + ", address=" + this.address + ", website=" + this.website + ")";
  }

  /**
   * Shared serializer, reached through Companion.serializer() and used by the marker constructor's
   * missing-field check.
   */
  public static final class $serializer implements GeneratedSerializer<Contact> {

    public static final $serializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
      $serializer obj = new $serializer();
      INSTANCE = obj;
      // Declares eight non-optional elements in the same order that writeSelf and the deserialize
      // switch use.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.Contact", obj, 8);
      pluginGeneratedSerialDescriptor.addElement("Whom", false);
      pluginGeneratedSerialDescriptor.addElement("Tel", false);
      pluginGeneratedSerialDescriptor.addElement("Fax", false);
      pluginGeneratedSerialDescriptor.addElement("EnquiryEmail", false);
      pluginGeneratedSerialDescriptor.addElement("ClaimEmail", false);
      pluginGeneratedSerialDescriptor.addElement("OfficeHour", false);
      pluginGeneratedSerialDescriptor.addElement("Address", false);
      pluginGeneratedSerialDescriptor.addElement("Website", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Element types by index: plain strings at 0 to 3 and 5, nullable strings at 4, 6 and 7.
      // This must stay in step with the descriptor and writeSelf.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public Contact deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // Only whom is given a value at declaration, since the fallback branch does not assign it
      // before its loop; every other local is assigned in both branches.
      String whom = null;
      String claimEmail;
      String address;
      String website;
      int seenMask;
      String officeHour;
      String enquiryEmail;
      String fax;
      String tel;
      // In fixed-order mode all eight elements are read in sequence, and the mask is set to every
      // bit directly.
      if (compositeDecoder.decodeSequentially()) {
        whom = compositeDecoder.decodeStringElement(descriptor, 0);
        tel = compositeDecoder.decodeStringElement(descriptor, 1);
        fax = compositeDecoder.decodeStringElement(descriptor, 2);
        enquiryEmail = compositeDecoder.decodeStringElement(descriptor, 3);
        // One StringSerializer instance is reused for the three nullable elements.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        claimEmail = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
        officeHour = compositeDecoder.decodeStringElement(descriptor, 5);
        address = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
        website = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null);
        seenMask = 0xFF;
      } else {
        seenMask = 0;
        boolean reading = true;
        address = null;
        website = null;
        tel = null;
        fax = null;
        enquiryEmail = null;
        claimEmail = null;
        officeHour = null;
        // Otherwise elements are read by reported index until DECODE_DONE, in whatever order they
        // come.
        while (reading) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              continue;
            case 0:
              whom = compositeDecoder.decodeStringElement(descriptor, 0);
              seenMask |= 0x1;
              continue;
            case 1:
              tel = compositeDecoder.decodeStringElement(descriptor, 1);
              seenMask |= 0x2;
              continue;
            case 2:
              fax = compositeDecoder.decodeStringElement(descriptor, 2);
              seenMask |= 0x4;
              continue;
            case 3:
              enquiryEmail = compositeDecoder.decodeStringElement(descriptor, 3);
              seenMask |= 0x8;
              continue;
            case 4:
              // The earlier value is passed back to the decoder. An explicit null still sets bit
              // 0x10, so a null counts as supplied.
              claimEmail = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, claimEmail);
              seenMask |= 0x10;
              continue;
            case 5:
              officeHour = compositeDecoder.decodeStringElement(descriptor, 5);
              seenMask |= 0x20;
              continue;
            case 6:
              address = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, address);
              seenMask |= 0x40;
              continue;
            case 7:
              website = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, website);
              seenMask |= 0x80;
              continue;
            default:
              // Any index other than 0 to 7 or DECODE_DONE ends decoding with
              // UnknownFieldException.
              throw new UnknownFieldException(index);
          }
        }
      }
      // The structure is closed first; the marker constructor then checks the mask and ignores the
      // null marker.
      compositeDecoder.endStructure(descriptor);
      return new Contact(seenMask, whom, tel, fax, enquiryEmail, claimEmail, officeHour, address, website, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Contact value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      Contact.writeSelf(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }
}
