package com.belnotia.zxysdq.view;

public interface OnSearchListener {
    /**
     * Receives the keyword to search, such as a tapped history entry.
     */
    void doSearch(String keyWords);
}
