/*
 * Stand-in for `com.lib.ads.base.model.ViewTypeCount`, a counter pair of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.model;

/**
 * How many ads a frame has had in horizontal and in vertical views.
 */
public class ViewTypeCount {
    public int horizontal;
    public int vertical;

    public int getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    public int getVertical() {
        return vertical;
    }

    public void setVertical(int vertical) {
        this.vertical = vertical;
    }
}
