package com.example.lightiningguard.weblist.Models;

public class NewsModel {

    String category, extra, source, title;
    int image;

    /**
     * The argument order is title, source, category, int image, extra. The last string is the one
     * read back through getTime.
     */
    public NewsModel(String title, String source, String category, int image, String extra) {
        this.title = title;
        this.source = source;
        this.category = category;
        this.image = image;
        this.extra = extra;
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

    /**
     * Returns the extra field. getTime and setTime are its only accessors.
     */
    public String getTime() {
        return extra;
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

    public void setTime(String extra) {
        this.extra = extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
