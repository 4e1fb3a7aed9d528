/*
 * Decodes JSON into Voucher, Profile and AuthenticateToken with a Json set up like the app's
 * converter, which ignores unknown keys. Round trips encode a decoded object and decode it again.
 * assertMissing checks that a key is required: decoding without it must throw
 * MissingFieldException naming that key. The voucher tests cover defaults and date handling, the
 * profile test covers required nullable keys and masking, and the token test covers both tokens.
 */
package com.pelmero.hlinsurance.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken;
import com.pelmero.hlinsurance.domain.user.Profile;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

import org.junit.Test;
import org.threeten.bp.LocalDate;

import java.util.Collections;

import app.checkout.InputSource;
import app.format.ProfileMaskKt;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** The domain DTOs' serializers as the app's Retrofit converter reads them (unknown keys ignored): required keys, defaults, round trips. */
public class DtoSerializationRulesTest {
    /**
     * The builder starts from Json.Default and turns on ignoreUnknownKeys. The lambda returns
     * Unit.INSTANCE because the Kotlin builder block returns Unit. Without this setting, the
     * "Extra" key in the voucher JSON would fail to decode.
     */
    private static final Json JSON = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });

    /**
     * Passes only when decoding throws MissingFieldException and its message contains the key. A
     * successful decode fails the test, and any other exception propagates.
     */
    private static <T> void assertMissing(KSerializer<T> serializer, String json, String key) {
        try {
            JSON.decodeFromString(serializer, json);
            fail("decoded without " + key);
        } catch (MissingFieldException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(key));
        }
    }

    @Test
    public void voucherNeedsOnlyItsNumberAndFillsTheDefaults() {
        // CashValue alone is not enough; VoucherNo is the required key.
        assertMissing(Voucher.Companion.serializer(), "{\"CashValue\":{\"Amount\":\"50\"}}", "VoucherNo");
        Voucher v = JSON.decodeFromString(Voucher.Companion.serializer(), "{\"VoucherNo\":\"V1\",\"Extra\":1}");
        // Every key left out takes its default: an empty amount, null dates, an empty product
        // list, inactive, and the User source.
        assertEquals("", v.getCashValue().getAmount());
        assertNull(v.getEffectiveDate());
        assertNull(v.getExpiryDate());
        assertEquals(Collections.emptyList(), v.getProductTypes());
        assertEquals(Boolean.FALSE, v.isActive());
        assertEquals(InputSource.User, v.getType());
    }

    @Test
    public void voucherRoundTripKeepsEveryFieldAndReadsDateTimesAsDates() {
        Voucher v = JSON.decodeFromString(Voucher.Companion.serializer(), "{\"VoucherNo\":\"V2\",\"CashValue\":{\"Amount\":\"100\"},"
                + "\"EffectiveDate\":\"2026-01-05T10:00:00\",\"ExpiryDate\":\"2026-12-31\",\"ProductTypes\":[\"Travel\"],\"IsActive\":true,\"type\":\"Input\"}");
        // A date-time string decodes to a LocalDate, and the time part is dropped.
        assertEquals(LocalDate.of(2026, 1, 5), v.getEffectiveDate());
        String encoded = JSON.encodeToString(Voucher.Companion.serializer(), v);
        // On encoding, the date is written back without the time.
        assertTrue(encoded, encoded.contains("\"EffectiveDate\":\"2026-01-05\""));
        Voucher back = JSON.decodeFromString(Voucher.Companion.serializer(), encoded);
        assertEquals("100", back.getCashValue().getAmount());
        assertEquals(LocalDate.of(2026, 12, 31), back.getExpiryDate());
        assertEquals(Collections.singletonList("Travel"), back.getProductTypes());
        assertEquals(Boolean.TRUE, back.isActive());
        // The "type" key set to Input decodes to InputSource.Input instead of the User default.
        assertEquals(InputSource.Input, back.getType());
    }

    @Test
    public void profileNeedsAllNineKeysEvenTheNullableOnes() {
        String full = "{\"Email\":\"a@b.com\",\"Phone\":\"91234567\",\"HomePhone\":null,\"OfficePhone\":\"21234567\",\"Gender\":\"M\","
                + "\"Surname\":\"Chan\",\"GivenName\":\"Tai Man\",\"DOB\":\"1990-05-03T00:00:00\",\"HKID\":\"A1234563\"}";
        Profile p = JSON.decodeFromString(Profile.Companion.serializer(), full);
        assertNull(p.getHomePhone());
        assertEquals(LocalDate.of(1990, 5, 3), p.getDayOfBirth().getValue());
        // For this id, maskedId keeps the first four characters and follows them with three
        // asterisks.
        assertEquals("A123***", ProfileMaskKt.maskedId(p));
        Profile back = JSON.decodeFromString(Profile.Companion.serializer(), JSON.encodeToString(Profile.Companion.serializer(), p));
        assertEquals("21234567", back.getOfficePhone().getValue());
        assertEquals("Tai Man", back.getGivenName().getValue());
        // HomePhone may be null, but dropping its key still fails, so the key is required even
        // though its value is nullable.
        assertMissing(Profile.Companion.serializer(), full.replace("\"HomePhone\":null,", ""), "HomePhone");
        // Dropping the HKID key also fails with the missing key named.
        assertMissing(Profile.Companion.serializer(), full.replace(",\"HKID\":\"A1234563\"", ""), "HKID");
    }

    @Test
    public void authenticateTokenNeedsBothTokens() {
        AuthenticateToken t = JSON.decodeFromString(AuthenticateToken.Companion.serializer(), "{\"Access\":\"a.b.c\",\"Refresh\":\"d.e.f\"}");
        assertEquals("a.b.c", String.valueOf(t.getAccessToken()));
        // A token with only Access fails; Refresh is required too.
        assertMissing(AuthenticateToken.Companion.serializer(), "{\"Access\":\"a.b.c\"}", "Refresh");
    }
}
