/*
 * Holds the fields of a version-check result (summary, needForce, release and apk), each behind a
 * plain getter and setter.
 */
package com.obvanor.showmestore.net.data;

/**
 * 检查版本更新数据
 */
public class CheckVersionData {

    private String summary;

    /**
     * needForce is kept as an int rather than a boolean; no values are checked or interpreted
     * here.
     */
    private int needForce;

    private String release;

    private String apk;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getNeedForce() {
        return needForce;
    }

    public void setNeedForce(int needForce) {
        this.needForce = needForce;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }
}
