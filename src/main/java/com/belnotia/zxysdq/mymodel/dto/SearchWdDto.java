package com.belnotia.zxysdq.mymodel.dto;

/**
 * Carries no fields; ISearch.loadWdDone receives it.
 */
public class SearchWdDto {
}
