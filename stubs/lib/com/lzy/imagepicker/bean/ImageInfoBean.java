/*
 * Stand-in for the image picker library's picked-image bean (no registry serves the modified copy the app
 * reads; see README): the path the settings screen reads from the picker's result list (ImageGridActivity sets it).
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageInfoBean implements Serializable {
    private String path;

    public ImageInfoBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
