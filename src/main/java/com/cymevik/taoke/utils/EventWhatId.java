/*
 * Two distinct int constants, OPEN and CLOSE, for callers to compare or switch on.
 */
package com.cymevik.taoke.utils;

public class EventWhatId {
    public static final int OPEN = 1;
    public static final int CLOSE = 2;
}
