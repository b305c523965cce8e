package com.belnotia.zxysdq.mymodel;

/**
 * A marker item for the end of a list; it carries no data.
 */
public class FooterView {
}
