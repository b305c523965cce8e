package com.belnotia.zxysdq.adapter;

/**
 * The description section is drawn as an empty slot.
 */
public class DetailDescSectionViewBinder extends BlankViewBinder<DetailDescSection> {
}
