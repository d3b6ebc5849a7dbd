/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A filled polygon through the given points. */
public class PolygonOptions extends OverlayOptions {
    List<LatLng> points;
    Stroke stroke;
    int fillColor;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }
}
