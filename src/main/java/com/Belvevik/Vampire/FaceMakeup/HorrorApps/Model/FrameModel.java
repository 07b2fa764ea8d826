/*
 * Holds one int thumbnail id, fixed at construction and only readable afterwards through the
 * getter.
 */
package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Model;

/**
 * A frame or theme thumbnail, given by its drawable resource id.
 */
public class FrameModel {
    private int thumbId;

    public FrameModel(int thumbId) {
        this.thumbId = thumbId;
    }

    public int getThumbId() {
        return thumbId;
    }
}
