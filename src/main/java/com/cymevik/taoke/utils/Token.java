/*
 * Keeps the history as one newline-joined string under a single preference key; addHistory reads
 * the list, edits it and writes it back, and closeHistory deletes the key.
 */
package com.cymevik.taoke.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.cymevik.taoke.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search history in the app's preferences: newest first, no repeats, at most 10 words. */
public class Token {
    private static final String KEY = "search_history";

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
    }

    public static List<String> getHistory() {
        String saved = preferences().getString(KEY, "");
        // An absent or empty value gives an empty list; copying into an ArrayList makes the result
        // editable, unlike the fixed-size Arrays.asList view.
        return TextUtils.isEmpty(saved) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    public static void addHistory(String word) {
        List<String> history = getHistory();
        history.remove(word);
        history.add(0, word);
        // One insert can exceed 10 by at most one, so dropping the last, oldest entry once is
        // enough.
        if (history.size() > 10) {
            history.remove(history.size() - 1);
        }
        preferences().edit().putString(KEY, TextUtils.join("\n", history)).apply();
    }

    public static void closeHistory() {
        preferences().edit().remove(KEY).apply();
    }
}
