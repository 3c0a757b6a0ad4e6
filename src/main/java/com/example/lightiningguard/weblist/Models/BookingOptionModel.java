/*
 * Holds a name and url as strings plus an int images value, all set by the constructor and
 * replaceable through setters.
 */
package com.example.lightiningguard.weblist.Models;

public class BookingOptionModel {
    String name,url;
    /**
     * Unlike the two strings this is an int, and nothing here checks its range.
     */
    int images;

    public BookingOptionModel(String name, String url, int images) {
        this.name = name;
        this.url = url;
        this.images = images;
    }

    public int getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setImages(int images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
