/*
 * Parses JSON text into a new object of the given class with Gson; callers must cast the result.
 */
package com.cymevik.taoke.utils;

import com.google.gson.Gson;

public class JsonUtil {

    public static Object jsonToObj(String json, Class<?> cls) {
        return new Gson().fromJson(json, cls);
    }
}
