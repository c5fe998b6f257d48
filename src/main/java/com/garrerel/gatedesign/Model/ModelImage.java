/*
 * Value holder for one home-grid row, set once by the constructor and read through getters;
 * RecylerAdapter uses page, image and the two flags to choose how the row looks. isHeader and
 * isMore are also public fields, so they can be written without going through the getters.
 */
package com.garrerel.gatedesign.Model;

/**
 * One row of the home grid: a section header, a design thumbnail, or a "more" row that opens the
 * section online. check is the section's number.
 */
public class ModelImage {
    String page;
    String paramater;
    int image;
    public boolean isHeader;
    public boolean isMore;
    int check;

    public ModelImage(String page, String paramater, int image, boolean isHeader, boolean isMore, int check) {
        this.page = page;
        this.paramater = paramater;
        this.image = image;
        this.isHeader = isHeader;
        this.isMore = isMore;
        this.check = check;
    }

    public String getPage() {
        return page;
    }

    public String getParamater() {
        return paramater;
    }

    public int getImage() {
        return image;
    }

    public boolean getHeader() {
        return isHeader;
    }

    public boolean getMore() {
        return isMore;
    }

    public int getCheck() {
        return check;
    }
}
