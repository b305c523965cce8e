package com.belnotia.zxysdq.adapter;

import com.belnotia.zxysdq.mymodel.FooterView;

/**
 * The list footer is an empty slot that takes up no room.
 */
public class FooterViewViewBinder extends BlankViewBinder<FooterView> {
}
