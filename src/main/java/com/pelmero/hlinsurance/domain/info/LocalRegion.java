/*
 * Holds a region as a code, a name and a list of District values, and converts it to and from any
 * kotlinx.serialization format under the keys "Code", "Name" and "Districts". Reading goes through
 * $serializer.deserialize, which collects the three elements, marks each one in a bit mask and
 * then calls the mask-checking constructor. Writing goes through serialize, which opens a
 * structure and hands the element writes to writeSelf. The descriptor's element order 0, 1, 2 is
 * shared by both directions and by the mask bits, so all of them must change together if an
 * element is added or reordered.
 */
package com.pelmero.hlinsurance.domain.info;

import com.pelmero.hlinsurance.domain.district.District;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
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
public final class LocalRegion {
   private final String code;
   private final String name;
   private final List<District> districts;
   public static final LocalRegion.Companion Companion = new LocalRegion.Companion((DefaultConstructorMarker)null);

   /**
    * Called from deserialize. In seen, bit 0 stands for code, bit 1 for name and bit 2 for
    * districts, so the value 7 means all three were read; the marker argument only keeps this
    * signature apart from the others.
    */
   public LocalRegion(int seen, String code, String name, List districts, SerializationConstructorMarker serializationConstructorMarker) {
      // every field is required; report the ones missing from the input
      if ((seen & 7) != 7) {
         // For example, input with Code and Districts but no Name gives seen 5, and 5 & 7 is 5,
         // not 7, so this throws before any field is assigned.
         PluginExceptionsKt.throwMissingFieldException(seen, 7, LocalRegion.$serializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.name = name;
      this.districts = districts;
   }

   /**
    * Writes the elements by descriptor index, so 0 to 2 here must match the addElement order in
    * $serializer; the list is written through a list serializer that wraps District's own
    * serializer.
    */
   public static final void writeSelf(LocalRegion self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      output.encodeStringElement(serialDesc, 0, self.code);
      output.encodeStringElement(serialDesc, 1, self.name);
      output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer(District.Companion.serializer()), self.districts);
   }

   public final String getCode() {
      return this.code;
   }

   public final List<District> getDistricts() {
      return this.districts;
   }

   public final String getName() {
      return this.name;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocalRegion)) {
         return false;
      } else {
         LocalRegion region = (LocalRegion)other;
         if (!Intrinsics.areEqual(this.code, region.code)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, region.name)) {
            return false;
         } else {
            // Districts compare by list equality, so the same districts in a different order make
            // two regions unequal.
            return Intrinsics.areEqual(this.districts, region.districts);
         }
      }
   }

   public int hashCode() {
      // Folds the three field hashes with multiplier 31, covering the same fields equals compares,
      // so equal regions always hash alike.
      return (this.code.hashCode() * 31 + this.name.hashCode()) * 31 + this.districts.hashCode();
   }

   public String toString() {
      return "LocalRegion(code=" + this.code + ", name=" + this.name + ", districts=" + this.districts + ')';
   }

   /**
    * One shared instance, reached through Companion.serializer(), whose descriptor is built once
    * in the static block below.
    */
   public static final class $serializer implements GeneratedSerializer<LocalRegion> {
      public static final LocalRegion.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      static {
         LocalRegion.$serializer serializer = new LocalRegion.$serializer();
         INSTANCE = serializer;
         // The count 3 must match the number of addElement calls. Each false flag marks an element
         // as required, which the constructor's mask check enforces.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.LocalRegion", (GeneratedSerializer)serializer, 3);
         generatedDescriptor.addElement("Code", false);
         generatedDescriptor.addElement("Name", false);
         generatedDescriptor.addElement("Districts", false);
         descriptor = (SerialDescriptor)generatedDescriptor;
      }

      private $serializer() {
      }

      public KSerializer[] childSerializers() {
         return (new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, new ArrayListSerializer(District.Companion.serializer())});
      }

      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
      }

      /**
       * Supports two reading modes chosen by the format: a fixed in-order read, or a loop that
       * takes element indices as they arrive.
       */
      public LocalRegion deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         // In order mode each element is read exactly once without asking for indices, so the mask
         // can be set to 7 directly.
         boolean sequential = composite.decodeSequentially();
         int seen = 0;
         String code;
         String name;
         Object districts;
         if (sequential) {
            String decodedCode = composite.decodeStringElement(descriptor, 0);
            code = composite.decodeStringElement(descriptor, 1);
            districts = composite.decodeSerializableElement(descriptor, 2, new ArrayListSerializer(District.Companion.serializer()), (Object)null);
            seen = 7;
            // The second string was read into code, so the values are moved into place here: name
            // takes the second string and code takes the first.
            name = code;
            code = decodedCode;
         } else {
            boolean reading = true;
            code = null;
            name = null;
            districts = null;
            seen = 0;

            while (reading) {
               // The format names each element as it comes, so any order is accepted; a repeated
               // key overwrites the earlier value, and an index outside 0 to 2 throws
               // UnknownFieldException.
               int index = composite.decodeElementIndex(descriptor);
               if (index != CompositeDecoder.DECODE_DONE) {
                  if (index != 0) {
                     if (index != 1) {
                        if (index != 2) {
                           throw new UnknownFieldException(index);
                        }

                        // Passes the list read so far back to the decoder as the previous value in
                        // case Districts appears more than once.
                        districts = composite.decodeSerializableElement(descriptor, 2, new ArrayListSerializer(District.Companion.serializer()), districts);
                        seen |= 4;
                     } else {
                        name = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                     }
                  } else {
                     code = composite.decodeStringElement(descriptor, 0);
                     seen |= 1;
                  }
               } else {
                  reading = false;
               }
            }
         }

         // Closes the structure after every element is read and before the constructor runs its
         // mask check.
         composite.endStructure(descriptor);
         return new LocalRegion(seen, code, name, (List)districts, (SerializationConstructorMarker)null);
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, LocalRegion value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         LocalRegion.writeSelf(value, composite, descriptor);
         composite.endStructure(descriptor);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final KSerializer<LocalRegion> serializer() {
         return (KSerializer)LocalRegion.$serializer.INSTANCE;
      }
   }
}
