/*
 * Read-only holder of a type, a detail text and a creation time kept as a long, which reads 0 when
 * never filled.
 */
package com.obvanor.showmestore.net.data;

public class LogsData {
    private String type;
    private String detail;
    private long createdDate;

    public String getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public long getCreatedDate() {
        return createdDate;
    }
}
