package com.fensarel.lbsguard.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a unix-seconds timestamp with a caller-given pattern in the default locale and time
 * zone. Each call makes a new formatter, so no SimpleDateFormat is shared between threads.
 */
public class DateFormatter {

    // seconds为unix秒
    public static String formatTimestamp(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
