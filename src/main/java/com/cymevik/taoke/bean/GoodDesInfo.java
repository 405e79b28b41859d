package com.cymevik.taoke.bean;

/**
 * Goods description; GoodVideoDetailsActivity only declares a field of this type.
 */
public class GoodDesInfo {
}
