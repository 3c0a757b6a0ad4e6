/*
 * Holds an image, name and id as strings, set by the constructor and replaceable through setters.
 */
package com.example.lightiningguard.weblist.Models;

public class CalssifiedAdsModel {
    String image,name,id;

    /**
     * Order is image, name, id, unlike AdsSubCategory's name, image, id; all are strings, so a
     * mix-up still compiles.
     */
    public CalssifiedAdsModel(String image, String name, String id) {
        this.image = image;
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
