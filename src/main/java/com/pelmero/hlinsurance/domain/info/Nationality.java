/*
 * Holds a nationality as a code string and a name string, and converts it to and from any
 * kotlinx.serialization format under the keys "Code" and "Name". Deserialization in $serializer
 * reads both strings, records which ones arrived in a bit mask, and builds the object through a
 * constructor that rejects any missing field. Serialization opens a structure and delegates the
 * element writes to writeSelf, using the same index order as the descriptor. Read access to the
 * two values goes through getCode and getName.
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
public final class Nationality {
   private final String code;
   private final String name;
   public static final Nationality.Companion Companion = new Nationality.Companion((DefaultConstructorMarker)null);

   /**
    * Called from deserialize: bit 0 of seen marks code and bit 1 marks name, so only the value 3
    * passes the check.
    */
   public Nationality(int seen, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
      // every field is required; report the ones missing from the input
      if ((seen & 3) != 3) {
         // For example, input holding only Code gives seen 1, and 1 & 3 is 1, so this throws and
         // reports Name as missing.
         PluginExceptionsKt.throwMissingFieldException(seen, 3, Nationality.$serializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.name = name;
   }

   /**
    * Indices 0 and 1 must keep the order of the addElement calls below, because the format maps
    * each index to its key.
    */
   public static final void writeSelf(Nationality self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      output.encodeStringElement(serialDesc, 0, self.code);
      output.encodeStringElement(serialDesc, 1, self.name);
   }

   public final String getCode() {
      return this.code;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Two nationalities are equal only when both code and name match; a matching code with a
    * different name still compares unequal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Nationality)) {
         return false;
      } else {
         Nationality nationality = (Nationality)other;
         if (!Intrinsics.areEqual(this.code, nationality.code)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, nationality.name);
         }
      }
   }

   public int hashCode() {
      // Combines the hashes of the fields that equals compares, using multiplier 31.
      return this.code.hashCode() * 31 + this.name.hashCode();
   }

   public String toString() {
      return "Nationality(code=" + this.code + ", name=" + this.name + ')';
   }

   public static final class $serializer implements GeneratedSerializer<Nationality> {
      public static final Nationality.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      static {
         Nationality.$serializer serializer = new Nationality.$serializer();
         INSTANCE = serializer;
         // The count 2 must equal the number of addElement calls; the false flags make both keys
         // required.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.Nationality", (GeneratedSerializer)serializer, 2);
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
       * The format chooses between a fixed in-order read and an index-driven loop; both paths end
       * in the same mask check.
       */
      public Nationality deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         String name;
         String code;
         int seen;
         if (composite.decodeSequentially()) {
            code = composite.decodeStringElement(descriptor, 0);
            name = composite.decodeStringElement(descriptor, 1);
            // In order mode both strings are always read, so the mask jumps straight to 3.
            seen = 3;
         } else {
            code = null;
            boolean reading = true;
            name = null;
            seen = 0;

            while (reading) {
               // Keys may arrive in any order; a repeated key overwrites the earlier value, and an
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

         // Finishes the structure before construction, so a missing field surfaces only after the
         // whole input object has been read.
         composite.endStructure(descriptor);
         return new Nationality(seen, code, name, (SerializationConstructorMarker)null);
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, Nationality value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Nationality.writeSelf(value, composite, descriptor);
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
       * Returns the one shared serializer instance.
       */
      public final KSerializer<Nationality> serializer() {
         return (KSerializer)Nationality.$serializer.INSTANCE;
      }
   }
}
