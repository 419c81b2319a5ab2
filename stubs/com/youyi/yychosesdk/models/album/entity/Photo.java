/* STAND-IN for the maker's picture picker: one picked picture. */
package com.youyi.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
