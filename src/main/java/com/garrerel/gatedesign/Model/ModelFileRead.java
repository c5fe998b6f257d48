/*
 * Wraps one int read from PicFile.txt in a public, mutable field.
 */
package com.garrerel.gatedesign.Model;

/**
 * One number read from PicFile.txt.
 */
public class ModelFileRead {
    public int number;

    public ModelFileRead(int number) {
        this.number = number;
    }
}
