/*
 * Holds a marital status as a code string and a name string, and converts it to and from any
 * kotlinx.serialization format under the keys "Code" and "Name". Reading goes through
 * $serializer.deserialize, which gathers both strings and marks each one in a two-bit mask before
 * calling the mask-checking constructor. Writing goes through serialize, which opens a structure
 * and lets writeSelf emit the elements. The class exposes no accessors, so its values leave it
 * only through serialization, equals and toString.
 */
package com.pelmero.hlinsurance.domain.info;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MaritalStatus {
   private final String code;
   private final String name;
   public static final MaritalStatus.Companion Companion = new MaritalStatus.Companion((DefaultConstructorMarker)null);

   /**
    * Called from deserialize: bit 0 of seen means code was read and bit 1 means name was read.
    */
   public MaritalStatus(int seen, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
      // every field is required; report the ones missing from the input
      if ((seen & 3) != 3) {
         // For example, input holding only Name gives seen 2, and 2 & 3 is 2, not 3, so this
         // throws and the object is never built.
         PluginExceptionsKt.throwMissingFieldException(seen, 3, MaritalStatus.$serializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.name = name;
   }

   /**
    * Element indices 0 and 1 must stay in the same order as the addElement calls in $serializer,
    * since the format uses that index to pick the key.
    */
   public static final void writeSelf(MaritalStatus self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      output.encodeStringElement(serialDesc, 0, self.code);
      output.encodeStringElement(serialDesc, 1, self.name);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MaritalStatus)) {
         return false;
      } else {
         MaritalStatus status = (MaritalStatus)other;
         if (!Intrinsics.areEqual(this.code, status.code)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, status.name);
         }
      }
   }

   public int hashCode() {
      // Uses the same two fields as equals, combined with multiplier 31.
      return this.code.hashCode() * 31 + this.name.hashCode();
   }

   public String toString() {
      return "MaritalStatus(code=" + this.code + ", name=" + this.name + ')';
   }

   public static final class $serializer implements GeneratedSerializer<MaritalStatus> {
      public static final MaritalStatus.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      static {
         MaritalStatus.$serializer serializer = new MaritalStatus.$serializer();
         INSTANCE = serializer;
         // The count 2 must equal the number of addElement calls; false marks each element as
         // required.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.MaritalStatus", (GeneratedSerializer)serializer, 2);
         generatedDescriptor.addElement("Code", false);
         generatedDescriptor.addElement("Name", false);
         descriptor = (SerialDescriptor)generatedDescriptor;
      }

      private $serializer() {
      }

      public KSerializer[] childSerializers() {
         return (new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE});
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
      }

      /**
       * The format picks the mode: an in-order read of both strings, or an index-driven loop.
       */
      public MaritalStatus deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean sequential = composite.decodeSequentially();
         int seen = 0;
         String name;
         String code;
         if (sequential) {
            code = composite.decodeStringElement(descriptor, 0);
            name = composite.decodeStringElement(descriptor, 1);
            // Both elements were read unconditionally, so the full mask 3 is set without tracking
            // each one.
            seen = 3;
         } else {
            code = null;
            boolean reading = true;
            name = null;

            while (reading) {
               // Elements can come in any order; a repeated key keeps the later value, and an
               // index other than 0 or 1 throws UnknownFieldException.
               int index = composite.decodeElementIndex(descriptor);
               if (index != CompositeDecoder.DECODE_DONE) {
                  if (index != 0) {
                     if (index != 1) {
                        throw new UnknownFieldException(index);
                     }

                     name = composite.decodeStringElement(descriptor, 1);
                     seen |= 2;
                  } else {
                     code = composite.decodeStringElement(descriptor, 0);
                     seen |= 1;
                  }
               } else {
                  reading = false;
               }
            }
         }

         // Closes the structure before the constructor checks the mask, so a missing field is
         // reported only after the input object has been fully consumed.
         composite.endStructure(descriptor);
         return new MaritalStatus(seen, code, name, (SerializationConstructorMarker)null);
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, MaritalStatus value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         MaritalStatus.writeSelf(value, composite, descriptor);
         composite.endStructure(descriptor);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Returns the same shared serializer instance on every call.
       */
      public final KSerializer<MaritalStatus> serializer() {
         return (KSerializer)MaritalStatus.$serializer.INSTANCE;
      }
   }
}
