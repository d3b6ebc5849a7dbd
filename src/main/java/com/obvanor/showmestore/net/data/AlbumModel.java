package com.obvanor.showmestore.net.data;

/**
 * A photo album of the device: its name, cover photo and number of photos.
 */
public class AlbumModel {

    private String name;

    private String imgPath;

    private int size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
