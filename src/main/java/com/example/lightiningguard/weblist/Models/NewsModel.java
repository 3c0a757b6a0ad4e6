/*
 * Holds title, source, category and time as strings and image as an int, all set by the
 * constructor and each replaceable through a setter.
 */
package com.example.lightiningguard.weblist.Models;

public class NewsModel {

    /**
     * time is a string, so no parsing or ordering by time happens here.
     */
    String category, time, source, title;
    /**
     * The only non-string field; nothing here checks its value.
     */
    int image;

    /**
     * The argument order is title, source, category, int image, time.
     */
    public NewsModel(String title, String source, String category, int image, String time) {
        this.title = title;
        this.source = source;
        this.category = category;
        this.image = image;
        this.time = time;
    }

    public String getCategory() {
        return category;
    }

    public int getImage() {
        return image;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
