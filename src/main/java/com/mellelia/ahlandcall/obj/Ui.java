/*
 * Serializable width and height pair.
 */
package com.mellelia.ahlandcall.obj;

import java.io.Serializable;

public class Ui implements Serializable {
    private int width;
    private int height;

    /**
     * Takes height first and width second, so check the argument order when calling.
     */
    public Ui(int height, int width) {
        setHeight(height);
        setWidth(width);
    }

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
}
