/*
 * Holds the numbers MainActivity reads from PicFile.txt in one static list shared by the whole
 * app; setFileReads replaces the list outright, null included.
 */
package com.garrerel.gatedesign.Check;

import com.garrerel.gatedesign.Model.ModelFileRead;

import java.util.ArrayList;

/**
 * Keeps the numbers that MainActivity read from PicFile.txt.
 */
public class CheckArraylist {
    public static ArrayList<ModelFileRead> fileReads = new ArrayList<>();

    public static void setFileReads(ArrayList<ModelFileRead> fileReads) {
        CheckArraylist.fileReads = fileReads;
    }
}
