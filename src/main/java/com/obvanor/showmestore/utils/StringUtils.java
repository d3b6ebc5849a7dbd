package com.obvanor.showmestore.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers: money, dates, sizes and lists kept in one string.
 */
public class StringUtils {

    /**
     * Money with two decimals and a dot, e.g. 5 gives "5.00"; it parses back with Double.parseDouble.
     */
    public static String DoubleFormat(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The amount after a prefix, e.g. ("¥", 5) gives "¥5.00". */
    public static String DoubleFormat(String prefix, double value) {
        return prefix + DoubleFormat(value);
    }

    /** A range, e.g. (2.5, "-", 4) gives "2.50-4.00". */
    public static String DoubleFormat(double min, String separator, double max) {
        return DoubleFormat(min) + separator + DoubleFormat(max);
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String DateFormat(long time) {
        return DateFormat(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String DateFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String getTextViewText(TextView textView) {
        return textView.getText().toString();
    }

    /** A byte count in B, KB or MB, e.g. 1536 gives "1.50KB". */
    public static String getSizeStr(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    /** The text without its last character, e.g. "a,b," gives "a,b"; "" stays "". */
    public static String delStrLast(String str) {
        return str.isEmpty() ? str : str.substring(0, str.length() - 1);
    }

    /** Whether item is already one of the entries of list, entries being split by separator. */
    public static boolean checkAgain(String list, String item, String separator) {
        for (String s : list.split(separator)) {
            if (s.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the char is a Chinese character or Chinese punctuation. */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }
}
