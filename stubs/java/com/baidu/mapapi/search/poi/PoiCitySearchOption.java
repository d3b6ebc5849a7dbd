/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.poi;

/** A keyword search for places in a city. */
public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
