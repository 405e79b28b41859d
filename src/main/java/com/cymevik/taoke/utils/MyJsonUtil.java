/*
 * Turns objects into JSON with Gson and reads single top-level fields out of a JSON object string,
 * parsing the whole text again on every call.
 */
package com.cymevik.taoke.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class MyJsonUtil {

    public static String BeanToJson(Object bean) {
        return new Gson().toJson(bean);
    }

    /** The value under key as text ("" when missing); numbers lose a trailing ".0". */
    public static String fromString(String json, String key) {
        // Throws when the text is not a JSON object, for example an array, so callers must pass an
        // object.
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            double number = value.getAsDouble();
            // Example: 5.0 equals its rint, so it prints as "5"; 2.5 stays "2.5".
            return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        }
        // Strings come out without quotes; arrays and objects come out as their JSON text.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static int fromInt(String json, String key) {
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        // Truncates toward zero, so 3.9 gives 3; a numeric string such as "7" also reads as a
        // number.
        return value == null || value.isJsonNull() ? 0 : (int) value.getAsDouble();
    }
}
