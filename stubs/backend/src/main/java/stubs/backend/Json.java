// Stand-in for the insurer's backend API, written for local runs and tests (not the real service).
// Shared JSON helpers: building objects, reading request fields, and the error bodies the app's
// error mappers decode.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Json {
    /** Nulls are written: kotlinx needs required nullable fields present, even when null. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** obj("A", 1, "B", "x") builds {"A":1,"B":"x"}; values may be JsonElement, String, Number, Boolean, Collection, Map, null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonArray arrOf(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Collection) {
            return arrOf((Collection<?>) v);
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), el(e.getValue()));
            }
            return o;
        }
        if (v instanceof LocalDate || v instanceof LocalDateTime) {
            return new JsonPrimitive(v.toString());
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Money as the app's BigDecimalString: {"Amount":"123.45"}. */
    static JsonObject amount(BigDecimal value) {
        return obj("Amount", money(value).toPlainString());
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    // ---- reading -------------------------------------------------------------------------

    /** Follows a dotted path ("OrderDetail.PolicyHolder.Profile"); null when any step is missing or null. */
    static JsonElement at(JsonElement root, String path) {
        JsonElement cur = root;
        for (String part : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) {
                return null;
            }
            cur = cur.getAsJsonObject().get(part);
            if (cur == null || cur.isJsonNull()) {
                return null;
            }
        }
        return cur;
    }

    static JsonObject objAt(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arrAt(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonElement root, String path) {
        JsonElement e = at(root, path);
        if (e == null) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return null;
    }

    static String strOr(JsonElement root, String path, String fallback) {
        String s = str(root, path);
        return s == null ? fallback : s;
    }

    static boolean bool(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static int intOr(JsonElement root, String path, int fallback) {
        String s = str(root, path);
        if (s == null || s.isBlank()) {
            return fallback;
        }
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static BigDecimal decimal(JsonElement root, String path) {
        String s = str(root, path);
        if (s == null || s.isBlank()) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Accepts ISO dates and ISO date-times (the app's lenient date serializers write either). */
    static LocalDate date(JsonElement root, String path) {
        String s = str(root, path);
        return parseDate(s);
    }

    static LocalDate parseDate(String s) {
        if (s == null || s.isBlank()) {
            return null;
        }
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static List<String> strings(JsonElement root, String path) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arrAt(root, path)) {
            if (e != null && e.isJsonPrimitive()) {
                out.add(e.getAsString());
            } else if (e != null && e.isJsonObject()) {
                String code = firstStr(e, "VoucherNo", "Code", "Value");
                if (code != null) {
                    out.add(code);
                }
            }
        }
        return out;
    }

    static String firstStr(JsonElement root, String... paths) {
        for (String p : paths) {
            String s = str(root, p);
            if (s != null && !s.isBlank()) {
                return s;
            }
        }
        return null;
    }

    /** Names of the listed fields that are absent or null in the object. */
    static List<String> missing(JsonObject o, String... required) {
        List<String> out = new ArrayList<>();
        for (String f : required) {
            if (o == null || !o.has(f) || o.get(f).isJsonNull()) {
                out.add(f);
            }
        }
        return out;
    }

    // ---- error bodies ----------------------------------------------------------------------

    /** ValidationErrorResponse: {"errors":[{"key":..,"code":..,"value":..}]} (app/errors/ErrorMapper, order/user repositories). */
    static JsonObject validationErrors(List<String[]> keyCodeValue) {
        JsonArray a = new JsonArray();
        for (String[] e : keyCodeValue) {
            a.add(obj("key", e[0], "code", e[1], "value", e.length > 2 ? e[2] : ""));
        }
        return obj("errors", a);
    }

    /** AuthValidationErrorList: {"ValidationErrors":[{"key":..,"Code":..,"Message":..}]} (AuthRepositoryImpl, SignUpErrorMapper). */
    static JsonObject authErrors(String key, String code, String message) {
        return obj("ValidationErrors", arr(obj("key", key, "Code", code, "Message", message)));
    }

    /** ErrorResponse / CommonError: {"Error":{"Message":..}} (order quote/verify 400 and 500, vouchers). */
    static JsonObject errorMessage(String message) {
        return obj("Error", obj("Message", message));
    }
}
