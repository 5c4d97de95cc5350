/*
 * Static uuid helpers: random generation, deterministic derivation from an identifier, and format
 * validation.
 */
package com.ixlera.sdk;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public final class UuidUtils {

    private static final Pattern UUID_PATTERN = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    public static String generate() {
        return UUID.randomUUID().toString();
    }

    /**
     * The same identifier (case and surrounding blanks aside) always gives the same uuid.
     */
    public static String normalize(String identifier) {
        // Trimming and lower-casing first make " User@X " and "user@x" give the same uuid.
        // Locale.ROOT avoids locale-specific case rules such as the Turkish dotless i. A null
        // identifier throws NullPointerException.
        String key = identifier.trim().toLowerCase(Locale.ROOT);
        // nameUUIDFromBytes builds a version 3, MD5-based uuid from the UTF-8 bytes, so equal keys
        // always produce equal strings.
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static boolean isValid(String uuid) {
        // Null returns false instead of throwing. The pattern takes hex digits of either case in
        // 8-4-4-4-12 groups.
        return uuid != null && UUID_PATTERN.matcher(uuid).matches();
    }
}
