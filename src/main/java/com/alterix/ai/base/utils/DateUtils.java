/*
 * Turns epoch milliseconds into text, with mask bits that can swap in the current time and a
 * per-thread cached yyyy.MM.dd formatter.
 */
package com.alterix.ai.base.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /**
     * Keeps one SimpleDateFormat per thread because that class cannot be shared across threads.
     * The ThreadLocal is raw, so get() needs a cast.
     */
    public static final ThreadLocal formatCache = new ThreadLocal();

    public static String format(long millis, DateFormat dateFormat) {
        String formatted = dateFormat.format(new Date(millis));
        return formatted;
    }

    // defaultMask bit 1: use the current time, bit 2: use the cached "yyyy.MM.dd" format
    public static String formatDate(long millis, int defaultMask) {
        // With mask 3 both bits are set, so the passed millis are ignored and the current time is
        // formatted with the cached pattern.
        if ((defaultMask & 1) != 0) {
            millis = System.currentTimeMillis();
        }
        SimpleDateFormat cachedFormat;
        if ((defaultMask & 2) != 0) {
            ThreadLocal cache = formatCache;
            cachedFormat = (SimpleDateFormat) cache.get();
            if (cachedFormat == null) {
                cachedFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                cache.set(cachedFormat);
            } else {
                // A reused formatter has its pattern reapplied, so it formats as yyyy.MM.dd even
                // if other code on this thread changed it.
                cachedFormat.applyPattern("yyyy.MM.dd");
            }
        } else {
            cachedFormat = null;
        }
        return format(millis, cachedFormat);
    }
}
