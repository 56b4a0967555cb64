/*
 * Serializable holder of screen width and height, a star count and the active player number. The
 * player number starts at -1 and the others at 0. ButtonBar and FullScreenButton size themselves
 * from its width.
 */
package com.lorvilor.kom.settings;

import java.io.Serializable;

public class ResultBundle implements Serializable {

    private int width;
    private int height;
    private int stars;
    private int activePlayerNumber = -1;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getActivePlayerNumber() {
        return activePlayerNumber;
    }

    public void setActivePlayerNumber(int activePlayerNumber) {
        this.activePlayerNumber = activePlayerNumber;
    }
}
