// Stands in for the fuzzy-contacts PinyinParser: pinyin of Chinese names (via pinyin4j) and their index letter.
package com.fuzzycontacts.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

public class PinyinParser {

    /** The upper-case first letter of the name's pinyin, or "#" when it does not start with a letter. */
    public static String getSortLetters(String name) {
        String pinyin = name == null ? "" : getPinyin(name.substring(0, Math.min(1, name.length())));
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** Each Chinese character becomes its first pinyin reading without tone; other characters stay. */
    public static String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0].replaceAll("[^a-z]", ""));
        }
        return sb.toString().toLowerCase(Locale.ENGLISH);
    }

    /** The first letters of each character's pinyin, e.g. "zs" for 张三. */
    public static String getInitials(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String p = getPinyin(String.valueOf(c));
            if (!p.isEmpty()) {
                sb.append(p.charAt(0));
            }
        }
        return sb.toString();
    }
}
