package app.text;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.DecodeHintType;

/**
 * A heuristic which guesses the character encoding of raw bytes: UTF-8, Shift JIS, ISO-8859-1 or the platform default
 */
public final class CharsetGuesser {

    /**
     * Read once when the class loads. Later changes to the default charset are not seen, and this
     * name is also the last fallback.
     */
    private static final String defaultCharsetName = Charset.defaultCharset().name();
    /**
     * Only these two default names count as Japanese. When true, any input still valid as Shift
     * JIS is returned as SJIS before ISO-8859-1 is tried.
     */
    private static final boolean isJapaneseCharset = "SJIS".equalsIgnoreCase(defaultCharsetName) || "EUC_JP".equalsIgnoreCase(defaultCharsetName);

    public static String guessCharset(final byte[] bytes, final Map<DecodeHintType, ?> hints) {
        // A caller hint wins outright and its toString is returned without reading bytes, so bytes
        // may be null only on this path.
        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            return hints.get(DecodeHintType.CHARACTER_SET).toString();
        }

        // If the input is UTF-8, it's 100% bytes under 128 or in well formed multibyte sequences
        // If there are multibyte sequences but they're not well formed, it's definitely not UTF-8.
        final int length = bytes.length;
        boolean possibleUTF8 = true;
        boolean possibleISO8859_1 = true;
        boolean possibleSJIS = true;

        // Looks for the UTF-8 byte order mark EF BB BF at the start.
        boolean hasBOM = bytes.length > 3 && bytes[0] == (byte) 0xef && bytes[1] == (byte) 0xbb && bytes[2] == (byte) 0xbf;

        // Counters for Shift JIS katakana and double-byte runs, UTF-8 multibyte characters and ISO-8859-1 high characters
        int jisks = 0;
        int utf8BytesLeft = 0;
        int sjisBytesLeft = 0;
        int utf2BytesChars = 0;
        int utf3BytesChars = 0;
        int utf4BytesChars = 0;
        int sjisMaxKatanaLength = 0;
        int sjisMaxDoubleBytesLength = 0;
        int sjisCurrentKatanaLength = 0;
        int sjisCurrentDoubleBytesLength = 0;
        int iso88591Chars = 0;

        // Stops early once all three encodings are ruled out.
        for (int i = 0; i < length && (possibleISO8859_1 || possibleUTF8 || possibleSJIS); i++) {
            final int value = bytes[i] & 0xFF;

            // UTF-8 stuff
            if (possibleUTF8) {
                final int mask = value & 0x80;
                if (utf8BytesLeft > 0) {
                    if (mask != 0x80) {
                        possibleUTF8 = false;
                    } else {
                        utf8BytesLeft--;
                    }
                } else if (mask != 0) {
                    // A byte of the form 10xxxxxx with no pending lead byte is an orphan
                    // continuation byte.
                    if ((value & 0x40) == 0) {
                        possibleUTF8 = false;
                    } else {
                        // Each further set high bit adds one expected continuation byte. For
                        // example, 0xE3 (1110 0011) leaves 2 and counts as a three-byte character.
                        utf8BytesLeft++;
                        if ((value & 0x20) == 0) {
                            utf2BytesChars++;
                        } else {
                            utf8BytesLeft++;
                            if ((value & 0x10) == 0) {
                                utf3BytesChars++;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 0x08) == 0) {
                                    utf4BytesChars++;
                                } else {
                                    // A lead byte of 11111xxx would need more than three
                                    // continuation bytes.
                                    possibleUTF8 = false;
                                }
                            }
                        }
                    }
                }
            }

            if (possibleISO8859_1) {
                // 0x80 to 0x9F are C1 control codes, which do not occur in ISO-8859-1 text.
                if (value > 0x7F && value < 0xA0) {
                    possibleISO8859_1 = false;
                } else {
                    // Counts 0xA0 to 0xBF plus the multiplication and division signs. These are
                    // symbols, not letters, so many of them suggest another encoding.
                    if (value > 0x9F && (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
                        iso88591Chars++;
                    }
                }
            }

            // Shift JIS stuff
            if (possibleSJIS) {
                if (sjisBytesLeft > 0) {
                    // A Shift JIS trail byte must be 0x40 to 0xFC and not 0x7F.
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        possibleSJIS = false;
                    } else {
                        sjisBytesLeft--;
                    }
                } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                    possibleSJIS = false;
                } else if (value > 0xA0 && value < 0xE0) {
                    jisks++;
                    sjisCurrentKatanaLength++;
                    if (sjisCurrentKatanaLength > sjisMaxKatanaLength) {
                        sjisMaxKatanaLength = sjisCurrentKatanaLength;
                    }
                    sjisCurrentDoubleBytesLength = 0;
                } else if (value > 0x7F) {
                    sjisBytesLeft++;
                    sjisCurrentDoubleBytesLength++;
                    if (sjisCurrentDoubleBytesLength > sjisMaxDoubleBytesLength) {
                        sjisMaxDoubleBytesLength = sjisCurrentDoubleBytesLength;
                    }
                    sjisCurrentKatanaLength = 0;
                } else {
                    sjisCurrentDoubleBytesLength = 0;
                    sjisCurrentKatanaLength = 0;
                }
            }
        }

        // Input that ends in the middle of a multibyte sequence rules the encoding out.
        if (possibleUTF8 && utf8BytesLeft > 0) {
            possibleUTF8 = false;
        }

        if (possibleSJIS && sjisBytesLeft > 0) {
            possibleSJIS = false;
        }

        // Easy -- if there is BOM or at least 1 valid not-single byte character (and no evidence it can't be UTF-8), done
        if (possibleUTF8 && (hasBOM || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
            return "UTF8";
        }

        // Easy -- if the platform default is Japanese or there is a run of >= 3 katakana or double-byte characters, and no evidence it can't be Shift JIS
        if (possibleSJIS && (isJapaneseCharset || sjisMaxKatanaLength >= 3 || sjisMaxDoubleBytesLength >= 3)) {
            return "SJIS";
        }

        // Distinguishing Shift JIS and ISO-8859-1 can be a little tough for short words. The crude heuristic is:
        // treat as Shift JIS if the only katakana form a single run of two, or if at least a tenth of the bytes are ISO-8859-1 high characters
        if (possibleISO8859_1 && possibleSJIS) {
            // && binds tighter than ||. Example: 20 bytes holding 2 ISO-8859-1 high characters
            // gives 10 * 2 >= 20, so the result is SJIS.
            return sjisMaxKatanaLength == 2 && jisks == 2 || 10 * iso88591Chars >= length ? "SJIS" : "ISO8859_1";
        } else if (possibleISO8859_1) {
            return "ISO8859_1";
        } else if (possibleSJIS) {
            return "SJIS";
        } else if (possibleUTF8) {
            return "UTF8";
        }

        // If we didn't match one of our heuristics above, fall back to the platform default charset
        return defaultCharsetName;
    }
}
