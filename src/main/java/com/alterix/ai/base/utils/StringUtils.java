package com.alterix.ai.base.utils;

/**
 * The app's string-building and hash steps, shared by several callers.
 */
public final class StringUtils {

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static StringBuilder startBuilder(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static String finishBuilder(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** One step of a 31-based hash: adds the string's hash (0 for null) and multiplies. */
    public static int hashStep(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
