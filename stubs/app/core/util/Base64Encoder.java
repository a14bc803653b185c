/*
 * Stand-in for `app.core.util.Base64Encoder`, a text encoder of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the text of a report field (a record's headers and exception, the device ids) as Base64 of its
 * UTF-8 bytes, on one line.
 */
public class Base64Encoder {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
