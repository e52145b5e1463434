/*
 * Turns item counts into short text with a k, m or b suffix and one decimal place, and also
 * provides an exact form with grouping separators. For example, exact(1234567) gives "1,234,567".
 */
package com.sylatra.mcinfinity.util;

import java.util.Locale;

/**
 * Compact and exact formatting for stack counts.
 */
public final class StackCountFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b"};

    private StackCountFormatter() {
    }

    public static String abbreviate(int count) {
        // Values below 1000, including all negative values, are returned unabbreviated.
        if (count < 1_000) return Integer.toString(count);

        double value = count;
        int suffix = 0;
        // Suffix growth stops at "b"; Integer.MAX_VALUE becomes 2.147…, which rounds to "2.1b".
        while (value >= 1_000.0D && suffix < SUFFIXES.length - 1) {
            value /= 1_000.0D;
            suffix++;
        }

        // Clamp the displayed radix after rounding. A value such as 999,950
        // rounds to 1000.0k and must be promoted to 1m, not displayed as 1000k.
        value = Math.round(value * 10.0D) / 10.0D;
        if (value >= 1_000.0D && suffix < SUFFIXES.length - 1) {
            value /= 1_000.0D;
            suffix++;
            value = Math.round(value * 10.0D) / 10.0D;
        }
        String formatted;
        // For 1,250 the value is 1.25, Math.round(12.5) gives 13, and the output is "1.3k"; whole
        // results such as 12.0 print as "12k".
        if (Math.abs(value - Math.rint(value)) < 0.000001D) {
            formatted = String.format(Locale.ROOT, "%.0f", value);
        } else {
            formatted = String.format(Locale.ROOT, "%.1f", value);
        }
        return formatted + SUFFIXES[suffix];
    }

    public static String abbreviateNumericString(String text) {
        // Text shorter than four characters, text that is not an integer, and values under 1000
        // such as "-999" are returned unchanged.
        if (text == null || text.length() < 4) return text;
        try {
            int value = Integer.parseInt(text);
            return value >= 1_000 ? abbreviate(value) : text;
        } catch (NumberFormatException ignored) {
            return text;
        }
    }

    public static String exact(int count) {
        return String.format(Locale.ROOT, "%,d", count);
    }
}
