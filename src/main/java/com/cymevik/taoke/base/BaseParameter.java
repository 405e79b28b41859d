package com.cymevik.taoke.base;

import java.util.HashMap;

/**
 * 请求参数: the map a screen fills and hands to an ApiService method (sent as query parameters).
 */
public class BaseParameter extends HashMap<String, String> {

    public static BaseParameter getHashMap() {
        return new BaseParameter();
    }
}
