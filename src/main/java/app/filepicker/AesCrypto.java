/*
 * Decrypts a Base64 AES/CBC/PKCS7 ciphertext and returns the plaintext only when it also passes a
 * check-digit test against a caller-supplied digit. decrypt uses the UTF-8 key bytes as the AES
 * key and derives the IV from the key through sha256Hex and toHex. It then runs verifyCheckDigit
 * on the decoded text. Every failure, whether a bad key length, bad Base64, a padding error or a
 * failed check, ends with a null return rather than an exception.
 */
package app.filepicker;

import android.util.Base64;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.UByteArray;

import kotlin.collections.CollectionsKt;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

public final class AesCrypto {
   /**
    * Sole instance, created in the static initializer; the constructor is private, so callers go
    * through INSTANCE.decrypt.
    */
   public static final AesCrypto INSTANCE;

   private AesCrypto() {
   }

   /**
    * Luhn-style test over the trimmed, upper-cased text with hyphens removed, read from its last
    * character. Any error, such as a character outside the allowed set or a non-numeric checkDigit
    * making parseInt throw, is logged and yields false.
    */
   private final boolean verifyCheckDigit(String input, String checkDigit) {
      boolean isValid = false;

      try {
         String upperCased = StringsKt.trim(input).toString().toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(upperCased, "this as java.lang.String).toUpperCase(Locale.ROOT)");
         // Reversing makes index 0 the last original character, so the doubled positions are
         // counted from the right.
         String normalized = StringsKt.reversed(StringsKt.replace(upperCased, "-", "", false)).toString();
         int length = normalized.length();
         int sum = 0;

         for (int index = 0; index < length; ++index) {
            int digit = normalized.charAt(index);
            if (StringsKt.indexOf("0123456789ABCDEFGHIJKLMNOPQRSTUVYWXZ_=/+", (char)digit, 0, false) == -1) {
               throw new Exception((char)digit + " is not a valid character");
            }

            // Maps each character to its code minus the code of '0', so '0'..'9' become 0..9 and
            // other allowed characters get other values, some of them negative.
            digit -= 48;
            if (index % 2 == 0) {
               // Doubling step: d*2 minus 9 when d is 5 or more. For digits this equals the
               // digit-sum of 2d, for example 7 gives 14 - 9 = 5.
               digit = digit * 2 - digit / 5 * 9;
            }

            sum += digit;
         }

         // Worked example: for input "12" the reversed text is "21"; '2' at index 0 gives 4 and
         // '1' gives 1, so sum is 5 and (10 - 15 % 10) % 10 = 5. A checkDigit of "5" therefore
         // passes. Math.abs keeps the modulo non-negative when negative character values drive sum
         // below zero.
         if ((10 - (Math.abs(sum) + 10) % 10) % 10 == Integer.parseInt(checkDigit)) {
            isValid = true;
         }
      } catch (Exception e) {
         Logger.logErrorWithException("CryptoExtension: checkDigit:48", "", e);
      }

      return isValid;
   }

   /**
    * Returns the SHA-256 of the UTF-8 bytes as a hex string. An empty string comes back if the
    * algorithm is unavailable, which later makes decrypt's substring throw and return null.
    */
   private final String sha256Hex(String value) {
      try {
         MessageDigest md = MessageDigest.getInstance("SHA-256");
         byte[] bytes = value.getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
         md.update(bytes);
         byte[] digest = md.digest();
         Intrinsics.checkNotNullExpressionValue(digest, "md.digest()");
         return this.toHex(digest);
      } catch (NoSuchAlgorithmException e) {
         return "";
      }
   }

   private final String toHex(byte[] bytes) {
      // Joins the bytes formatted by HexFormatter with no separator, prefix or postfix; the limit
      // of -1 means the output is never truncated.
      return kotlin.collections.ArraysKt.joinToString(bytes, "", "", "", -1, "...", HexFormatter.INSTANCE);
   }

   /**
    * Returns the decrypted UTF-8 text, or null when decryption throws or the check digit does not
    * match.
    */
   public final String decrypt(String key, String strToDecrypt, String checkDigit) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(strToDecrypt, "strToDecrypt");
      Intrinsics.checkNotNullParameter(checkDigit, "checkDigit");
      String decrypted = null;

      try {
         Charset charset = Charsets.UTF_8;
         byte[] keyBytes = key.getBytes(charset);
         Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
         // The raw UTF-8 key bytes become the AES key, so the key must encode to 16, 24 or 32
         // bytes or cipher.init throws.
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
         // The first 16 hex characters of the key's SHA-256 are used as ASCII bytes, giving
         // exactly the 16-byte IV that CBC requires.
         String iv = this.sha256Hex(key).substring(0, 16);
         Intrinsics.checkNotNullExpressionValue(iv, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         byte[] ivBytes = iv.getBytes(charset);
         Intrinsics.checkNotNullExpressionValue(ivBytes, "this as java.lang.String).getBytes(charset)");
         IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, keySpec, ivSpec);
         // Flag 0 is Base64.DEFAULT.
         byte[] data = Base64.decode(strToDecrypt, 0);
         Intrinsics.checkNotNullExpressionValue(data, "decode(strToDecrypt, Base64.DEFAULT)");
         byte[] result = cipher.doFinal(data);
         Intrinsics.checkNotNullExpressionValue(result, "result");
         // The plaintext is checked before it is returned, so text that decrypts cleanly but fails
         // the check digit still yields null.
         if (this.verifyCheckDigit(new String(result, charset), checkDigit)) {
            decrypted = new String(result, charset);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return decrypted;
   }

   static {
      AesCrypto instance = new AesCrypto();
      INSTANCE = instance;
   }
}
