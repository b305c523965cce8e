package com.belnotia.zxysdq.adapter;

/**
 * A marker item with no data; its binder shows an empty slot.
 */
public class DetailAdSection {
}
