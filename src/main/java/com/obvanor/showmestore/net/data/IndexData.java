/*
 * Carries five string fields that are read through getters, of which only path can be supplied,
 * through the constructor.
 */
package com.obvanor.showmestore.net.data;

public class IndexData {
    private String position;
    private String path;
    private String url;
    private String title;
    private String mark;

    /**
     * Sets only path; position, url, title and mark have no setter, so on an instance built here
     * they read as null.
     */
    public IndexData(String path) {
        this.path = path;
    }

    public String getPosition() {
        return position;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getMark() {
        return mark;
    }
}
