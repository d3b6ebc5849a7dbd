/*
 * Immutable holder for one search term, set once through the constructor and read back, with no
 * setter.
 */
package com.obvanor.showmestore.net.data;

public class SearchData {
    private String searchName;

    public SearchData(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchName() {
        return searchName;
    }
}
