package com.belnotia.zxysdq.adapter;

/** The ad slot of the details: empty while no ad fills it. */
public class DetailAdSectionViewBinder extends BlankViewBinder<DetailAdSection> {
}
