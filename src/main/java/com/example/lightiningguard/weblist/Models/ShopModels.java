/*
 * Holds an image, name and url as strings, set by the constructor and replaceable through setters.
 */
package com.example.lightiningguard.weblist.Models;

public class ShopModels {
    String image, name,url;

    /**
     * Arguments go image, name, url; the body assigns name first, but each parameter still lands
     * in its same-named field.
     */
    public ShopModels(String image, String name, String url) {
        this.name = name;
        this.image = image;
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
