package app.token;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

/**
 * A JSON Web Token as the server hands it out (header.payload.signature). Only the payload's exp
 * claim (seconds since the epoch) is read; the signature is the server's business. toString gives
 * back the raw token text.
 */
public final class Token {
    private final String token;
    private final Date expiresAt;

    public Token(String token) {
        this.token = token;
        // split takes a regex, hence the escaped dot. Trailing empty parts are dropped, so "a.b."
        // gives 2 parts.
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("The token was expected to have 3 parts, but got " + parts.length);
        }
        try {
            // The URL-safe alphabet of the JWT format; unpadded payloads decode too. Bad
            // characters throw IllegalArgumentException, which is caught below.
            JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            // exp is in seconds. For example, 1700000000 becomes 1700000000000 ms.
            this.expiresAt = payload.has("exp") ? new Date(payload.getLong("exp") * 1000L) : null;
        } catch (IllegalArgumentException | JSONException e) {
            throw new IllegalArgumentException("The token's payload is not valid JSON", e);
        }
    }

    /** The exp claim, or null when the token has none. */
    public final Date getExpiresAt() {
        return this.expiresAt;
    }

    @Override
    public String toString() {
        return this.token;
    }
}
