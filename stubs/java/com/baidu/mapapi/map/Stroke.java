/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.map;

/** An outline: width in pixels and ARGB color. */
public class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
