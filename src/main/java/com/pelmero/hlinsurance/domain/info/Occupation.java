/*
 * Holds an occupation as a code string and a name string, and converts it to and from any
 * kotlinx.serialization format under the keys "Code" and "Name". $serializer.deserialize collects
 * both values, sets one mask bit per value read, and passes the mask to a constructor that throws
 * unless both bits are set. serialize opens a structure and lets writeSelf emit code then name at
 * indices 0 and 1, the same order the descriptor declares. getCode and getName give read access to
 * the stored values.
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
public final class Occupation {
   private final String code;
   private final String name;
   public static final Occupation.Companion Companion = new Occupation.Companion((DefaultConstructorMarker)null);

   /**
    * Called from deserialize: bit 0 of seen is set when code was read and bit 1 when name was
    * read.
    */
   public Occupation(int seen, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
      // every field is required; report the ones missing from the input
      if ((seen & 3) != 3) {
         // For example, an input object with neither key gives seen 0, and 0 & 3 is 0, so this
         // throws and reports both fields as missing.
         PluginExceptionsKt.throwMissingFieldException(seen, 3, Occupation.$serializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.name = name;
   }

   /**
    * The index order here must match the descriptor's addElement order, or the values would be
    * written under the wrong keys.
    */
   public static final void writeSelf(Occupation self, CompositeEncoder output, SerialDescriptor serialDesc) {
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

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Occupation)) {
         return false;
      } else {
         // Compares code first and name second; both must match for equality.
         Occupation occupation = (Occupation)other;
         if (!Intrinsics.areEqual(this.code, occupation.code)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, occupation.name);
         }
      }
   }

   public int hashCode() {
      // Hashes the same two fields that equals compares, combined with multiplier 31.
      return this.code.hashCode() * 31 + this.name.hashCode();
   }

   public String toString() {
      return "Occupation(code=" + this.code + ", name=" + this.name + ')';
   }

   public static final class $serializer implements GeneratedSerializer<Occupation> {
      public static final Occupation.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      static {
         Occupation.$serializer serializer = new Occupation.$serializer();
         INSTANCE = serializer;
         // The count 2 must match the number of addElement calls; false marks each key as
         // required.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.Occupation", (GeneratedSerializer)serializer, 2);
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
       * Two read paths chosen by the format: an in-order read of index 0 then index 1, or a loop
       * over the indices the decoder reports.
       */
      public Occupation deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         String name;
         String code;
         int seen;
         if (composite.decodeSequentially()) {
            code = composite.decodeStringElement(descriptor, 0);
            name = composite.decodeStringElement(descriptor, 1);
            // The in-order path reads both strings every time, so the mask is set to 3 outright.
            seen = 3;
         } else {
            code = null;
            boolean reading = true;
            name = null;
            seen = 0;

            while (reading) {
               // Accepts keys in any order; a key seen twice keeps its last value, and any index
               // other than 0 or 1 throws UnknownFieldException.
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

         // Closes the structure after the loop ends and before the mask check in the constructor.
         composite.endStructure(descriptor);
         return new Occupation(seen, code, name, (SerializationConstructorMarker)null);
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, Occupation value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Occupation.writeSelf(value, composite, descriptor);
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
      public final KSerializer<Occupation> serializer() {
         return (KSerializer)Occupation.$serializer.INSTANCE;
      }
   }
}
