// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): not an
// SDK class. Cuts text into what the stand-in hears or speaks one at a time: a Chinese character,
// a word of other letters or digits, or a punctuation mark; and reads the text out of SSML.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Words {
    private static final Pattern WORD = Pattern.compile("\\p{IsHan}|[\\p{L}\\p{M}\\p{N}'’&&[^\\p{IsHan}]]+|\\S");

    /** Text read out of SSML (or plain text as it is); character i stood at start[i]..end[i] of the input. */
    final String text;
    final int[] start;
    final int[] end;

    private Words(String text, int[] start, int[] end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    static Words plain(String text) {
        int[] start = new int[text.length()];
        int[] end = new int[text.length()];
        for (int i = 0; i < start.length; i++) {
            start[i] = i;
            end[i] = i + 1;
        }
        return new Words(text, start, end);
    }

    /** Drops the tags of ssml and reads the five XML entities. */
    static Words ofSsml(String ssml) {
        StringBuilder text = new StringBuilder();
        int[] start = new int[ssml.length()];
        int[] end = new int[ssml.length()];
        int i = 0;
        while (i < ssml.length()) {
            char c = ssml.charAt(i);
            if (c == '<') {
                int close = ssml.indexOf('>', i);
                i = close < 0 ? ssml.length() : close + 1;
                continue;
            }
            int next = i + 1;
            if (c == '&') {
                int semicolon = ssml.indexOf(';', i);
                String entity = semicolon < 0 ? "" : ssml.substring(i + 1, semicolon);
                char read = entity.equals("lt") ? '<' : entity.equals("gt") ? '>' : entity.equals("amp") ? '&'
                        : entity.equals("quot") ? '"' : entity.equals("apos") ? '\'' : 0;
                if (read != 0) {
                    c = read;
                    next = semicolon + 1;
                }
            }
            start[text.length()] = i;
            end[text.length()] = next;
            text.append(c);
            i = next;
        }
        return new Words(text.toString(), start, end);
    }

    /** Start and end (in text) of each word, Chinese character or punctuation mark of text. */
    static List<int[]> of(String text) {
        List<int[]> words = new ArrayList<>();
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            words.add(new int[] {m.start(), m.end()});
        }
        return words;
    }
}
