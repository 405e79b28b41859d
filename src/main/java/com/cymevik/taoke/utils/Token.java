package com.cymevik.taoke.utils;

import java.util.ArrayList;
import java.util.List;

/** Search history: newest first, no repeats, at most 10 words. */
public class Token {
    private static final List<String> history = new ArrayList<>();

    public static void addHistory(String word) {
        history.remove(word);
        history.add(0, word);
        if (history.size() > 10) {
            history.remove(history.size() - 1);
        }
    }

    public static List<String> getHistory() {
        return new ArrayList<>(history);
    }

    public static void closeHistory() {
        history.clear();
    }
}
