package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' polyline options (the maps renderer needs Play services on a
 * device): it keeps the width and colour it is given.
 */
public class PolylineOptions {

    private float width;
    private int color;

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
